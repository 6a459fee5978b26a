/*
 * Declares the binding for R.layout.item_ringtone_label, the row layout that
 * ItemRingtoneBindingImpl passes to bindList for each label. It exposes no views and holds a
 * single bindable Labels item, whose setter a subclass implements. Every static factory passes the
 * layout id to ViewDataBinding.inflateInternal or bind, and the variants without a component
 * supply DataBindingUtil's default component.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.renralor.bubbleringtonesetting.R;

public abstract class ItemRingtoneLabelBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The label shown in this row. getItem returns it only after setItem has stored it.
     */
    @Bindable
    protected com.renralor.bubbleringtonesetting.data.bean.ring.Labels mItem;

    /**
     * Takes no view arguments because the layout exposes no view fields.
     */
    public ItemRingtoneLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * An implementation decides whether storing the label schedules a rebind.
     */
    public abstract void setItem(@Nullable com.renralor.bubbleringtonesetting.data.bean.ring.Labels Item);
    @Nullable
    public com.renralor.bubbleringtonesetting.data.bean.ring.Labels getItem() {
        return mItem;
    }

    @NonNull
    public static ItemRingtoneLabelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRingtoneLabelBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no container layout params.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRingtoneLabelBinding bind(@NonNull android.view.View view) {
        // Use this for a view already inflated from item_ringtone_label.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRingtoneLabelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemRingtoneLabelBinding>inflateInternal(inflater, R.layout.item_ringtone_label, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemRingtoneLabelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemRingtoneLabelBinding>inflateInternal(inflater, R.layout.item_ringtone_label, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ItemRingtoneLabelBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind resolves the binding for the layout id, and the result is cast to this
        // type.
        return (ItemRingtoneLabelBinding)bind(component, view, R.layout.item_ringtone_label);
    }
}
