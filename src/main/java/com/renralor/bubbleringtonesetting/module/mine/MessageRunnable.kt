/*
 * Shows one fixed toast when run, chosen by type; SetRingtoneAction posts it to the main looper
 * with type 0.
 */
package com.renralor.bubbleringtonesetting.module.mine

import com.renralor.bubbleringtonesetting.module.base.MYBaseFragment
import com.renralor.bubbleringtonesetting.module.video.VestVideoSampleCallInActivity
import util.ToastHelper

class MessageRunnable(
    private val target: MYBaseFragment,
    private val type: Int,
) : Runnable {
    override fun run() {
        // Type 0 needs a VestDownloadActivity target and any other type a
        // VestVideoSampleCallInActivity, or the cast throws.
        when (type) {
            0 -> ToastHelper.showToast(target as VestDownloadActivity, "设置成功")
            else -> ToastHelper.showToast(target as VestVideoSampleCallInActivity, "正在下载视频文件，请稍候")
        }
    }
}
