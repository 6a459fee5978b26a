/*
 * Covers launch and the main screen: splash and guide routing, the five tabs with their
 * interstitial rule, tab selection by event, and the daily parental-control prompt. The first test
 * follows splash to the guide, pages through it to main, and then shows that a second launch skips
 * the guide, since the guide's flag is stored in preferences. The tab test uses idleFor to move
 * the paused clock past the one-minute interstitial window per tab. The prompt test lines up the
 * system clock with the wall clock, so the stored time counts as today.
 */
package com.renralor.bubbleringtonesetting.module.main

import android.content.Intent
import android.os.SystemClock
import android.text.format.DateUtils
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.rainy.dialog.buttom.CommonBottomDialog
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.data.bean.HomeTabEvent
import com.renralor.bubbleringtonesetting.databinding.ActivityVestMainBinding
import com.renralor.bubbleringtonesetting.module.RingTabTestSupport.idleFor
import com.renralor.bubbleringtonesetting.module.guide.VestGuidePageFragment
import com.renralor.bubbleringtonesetting.module.home.VestHomeFragment
import com.renralor.bubbleringtonesetting.module.AppTestSupport.app
import com.renralor.bubbleringtonesetting.module.AppTestSupport.idle
import com.renralor.bubbleringtonesetting.module.AppTestSupport.nextAttachedIntent
import com.renralor.bubbleringtonesetting.module.AppTestSupport.setSwitch
import com.renralor.bubbleringtonesetting.module.mine.VestMineFragment
import com.renralor.bubbleringtonesetting.module.play.VestPlayFragment
import com.renralor.bubbleringtonesetting.module.splash.VestSplashActivity
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.welsalia.topon.module.interstitial.InterstitialAdHelper
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.PreferenceUtils

/** Launch (splash, guide), the five-tab main screen, the daily parental-control prompt. */
@RunWith(RobolectricTestRunner::class)
class LaunchAndMainScreenTest {

    @After
    fun tearDown() {
        // Each test starts the application and Koin again, so the global Koin context has to be
        // stopped between tests.
        stopKoin()
    }

