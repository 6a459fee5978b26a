/*
 * Builds the mine page's state on creation. init loads the user, vipPrompt recomputes on each
 * change to oUser, and hasNewVersion is computed once. refreshUser writes both the page's user
 * LiveData and the app-wide one.
 */
package com.welsalia.common.module.mine

import android.app.Application
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.PayManager
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.User
import com.welsalia.common.util.AdConfigHelper

/**
 * Mine page state: the user, the line under the name, and whether the online config's
 * "latest_version_code" is above the installed version code.
 */
open class AhzyMineViewModel(app: Application) : BaseViewModel(app) {

    val oUser = MutableLiveData<User?>()

    val vipPrompt: LiveData<String?> = Transformations.map(oUser) { user ->
        when {
            user == null -> "登录后可同步会员权益"
            // Either a VIP flag on the user or a recorded payment counts as membership.
            user.vip || PayManager.hasPaid(app) -> "尊贵的会员，尽享全部特权"
            else -> "开通会员，免除所有广告"
        }
    }

    /**
     * Fixed at construction. A missing or non-numeric config value reads as 0.0 and gives false;
     * "12" against an installed version code of 11 gives true.
     */
    val hasNewVersion: LiveData<Boolean> = MutableLiveData(
        (AdConfigHelper.getConfigValue("latest_version_code")?.toDoubleOrNull() ?: 0.0) >
            PackageInfoCompat.getLongVersionCode(app.packageManager.getPackageInfo(app.packageName, 0))
    )

    init {
        refreshUser()
    }

    /** Reads the user again, for this page and the whole app. */
    fun refreshUser() {
        val user = PayManager.getUser(context)
        oUser.value = user
        AhzyGlobalLiveData.oAhzyUserLiveData.value = user
    }
}
