/*
 * Declares the binding for R.layout.item_video. It exposes no views and holds a single bindable
 * VideoBean item, whose setter a subclass implements. Every static factory passes the layout id to
 * ViewDataBinding.inflateInternal or bind; the variants without a component supply
 * DataBindingUtil's default component.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.renralor.bubbleringtonesetting.R;

public abstract class ItemVideoBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The video shown by this item. getItem returns it only after setItem has stored it.
     */
    @Bindable
    protected com.renralor.bubbleringtonesetting.data.bean.video.VideoBean mItem;

    /**
     * Takes no view arguments because the layout exposes no view fields.
     */
    public ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * An implementation decides whether storing the bean schedules a rebind.
     */
    public abstract void setItem(@Nullable com.renralor.bubbleringtonesetting.data.bean.video.VideoBean Item);
    @Nullable
    public com.renralor.bubbleringtonesetting.data.bean.video.VideoBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVideoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVideoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ItemVideoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind resolves the binding for the layout id, and the result is cast to this
        // type.
        return (ItemVideoBinding)bind(component, view, R.layout.item_video);
    }
}
