/*
 * Each Engine owns one MediaPlayer, which draws the video file onto the wallpaper surface. The
 * player is created when the surface appears and paused or resumed as visibility changes. It is
 * released and cleared when the surface goes away. The file is read from the path videoFile gives,
 * so whatever sets the wallpaper must have written it there first.
 */
package com.renralor.bubbleringtonesetting.module.base

import android.content.Context
import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import java.io.File

/** The app's live wallpaper: plays [videoFile] muted and looping while visible. */
class LiveWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = object : Engine() {
        private var player: MediaPlayer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            // Any failure while setting up, such as a missing file or a bad data source, leaves
            // player null, so the other callbacks do nothing.
            player = runCatching {
                MediaPlayer().apply {
                    setSurface(holder.surface)
                    setDataSource(videoFile(this@LiveWallpaperService).absolutePath)
                    isLooping = true
                    setVolume(0f, 0f)
                    // Playback starts only once the asynchronous prepare completes; calling start
                    // before that is not allowed by MediaPlayer.
                    setOnPreparedListener { it.start() }
                    prepareAsync()
                }
            }.getOrNull()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            // runCatching absorbs the IllegalStateException that start or pause can throw while
            // the player is still preparing.
            player?.let { runCatching { if (visible) it.start() else it.pause() } }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            player?.release()
            // Clearing the field after release stops a later visibility change from touching the
            // released player.
            player = null
            super.onSurfaceDestroyed(holder)
        }
    }

    companion object {
        /**
         * The path is fixed inside the app's private files directory, so every writer and this
         * service agree on it without passing it along.
         */
        fun videoFile(context: Context): File = File(context.filesDir, "live_wallpaper.mp4")
    }
}
