/*
 * Builds the request for permission to change system settings, with a rationale message, and
 * passes SetRingtoneAction to run for the given file.
 */
package com.renralor.bubbleringtonesetting.module.mine

import com.welsalia.permission.PermissionRequester
import java.io.File

class RingtoneSettingRequest(
    private val activity: VestDownloadActivity,
    private val file: File,
) : () -> Unit {
    override fun invoke() {
        val rationale = "为了设置来电铃声，我们需要申请修改手机系统设置权限"
        PermissionRequester.requestWriteSettings(
            activity,
            rationale,
            SetRingtoneAction(activity, file)
        )
    }
}
