/*
 * Adapts a plain lambda into a LiveData Observer that forwards each value unchanged.
 */
package com.renralor.bubbleringtonesetting.module.mine

import androidx.lifecycle.Observer

class ObserverCallback(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
