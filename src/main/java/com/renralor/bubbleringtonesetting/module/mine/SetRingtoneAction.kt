package com.renralor.bubbleringtonesetting.module.mine

import android.os.Handler
import android.os.Looper
import com.renralor.bubbleringtonesetting.module.base.RingtoneFileSaver
import java.io.File

class SetRingtoneAction(
    private val activity: VestDownloadActivity,
    private val file: File
) : () -> Unit {
    override fun invoke() {
        RingtoneFileSaver.setAsRingtone(activity.requireContext(), file)
        // The success toast is queued only after setAsRingtone returns without throwing.
        Handler(Looper.getMainLooper()).post(MessageRunnable(activity, 0))
    }
}
