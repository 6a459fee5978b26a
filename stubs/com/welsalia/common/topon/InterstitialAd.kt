// Stand-in for the ad SDK's interstitial call (com.welsalia.common.topon; not served): no ad is
// shown. When the switch is on the request is counted on InterstitialAdHelper; either way the ad
// counts as closed so the caller's flow goes on.
package com.welsalia.common.topon

import androidx.fragment.app.FragmentActivity
import com.welsalia.common.util.AdConfigHelper
import com.welsalia.topon.module.interstitial.InterstitialAdHelper

@Suppress("UNUSED_PARAMETER")
fun showInterstitialAd(
    activity: FragmentActivity,
    placementId: String,
    switchKey: String,
    onShow: (Number) -> Unit,
    onClose: () -> Unit,
    onFail: () -> Unit
) {
    if (AdConfigHelper.isEnabled(switchKey)) InterstitialAdHelper.show(activity, placementId)
    onClose()
}
