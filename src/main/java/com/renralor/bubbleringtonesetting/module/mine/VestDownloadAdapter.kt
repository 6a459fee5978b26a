/*
 * A ListAdapter of File rows, diffed by equality through itemCallbackWithData. All clickable views
 * in a row share one listener. It finds the holder's position at click time and passes the row,
 * the tapped view and the file to clickListener, so the receiver sees which view was hit. The play
 * icon is read from inPlaying only while binding, so rows must be rebound when that value changes.
 */
package com.renralor.bubbleringtonesetting.module.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.databinding.ItemDownloadBinding
import listener.ItemClickListener
import com.renralor.bubbleringtonesetting.util.itemCallbackWithData
import java.io.File

/**
 * Rows of downloaded files. Taps on the row, its play button and its action buttons all go to
 * clickListener (an ItemClickHandler); the play icon follows inPlaying.
 */
class VestDownloadAdapter(
    private val inPlaying: LiveData<File?>,
    private val clickListener: ItemClickListener<Any?>,
) : ListAdapter<File, VestDownloadAdapter.ViewHolder>(itemCallbackWithData<File>()) {

    class ViewHolder(val binding: ItemDownloadBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(ItemDownloadBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        val onClick = View.OnClickListener { v ->
            val position = holder.bindingAdapterPosition
            // NO_POSITION, for a row being removed or not yet laid out, drops the tap.
            if (position != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(holder.itemView, v, getItem(position), position)
            }
        }
        holder.binding.apply {
            // One listener serves all five views; v is the tapped view, while holder.itemView is
            // always the row.
            listOf(root, btnPlay, setAlarm, setRingtone, delete).forEach { it.setOnClickListener(onClick) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val file = getItem(position)
        holder.binding.item = file
        // The bindings are applied now rather than on the next frame, so a recycled row shows its
        // new file at once.
        holder.binding.executePendingBindings()
        // Files compare by path, so only the row whose file equals the playing one shows the pause
        // icon.
        updatePlayIcon(holder.binding.imgPlay, inPlaying.value == file)
    }

    companion object {
        fun updatePlayIcon(imageView: ImageView, playing: Boolean) {
            // Both the selected state and the drawable are set, so anything styled on selection
            // agrees with the icon.
            imageView.isSelected = playing
            imageView.setImageResource(if (playing) R.drawable.ic_download_pause else R.drawable.ic_download_play)
        }
    }
}
