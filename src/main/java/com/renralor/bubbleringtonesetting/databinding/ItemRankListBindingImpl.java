/*
 * Shows one TypeListBean: its image resource in the ImageView and its name in the TextView, under
 * a FrameLayout root. mDirtyFlags uses two bits: 0x1 marks a new item, set by setItem, and 0x2
 * marks a full refresh, set by invalidateAll. setItem stores the bean and asks for a rebind.
 * executeBindings takes the flags, clears them under the lock and writes both views if either bit
 * was set. With no item, it binds resource id 0 and null text.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.CommonBindingAdapters;
import com.renralor.bubbleringtonesetting.BR;
import com.renralor.bubbleringtonesetting.R;
import com.renralor.bubbleringtonesetting.data.bean.ring.TypeListBean;

public class ItemRankListBindingImpl extends ItemRankListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    /**
     * All bits start set, so hasPendingBindings is true before the constructor's invalidateAll
     * narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRankListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemRankListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs in the bit, so any pending 0x1 is folded into the single
            // full-refresh bit.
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
        // Only BR.item is accepted; the cast means a value that is not a TypeListBean throws
        // ClassCastException instead of returning false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((TypeListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The steps run in order: store the item, mark bit 0x1 under the lock, notify observers of
     * BR.item, then request a rebind that will read the new mItem.
     */
    public void setItem(@Nullable TypeListBean Item) {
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
            // The flags are copied and cleared in one locked step, so a setItem that arrives after
            // this point sets 0x1 again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TypeListBean item = mItem;
        // 0x3 covers both bits. After setItem the flags are 0x1, and 0x1 & 0x3 = 1, so the views
        // are written. After invalidateAll they are 0x2, and 0x2 & 0x3 = 2, so the views are
        // written too.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setImageResource(item != null ? item.getImg() : 0);
            CommonBindingAdapters.setText(this.mboundView2, item != null ? item.getName() : null);
        }
    }
}
