/*
 * Binds this dialog's title to a Boolean view model. setViewModel stores the value, sets dirty bit
 * 0x1, notifies observers of BR.viewModel and schedules a rebind; invalidateAll sets bit 0x2
 * instead. executeBindings takes and clears the flags under the lock. If either bit is set, it
 * writes one of two fixed strings into tvTitle and leaves the password fields and buttons alone.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.CommonBindingAdapters;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.renralor.bubbleringtonesetting.BR;
import com.renralor.bubbleringtonesetting.R;

public class DialogTeenPwdBindingImpl extends DialogTeenPwdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 6 are found by id. The title in slot 1 has no id entry and is reached through
        // its layout tag, which the constructor later clears.
        sViewsWithIds.put(R.id.tv_tip, 2);
        sViewsWithIds.put(R.id.et_input_pwd, 3);
        sViewsWithIds.put(R.id.et_confirm_pwd, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogTeenPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogTeenPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order: buttons 5
        // and 6, edit texts 4 and 3, then text views 2 and 1.
        super(bindingComponent, root, 0
            , (QMUIRoundButton) bindings[5]
            , (QMUIRoundButton) bindings[6]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means refresh everything; executeBindings' 0x3 mask includes it, so the
            // title is written on the first pass even with no view model set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A non-Boolean value for this id fails at the cast.
            setViewModel((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable Boolean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps bit 0x2 if a full refresh is still pending, so neither request is lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a value set during this pass raises a fresh
            // flag for a later rebind.
            mDirtyFlags = 0;
        }
        Boolean viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so a null or false view model picks the second
            // string and true picks the first. For example, after setViewModel(true) the flags are
            // 0x1, 0x1 & 0x3 is nonzero, and the first string is shown.
            CommonBindingAdapters.setText(this.tvTitle, safeUnbox(viewModel) ? "关闭青少年模式" : "设置青少年模式密码");
        }
    }
}
