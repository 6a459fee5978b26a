package com.welsalia.common.data.bean

/** Payment channels; FUIOU_WEPAY is WeChat Pay through Fuiou. */
enum class PayChannel { WEPAY, ALIPAY, FUIOU_WEPAY }
