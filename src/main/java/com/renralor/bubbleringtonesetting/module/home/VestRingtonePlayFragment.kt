/*
 * Base for ring list screens that play one ring at a time through a single, lazily created
 * ExoPlayer. inPlaying, shared with RingtoneListAdapter, is the playback state. A non-null value
 * starts that ring via onItemClick, null stops it via onPlayingCleared, and both playback end and
 * onPause write null. On view creation the adapter is built and wrapped in AdFlowAdapter before
 * the list is observed. refresh runs only when no list has been loaded yet.
 */
package com.renralor.bubbleringtonesetting.module.home

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.modulecommon.base.AdFlowAdapter
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean
import listener.ItemClickListener
import com.renralor.bubbleringtonesetting.module.base.RingtoneListAdapter
import com.renralor.bubbleringtonesetting.util.createPlayer
import com.renralor.bubbleringtonesetting.util.setAudioSource

/** A page with the ring list (R.id.recycler_view): the row in [inPlaying] plays until tapped again, ended or paused. */
abstract class VestRingtonePlayFragment<B : ViewDataBinding, VM : VestRingtoneListViewModel> :
    BaseVMFragment<B, VM>(), ItemClickListener<RingDataBean> {

    val inPlaying = MutableLiveData<RingDataBean>()
    val isMenu = MutableLiveData<RingDataBean>()

    open val colorfulMode: Boolean = false

    open val isAutoPlay: Boolean = true

    lateinit var ringtoneAdapter: RingtoneListAdapter
        private set

    private var rowPlayer: ExoPlayer? = null

    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    open fun onDataLoaded() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ringtoneAdapter = RingtoneListAdapter(inPlaying, isMenu, colorfulMode)
        viewModel.adapter = AdFlowAdapter(ringtoneAdapter) { viewModel.flowAdEnabled }
        view.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            layoutManager = createLayoutManager()
            adapter = viewModel.adapter
        }
        inPlaying.observe(viewLifecycleOwner) { item ->
            if (item == null) {
                onPlayingCleared()
            } else {
                // indexOf gives -1 for an item not in the current list. The override below ignores
                // position, so playback still starts.
                onItemClick(view, view, item, ringtoneAdapter.currentList.indexOf(item))
            }
        }
        viewModel.ringList.observe(viewLifecycleOwner) { list ->
            ringtoneAdapter.submitList(list)
            onDataLoaded()
            // Auto-play only fills an empty slot: a ring that is already playing is not replaced
            // when the list reloads.
            if (isAutoPlay && inPlaying.value == null) {
                list.firstOrNull()?.let { inPlaying.value = it }
            }
        }
        // The view model outlives the view, so a recreated view reuses its list instead of
        // reloading.
        if (viewModel.ringList.value == null) {
            viewModel.refresh()
        }
    }

    override fun onItemClick(itemView: View, view: View, item: RingDataBean, position: Int) {
        val player = rowPlayer ?: createPlayer(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Clearing inPlaying on end goes through the observer to onPlayingCleared, so the
                // row's playing state and the player stop together.
                if (playbackState == Player.STATE_ENDED) inPlaying.value = null
            }
        }).also { rowPlayer = it }
        player.setAudioSource(item.audiourl)
        player.play()
    }

    open fun onItemClick(itemView: View, view: View, item: RingDataBean) {}

    /** The row in [inPlaying] was tapped again, ended or paused: its ring stops. */
    open fun onPlayingCleared() {
        rowPlayer?.stop()
    }

    override fun onPause() {
        super.onPause()
        // The check avoids a null-to-null write, which LiveData would still deliver to observers.
        if (inPlaying.value != null) inPlaying.value = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rowPlayer = null // released with the view
    }
}
