/*
 * A fragment that plays a list of rings with an ExoPlayer, a rotating disc image and a progress
 * bar. The playingRing LiveData is the central state. The ring-list observer, item clicks, next
 * and previous, and onPlayingCleared all write it. Its observer switches the player source, starts
 * or pauses the disc and posts isPlaying. When the player becomes ready, a once-a-second progress
 * loop starts on mainHandler. The fragment also requests storage permission before handing a ring
 * to RingDownloader.
 */
package com.renralor.bubbleringtonesetting.module.play

import android.Manifest.permission
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.topon.showInterstitialAd
import com.welsalia.permission.PermissionRequester
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.data.bean.ring.Labels
import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean
import com.renralor.bubbleringtonesetting.databinding.FragmentPlayBinding
import com.renralor.bubbleringtonesetting.module.base.FloatChangeAction
import com.renralor.bubbleringtonesetting.module.base.NoOpUnitAction
import com.renralor.bubbleringtonesetting.module.base.NoOpUnitAltAction
import com.renralor.bubbleringtonesetting.module.home.VestRingtonePlayFragment
import com.renralor.bubbleringtonesetting.util.createPlayer
import com.renralor.bubbleringtonesetting.util.itemCallbackWithData
import com.renralor.bubbleringtonesetting.util.setAudioSource
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class VestPlayFragment : VestRingtonePlayFragment<FragmentPlayBinding, PlayViewModel>() {

    override val viewModel: PlayViewModel by viewModel()

    override fun getLayoutId() = R.layout.fragment_play

    @UnstableApi
    fun playNextTrack() {
        // Every third track shows an interstitial ad
        if (trackIndex % 3 == 0) {
            // The ad check runs before the ring list is read, so at trackIndex 3 or 6 the ad is
            // requested even when rings is null or the list is exhausted.
            showInterstitialAd(
                requireActivity(),
                "your_topon_placement_id",
                "ad_show_interstitial",
                FloatChangeAction(EmptyAction),
                NoOpUnitAction,
                NoOpUnitAltAction
            )
        }
        // Example: with 5 rings, indices 1 to 4 play; at the end of the page next does nothing.
        val rings = viewModel.rings.value ?: return
        if (trackIndex < rings.size) {
            viewModel.playingRing.value = rings[trackIndex]
            trackIndex++
        }
    }

    /** Steps back one ring in the order playNextTrack walks; at the first ring it does nothing. */
    fun playPreviousTrack() {
        val rings = viewModel.rings.value ?: return
        // trackIndex stays one past the ring chosen last: after next plays rings[1] it is 2, and
        // previous lowers it to 1 and replays rings[0].
        if (trackIndex > 1) {
            trackIndex--
            viewModel.playingRing.value = rings[trackIndex - 1]
        }
    }

    override val isAutoPlay = false

    /**
     * Assigned by initMedia in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException, which is why progressRunnable checks isInitialized.
     */
    lateinit var player: ExoPlayer
    /**
     * Built on first use against the binding's playImage; a null interpolator makes the animator
     * fall back to linear, so the disc turns at a steady 72 degrees per second.
     */
    internal val rotateAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.playImage, "rotation", 0f, 360f).apply {
            duration = 5000 // 一圈的时间（毫秒）
            repeatCount = ObjectAnimator.INFINITE
            interpolator = null // 可以设置插值器实现不同运动效果
        }
    }
    private val mainHandler = Handler(Looper.getMainLooper())

    private val progressRunnable = object : Runnable {
        override fun run() {
            if (::player.isInitialized && player.playbackState == Player.STATE_READY) {
                val currentPosition = player.currentPosition
                binding.progressBar.progress = currentPosition.toInt()
                binding.startTime.text = formatTime(currentPosition)
            }
            // The runnable reposts itself every time, so the loop keeps running until
            // onDestroyView or onDestroy removes it; the UI is updated only while the player is
            // ready.
            mainHandler.postDelayed(this, 1000)
        }
    }
    /**
     * Starts at 1 because the list observer already plays rings[0].
     */
    private var trackIndex = 1


    /**
     * For 125000 ms this gives 125 s and "02:05"; minutes do not wrap into hours, so 3725000 ms
     * gives "62:05".
     */
    private fun formatTime(milliseconds: Long): String {
        val totalSeconds = (milliseconds / 1000).toInt()
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    @UnstableApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.page = this
        // Must run before the observers and addListener below, since both use the lateinit player.
        initMedia()
        viewModel.ringList.observe(viewLifecycleOwner) { rings ->
            viewModel.playingRing.value = rings.firstOrNull()
            viewModel.rings.value = rings
        }


        viewModel.playingRing.observe(viewLifecycleOwner) { item ->
            if (item != null) {
                // postValue keeps only the latest pending value, so after a switch observers see
                // just the true posted below.
                if (player.isPlaying) {
                    player.stop()
                    rotateAnimator.pause()
                    viewModel.isPlaying.postValue(false)
                }
                player.setAudioSource(item.audiourl)
                player.play()
                rotateAnimator.start()
                viewModel.isPlaying.postValue(true)
            } else {
                player.stop()
                rotateAnimator.pause()
                viewModel.isPlaying.postValue(false)
            }
        }
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Each ready state sets the bar's max to the duration in milliseconds, the same
                // unit progressRunnable writes, and starts that loop.
                if (playbackState == Player.STATE_READY) {
                    val duration = player.duration
                    binding.progressBar.max = duration.toInt()
                    binding.endTime.text = formatTime(duration)
                    mainHandler.post(progressRunnable)
                }
            }
        })
        val adapter = object : CommonAdapter<Labels>(
            spanCount = 4,
            itemCallback = itemCallbackWithData(),
            itemClickListener = LabelClickListener()
        ) {

            override fun getItemLayoutId() = R.layout.item_ringtone_label
        }
        adapter.submitList(viewModel.labels)
        binding.itemLabelRecyclerView.adapter = adapter
    }


    /**
     * Drops the position and delegates, so every item click only changes playingRing and lets its
     * observer switch playback.
     */
    override fun onItemClick(itemView: View, view: View, item: RingDataBean, position: Int) {
        onItemClick(itemView, view, item)
    }

    override fun onItemClick(itemView: View, view: View, item: RingDataBean) {
        viewModel.playingRing.value = item
    }

    /**
     * A null ring makes the playingRing observer stop the player and pause the disc.
     */
    override fun onPlayingCleared() {
        viewModel.playingRing.value = null
    }

    private fun initMedia() {
        player = createPlayer(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view's player is released with it; a new view posts the runnable again once ready.
        mainHandler.removeCallbacks(progressRunnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacks(progressRunnable)
        // A null token removes every callback and message still queued on mainHandler.
        mainHandler.removeCallbacksAndMessages(null)
    }


    override fun onPause() {
        super.onPause()
        // Pausing instead of stopping keeps the current source and position.
        player.pause()
        rotateAnimator.pause()
        viewModel.isPlaying.postValue(false)
    }

    fun downloadRingtone(context: Context, ringDataBean: RingDataBean?, callback: (File) -> Unit) {
        // VERSION_CODES.R is API 30; the Chinese strings below state that downloading needs
        // storage permission and that the feature is unavailable after a denial.
        val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ 使用新的存储权限
            permission.MANAGE_EXTERNAL_STORAGE
        } else {
            // Android 10 及以下用旧权限
            permission.WRITE_EXTERNAL_STORAGE
        }
        // The context is cast to FragmentActivity and LifecycleOwner, so callers must pass an
        // activity context or a ClassCastException is thrown; the download runs in that activity's
        // lifecycleScope.
        PermissionRequester.requestPermission(
            context as FragmentActivity,
            storagePermission,
            "下载彩铃需要存储权限",
            "您拒绝了权限申请，此功能不可用"
        ) {
            (context as LifecycleOwner).lifecycleScope.launch {

                RingDownloader.download(
                    ringDataBean,
                    callback,
                    context
                )
            }

        }
    }


}
