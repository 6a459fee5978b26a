/*
 * Another shared no-argument action whose invocation does nothing at all.
 */
package com.renralor.bubbleringtonesetting.module.base

object NoOpUnitAltAction : () -> Unit {
    override fun invoke() {}
}
