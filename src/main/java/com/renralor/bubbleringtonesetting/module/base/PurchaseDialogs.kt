/*
 * Builds and shows a VIP purchase dialog for one good, wiring every view inside the
 * CommonBindDialog bind callback. The chosen pay channel lives in one shared Ref. The channel
 * listeners write to it, and PayClickListener receives the same object, so it sees the latest
 * choice when the buy button is pressed. The Ref starts as PayChannel.FUIOU_WEPAY, which matches
 * iv1 being preselected. The count-down timer is tied to the dialog's lifecycle and cancelled on
 * ON_DESTROY, so it cannot keep running after the dialog is gone.
 */
package com.renralor.bubbleringtonesetting.module.base

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import com.rainy.dialog.CommonBindDialog
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.databinding.DialogVipBinding
import kotlin.jvm.internal.Ref

/** The VIP offer (dialog_vip) for goodInfo: 30-minute count-down, WeChat or Alipay, buy; close calls onClose. */
object PurchaseDialogs {

    fun show(activity: FragmentActivity, goodInfo: GoodInfo, onClose: () -> Unit) {
        // A mutable slot shared by the alipay listener, MultiClickListener and PayClickListener. A
        // write by any of them is what the purchase later reads.
        val payChannel = Ref.ObjectRef<PayChannel>().apply { element = PayChannel.FUIOU_WEPAY }
        val bindDialog = CommonBindDialog<DialogVipBinding>()
        bindDialog.layoutRes = R.layout.dialog_vip
        // Back presses and outside touches are disabled. The close button and the count-down
        // timer, both given onClose, are left as the ways out.
        bindDialog.isNeedCancelable = false
        bindDialog.isNeedCanceledOnTouchOutside = false
        // Runs with the inflated binding and the live dialog. A null reducedSwitch counts as no
        // discount: getPrice then gets false and the old price text stays blank.
        bindDialog.onBindListener = { binding, dialog ->
            val reduced = goodInfo.reducedSwitch ?: false
            binding.tvGoodName.text = goodInfo.name
            binding.tvGoodPrice.text = AhzyVipViewModel.PriceHelper.format(AhzyVipViewModel.PriceHelper.getPrice(goodInfo, reduced))
            binding.tvOldPrice.text = if (reduced) AhzyVipViewModel.PriceHelper.format(goodInfo.price) else ""
            binding.iv1.isSelected = true
            val wechat = MultiClickListener(0, binding, payChannel)
            binding.payWechat.setOnClickListener(wechat)
            binding.iv1.setOnClickListener(wechat)
            val alipay = View.OnClickListener {
                binding.iv1.isSelected = false
                binding.iv2.isSelected = true
                payChannel.element = PayChannel.ALIPAY
            }
            binding.payAli.setOnClickListener(alipay)
            binding.iv2.setOnClickListener(alipay)
            binding.dialogVipBuy.setOnClickListener(PayClickListener(bindDialog, payChannel, goodInfo, dialog))
            binding.dialogClose.setOnClickListener(DismissClickListener(0, dialog, onClose))
            val timer = VipCountdownTimer(binding, dialog, onClose).start()
            bindDialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) timer.cancel()
            })
        }
        bindDialog.show(activity)
    }
}
