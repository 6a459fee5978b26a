/*
 * Concrete download-row binding. Seven slots are mapped, the root and tvName by expression and
 * five action views by id, then reordered into the parent's constructor. setItem sets bit 0x1 and
 * invalidateAll sets 0x2; executeBindings takes the flags under the lock and writes the File's
 * name into tvName when either is set.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.CommonBindingAdapters;
import com.renralor.bubbleringtonesetting.BR;
import com.renralor.bubbleringtonesetting.R;
import java.io.File;

public class ItemDownloadBindingImpl extends ItemDownloadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each action view's id to its slot, 2 to 6; slot 1 is tvName and slot 0 the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnPlay, 2);
        sViewsWithIds.put(R.id.imgPlay, 3);
        sViewsWithIds.put(R.id.set_ringtone, 4);
        sViewsWithIds.put(R.id.set_alarm, 5);
        sViewsWithIds.put(R.id.delete, 6);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots to the alphabetical constructor order: btnPlay 2, delete 6, imgPlay 3,
        // setAlarm 5, setRingtone 4, tvName 1. Swapping two indices here would hand a view to the
        // wrong field.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (View) bindings[6]
            , (ImageView) bindings[3]
            , (View) bindings[5]
            , (View) bindings[4]
            , (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and tvName have their tags cleared; the id-found views keep theirs.
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // A non-File value throws ClassCastException rather than returning false.
            setItem((File) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable File Item) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        File item = mItem;
        // Example: setItem gives 0x1, and 0x1 & 0x3 is nonzero, so the name is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // File.getName gives the last path segment, so a file at dir/song.mp3 shows song.mp3;
            // a null item passes null.
            CommonBindingAdapters.setText(this.tvName, item != null ? item.getName() : null);
        }
    }
}
