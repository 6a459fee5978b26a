/*
 * Splits row clicks into two paths. A tap on the row itself or on its play button toggles which
 * file is playing in the shared inPlaying LiveData. Taps on any other child view go to the wrapped
 * listener, with the item already cast to File.
 */
package com.renralor.bubbleringtonesetting.module.mine

import listener.ItemClickListener
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.renralor.bubbleringtonesetting.R
import java.io.File

class ItemClickHandler(
    val inPlaying: MutableLiveData<File?>,
    val itemClickListener: ItemClickListener<File>,
) : ItemClickListener<Any?> {
    override fun onItemClick(itemView: View, view: View, item: Any?, position: Int) {
        val ringFile = item as File
        if (view == itemView || view.id == R.id.btnPlay) {
            val imgPlay = itemView.findViewById<ImageView>(R.id.imgPlay)
            // Without an imgPlay view, neither inPlaying nor the icon changes. Tapping the playing
            // file again clears inPlaying. Tapping another file replaces it, but only this row's
            // icon is redrawn.
            if (imgPlay != null) {
                if (inPlaying.value == ringFile) {
                    inPlaying.value = null
                    VestDownloadAdapter.updatePlayIcon(imgPlay, false)
                } else {
                    inPlaying.value = ringFile
                    VestDownloadAdapter.updatePlayIcon(imgPlay, true)
                }
            }
        } else {
            itemClickListener.onItemClick(itemView, view, ringFile, position)
        }
    }
}
