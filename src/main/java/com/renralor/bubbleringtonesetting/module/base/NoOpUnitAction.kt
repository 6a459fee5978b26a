/*
 * Supplies a shared no-argument action that does nothing when invoked.
 */
package com.renralor.bubbleringtonesetting.module.base

object NoOpUnitAction : () -> Unit {
    override fun invoke() {}
}
