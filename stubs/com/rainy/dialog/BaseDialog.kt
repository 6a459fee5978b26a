// Stand-in for the com.rainy.dialog library (served by no registry): the window options and the
// show calls that CommonBindDialog and CommonDialog share.
package com.rainy.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

abstract class BaseDialog : DialogFragment() {
    /** Width as a share of the screen width; 0 or less keeps the content's own width. */
    var widthScale = 0.8f
    var dimAmount = 0.5f
    var gravity = Gravity.CENTER
    var isNeedCancelable = true
    var isNeedCanceledOnTouchOutside = true

    protected open val showTag: String get() = javaClass.name

    /** The window background; the content brings its own by default. */
    protected open fun windowBackground(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        // The set-up lives in fields and lambdas that a re-created dialog no longer has.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = isNeedCancelable
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(isNeedCanceledOnTouchOutside)
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(windowBackground())
        val width = if (widthScale > 0) (resources.displayMetrics.widthPixels * widthScale).toInt()
        else ViewGroup.LayoutParams.WRAP_CONTENT
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(gravity)
        window.setDimAmount(dimAmount)
        if (dimAmount > 0) window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun dismissAllowingStateLoss() {
        // A dialog that never reached a FragmentManager has nothing to dismiss.
        @Suppress("DEPRECATION")
        if (fragmentManager != null) super.dismissAllowingStateLoss()
    }

    fun show(fragment: Fragment) = showOn(fragment.childFragmentManager)

    fun show(activity: FragmentActivity) = showOn(activity.supportFragmentManager)

    private fun showOn(manager: FragmentManager) {
        // Once the host has saved its state a commit would throw; the dialog is then not shown.
        if (!manager.isStateSaved) show(manager, showTag)
    }
}
