/*
 * A fragment, opened through newInstance inside FragmentAttachActivity, that lists the download
 * folder from VestDownloadViewModel and plays at most one file at a time. inPlaying is the one
 * piece of shared state. The adapter reads it to draw the play icons, and it is also handed to
 * ItemClickHandler. The observer here turns each change into play() and a full redraw.
 * onRefreshData clears that state for a vanished file before it reads the folder again.
 */
package com.renralor.bubbleringtonesetting.module.mine

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.databinding.ActivityVestDownloadBinding
import logging.Logger
import com.renralor.bubbleringtonesetting.module.base.MYBaseFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.modulecommon.base.FragmentAttachActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * My downloads: lists the files of the download folder. A row or its play button plays and stops
 * the file; its buttons set it as alarm or ringtone, or delete it (FileActionListener).
 */
class VestDownloadActivity : MYBaseFragment() {
    private val downloadViewModel: VestDownloadViewModel by viewModel()

    /**
     * The file being played, or null. All playback changes go through this value, never through
     * player directly.
     */
    private val inPlaying = MutableLiveData<File?>()
    /**
     * Owned by play(). It is released and rebuilt on every inPlaying change, and released again
     * when the view is destroyed.
     */
    private var player: MediaPlayer? = null

    override fun getLayoutId(): Int = R.layout.activity_vest_download

    override fun getViewModel(): BaseViewModel = downloadViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding() as ActivityVestDownloadBinding
        binding.icReturn.setOnClickListener { requireActivity().finish() }
        // The adapter and the click handler get the same inPlaying instance, so a change made by a
        // tap shows in the icons on the next redraw.
        val adapter = VestDownloadAdapter(inPlaying, ItemClickHandler(inPlaying, FileActionListener(this)))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        downloadViewModel.files.observe(viewLifecycleOwner) { files ->
            adapter.submitList(files)
            // An empty folder, or one that cannot be read (refresh then sets an empty list), shows
            // the empty label.
            binding.tvEmpty.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
        }
        inPlaying.observe(viewLifecycleOwner) { file ->
            play(file)
            // Every row is rebound, because both the old and the new playing row change their
            // icon, and the list diff does not see inPlaying.
            adapter.notifyDataSetChanged()
        }
        onRefreshData()
    }

    /** Reads the folder again; a deleted file stops playing. */
    fun onRefreshData() {
        // This is true only when a file was set and no longer exists. Null gives null, which is
        // not false, so nothing changes when nothing plays.
        if (inPlaying.value?.exists() == false) inPlaying.value = null
        downloadViewModel.refresh()
    }

    private fun play(file: File?) {
        // Any earlier sound stops first, so a new file switches playback and null only stops it.
        player?.release()
        player = null
        if (file == null) return
        try {
            player = MediaPlayer().apply {
                setDataSource(file.absolutePath)
                // At the natural end the state returns to null, which runs play(null) through the
                // observer and resets the icons.
                setOnCompletionListener { inPlaying.value = null }
                // prepare() is synchronous on the main thread, and a missing or unreadable file
                // throws here into the catch.
                prepare()
                start()
            }
        } catch (e: Exception) {
            Logger.logException(e)
            // Clearing the state makes the row's icon go back to play.
            inPlaying.value = null
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops playback through the observer. The check skips a needless
        // redraw when nothing plays.
        if (inPlaying.value != null) inPlaying.value = null
    }

    override fun onDestroyView() {
        // Released here too, because the observer is tied to the view lifecycle and gets no
        // further changes after this.
        player?.release()
        player = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(activity: Activity): Intent =
            FragmentAttachActivity.newIntent(activity, VestDownloadActivity::class.java.name)
    }
}
