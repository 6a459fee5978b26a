// Stand-in for the permission-request library (an XXPermissions-style request API; not
// served): requests [permissions] for real and reports the outcome to a PermissionCallback.
// Special permissions (WRITE_SETTINGS, MANAGE_EXTERNAL_STORAGE) are asked one after another on
// their settings screens, then the runtime ones in one system request, through the activity's
// ActivityResultRegistry.
package permissionrequest

import android.content.ActivityNotFoundException
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

class PermissionRequest(private val activity: FragmentActivity?) {
    val permissions: MutableList<String> = ArrayList()

    fun request(callback: PermissionCallback) {
        val activity = activity
        if (activity == null || activity.isFinishing) {
            callback.onPermissionDenied(ArrayList(permissions), false)
            return
        }
        val missing = permissions.filterNot { PermissionChecker.isGranted(activity, it) }
        val special = missing.filter { PermissionUtils.isSpecial(it) }
        val runtime = (missing - special).flatMap { PermissionUtils.runtimeForm(it) }.distinct()
        requestSpecial(activity, special, 0) {
            if (runtime.isEmpty()) report(activity, callback)
            else launch(activity, ActivityResultContracts.RequestMultiplePermissions(), runtime.toTypedArray()) {
                report(activity, callback)
            }
        }
    }

    private fun requestSpecial(activity: FragmentActivity, special: List<String>, index: Int, then: () -> Unit) {
        if (index == special.size) return then()
        val next = { requestSpecial(activity, special, index + 1, then) }
        val intent = PermissionUtils.specialIntent(activity, special[index])
        try {
            launch(activity, ActivityResultContracts.StartActivityForResult(), intent) { next() }
        } catch (e: ActivityNotFoundException) {
            next()
        }
    }

    private fun report(activity: FragmentActivity, callback: PermissionCallback) {
        val (granted, denied) = permissions.partition { PermissionChecker.isGranted(activity, it) }
        when {
            denied.isEmpty() -> callback.onPermissionGranted(ArrayList(granted), true)
            granted.isNotEmpty() -> callback.onPermissionGranted(ArrayList(granted), false)
            else -> callback.onPermissionDenied(ArrayList(denied), denied.all { isPermanentlyDenied(activity, it) })
        }
    }

    /** A runtime permission refused with no rationale left to show will not be asked again. */
    private fun isPermanentlyDenied(activity: FragmentActivity, permission: String): Boolean =
        !PermissionUtils.isSpecial(permission) && PermissionUtils.runtimeForm(permission).any {
            !PermissionChecker.isGranted(activity, it) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }

    private fun <I, O> launch(
        activity: FragmentActivity,
        contract: ActivityResultContract<I, O>,
        input: I,
        onResult: (O) -> Unit
    ) {
        lateinit var launcher: ActivityResultLauncher<I>
        launcher = activity.activityResultRegistry.register("permissionrequest#${keys.incrementAndGet()}", contract) {
            launcher.unregister()
            onResult(it)
        }
        try {
            launcher.launch(input)
        } catch (e: RuntimeException) {
            launcher.unregister()
            throw e
        }
    }

    companion object {
        private val keys = AtomicInteger()

        /** Opens the screen where [permissions] can be granted by hand. */
        @JvmStatic
        fun requestSettings(fragment: Fragment, permissions: ArrayList<String?>) {
            val activity = fragment.activity ?: return
            ActivityStarter.startActivityForResult(activity, PermissionUtils.settingsIntent(activity, permissions), REQUEST_CODE_SETTINGS)
        }

        const val REQUEST_CODE_SETTINGS = 1025
    }
}
