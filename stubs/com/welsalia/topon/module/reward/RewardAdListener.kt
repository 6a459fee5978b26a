// Stand-in for the TopOn reward-ad listener base (the app extends it): every
// callback does nothing until overridden.
package com.welsalia.topon.module.reward

import android.os.Bundle

open class RewardAdListener {
    open fun onRewardArrived(verified: Boolean, code: Int, extras: Bundle?) {}

    open fun onAdClose() {}

    open fun onAdFailed(message: String?) {}
}
