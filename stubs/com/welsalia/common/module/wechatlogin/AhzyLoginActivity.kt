// Stand-in for the vendor's sign-in SDK (WeChat/QQ/Huawei login; not served, and no account
// service is rebuilt): starting the login page signs in a local user (no account, no VIP) through
// PayManager, publishes it, and returns RESULT_OK, so the app's code after login runs.
package com.welsalia.common.module.wechatlogin

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultRegistry
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import com.welsalia.common.PayManager

open class AhzyLoginActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val user = PayManager.signInLocal(this)
        setResult(RESULT_OK, Intent().putExtra("user_id", user.id))
        finish()
    }

    /**
     * The vendor's observer waits for the login page's result; here there is none to wait for,
     * since the page publishes the signed-in user itself.
     */
    @Suppress("UNUSED_PARAMETER")
    class LoginResultLauncherLifecycleObserver(registry: ActivityResultRegistry) : LifecycleObserver
}
