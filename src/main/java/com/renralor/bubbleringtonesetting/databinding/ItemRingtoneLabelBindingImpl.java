/*
 * Shows one Labels value as the text of a layout whose root is a single TextView. Bit 0x1 of
 * mDirtyFlags marks a new item, set by setItem, and bit 0x2 marks a full refresh, set by
 * invalidateAll and by the constructor. executeBindings clears the flags under the lock, then
 * passes item.getText() to CommonBindingAdapters.setText, or null when there is no item.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.CommonBindingAdapters;
import com.renralor.bubbleringtonesetting.BR;
import com.renralor.bubbleringtonesetting.R;
import com.renralor.bubbleringtonesetting.data.bean.ring.Labels;

public class ItemRingtoneLabelBindingImpl extends ItemRingtoneLabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView mboundView0;
    /**
     * All bits start set, so a pending rebind is reported even before the constructor's
     * invalidateAll sets the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRingtoneLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemRingtoneLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 instead of ORing it in; executeBindings treats either bit the same, so
            // no pending change is lost.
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
        // Returns true only for BR.item. A value of another type under that id fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((Labels) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The bit is set before notify and requestRebind, so the rebind this call triggers always sees
     * the change.
     */
    public void setItem(@Nullable Labels Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // The copy and the reset happen under one lock, so a setItem that runs during the
            // binding marks 0x1 again and forces a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Labels item = mItem;
        // For example, after setItem the flags are 0x1 and the check passes; with the flags at 0,
        // as after a finished pass, 0 & 0x3 = 0 and the text is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingAdapters.setText(this.mboundView0, item != null ? item.getText() : null);
        }
    }
}
