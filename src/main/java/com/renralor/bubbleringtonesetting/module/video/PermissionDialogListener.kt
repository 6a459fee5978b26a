/*
 * Handles the permission prompt's buttons and reports the outcome through a flow channel. A
 * positive click opens the settings intent; when that returns, it sends Unit if isHavePermission
 * now holds, or closes the channel with RefusedPermissionError otherwise. Any other button closes
 * the channel at once. The result is collected by a helper fragment added to the host's fragment
 * manager.
 */
package com.renralor.bubbleringtonesetting.module.video

import android.content.DialogInterface
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.renralor.bubbleringtonesetting.service.RefusedPermissionError
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class PermissionDialogListener(
    private val activity: VestVideoSampleCallInActivity,
    private val intent: Intent,
    private val channel: ProducerScope<Unit>,
    private val refusedToast: String,
    private val isHavePermission: () -> Boolean
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        if (which == DialogInterface.BUTTON_POSITIVE) {
            val contract = ActivityResultContracts.StartActivityForResult()
            // The check runs again after returning, because the user may leave settings without
            // granting.
            val callback = ActivityResultCallback<ActivityResult> {
                if (isHavePermission()) {
                    channel.trySendBlocking(Unit)
                } else {
                    channel.close(RefusedPermissionError(refusedToast))
                }
            }
            val host: Any = activity
            val fragmentManager: FragmentManager = if (host is FragmentActivity) {
                host.supportFragmentManager
            } else if (host is Fragment) {
                host.childFragmentManager
            } else {
                throw IllegalStateException()
            }
            // A headless fragment receives the result of the permission settings screen
            val resultFragment = Fragment()
            fragmentManager.beginTransaction().add(resultFragment, "resultFragment").commit()
            // The result callback removes the helper fragment before forwarding the result, so
            // each positive click adds one fragment and removes it again.
            val launcher = resultFragment.registerForActivityResult(contract) {
                fragmentManager.beginTransaction().remove(resultFragment).commit()
                callback.onActivityResult(it)
            }
            // Launching waits until the fragment reaches CREATED, because commit() is asynchronous
            // and the fragment is not yet attached at this point.
            resultFragment.lifecycleScope.launchWhenCreated {
                launcher.launch(intent)
            }
        } else {
            channel.close(RefusedPermissionError(refusedToast))
        }
    }
}
