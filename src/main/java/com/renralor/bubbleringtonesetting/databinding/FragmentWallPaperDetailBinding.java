/*
 * Declares the wallpaper detail binding: a full-screen image view, a save view, and two bindable
 * variables, the page fragment and its view model. Callers set both through the abstract setters,
 * and the subclass turns the view model's image into the picture shown. Static inflate and bind
 * create the concrete binding by layout id through ViewDataBinding.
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
import com.renralor.bubbleringtonesetting.module.wallpaper.detail.WallPaperDetailFragment;
import com.renralor.bubbleringtonesetting.module.wallpaper.detail.WallPaperDetailViewModel;

/**
 * One wallpaper full screen (viewModel.image, once fetched) with its save button.
 */
public abstract class FragmentWallPaperDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;
  /**
   * Found by id with no expression bound to it, so any click handler on it is set outside this
   * binding.
   */
  @NonNull
  public final View save;
  @Bindable
  protected WallPaperDetailFragment mPage;
  /**
   * Source of the image; the subclass reads its image LiveData on each rebind.
   */
  @Bindable
  protected WallPaperDetailViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass watches; the detail subclass passes 1.
   */
  protected FragmentWallPaperDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, View save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.save = save;
  }

  public abstract void setPage(@Nullable WallPaperDetailFragment page);

  @Nullable
  public WallPaperDetailFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable WallPaperDetailViewModel viewModel);

  @Nullable
  public WallPaperDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWallPaperDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentWallPaperDetailBinding>inflateInternal(inflater, R.layout.fragment_wall_paper_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWallPaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWallPaperDetailBinding bind(@NonNull View view) {
    return (FragmentWallPaperDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_wall_paper_detail);
  }
}
