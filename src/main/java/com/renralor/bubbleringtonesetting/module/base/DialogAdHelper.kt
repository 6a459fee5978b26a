/*
 * Decides how an action is run, based on two switch keys read through AdConfigHelper and the
 * ad-free state from AdFreeUtil. runWithDialogAndAd wraps the ad step in afterPrompt. That lambda
 * is either handed to a WatchVideoAdDialog as onWatch or called right away. activityOf finds the
 * FragmentActivity that both the dialog and the reward ad need.
 */
package com.renralor.bubbleringtonesetting.module.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.welsalia.common.util.AdConfigHelper
import com.welsalia.modulecommon.util.AdFreeUtil
import com.welsalia.topon.module.reward.RewardAdHelper

/**
 * The gate in front of an action: with switch dialogKey on, the watch-video prompt asks first
 * (closing it runs nothing); with switch adKey on and the user not ad-free, the action runs after
 * the reward ad, once owner (a Fragment or FragmentActivity) is resumed; otherwise at once.
 */
object DialogAdHelper {

    fun runWithDialogAndAd(owner: LifecycleOwner, dialogKey: String, adKey: String, action: () -> Unit) {
        // The adKey switch and the ad-free state are read when afterPrompt runs, which can be
        // after the dialog is shown, not when runWithDialogAndAd is called.
        val afterPrompt = {
            if (AdConfigHelper.isEnabled(adKey) && !AdFreeUtil.isAdFree()) {
                RewardAdHelper.show(activityOf(owner), "YOUR_REWARD_AD_ID", OnRewardResumeListener(owner, action))
            } else {
                action()
            }
        }
        if (AdConfigHelper.isEnabled(dialogKey)) {
            // The prompt uses the tag "watch_video_ad" on the activity's support fragment manager.
            WatchVideoAdDialog().apply { onWatch = afterPrompt }.show(activityOf(owner).supportFragmentManager, "watch_video_ad")
        } else {
            afterPrompt()
        }
    }

    /**
     * For a Fragment, requireActivity throws if it is not attached. Any other owner must be a
     * FragmentActivity, or the cast throws ClassCastException.
     */
    private fun activityOf(owner: LifecycleOwner): FragmentActivity =
        if (owner is Fragment) owner.requireActivity() else owner as FragmentActivity
}
