package com.renralor.bubbleringtonesetting.module.play

import android.os.Handler
import android.os.Looper
import com.renralor.bubbleringtonesetting.module.base.ViewDownloadRunnable
import java.io.File

/**
 * Being a (File) -> Unit, it can be passed directly as an onSuccess callback.
 */
class DownloadCompleteListener(private val fragment: VestPlayFragment) : (File) -> Unit {
    override fun invoke(downloadedFile: File) {
        // Tells the user on the main thread that the playing ring is downloaded
        Handler(Looper.getMainLooper()).post(ViewDownloadRunnable(fragment.requireView(), downloadedFile, fragment, 3))
    }
}
