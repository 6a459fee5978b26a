/*
 * Fixes ChooseSoundActivity to alarm sounds, so the list shows alarm-type system sounds and the
 * chosen entry becomes the default alarm. newInstance builds the launch intent.
 */
package com.renralor.bubbleringtonesetting.module.mine

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager

/**
 * Picks the default alarm sound (opened from the mine page's alarm row).
 */
class ChooseAlarmActivity : ChooseSoundActivity() {
    override val soundType = RingtoneManager.TYPE_ALARM

    companion object {
        fun newInstance(activity: Activity) = Intent(activity, ChooseAlarmActivity::class.java)
    }
}
