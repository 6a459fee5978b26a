/*
 * Counts down a 30-minute VIP offer, updating the dialog's countdown text every second, and at the
 * end dismisses the dialog and calls onFinished.
 */
package com.renralor.bubbleringtonesetting.module.base

import android.app.Dialog
import android.os.CountDownTimer

import com.renralor.bubbleringtonesetting.databinding.DialogVipBinding

internal class VipCountdownTimer(
    val binding: DialogVipBinding,
    val dialog: Dialog?,
    val onFinished: () -> Unit,
) : CountDownTimer(1800000L, 1000L) {
    override fun onFinish() {
        dialog?.dismiss()
        onFinished()
    }

    override fun onTick(millisUntilFinished: Long) {
        // For example, 125000 ms left gives minutes 02 and seconds 05.
        val countStr: String = String.format("%02d",(millisUntilFinished / (1000 * 60)))
        val countS = String.format("%02d", (millisUntilFinished % (1000 * 60)) / 1000)
        binding.tvCount.text = "优惠$countStr : $countS 后失效"
    }
}
