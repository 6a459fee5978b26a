/*
 * Shows the payment success toast against the VIP dialog when run; PayResultCallback posts it to
 * the main looper.
 */
package com.renralor.bubbleringtonesetting.module.base

import com.rainy.dialog.CommonBindDialog
import com.renralor.bubbleringtonesetting.databinding.DialogVipBinding

import util.ToastHelper

internal class PaySuccessRunnable(private val bindDialog: CommonBindDialog<DialogVipBinding>) :
    Runnable {
    override fun run() {
        ToastHelper.showSuccessToast(bindDialog, "支付成功~")
    }
}
