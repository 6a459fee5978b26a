/*
 * Handles clicks on label items as an ItemClickListener of Labels by doing nothing, so tapping a
 * label has no effect.
 */
package com.renralor.bubbleringtonesetting.module.play

import android.view.View
import com.renralor.bubbleringtonesetting.data.bean.ring.Labels
import listener.ItemClickListener

class LabelClickListener : ItemClickListener<Labels> {
    override fun onItemClick(itemView: View, view: View, item: Labels, position: Int) {
        // Label clicks have no action
    }
}
