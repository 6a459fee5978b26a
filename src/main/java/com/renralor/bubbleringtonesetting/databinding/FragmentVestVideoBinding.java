/*
 * Holds the video page's tab strip and pager, filled once through the protected constructor. The
 * static methods inflate the video layout or bind a view already inflated from it, each with the
 * default binding component.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renralor.bubbleringtonesetting.R;

/**
 * Tabs over a pager.
 */
public abstract class FragmentVestVideoBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only a subclass calls this, passing the tab layout and the pager in that order.
   */
  protected FragmentVestVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentVestVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates by layout id; attachToRoot chooses between adding the views to root and only using
    // its layout params.
    return ViewDataBinding.<FragmentVestVideoBinding>inflateInternal(inflater, R.layout.fragment_vest_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVestVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  public static FragmentVestVideoBinding bind(@NonNull View view) {
    // The view must have been inflated from the video layout for this cast to hold.
    return (FragmentVestVideoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_vest_video);
  }
}
