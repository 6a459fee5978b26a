/*
 * Binds the parental-control dialog. Its checked text view shows the stored flag and toggles it
 * through ActionClickListener mode 0, and the close view dismisses the dialog. bindCheckState is
 * static so the toggle handler can redraw the same view after writing the flag.
 */
package com.renralor.bubbleringtonesetting.module.main

import android.app.Dialog
import com.rainy.dialog.buttom.CommonBottomDialog
import com.renralor.bubbleringtonesetting.databinding.DialogParentalControlShowBinding
import com.renralor.bubbleringtonesetting.module.base.DismissClickListener
import com.renralor.bubbleringtonesetting.module.base.NoOpUnitAction
import util.PreferenceUtils

class ParentalControlDialogSetup(private val bottomDialog: CommonBottomDialog<DialogParentalControlShowBinding>) :
    (DialogParentalControlShowBinding, Dialog) -> Unit {
    companion object {
         fun bindCheckState(
            binding: DialogParentalControlShowBinding,
            dialog: CommonBottomDialog<DialogParentalControlShowBinding>
        ) {
            binding.checkedTextView.apply {
                // A missing flag reads as unchecked, and the label below is one of two fixed
                // strings picked by the checked state.
                isChecked = PreferenceUtils.getParentalControl(dialog) ?:false
                text =
                    if (isChecked) "关闭青少年模式" else "开启青少年模式"
            }
        }
    }

    override fun invoke(binding: DialogParentalControlShowBinding, dialog: Dialog): Unit = with(
        binding
    ) {
        bindCheckState(
            binding,bottomDialog
        )
        // The same binding is passed so the listener can call bindCheckState on it after flipping
        // the flag.
        checkedTextView.setOnClickListener(
            ActionClickListener(bottomDialog,binding,0)
        )
        close.setOnClickListener(
            DismissClickListener(0, dialog, NoOpUnitAction)
        )

    }


}
