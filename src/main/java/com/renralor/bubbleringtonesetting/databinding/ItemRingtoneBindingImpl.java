/*
 * Implements the ringtone item binding with a bit mask of dirty flags. Each setter stores its
 * value, sets its own bit, notifies property listeners and requests a rebind. The two LiveData
 * variables are also registered as observed fields 0 and 1, so a change in their values sets the
 * same bits through onFieldChange. executeBindings takes and clears the mask under the lock, then
 * refreshes only the views whose inputs changed: the label list, the click listeners, the title
 * text, and two Groups that are shown while a LiveData's current ringtone equals this row's item.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapter.CommonBindingAdapters;
import com.renralor.bubbleringtonesetting.BR;
import com.renralor.bubbleringtonesetting.R;


public class ItemRingtoneBindingImpl extends ItemRingtoneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // item_pointer and item_setting_bg have ids but no binding expression, so they take the
        // extra slots 10 and 11 of the 12-slot array.
        sViewsWithIds.put(R.id.item_pointer, 10);
        sViewsWithIds.put(R.id.item_setting_bg, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    /**
     * Bit layout: 0x1 inPlaying, 0x2 isMenu, 0x4 labels, 0x8 item, 0x10 onClickListener, and 0x20
     * a full invalidation. The initial -1 makes hasPendingBindings true at once.
     */
    private long mDirtyFlags = -1L;

    public ItemRingtoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemRingtoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 reserves observed-field indices 0 and 1 for inPlaying and isMenu.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.itemLabelRecyclerView.setTag(null);
        this.itemMenu.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.settingAlarm.setTag(null);
        this.settingColorfulRingtone.setTag(null);
        this.settingDownload.setTag(null);
        this.settingRingtone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask that executeBindings tests (0x28, 0x29, 0x2a, 0x24, 0x30),
                // so the pass after invalidateAll rewrites every bound view.
                mDirtyFlags = 0x20L;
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
        if (BR.labels == variableId) {
            setLabels((java.util.List<com.renralor.bubbleringtonesetting.data.bean.ring.Labels>) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.inPlaying == variableId) {
            setInPlaying((androidx.lifecycle.LiveData<com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean>) variable);
        }
        else if (BR.isMenu == variableId) {
            setIsMenu((androidx.lifecycle.LiveData<com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabels(@Nullable java.util.List<com.renralor.bubbleringtonesetting.data.bean.ring.Labels> Labels) {
        this.mLabels = Labels;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.labels);
        super.requestRebind();
    }
    public void setItem(@Nullable com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    public void setInPlaying(@Nullable androidx.lifecycle.LiveData<com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean> InPlaying) {
        // Replaces the LiveData observed as local field 0, the index onFieldChange switches on.
        // This happens before the field is stored so that observation follows the new holder.
        updateLiveDataRegistration(0, InPlaying);
        this.mInPlaying = InPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inPlaying);
        super.requestRebind();
    }
    public void setIsMenu(@Nullable androidx.lifecycle.LiveData<com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean> IsMenu) {
        updateLiveDataRegistration(1, IsMenu);
        this.mIsMenu = IsMenu;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isMenu);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for inPlaying and 1 for
        // isMenu.
        switch (localFieldId) {
            case 0 :
                return onChangeInPlaying((androidx.lifecycle.LiveData<com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean>) object, fieldId);
            case 1 :
                return onChangeIsMenu((androidx.lifecycle.LiveData<com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInPlaying(androidx.lifecycle.LiveData<com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean> InPlaying, int fieldId) {
        // Only BR._all is handled, which is the id a LiveData value change arrives with. A true
        // result makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsMenu(androidx.lifecycle.LiveData<com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean> IsMenu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.renralor.bubbleringtonesetting.data.bean.ring.Labels> labels = mLabels;
        com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean item = mItem;
        java.lang.String itemTitle = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        androidx.lifecycle.LiveData<com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean> inPlaying = mInPlaying;
        com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean androidxLifecycleLiveDataGetValueInPlayingItem = null;
        androidx.lifecycle.LiveData<com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean> isMenu = mIsMenu;
        com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean androidxLifecycleLiveDataGetValueIsMenuItem = null;

        // 0x28 is the item bit 0x8 plus the full bit 0x20. A null item leaves the title null.
        if ((dirtyFlags & 0x28L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // 0x29 is inPlaying 0x1, item 0x8 and full 0x20. The visibility depends both on the
        // LiveData value and on the item it is compared with, so a change to either one reruns it.
        if ((dirtyFlags & 0x29L) != 0) {

                if (inPlaying != null) {
                    // read inPlaying.getValue()
                    androidxLifecycleLiveDataGetValueInPlayingItem = inPlaying.getValue();
                }
        }
        // 0x2a is isMenu 0x2, item 0x8 and full 0x20, for the same reason as the inPlaying check.
        if ((dirtyFlags & 0x2aL) != 0) {

                if (isMenu != null) {
                    // read isMenu.getValue()
                    androidxLifecycleLiveDataGetValueIsMenuItem = isMenu.getValue();
                }
        }
        // 0x24 is labels 0x4 plus full 0x20. Each label row is bound with
        // R.layout.item_ringtone_label.
        if ((dirtyFlags & 0x24L) != 0) {
            CommonBindingAdapters.bindList(this.itemLabelRecyclerView, R.layout.item_ringtone_label, labels, null);
        }
        // 0x30 is the listener bit 0x10 plus full 0x20. All five views share one listener, so the
        // listener must tell them apart by the clicked view.
        if ((dirtyFlags & 0x30L) != 0) {
            CommonBindingAdapters.bindClick(this.itemMenu, onClickListener);
            CommonBindingAdapters.bindClick(this.settingAlarm, onClickListener);
            CommonBindingAdapters.bindClick(this.settingColorfulRingtone, onClickListener);
            CommonBindingAdapters.bindClick(this.settingDownload, onClickListener);
            CommonBindingAdapters.bindClick(this.settingRingtone, onClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            CommonBindingAdapters.setText(this.itemTitle, itemTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Example: if inPlaying holds bean A and this row's item equals A, Group 1 is shown.
            // If the LiveData is null, its value is null, or it holds a different bean, the
            // expression is false.
            CommonBindingAdapters.setVisible(this.mboundView1, androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataGetValueInPlayingItem != null ? androidxLifecycleLiveDataGetValueInPlayingItem.equals(item) : false));
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The same test against isMenu controls Group 2, so only the row whose item equals the
            // menu value shows its setting options.
            CommonBindingAdapters.setVisible(this.mboundView2, androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataGetValueIsMenuItem != null ? androidxLifecycleLiveDataGetValueIsMenuItem.equals(item) : false));
        }
    }
}
