/*
 * Checks StableFragmentTabHost and BaseTabConfig together. Switching tabs hides the old fragment
 * instead of removing it, and leaves it STARTED while the shown one is RESUMED. A
 * fragmentTabChangeListener assigned after setup runs only once the new tab's fragment is visible,
 * and the selected tab title takes tabColor while the others are grey. buildTabs wires the host
 * and the config by hand while the activity is only created, so the order of setup, the tab
 * listener and the first tab selection is fixed before the activity starts.
 */
package com.welsalia.base.widget.tab

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TabHost
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tabhost.BaseTabConfig

@RunWith(RobolectricTestRunner::class)
class StableFragmentTabHostTest {
    class Page : Fragment() {
        /**
         * Each page returns a plain FrameLayout, so every tab has a view of its own to show or
         * hide.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    /**
     * Three tabs share one fragment class, and framework resources supply the icons, titles and
     * colour. containerId is the frame the host is set up with below.
     */
    class Config(host: StableFragmentTabHost, fm: FragmentManager, activity: FragmentActivity) : BaseTabConfig(host, fm, activity) {
        override val tabFragments: Array<Class<*>> = arrayOf(Page::class.java, Page::class.java, Page::class.java)
        override val tabHostViewId = 0
        override val tabColor = android.R.color.holo_red_dark
        override val selectedIcons = arrayOf(android.R.drawable.star_on, android.R.drawable.star_on, android.R.drawable.star_on)
        override val unselectedIcons = arrayOf(android.R.drawable.star_off, android.R.drawable.star_off, android.R.drawable.star_off)
        override val tabTitles = arrayOf(android.R.string.ok, android.R.string.cancel, android.R.string.copy)
        override val containerId = android.R.id.tabcontent
    }

    /** Sets the tabs up as VestMainActivity.onCreate does, then shows the activity. */
    private fun buildTabs(): Pair<FragmentManager, Config> {
        // Only create runs here; start, resume and visible run after the tabs, listener and first
        // tab are in place.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val activity = controller.get()
        val host = StableFragmentTabHost(activity)
        activity.setContentView(host)
        val config = Config(host, activity.supportFragmentManager, activity)
        host.setup(host.context, config.fragmentManager, config.containerId)
        // Each tab's tag is its index as a string, and the tests rely on that tag to look up
        // fragments with findFragmentByTag.
        for (i in config.fragmentClasses.indices) {
            val spec = host.newTabSpec("$i").setIndicator(config.createIndicatorView(config.titleResIds!![i], config.iconResIds!![i]))
            spec.setContent(StableFragmentTabHost.DummyTabFactory(host.tabContext))
            host.tabs.add(StableFragmentTabHost.TabInfo("$i", config.fragmentClasses[i]))
            host.addTab(spec)
        }
        // The host gets the config's own listener. The test's fragmentTabChangeListener is set
        // later on the config, not on the host.
        host.setOnTabChangedListener(config.tabChangeListener)
        host.currentTab = 0
        config.switchTabIcon(0, true)
        host.initialized = true
        controller.start().resume().visible()
        return activity.supportFragmentManager to config
    }

    @Test
    fun listenerAssignedAfterSetupRunsOnceTheTabsFragmentIsShown_othersHiddenAtStarted() {
        val (fm, config) = buildTabs()
        val first = fm.findFragmentByTag("0")!!
        assertEquals(Lifecycle.State.RESUMED, first.lifecycle.currentState)
        val seen = ArrayList<String>()
        // The assertion inside runs at callback time, which proves the target fragment is already
        // shown when this listener fires.
        config.fragmentTabChangeListener = TabHost.OnTabChangeListener { tabId ->
            seen.add(tabId)
            assertFalse(fm.findFragmentByTag(tabId)!!.isHidden)
        }

        // Setting currentTab goes through the config's tab listener, which swaps the fragments and
        // then forwards the tab id to the listener assigned above.
        config.tabHost.currentTab = 2
        assertEquals(listOf("2"), seen)
        // The old page is hidden rather than removed, so it drops only to STARTED, and switching
        // back below returns the very same instance.
        assertTrue(first.isHidden)
        assertEquals(Lifecycle.State.STARTED, first.lifecycle.currentState)
        assertEquals(Lifecycle.State.RESUMED, fm.findFragmentByTag("2")!!.lifecycle.currentState)

        config.tabHost.setCurrentTabByTag("0")
        assertEquals(listOf("2", "0"), seen)
        assertSame(first, fm.findFragmentByTag("0"))
        assertEquals(Lifecycle.State.RESUMED, first.lifecycle.currentState)
    }

    @Test
    fun indicatorsSitInTheTabWidget_theSelectedTitleTakesTheTabColor() {
        val (_, config) = buildTabs()
        val widget = config.tabHost.tabWidget
        assertEquals(3, widget.tabCount)
        val titleColor = { i: Int -> widget.getChildTabViewAt(i).findViewById<TextView>(android.R.id.title).currentTextColor }
        val red = ContextCompat.getColor(config.activity, android.R.color.holo_red_dark)
        // buildTabs selected tab 0, so only its title has the tab colour and the other two are
        // #999999.
        assertEquals(listOf(red, Color.parseColor("#999999"), Color.parseColor("#999999")), (0..2).map(titleColor))
        config.tabHost.currentTab = 1
        assertEquals(listOf(Color.parseColor("#999999"), red, Color.parseColor("#999999")), (0..2).map(titleColor))
    }
}
