/*
 * One generic DiffUtil callback compares items only with equals, so identity and contents are the
 * same test. A changed item therefore counts as removed and inserted, never as updated in place.
 */
package com.renralor.bubbleringtonesetting.util

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** A DiffUtil callback for data classes: items (and their contents) are the same when equal. */
fun <T> itemCallbackWithData(): DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem
}
