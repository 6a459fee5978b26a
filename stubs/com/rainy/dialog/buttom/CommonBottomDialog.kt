// Stand-in for the com.rainy.dialog library (served by no registry): a CommonBindDialog that
// slides up from the bottom on a white background with rounded corners.
package com.rainy.dialog.buttom

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import androidx.databinding.ViewDataBinding
import com.rainy.dialog.CommonBindDialog

open class CommonBottomDialog<B : ViewDataBinding> : CommonBindDialog<B>() {
    /** Corner radius in dp; at the bottom only the top corners are rounded. */
    var cornerRadius = 0f
    /** Opacity of the white background, 0 to 1. */
    var contentAlpha = 1f
    /** 0 shows the dialog at the centre; any other value slides it up from the bottom. */
    var showMode = 1
    var dialogTag: String = javaClass.name

    override val showTag: String get() = dialogTag

    init {
        widthScale = 1f
    }

    override fun windowBackground(): Drawable {
        val r = cornerRadius * resources.displayMetrics.density
        return GradientDrawable().apply {
            setColor(Color.WHITE)
            alpha = (contentAlpha.coerceIn(0f, 1f) * 255).toInt()
            cornerRadii = if (showMode == 0) FloatArray(8) { r } else floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
        }
    }

    override fun onStart() {
        gravity = if (showMode == 0) Gravity.CENTER else Gravity.BOTTOM
        super.onStart()
        if (showMode != 0) dialog?.window?.setWindowAnimations(android.R.style.Animation_InputMethod)
    }
}
