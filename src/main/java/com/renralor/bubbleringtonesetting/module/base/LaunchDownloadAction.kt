/*
 * Starts a ring download as a no-argument action, in a coroutine bound to the context's lifecycle,
 * with the download itself on the IO dispatcher.
 */
package com.renralor.bubbleringtonesetting.module.base

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LaunchDownloadAction(
    private val context: Context,
    private val item: RingDataBean,
    private val onSuccess: (File) -> Unit,
) : () -> Unit {
    override fun invoke() {
        (context as LifecycleOwner).lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                downloadRingTask(item, onSuccess, context)
            }
        }
    }
}
