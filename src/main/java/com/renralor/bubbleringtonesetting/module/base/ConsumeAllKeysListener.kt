/*
 * MYBaseDialogFragment installs this key listener on dialogs that must not be cancelable; onKey
 * returns true for every key, so none reaches the dialog's own handling.
 */
package com.renralor.bubbleringtonesetting.module.base

import android.content.DialogInterface
import android.view.KeyEvent

// Consumes every key event sent to the dialog
class ConsumeAllKeysListener(
    val fragment: MYBaseDialogFragment
) : DialogInterface.OnKeyListener {
    /**
     * Returning true also swallows Back, so no key ever dismisses the dialog.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return true
    }
}
