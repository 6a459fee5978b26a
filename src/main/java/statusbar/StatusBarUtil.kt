/*
 * Adjusts an activity's status bar through window flags and the decor view's system UI visibility
 * bits. Each setter ORs bits into, or masks bits out of, the existing visibility, so flags set
 * elsewhere stay in place. setLightMode and setDarkMode are inverses on a single bit and do
 * nothing below API 23, where that bit is absent.
 */
package statusbar

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

object StatusBarUtil {

    /** The content draws under a transparent status bar. */
    @Suppress("DEPRECATION")
    fun setTranslucent(activity: Activity) {
        val window = activity.window
        // The translucent-status flag must be cleared and system bar backgrounds drawn for
        // statusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /** Dark status bar icons, for light pages. */
    @Suppress("DEPRECATION")
    fun setLightMode(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = activity.window.decorView
            decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /** Light status bar icons, for dark pages. */
    @Suppress("DEPRECATION")
    fun setDarkMode(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = activity.window.decorView
            decor.systemUiVisibility =
                decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
