package com.renralor.bubbleringtonesetting.module.mine

import com.rainy.dialog.CommonBindDialog
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.databinding.DialogTeenPwdBinding

class TeenPasswordDialogConfigurer(
    private val fragment: VestMineFragment,
) : (CommonBindDialog<DialogTeenPwdBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogTeenPwdBinding>) {
        // This layout must produce DialogTeenPwdBinding, which the binder expects.
        dialog.u = R.layout.dialog_teen_pwd
        dialog.j(false)
        dialog.k(false)
        dialog.l(0.5f)
        // The binder gets this same dialog to read preferences and strings.
        dialog.t = TeenPasswordDialogBinder(fragment, dialog)
    }
}
