package com.renralor.bubbleringtonesetting.module.play

import android.os.Handler
import android.os.Looper
import java.io.File

/**
 * Being a (File) -> Unit, it can be passed directly as an onSuccess callback.
 */
class DownloadCompleteListener(private val fragment: VestPlayFragment) : (File) -> Unit {
    override fun invoke(downloadedFile: File) {
        // Hands the follow-up work for the fragment to the main thread
        Handler(Looper.getMainLooper()).post {
        }
    }
}
