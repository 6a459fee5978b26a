/*
 * Binding adapters that turn layout attributes into view calls: click listeners, visibility, text,
 * Glide image loads and RecyclerView lists. Each function is @JvmStatic, so a binding can call it
 * as a static method. With requireAll = false an attribute may be left out; its object parameter
 * then arrives as null and an Int as 0. bindList keeps the RecyclerView's current adapter when
 * this object made it with the same row layout and listener, and otherwise installs a new one.
 */
package bindingadapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import listener.ItemClickListener
import com.renralor.bubbleringtonesetting.util.itemCallbackWithData
import com.welsalia.base.arch.list.adapter.CommonAdapter

/**
 * The binding adapters the generated binding classes call: clicks, visibility, text, images and
 * lists.
 */
object CommonBindingAdapters {

    @JvmStatic
    @BindingAdapter("onClick")
    fun bindClick(view: View, listener: View.OnClickListener?) {
        // setOnClickListener marks the view clickable even when listener is null.
        view.setOnClickListener(listener)
    }

    /** A click that runs [callback]; null removes the click. */
    @JvmStatic
    @BindingAdapter("onClickCallback")
    fun bindClickCallback(view: View, callback: (() -> Unit)?) {
        // Wraps the callback in a new listener on every bind.
        view.setOnClickListener(callback?.let { View.OnClickListener { _ -> it() } })
    }

    /** Shown when [visible], gone otherwise. */
    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View, visible: Boolean) {
        // GONE also frees the view's layout space, unlike INVISIBLE.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("text")
    fun setText(view: TextView, text: CharSequence?) {
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so a
        // rebind with equal text keeps the cursor.
        TextViewBindingAdapter.setText(view, text)
    }

    /**
     * Loads [url] into [view]; [placeholder] shows while it loads and [error] when it fails. With
     * no url the view shows [placeholder] (or [error]) if given, else keeps what it shows.
     */
    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "placeholder", "error"], requireAll = false)
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?, error: Drawable?) {
        if (url.isNullOrBlank()) {
            if (placeholder != null || error != null) {
                // Clearing cancels any load still running for this view, so it can't replace the
                // fallback later; with a blank url, placeholder P and error E, P is shown, or E
                // when P is null.
                Glide.with(view).clear(view)
                view.setImageDrawable(placeholder ?: error)
            }
            return
        }
        Glide.with(view).load(url).placeholder(placeholder).error(error).into(view)
    }

    /**
     * Shows [items] in [view], one [layoutId] row each (the row gets them as its `item`); a tap on
     * a row goes to [listener]. The list's adapter is kept while the row layout and listener stay.
     */
    @JvmStatic
    @BindingAdapter(value = ["itemLayout", "items", "onItemClick"], requireAll = false)
    fun bindList(view: RecyclerView, layoutId: Int, items: List<*>?, listener: ItemClickListener<*>?) {
        @Suppress("UNCHECKED_CAST")
        val clicks = listener as ItemClickListener<Any?>?
        val current = view.adapter
        // Reuse needs the same listener instance (===), so a listener rebuilt on each bind gets a
        // new adapter every time.
        val adapter = if (current is BoundListAdapter && current.layoutId == layoutId && current.listener === clicks) {
            current
        } else {
            BoundListAdapter(layoutId, clicks).also { view.adapter = it }
        }
        adapter.submitList(items?.toList())
    }

    private class BoundListAdapter(val layoutId: Int, val listener: ItemClickListener<Any?>?) :
        CommonAdapter<Any?>(itemCallback = itemCallbackWithData(), itemClickListener = listener) {
        override fun getItemLayoutId(): Int = layoutId
    }
}
