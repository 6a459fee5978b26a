/*
 * Declares a single-method callback for clicks inside list rows, usable as a lambda.
 */
package listener

import android.view.View

/** A click on a list row: the row's view, the clicked view inside it, the row's item and position. */
fun interface ItemClickListener<T> {
    fun onItemClick(itemView: View, view: View, item: T, position: Int)
}
