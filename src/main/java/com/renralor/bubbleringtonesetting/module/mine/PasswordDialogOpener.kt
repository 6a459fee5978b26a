package com.renralor.bubbleringtonesetting.module.mine

import android.view.View
import com.rainy.dialog.bindDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PasswordDialogOpener(val fragment: VestMineFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // TeenPasswordDialogConfigurer is handed to bindDialog; the click is tracked after that call.
        bindDialog(TeenPasswordDialogConfigurer(fragment)).show(fragment)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
