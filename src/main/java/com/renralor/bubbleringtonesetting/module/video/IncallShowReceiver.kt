/*
 * Reacts only to phone-state broadcasts and switches on their state extra. The video path is read
 * from preferences under KEY_VIDEO, and FloatingWindowHelper keeps the window and the flag saying
 * the user closed it. IDLE removes the window and clears that flag, so the next call can show the
 * video again. Any other state, such as off-hook, only removes the window.
 */
package com.renralor.bubbleringtonesetting.module.video

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import floatwindow.FloatingWindowHelper
import util.PreferenceUtils
import java.io.File

/**
 * The system's phone-state broadcast: while a call rings, the stored call-show video plays in
 * FloatingWindowHelper's window; when the call is answered or ends, the window goes away.
 */
class IncallShowReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != TelephonyManager.ACTION_PHONE_STATE_CHANGED) return
        when (intent.getStringExtra(TelephonyManager.EXTRA_STATE)) {
            TelephonyManager.EXTRA_STATE_RINGING -> {
                // With no stored path there is no call show set, so the broadcast is ignored.
                val path = PreferenceUtils.getString(context, KEY_VIDEO, null) ?: return
                // Shown once per call, and not again after the user closed it during this call.
                if (FloatingWindowHelper.floatView == null && !FloatingWindowHelper.isClosed(context) && File(path).exists()) {
                    FloatingWindowHelper.show(context, path)
                }
            }
            TelephonyManager.EXTRA_STATE_IDLE -> {
                FloatingWindowHelper.dismiss(context)
                FloatingWindowHelper.setClosed(context, false)
            }
            else -> FloatingWindowHelper.dismiss(context)
        }
    }

    companion object {
        /**
         * SetIncallShowAction writes this key as the absolute path of the downloaded video.
         */
        const val KEY_VIDEO = "incall_show_video"
    }
}
