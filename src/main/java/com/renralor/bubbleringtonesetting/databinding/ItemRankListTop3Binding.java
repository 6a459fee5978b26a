/*
 * Abstract binding for the item_rank_list_top_3 layout, whose item is a RingDataBean. Unlike the
 * plain rank row, it exposes tvTitle by name, so code outside the bindings can reach that view
 * directly. The inflate and bind factories use DataBindingUtil's default component. setItem is
 * left to the concrete class, which stores the bean and schedules the rebind.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralor.bubbleringtonesetting.R;
import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean;

/**
 * A top-three rank row; ItemRankListTop3BindingImpl binds it.
 */
public abstract class ItemRankListTop3Binding extends ViewDataBinding {
  /**
   * Filled once through the constructor by the concrete class and never reassigned, since the
   * field is final.
   */
  @NonNull
  public final TextView tvTitle;
  /**
   * Written by the concrete setItem; getItem hands it back and returns null before any item is
   * set.
   */
  @Bindable
  protected RingDataBean mItem;

  protected ItemRankListTop3Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable RingDataBean item);

  @Nullable
  public RingDataBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRankListTop3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRankListTop3Binding>inflateInternal(inflater, R.layout.item_rank_list_top_3, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRankListTop3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and attaching the view is
    // up to the caller.
    return inflate(inflater, null, false);
  }

  public static ItemRankListTop3Binding bind(@NonNull View view) {
    // view must be the root of an item_rank_list_top_3 layout for the cast to hold.
    return (ItemRankListTop3Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_rank_list_top_3);
  }
}
