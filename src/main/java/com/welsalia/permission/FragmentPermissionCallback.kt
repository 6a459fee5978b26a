/*
 * Handles the outcome of a fragment-based request started by
 * PermissionRequester.requestPermissions. Each callback first dismisses and clears the shared
 * explanation dialog. A full grant runs onGranted, while a partial grant or an ordinary denial
 * runs onDenied and toasts the caller's failMessage through the fragment.
 */
package com.welsalia.permission

import androidx.fragment.app.Fragment
import util.ToastHelper
import permissionrequest.PermissionCallback
import permissionrequest.PermissionRequest

/**
 * 权限请求异步回调
 *
 */
class FragmentPermissionCallback(
        private val onDenied: (() -> Unit)? = null,
        private val fragment: Fragment,
        private val failMessage: String,
        private val onGranted: () -> Unit,
        // 返回false时跳到设置页面，否则不做处理
        private val shouldOpenSettings: (() -> Boolean)? = null,
) : PermissionCallback {

    override fun onPermissionGranted(permissions: ArrayList<String?>, allGranted: Boolean) {
        PermissionRequester.currentDialog?.dismissAllowingStateLoss()
        PermissionRequester.currentDialog = null

        // A partial grant counts as failure, so onGranted runs only when every requested
        // permission was granted.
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
            // requestPermissions passes a null shouldOpenSettings, so on that path a permanent
            // denial stops here: the dialog is closed, but there is no toast and onDenied is not
            // run.
            if (shouldOpenSettings?.invoke() != false) return
            ToastHelper.showFragmentToast(fragment, "被永久拒绝授权，请手动授予权限")
            PermissionRequest.requestSettings(fragment, permissions)
        } else {
            onDenied?.invoke()
            ToastHelper.showFragmentToast(fragment, failMessage)
        }
    }
}
