/*
 * Holds typed references to the views of the dialog_teen_pwd layout and a nullable Boolean bound
 * variable, and gives static entry points that either inflate that layout or attach to a view
 * already built from it. Each inflate or bind overload without a component argument fills in
 * DataBindingUtil's default component and passes the call to one of two deprecated overloads,
 * which call into ViewDataBinding with R.layout.dialog_teen_pwd. The concrete subclass supplies
 * setViewModel; this class only stores the view references and returns mViewModel.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.renralor.bubbleringtonesetting.R;

public abstract class DialogTeenPwdBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final EditText etConfirmPwd;

  @NonNull
  public final EditText etInputPwd;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backing value for the layout's viewModel variable; it starts null and getViewModel returns it
   * as stored, so callers must handle null rather than assume false.
   */
  @Bindable
  protected Boolean mViewModel;

  /**
   * Receives views already located by the caller and looks none up itself, so each argument must
   * be the matching view from dialog_teen_pwd; the two EditText and two TextView parameters are
   * easy to swap without a compile error.
   */
  public DialogTeenPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnCancel, QMUIRoundButton btnConfirm, EditText etConfirmPwd,
      EditText etInputPwd, TextView tvTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etConfirmPwd = etConfirmPwd;
    this.etInputPwd = etInputPwd;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable Boolean viewModel);

  @Nullable
  public Boolean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogTeenPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTeenPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTeenPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogTeenPwdBinding>inflateInternal(inflater, R.layout.dialog_teen_pwd, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DialogTeenPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTeenPwdBinding>inflateInternal(inflater, R.layout.dialog_teen_pwd, null, false, component);
  }

  public static DialogTeenPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTeenPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTeenPwdBinding)bind(component, view, R.layout.dialog_teen_pwd);
  }
}
