/*
 * Checks that WebPageFragment.Launcher.start opens FragmentAttachActivity, and that the
 * WebPageFragment hosted there loads the exact URL, query included, into its WebView.
 */
package com.welsalia.common.module.web

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.welsalia.modulecommon.base.FragmentAttachActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPageFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Returns the first WebView found depth-first under view, or null when the tree holds none.
     */
    private fun findWebView(view: View): WebView? {
        if (view is WebView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findWebView(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun launcherOpensTheUrlInTheHostedWebPage() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val url = "https://example.com/page?id=7"
        WebPageFragment.Launcher.start(caller, url)

        // The caller's shadow holds the recorded intent, which is replayed into a freshly built
        // FragmentAttachActivity.
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(FragmentAttachActivity::class.java.name, intent.component!!.className)

        val host = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        val fragment = host.supportFragmentManager.fragments.single()
        assertTrue(fragment is WebPageFragment)
        val webView = findWebView(fragment.requireView())!!
        // lastLoadedUrl is what Robolectric's WebView shadow recorded for loadUrl, so no network
        // request is made.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }
}
