/*
 * Binds the fragment_play layout: it keeps final references to its start and end time text views,
 * stop icon, rounded image, seek bar and two RecyclerViews, and holds two bound variables, a
 * VestPlayFragment page and a PlayViewModel. Setting either variable is left to the concrete
 * subclass, while the getters here return the stored field as is, null until a value is stored.
 * Static inflate and bind overloads fill in DataBindingUtil's default component and end in
 * ViewDataBinding calls naming R.layout.fragment_play.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.renralor.bubbleringtonesetting.R;
import com.renralor.bubbleringtonesetting.module.play.PlayViewModel;
import com.renralor.bubbleringtonesetting.module.play.VestPlayFragment;

public abstract class FragmentPlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView endTime;

  @NonNull
  public final RecyclerView itemLabelRecyclerView;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final QMUIRadiusImageView playImage;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView startTime;

  @Bindable
  protected VestPlayFragment mPage;

  /**
   * Nullable like mPage; code that reads getVm must handle null until a view model is stored.
   */
  @Bindable
  protected PlayViewModel mVm;

  /**
   * Two RecyclerView arguments sit in this list, itemLabelRecyclerView before recyclerView, so
   * swapping them still compiles but mixes the two lists up.
   */
  public FragmentPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endTime, RecyclerView itemLabelRecyclerView, ImageView ivStop,
      QMUIRadiusImageView playImage, SeekBar progressBar, RecyclerView recyclerView,
      TextView startTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTime = endTime;
    this.itemLabelRecyclerView = itemLabelRecyclerView;
    this.ivStop = ivStop;
    this.playImage = playImage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.startTime = startTime;
  }

  public abstract void setPage(@Nullable VestPlayFragment page);

  @Nullable
  public VestPlayFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable PlayViewModel vm);

  @Nullable
  public PlayViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_play through ViewDataBinding; the returned binding's getRoot is the
    // inflated view, attached to parent only when attachToParent is true.
    return ViewDataBinding.<FragmentPlayBinding>inflateInternal(inflater, R.layout.fragment_play, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayBinding>inflateInternal(inflater, R.layout.fragment_play, null, false, component);
  }

  public static FragmentPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlayBinding)bind(component, view, R.layout.fragment_play);
  }
}
