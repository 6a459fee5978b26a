/*
 * Downloads a ring's audio from the URL in a RingDataBean into the app's download directory, then
 * hands the saved file to a callback. The work runs on the IO dispatcher and the callback on the
 * main thread. The API client and the directory come from Koin. Any exception is logged and shown
 * as a toast on the main thread instead of being rethrown.
 */
package com.renralor.bubbleringtonesetting.module.play

import android.content.Context
import android.webkit.MimeTypeMap
import com.welsalia.common.net.AhzyApi
import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean
import di.AppQualifiers
import logging.Logger
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import org.koin.java.KoinJavaComponent
import util.ToastHelper

object RingDownloader {

    suspend fun download(
        item: RingDataBean?,
        onSuccess: ((File) -> Unit)?,
        context: Context
    ) {
        withContext(Dispatchers.IO) {
            try {
                val responseBody = KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value
                    .download(item?.audiourl.toString())

                val inputStream = responseBody.byteStream().let {
                    // Reuses the body stream if it is already buffered, otherwise wraps it in a
                    // buffer.
                    it as? BufferedInputStream ?: BufferedInputStream(it, DEFAULT_BUFFER_SIZE)
                }

                inputStream.use { input ->
                    val directory = GlobalContext.get().get<File>(AppQualifiers.downloadDir)
                    val extension =
                        MimeTypeMap.getFileExtensionFromUrl(item?.audiourl)
                    // Title "Rain" with a URL ending in ".mp3" gives "Rain.mp3"; a null item or
                    // title puts "null" into the name.
                    val fileName = "${item?.title}.$extension"
                    val destinationFile = File(directory, fileName)
                    val baseDir = directory.canonicalFile
                    // Rejects names that resolve outside the directory, such as titles containing
                    // "../". The trailing separator also stops a sibling like "downloads2" from
                    // matching "downloads".
                    if (!destinationFile.canonicalPath.startsWith(baseDir.path + File.separator)) {
                        throw IOException("Invalid file name: $fileName")
                    }

                    if (!directory.exists()) {
                        directory.mkdirs()
                    }

                    if (!destinationFile.exists()) {
                        destinationFile.createNewFile()
                    }

                    // Opening the stream truncates any existing file, so a repeat download
                    // overwrites it.
                    FileOutputStream(destinationFile).use { outputStream ->
                        input.copyTo(outputStream)
                        // The callback runs while the output stream is still open, after the copy
                        // finishes.
                        withContext(Dispatchers.Main) {
                            onSuccess?.invoke(destinationFile)
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.error(e)
                withContext(Dispatchers.Main) {
                    ToastHelper.show(context, "下载失败,请重试")
                }

            }
        }
    }
}
