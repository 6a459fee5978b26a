/*
 * Declares the downloads page's binding: the back view, the file list and the empty-state text as
 * final fields, with no bindable variables, plus static factories that inflate the layout or bind
 * an inflated one.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renralor.bubbleringtonesetting.R;

/**
 * My downloads: back button, the file list and its empty text.
 */
public abstract class ActivityVestDownloadBinding extends ViewDataBinding {
  @NonNull
  public final View icReturn;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView tvEmpty;

  /**
   * Called by the concrete binding with the views it found; each field is set once.
   */
  protected ActivityVestDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, View icReturn, RecyclerView recyclerView, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icReturn = icReturn;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ActivityVestDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_vest_download with the default component; with attachToRoot true the
    // result is added to root.
    return ViewDataBinding.<ActivityVestDownloadBinding>inflateInternal(inflater, R.layout.activity_vest_download, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVestDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVestDownloadBinding bind(@NonNull View view) {
    // view must be the inflated root of activity_vest_download for the cast to hold.
    return (ActivityVestDownloadBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_vest_download);
  }
}
