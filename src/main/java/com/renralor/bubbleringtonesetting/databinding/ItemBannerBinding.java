/*
 * Declares the banner item binding with one bindable variable, a TypeListBean, whose picture and
 * name the subclass shows. setItem is abstract so the subclass can mark the item dirty and request
 * a rebind; the static factories create it by layout id.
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
import com.renralor.bubbleringtonesetting.data.bean.ring.TypeListBean;

/**
 * One home banner page: the entry's picture and name.
 */
public abstract class ItemBannerBinding extends ViewDataBinding {
  @Bindable
  protected TypeListBean mItem;

  /**
   * Exposes no view fields; the bound image and text stay private to the subclass.
   */
  protected ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TypeListBean item);

  /**
   * Returns the last value passed to setItem, or null before any.
   */
  @Nullable
  public TypeListBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, R.layout.item_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBannerBinding bind(@NonNull View view) {
    return (ItemBannerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_banner);
  }
}
