/*
 * Binds the home layout's rank list to the view model. Setting the model or the click listener
 * sets a dirty bit and asks for a rebind. executeBindings then reads the model's rank LiveData,
 * registers it as observed field 0, and passes its current value and the listener to
 * CommonBindingAdapters.bindList for the inner list view. When the LiveData changes, onFieldChange
 * sets its bit and the next pass pushes the new list. The library only observes LiveData once a
 * lifecycle owner is set on the binding.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import bindingadapter.CommonBindingAdapters;
import com.google.android.material.appbar.AppBarLayout;
import com.renralor.bubbleringtonesetting.BR;
import com.renralor.bubbleringtonesetting.R;
import com.renralor.bubbleringtonesetting.data.bean.ring.TypeListBean;
import listener.ItemClickListener;
import com.renralor.bubbleringtonesetting.module.home.HomeBannerView;
import com.renralor.bubbleringtonesetting.module.home.VestHomeViewModel;
import java.util.List;

public class FragmentVestHomeBindingImpl extends FragmentVestHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Mapped ids start at slot 2 because slot 1 belongs to the inner list, which is picked up by
     * its binding tag instead of an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.iv_mine, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.pic1, 6);
        sViewsWithIds.put(R.id.animation, 7);
        sViewsWithIds.put(R.id.pic2, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }

    private final CoordinatorLayout mboundView0;
    /**
     * The list that receives the rank items; it is a different view from recyclerView in slot 9.
     */
    private final RecyclerView mboundView1;
    /**
     * Bits: 0x1 rank LiveData changed, 0x2 listener set, 0x4 model set, 0x8 full invalidate.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentVestHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: root, inner list, and the eight mapped ids in slots 2 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentVestHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, index 0, used for the rank LiveData.
        super(bindingComponent, root, 1
            , (View) bindings[7]
            , (AppBarLayout) bindings[2]
            , (HomeBannerView) bindings[5]
            , (View) bindings[4]
            , (View) bindings[6]
            , (View) bindings[8]
            , (RecyclerView) bindings[9]
            , (View) bindings[3]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        // Clearing the tag drops the binding marker that mapBindings used to find this view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 on its own still falls inside the 0xf mask, so a full invalidate rebinds the
            // list.
            mDirtyFlags = 0x8L;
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
        // Unchecked casts: a value of the wrong type throws ClassCastException here.
        if (BR.onRankItemClick == variableId) {
            setOnRankItemClick((ItemClickListener<TypeListBean>) variable);
        }
        else if (BR.vm == variableId) {
            setVm((VestHomeViewModel) variable);
        }
        else {
            // Unknown ids leave the binding unchanged and tell the caller the variable was not
            // set.
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnRankItemClick(@Nullable ItemClickListener<TypeListBean> OnRankItemClick) {
        this.mOnRankItemClick = OnRankItemClick;
        synchronized(this) {
            // Bits are OR-ed in so changes made before the next pass accumulate.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the variable changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.onRankItemClick);
        super.requestRebind();
    }

    public void setVm(@Nullable VestHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change to the whole rank LiveData counts; any other field id is ignored.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter that runs during the
            // pass schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemClickListener<TypeListBean> onRankItemClick = mOnRankItemClick;
        VestHomeViewModel vm = mVm;
        // Any of the four bits triggers a rebind; for example, after only setVm, dirtyFlags is 0x4
        // and 0x4 & 0xf is non-zero.
        if ((dirtyFlags & 0xfL) != 0) {
            List<TypeListBean> vmRankListValue = null;
            LiveData<List<TypeListBean>> vmRankList = vm != null ? vm.getRankList() : null;
            // Re-registering on each pass moves the observer to the current model's LiveData; with
            // a null model the registration for slot 0 is cleared.
            updateLiveDataRegistration(0, vmRankList);
            if (vmRankList != null) {
                // With no model or no LiveData, the value stays null and bindList receives null.
                vmRankListValue = vmRankList.getValue();
            }
            CommonBindingAdapters.bindList(this.mboundView1, R.layout.item_rank_list, vmRankListValue, onRankItemClick);
        }
    }
}
