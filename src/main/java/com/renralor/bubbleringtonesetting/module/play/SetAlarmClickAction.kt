/*
 * Written as a () -> Unit so it can be stored and run as a plain action. It reads playingRing when
 * invoked, not when built, so it acts on the ring that is current at the tap.
 */
package com.renralor.bubbleringtonesetting.module.play

import android.os.Handler
import android.os.Looper
import android.view.View
import com.renralor.bubbleringtonesetting.module.base.ViewDownloadRunnable
import logging.Logger

/**
 * This downloads the ring currently in playingRing and sets the resulting file as the alarm.
 */
class SetAlarmClickAction(private val view: View, private val fragment: VestPlayFragment) :
    () -> Unit {
    override fun invoke() {
        // This only catches exceptions thrown while starting the download. The callback and the
        // posted runnable run outside it.
        try {
            fragment.downloadRingtone(
                view.context,
                fragment.viewModel.playingRing.value
            ) { file ->
                // The file callback hands view work to the main looper through
                // ViewDownloadRunnable.
                Handler(Looper.getMainLooper()).post(ViewDownloadRunnable(view, file, fragment, 1))
            }
        } catch (e: Exception) {
            Logger.log("error.msg==>>" + e.message)
        }
    }
}
