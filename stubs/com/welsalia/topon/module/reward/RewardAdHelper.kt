// Stand-in for the TopOn reward-ad helper (not served): no ad is shown; the reward is granted and
// the ad counts as closed, both posted on the main looper, so the action behind the ad runs.
// showCount counts the requests.
package com.welsalia.topon.module.reward

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity

object RewardAdHelper {
    var showCount = 0

    @Suppress("UNUSED_PARAMETER")
    fun show(activity: FragmentActivity, placementId: String, listener: RewardAdListener) {
        showCount++
        Handler(Looper.getMainLooper()).post {
            listener.onRewardArrived(true, 0, null)
            listener.onAdClose()
        }
    }
}
