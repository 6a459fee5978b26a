/*
 * Declares the binding for R.layout.item_vest_video_play. It exposes five views as public final
 * fields: a media3 PlayerView, three setting views typed as plain View, and a TextView named
 * tvHide. It has no bindable variables, so callers drive the player and handle clicks through
 * these fields in their own code. The static factories pass the layout id to
 * ViewDataBinding.inflateInternal or bind, and the variants without a component use
 * DataBindingUtil's default component.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renralor.bubbleringtonesetting.R;

public abstract class ItemVestVideoPlayBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.media3.ui.PlayerView playerView;
    /**
     * Typed as View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View settingCallIn;
    @NonNull
    public final android.view.View settingRingtone;
    @NonNull
    public final android.view.View settingWallpaper;
    @NonNull
    public final android.widget.TextView tvHide;

    /**
     * Stores each view as given, so callers must pass them in this parameter order.
     */
    public ItemVestVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.media3.ui.PlayerView playerView
        , android.view.View settingCallIn
        , android.view.View settingRingtone
        , android.view.View settingWallpaper
        , android.widget.TextView tvHide
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
        this.settingCallIn = settingCallIn;
        this.settingRingtone = settingRingtone;
        this.settingWallpaper = settingWallpaper;
        this.tvHide = tvHide;
    }

    @NonNull
    public static ItemVestVideoPlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVestVideoPlayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVestVideoPlayBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVestVideoPlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemVestVideoPlayBinding>inflateInternal(inflater, R.layout.item_vest_video_play, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemVestVideoPlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemVestVideoPlayBinding>inflateInternal(inflater, R.layout.item_vest_video_play, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ItemVestVideoPlayBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind resolves the binding for the layout id, and the result is cast to this
        // type.
        return (ItemVestVideoPlayBinding)bind(component, view, R.layout.item_vest_video_play);
    }
}
