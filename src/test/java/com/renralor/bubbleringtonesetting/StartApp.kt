/*
 * Drives the app through Robolectric by following the intents it starts. launch opens the
 * launcher's activity and records it. It then either walks the tab host's tabs or takes the next
 * intent the app started, handling at most four screens per launch. settle advances the paused
 * main looper in 100 ms steps, with short real sleeps between them, so background work can post
 * its results back.
 */
package com.renralor.bubbleringtonesetting

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renralor.bubbleringtonesetting.data.source.ContentServerSettings
import com.renralor.bubbleringtonesetting.stubserver.ContentServer
import com.welsalia.base.widget.tab.StableFragmentTabHost
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app in Robolectric the way the launcher does (README: "Start the app"), twice: the first
 * launch reaches the guide, the later one the main screen, whose five tabs it opens one by one. Each
 * screen's texts are printed and its picture written to target/screens/. Rings and wallpapers come from
 * the content-server stand-in serving target/content, filled with generated samples.
 * Not part of the test run (the pom excludes it); run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * PNGs from both launches land here and replace files of the same name from earlier runs.
     */
    private val screens = File("target/screens").apply { mkdirs() }

    @Test
    fun start() {
        val folder = File("target/content")
        // Samples are generated only when the folder is missing, so a folder filled by an earlier
        // run is reused as it is.
        if (!folder.exists()) ContentServer.writeSamples(folder)
        val server = ContentServer(folder, 0).start()
        // The server's base URL is stored in the app's settings before any activity starts, so the
        // first screen already loads from it.
        ContentServerSettings.setBaseUrl(app, server.baseUrl)
        // stopKoin in finally clears the global Koin context even when a launch throws, so a later
        // test in the same process starts without it.
        try {
            launch("first-launch")
            launch("later-launch")
        } finally {
            server.stop()
            stopKoin()
        }
    }

    private fun launch(name: String) {
        println("== $name")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var step = 0
        // Each pass handles one activity; the loop ends when no further intent was started or
        // after the fourth step.
        while (intent != null && step < 4) {
            val activity = open(intent)
            // step is incremented here, so file names carry a 1-based step number; the tab and end
            // pictures reuse it without incrementing.
            show("$name-${++step}", activity)
            val tabHost = activity.findViewById<View>(R.id.tab_host) as? StableFragmentTabHost
            if (tabHost != null) {
                for (tab in tabHost.tabs.indices) {
                    // Setting currentTab triggers the tab change; the wait gives the tab's
                    // fragment time to load before its picture is taken.
                    tabHost.currentTab = tab
                    settle(1500)
                    show("$name-${step}-tab$tab", activity)
                }
                // The main screen ends the launch, so intents it starts are not followed.
                return
            }
            // nextStartedActivity removes the intent from Robolectric's queue, so each started
            // activity is taken only once.
            intent = shadowOf(app).nextStartedActivity
            if (intent == null && name == "first-launch") {
                // the guide: page to its end, where its button opens the main screen
                repeat(5) {
                    // At most five clicks; once a click starts an activity, intent is non-null and
                    // the remaining rounds do nothing.
                    if (intent == null) {
                        activity.findViewById<View>(R.id.tv_next)?.performClick()
                        settle(500)
                        intent = shadowOf(app).nextStartedActivity
                    }
                }
                if (intent != null) show("$name-${step}-end", activity)
            }
        }
    }

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        // setup runs create, start, postCreate, resume and visible, so the decor view has a size
        // by the time of the picture.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle(3000)
        return activity
    }

    /** Lets the main looper and the background loads run for [ms] milliseconds of app time. */
    private fun settle(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        // Example: 1500 ms gives 15 rounds of 100 ms app time and about 300 ms of real time for
        // other threads.
        repeat((ms / 100).toInt()) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun show(name: String, activity: Activity) {
        val root = activity.window.decorView
        println("-- $name: ${activity.javaClass.simpleName}")
        val texts = mutableListOf<String>()
        collect(root, texts)
        println(texts.joinToString(" | "))
        // A window that was never laid out has zero size, so only its texts are printed.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(screens, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun collect(view: View, texts: MutableList<String>) {
        // A view that is not shown is skipped along with its whole subtree.
        if (!view.isShown) return
        if (view is TextView && !view.text.isNullOrBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
