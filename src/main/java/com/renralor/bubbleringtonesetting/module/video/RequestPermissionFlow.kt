/*
 * Body of a one-shot permission flow. It emits Unit at once when permission already holds;
 * otherwise it shows a non-cancelable prompt whose two buttons share one listener.
 */
package com.renralor.bubbleringtonesetting.module.video

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

suspend fun ProducerScope<Unit>.requestPermissionFlow(
    isHavePermission: () -> Boolean,
    context: Context,
    promptMessage: String,
    activity: VestVideoSampleCallInActivity,
    requestPermissionIntent: Intent,
    onRefusedToast: String,
) {
    if (!isHavePermission()) {
        val listener =
            PermissionDialogListener(
                activity,
                requestPermissionIntent,
                this@requestPermissionFlow,
                onRefusedToast,
                isHavePermission
            )
        AlertDialog.Builder(context)
            .setMessage(promptMessage)
            .setNegativeButton("取消", listener)
            .setPositiveButton("确定", listener)
            .setCancelable(false)
            .show()
    } else {
        trySendBlocking(Unit)
    }
    // awaitClose suspends until the channel closes. On the granted path nothing here closes it, so
    // the flow stays open after its single Unit.
    awaitClose()
}
