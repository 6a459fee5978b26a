/*
 * Declares the VIP purchase page's binding: the five views it exposes, two bindable variables,
 * page and vm, and static factories that inflate the layout or bind an inflated one. The concrete
 * binding fills the view fields through the constructor and implements the setters.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renralor.bubbleringtonesetting.R;
import com.renralor.bubbleringtonesetting.module.mine.VestBuyVipActivity;
import com.renralor.bubbleringtonesetting.module.mine.VestBuyVipViewModel;

/**
 * The VIP purchase page: goods list, pay channels, agreement box and pay button.
 */
public abstract class ActivityVestBuyVipBinding extends ViewDataBinding {
  /**
   * These final fields are set once, by the constructor, from the views found in the layout.
   */
  @NonNull
  public final CheckedTextView agreePolicy;
  @NonNull
  public final View aliPay;
  @NonNull
  public final TextView recheck;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final View wechatPay;
  @Bindable
  protected VestBuyVipActivity mPage;
  @Bindable
  protected VestBuyVipViewModel mVm;

  protected ActivityVestBuyVipBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckedTextView agreePolicy, View aliPay, TextView recheck, RecyclerView recyclerView, View wechatPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreePolicy = agreePolicy;
    this.aliPay = aliPay;
    this.recheck = recheck;
    this.recyclerView = recyclerView;
    this.wechatPay = wechatPay;
  }

  /**
   * Abstract, so the concrete binding decides what setting a variable does; getPage only returns
   * the stored field.
   */
  public abstract void setPage(@Nullable VestBuyVipActivity page);

  @Nullable
  public VestBuyVipActivity getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable VestBuyVipViewModel vm);

  @Nullable
  public VestBuyVipViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityVestBuyVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent is the component set through DataBindingUtil, or null when none was set.
    return ViewDataBinding.<ActivityVestBuyVipBinding>inflateInternal(inflater, R.layout.activity_vest_buy_vip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVestBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the root view.
    return inflate(inflater, null, false);
  }

  public static ActivityVestBuyVipBinding bind(@NonNull View view) {
    // view must be the root of activity_vest_buy_vip; the cast relies on the lookup returning this
    // type for that layout.
    return (ActivityVestBuyVipBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_vest_buy_vip);
  }
}
