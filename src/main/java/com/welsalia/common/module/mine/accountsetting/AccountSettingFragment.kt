/*
 * Builds the account page in code through PageViews: a text block showing the current user from
 * PayManager, then sign-out and account-closing rows that both end in signOut. signOut clears the
 * stored login and nulls the app-wide user LiveData so other pages drop the user. It then shows
 * the given toast and finishes the hosting activity.
 */
package com.welsalia.common.module.mine.accountsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.welsalia.common.PayManager
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.module.PageViews

/** Account settings: shows the user; sign out, or close the account after confirming. Both forget the user and close the page. */
class AccountSettingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val (root, _) = PageViews.page(context, "账号管理") { activity?.finish() }
        val user = PayManager.getUser(context)
        root.addView(TextView(context).apply {
            // With a null id, the ID line shows an empty value rather than null.
            text = if (user == null) "未登录" else "昵称：${user.displayName}\n账号ID：${user.id.orEmpty()}"
            val pad = PageViews.dp(context, 16)
            setPadding(pad, pad, pad, pad)
        })
        root.addView(PageViews.row(context, "退出登录") { signOut("已退出登录") })
        // signOut runs only from the dialog's confirm button; cancel just closes the dialog.
        root.addView(PageViews.row(context, "注销账号") {
            AlertDialog.Builder(context)
                .setMessage("注销后账号数据将被清除，确定注销吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定注销") { _, _ -> signOut("账号已注销") }
                .show()
        })
        return root
    }

    private fun signOut(message: String) {
        PayManager.logout(requireContext())
        AhzyGlobalLiveData.oAhzyUserLiveData.value = null
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        activity?.finish()
    }
}
