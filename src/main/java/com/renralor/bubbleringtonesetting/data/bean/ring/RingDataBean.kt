package com.renralor.bubbleringtonesetting.data.bean.ring

/** A ring of the content server (compared with equals); audiourl is absolute, imgurl a cover or null. */
data class RingDataBean(
    val id: String = "",
    val title: String? = null,
    val audiourl: String = "",
    val imgurl: String? = null
)
