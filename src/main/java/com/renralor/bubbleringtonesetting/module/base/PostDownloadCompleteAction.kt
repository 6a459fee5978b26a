package com.renralor.bubbleringtonesetting.module.base

import android.os.Handler
import android.os.Looper
import android.view.View

import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean

import java.io.File

import androidx.media3.exoplayer.audio.g_2

internal class PostDownloadCompleteAction(private val view: View, private val item: RingDataBean) :
    Function1<File, Unit> {
    /**
     * The downloaded file is ignored; only view and item are posted to the main looper.
     */
    override fun invoke(it: File) {
        Handler(Looper.getMainLooper()).post(
            g_2(
                3,
                view,
                item
            )
        )
    }
}
