/*
 * Runs the alarm-setting chain when invoked. The WRITE_SETTINGS request comes first. The storage
 * step through RingtoneClickHandler follows, and it is handed the PostFileReadyAction to run once
 * the file is ready.
 */
package com.renralor.bubbleringtonesetting.module.base

import android.Manifest
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsalia.permission.PermissionRequester
import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean

/**
 * The alarm twin of WritePermissionAction: WRITE_SETTINGS, then storage, then the download, whose
 * file PostFileReadyAction sets as the alarm. The view's context must be a FragmentActivity.
 */
class SetAlarmAction(
    private val view: View,
    private val item: RingDataBean,
    private val handler: RingtoneListAdapter.RingtoneClickHandler
) : () -> Unit {
    override fun invoke() {
        PermissionRequester.requestPermission(
            view.context as FragmentActivity,
            Manifest.permission.WRITE_SETTINGS,
            "为了设置闹钟铃声，我们需要申请修改手机系统设置权限",
            "您拒绝了权限，相关功能将不可用"
        ) {
            // Runs only inside the callback given to PermissionRequester, so it follows the
            // WRITE_SETTINGS request instead of running alongside it.
            RingtoneListAdapter.RingtoneClickHandler.requestStoragePermission(
                handler,
                view.context,
                item,
                PostFileReadyAction(view, item)
            )
        }
    }
}
