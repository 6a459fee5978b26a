/*
 * Gives typed access to the activity_vest_video_detail layout. The back view and the ViewPager2
 * are final fields, and a VestVideoDetailViewModel can be held as the vm variable. The static
 * methods create or attach the binding through the default component. The concrete subclass fills
 * the fields from its mapped view array and implements setVm.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renralor.bubbleringtonesetting.R;
import com.renralor.bubbleringtonesetting.module.video.VestVideoDetailViewModel;

/**
 * The vertical video pager with its back button.
 */
public abstract class ActivityVestVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final View icReturn;
  @NonNull
  public final ViewPager2 viewPager;
  /**
   * Set only through setVm, directly or by setVariable with BR.vm; null until one of them runs.
   */
  @Bindable
  protected VestVideoDetailViewModel mVm;

  protected ActivityVestVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, View icReturn, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icReturn = icReturn;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the concrete subclass, which stores the value so getVm returns it.
   */
  public abstract void setVm(@Nullable VestVideoDetailViewModel vm);

  @Nullable
  public VestVideoDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityVestVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityVestVideoDetailBinding>inflateInternal(inflater, R.layout.activity_vest_video_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVestVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root stays detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityVestVideoDetailBinding bind(@NonNull View view) {
    return (ActivityVestVideoDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_vest_video_detail);
  }
}
