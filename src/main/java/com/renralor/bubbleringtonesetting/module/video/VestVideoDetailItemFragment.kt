/*
 * A pager page that builds its own looping ExoPlayer when its view is created. It then loads the
 * VideoBean for its position and category in a coroutine bound to the view lifecycle, and wires
 * the three action buttons once the bean arrives. Playback follows the page's resume and pause. A
 * load that finishes after resume starts playback itself.
 */
package com.renralor.bubbleringtonesetting.module.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.renralor.bubbleringtonesetting.data.bean.video.VideoBean
import com.renralor.bubbleringtonesetting.data.source.RingDataSource
import com.renralor.bubbleringtonesetting.data.source.VideoRepository
import com.renralor.bubbleringtonesetting.databinding.ItemVestVideoPlayBinding
import logging.Logger
import com.renralor.bubbleringtonesetting.module.main.ActionClickListener
import util.ToastHelper
import com.renralor.bubbleringtonesetting.util.createPlayer
import com.renralor.bubbleringtonesetting.util.setAudioSource
import com.welsalia.base.util.IntentStarter
import com.welsalia.modulecommon.base.FragmentAttachActivity
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * One page of the video pager: plays the video at the "position" argument (within "typeId") in a
 * looping PlayerView while the page is resumed, and offers live wallpaper, call show and video
 * ringtone for it.
 */
class VestVideoDetailItemFragment : Fragment() {
    private lateinit var binding: ItemVestVideoPlayBinding
    private var player: ExoPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ItemVestVideoPlayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val position = requireArguments().getInt("position")
        // An empty typeId is passed on as null.
        val typeId = requireArguments().getString("typeId")?.takeIf { it.isNotEmpty() }
        // REPEAT_MODE_ONE replays the single item endlessly.
        player = createPlayer(null).apply { repeatMode = Player.REPEAT_MODE_ONE }
        binding.playerView.player = player
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val video = VideoRepository(GlobalContext.get().get<RingDataSource>()).getVideoAt(position, typeId)
                // A null result leaves the player without a source and the buttons without
                // listeners.
                if (video != null) bind(video)
            } catch (e: Exception) {
                Logger.logException(e)
                ToastHelper.show(this@VestVideoDetailItemFragment, "视频加载失败")
            }
        }
    }

    private fun bind(video: VideoBean) {
        player?.setAudioSource(video.url)
        // A missing url is passed on as an empty string.
        binding.settingWallpaper.setOnClickListener(ActionClickListener(this, video.url ?: "", 1))
        binding.settingCallIn.setOnClickListener(VideoItemClickListener(this, video))
        binding.settingRingtone.setOnClickListener {
            val starter = IntentStarter(this)
            // This is the key the sample pages read their VideoBean from.
            starter.put("item", video)
            starter.startFragment(VestVideoSampleRingtoneActivity::class.java.name, FragmentAttachActivity::class.java, null)
        }
        // bind runs after an asynchronous load, so onResume may already have called play() on a
        // player with no source. This starts it once the source is set, but only while the page is
        // resumed.
        if (isResumed) player?.play()
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroyView() {
        // Detached so the PlayerView holds no player once its view is gone.
        binding.playerView.player = null
        player = null
        super.onDestroyView()
    }
}
