/*
 * A five-second count-down dialog. Both watch buttons and the end of the timer funnel into
 * watch(), which consumes onWatch so the action runs at most once. Closing clears onWatch first,
 * so a timer that still fires afterwards finds nothing to run.
 */
package com.renralor.bubbleringtonesetting.module.base

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.databinding.DialogWatchVideoAdBinding

/** DialogAdHelper's prompt: watching (a button or the end of the count-down) runs [onWatch] once; close only dismisses. */
class WatchVideoAdDialog : MYBaseDialogFragment() {

    var onWatch: (() -> Unit)? = null

    private var timer: CountDownTimer? = null

    override fun getLayoutId() = R.layout.dialog_watch_video_ad

    override val isNeedCancelable = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as DialogWatchVideoAdBinding
        binding.dialogClose.setOnClickListener {
            onWatch = null
            dismissAllowingStateLoss()
        }
        binding.watchAd.setOnClickListener { watch() }
        binding.watchVideo.setOnClickListener { watch() }
        timer = object : CountDownTimer(5000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds so the label never reads 0s before onFinish. For
                // example, 4001 ms shows 5s and 4000 ms shows 4s.
                binding.countDownText.text = "${(millisUntilFinished + 999) / 1000}s后自动观看视频"
            }

            override fun onFinish() = watch()
        }.start()
    }

    private fun watch() {
        val action = onWatch ?: return
        onWatch = null
        dismissAllowingStateLoss()
        action()
    }

    override fun onDestroyView() {
        // Cancelling here stops onFinish from calling watch() once the view and its binding are
        // gone.
        timer?.cancel()
        super.onDestroyView()
    }
}
