// Stand-in for the obfuscated permission library `m4` (not served): opens a settings screen,
// falling back to the app's details when the device has no such screen.
package m4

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
