/*
 * Binds the guide-page layout, whose FrameLayout root holds a pager and a next button. The
 * constructor maps three slots, hands the two views up in the order the base constructor expects,
 * and clears the root's layout tag. It then marks itself dirty, but there is nothing to bind, so
 * each pass only clears the flags.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renralor.bubbleringtonesetting.R;

public class FragmentVestGuidePageBindingImpl extends FragmentVestGuidePageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * view_pager takes slot 1 and tv_next slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tv_next, 2);
    }

    /**
     * Kept only so its layout tag can be cleared after mapping.
     */
    private final FrameLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentVestGuidePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentVestGuidePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the button first, so slot 2 is passed before slot 1; swapping
        // them would fail the casts.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ViewPager2) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests one initial pass, which only resets the flags here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // No variables exist in this layout, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock so hasPendingBindings sees no pending work.
            mDirtyFlags = 0;
        }
    }
}
