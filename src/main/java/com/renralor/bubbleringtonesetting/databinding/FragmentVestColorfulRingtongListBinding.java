/*
 * Wraps a layout whose root view is a RecyclerView and exposes it as a final field. Callers
 * inflate the layout, optionally into a parent, or bind an existing view. The library picks the
 * concrete subclass that fills the field.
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
public abstract class FragmentVestColorfulRingtongListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes the root view itself as recyclerView, since the layout holds no other
   * view.
   */
  protected FragmentVestColorfulRingtongListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentVestColorfulRingtongListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates by layout id with the default component; when attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentVestColorfulRingtongListBinding>inflateInternal(inflater, R.layout.fragment_vest_colorful_ringtong_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVestColorfulRingtongListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the list gets no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  public static FragmentVestColorfulRingtongListBinding bind(@NonNull View view) {
    // The view must come from this layout, or the cast to this type fails.
    return (FragmentVestColorfulRingtongListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_vest_colorful_ringtong_list);
  }
}
