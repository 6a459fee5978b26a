/*
 * Gives page tests one place to drive the app under Robolectric. Preferences are written directly
 * before an activity is built, so the app reads them at start, and activities are built with
 * setup. Results are found by walking the view tree or the queues Robolectric keeps of started
 * activities and toasts. Most helpers run the main looper first, so posted work has finished
 * before their answer.
 */
package com.renralor.bubbleringtonesetting.module

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renralor.bubbleringtonesetting.data.source.ContentServerSettings
import com.renralor.bubbleringtonesetting.databinding.ActivityVestMainBinding
import com.renralor.bubbleringtonesetting.module.main.VestMainActivity
import com.renralor.bubbleringtonesetting.stubserver.ContentServer
import util.PreferenceUtils
import com.welsalia.base.util.IntentStarter
import com.welsalia.modulecommon.base.FragmentAttachActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Shared steps of the page tests: the content-server stand-in, the main
 * screen at a tab, pages opened inside FragmentAttachActivity, switches, toasts and waiting.
 */
internal object AppTestSupport {
    val app: Application get() = RuntimeEnvironment.getApplication()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [condition] holds (background threads get time in between). */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // The condition is checked after each idle, so a condition that already holds returns on
        // the first pass without sleeping.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            // Example: with the default 10 000 ms, the loop gives up after at most about 500
            // rounds of idling and 20 ms sleeps.
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            Thread.sleep(20)
        }
    }

    fun startServer(folder: File): ContentServer {
        val server = ContentServer(folder, 0).start()
        // The base URL is set before any activity is built, so pages load from this server.
        ContentServerSettings.setBaseUrl(app, server.baseUrl)
        return server
    }

    /** Sets an online switch of the shipped settings (as the settings file would). */
    fun setSwitch(key: String, on: Boolean) {
        // commit writes synchronously, unlike apply, so the value is in place before the next step
        // reads it.
        app.getSharedPreferences("online_config", Context.MODE_PRIVATE).edit().putBoolean(key, on).commit()
    }

    /** The dialog and ad gate of an action, both off. */
    fun gateOff(action: String) {
        setSwitch("is_show_dialog_on_$action", false)
        setSwitch("is_show_ad_on_$action", false)
    }

    /** The main screen showing tab [index] (3 = wallpaper, 4 = mine); answers the tab's fragment. */
    fun openTab(index: Int): Fragment {
        // A Long goes through PreferenceUtils.put as putLong, so the app has to read this key with
        // getLong.
        PreferenceUtils.putValue(app, "parental_control_show", System.currentTimeMillis())
        setSwitch("ad_show_interstitial", false)
        val activity = Robolectric.buildActivity(VestMainActivity::class.java).setup().get()
        (activity.binding as ActivityVestMainBinding).tabHost.currentTab = index
        // Idling lets the tab switch settle; the fragment is then looked up with the tab index as
        // its tag, and !! fails the test if it is missing.
        idle()
        return activity.supportFragmentManager.findFragmentByTag(index.toString())!!
    }

    /** The next page the app started; asserts it is [fragmentClass] inside FragmentAttachActivity. */
    fun nextAttachedIntent(fragmentClass: Class<*>): Intent {
        // Taking the intent removes it from Robolectric's queue, so a second call looks at the
        // next started activity.
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("no activity started")
        assertEquals(FragmentAttachActivity::class.java.name, intent.component?.className)
        assertEquals(fragmentClass.name, intent.getStringExtra(IntentStarter.EXTRA_FRAGMENT_CLASS))
        return intent
    }

    /** Opens [intent] (a FragmentAttachActivity page) and answers its fragment. */
    fun <T : Fragment> openAttached(intent: Intent, fragmentClass: Class<T>): T {
        val activity = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        idle()
        // Returns the first fragment of the requested class and skips any others the activity
        // holds.
        return fragmentClass.cast(activity.supportFragmentManager.fragments.first { fragmentClass.isInstance(it) })!!
    }

    /** The first view under [root] (itself included) that is a [type] and matches [test]. */
    fun <T : View> find(root: View, type: Class<T>, test: (T) -> Boolean = { true }): T? {
        // The search is depth-first with a parent before its children, so the outermost match
        // wins; hidden views count unless test rejects them.
        if (type.isInstance(root) && test(type.cast(root)!!)) return type.cast(root)
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) find(root.getChildAt(i), type, test)?.let { return it }
        }
        return null
    }

    /** Clicks the text view (button, dialog action) under [root] showing [text]. */
    fun clickText(root: View, text: String) {
        (find(root, TextView::class.java) { it.text?.toString() == text && it.isShown }
            ?: throw AssertionError("no \"$text\" shown")).performClick()
        // The looper runs after the click so that work the click posted is visible to the next
        // assertion.
        idle()
    }

    fun latestToast(): String? {
        // Idling first lets toasts posted to the main thread show before the text is read; the
        // result is null when no toast was shown.
        idle()
        return ShadowToast.getTextOfLatestToast()
    }
}
