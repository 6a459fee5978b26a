/*
 * Passes every throwable it receives to Logger.d and does nothing else with it, so nothing is
 * rethrown.
 */
package com.renralor.bubbleringtonesetting.module.wallpaper

import logging.Logger
import kotlinx.coroutines.CoroutineScope

class WallPaperErrorLogger {
    suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        Logger.d(e)
    }
}
