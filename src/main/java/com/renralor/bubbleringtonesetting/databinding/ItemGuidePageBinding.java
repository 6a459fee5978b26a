/*
 * Declares the guide page binding: a picture view, a title text and a bindable Integer holding the
 * picture's drawable resource id. The subclass draws the picture from the Integer; the title is
 * not bound and is left to other code. Static factories create it by layout id.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralor.bubbleringtonesetting.R;

/**
 * One guide page; item is its picture.
 */
public abstract class ItemGuidePageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGuide;
  /**
   * Found by id only; no expression sets its text.
   */
  @NonNull
  public final TextView tvGuideTitle;
  /**
   * Null is allowed and becomes 0 when drawn.
   */
  @Bindable
  protected Integer mItem;

  /**
   * Views arrive in alphabetical order: ivGuide, then tvGuideTitle.
   */
  protected ItemGuidePageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGuide, TextView tvGuideTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuide = ivGuide;
    this.tvGuideTitle = tvGuideTitle;
  }

  public abstract void setItem(@Nullable Integer item);

  @Nullable
  public Integer getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemGuidePageBinding>inflateInternal(inflater, R.layout.item_guide_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGuidePageBinding bind(@NonNull View view) {
    return (ItemGuidePageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_guide_page);
  }
}
