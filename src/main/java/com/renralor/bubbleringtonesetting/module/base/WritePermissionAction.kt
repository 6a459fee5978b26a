/*
 * Runs as an action that asks for the system-settings write permission, with a rationale and a
 * denial message. DownloadPermissionAction, built from the same view, ring and handler, is passed
 * as the follow-up. The view's context must be a FragmentActivity.
 */
package com.renralor.bubbleringtonesetting.module.base

import android.Manifest
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsalia.permission.PermissionRequester
import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean

class WritePermissionAction(
    private val view: View,
    private val item: RingDataBean,
    private val handler: RingtoneListAdapter.RingtoneClickHandler
) :
    () -> Unit {
    override fun invoke() {
        PermissionRequester.requestPermission(
            view.context as FragmentActivity,
            Manifest.permission.WRITE_SETTINGS,
            "为了设置来电铃声，我们需要申请修改手机系统设置权限",
            "您拒绝了权限，相关功能将不可用",
            DownloadPermissionAction(view, item, handler)
        )
    }
}
