/*
 * Abstract binding for the item_rank_list layout, which holds one TypeListBean as its item. The
 * inflate and bind factories both go through DataBindingUtil's default component and return the
 * concrete ItemRankListBindingImpl. That class's setItem stores the bean and schedules the rebind
 * that fills in the picture and the name.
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
 * One rank entry of the home page: picture and name.
 */
public abstract class ItemRankListBinding extends ViewDataBinding {
  /**
   * Only setItem writes this field; getItem returns it as is, so it is null until an item is set.
   */
  @Bindable
  protected TypeListBean mItem;

  protected ItemRankListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TypeListBean item);

  @Nullable
  public TypeListBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRankListBinding>inflateInternal(inflater, R.layout.item_rank_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the parent's layout params are not applied and the view is not attached; the
    // caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  public static ItemRankListBinding bind(@NonNull View view) {
    // The cast expects view to be the root of an inflated item_rank_list layout.
    return (ItemRankListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_rank_list);
  }
}
