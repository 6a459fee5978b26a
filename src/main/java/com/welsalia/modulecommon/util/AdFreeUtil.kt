/*
 * Decides whether ads are hidden from PayManager's local state, finding a Context without the
 * caller passing one.
 */
package com.welsalia.modulecommon.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.welsalia.common.PayManager
import org.koin.core.context.GlobalContext

/** VIP users (paid, or an account marked VIP) see no ads. */
object AdFreeUtil {
    @JvmStatic
    fun isAdFree(): Boolean {
        // With no Application context available it returns false, so ads stay eligible.
        val context = appContext() ?: return false
        return PayManager.hasPaid(context) || PayManager.getUser(context)?.vip == true
    }

    @SuppressLint("PrivateApi")
    private fun appContext(): Context? =
        runCatching { Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application? }
            .getOrNull() ?: GlobalContext.getOrNull()?.getOrNull<Context>()
}
