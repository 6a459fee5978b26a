/*
 * Holds the guide pager and its next button for one layout, filled once by the protected
 * constructor. Static methods either inflate that layout or bind a view already made from it, both
 * with the default binding component.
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
import androidx.viewpager2.widget.ViewPager2;

import com.renralor.bubbleringtonesetting.R;

/**
 * The first-launch guide pager and its next button.
 */
public abstract class FragmentVestGuidePageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNext;
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * A subclass passes the button first and the pager second, whatever their slot numbers are.
   */
  protected FragmentVestGuidePageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvNext, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNext = tvNext;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentVestGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates by layout id; attachToRoot chooses between adding the views to root and only taking
    // layout params from it.
    return ViewDataBinding.<FragmentVestGuidePageBinding>inflateInternal(inflater, R.layout.fragment_vest_guide_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVestGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  public static FragmentVestGuidePageBinding bind(@NonNull View view) {
    // The view must have been inflated from this layout for the cast to succeed.
    return (FragmentVestGuidePageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_vest_guide_page);
  }
}
