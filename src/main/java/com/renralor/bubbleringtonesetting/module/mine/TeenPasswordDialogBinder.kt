/*
 * Fills the teen-password dialog each time it binds. It reads the saved password once and uses it
 * to switch the layout to verify mode. It then wires the cancel button to dismiss and the confirm
 * button to a TeenPasswordConfirmListener, which gets that same snapshot of the password.
 */
package com.renralor.bubbleringtonesetting.module.mine

import android.app.Dialog
import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.databinding.DialogTeenPwdBinding
import com.renralor.bubbleringtonesetting.module.base.DismissClickListener
import com.renralor.bubbleringtonesetting.module.base.NoOpUnitAction
import util.PreferenceUtils

class TeenPasswordDialogBinder(
    private val fragment: VestMineFragment,
    private val bindDialog: CommonBindDialog<DialogTeenPwdBinding>,
) : (DialogTeenPwdBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogTeenPwdBinding, dialog: Dialog) {
        binding.setViewModel(fragment.teenagerEnabled)
        // If the dialog has no context, savedPassword stays null, and the dialog falls back to
        // password-creation mode.
        val savedPassword = bindDialog.context?.let {
            PreferenceUtils
                .getString(it, fragment.teenagerPwdKey, null)
        }
        // In verify mode only one entry field is needed, so the confirm field is hidden.
        if (!savedPassword.isNullOrEmpty()) {
            binding.etConfirmPwd.visibility = View.GONE
            binding.tvTip.text = bindDialog.getString(R.string.verify_password_to_close_teenager_mode)
        }
        binding.btnCancel.setOnClickListener(DismissClickListener(0, dialog, NoOpUnitAction))
        binding.btnConfirm.setOnClickListener(
            TeenPasswordConfirmListener(
                binding,
                savedPassword,
                bindDialog,
                fragment,
                dialog
            )
        )
    }
}
