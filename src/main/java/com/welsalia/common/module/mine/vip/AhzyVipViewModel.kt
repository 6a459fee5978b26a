/*
 * Holds the VIP page's state for AhzyVipFragment: loadGoods fills it from VipGoodsLoader,
 * selectGood republishes it, and selectPayChannel changes only the channel. goodList,
 * goodListLiveData and currentGood are always written together by publish, so the selected flags
 * and currentGood agree. Channel availability is read from AdConfigHelper on every call and never
 * cached.
 */
package com.welsalia.common.module.mine.vip

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.util.AdConfigHelper
import java.math.BigDecimal

/**
 * VIP page state: the goods, the current good and the pay channel. WeChat channels are available
 * while "is_hide_wxpay" is "0", Alipay while "is_hide_alipay" is "0".
 */
open class AhzyVipViewModel(app: Application) : BaseViewModel(app) {

    /** One row of the goods list (layout item_vip). */
    data class GoodItem(val goodInfo: GoodInfo, val selected: Boolean) {
        /**
         * Computed on every read; e.g. price 38.0, reducedPrice 19.9 and reducedSwitch true give
         * "¥19.9", while originalPriceText always shows the full "¥38".
         */
        val priceText get() = "¥" + PriceHelper.format(PriceHelper.getPrice(goodInfo, goodInfo.reducedSwitch == true))
        val originalPriceText get() = "¥" + PriceHelper.format(goodInfo.price)
    }

    object PriceHelper {
        /** The reduced price when [reduced] and one is set, else the full price. */
        @JvmStatic
        fun getPrice(goodInfo: GoodInfo, reduced: Boolean): Double =
            if (reduced) goodInfo.reducedPrice ?: goodInfo.price else goodInfo.price

        /** 38.0 -> "38", 19.90 -> "19.9". */
        @JvmStatic
        fun format(price: Double): String = BigDecimal.valueOf(price).stripTrailingZeros().toPlainString()
    }

    /** The goods after a successful [loadGoods], the current one marked. */
    var goodList: List<GoodItem>? = null
        private set
    private val goodItems = MutableLiveData<List<GoodItem>>()
    val goodListLiveData: LiveData<List<GoodItem>> get() = goodItems
    val currentGood = MutableLiveData<GoodInfo?>()
    val selectedPayChannel = MutableLiveData<PayChannel>()

    /**
     * Any value other than the string "0", a missing key included, hides the channel; both WeChat
     * channels share one switch.
     */
    open fun isChannelAvailable(payChannel: PayChannel): Boolean =
        AdConfigHelper.getConfigValue(if (payChannel == PayChannel.ALIPAY) "is_hide_alipay" else "is_hide_wxpay") == "0"

    /**
     * Loads the shipped goods of [vipType]; the first reduced one (else the first) becomes current
     * and the first available channel of WEPAY, FUIOU_WEPAY, ALIPAY is selected. False when none load.
     */
    fun loadGoods(vipType: Int): Boolean {
        // Any exception from the loader becomes null and so a false return, with the previous
        // state left untouched.
        val goods = runCatching { VipGoodsLoader.load(context, vipType) }.getOrNull()
        if (goods.isNullOrEmpty()) return false
        publish(goods, goods.firstOrNull { it.reducedSwitch == true } ?: goods.first())
        // sortedBy on a Boolean puts false first and is stable, so channels keep their enum order
        // with ALIPAY moved last; if none is available ALIPAY is selected anyway, and pay() later
        // rejects it as unavailable.
        selectedPayChannel.value = PayChannel.values().sortedBy { it == PayChannel.ALIPAY }
            .firstOrNull { isChannelAvailable(it) } ?: PayChannel.ALIPAY
        return true
    }

    fun selectGood(goodInfo: GoodInfo) {
        // Does nothing before a successful load. A GoodInfo absent from the list marks no row but
        // still becomes currentGood.
        goodList?.let { list -> publish(list.map { it.goodInfo }, goodInfo) }
    }

    /** The WeChat button's channel: WEPAY, else FUIOU_WEPAY, whichever is available first. */
    fun weChatChannel(): PayChannel? =
        listOf(PayChannel.WEPAY, PayChannel.FUIOU_WEPAY).firstOrNull { isChannelAvailable(it) }

    /** Selects [payChannel] when it is available; returns whether it was. */
    fun selectPayChannel(payChannel: PayChannel?): Boolean {
        if (payChannel == null || !isChannelAvailable(payChannel)) return false
        selectedPayChannel.value = payChannel
        return true
    }

    private fun publish(goods: List<GoodInfo>, current: GoodInfo) {
        // Rows are marked with ==, so duplicate entries equal to current would all show as
        // selected.
        goodList = goods.map { GoodItem(it, it == current) }
        goodItems.value = goodList
        currentGood.value = current
    }
}
