/*
 * Dismisses the tip dialog on the first drag and stores isFirstVideo as false in the activity's
 * preferences.
 */
package com.renralor.bubbleringtonesetting.module.video

import android.app.Dialog
import android.view.MotionEvent
import android.view.View
import androidx.core.content.edit

class DismissOnTouchListener(
    private val activity: VestVideoDetailActivity,
    private val dialog: Dialog?
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.actionMasked == MotionEvent.ACTION_MOVE) {
            activity.prefs!!.edit {
                putBoolean("isFirstVideo", false)
            }
            dialog?.dismiss()

        }
        // Every event is consumed, so touches never reach the views below.
        return true
    }

}
