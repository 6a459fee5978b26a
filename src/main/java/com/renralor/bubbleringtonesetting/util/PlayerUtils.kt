/*
 * Helpers for media3 ExoPlayer. A Context builds a player and adds an optional listener. The
 * Fragment version builds through the Context version and ties release to a lifecycle.
 * setAudioSource swaps the player's single media item, or stops and empties the player.
 */
package com.renralor.bubbleringtonesetting.util

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/** A new ExoPlayer with the listener added (when not null). The caller releases it. */
fun Context.createPlayer(listener: Player.Listener?): ExoPlayer =
    ExoPlayer.Builder(this).build().also { player ->
        if (listener != null) player.addListener(listener)
    }

/** A new ExoPlayer, released when the fragment's view (or the fragment, before it has one) is destroyed. */
fun Fragment.createPlayer(listener: Player.Listener?): ExoPlayer {
    val player = requireContext().createPlayer(listener)
    // Before onCreateView the view is null and viewLifecycleOwner would throw, so the fragment's
    // own lifecycle owns the player instead.
    val owner: LifecycleOwner = if (view != null) viewLifecycleOwner else this
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) player.release()
    })
    return player
}

/** Plays url next: replaces the current item and prepares it. A null or blank url clears it. */
fun ExoPlayer.setAudioSource(url: String?) {
    if (url.isNullOrBlank()) {
        stop()
        clearMediaItems()
        return
    }
    setMediaItem(MediaItem.fromUri(url))
    prepare()
}
