// Stand-in for the permission-request library (not served): list helpers and the settings
// screen where a permission is granted by hand.
package permissionrequest

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.FragmentActivity

object PermissionUtils {
    fun containsPermission(permission: String, permissions: List<String>): Boolean =
        permissions.any { it.equals(permission, ignoreCase = true) }

    /** The screen for the single special permission in [permissions], else the app's details. */
    fun settingsIntent(activity: FragmentActivity, permissions: ArrayList<String?>): Intent {
        val only = permissions.singleOrNull()
        return if (only != null && isSpecial(only)) specialIntent(activity, only) else appDetailsIntent(activity)
    }

    /** Permissions granted on their own settings screen rather than by a runtime request. */
    internal fun isSpecial(permission: String): Boolean = when (permission) {
        Manifest.permission.WRITE_SETTINGS -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        Manifest.permission.MANAGE_EXTERNAL_STORAGE -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        else -> false
    }

    /** What a runtime request asks for: all-files access falls back to storage before Android 11. */
    internal fun runtimeForm(permission: String): List<String> =
        if (permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE) listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) else listOf(permission)

    internal fun specialIntent(context: Context, permission: String): Intent {
        val action = if (permission == Manifest.permission.WRITE_SETTINGS) Settings.ACTION_MANAGE_WRITE_SETTINGS
        else Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
        return Intent(action, packageUri(context))
    }

    internal fun appDetailsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri(context))

    private fun packageUri(context: Context): Uri = Uri.parse("package:" + context.packageName)
}
