/*
 * Wraps android.util.Log with one fixed tag. d and error accept any value; for a Throwable they
 * log its message, which is the text "null" when absent, together with the stack trace.
 */
package logging

import android.util.Log

/** The app's log, under the tag "BubbleRingtone". Throwables are logged with their stack trace. */
object Logger {
    private const val TAG = "BubbleRingtone"

    fun log(msg: String) {
        Log.i(TAG, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    fun d(msg: Any?) {
        if (msg is Throwable) Log.d(TAG, msg.message.toString(), msg) else Log.d(TAG, msg.toString())
    }

    fun error(msg: Any?) {
        if (msg is Throwable) logException(msg) else Log.e(TAG, msg.toString())
    }

    fun logException(e: Throwable) {
        Log.e(TAG, e.message.toString(), e)
    }
}
