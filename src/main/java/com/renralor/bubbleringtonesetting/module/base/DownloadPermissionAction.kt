/*
 * Runs as a no-argument action that asks for storage permission for one ring, passing a
 * download-complete callback built from the same view and ring. Any exception raised while
 * starting that request is only logged.
 */
package com.renralor.bubbleringtonesetting.module.base

import android.view.View
import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean
import logging.Logger

class DownloadPermissionAction(
    private val view: View,
    private val item: RingDataBean,
    private val handler: RingtoneListAdapter.RingtoneClickHandler
) :
    () -> Unit {
    override fun invoke() {
        try {
            RingtoneListAdapter.RingtoneClickHandler.requestStoragePermission(handler, view.context, item, downloadCompleteCallback(view, item))
        }catch (e:Exception){
            Logger.error("error.msg==>>${e.message}")
        }

    }
}
