/*
 * Downloads a ring's audio into the Koin-provided download directory, naming the file after the
 * ring's title plus the URL's extension, then hands the file to onSuccess on the main thread. Any
 * failure is logged and reported with a toast on the main thread instead.
 */
package com.renralor.bubbleringtonesetting.module.base

import android.content.Context
import android.webkit.MimeTypeMap

import com.welsalia.common.net.AhzyApi
import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean

import di.AppQualifiers
import logging.Logger
import util.ToastHelper

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.context.GlobalContext
import org.koin.java.KoinJavaComponent

suspend fun downloadRingTask(item: RingDataBean, onSuccess: ((File)->Unit)?, context: Context) {
    try {
        val body = KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value.download(item.audiourl)
        body.byteStream().buffered().use { inputStream ->
            // Download directory is provided by Koin
            val downloadDir = GlobalContext.get().get<File>(AppQualifiers.downloadDir)
            val ext = MimeTypeMap.getFileExtensionFromUrl(item.audiourl)
            val localFile = File(downloadDir, "${item.title}.$ext")
            // Rejects titles that resolve outside the download directory. For example, a title of
            // "../x" gives a canonical path that is not under the directory, so the exception goes
            // to the catch below.
            if (!localFile.canonicalPath.startsWith(downloadDir.canonicalPath + File.separator)) {
                throw IllegalArgumentException("Invalid ring file name: ${item.title}")
            }
            if (!downloadDir.exists()) {
                downloadDir.mkdirs()
            }
            if (!localFile.exists()) {
                localFile.createNewFile()
            }
            // An existing file with the same name is overwritten from the start.
            FileOutputStream(localFile).use { output ->
                inputStream.copyTo(output)
                withContext(Dispatchers.Main) {
                    onSuccess?.invoke(localFile)
                }
            }
        }
    }catch (ex: Exception){
        Logger.logException(ex)
        withContext(Dispatchers.Main) {
            ToastHelper.showToast(context, "下载失败,请重试")
        }
    }
}
