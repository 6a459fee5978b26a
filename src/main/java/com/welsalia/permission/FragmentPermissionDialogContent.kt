/*
 * Builds the content of the permission explanation dialog. FragmentPermissionDialogContent is the
 * setup function handed to a CommonDialog. When invoked, it passes the fragment's context and text
 * to describe, which sets the dialog's placement flags, installs a plain TextView as the content
 * view and assigns UndimmedDialogInit as the init action.
 */
package com.welsalia.permission

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.rainy.dialog.CommonDialog

/**
 * Sets up the permission explanation dialog shown over [fragment] while a request runs.
 */
class FragmentPermissionDialogContent(
        private val fragment: Fragment,
        private val description: String
) : (CommonDialog) -> Unit {
    /**
     * requireContext throws when the fragment is not attached, so the dialog has to be set up
     * while the fragment is attached.
     */
    override fun invoke(dialog: CommonDialog) = dialog.describe(fragment.requireContext(), description)
}

/**
 * The explanation: [description] in black on white, 90% wide at the top of the screen. Outside
 * taps leave it open; the permission callbacks dismiss it.
 */
internal fun CommonDialog.describe(context: Context, description: String) {
    gravity = Gravity.TOP
    isNeedCanceledOnTouchOutside = false
    widthScale = 0.9f

    contentView = TextView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(Color.WHITE)
        // Padding is in pixels. textSize is in sp.
        setPadding(60, 60, 60, 60)
        setText(description)
        setTextColor(Color.BLACK)
        textSize = 16f
    }

    onInit = UndimmedDialogInit
}
