/*
 * Shows viewModel.image in the image view. setViewModel and LiveData changes set dirty bits and
 * request a rebind; executeBindings then takes the flags under the lock, re-registers the LiveData
 * as local field 0 and copies a non-null bitmap into the view. Bits: 0x1 image changed, 0x4 view
 * model set, 0x8 full refresh; the page variable sets none.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renralor.bubbleringtonesetting.BR;
import com.renralor.bubbleringtonesetting.R;
import com.renralor.bubbleringtonesetting.module.wallpaper.detail.WallPaperDetailFragment;
import com.renralor.bubbleringtonesetting.module.wallpaper.detail.WallPaperDetailViewModel;

public class FragmentWallPaperDetailBindingImpl extends FragmentWallPaperDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only save needs an id entry; index 0 is the root and index 1 the expression-bound image.
        sViewsWithIds.put(R.id.save, 2);
    }

    private final FrameLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentWallPaperDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentWallPaperDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (View) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is inside the executeBindings mask 0xd (0x1|0x4|0x8), so the first pass reads
            // the image.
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
        if (BR.page == variableId) {
            setPage((WallPaperDetailFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((WallPaperDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the page with no dirty bit or rebind, since executeBindings never reads it.
     */
    public void setPage(@Nullable WallPaperDetailFragment Page) {
        this.mPage = Page;
    }

    public void setViewModel(@Nullable WallPaperDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the image LiveData; BR._all marks a value change, setting bit 0x1, and
        // returning true makes the base class request a rebind.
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
            // Swapping the flags to zero under the lock means a change arriving mid-pass sets
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WallPaperDetailViewModel viewModel = mViewModel;
        // Example: after setViewModel the flags are 0x4, and 0x4 & 0xd = 0x4, so the image is read
        // again.
        if ((dirtyFlags & 0xdL) != 0) {
            Bitmap viewModelImageValue = null;
            LiveData<Bitmap> viewModelImage = viewModel != null ? viewModel.getImage() : null;
            // Called even for a null LiveData so an old view model's LiveData stops being
            // observed; observation only takes effect once a LifecycleOwner is set on the binding.
            updateLiveDataRegistration(0, viewModelImage);
            if (viewModelImage != null) {
                viewModelImageValue = viewModelImage.getValue();
            }
            // A null bitmap leaves the previous picture in place.
            if (viewModelImageValue != null) {
                this.image.setImageBitmap(viewModelImageValue);
            }
        }
    }
}
