/*
 * Concrete binding for activity_vest_video_sample_call_in, which nests the binding of the included
 * fragment_call_up_2 layout. The constructor maps four slots, registers the nested binding as
 * contained, then invalidates both. Afterwards invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the nested binding, so parent and child
 * stay in step. This layout has no variables of its own.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renralor.bubbleringtonesetting.R;

public class ActivityVestVideoSampleCallInBindingImpl extends ActivityVestVideoSampleCallInBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0, the root, contains one include, fragment_call_up_2, whose binding goes to slot
        // 1; the back and set views take slots 2 and 3.
        sIncludes.setIncludes(0, new String[] {"fragment_call_up_2"}, new int[] {1}, new int[] {R.layout.fragment_call_up_2});
        sViewsWithIds.put(R.id.ic_return, 2);
        sViewsWithIds.put(R.id.set_incall_show, 3);
    }

    private final FrameLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVestVideoSampleCallInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the nested binding, the back view and the set-show view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityVestVideoSampleCallInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FragmentCallUp2Binding) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the nested binding to this one. callUp is already non-null here because the
        // superclass constructor assigned it, which the invalidateAll below relies on.
        setContainedBinding(this.callUp);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the included screen dirty too, so one full refresh covers both bindings.
        callUp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no local flags, the answer is true while the included screen still has work
        // pending.
        return callUp.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData used inside the included layout follows the same
        // lifecycle.
        callUp.setLifecycleOwner(lifecycleOwner);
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
        // Runs the nested binding's pending work in the same pass, after this binding's own flags
        // are cleared.
        executeBindingsOn(callUp);
    }
}
