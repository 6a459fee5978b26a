/*
 * Declares the main screen's binding, whose root view is itself the tab host, with two bindable
 * variables, page and viewModel. Static factories inflate activity_vest_main or bind an inflated
 * root.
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
import com.renralor.bubbleringtonesetting.module.main.VestMainActivity;
import com.renralor.bubbleringtonesetting.module.main.VestMainViewModel;
import com.welsalia.base.widget.tab.StableFragmentTabHost;

/**
 * The main screen: its root is the tab host.
 */
public abstract class ActivityVestMainBinding extends ViewDataBinding {
  /**
   * Set once, by the constructor; it is the layout's root view.
   */
  @NonNull
  public final StableFragmentTabHost tabHost;
  @Bindable
  protected VestMainActivity mPage;
  @Bindable
  protected VestMainViewModel mViewModel;

  protected ActivityVestMainBinding(Object _bindingComponent, View _root, int _localFieldCount, StableFragmentTabHost tabHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabHost = tabHost;
  }

  public abstract void setPage(@Nullable VestMainActivity page);

  @Nullable
  public VestMainActivity getPage() {
    return mPage;
  }

  /**
   * The setters are abstract; getViewModel returns whatever was last stored in mViewModel.
   */
  public abstract void setViewModel(@Nullable VestMainViewModel viewModel);

  @Nullable
  public VestMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVestMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityVestMainBinding>inflateInternal(inflater, R.layout.activity_vest_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVestMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller must add the root.
    return inflate(inflater, null, false);
  }

  public static ActivityVestMainBinding bind(@NonNull View view) {
    // The cast holds when view is the root of activity_vest_main.
    return (ActivityVestMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_vest_main);
  }
}
