package com.renralor.bubbleringtonesetting.module.mine

import android.view.View
import com.rainy.dialog.b
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PasswordDialogOpener(val fragment: VestMineFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // TeenPasswordDialogConfigurer is handed to b.a; the click is tracked after that call.
        b.a(TeenPasswordDialogConfigurer(fragment)).o(fragment)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
