/*
 * Downloads a video into the file LiveWallpaperService plays from. On success it opens the system
 * live-wallpaper change screen, preset to that service. The download runs on Dispatchers.IO inside
 * the fragment's lifecycleScope, so leaving the fragment cancels the work. Any failure is logged
 * and turned into a toast.
 */
package com.renralor.bubbleringtonesetting.module.base

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.welsalia.common.net.AhzyApi
import com.renralor.bubbleringtonesetting.module.video.VestVideoDetailItemFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import org.koin.java.KoinJavaComponent
import util.ToastHelper

/** Downloads the video at url for LiveWallpaperService, then opens the system's live-wallpaper chooser on it. */
class SetLiveWallpaperAction(
    private val fragment: VestVideoDetailItemFragment,
    private val url: String
) : () -> Unit {
    override fun invoke() {
        // The application context is used for the toasts and the file path, so neither holds the
        // fragment's activity across the download.
        val context = fragment.requireContext().applicationContext
        ToastHelper.show(context, "正在下载视频文件，请稍候")
        fragment.lifecycleScope.launch {
            val saved = withContext(Dispatchers.IO) {
                runCatching {
                    // Copies the response stream straight into videoFile, replacing its previous
                    // content. Both streams are closed by use, even when the copy throws.
                    KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value.download(url).byteStream().use { input ->
                        LiveWallpaperService.videoFile(context).outputStream().use { input.copyTo(it) }
                    }
                }.onFailure { Logger.logException(it) }.isSuccess
            }
            if (!saved) return@launch ToastHelper.show(context, "下载失败,请重试")
            fragment.startActivity(
                Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(context, LiveWallpaperService::class.java)
                )
            )
        }
    }
}
