package com.welsalia.permission

import android.Manifest
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.PayManager
import com.rainy.dialog.CommonDialog
import com.rainy.dialog.commonDialog
import m4.PermissionChecker
import m4.PermissionRequest
import m4.PermissionUtils

object PermissionRequester {

    /**
     * The explanation dialog shown during a request. Each callback dismisses it and resets this to
     * null.
     */
    @JvmField
    var currentDialog: CommonDialog? = null

    @JvmStatic
    fun BaseVMFragment.requestWriteSettings(
            description: String,
            success: () -> Unit
    ) {
        // The dialog appears only if the permission is missing. The request below runs either way.
        showPermissionDialog(
                this,
                listOf(Manifest.permission.WRITE_SETTINGS),
                description
        )

        val context = activity
        val permissionRequest = PermissionRequest(context)
        val permissions: MutableList<String> = permissionRequest.permissions
        // Added only if absent, so the request list holds no duplicate.
        if (!PermissionUtils.containsPermission(Manifest.permission.WRITE_SETTINGS, permissions)
        ) {
            permissions.add(Manifest.permission.WRITE_SETTINGS)
        }
        permissionRequest.request(
                FixedMessageFragmentPermissionCallback(
                        // 权限未获得
                        onDenied = null,
                        fragment = this,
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
    fun BaseVMFragment.requestPermissions(
            permissions: List<String>,
            description: String,
            failMsg: String,
            // 权限未获得
            onDenied: (() -> Unit)? = null,
            // 授权成功
            success: () -> Unit
    ) {
        showPermissionDialog(
                this,
                permissions,
                description
        )

        val context = activity
        val permissionRequest = PermissionRequest(context)
        if (permissions.isNotEmpty()) {
            // A permission repeated in the given list, or one already queued on the request, is
            // added once.
            for (permissionItem in permissions) {
                val permissionsR: MutableList<String> = permissionRequest.permissions
                if (PermissionUtils.containsPermission(permissionItem, permissionsR)) {
                    continue
                }
                permissionsR.add(permissionItem)
            }
        }
        // onDenied runs for an ordinary or partial denial, not for a permanent one, because
        // shouldOpenSettings is null.
        permissionRequest.request(
                FragmentPermissionCallback(
                        onDenied = onDenied,
                        fragment = this,
                        failMessage = failMsg,
                        onGranted = success,
                        shouldOpenSettings = null
                )
        )
    }

    @JvmStatic
    fun showPermissionDialog(
            fragment: BaseVMFragment,
            permissions: List<String>, description: String
    ) {
        val context = fragment.requireContext()
        // When every listed permission is already granted, nothing is shown and PayManager is not
        // notified. currentDialog then keeps its earlier value.
        if (PermissionChecker.isGranted(
                        context,
                        permissions
                )
        ) {
            // 已有权限
            return
        }


        PayManager.onPermissionRequest(PayManager.instance)

        // 显示权限说明弹框
        currentDialog = commonDialog(
                FragmentPermissionDialogContent(
                        fragment,
                        description
                )

        ).apply {
            this.o(fragment)
        }
    }

    @JvmStatic
    fun FragmentActivity.requestPermission(
            permission: String,
            description: String,
            failMsg: String,
            success: () -> Unit
    ) {
        // Only the dialog depends on this check. The request below is issued even when the
        // permission is already granted.
        if (!PermissionChecker.isGranted(
                        this,
                        listOf(permission)
                )
        ) {


            PayManager.onPermissionRequest(PayManager.instance)

            currentDialog = commonDialog {

                m(Gravity.TOP)
                k(false)
                n(0.9f)

                s = TextView(this@requestPermission).apply {
                    layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setBackgroundColor(Color.WHITE)
                    // Padding is in pixels. textSize is in sp.
                    setPadding(60, 60, 60, 60)
                    setText(description)
                    setTextColor(Color.BLACK)
                    textSize = 16f
                }

                h = ContentViewAction
            }.also {
                it.p(this@requestPermission)
            }
        }

        val permissionRequest = PermissionRequest(this)
        val permissions: MutableList<String> = permissionRequest.permissions
        if (!PermissionUtils.containsPermission(permission, permissions)) {
            permissions.add(permission)
        }
        // With shouldOpenSettings null, a permanent denial shows nothing and opens no settings
        // page.
        permissionRequest.request(
                ActivityPermissionCallback(
                        onDenied = null,
                        activity = this,
                        failMessage = failMsg,
                        onGranted = success,
                        shouldOpenSettings = null
                )
        )
    }
}
