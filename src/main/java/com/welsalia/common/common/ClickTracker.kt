/*
 * Logs each tracked click at debug level with the event name and the class name of the view's
 * context.
 */
package com.welsalia.common.common

import android.util.Log
import android.view.View

/** Click analytics: logs the event with the page it happened on. */
object ClickTracker {
    @JvmStatic
    fun track(view: View, event: String) {
        Log.d("ClickTracker", "click $event on ${view.context.javaClass.simpleName}")
    }
}
