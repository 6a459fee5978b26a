/*
 * Covers the video flows: the list on the wallpaper square's second page, the detail pager with
 * optional ad pages, and the detail actions for live wallpaper, call show and video ringtone.
 * setUp writes two mp4 files of 4000 and 3000 bytes into a temporary folder and serves them. It
 * also turns off the video interstitial and marks the swipe tip as seen; tests that need other
 * settings override them before opening a screen. openItem opens the detail and waits until the
 * resumed item fragment has a click listener on its call-in button. tearDown resets the floating
 * window and overlay permission and stops the server and Koin, because that state outlives a
 * single test.
 */
package com.renralor.bubbleringtonesetting.module.video

import android.app.WallpaperManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.telephony.TelephonyManager
import android.view.MotionEvent
import android.view.View
import com.rainy.dialog.CommonBindDialog
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.data.bean.video.VideoBean
import floatwindow.FloatingWindowHelper
import com.renralor.bubbleringtonesetting.module.AppTestSupport.app
import com.renralor.bubbleringtonesetting.module.AppTestSupport.gateOff
import com.renralor.bubbleringtonesetting.module.AppTestSupport.idle
import com.renralor.bubbleringtonesetting.module.AppTestSupport.latestToast
import com.renralor.bubbleringtonesetting.module.AppTestSupport.nextAttachedIntent
import com.renralor.bubbleringtonesetting.module.AppTestSupport.openAttached
import com.renralor.bubbleringtonesetting.module.AppTestSupport.openTab
import com.renralor.bubbleringtonesetting.module.AppTestSupport.setSwitch
import com.renralor.bubbleringtonesetting.module.AppTestSupport.startServer
import com.renralor.bubbleringtonesetting.module.AppTestSupport.waitUntil
import com.renralor.bubbleringtonesetting.module.wallpaper.WallPaperSquareFragment
import com.renralor.bubbleringtonesetting.stubserver.ContentServer
import util.PreferenceUtils
import com.welsalia.base.util.IntentStarter
import com.welsalia.modulecommon.base.AdFlowFragmentAdapter
import com.welsalia.modulecommon.base.FragmentAttachActivity
import androidx.databinding.DataBindingUtil
import com.renralor.bubbleringtonesetting.databinding.FragmentCallUp2Binding
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/**
 * The video list, the detail pager (and its ad pages), live wallpaper, call show and
 * video ringtone, with videos served from a folder the test makes.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPagesTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var server: ContentServer

    @Before
    fun setUp() {
        val folder = tmp.newFolder("content")
        // The two files get different sizes, 4000 for 海浪 and 3000 for 森林, so a later test can tell
        // them apart by length.
        File(folder, "海浪.mp4").writeBytes(ByteArray(4000) { it.toByte() })
        File(folder, "森林.mp4").writeBytes(ByteArray(3000) { (it * 3).toByte() })
        server = startServer(folder)
        // With ad pages off, pager positions equal content positions; adPagesShiftTheOpeningPage
        // turns them back on.
        setSwitch("is_show_ad_on_video_interstitial", false)
        // The swipe tip was already seen, unless a test says otherwise.
        app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit().putBoolean("isFirstVideo", false).commit()
    }

    @After
    fun tearDown() {
        // The floating window helper holds static state, so a window opened by the call-show test
        // is dismissed here.
        FloatingWindowHelper.dismiss(app)
        // Overlay permission is global shadow state; resetting it to false gives the next test the
        // refused case unless it grants it.
        ShadowSettings.setCanDrawOverlays(false)
        server.stop()
        stopKoin()
    }

    /**
     * The detail screen is a fragment hosted by FragmentAttachActivity, named by class and given
     * position, total and an empty typeId.
     */
    private fun detailIntent(position: Int, total: Int): Intent =
        FragmentAttachActivity.newIntent(
            app, VestVideoDetailActivity::class.java.name,
            bundleOf("position" to position, "total" to total, "typeId" to "")
        )

    /** The detail pager opened on [position], with its current item fragment once its video loaded. */
    private fun openItem(position: Int): VestVideoDetailItemFragment {
        // A total of 2 matches the two served files.
        val detail = openAttached(detailIntent(position, 2), VestVideoDetailActivity::class.java)
        var item: VestVideoDetailItemFragment? = null
        waitUntil {
            // The pager can hold neighbouring item fragments that are created but not resumed, so
            // only the resumed one is taken.
            item = detail.childFragmentManager.fragments.filterIsInstance<VestVideoDetailItemFragment>()
                .firstOrNull { it.isResumed }
            // Waiting for the listener on setting_call_in ensures the buttons are wired before
            // tests click them.
            item?.view?.findViewById<View>(R.id.setting_call_in)?.hasOnClickListeners() == true
        }
        // item is non-null here because the wait condition cannot hold while it is null.
        return item!!
    }

    @Test
    fun videoListOpensThePagerOnTheTappedVideo() {
        // Tab 3 is the wallpaper square; page 1 of its inner pager holds the video fragment.
        val square = openTab(3) as WallPaperSquareFragment
        square.requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
        idle()
        // single() fails unless exactly one video fragment is attached.
        val videos = square.childFragmentManager.fragments.filterIsInstance<VestVideoFragment>().single()
        var list: RecyclerView? = null
        waitUntil {
            list = videos.childFragmentManager.fragments.filterIsInstance<VestVideoPagerFragment>()
                .firstOrNull()?.view as? RecyclerView
            list?.adapter?.itemCount == 2
        }
        // A RecyclerView binds no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without this.
        list!!.measure(0, 0); list!!.layout(0, 0, 1080, 1920)
        list!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val intent = nextAttachedIntent(VestVideoDetailActivity::class.java)
        // Tapping item 1 of 2 must carry the same extras that detailIntent(1, 2) builds.
        assertEquals(1, intent.getIntExtra("position", -1))
        assertEquals(2, intent.getIntExtra("total", -1))
        assertEquals("", intent.getStringExtra("typeId"))
    }

    @Test
    fun pagerOpensOnTheTappedVideoShowsTheTipOnceAndReturnCloses() {
        // Only this test sets the tip flag back to true, so the tip dialog appears.
        app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit().putBoolean("isFirstVideo", true).commit()
        val detail = openAttached(detailIntent(1, 2), VestVideoDetailActivity::class.java)
        val pager = detail.requireView().findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(1, pager.currentItem)
        val tip = ShadowDialog.getLatestDialog()
        assertTrue(tip.isShowing)
        // The tip is a CommonBindDialog fragment in the activity's fragment manager, and the touch
        // goes to its root view.
        val tipRoot = detail.requireActivity().supportFragmentManager.fragments
            .filterIsInstance<CommonBindDialog<*>>().single().requireView()
        // A single ACTION_MOVE at (1, 1) is enough to dismiss the tip and clear isFirstVideo, as
        // the next asserts show.
        tipRoot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1f, 1f, 0))
        idle()
        assertFalse(tip.isShowing)
        assertFalse(app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getBoolean("isFirstVideo", true))

        detail.requireView().findViewById<View>(R.id.ic_return).performClick()
        // The return button finishes the host activity.
        assertTrue(detail.requireActivity().isFinishing)
    }

    @Test
    fun adPagesShiftTheOpeningPage() {
        setSwitch("is_show_ad_on_video_interstitial", true)
        // Opens content position 7 out of 20 with ad pages on.
        val detail = openAttached(detailIntent(7, 20), VestVideoDetailActivity::class.java)
        val pager = detail.requireView().findViewById<ViewPager2>(R.id.view_pager)
        val adapter = pager.adapter as AdFlowFragmentAdapter
        // One ad page after every 5 content pages (position 5 is an ad): content page 7 is page 8.
        assertEquals(5, adapter.adInterval)
        assertTrue(adapter.isAdPosition(5))
        assertEquals(8, pager.currentItem)
        assertFalse(adapter.isAdPosition(pager.currentItem))
        // toContentPosition undoes the shift: page 8 minus the one ad page before it gives content
        // position 7.
        assertEquals(7, adapter.toContentPosition(pager.currentItem))
    }

    @Test
    fun wallpaperButtonDownloadsAndAsksForTheLiveWallpaper() {
        gateOff("set_live_wallpaper")
        val item = openItem(0)
        item.requireView().findViewById<View>(R.id.setting_wallpaper).performClick()
        var started: Intent? = null
        waitUntil {
            // nextStartedActivity pops one intent per call; keeping the previous value on null
            // means a polled intent is not lost on the next pass.
            started = shadowOf(app).nextStartedActivity ?: started
            // The live wallpaper chooser intent appears only after the download completes, so the
            // test polls for it.
            started?.action == WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER
        }
    }

    @Test
    fun callShowRefusedOverlayPermissionToasts() {
        gateOff("set_incall_show")
        val item = openItem(0)
        item.requireView().findViewById<View>(R.id.setting_call_in).performClick()
        val intent = nextAttachedIntent(VestVideoSampleCallInActivity::class.java)
        // The call-in page receives the video as a VideoBean under "item".
        assertNotNull(intent.getParcelableExtra<VideoBean>("item"))
        val page = openAttached(intent, VestVideoSampleCallInActivity::class.java)

        page.requireView().findViewById<View>(R.id.set_incall_show).performClick()
        idle()
        // Overlay permission is still false from tearDown's reset, so an AlertDialog prompt
        // appears, and the negative button refuses it.
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil { latestToast() == "未开启悬浮窗权限，设置来电秀失败" }
        // After refusal nothing is stored under KEY_VIDEO.
        assertNull(PreferenceUtils.getString(app, IncallShowReceiver.KEY_VIDEO, null))
    }

    @Test
    fun callShowIsStoredAndShownWhenACallRings() {
        gateOff("set_incall_show")
        // With overlay permission granted, setting the call show goes straight to the download.
        ShadowSettings.setCanDrawOverlays(true)
        val item = openItem(1)
        item.requireView().findViewById<View>(R.id.setting_call_in).performClick()
        val page = openAttached(nextAttachedIntent(VestVideoSampleCallInActivity::class.java), VestVideoSampleCallInActivity::class.java)

        page.requireView().findViewById<View>(R.id.set_incall_show).performClick()
        // Waits until the downloaded file's path is stored under KEY_VIDEO.
        waitUntil { PreferenceUtils.getString(app, IncallShowReceiver.KEY_VIDEO, null) != null }
        assertTrue(ShadowToast.showedToast("正在下载视频文件，请稍候"))
        // Position 1 by path: 森林 (U+68EE, 3000 bytes) then 海浪 (U+6D77, 4000 bytes).
        assertEquals(4000L, File(PreferenceUtils.getString(app, IncallShowReceiver.KEY_VIDEO, null)!!).length())

        // A phone-state intent with the RINGING state is delivered directly to a new receiver
        // instance rather than broadcast.
        val ringing = Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
        IncallShowReceiver().onReceive(app, ringing)
        // The receiver shows the floating window, and its data binding is looked up from the float
        // view.
        val window = FloatingWindowHelper.floatView!!
        DataBindingUtil.findBinding<FragmentCallUp2Binding>(window)!!.callUp2EndCall.performClick()
        idle()
        // Ending the call clears floatView and marks the window closed.
        assertNull(FloatingWindowHelper.floatView)
        assertTrue(FloatingWindowHelper.isClosed(app))
    }

    @Test
    fun ringtoneButtonOpensThePartnerPageWithTheVideoId() {
        val item = openItem(0)
        item.requireView().findViewById<View>(R.id.setting_ringtone).performClick()
        val intent = nextAttachedIntent(VestVideoSampleRingtoneActivity::class.java)
        val video = intent.getParcelableExtra<VideoBean>("item")!!
        val page = openAttached(intent, VestVideoSampleRingtoneActivity::class.java)

        // This page starts the web activity through the application, so it is read from the
        // shadow's started activities.
        page.requireView().findViewById<View>(R.id.set_video_ringtone).performClick()
        val web = shadowOf(app).nextStartedActivity!!
        // Every extra is scanned because only the value's ending, videoId plus the video's id, is
        // checked, not its key.
        assertTrue(web.extras!!.keySet().any { web.extras!!.get(it).toString().endsWith("videoId=${video.id}") })
        assertEquals(com.welsalia.common.module.web.WebPageFragment::class.java.name, web.getStringExtra(IntentStarter.EXTRA_FRAGMENT_CLASS))
    }
}
