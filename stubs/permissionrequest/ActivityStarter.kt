// Stand-in for the permission-request library (not served): opens a settings screen,
// falling back to the app's details when the device has no such screen.
package permissionrequest

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.fragment.app.FragmentActivity

object ActivityStarter {
    @Suppress("DEPRECATION")
    fun startActivityForResult(activity: FragmentActivity, intent: Intent, requestCode: Int) {
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            activity.startActivityForResult(PermissionUtils.appDetailsIntent(activity), requestCode)
        }
    }
}
