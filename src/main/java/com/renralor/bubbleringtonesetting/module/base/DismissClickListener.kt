/*
 * Handles a click in one of two ways chosen by type. Type 0 dismisses an optional dialog, then
 * runs the required callback. Any other type marks the floating window closed and removes its
 * view. Each click is then passed to click tracking.
 */
package com.renralor.bubbleringtonesetting.module.base

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import floatwindow.FloatingWindowHelper

class DismissClickListener(private val type:Int,private val first:Any?,private val second:Any?):View.OnClickListener {

    override fun onClick(v: View) {
        when(type){
            0->{
                (first as Dialog?)?.dismiss()
                (second as ()->Unit).invoke()
            }
            else->{
                FloatingWindowHelper.setClosed((first as Context),true)
                (second as WindowManager?)?.removeView(FloatingWindowHelper.floatView)
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
