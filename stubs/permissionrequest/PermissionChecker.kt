// Stand-in for the permission-request library (not served): whether permissions are held,
// special ones included.
package permissionrequest

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

object PermissionChecker {
    /** True when every one of [permissions] is held (so also for an empty list). */
    fun isGranted(context: Context, permissions: List<String>): Boolean =
        permissions.all { isGranted(context, it) }

    internal fun isGranted(context: Context, permission: String): Boolean = when {
        permission == Manifest.permission.WRITE_SETTINGS ->
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context)
        permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE && PermissionUtils.isSpecial(permission) ->
            isExternalStorageManager(context)
        else -> PermissionUtils.runtimeForm(permission).all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /** Environment.isExternalStorageManager() for [context]'s package: its app-op, else its permission. */
    @RequiresApi(Build.VERSION_CODES.R)
    private fun isExternalStorageManager(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return when (appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.packageName)) {
            AppOpsManager.MODE_ALLOWED -> true
            AppOpsManager.MODE_DEFAULT -> ContextCompat.checkSelfPermission(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
            else -> false
        }
    }
}
