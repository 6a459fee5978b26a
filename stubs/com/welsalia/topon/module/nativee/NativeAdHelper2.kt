// Stand-in for the TopOn native-ad helper (not served): no ad is loaded, so the ad container is
// left empty and hidden.
package com.welsalia.topon.module.nativee

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

@Suppress("UNUSED_PARAMETER")
class NativeAdHelper2(activity: FragmentActivity) {
    fun show(placementId: String, container: ViewGroup) {
        container.removeAllViews()
        container.visibility = View.GONE
    }
}
