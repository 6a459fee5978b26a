/*
 * Network failures, non-success codes and bytes that do not decode are only logged. No value is
 * posted then, so observers see no change.
 */
package com.renralor.bubbleringtonesetting.module.wallpaper.detail

import android.graphics.BitmapFactory
import logging.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Receives the picture of the detail page on OkHttp's thread and hands the decoded bitmap to the
 * view model, whose LiveData shows it on the main thread.
 */
class ImageRequestCallback(private val fragment: WallPaperDetailFragment) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Logger.logException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response on every path, including when bytes() throws.
        response.use {
            val bytes = if (it.isSuccessful) it.body?.bytes() else null
            val bitmap = bytes?.let { b -> BitmapFactory.decodeByteArray(b, 0, b.size) }
            // postValue is needed because this runs on OkHttp's thread, not the main one.
            if (bitmap != null) fragment.viewModel.image.postValue(bitmap)
            else Logger.e("wallpaper image not loaded: HTTP ${it.code}")
        }
    }
}
