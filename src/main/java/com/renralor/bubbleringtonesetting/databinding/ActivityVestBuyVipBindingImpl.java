/*
 * Concrete binding for the VIP purchase layout. The constructor has mapBindings collect the root
 * and the five views with ids into an array, passes them to the base class, tags the root with
 * this binding and marks everything dirty so a rebind is scheduled. The setters only store page
 * and vm, and a rebind only clears the dirty flags.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renralor.bubbleringtonesetting.BR;
import com.renralor.bubbleringtonesetting.R;
import com.renralor.bubbleringtonesetting.module.mine.VestBuyVipActivity;
import com.renralor.bubbleringtonesetting.module.mine.VestBuyVipViewModel;

public class ActivityVestBuyVipBindingImpl extends ActivityVestBuyVipBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
     * slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.wechat_pay, 2);
        sViewsWithIds.put(R.id.ali_pay, 3);
        sViewsWithIds.put(R.id.agree_policy, 4);
        sViewsWithIds.put(R.id.recheck, 5);
    }

    private final LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll replaces them; any non-zero value
     * makes hasPendingBindings true.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVestBuyVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityVestBuyVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: agree_policy is mapped to slot 4, so bindings[4] becomes agreePolicy; 0 local
        // fields, since no observable is watched.
        super(bindingComponent, root, 0
            , (CheckedTextView) bindings[4]
            , (View) bindings[3]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[1]
            , (View) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping has placed it, before setRootTag records this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings, which sets the flags back to 0.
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
        if (BR.page == variableId) {
            setPage((VestBuyVipActivity) variable);
        }
        else if (BR.vm == variableId) {
            setVm((VestBuyVipViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPage(@Nullable VestBuyVipActivity Page) {
        this.mPage = Page;
    }

    public void setVm(@Nullable VestBuyVipViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
