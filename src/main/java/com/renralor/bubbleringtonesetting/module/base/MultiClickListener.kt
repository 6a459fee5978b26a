/*
 * Handles a click in one of two ways chosen by type. Type 0 selects the first payment option in
 * the VIP dialog. Any other type opens the partner web page for the activity's current video id.
 * Each click is then passed to click tracking.
 */
package com.renralor.bubbleringtonesetting.module.base

import android.view.View
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.web.WebPageFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.renralor.bubbleringtonesetting.databinding.DialogVipBinding
import com.renralor.bubbleringtonesetting.module.video.VestVideoSampleRingtoneActivity
import kotlin.jvm.internal.Ref

class MultiClickListener(private val type:Int, private val first: Any?, private val second: Any?): View.OnClickListener {
    override fun onClick(v: View) {
        when(type){
            0->{
                val binding = first as DialogVipBinding
                // The reference cell is shared with PayClickListener, which reads its element at
                // click time, so the value stored here becomes the channel the next payment uses.
                val realPayChannel = second as Ref.ObjectRef<PayChannel>
                binding.iv1.isSelected = true
                binding.iv2.isSelected = false
                realPayChannel.element = PayChannel.FUIOU_WEPAY
            }
            else->{
                val view = first as View
                val activity = second as VestVideoSampleRingtoneActivity
                WebPageFragment.Launcher.start(
                    view.context,
                    "https://vring.kuyin123.com/friend/YOUR_VRING_PARTNER_ID?videoId=${activity.viewModel.id}")
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }



}
