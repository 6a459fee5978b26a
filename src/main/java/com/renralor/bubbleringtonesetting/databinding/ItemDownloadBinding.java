/*
 * Declares the binding for one downloaded-file row: a name text, a play button with its icon,
 * ringtone and alarm actions and a delete view, plus a bindable File. Only the name is bound from
 * the File; the other views are exposed so code outside the binding can attach behaviour to them.
 * Static factories create it by layout id.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralor.bubbleringtonesetting.R;
import java.io.File;

/**
 * One downloaded file: its name, play button and actions.
 */
public abstract class ItemDownloadBinding extends ViewDataBinding {
  @NonNull
  public final View btnPlay;
  @NonNull
  public final View delete;
  /**
   * Not bound by any expression; its drawable is left to outside code.
   */
  @NonNull
  public final ImageView imgPlay;
  @NonNull
  public final View setAlarm;
  @NonNull
  public final View setRingtone;
  @NonNull
  public final TextView tvName;
  /**
   * The row's file; only its name is used by the binding.
   */
  @Bindable
  protected File mItem;

  /**
   * Parameters follow alphabetical field order, not layout order; the subclass maps each from its
   * own index.
   */
  protected ItemDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, View btnPlay, View delete, ImageView imgPlay, View setAlarm, View setRingtone, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.delete = delete;
    this.imgPlay = imgPlay;
    this.setAlarm = setAlarm;
    this.setRingtone = setRingtone;
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable File item);

  @Nullable
  public File getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemDownloadBinding>inflateInternal(inflater, R.layout.item_download, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDownloadBinding bind(@NonNull View view) {
    return (ItemDownloadBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_download);
  }
}
