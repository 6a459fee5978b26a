// Stand-in for the TopOn splash-ad helper (not served): no ad is shown; onNoAd is posted on the
// main looper so the launch flow goes on.
package com.welsalia.topon.module.splash

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

object SplashAdHelper {
    @Suppress("UNUSED_PARAMETER")
    fun show(
        activity: FragmentActivity,
        placementId: String,
        container: ViewGroup?,
        onClose: () -> Unit,
        onNoAd: () -> Unit
    ) {
        Handler(Looper.getMainLooper()).post(onNoAd)
    }
}
