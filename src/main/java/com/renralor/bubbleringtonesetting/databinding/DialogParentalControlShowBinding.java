/*
 * Gives typed access to the dialog_parental_control_show layout, exposing its CheckedTextView and
 * close view as final fields. inflate builds the dialog's view tree and binding together through
 * the default component, and bind attaches to a tree inflated elsewhere. The concrete subclass
 * supplies both views from its mapped slot array.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralor.bubbleringtonesetting.R;

/**
 * The daily parental-control prompt.
 */
public abstract class DialogParentalControlShowBinding extends ViewDataBinding {
  /**
   * A CheckedTextView keeps its own checked state; this binding only exposes the view.
   */
  @NonNull
  public final CheckedTextView checkedTextView;
  @NonNull
  public final View close;

  /**
   * Receives the two views already looked up by the subclass's id-to-slot mapping.
   */
  protected DialogParentalControlShowBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckedTextView checkedTextView, View close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedTextView = checkedTextView;
    this.close = close;
  }

  @NonNull
  public static DialogParentalControlShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogParentalControlShowBinding>inflateInternal(inflater, R.layout.dialog_parental_control_show, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogParentalControlShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the root has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static DialogParentalControlShowBinding bind(@NonNull View view) {
    return (DialogParentalControlShowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_parental_control_show);
  }
}
