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
    private val kind: Int // 0 -> 来电铃声, 3 -> 下载完成提示, 其他 -> 闹钟铃声
) : Runnable {
    /**
     * Expected on the main thread, where its posters (downloadCompleteCallback and the Post…Action
     * classes) put it, because it shows toasts.
     */
    override fun run() {
        // kind 0 needs a RingDataBean target; the others take a RingDataBean or the play page.
        when (kind) {
            0 -> {
                val bean = target as RingDataBean
                if (view.context != null) {
                    RingtoneFileSaver.setAsRingtone(view.context, file)
                    showToast(view.context, "已将${bean.title}设置为来电铃声")
                } else {
                    Logger.log("Context or downloadedFile is null")
                }
            }

            3 -> showToast(view.context, "${titleOf(target)}下载完成")

            else -> {
                if (view.context != null) {
                    RingtoneFileSaver.setAsAlarm(view.context, file)
                    showToast(view.context, "已将${titleOf(target)}设置为闹钟铃声")
                } else {
                    Logger.log("Context or downloadedFile is null")
                }
            }
        }
    }

    // target is the ring itself (list rows) or the play page, whose playing ring is meant
    private fun titleOf(target: Any) =
        if (target is RingDataBean) target.title else (target as VestPlayFragment).viewModel.playingRing.value?.title
}
