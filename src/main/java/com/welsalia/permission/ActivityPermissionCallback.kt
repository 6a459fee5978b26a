/*
 * Turns the result of an activity-based permission request into actions for the caller. Each
 * result first dismisses and clears the explanation dialog held in
 * PermissionRequester.currentDialog. A full grant then runs onGranted, and a partial grant or an
 * ordinary denial runs onDenied and toasts failMessage. A permanent denial may open the app's
 * settings screen.
 */
package com.welsalia.permission

import androidx.fragment.app.FragmentActivity
import util.ToastHelper
import permissionrequest.ActivityStarter
import permissionrequest.PermissionCallback
import permissionrequest.PermissionRequest
import permissionrequest.PermissionUtils

/**
 * 权限请求异步回调
 *
 */
class ActivityPermissionCallback(
        private val onDenied: (() -> Unit)? = null,
        private val activity: FragmentActivity,
        private val failMessage: String,
        private val onGranted: () -> Unit,
        // 返回false时跳到设置页面，否则不做处理
        private val shouldOpenSettings: (() -> Boolean)? = null,
) : PermissionCallback {

    override fun onPermissionGranted(permissions: ArrayList<String?>, allGranted: Boolean) {
        PermissionRequester.currentDialog?.dismissAllowingStateLoss()
        PermissionRequester.currentDialog = null

        // allGranted is false when only some of the requested permissions were granted, and that
        // case counts as failure, so onGranted never runs on a partial grant.
        if (!allGranted) {
            onDenied?.invoke()
            ToastHelper.showActivityToast(activity, failMessage)
            return
        }
        onGranted.invoke()
    }

    override fun onPermissionDenied(permissions: ArrayList<String?>, permanentlyDenied: Boolean) {
        PermissionRequester.currentDialog?.dismissAllowingStateLoss()
        PermissionRequester.currentDialog = null

        if (permanentlyDenied) {
            // Because null != false is true, a null shouldOpenSettings (which
            // PermissionRequester.requestPermission passes) ends the call here with no toast and
            // no onDenied; settings open only when the lambda returns false.
            if (shouldOpenSettings?.invoke() != false) return
            ToastHelper.showActivityToast(activity, "被永久拒绝授权，请手动授予权限")
            ActivityStarter.startActivityForResult(
                    activity,
                    PermissionUtils.settingsIntent(
                            activity,
                            permissions
                    ),
                    PermissionRequest.REQUEST_CODE_SETTINGS
            )
        } else {
            onDenied?.invoke()
            ToastHelper.showActivityToast(activity, failMessage)
        }
    }
}
