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
 * A ListAdapter whose rows are the data-binding layout [getItemLayoutId]. Each row gets the
 * variables `item` (the row's element), `position`, `onClickListener` and every entry of
 * [extraBindings] (variable id to value, e.g. shared LiveData). The row view itself and every view
 * the layout binds `onClickListener` to report clicks as (itemView, clicked view, item, position):
 * to [clickProxy] when one is given, else to [itemClickListener].
 *
 * In a GridLayoutManager each row takes [spanCount] spans, and a [fullSpan] above 0 becomes the
 * grid's span count (spanCount = 4, fullSpan = 12 gives three rows side by side). Other layout
 * managers ignore both.
 *
 * Rows are bound to the lifecycle owner of the view tree the list sits in, so LiveData passed as
 * variables updates them.
 */
abstract class CommonAdapter<T>(
    private val spanCount: Int = 1,
    private val fullSpan: Int = 0,
    itemCallback: DiffUtil.ItemCallback<T>,
    private val itemClickListener: ItemClickListener<in T>? = null,
    private val clickProxy: ItemClickListener<in Any>? = null,
    private val extraBindings: Map<Int, Any>? = null,
) : ListAdapter<T, BaseViewHolder<ViewDataBinding>>(itemCallback) {

    /** The data-binding layout of one row. */
    abstract fun getItemLayoutId(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> {
        val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), getItemLayoutId(), parent, false
        ) ?: throw IllegalStateException(
            "Row layout ${parent.resources.getResourceName(getItemLayoutId())} has no data binding"
        )
        if (binding.lifecycleOwner == null) {
            binding.lifecycleOwner = ViewTreeLifecycleOwner.get(parent)
        }
        val holder = BaseViewHolder(binding)
        val clickListener = View.OnClickListener { view -> dispatchClick(holder, view) }
        binding.setVariable(BR.onClickListener, clickListener)
        holder.itemView.setOnClickListener(clickListener)
        extraBindings?.forEach { (variableId, value) -> binding.setVariable(variableId, value) }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val binding = holder.binding
        binding.setVariable(BR.item, getItem(position))
        binding.setVariable(BR.position, position)
        binding.executePendingBindings()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            if (fullSpan > 0) {
                layoutManager.spanCount = fullSpan
            }
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    spanCount.coerceIn(1, layoutManager.spanCount)
            }
        }
    }

    private fun dispatchClick(holder: BaseViewHolder<ViewDataBinding>, view: View) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION || position >= itemCount) return
        val item = getItem(position)
        val proxy = clickProxy
        if (proxy != null) {
            proxy.onItemClick(holder.itemView, view, item as Any, position)
        } else {
            itemClickListener?.onItemClick(holder.itemView, view, item, position)
        }
    }
}
