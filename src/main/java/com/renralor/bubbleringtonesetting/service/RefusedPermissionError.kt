package com.renralor.bubbleringtonesetting.service

/** Closes a permission flow when the user refuses; message is the text to show. */
class RefusedPermissionError(message: String) : Throwable(message)
