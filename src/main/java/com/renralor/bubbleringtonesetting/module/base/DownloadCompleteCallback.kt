package com.renralor.bubbleringtonesetting.module.base

import android.os.Handler
import android.os.Looper
import android.view.View
import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean
import java.io.File

// 下载完成后向主线程投递设置来电铃声的任务
fun downloadCompleteCallback(view: View, item: RingDataBean): (File) -> Unit = { file: File ->
    Handler(Looper.getMainLooper()).post(ViewDownloadRunnable(view, file, item, 0))
}
