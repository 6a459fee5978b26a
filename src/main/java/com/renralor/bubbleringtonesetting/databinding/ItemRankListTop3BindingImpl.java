/*
 * Binds the rank-list top-three item layout to a RingDataBean. The constructor maps the inflated
 * view tree into a two-slot array, passes the title TextView up to ItemRankListTop3Binding, tags
 * the root and marks the binding dirty. setVariable routes the item id to setItem, which only
 * stores the bean. executeBindings only resets the dirty flags, so no view content is written from
 * the item here.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renralor.bubbleringtonesetting.BR;
import com.renralor.bubbleringtonesetting.R;
import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean;

public class ItemRankListTop3BindingImpl extends ItemRankListTop3Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.tv_title to slot 1 so mapBindings puts that view at bindings[1]; slot 0 holds
        // the root FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts with every bit set (-1), so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ItemRankListTop3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemRankListTop3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; nothing is observed, so onFieldChange has
        // no field ids to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until the next executeBindings
                // resets the flags.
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
        if (BR.item == variableId) {
            setItem((RingDataBean) variable);
        }
        else {
            // A false result tells the caller that this layout does not accept the given variable
            // id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable RingDataBean Item) {
        // Sets no dirty bit and calls no requestRebind, so storing a new item schedules no binding
        // pass.
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
