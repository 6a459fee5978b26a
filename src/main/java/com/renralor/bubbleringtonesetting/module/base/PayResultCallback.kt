/*
 * On success, dismisses the dialog and posts a success toast to the main looper; on failure, logs
 * the code and message and may show an error toast.
 */
package com.renralor.bubbleringtonesetting.module.base

import android.app.Dialog
import android.os.Handler
import android.os.Looper

import com.rainy.dialog.CommonBindDialog
import com.renralor.bubbleringtonesetting.databinding.DialogVipBinding

import logging.Logger
import util.ToastHelper

internal class PayResultCallback(
    private val dialog: Dialog?,
    private val bindDialog: CommonBindDialog<DialogVipBinding>,
) : Function3<Boolean, Int?, String?, Unit> {
    override fun invoke(success: Boolean, errCode: Int?, failMsg: String?) {
        if (success) {
            dialog?.dismiss()
            Handler(Looper.getMainLooper()).post(PaySuccessRunnable(bindDialog))
            return
        }
        Logger.log("pay, errCode: $errCode, failMsg: $failMsg")
        // Code 10003 gets no toast; a null code still gets one, with a default text if failMsg is
        // null.
        if (errCode == null || errCode.toInt() != 10003) {
            ToastHelper.showErrorToast(bindDialog, failMsg ?: "购买失败，请稍后再试")
        }
    }
}
