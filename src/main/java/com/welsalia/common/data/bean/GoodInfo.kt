package com.welsalia.common.data.bean

/** A VIP good from assets/vip_goods.json; [reducedPrice] is charged while [reducedSwitch] is true. */
data class GoodInfo(
    val id: Long,
    val name: String,
    val price: Double,
    val reducedPrice: Double? = null,
    val reducedSwitch: Boolean? = null,
    val vipType: Int = 0,
)
