/*
 * Gives typed access to the activity_vest_video_sample_ringtone layout. A media3 PlayerView and
 * the back and set-ringtone views become final fields. The static inflate methods build the tree
 * and its binding through the default component, and bind attaches to a tree already inflated. The
 * concrete subclass supplies the three views from its mapped slot array.
 */
package com.renralor.bubbleringtonesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.renralor.bubbleringtonesetting.R;

/**
 * Video-ringtone preview: the player plus back and "set" buttons.
 */
public abstract class ActivityVestVideoSampleRingtoneBinding extends ViewDataBinding {
  @NonNull
  public final View icReturn;
  /**
   * The media3 player surface; this binding only holds the reference, and no player is attached to
   * it here.
   */
  @NonNull
  public final PlayerView playerView;
  @NonNull
  public final View setVideoRingtone;

  /**
   * Takes the views in the order back, player, set button, which differs from their slot order in
   * the subclass.
   */
  protected ActivityVestVideoSampleRingtoneBinding(Object _bindingComponent, View _root, int _localFieldCount, View icReturn, PlayerView playerView, View setVideoRingtone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icReturn = icReturn;
    this.playerView = playerView;
    this.setVideoRingtone = setVideoRingtone;
  }

  @NonNull
  public static ActivityVestVideoSampleRingtoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityVestVideoSampleRingtoneBinding>inflateInternal(inflater, R.layout.activity_vest_video_sample_ringtone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVestVideoSampleRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, not attached: the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityVestVideoSampleRingtoneBinding bind(@NonNull View view) {
    return (ActivityVestVideoSampleRingtoneBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_vest_video_sample_ringtone);
  }
}
