/*
 * Binds the move-tip dialog: Glide loads the hand image, and a touch listener on the layout closes
 * the dialog on drag.
 */
package com.renralor.bubbleringtonesetting.module.video

import android.app.Dialog
import com.bumptech.glide.Glide
import com.rainy.dialog.CommonBindDialog
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.databinding.DialogVideoMoveTipBinding

class MoveTipDialogBinder(
    private val bindDialog: CommonBindDialog<DialogVideoMoveTipBinding>,
    private val activity: VestVideoDetailActivity
) :
    (DialogVideoMoveTipBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogVideoMoveTipBinding, dialog: Dialog) {
        bindDialog.run {
            Glide.with(this)
                .load(R.mipmap.video_tip_hand)
                .into(binding.img)
        }

        // The listener receives the Dialog given to invoke, so it dismisses exactly the dialog
        // being bound.
        binding.layout.setOnTouchListener(DismissOnTouchListener(activity, dialog))
    }
}
