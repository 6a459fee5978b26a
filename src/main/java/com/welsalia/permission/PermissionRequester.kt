/*
 * Entry points for runtime permission requests from a fragment or an activity. Each one shows an
 * explanation dialog and notifies PayManager when the permissions are not yet granted. It then
 * builds a PermissionRequest, queues the wanted permissions without duplicates, and starts the
 * request with a callback that closes the dialog when a result arrives. The dialog has to be
 * stored before request runs so that the callback can find and dismiss it; only the most recent
 * dialog is held.
 */
package com.welsalia.permission

import android.Manifest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.PayManager
import com.rainy.dialog.CommonDialog
import com.rainy.dialog.commonDialog
import permissionrequest.PermissionChecker
import permissionrequest.PermissionRequest
import permissionrequest.PermissionUtils

object PermissionRequester {

    /**
     * State shared with the three callback classes: it is set when an explanation dialog is shown,
     * and the callback that receives the result dismisses it and resets it to null. It stays
     * untouched if the permissions were already granted.
     */
    @JvmField
    var currentDialog: CommonDialog? = null

    @JvmStatic
    fun requestWriteSettings(
            fragment: Fragment,
            description: String,
            success: () -> Unit
    ) {
        // The dialog appears only if WRITE_SETTINGS is not yet granted, but the request below is
        // made either way.
        showPermissionDialog(
                fragment,
                listOf(Manifest.permission.WRITE_SETTINGS),
                description
        )

        val permissionRequest = PermissionRequest(fragment.activity)
        val permissions: MutableList<String> = permissionRequest.permissions
        // Keeps WRITE_SETTINGS from being queued twice if the new request's list already holds it.
        if (!PermissionUtils.containsPermission(Manifest.permission.WRITE_SETTINGS, permissions)
        ) {
            permissions.add(Manifest.permission.WRITE_SETTINGS)
        }
        // No failure text or onDenied is passed, so a denial shows
        // FixedMessageFragmentPermissionCallback's built-in message.
        permissionRequest.request(
                FixedMessageFragmentPermissionCallback(
                        // 权限未获得
                        onDenied = null,
                        fragment = fragment,
                        // 授权成功
                        onGranted = success,
                        // 返回false时跳到设置页面，否则不做处理
                        shouldOpenSettings = null,
                )
        )
    }


    /**
     * 同时申请多个权限
     */
    @JvmStatic
    fun requestPermissions(
            fragment: Fragment,
            permissions: List<String>,
            description: String,
            failMsg: String,
            // 权限未获得
            onDenied: (() -> Unit)? = null,
            // 授权成功
            success: () -> Unit
    ) {
        showPermissionDialog(
                fragment,
                permissions,
                description
        )

        val permissionRequest = PermissionRequest(fragment.activity)
        // Each permission is added only if the queue lacks it, so [CAMERA, CAMERA] queues CAMERA
        // once; an empty list adds nothing.
        if (permissions.isNotEmpty()) {
            for (permissionItem in permissions) {
                val queued = permissionRequest.permissions
                if (PermissionUtils.containsPermission(permissionItem, queued)) {
                    continue
                }
                queued.add(permissionItem)
            }
        }
        permissionRequest.request(
                FragmentPermissionCallback(
                        onDenied = onDenied,
                        fragment = fragment,
                        failMessage = failMsg,
                        onGranted = success,
                        shouldOpenSettings = null
                )
        )
    }

    @JvmStatic
    fun showPermissionDialog(
            fragment: Fragment,
            permissions: List<String>, description: String
    ) {
        // requireContext throws if the fragment is not attached, so this must be called while it
        // is attached.
        val context = fragment.requireContext()
        if (PermissionChecker.isGranted(
                        context,
                        permissions
                )
        ) {
            // 已有权限
            return
        }


        // Reached only when PermissionChecker reports that not all of the permissions are granted.
        PayManager.onPermissionRequest(PayManager.instance)

        // 显示权限说明弹框
        currentDialog = commonDialog(
                FragmentPermissionDialogContent(
                        fragment,
                        description
                )

        ).apply {
            show(fragment)
        }
    }

    @JvmStatic
    fun requestPermission(
            activity: FragmentActivity,
            permission: String,
            description: String,
            failMsg: String,
            success: () -> Unit
    ) {
        // This inlines the activity version of showPermissionDialog: the dialog and the PayManager
        // notice happen only when the permission is missing, but the request below runs
        // regardless.
        if (!PermissionChecker.isGranted(
                        activity,
                        listOf(permission)
                )
        ) {


            PayManager.onPermissionRequest(PayManager.instance)

            currentDialog = commonDialog {
                describe(activity, description)
            }.also {
                it.show(activity)
            }
        }

        val permissionRequest = PermissionRequest(activity)
        val permissions: MutableList<String> = permissionRequest.permissions
        if (!PermissionUtils.containsPermission(permission, permissions)) {
            permissions.add(permission)
        }
        permissionRequest.request(
                ActivityPermissionCallback(
                        onDenied = null,
                        activity = activity,
                        failMessage = failMsg,
                        onGranted = success,
                        shouldOpenSettings = null
                )
        )
    }
}
