/*
 * A suspend function object matching AhzyMineFragment.launch's block type. It suspends on an alert
 * dialog until the user answers, then opens the update link if that was chosen. The positive
 * button resumes with true; the dismiss that follows any close resumes with false only if nothing
 * has resumed first.
 */
package com.welsalia.common.module.mine

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.welsalia.common.util.AdConfigHelper
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Offers the newer version: "立即更新" opens the online config's "update_url" (else the app's store
 * page); "以后再说" or dismissing does nothing. [onFinish] hears whether the user chose to update.
 */
class CheckUpdateTask(private val page: Fragment, private val onFinish: ((Boolean) -> Unit)?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = page.requireContext()
        val update = suspendCancellableCoroutine<Boolean> { cont ->
            val dialog = AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("新版本已发布，是否立即更新？")
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新") { _, _ -> if (cont.isActive) cont.resume(true) }
                .setOnDismissListener { if (cont.isActive) cont.resume(false) }
                .show()
            // If the waiting coroutine is cancelled, the dialog is dismissed so it doesn't outlive
            // its caller.
            cont.invokeOnCancellation { dialog.dismiss() }
        }
        if (update) {
            val url = AdConfigHelper.getConfigValue("update_url") ?: "market://details?id=${context.packageName}"
            // runCatching swallows the failure when no app can open the link, so onFinish still
            // runs.
            runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        }
        onFinish?.invoke(update)
    }
}
