/*
 * Holds final references to the views of fragment_call_up_2: answer and end-call images, message
 * and title text views, and a VideoView. Static inflate overloads without a component use
 * DataBindingUtil's default component and route to the deprecated overloads that pass
 * R.layout.fragment_call_up_2 to ViewDataBinding; bind attaches to a view already built from that
 * layout. No bound variables are declared, so the class carries view references only.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralor.bubbleringtonesetting.R;

public abstract class FragmentCallUp2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView callUp2Answer;

  @NonNull
  public final ImageView callUp2EndCall;

  @NonNull
  public final TextView callUp2MsgText;

  @NonNull
  public final TextView callUp2Title;

  @NonNull
  public final VideoView callUpVideoDetail2;

  /**
   * The views arrive already resolved from the layout; this constructor only stores them and
   * forwards the component, root and observed-field count to ViewDataBinding.
   */
  public FragmentCallUp2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView callUp2Answer, ImageView callUp2EndCall, TextView callUp2MsgText,
      TextView callUp2Title, VideoView callUpVideoDetail2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callUp2Answer = callUp2Answer;
    this.callUp2EndCall = callUp2EndCall;
    this.callUp2MsgText = callUp2MsgText;
    this.callUp2Title = callUp2Title;
    this.callUpVideoDetail2 = callUpVideoDetail2;
  }

  @NonNull
  public static FragmentCallUp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCallUp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params from that parent
    // without adding it, leaving the caller to attach the returned root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallUp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallUp2Binding>inflateInternal(inflater, R.layout.fragment_call_up_2, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCallUp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCallUp2Binding>inflateInternal(inflater, R.layout.fragment_call_up_2, null, false, component);
  }

  public static FragmentCallUp2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallUp2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_call_up_2.
    return (FragmentCallUp2Binding)bind(component, view, R.layout.fragment_call_up_2);
  }
}
