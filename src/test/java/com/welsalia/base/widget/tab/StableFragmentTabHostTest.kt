package com.welsalia.base.widget.tab

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.view.View
import android.widget.TabHost
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import tabhost.BaseTabConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StableFragmentTabHostTest {

    open class TabPage : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    class FirstTab : TabPage()
    class SecondTab : TabPage()
    class ThirdTab : TabPage()

    class TestTabConfig(host: StableFragmentTabHost, manager: FragmentManager, activity: FragmentActivity) :
        BaseTabConfig(host, manager, activity) {
        override val tabFragments: Array<Class<*>> = arrayOf(FirstTab::class.java, SecondTab::class.java, ThirdTab::class.java)
        override val tabHostViewId: Int = android.R.id.tabhost
        override val tabColor: Int = android.R.color.holo_red_dark
        override val selectedIcons: Array<Int> =
            arrayOf(android.R.drawable.star_on, android.R.drawable.star_on, android.R.drawable.star_on)
        override val unselectedIcons: Array<Int> =
            arrayOf(android.R.drawable.star_off, android.R.drawable.star_off, android.R.drawable.star_off)
        override val tabTitles: Array<Int> = arrayOf(android.R.string.ok, android.R.string.cancel, android.R.string.copy)
        override val containerId: Int = android.R.id.tabcontent
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Builds the tabs the way VestMainActivity does in onCreate (content view set, tabs registered,
     * listener installed, initialized), then lets the activity become visible, which attaches the host.
     * Robolectric's ShadowTabHost keeps tab specs to itself and adds indicators to the host instead of
     * the TabWidget, so the test moves each indicator where the real TabHost.addTab puts it.
     */
    private fun buildTabs(): Pair<FragmentActivity, TestTabConfig> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val activity = controller.get()
        val host = StableFragmentTabHost(activity)
        activity.setContentView(host)
        val config = TestTabConfig(host, activity.supportFragmentManager, activity)
        host.setup(host.context, config.fragmentManager, config.containerId)
        for (i in config.fragmentClasses.indices) {
            val indicator = config.createIndicatorView(config.titleResIds!![i], config.iconResIds!![i])
            val spec = host.newTabSpec(i.toString()).setIndicator(indicator)
            spec.setContent(StableFragmentTabHost.DummyTabFactory(host.tabContext))
            host.tabs.add(StableFragmentTabHost.TabInfo(i.toString(), config.fragmentClasses[i]))
            host.addTab(spec)
            if (host.tabWidget.tabCount == i) {
                (indicator.parent as ViewGroup?)?.removeView(indicator)
                host.tabWidget.addView(indicator)
            }
        }
        host.setOnTabChangedListener(config.tabChangeListener)
        host.currentTab = config.currentTab
        config.switchTabIcon(config.currentTab, true)
        host.initialized = true
        assertFalse(host.attached)
        assertNull(activity.supportFragmentManager.findFragmentByTag("0"))
        controller.start().resume().visible()
        assertTrue(host.attached)
        return activity to config
    }

    private fun titleColor(config: BaseTabConfig, index: Int): Int =
        config.tabHost.tabWidget.getChildTabViewAt(index).findViewById<TextView>(android.R.id.title).currentTextColor

    @Test
    fun firstTabFragmentIsShownOnceTheHostIsAttached() {
        val (activity, _) = buildTabs()
        val first = activity.supportFragmentManager.findFragmentByTag("0")
        assertTrue(first is FirstTab)
        assertTrue(first!!.isVisible)
        assertNull(activity.supportFragmentManager.findFragmentByTag("1"))
    }

    @Test
    fun listenerAssignedAfterSetupRunsAfterTheFragmentsAreSwitched() {
        val (activity, config) = buildTabs()
        val fm = activity.supportFragmentManager
        val seen = ArrayList<String>()
        // Assigned only now, after setOnTabChangedListener(config.tabChangeListener), as in VestMainActivity.
        config.fragmentTabChangeListener = TabHost.OnTabChangeListener { tabId ->
            seen.add(tabId)
            val shown = fm.findFragmentByTag(tabId)
            assertNotNull("fragment of tab $tabId exists when the listener runs", shown)
            assertFalse(shown!!.isHidden)
            for (other in listOf("0", "1", "2").filter { it != tabId }) {
                assertTrue(fm.findFragmentByTag(other)?.isHidden ?: true)
            }
        }

        config.tabHost.currentTab = 2
        assertEquals(listOf("2"), seen)
        assertTrue(fm.findFragmentByTag("2") is ThirdTab)

        config.tabHost.setCurrentTabByTag("0")
        assertEquals(listOf("2", "0"), seen)
    }

    @Test
    fun tabFragmentIsKeptAndReusedWhenSwitchingBack() {
        val (activity, config) = buildTabs()
        val fm = activity.supportFragmentManager
        config.tabHost.currentTab = 1
        val second = fm.findFragmentByTag("1")
        config.tabHost.currentTab = 0
        assertTrue(second!!.isHidden)
        config.tabHost.currentTab = 1
        assertSame(second, fm.findFragmentByTag("1"))
        assertFalse(second.isHidden)
        assertEquals(View.VISIBLE, second.requireView().visibility)
    }

    @Test
    fun selectedTabTitleTakesTheTabColor() {
        val (activity, config) = buildTabs()
        val selected = ContextCompat.getColor(activity, android.R.color.holo_red_dark)
        val unselected = Color.parseColor("#999999")
        assertEquals(selected, titleColor(config, 0))
        assertEquals(unselected, titleColor(config, 1))

        config.tabHost.currentTab = 1
        assertEquals(unselected, titleColor(config, 0))
        assertEquals(selected, titleColor(config, 1))
    }
}
