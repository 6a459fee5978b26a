package com.renralor.bubbleringtonesetting.module.mine

import androidx.core.widget.a_2
import com.kwad.sdk.utils.bw
import com.renralor.bubbleringtonesetting.module.base.RingtoneFileSaver
import java.io.File

class AlarmSettingGranted(
    private val activity: VestDownloadActivity,
    private val file: File,
) : () -> Unit {
    /**
     * setAsAlarm runs on the calling thread; only a_2 with code 3 is posted to the UI thread.
     */
    override fun invoke() {
        val context = activity.requireContext()
        RingtoneFileSaver.setAsAlarm(context, file)
        bw.runOnUiThread(
            a_2(
                activity,
                3
            )
        )
    }
}
