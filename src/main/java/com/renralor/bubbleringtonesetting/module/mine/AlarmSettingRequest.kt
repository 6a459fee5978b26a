/*
 * Builds the request for permission to change system settings, with a rationale message, and hands
 * it AlarmSettingGranted, which sets the file as the alarm sound when invoked.
 */
package com.renralor.bubbleringtonesetting.module.mine

import com.welsalia.permission.PermissionRequester
import java.io.File

class AlarmSettingRequest(
    private val activity: VestDownloadActivity,
    private val file: File,
) : () -> Unit {
    override fun invoke() {
        val rationale = "为了设置闹钟铃声，我们需要申请修改手机系统设置权限"
        PermissionRequester.requestWriteSettings(
            activity,
            rationale,
            AlarmSettingGranted(activity, file)
        )
    }
}
