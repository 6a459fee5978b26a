package com.renralor.bubbleringtonesetting.module.play

// 是一个占位函数
internal val EmptyAction: () -> Unit = {}
