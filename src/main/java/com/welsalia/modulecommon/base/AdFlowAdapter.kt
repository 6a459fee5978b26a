/*
 * Wraps another adapter and maps positions between the outer list and the inner content on every
 * call, re-evaluating showAdCondition each time. The inner adapter creates and binds content
 * holders; this class creates only the empty ad holders. Inner change notifications pass through
 * unchanged while no ads show and become full refreshes while they do, because one inner range no
 * longer maps to one outer range. Changing what showAdCondition returns shifts every position, so
 * the owner must then trigger a full refresh.
 */
package com.welsalia.modulecommon.base

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of [adapter] with, while [showAdCondition] holds, an (empty, stand-in) ad row after every
 * [adInterval] rows, as in [AdFlowFragmentAdapter]. Without ads it is the inner list, notifications
 * included. Inner rows keep their content position as bindingAdapterPosition.
 */
open class AdFlowAdapter(
    adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    val adInterval: Int = AdFlowFragmentAdapter.DEFAULT_AD_INTERVAL,
    val showAdCondition: () -> Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The out-projected adapter is cast so holders can be passed back to it; only holders it
     * created reach it, as onBindViewHolder skips ad holders.
     */
    @Suppress("UNCHECKED_CAST")
    val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

    init {
        this.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(start: Int, count: Int) =
                if (showAdCondition()) notifyDataSetChanged() else notifyItemRangeChanged(start, count)
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) =
                if (showAdCondition()) notifyDataSetChanged() else notifyItemRangeChanged(start, count, payload)
            override fun onItemRangeInserted(start: Int, count: Int) =
                if (showAdCondition()) notifyDataSetChanged() else notifyItemRangeInserted(start, count)
            override fun onItemRangeRemoved(start: Int, count: Int) =
                if (showAdCondition()) notifyDataSetChanged() else notifyItemRangeRemoved(start, count)
            override fun onItemRangeMoved(from: Int, to: Int, count: Int) =
                if (showAdCondition() || count != 1) notifyDataSetChanged() else notifyItemMoved(from, to)
        })
    }

    /**
     * adInterval must be positive, since it divides. Example, interval 5: 10 content rows give 12
     * rows with ads at 5 and 11, and 12 content rows give 14 rows with the same two ads.
     */
    override fun getItemCount(): Int {
        val count = adapter.itemCount
        return if (showAdCondition()) count + count / adInterval else count
    }

    /**
     * Every (adInterval + 1)-th position is an ad: interval 5 gives 5, 11, 17.
     */
    fun isAdPosition(position: Int) = showAdCondition() && (position + 1) % (adInterval + 1) == 0

    /**
     * Subtracts the ads before position: with interval 5, outer 7 is content 6 and outer 13 is
     * content 11.
     */
    fun toContentPosition(position: Int) = if (showAdCondition()) position - position / (adInterval + 1) else position

    /**
     * Inner view types must differ from AD_VIEW_TYPE, or content rows would get ad holders.
     */
    override fun getItemViewType(position: Int) =
        if (isAdPosition(position)) AD_VIEW_TYPE else adapter.getItemViewType(toContentPosition(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // createViewHolder, unlike onCreateViewHolder, also records the view type on the holder.
        if (viewType != AD_VIEW_TYPE) return adapter.createViewHolder(parent, viewType)
        val frame = FrameLayout(parent.context)
        frame.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return AdViewHolder(frame)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // bindViewHolder records the position on the holder and forwards to the inner
        // onBindViewHolder; ad holders stay empty frames.
        if (holder !is AdViewHolder) adapter.bindViewHolder(holder, toContentPosition(position))
    }

    /**
     * RecyclerView uses this for bindingAdapterPosition: relative to the inner adapter a content
     * row reports its content index, and an ad row reports NO_POSITION.
     */
    override fun findRelativeAdapterPositionIn(
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        viewHolder: RecyclerView.ViewHolder,
        localPosition: Int
    ): Int = when {
        adapter === this -> localPosition
        adapter === this.adapter && !isAdPosition(localPosition) -> toContentPosition(localPosition)
        else -> RecyclerView.NO_POSITION
    }

    /**
     * Only attach and detach are forwarded; recycling and view-attach callbacks do not reach the
     * inner adapter.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = adapter.onAttachedToRecyclerView(recyclerView)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) = adapter.onDetachedFromRecyclerView(recyclerView)

    class AdViewHolder(view: FrameLayout) : RecyclerView.ViewHolder(view)

    companion object {
        const val AD_VIEW_TYPE = -0xAD
    }
}
