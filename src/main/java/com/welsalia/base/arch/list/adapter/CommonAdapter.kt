/*
 * Base adapter on ListAdapter; a subclass only names the row layout. Each row is inflated once and
 * wired to one click listener and the extra variables, then rebound with item and position on
 * every bind. A click is matched to the current item at click time through the holder's adapter
 * position. Grid spans are installed when the adapter is attached to a RecyclerView, so the layout
 * manager must already be set at setAdapter.
 */
package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renralor.bubbleringtonesetting.BR
import listener.ItemClickListener

/**
 * A ListAdapter of data-binding rows ([getItemLayoutId]) bound to `item` and `position`, with
 * `onClickListener` and [extraBindings] set once per row. A click on the row or on a view bound to
 * onClickListener goes as (itemView, view, item, position) to [clickProxy], else [itemClickListener].
 * In a GridLayoutManager a row spans [spanCount]; a [fullSpan] above 0 is the grid's span count.
 */
abstract class CommonAdapter<T>(
    private val spanCount: Int = 1,
    private val fullSpan: Int = 0,
    itemCallback: DiffUtil.ItemCallback<T>,
    private val itemClickListener: ItemClickListener<in T>? = null,
    private val clickProxy: ItemClickListener<in Any>? = null,
    private val extraBindings: Map<Int, Any>? = null,
) : ListAdapter<T, BaseViewHolder<ViewDataBinding>>(itemCallback) {

    abstract fun getItemLayoutId(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), getItemLayoutId(), parent, false)
        // The row's LiveData variables follow the lifecycle of the screen the list is on.
        binding.lifecycleOwner = ViewTreeLifecycleOwner.get(parent)
        val holder = BaseViewHolder(binding)
        // There is one listener per holder, made here rather than in onBindViewHolder, so
        // rebinding never allocates; it reads the row's position only when clicked.
        val clickListener = View.OnClickListener { view -> dispatchClick(holder, view) }
        binding.setVariable(BR.onClickListener, clickListener)
        holder.itemView.setOnClickListener(clickListener)
        extraBindings?.forEach { (variableId, value) -> binding.setVariable(variableId, value) }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        holder.binding.setVariable(BR.item, getItem(position))
        holder.binding.setVariable(BR.position, position)
        // Applies the bindings now, so the row shows its new item in this layout pass instead of
        // on the next frame.
        holder.binding.executePendingBindings()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val grid = recyclerView.layoutManager as? GridLayoutManager ?: return
        if (fullSpan > 0) grid.spanCount = fullSpan
        grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // The per-row span is clamped to the grid's span count: a spanCount of 3 on a 2-column
            // grid gives 2, and a spanCount of 0 gives 1.
            override fun getSpanSize(position: Int) = spanCount.coerceIn(1, grid.spanCount)
        }
    }

    private fun dispatchClick(holder: BaseViewHolder<ViewDataBinding>, view: View) {
        val position = holder.bindingAdapterPosition
        // NO_POSITION means the row is being removed or the list is mid-update; the itemCount
        // check keeps getItem from reading a stale index.
        if (position == RecyclerView.NO_POSITION || position >= itemCount) return
        val item = getItem(position)
        if (clickProxy != null) {
            clickProxy.onItemClick(holder.itemView, view, item as Any, position)
        } else {
            itemClickListener?.onItemClick(holder.itemView, view, item, position)
        }
    }
}
