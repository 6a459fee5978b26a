/*
 * Abstract binding for the item_wall_paper layout, whose item is a WallPaperResp. It exposes the
 * ImageView as image, so callers can reach the picture view outside data binding. The concrete
 * class passes that view into the constructor. The inflate and bind factories use
 * DataBindingUtil's default component. setItem is abstract and left to ItemWallPaperBindingImpl.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralor.bubbleringtonesetting.R;
import com.renralor.bubbleringtonesetting.data.bean.WallPaperResp;

/**
 * One wallpaper of a list.
 */
public abstract class ItemWallPaperBinding extends ViewDataBinding {
  /**
   * Final and set once from the constructor; the concrete class takes it from index 1 of the
   * mapped views.
   */
  @NonNull
  public final ImageView image;
  /**
   * Written by the concrete setItem; getItem returns it and returns null before any item is set.
   */
  @Bindable
  protected WallPaperResp mItem;

  protected ItemWallPaperBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setItem(@Nullable WallPaperResp item);

  @Nullable
  public WallPaperResp getItem() {
    return mItem;
  }

  @NonNull
  public static ItemWallPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemWallPaperBinding>inflateInternal(inflater, R.layout.item_wall_paper, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWallPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the view and no parent layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  public static ItemWallPaperBinding bind(@NonNull View view) {
    // view must be the root of an item_wall_paper layout for the cast to succeed.
    return (ItemWallPaperBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_wall_paper);
  }
}
