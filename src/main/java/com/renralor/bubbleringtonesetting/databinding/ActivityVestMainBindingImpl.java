/*
 * Concrete binding for the main layout. Its only bound view is the root, a StableFragmentTabHost,
 * so mapBindings needs one slot and no id table. The constructor passes that view to the base
 * class, clears its tag, tags the root with this binding and schedules a first rebind; the setters
 * store page and viewModel, and a rebind clears the dirty flags.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renralor.bubbleringtonesetting.BR;
import com.renralor.bubbleringtonesetting.R;
import com.renralor.bubbleringtonesetting.module.main.VestMainActivity;
import com.renralor.bubbleringtonesetting.module.main.VestMainViewModel;
import com.welsalia.base.widget.tab.StableFragmentTabHost;

public class ActivityVestMainBindingImpl extends ActivityVestMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view other than the root is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVestMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityVestMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (StableFragmentTabHost) bindings[0]);
        // Uses the field the base constructor has just set, which is the root view itself.
        this.tabHost.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A non-zero value keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x4L;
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
        if (BR.page == variableId) {
            setPage((VestMainActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((VestMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPage(@Nullable VestMainActivity Page) {
        this.mPage = Page;
    }

    public void setViewModel(@Nullable VestMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
