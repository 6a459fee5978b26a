// Stand-in for the TopOn interstitial-ad helper (not served): no ad is shown; showCount counts
// the requests so a test can tell whether the app asked for one.
package com.welsalia.topon.module.interstitial

import android.app.Activity

object InterstitialAdHelper {
    var showCount = 0

    @Suppress("UNUSED_PARAMETER")
    fun show(activity: Activity, placementId: String) {
        showCount++
    }
}