    @Test
    fun firstLaunchShowsTheGuideWhichOpensMain_laterLaunchOpensMain() {
        val splash = Robolectric.buildActivity(VestSplashActivity::class.java).setup().get()
        idle()
        // Splash runs its progress to 100 before it routes on.
        assertEquals(100, splash.progressLiveData.value)
        val guide = nextAttachedIntent(VestGuidePageFragment::class.java)
        // The guide flag is written when the guide is opened, which is why the second launch below
        // goes straight to main.
        assertTrue(PreferenceUtils.getBoolean(app, "guide_show", false))

        // The guide is a fragment, so it runs inside FragmentAttachActivity built from the intent
        // that splash sent.
        val host = Robolectric.buildActivity(FragmentAttachActivity::class.java, guide).setup().get()
        idle()
        val next = host.findViewById<TextView>(R.id.tv_next)
        next.performClick()
        // Two clicks move through the guide pages; on the last page the button shows the start
        // label and has not started anything yet.
        next.performClick()
        assertEquals("立即体验", next.text.toString())
        assertNull(shadowOf(app).nextStartedActivity)
        next.performClick()
        // Only the click on the last page starts the main activity.
        assertEquals(VestMainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        Robolectric.buildActivity(VestSplashActivity::class.java).setup()
        idle()
        val main = shadowOf(app).nextStartedActivity
        assertEquals(VestMainActivity::class.java.name, main.component?.className)
        // The later launch reuses an existing main screen instead of stacking a second one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, main.flags)
    }

    @Test
    fun tabsSwitchFragments_interstitialAtMostOncePerMinutePerTab_homeTabEventSelects() {
        // Marks today's parental prompt as shown, so it does not cover the tabs.
        PreferenceUtils.putValue(app, "parental_control_show", System.currentTimeMillis())
        // showCount is static, so it is reset before counting.
        InterstitialAdHelper.showCount = 0
        val activity = Robolectric.buildActivity(VestMainActivity::class.java).setup().get()
        idle()
        val tabHost = (activity.binding as ActivityVestMainBinding).tabHost
        val fragments = activity.supportFragmentManager
        assertEquals(5, tabHost.tabs.size)
        assertTrue(fragments.findFragmentByTag("0") is VestHomeFragment)
        assertEquals(1, InterstitialAdHelper.showCount) // the launch is a visit to tab 0

        tabHost.currentTab = 2
        idle()
        assertTrue(fragments.findFragmentByTag("2") is VestPlayFragment)
        assertEquals(Lifecycle.State.RESUMED, fragments.findFragmentByTag("2")!!.lifecycle.currentState)
        // A hidden tab stays STARTED while only the selected tab is RESUMED.
        assertEquals(Lifecycle.State.STARTED, fragments.findFragmentByTag("0")!!.lifecycle.currentState)
        assertEquals(2, InterstitialAdHelper.showCount)
        tabHost.currentTab = 0
        tabHost.currentTab = 2
        // Each tab keeps its own last show time; tab 0 and tab 2 were each shown under a minute
        // before, so neither shows again.
        assertEquals(2, InterstitialAdHelper.showCount) // both were shown less than a minute ago
        // 61 s passes the 60 s window, so the next visit to tab 0 shows one more, making 3.
        idleFor(61_000)
        tabHost.currentTab = 0
        assertEquals(3, InterstitialAdHelper.showCount)
        setSwitch("ad_show_interstitial", false)
        idleFor(61_000)
        tabHost.currentTab = 2
        // With the switch off nothing shows, even though the window has passed again.
        assertEquals(3, InterstitialAdHelper.showCount)

        // A HomeTabEvent posted on the default EventBus selects the tab with that index, here 4,
        // the mine tab.
        EventBus.getDefault().post(HomeTabEvent(4))
        idle()
        assertEquals(4, tabHost.currentTab)
        assertTrue(fragments.findFragmentByTag("4") is VestMineFragment)
    }

    @Test
    fun parentalControlPromptTogglesClosesAndShowsOncePerDay() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()) // the framework's "today" is the app's
        setSwitch("ad_show_interstitial", false)
        val activity = Robolectric.buildActivity(VestMainActivity::class.java).setup().get()
        idle()
        // The prompt is not shown at once; it appears only after about a second, so the list is
        // empty right after setup.
        assertTrue(prompts(activity).isEmpty())
        idleFor(1_000)
        val view = prompts(activity).single().requireView()
        // Showing the prompt stores the current time, which is what limits it to once a day.
        assertTrue(DateUtils.isToday(PreferenceUtils.getLong(app, "parental_control_show", 0L)))
        val check = view.findViewById<CheckedTextView>(R.id.checked_text_view)
        assertEquals("开启青少年模式", check.text.toString())
        check.performClick()
        // Each click flips both the check mark and the stored parental_control flag, and the label
        // follows the new state.
        assertTrue(check.isChecked && PreferenceUtils.getBoolean(app, "parental_control", false))
        assertEquals("关闭青少年模式", check.text.toString())
        check.performClick()
        assertFalse(check.isChecked || PreferenceUtils.getBoolean(app, "parental_control", true))
        assertEquals("开启青少年模式", check.text.toString())

        view.findViewById<TextView>(R.id.close).performClick()
        idle()
        assertTrue(prompts(activity).isEmpty())
        val again = Robolectric.buildActivity(VestMainActivity::class.java).setup().get()
        // The stored time is today, so a new main screen shows no prompt even after the delay has
        // passed.
        idleFor(2_000)
        assertTrue(prompts(again).isEmpty()) // once a day
    }

    private fun prompts(activity: VestMainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<CommonBottomDialog<*>>().filter { it.dialog?.isShowing == true }
}
