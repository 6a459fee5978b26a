/*
 * Gives typed access to the activity_vest_rank_detail layout. The inflate methods create the view
 * tree and its binding together, and bind wraps a tree inflated elsewhere. Both go through the
 * default binding component, and ActivityVestRankDetailBindingImpl carries out the mapping.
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
 * A plain list page; no view is bound.
 */
public abstract class ActivityVestRankDetailBinding extends ViewDataBinding {

  protected ActivityVestRankDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityVestRankDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityVestRankDetailBinding>inflateInternal(inflater, R.layout.activity_vest_rank_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVestRankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root keeps no layout parameters from a parent and the caller
    // must add it to a container itself.
    return inflate(inflater, null, false);
  }

  public static ActivityVestRankDetailBinding bind(@NonNull View view) {
    return (ActivityVestRankDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_vest_rank_detail);
  }
}
