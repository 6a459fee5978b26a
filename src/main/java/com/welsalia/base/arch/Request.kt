/*
 * Records one launched block's outcome as a three-state value. finish leaves the running state,
 * runs the queued callbacks on success and drops them either way. Later onSuccess calls act on the
 * stored state directly.
 */
package com.welsalia.base.arch

/**
 * Handle of a [BaseViewModel.launchOnUi] / [BaseViewModel.parallel] block (main thread). onSuccess
 * callbacks run once the block succeeded, also when added afterwards; never after a failure.
 */
class Request internal constructor() {
    private var state = 0 // 0 running, 1 succeeded, 2 failed
    private val callbacks = ArrayList<() -> Unit>()

    fun onSuccess(block: () -> Unit): Request {
        when (state) {
            0 -> callbacks.add(block)
            1 -> block()
        }
        return this
    }

    internal fun finish(success: Boolean) {
        state = if (success) 1 else 2
        if (success) callbacks.forEach { it() }
        callbacks.clear()
    }
}
