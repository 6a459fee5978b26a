/*
 * Gives typed access to the activity_vest_video_sample_call_in layout. Its fields are the nested
 * FragmentCallUp2Binding for the included screen and the back and set-show views. inflate creates
 * the tree and binding together through the default component, and bind attaches to an existing
 * tree. The concrete subclass supplies the field values from its mapped view array.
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
 * Call-show preview: the included incoming-call screen plus back and "set" buttons.
 */
public abstract class ActivityVestVideoSampleCallInBinding extends ViewDataBinding {
  /**
   * The included layout's own binding: its views are reached through this object, not as fields of
   * this class.
   */
  @NonNull
  public final FragmentCallUp2Binding callUp;
  @NonNull
  public final View icReturn;
  @NonNull
  public final View setIncallShow;

  /**
   * Stores the three references from the subclass's mapping; the nested binding arrives already
   * built.
   */
  protected ActivityVestVideoSampleCallInBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentCallUp2Binding callUp, View icReturn, View setIncallShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callUp = callUp;
    this.icReturn = icReturn;
    this.setIncallShow = setIncallShow;
  }

  @NonNull
  public static ActivityVestVideoSampleCallInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityVestVideoSampleCallInBinding>inflateInternal(inflater, R.layout.activity_vest_video_sample_call_in, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVestVideoSampleCallInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no parent layout parameters until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  public static ActivityVestVideoSampleCallInBinding bind(@NonNull View view) {
    return (ActivityVestVideoSampleCallInBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_vest_video_sample_call_in);
  }
}
