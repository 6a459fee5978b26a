/*
 * Holds the stateless init action that describe assigns as onInit; it only zeroes the dim amount
 * and ignores the platform Dialog.
 */
package com.welsalia.permission

import android.app.Dialog
import com.rainy.dialog.CommonDialog

/**
 * Init action of the permission explanation dialog: it leaves the page undimmed, since the system
 * permission prompt shown with it dims the screen itself.
 */
object UndimmedDialogInit : (CommonDialog, Dialog) -> Unit {
    override fun invoke(commonDialog: CommonDialog, dialog: Dialog) {
        commonDialog.dimAmount = 0f
    }
}
