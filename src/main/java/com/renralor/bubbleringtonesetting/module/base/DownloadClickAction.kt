/*
 * Turns a ringtone row click into a no-argument action that requests storage permission, handing
 * over a PostDownloadCompleteAction for the downloaded file.
 */
package com.renralor.bubbleringtonesetting.module.base

import android.view.View

import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean

import logging.Logger

internal class DownloadClickAction(
    private val view: View,
    private val item: RingDataBean,
    private val clickHandler: RingtoneListAdapter.RingtoneClickHandler,
) : () -> Unit {
    override fun invoke() {
        try {
            RingtoneListAdapter.RingtoneClickHandler.requestStoragePermission(
                clickHandler,
                view.context,
                item,
                PostDownloadCompleteAction(view, item)
            )
        } catch (e: Exception) {
            // Any exception is only logged, and the user sees no feedback.
            Logger.log("error.msg==>>" + e.message)
        }
    }
}
