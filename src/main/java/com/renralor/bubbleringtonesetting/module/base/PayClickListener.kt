/*
 * Starts a payment when clicked, using the channel last stored in the shared reference cell and
 * the price that PriceHelper gives for the good. PayResultCallback receives both the plain dialog
 * and the bind dialog.
 */
package com.renralor.bubbleringtonesetting.module.base

import android.app.Dialog
import android.view.View
import com.welsalia.common.PayManager
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import com.rainy.dialog.CommonBindDialog
import com.renralor.bubbleringtonesetting.databinding.DialogVipBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.Ref

class PayClickListener(private val bindDialog: CommonBindDialog<DialogVipBinding>,private val payChannel: Ref.ObjectRef<*>,private val goodInfo: GoodInfo,private val dialog: Dialog):View.OnClickListener {

    override fun onClick(v: View){


        PayManager.pay(
            bindDialog.requireActivity(),
            payChannel.element as PayChannel,
            goodInfo.id,
            AhzyVipViewModel.PriceHelper.getPrice(goodInfo, goodInfo.reducedSwitch?:false),
            goodInfo.reducedSwitch?:false,
            null,
            PayResultCallback(dialog, bindDialog))


        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
