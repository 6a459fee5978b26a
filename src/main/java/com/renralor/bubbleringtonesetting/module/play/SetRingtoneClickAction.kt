/*
 * A no-argument action that downloads the fragment's current playingRing through downloadRingtone,
 * then posts setAsRingtone with the resulting file to the main looper. The catch covers only
 * exceptions thrown synchronously, such as a failing context cast, not those raised inside the
 * launched coroutine or the posted block.
 */
package com.renralor.bubbleringtonesetting.module.play

import android.os.Handler
import android.os.Looper
import android.view.View
import logging.Logger
import com.renralor.bubbleringtonesetting.module.base.RingtoneFileSaver

class SetRingtoneClickAction(private val view: View, private val fragment: VestPlayFragment) :
    () -> Unit {
    override fun invoke() {
        try {
            fragment.downloadRingtone(
                view.context,
                fragment.viewModel.playingRing.value
            ) { file ->
                Handler(Looper.getMainLooper()).post {
                    RingtoneFileSaver.setAsRingtone(
                        view.context,
                        file
                    )
                }
            }
        } catch (e: Exception) {
            Logger.log("error.msg==>>" + e.message)
        }
    }
}
