/*
 * A horizontal RecyclerView that snaps one item at a time. While started, it scrolls to the next
 * item every three seconds and wraps from the last item back to the first. Scrolling stops on
 * detach and resumes on attach only when autoScroll is set.
 */
package com.renralor.bubbleringtonesetting.module.home

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** The home banner: a snapping row of entries; [start] moves on every 3 s until [stop] ([autoScroll]: from attach). */
class HomeBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    var autoScroll = false

    private val next: Runnable = Runnable {
        val count = adapter?.itemCount ?: 0
        val current = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // mod wraps past the end: with 3 items and item 2 visible it scrolls to 0. With one item
        // or none it only reschedules.
        if (count > 1) smoothScrollToPosition((current + 1).mod(count))
        start()
    }

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
    }

    fun start() {
        stop()
        postDelayed(next, 3000L)
    }

    fun stop() {
        removeCallbacks(next)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoScroll) start()
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
