package com.renralor.bubbleringtonesetting.module.base

import android.view.View
import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean
import com.renralor.bubbleringtonesetting.module.play.VestPlayFragment
import logging.Logger
import util.showToast
import java.io.File

// 将下载好的文件设为铃声并提示
class ViewDownloadRunnable(
    private val view: View,
    private val file: File,
    private val target: Any, // 可能是 RingDataBean 或 VestPlayFragment
    private val kind: Int // 0 -> 来电铃声, 其他 -> 闹钟铃声
) : Runnable {
    /**
     * Expected on the main thread, where downloadCompleteCallback posts it because it shows
     * toasts.
     */
    override fun run() {
        // kind decides both the cast of target and the ringtone type; a mismatched pair throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val bean = target as RingDataBean
                if (view.context != null) {
                    setAsRingtone(view.context, file)
                    val context = view.context
                    context?.let { showToast(it, "已将${bean.title}设置为来电铃声") }
                } else {
                    Logger.instance.log("Context or downloadedFile is null")
                }
            }

            else -> {
                val activity = target as VestPlayFragment
                if (view.context != null) {
                    setAsAlarm(view.context, file)
                    // A null animatorLazy value puts the text "null" into the toast.
                    showToast(view.context, "已将${activity.viewModel.animatorLazy.value?.title}设置为闹钟铃声")
                } else {
                    Logger.instance.log("Context or downloadedFile is null")
                }
            }
        }
    }
}
