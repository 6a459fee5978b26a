/*
 * Wraps a no-argument action as a Number listener, ignoring values.
 */
package com.renralor.bubbleringtonesetting.module.base

class FloatChangeAction(
    private val action: () -> Unit
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        action.invoke()
    }
}
