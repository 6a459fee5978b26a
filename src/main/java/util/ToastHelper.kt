/*
 * Shows short toasts. Every overload ends in show(Context?, String), which takes the application
 * context and either shows the toast at once on the main thread or posts it to a main-looper
 * Handler.
 */
package util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Short toasts from any thread (posted to the main thread when needed). */
object ToastHelper {
    /**
     * Built only when a toast first comes from another thread, since only that branch reads it.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun show(context: Context?, msg: String) {
        // The application context keeps the toast from holding an activity; a null context shows
        // nothing.
        val appContext = context?.applicationContext ?: context ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * A detached fragment has no context, so the message is dropped.
     */
    fun show(fragment: Fragment, msg: String) = show(fragment.context, msg)

    fun showToast(context: Context, msg: String) = show(context, msg)

    fun showToast(fragment: Fragment, msg: String) = show(fragment, msg)

    fun showErrorToast(fragment: Fragment, msg: String) = show(fragment, msg)

    fun showSuccessToast(fragment: Fragment, msg: String) = show(fragment, msg)

    fun showFragmentMessage(fragment: Fragment, msg: String) = show(fragment, msg)

    fun showMessage(context: Context, msg: String) = show(context, msg)

    fun showTip(fragment: Fragment, msg: String) = show(fragment, msg)

    fun showActivityToast(activity: FragmentActivity, msg: String) = show(activity, msg)

    fun showFragmentToast(fragment: Fragment, msg: String) = show(fragment, msg)
}

fun showToast(context: Context, msg: String) = ToastHelper.show(context, msg)
