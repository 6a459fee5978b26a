/*
 * Catches an IndexOutOfBoundsException thrown inside a layout pass, logs it through Logger and
 * leaves that pass unfinished instead of crashing.
 */
package com.renralor.bubbleringtonesetting.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import logging.Logger

/** A LinearLayoutManager that logs and skips a layout pass hit by RecyclerView's "Inconsistency detected". */
class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Logger.logException(e)
        }
    }

    /**
     * With this false, RecyclerView runs no pre-layout pass for item animations.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
