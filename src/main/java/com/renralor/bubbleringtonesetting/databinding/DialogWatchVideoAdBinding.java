/*
 * Gives typed access to the four identified views of dialog_watch_video_ad: the countdown text,
 * the close image, the watch-ad row and the watch-video text. The static overloads without a
 * component fall back to DataBindingUtil's default component and delegate to the deprecated
 * overloads, which pass R.layout.dialog_watch_video_ad to ViewDataBinding. No variables are bound,
 * so the subclass only locates these views.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralor.bubbleringtonesetting.R;

public abstract class DialogWatchVideoAdBinding extends ViewDataBinding {
  @NonNull
  public final TextView countDownText;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final LinearLayout watchAd;

  @NonNull
  public final TextView watchVideo;

  /**
   * Expects the views already resolved; the two TextView parameters come first and last, so their
   * order must match countDownText then watchVideo.
   */
  public DialogWatchVideoAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countDownText, ImageView dialogClose, LinearLayout watchAd, TextView watchVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownText = countDownText;
    this.dialogClose = dialogClose;
    this.watchAd = watchAd;
    this.watchVideo = watchVideo;
  }

  @NonNull
  public static DialogWatchVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWatchVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWatchVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns the binding for the newly inflated tree; the root is also added to parent only when
    // attachToParent is true.
    return ViewDataBinding.<DialogWatchVideoAdBinding>inflateInternal(inflater, R.layout.dialog_watch_video_ad, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DialogWatchVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWatchVideoAdBinding>inflateInternal(inflater, R.layout.dialog_watch_video_ad, null, false, component);
  }

  public static DialogWatchVideoAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWatchVideoAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWatchVideoAdBinding)bind(component, view, R.layout.dialog_watch_video_ad);
  }
}
