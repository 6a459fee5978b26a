package com.welsalia.modulecommon.base

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter that shows the rows of [adapter] and, while [showAdCondition] holds, an ad row
 * after every [adInterval] rows, with the same positions as [AdFlowFragmentAdapter] (content row c
 * sits at c + c / adInterval). When the condition does not hold the rows are passed through
 * unchanged, change notifications included. Ads are stand-ins, so an ad row is an empty frame.
 *
 * The wrapped adapter binds its rows with content positions, and a row's bindingAdapterPosition
 * is its content position, so the wrapped adapter's own click handling keeps working.
 *
 * The condition comes last so it can be a trailing lambda: `AdFlowAdapter(inner) { adsOn }`.
 */
open class AdFlowAdapter(
    adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    val adInterval: Int = AdFlowFragmentAdapter.DEFAULT_AD_INTERVAL,
    val showAdCondition: () -> Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Suppress("UNCHECKED_CAST")
    val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder> =
        adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

    init {
        require(adInterval > 0) { "adInterval must be positive" }
        this.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                if (showAdCondition()) notifyDataSetChanged() else notifyItemRangeChanged(positionStart, itemCount)

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                if (showAdCondition()) notifyDataSetChanged()
                else notifyItemRangeChanged(positionStart, itemCount, payload)

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                if (showAdCondition()) notifyDataSetChanged() else notifyItemRangeInserted(positionStart, itemCount)

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                if (showAdCondition()) notifyDataSetChanged() else notifyItemRangeRemoved(positionStart, itemCount)

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                if (showAdCondition() || itemCount != 1) notifyDataSetChanged()
                else notifyItemMoved(fromPosition, toPosition)
        })
    }

    override fun getItemCount(): Int {
        val count = adapter.itemCount
        return if (showAdCondition()) count + count / adInterval else count
    }

    /** Whether [position] (in this adapter) is an ad row. */
    fun isAdPosition(position: Int): Boolean =
        showAdCondition() && (position + 1) % (adInterval + 1) == 0

    /** The wrapped adapter's position for content [position]; meaningless for ad positions. */
    fun toContentPosition(position: Int): Int =
        if (showAdCondition()) position - position / (adInterval + 1) else position

    override fun getItemViewType(position: Int): Int =
        if (isAdPosition(position)) AD_VIEW_TYPE else adapter.getItemViewType(toContentPosition(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == AD_VIEW_TYPE) {
            val frame = FrameLayout(parent.context)
            frame.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return AdViewHolder(frame)
        }
        return adapter.createViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is AdViewHolder) {
            adapter.bindViewHolder(holder, toContentPosition(position))
        }
    }

    override fun findRelativeAdapterPositionIn(
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        viewHolder: RecyclerView.ViewHolder,
        localPosition: Int
    ): Int = when {
        adapter === this -> localPosition
        adapter === this.adapter && !isAdPosition(localPosition) -> toContentPosition(localPosition)
        else -> RecyclerView.NO_POSITION
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder !is AdViewHolder) adapter.onViewRecycled(holder)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        if (holder !is AdViewHolder) adapter.onFailedToRecycleView(holder) else false

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder !is AdViewHolder) adapter.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder !is AdViewHolder) adapter.onViewDetachedFromWindow(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        adapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        adapter.onDetachedFromRecyclerView(recyclerView)
    }

    /** Holder of an ad row. */
    class AdViewHolder(view: FrameLayout) : RecyclerView.ViewHolder(view)

    companion object {
        /** View type of ad rows; the wrapped adapter must not use it. */
        const val AD_VIEW_TYPE = -0xAD
    }
}
