/*
 * Routes clicks on a downloaded file's row by the clicked view's id. Setting it as alarm or
 * ringtone goes through DialogAdHelper, with that action's own dialog and ad config keys and a
 * request object for the file. Delete asks for confirmation first, and any other id does nothing.
 */
package com.renralor.bubbleringtonesetting.module.mine

import listener.ItemClickListener
import android.view.View
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.module.base.DialogAdHelper
import java.io.File

class FileActionListener(private val activity: VestDownloadActivity) : ItemClickListener<File> {
    override fun onItemClick(
        parent: View,
        view: View,
        item: File,
        position: Int
    ) {
        when (view.id) {
            R.id.set_alarm -> DialogAdHelper.runWithDialogAndAd(
                activity,
                "is_show_dialog_on_set_alarm",
                "is_show_ad_on_set_alarm",
                AlarmSettingRequest(activity, item)
            )

            R.id.set_ringtone -> DialogAdHelper.runWithDialogAndAd(
                activity,
                "is_show_dialog_on_set_ringtone",
                "is_show_ad_on_set_ringtone",
                RingtoneSettingRequest(activity, item)
            )

            // The file is deleted only from the positive action, and the list is refreshed only
            // when File.delete returns true, so a failed delete leaves the list as it was.
            R.id.delete -> QMUIDialog.MessageDialogBuilder(activity.requireContext())
                .setMessage("确定删除该铃声吗？")
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE) { dialog, _ ->
                    if (item.delete()) activity.onRefreshData()
                    // Dismissed whether or not the delete succeeded.
                    dialog.dismiss()
                }
                .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        }
    }
}
