/*
 * Sets the dialog's layout, turns off cancelling and cancel-on-outside-touch, and dims what is
 * behind it to 0.5. It installs TeenPasswordDialogBinder with this same dialog, whose context and
 * strings the binder and confirm listener use.
 */
package com.renralor.bubbleringtonesetting.module.mine

import com.rainy.dialog.CommonBindDialog
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.databinding.DialogTeenPwdBinding

class TeenPasswordDialogConfigurer(
    private val fragment: VestMineFragment,
) : (CommonBindDialog<DialogTeenPwdBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogTeenPwdBinding>) {
        dialog.layoutRes = R.layout.dialog_teen_pwd
        dialog.isNeedCancelable = false
        dialog.isNeedCanceledOnTouchOutside = false
        dialog.dimAmount = 0.5f
        dialog.onBindListener = TeenPasswordDialogBinder(fragment, dialog)
    }
}
