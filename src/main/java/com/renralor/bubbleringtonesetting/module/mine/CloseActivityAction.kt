/*
 * Cancels and closes the host activity held by a VestBuyVipActivity, or only logs when there is
 * none or it is already finishing.
 */
package com.renralor.bubbleringtonesetting.module.mine

import android.app.Activity
import logging.Logger

class CloseActivityAction(private val activity: VestBuyVipActivity) : () -> Unit {
    override fun invoke() {
        val host = activity.activity
        if (host != null && !host.isFinishing) {
            host.setResult(Activity.RESULT_CANCELED)
            host.finish()
        } else Logger.log("IntentUtils activity is null or is finishing")
    }
}
