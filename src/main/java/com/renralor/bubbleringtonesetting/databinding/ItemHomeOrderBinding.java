/*
 * Declares the binding for the item_home_order row, which has no view fields and no variables, so
 * it only inflates or attaches to the layout. All three factories resolve through ViewDataBinding
 * with the default DataBindingComponent by layout id.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralor.bubbleringtonesetting.R;

/**
 * A static row; no view is bound.
 */
public abstract class ItemHomeOrderBinding extends ViewDataBinding {

  /**
   * Takes no views, since the layout exposes none by id.
   */
  protected ItemHomeOrderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHomeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemHomeOrderBinding>inflateInternal(inflater, R.layout.item_home_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must be inflated from item_home_order for the cast to hold.
   */
  public static ItemHomeOrderBinding bind(@NonNull View view) {
    return (ItemHomeOrderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_home_order);
  }
}
