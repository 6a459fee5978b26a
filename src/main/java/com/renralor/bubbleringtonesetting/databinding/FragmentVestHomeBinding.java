/*
 * Exposes the home layout's views and its two bindable variables: a view model and a rank-item
 * click listener. The concrete subclass implements the abstract setters. Those setters store the
 * value in the protected fields, and the getters here read back the stored value. Inflating or
 * binding goes through the default component and the home layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.renralor.bubbleringtonesetting.R;
import com.renralor.bubbleringtonesetting.data.bean.ring.TypeListBean;
import listener.ItemClickListener;
import com.renralor.bubbleringtonesetting.module.home.HomeBannerView;
import com.renralor.bubbleringtonesetting.module.home.VestHomeViewModel;

/**
 * The home page. The rank row lists vm.rankList (item_rank_list); a tap goes to onRankItemClick.
 */
public abstract class FragmentVestHomeBinding extends ViewDataBinding {
  @NonNull
  public final View animation;
  @NonNull
  public final AppBarLayout appBarLayout;
  @NonNull
  public final HomeBannerView banner;
  @NonNull
  public final View ivMine;
  @NonNull
  public final View pic1;
  @NonNull
  public final View pic2;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final View search;
  /**
   * Holds the last listener passed to setOnRankItemClick; it stays null until one is set.
   */
  @Bindable
  protected ItemClickListener<TypeListBean> mOnRankItemClick;
  /**
   * Holds the last view model passed to setVm; it stays null until one is set.
   */
  @Bindable
  protected VestHomeViewModel mVm;

  /**
   * Assigns each view once; the int is the count of locally observed fields, which the subclass
   * supplies.
   */
  protected FragmentVestHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, View animation, AppBarLayout appBarLayout, HomeBannerView banner, View ivMine, View pic1, View pic2, RecyclerView recyclerView, View search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.ivMine = ivMine;
    this.pic1 = pic1;
    this.pic2 = pic2;
    this.recyclerView = recyclerView;
    this.search = search;
  }

  /**
   * A subclass stores the listener and schedules a rebind so the list picks it up.
   */
  public abstract void setOnRankItemClick(@Nullable ItemClickListener<TypeListBean> onRankItemClick);

  /**
   * Returns the stored field, not any view state; null means no listener has been set.
   */
  @Nullable
  public ItemClickListener<TypeListBean> getOnRankItemClick() {
    return mOnRankItemClick;
  }

  /**
   * A subclass stores the model and schedules a rebind that re-reads its rank list.
   */
  public abstract void setVm(@Nullable VestHomeViewModel vm);

  @Nullable
  public VestHomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentVestHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates by layout id; with attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<FragmentVestHomeBinding>inflateInternal(inflater, R.layout.fragment_vest_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVestHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  public static FragmentVestHomeBinding bind(@NonNull View view) {
    // The view must come from the home layout, or the cast fails.
    return (FragmentVestHomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_vest_home);
  }
}
