package com.renralor.bubbleringtonesetting.data.bean.ring

/** A label shown under a ring, e.g. Labels(0, "彩铃"). */
data class Labels(val id: Int, val text: String)
