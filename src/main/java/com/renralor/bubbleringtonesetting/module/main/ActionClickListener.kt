/*
 * Handles a click in one of two ways chosen by mode. Mode 0 flips the stored parental-control flag
 * and redraws the dialog's checked text view. Any other mode passes a URL to DialogAdHelper with a
 * SetLiveWallpaperAction. Both paths then report the click to SensorsData.
 */
package com.renralor.bubbleringtonesetting.module.main

import android.view.View
import androidx.fragment.app.Fragment
import com.rainy.dialog.buttom.CommonBottomDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.renralor.bubbleringtonesetting.databinding.DialogParentalControlShowBinding
import com.renralor.bubbleringtonesetting.module.base.DialogAdHelper
import com.renralor.bubbleringtonesetting.module.base.SetLiveWallpaperAction
import com.renralor.bubbleringtonesetting.module.video.VestVideoDetailItemFragment
import util.PreferenceUtils

/**
 * The real types of fragment and data depend on mode, and a mismatch makes the casts in onClick
 * throw ClassCastException.
 */
class ActionClickListener(
    private val fragment: Fragment
    ,private val data: Any
    ,val mode: Int
) :
    View.OnClickListener {


    override fun onClick(v: View?) {
        when(mode){
            0->{
                @Suppress("UNCHECKED_CAST")
                val dialog=fragment as CommonBottomDialog<DialogParentalControlShowBinding>
                val binding=data as DialogParentalControlShowBinding
                   // A missing stored value counts as off, so the first tap turns the flag on.
                   val isTeenagerOn =!(PreferenceUtils.getParentalControl(dialog) ?:false)
                // With no context nothing is written, so the rebind below just shows the old state
                // again.
                dialog.context?.also {
                    PreferenceUtils.putValue(it, PreferenceUtils.PARENTAL_CONTROL, isTeenagerOn)
                }
                ParentalControlDialogSetup.bindCheckState(
                    binding,
                   dialog
                )
            }
            else->{
                val videoFragment = fragment as VestVideoDetailItemFragment
                val url=data as String

                DialogAdHelper.runWithDialogAndAd(
                    videoFragment,
                    "is_show_dialog_on_set_live_wallpaper",
                    "is_show_ad_on_set_live_wallpaper",
                    SetLiveWallpaperAction(videoFragment, url)
                )
            }
        }
        // Runs after whichever branch was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
