/*
 * Routes a click to DialogAdHelper with two flag keys, one for a dialog and one for an ad, plus a
 * SetIncallShowAction holding the clicked view.
 */
package com.renralor.bubbleringtonesetting.module.video

import android.view.View
import com.renralor.bubbleringtonesetting.module.base.DialogAdHelper

class IncallShowClickListener(private val activity: VestVideoSampleCallInActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        DialogAdHelper.runWithDialogAndAd(
            activity,
            "is_show_dialog_on_set_incall_show",
            "is_show_ad_on_set_incall_show",
            VestVideoSampleCallInActivity.SetIncallShowAction(v, activity)
        )
    }
}
