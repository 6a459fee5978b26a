/*
 * Handles a fragment permission result the same way FragmentPermissionCallback does, but with a
 * built-in failure text. It dismisses the shared explanation dialog and runs onGranted only on a
 * full grant. Otherwise it runs onDenied with a toast, or on a permanent denial it may send the
 * user to settings through PermissionRequest.requestSettings.
 */
package com.welsalia.permission

import androidx.fragment.app.Fragment
import util.ToastHelper
import permissionrequest.PermissionCallback
import permissionrequest.PermissionRequest

class FixedMessageFragmentPermissionCallback(
        private val onDenied: (() -> Unit)? = null,
        private val fragment: Fragment,
        private val onGranted: () -> Unit,
        // 返回false时跳到设置页面，否则不做处理
        private val shouldOpenSettings: (() -> Boolean)? = null,
) : PermissionCallback {

    /**
     * Used for both partial grants and ordinary denials, because requestWriteSettings builds this
     * callback without passing any failure text.
     */
    private val failMessage = "您拒绝了权限，相关功能将不可用"

    override fun onPermissionGranted(permissions: ArrayList<String?>, allGranted: Boolean) {
        PermissionRequester.currentDialog?.dismissAllowingStateLoss()
        PermissionRequester.currentDialog = null
        if (!allGranted) {
            onDenied?.invoke()
            ToastHelper.showFragmentToast(fragment, failMessage)
            return
        }
        onGranted.invoke()
    }

    override fun onPermissionDenied(permissions: ArrayList<String?>, permanentlyDenied: Boolean) {
        PermissionRequester.currentDialog?.dismissAllowingStateLoss()
        PermissionRequester.currentDialog = null

        if (permanentlyDenied) {
            // Returns when shouldOpenSettings is null or returns true, which skips both the toast
            // and onDenied; only a false result opens settings.
            if (shouldOpenSettings?.invoke() != false) return
            ToastHelper.showFragmentToast(fragment, "被永久拒绝授权，请手动授予权限")
            PermissionRequest.requestSettings(fragment, permissions)
        } else {
            onDenied?.invoke()
            ToastHelper.showFragmentToast(fragment, failMessage)
        }
    }
}
