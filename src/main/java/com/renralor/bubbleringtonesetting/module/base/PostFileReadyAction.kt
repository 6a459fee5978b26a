package com.renralor.bubbleringtonesetting.module.base

import android.os.Handler
import android.os.Looper
import android.view.View

import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean

import java.io.File

internal class PostFileReadyAction(private val view: View, private val item: RingDataBean) :
    (File) -> Unit {
    /**
     * Posts setting the downloaded file as the alarm for item (ViewDownloadRunnable kind 1) to the
     * main looper.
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
