// Stand-in for the TopOn reward-ad listener base (obfuscated name kept, the app extends it): every
// callback does nothing until overridden.
package com.welsalia.topon.module.reward

import android.os.Bundle

open class c {
    open fun onRewardArrived(verified: Boolean, code: Int, extras: Bundle?) {}

    open fun onAdClose() {}

    open fun onAdFailed(message: String?) {}
}
