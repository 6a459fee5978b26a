/*
 * Fixes ChooseSoundActivity to ringtone sounds, so the list shows ringtone-type system sounds and
 * the chosen entry becomes the default ringtone. newInstance builds the launch intent.
 */
package com.renralor.bubbleringtonesetting.module.mine

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager

/**
 * Picks the default ringtone (opened from the mine page's ringtone row).
 */
class ChooseRingtoneActivity : ChooseSoundActivity() {
    override val soundType = RingtoneManager.TYPE_RINGTONE

    companion object {
        fun newInstance(activity: Activity) = Intent(activity, ChooseRingtoneActivity::class.java)
    }
}
