// Stand-in for the TopOn ad preloader (not served): nothing is fetched, and each preload reports
// on the main looper that no ad was loaded.
package com.welsalia.topon

import android.content.Context
import android.os.Handler
import android.os.Looper

object TopOnAdLoader {
    @Suppress("UNUSED_PARAMETER")
    fun preload(
        context: Context,
        placementIds: Array<String>,
        type: TopOnGlobalCallBack.AdType,
        onFinish: (loaded: Boolean) -> Unit
    ) {
        Handler(Looper.getMainLooper()).post { onFinish(false) }
    }
}
