/*
 * Sets up a CommonBottomDialog for the parental-control prompt: it sets the layout, installs
 * ParentalControlDialogSetup as the bind callback and turns off dismissal by outside touch.
 */
package com.renralor.bubbleringtonesetting.module.main

import com.rainy.dialog.buttom.CommonBottomDialog
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.databinding.DialogParentalControlShowBinding

object DialogConfigurer : (CommonBottomDialog<DialogParentalControlShowBinding>) -> Unit {
    override fun invoke(dialog: CommonBottomDialog<DialogParentalControlShowBinding>) {
        with(dialog) {
            layoutRes = R.layout.dialog_parental_control_show
            onBindListener = ParentalControlDialogSetup(this)
            // This replaces any earlier value the caller set.
            isNeedCanceledOnTouchOutside = false
        }
    }
}
