/*
 * Handles a tap on the wallpaper save control by deciding whether the save must first pass a
 * dialog-and-ad step. Paid users, and cases where AdConfigHelper says to skip ads, save at once.
 * Everyone else goes through DialogAdHelper with the set-ringtone keys, with setWallPaper passed
 * as the callback. The save itself runs the view model's gallery copy on the IO dispatcher and
 * shows a failure toast on the main thread.
 */
package com.renralor.bubbleringtonesetting.module.wallpaper.detail

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.welsalia.common.PayManager
import com.welsalia.common.util.AdConfigHelper
import com.renralor.bubbleringtonesetting.module.base.DialogAdHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ToastHelper

class WallPaperClickAction(private val fragment: WallPaperDetailFragment, private val view: View) :
    Function0<Unit> {
    override fun invoke() {
        val context = fragment.requireContext()
        if (PayManager.hasPaid(context)) {
            // 直接保存图片
            setWallPaper()
            return
        }
        if (!AdConfigHelper.shouldSkipAd()) {
            DialogAdHelper.runWithDialogAndAd(fragment, "is_show_dialog_on_set_ringtone", "is_show_ad_on_set_ringtone") {
                setWallPaper()
            }
            return
        }
        setWallPaper()

    }

    private fun setWallPaper() {
        // The IO dispatcher keeps the blocking Glide fetch inside saveImageToGallery off the main
        // thread.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            try {
                fragment.viewModel.saveImageToGallery()
            } catch (e: Exception) {
                // The toast is shown on the main thread, so the catch switches back from IO before
                // showing it.
                withContext(Dispatchers.Main) {
                    ToastHelper.showFragmentMessage(fragment, "下载失败")
                }
            }
        }

    }

}
