package com.renralor.bubbleringtonesetting.module.base

import android.os.Handler
import android.os.Looper
import android.view.View

import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean

import java.io.File

internal class PostFileReadyAction(private val view: View, private val item: RingDataBean) :
    Function1<File, Unit> {
    /**
     * Unlike PostDownloadCompleteAction, this passes the downloaded file on, posted to the main
     * looper.
     */
    override fun invoke(downloadedFile: File) {
        Handler(Looper.getMainLooper()).post(
            ViewDownloadRunnable(
                view,
                downloadedFile,
                item,
                1
            )
        )
    }
}
