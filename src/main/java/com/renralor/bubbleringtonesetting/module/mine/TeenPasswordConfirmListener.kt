/*
 * Handles the confirm button of the teen-password dialog in one of two modes, chosen by
 * savedPassword. With no saved password, it creates one: both fields must match, it is stored,
 * teenager mode is turned on, and the dialog closes. With a saved password, the input must equal
 * it, and a correct entry flips teenager mode. Wrong input only shows a toast and leaves the
 * dialog open. The click is tracked on every branch.
 */
package com.renralor.bubbleringtonesetting.module.mine

import android.app.Dialog
import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.renralor.bubbleringtonesetting.databinding.DialogTeenPwdBinding
import util.PreferenceUtils
import util.ToastHelper

class TeenPasswordConfirmListener(
    val binding: DialogTeenPwdBinding,
    val savedPassword: String?,
    val bindDialog: CommonBindDialog<DialogTeenPwdBinding>,
    val fragment: VestMineFragment,
    val dialogToDismiss: Dialog?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val inputPwd = binding.etInputPwd.text.toString()
        val confirmPwd = binding.etConfirmPwd.text.toString()
        if (savedPassword.isNullOrEmpty()) {
            // Both entries must be exactly 4 characters. For example, "1234" and "1234" pass,
            // "123" and "123" get the incomplete-password toast, and "1234" and "1235" get the
            // mismatch toast.
            if (inputPwd.isNotEmpty() && confirmPwd.isNotEmpty() && inputPwd.length == 4 && confirmPwd.length == 4) {
                if (inputPwd == confirmPwd) {
                    savePassword(inputPwd)
                    fragment.enableTeenagerMode()
                    dialogToDismiss?.dismiss()
                } else {
                    ToastHelper.show(bindDialog, "两次密码不一致")
                }
            } else {
                ToastHelper.show(bindDialog, "请输入两次完整4位密码")
            }
        } else {
            // The same correct password both closes and opens the mode, depending on
            // fragment.teenagerEnabled at click time.
            if (inputPwd == savedPassword) {
                if (fragment.teenagerEnabled) {
                    fragment.disableTeenagerMode()
                    ToastHelper.show(fragment, "青少年模式关闭成功")
                } else {
                    fragment.enableTeenagerMode()
                }
                dialogToDismiss?.dismiss()
            } else {
                ToastHelper.show(bindDialog, "密码输入错误")
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Stored under fragment.teenagerPwdKey, the key TeenPasswordDialogBinder reads when deciding
     * which mode the dialog opens in.
     */
    private fun savePassword(password: String) {
        PreferenceUtils.put(
            bindDialog,
            fragment.teenagerPwdKey,
            password
        )
    }
}
