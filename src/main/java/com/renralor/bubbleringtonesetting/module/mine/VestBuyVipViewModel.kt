/*
 * Narrows the shared VIP view model by removing WEPAY from the available channels, and holds the
 * good picked on the purchase page.
 */
package com.renralor.bubbleringtonesetting.module.mine

import android.app.Application
import android.content.res.ColorStateList
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipViewModel

class VestBuyVipViewModel(app: Application) : AhzyVipViewModel(app) {
    override fun isChannelAvailable(payChannel: PayChannel): Boolean {
        return super.isChannelAvailable(payChannel) && payChannel != PayChannel.WEPAY
    }

    val mTintListCheckbox = MutableLiveData<ColorStateList>()

    /**
     * Set by the page after loading and read on pay click; null means no good is chosen.
     */
    var selectedGood: GoodInfo? = null
}
