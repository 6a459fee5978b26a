/*
 * Exposes the mine page's views and two bindable variables, the page and its view model. A
 * subclass fills the final view fields once in the protected constructor and implements the
 * abstract setters. The getters return whatever was last stored through those setters. Callers
 * inflate the mine layout, optionally into a parent, or bind a view already inflated from it.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralor.bubbleringtonesetting.R;
import com.renralor.bubbleringtonesetting.module.mine.VestMineFragment;
import com.renralor.bubbleringtonesetting.module.mine.VestMineViewModel;
import com.welsalia.modulecommon.view.MenuItemView;

/**
 * The mine page; FragmentVestMineBindingImpl binds it.
 */
public abstract class FragmentVestMineBinding extends ViewDataBinding {
  /**
   * Typed as a plain FrameLayout, so code that fills it must add its own child views.
   */
  @NonNull
  public final FrameLayout aTNativeAdView;
  @NonNull
  public final MenuItemView alarm;
  @NonNull
  public final TextView buyNow;
  @NonNull
  public final MenuItemView colorfulRingtone;
  @NonNull
  public final MenuItemView customerService;
  /**
   * Held as a plain View rather than a MenuItemView, so item-specific methods need a cast.
   */
  @NonNull
  public final View myDownload;
  @NonNull
  public final MenuItemView ringtone;
  @NonNull
  public final MenuItemView smsRingtone;
  @NonNull
  public final ImageView switchTeenager;
  @NonNull
  public final FrameLayout userHead;
  @NonNull
  public final TextView userName;
  @NonNull
  public final TextView welcome;
  /**
   * Holds the last value passed to setPage; it stays null until set.
   */
  @Bindable
  protected VestMineFragment mPage;
  /**
   * Holds the last value passed to setViewModel; it stays null until set.
   */
  @Bindable
  protected VestMineViewModel mViewModel;

  /**
   * The twelve views are taken in declaration order and assigned once; none can be replaced later.
   */
  protected FragmentVestMineBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout aTNativeAdView, MenuItemView alarm, TextView buyNow, MenuItemView colorfulRingtone, MenuItemView customerService, View myDownload, MenuItemView ringtone, MenuItemView smsRingtone, ImageView switchTeenager, FrameLayout userHead, TextView userName, TextView welcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aTNativeAdView = aTNativeAdView;
    this.alarm = alarm;
    this.buyNow = buyNow;
    this.colorfulRingtone = colorfulRingtone;
    this.customerService = customerService;
    this.myDownload = myDownload;
    this.ringtone = ringtone;
    this.smsRingtone = smsRingtone;
    this.switchTeenager = switchTeenager;
    this.userHead = userHead;
    this.userName = userName;
    this.welcome = welcome;
  }

  /**
   * Implemented by the subclass, which stores the page into mPage.
   */
  public abstract void setPage(@Nullable VestMineFragment page);

  /**
   * Reads the stored field only; null until setPage has been called.
   */
  @Nullable
  public VestMineFragment getPage() {
    return mPage;
  }

  /**
   * Implemented by the subclass, which stores the model into mViewModel.
   */
  public abstract void setViewModel(@Nullable VestMineViewModel viewModel);

  @Nullable
  public VestMineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVestMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates by the mine layout id with the default component; root supplies layout params, and
    // attachToRoot decides whether the views are added to it.
    return ViewDataBinding.<FragmentVestMineBinding>inflateInternal(inflater, R.layout.fragment_vest_mine, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVestMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  public static FragmentVestMineBinding bind(@NonNull View view) {
    // The view must come from the mine layout, or the cast fails.
    return (FragmentVestMineBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_vest_mine);
  }
}
