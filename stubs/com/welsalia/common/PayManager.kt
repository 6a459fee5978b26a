// Stand-in for the vendor's billing and account SDK (PayManager; not served, and no payment
// service is rebuilt). Nothing can be bought: every user is unpaid, and pay() reports failure.
// Only a test's own call to setPaidForTest changes that. Sign-in is local (see AhzyLoginActivity).
package com.welsalia.common

import android.content.Context
import android.os.SystemClock
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.data.bean.User
import java.util.UUID

object PayManager {
    /** The code pay() fails with; 10003 (user cancelled) would be silent in the app. */
    const val ERROR_PAY_UNAVAILABLE = -1

    private const val PREFS = "local_login"
    private const val KEY_USER_ID = "user_id"

    @JvmStatic
    val instance: PayManager
        get() = this

    @Volatile
    private var paid = false

    /** elapsedRealtime of the last system permission request the app started, or 0. */
    @Volatile
    var permissionRequestedAt = 0L
        private set

    @Suppress("UNUSED_PARAMETER")
    fun pay(
        activity: FragmentActivity,
        channel: PayChannel,
        goodId: Long,
        price: Double,
        reduced: Boolean,
        extra: Any?,
        callback: (Boolean, Int?, String?) -> Unit
    ) {
        callback(false, ERROR_PAY_UNAVAILABLE, "暂不支持支付")
    }

    /** Publishes the signed-in user (if any) to the app-wide user LiveData. */
    suspend fun initPay(context: Context) {
        AhzyGlobalLiveData.oAhzyUserLiveData.postValue(getUser(context))
    }

    fun getUser(context: Context): User? {
        val id = prefs(context).getString(KEY_USER_ID, null) ?: return null
        return User(id = id, username = "user_${id.take(8)}", nickName = "本地用户")
    }

    fun isLoggedIn(context: Context): Boolean = getUser(context) != null

    @Suppress("UNUSED_PARAMETER")
    fun hasPaid(context: Context): Boolean = paid

    /** Notes that a system permission screen is about to cover the app. */
    @Suppress("UNUSED_PARAMETER")
    fun onPermissionRequest(manager: Any?) {
        permissionRequestedAt = SystemClock.elapsedRealtime()
    }

    /** Signs in a local user (no account, no VIP), keeps it across restarts and publishes it. */
    internal fun signInLocal(context: Context): User {
        val prefs = prefs(context)
        if (prefs.getString(KEY_USER_ID, null) == null) {
            prefs.edit().putString(KEY_USER_ID, UUID.randomUUID().toString()).apply()
        }
        val user = getUser(context)!!
        AhzyGlobalLiveData.oAhzyUserLiveData.postValue(user)
        return user
    }

    /** Forgets the local user and publishes the sign-out. */
    fun logout(context: Context) {
        prefs(context).edit().remove(KEY_USER_ID).apply()
        AhzyGlobalLiveData.oAhzyUserLiveData.postValue(null)
    }

    @VisibleForTesting
    fun setPaidForTest(paid: Boolean) {
        this.paid = paid
    }

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
