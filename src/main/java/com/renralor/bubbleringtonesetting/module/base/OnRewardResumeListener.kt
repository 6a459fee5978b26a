/*
 * Runs a supplied action when a rewarded ad reports its reward, whatever the verification result.
 */
package com.renralor.bubbleringtonesetting.module.base

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welsalia.topon.module.reward.RewardAdListener

class OnRewardResumeListener(
    val lifecycleOwner: LifecycleOwner,
    val action: () -> Unit
) : RewardAdListener() {
    override fun onRewardArrived(verified: Boolean, code: Int, extras: Bundle?) {
        // Waits until resumed; the coroutine is cancelled if the owner is destroyed.
        lifecycleOwner.lifecycleScope.launchWhenResumed {
            action.invoke()
        }
    }
}
