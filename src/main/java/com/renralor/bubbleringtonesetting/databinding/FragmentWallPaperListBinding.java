/*
 * Wraps the fragment_wall_paper_list layout, a page made only of a RecyclerView, and exposes that
 * list. Every factory goes through ViewDataBinding with the default DataBindingComponent, which
 * selects the concrete subclass from the layout id.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renralor.bubbleringtonesetting.R;

/**
 * A list page: the root is the list.
 */
public abstract class FragmentWallPaperListBinding extends ViewDataBinding {
  /**
   * The layout root itself; the binding sets no adapter, so the owning page must.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentWallPaperListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the view.
   */
  @NonNull
  public static FragmentWallPaperListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentWallPaperListBinding>inflateInternal(inflater, R.layout.fragment_wall_paper_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWallPaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast relies on the view's layout id mapping to this type.
   */
  public static FragmentWallPaperListBinding bind(@NonNull View view) {
    return (FragmentWallPaperListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_wall_paper_list);
  }
}
