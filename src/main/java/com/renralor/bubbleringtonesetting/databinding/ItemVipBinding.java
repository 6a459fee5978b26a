/*
 * Abstract binding for the item_vip layout, whose item is an AhzyVipViewModel.GoodItem. The
 * concrete ItemVipBindingImpl binds the good's name, its price text, its original price text and
 * its selected state. The inflate and bind factories here go through DataBindingUtil's default
 * component. setItem is abstract, so only the concrete class decides how a new good is marked
 * dirty and rebound.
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

import com.renralor.bubbleringtonesetting.R;
import com.welsalia.common.module.mine.vip.AhzyVipViewModel;

/**
 * One VIP good: name, price, original price; selected when chosen.
 */
public abstract class ItemVipBinding extends ViewDataBinding {
  /**
   * Set only by the concrete setItem; getItem returns null until then.
   */
  @Bindable
  protected AhzyVipViewModel.GoodItem mItem;

  protected ItemVipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AhzyVipViewModel.GoodItem item);

  @Nullable
  public AhzyVipViewModel.GoodItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemVipBinding>inflateInternal(inflater, R.layout.item_vip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are applied and the caller attaches the view.
    return inflate(inflater, null, false);
  }

  public static ItemVipBinding bind(@NonNull View view) {
    // The cast assumes view is the root of an inflated item_vip layout.
    return (ItemVipBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_vip);
  }
}
