/*
 * Manages a single full-screen overlay that plays a video over other apps, plus a persisted flag
 * recording that the user closed it. show checks the overlay permission and removes any window
 * still tracked in floatView. It then inflates the layout, starts the looped, muted video once it
 * is prepared, and adds the root to the WindowManager. floatView tracks that root until dismiss
 * runs or a detach clears it. isClosed and setClosed only read and write the flag; show never
 * reads it.
 */
package floatwindow

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.renralor.bubbleringtonesetting.databinding.FragmentCallUp2Binding
import com.renralor.bubbleringtonesetting.module.base.DismissClickListener

/** The call-show window over other apps; whether the user closed it is kept in prefs "float_window". */
object FloatingWindowHelper {
    private const val PREFS = "float_window"
    private const val KEY_CLOSED = "closed"

    /** The window's view while it is shown. */
    var floatView: View? = null

    /**
     * Reads false when the flag has never been written.
     */
    fun isClosed(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_CLOSED, false)

    fun setClosed(context: Context, closed: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_CLOSED, closed).apply()
    }

    /**
     * Below API 23 the permission counts as present without asking, since Settings.canDrawOverlays
     * exists only from M on.
     */
    fun canDrawOverlays(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    /**
     * Shows fragment_call_up_2 playing videoPath looped and muted, replacing a shown one; both
     * buttons close it (DismissClickListener type 1). Null without the overlay permission.
     */
    fun show(context: Context, videoPath: String): View? {
        if (!canDrawOverlays(context)) return null
        // The application context is used for the window manager, the inflater and the click
        // listener, so the overlay does not hold the caller's context.
        val appContext = context.applicationContext
        val windowManager = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Removing the tracked window first keeps at most one overlay from this helper on screen.
        dismiss(appContext)
        val binding = FragmentCallUp2Binding.inflate(LayoutInflater.from(appContext))
        binding.callUpVideoDetail2.apply {
            setVideoPath(videoPath)
            setOnPreparedListener { player ->
                player.isLooping = true
                player.setVolume(0f, 0f)
                start()
            }
        }
        val close = DismissClickListener(1, appContext, windowManager)
        binding.callUp2EndCall.setOnClickListener(close)
        binding.callUp2Answer.setOnClickListener(close)

        // From API 26 apps must use TYPE_APPLICATION_OVERLAY for such windows; the suppression
        // covers the deprecated TYPE_PHONE branch for older releases.
        @Suppress("DEPRECATION")
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            type,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
            PixelFormat.TRANSLUCENT
        )
        val root = binding.root
        // floatView is cleared only if it still points at this root, so the detach of an older
        // window cannot wipe the reference to a newer one.
        root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                if (floatView === v) floatView = null
            }
        })
        windowManager.addView(root, params)
        floatView = root
        return root
    }

    /** Removes the window, not marking it closed. */
    fun dismiss(context: Context) {
        val view = floatView ?: return
        // floatView is cleared before removal, so the detach listener then finds nothing to clear.
        floatView = null
        // The check skips removeView for a view that was never added; runCatching swallows
        // anything removeView throws.
        if (view.isAttachedToWindow || view.parent != null) {
            val windowManager =
                context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            runCatching { windowManager.removeView(view) }
        }
    }
}
