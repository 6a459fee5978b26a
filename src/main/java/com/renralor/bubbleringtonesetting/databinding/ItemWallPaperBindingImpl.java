/*
 * Shows one WallPaperResp as a picture. The layout maps two views: the FrameLayout root at index 0
 * and the ImageView at index 1, which is handed to the base class as image. setItem stores the
 * item and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings clears the flags
 * under the lock and, if either bit was set, loads item.getUrl() into image through
 * CommonBindingAdapters.loadImage. It passes null as the URL when there is no item.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.CommonBindingAdapters;
import com.renralor.bubbleringtonesetting.BR;
import com.renralor.bubbleringtonesetting.R;
import com.renralor.bubbleringtonesetting.data.bean.WallPaperResp;

public class ItemWallPaperBindingImpl extends ItemWallPaperBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemWallPaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of views the layout maps, indices 0 and 1, which the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemWallPaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The image view's tag is cleared as well as the root's, since it is a bound view.
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2, replacing any pending 0x1; executeBindings handles either bit the same
            // way.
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
        // Only BR.item is handled, and its value must be a WallPaperResp or the cast throws.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((WallPaperResp) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The order matters: store the item, mark it dirty under the lock, notify BR.item observers,
     * then request the rebind that reads mItem.
     */
    public void setItem(@Nullable WallPaperResp Item) {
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
            // The flags are copied and reset under one lock, so a setItem during binding marks the
            // item dirty again instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WallPaperResp item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so the URL
            // is loaded. The last two loadImage arguments are passed as null.
            CommonBindingAdapters.loadImage(this.image, item != null ? item.getUrl() : null, null, null);
        }
    }
}
