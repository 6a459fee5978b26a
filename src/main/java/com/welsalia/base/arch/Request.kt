package com.welsalia.base.arch

import android.os.Handler
import android.os.Looper

/**
 * Result handle of [BaseViewModel.launchOnUi] and [BaseViewModel.parallel]. Callbacks given to
 * onSuccess run on the main thread after the block succeeded, also when they are added after
 * that. After a failure they never run.
 */
class Request internal constructor() {
    private val lock = Any()
    private var state = PENDING
    private val successCallbacks = ArrayList<() -> Unit>()

    /** Runs [block] once the block of this request has succeeded. Returns this for chaining. */
    fun onSuccess(block: () -> Unit): Request {
        val runNow = synchronized(lock) {
            when (state) {
                PENDING -> {
                    successCallbacks.add(block)
                    false
                }
                SUCCEEDED -> true
                else -> false
            }
        }
        if (runNow) runOnMain(block)
        return this
    }

    internal fun succeed() {
        val callbacks = synchronized(lock) {
            state = SUCCEEDED
            ArrayList(successCallbacks).also { successCallbacks.clear() }
        }
        callbacks.forEach { runOnMain(it) }
    }

    internal fun fail(@Suppress("UNUSED_PARAMETER") error: Throwable) {
        synchronized(lock) {
            state = FAILED
            successCallbacks.clear()
        }
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            Handler(Looper.getMainLooper()).post(block)
        }
    }

    private companion object {
        const val PENDING = 0
        const val SUCCEEDED = 1
        const val FAILED = 2
    }
}
