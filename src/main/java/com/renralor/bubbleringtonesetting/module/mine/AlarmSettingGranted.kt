package com.renralor.bubbleringtonesetting.module.mine

import android.os.Handler
import android.os.Looper
import com.renralor.bubbleringtonesetting.module.base.RingtoneFileSaver
import java.io.File

class AlarmSettingGranted(
    private val activity: VestDownloadActivity,
    private val file: File,
) : () -> Unit {
    /**
     * setAsAlarm runs on the calling thread; only the "设置成功" toast is posted to the UI thread.
     */
    override fun invoke() {
        RingtoneFileSaver.setAsAlarm(activity.requireContext(), file)
        Handler(Looper.getMainLooper()).post(MessageRunnable(activity, 0))
    }
}
