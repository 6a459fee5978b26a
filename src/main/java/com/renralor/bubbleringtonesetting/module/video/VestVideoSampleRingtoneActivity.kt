/*
 * Plays the view model's video on a looping ExoPlayer as soon as the view is created, and pauses
 * it when the page pauses. The url comes from VestVideoSampleRingtoneViewModel, built on the
 * fragment arguments. The set button is handed to MultiClickListener.
 */
package com.renralor.bubbleringtonesetting.module.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import com.renralor.bubbleringtonesetting.databinding.ActivityVestVideoSampleRingtoneBinding
import com.renralor.bubbleringtonesetting.module.base.MultiClickListener
import com.renralor.bubbleringtonesetting.util.createPlayer
import com.renralor.bubbleringtonesetting.util.setAudioSource
import org.koin.androidx.viewmodel.ext.android.stateViewModel

/**
 * Video ringtone (视频彩铃) page, opened inside FragmentAttachActivity with the VideoBean under
 * "item": previews the video, and its button opens the partner page for it.
 */
class VestVideoSampleRingtoneActivity : Fragment() {
    /**
     * Its url, taken from the arguments given as SavedStateHandle, is the video shown here.
     */
    val viewModel: VestVideoSampleRingtoneViewModel by stateViewModel(state = { requireArguments() })

    private lateinit var binding: ActivityVestVideoSampleRingtoneBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityVestVideoSampleRingtoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.icReturn.setOnClickListener { requireActivity().finish() }
        val player = createPlayer(null).apply { repeatMode = Player.REPEAT_MODE_ONE }
        binding.playerView.player = player
        player.setAudioSource(viewModel.url)
        // Playback starts at once. Nothing here restarts it on resume, so after a pause it stays
        // paused.
        player.play()
        binding.setVideoRingtone.setOnClickListener(MultiClickListener(1, binding.setVideoRingtone, this))
    }

    override fun onPause() {
        super.onPause()
        // The player is reached through the PlayerView, because no field keeps it.
        binding.playerView.player?.pause()
    }
}
