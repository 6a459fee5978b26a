package com.renralor.bubbleringtonesetting.data.bean

/** Posted on EventBus to switch the main screen to the tab at index. */
data class HomeTabEvent(val index: Int)
