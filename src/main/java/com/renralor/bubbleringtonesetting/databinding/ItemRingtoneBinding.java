/*
 * Declares the ringtone list-item binding. It exposes the nine views of R.layout.item_ringtone as
 * public final fields and five bindable variables: a label list, the ring bean, one click listener
 * and two LiveData holders, whose setters a subclass implements. The getters return the protected
 * fields directly, so a value appears only after its setter has stored it. The static factories
 * pass the layout id to ViewDataBinding.inflateInternal or bind; the variants without a component
 * supply DataBindingUtil's default component.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.renralor.bubbleringtonesetting.R;

public abstract class ItemRingtoneBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemLabelRecyclerView;
    @NonNull
    public final android.widget.ImageView itemMenu;
    @NonNull
    public final android.widget.ImageView itemPointer;
    @NonNull
    public final android.widget.LinearLayout itemSettingBg;
    @NonNull
    public final android.widget.TextView itemTitle;
    @NonNull
    public final android.widget.TextView settingAlarm;
    @NonNull
    public final android.widget.TextView settingColorfulRingtone;
    @NonNull
    public final android.widget.TextView settingDownload;
    @NonNull
    public final android.widget.TextView settingRingtone;
    /**
     * The rows shown in itemLabelRecyclerView; ItemRingtoneBindingImpl passes them to bindList
     * with the item_ringtone_label row layout.
     */
    @Bindable
    protected java.util.List<com.renralor.bubbleringtonesetting.data.bean.ring.Labels> mLabels;
    /**
     * The row's own bean; ItemRingtoneBindingImpl reads its title and compares it with the values
     * of the two LiveData holders.
     */
    @Bindable
    protected com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean mItem;
    /**
     * A single listener that ItemRingtoneBindingImpl attaches to the menu icon and to all four
     * setting text views.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;
    /**
     * The row shows its first Group only while this LiveData's value equals mItem.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean> mInPlaying;
    /**
     * The row shows its second Group only while this LiveData's value equals mItem.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean> mIsMenu;

    /**
     * _localFieldCount is the number of observable fields the base class tracks;
     * ItemRingtoneBindingImpl passes 2, one for each LiveData variable.
     */
    public ItemRingtoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView itemLabelRecyclerView
        , android.widget.ImageView itemMenu
        , android.widget.ImageView itemPointer
        , android.widget.LinearLayout itemSettingBg
        , android.widget.TextView itemTitle
        , android.widget.TextView settingAlarm
        , android.widget.TextView settingColorfulRingtone
        , android.widget.TextView settingDownload
        , android.widget.TextView settingRingtone
    ) {
        // The view arguments are stored exactly as received, so the subclass must pass them in
        // this parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLabelRecyclerView = itemLabelRecyclerView;
        this.itemMenu = itemMenu;
        this.itemPointer = itemPointer;
        this.itemSettingBg = itemSettingBg;
        this.itemTitle = itemTitle;
        this.settingAlarm = settingAlarm;
        this.settingColorfulRingtone = settingColorfulRingtone;
        this.settingDownload = settingDownload;
        this.settingRingtone = settingRingtone;
    }

    public abstract void setLabels(@Nullable java.util.List<com.renralor.bubbleringtonesetting.data.bean.ring.Labels> Labels);
    @Nullable
    public java.util.List<com.renralor.bubbleringtonesetting.data.bean.ring.Labels> getLabels() {
        return mLabels;
    }
    public abstract void setItem(@Nullable com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean Item);
    @Nullable
    public com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean getItem() {
        return mItem;
    }
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    /**
     * The implementation registers this LiveData as observed field 0. A binding only observes
     * LiveData once a LifecycleOwner has been set on it.
     */
    public abstract void setInPlaying(@Nullable androidx.lifecycle.LiveData<com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean> InPlaying);
    @Nullable
    public androidx.lifecycle.LiveData<com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean> getInPlaying() {
        return mInPlaying;
    }
    public abstract void setIsMenu(@Nullable androidx.lifecycle.LiveData<com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean> IsMenu);
    @Nullable
    public androidx.lifecycle.LiveData<com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean> getIsMenu() {
        return mIsMenu;
    }

    /**
     * root supplies the layout params, and attachToRoot decides whether the new view is added to
     * root.
     */
    @NonNull
    public static ItemRingtoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRingtoneBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRingtoneBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRingtoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemRingtoneBinding>inflateInternal(inflater, R.layout.item_ringtone, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemRingtoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemRingtoneBinding>inflateInternal(inflater, R.layout.item_ringtone, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ItemRingtoneBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind looks up the binding for the layout id, and the result is cast to this
        // type.
        return (ItemRingtoneBinding)bind(component, view, R.layout.item_ringtone);
    }
}
