package com.renralor.bubbleringtonesetting.module.base

import android.view.MotionEvent
import android.view.View
import com.welsalia.base.arch.list.adapter.BaseViewHolder

// Forwards touch events to the holder's item view
class HolderTouchListener (
    val holder: BaseViewHolder<*>
) : View.OnTouchListener {
    /**
     * If the item view declines the event, false lets this view handle it itself.
     */
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        return holder.itemView.onTouchEvent(event)
    }
}
