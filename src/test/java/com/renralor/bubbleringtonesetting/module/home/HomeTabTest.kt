/*
 * Drives the home tab against three rings served from a temporary folder, with the set-ringtone,
 * set-alarm and download gates off. setUp starts the server, grants permissions, opens the main
 * screen and waits until the adapter holds all three rings. Each test then clicks rows or row
 * buttons by position and checks the effect through toasts, RingtoneManager, files in the download
 * folder from Koin, or started pages. Tests that need the gates or the VIP offer switch them on
 * themselves, and tearDown stops the server and Koin so the next test starts clean.
 */
package com.renralor.bubbleringtonesetting.module.home

import android.media.RingtoneManager
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.rainy.dialog.CommonBindDialog
import com.renralor.bubbleringtonesetting.MyApplication
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean
import com.renralor.bubbleringtonesetting.databinding.ActivityVestMainBinding
import com.renralor.bubbleringtonesetting.databinding.ItemRingtoneBinding
import com.renralor.bubbleringtonesetting.module.RingTabTestSupport
import com.renralor.bubbleringtonesetting.module.RingTabTestSupport.row
import com.renralor.bubbleringtonesetting.module.base.downloadRingTask
import com.renralor.bubbleringtonesetting.module.colorfulringtone.VestColorfulRingtoneListFragment
import com.renralor.bubbleringtonesetting.module.main.VestMainActivity
import com.renralor.bubbleringtonesetting.module.AppTestSupport.app
import com.renralor.bubbleringtonesetting.module.AppTestSupport.gateOff
import com.renralor.bubbleringtonesetting.module.AppTestSupport.idle
import com.renralor.bubbleringtonesetting.module.AppTestSupport.latestToast
import com.renralor.bubbleringtonesetting.module.AppTestSupport.nextAttachedIntent
import com.renralor.bubbleringtonesetting.module.AppTestSupport.setSwitch
import com.renralor.bubbleringtonesetting.module.AppTestSupport.startServer
import com.renralor.bubbleringtonesetting.module.AppTestSupport.waitUntil
import com.renralor.bubbleringtonesetting.stubserver.ContentServer
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.topon.module.reward.RewardAdHelper
import di.AppQualifiers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The home tab's ring list and what its rows do, with rings served from a folder. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * All three are set in setUp before any test runs and are shared by the helpers below.
     */
    private lateinit var server: ContentServer
    private lateinit var controller: ActivityController<VestMainActivity>
    private lateinit var home: VestHomeFragment

    @Before
    fun setUp() {
        server = startServer(RingTabTestSupport.ringFolder(tmp.root, 3))
        // These gates would otherwise show a prompt or a reward ad before the action runs; the
        // last test covers those paths.
        listOf("set_ringtone", "set_alarm", "download").forEach { gateOff(it) }
        RingTabTestSupport.grantPermissions()
        controller = RingTabTestSupport.mainScreen()
        home = controller.get().supportFragmentManager.findFragmentByTag("0") as VestHomeFragment
        // The list is loaded asynchronously from the server, so the test waits until all three
        // rings are there.
        waitUntil { home.ringtoneAdapter.currentList.size == 3 }
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /**
     * currentList follows the server's file order, so position 0 is ring01.
     */
    private fun ring(position: Int): RingDataBean = home.ringtoneAdapter.currentList[position]
    private fun button(position: Int, id: Int): View = row(home.binding.recyclerView, position).findViewById(id)
    /**
     * Downloads are written to the Koin-provided folder under the ring title plus its extension,
     * so ring01.wav for position 0.
     */
    private fun downloaded(name: String) = File(GlobalContext.get().get<File>(AppQualifiers.downloadDir), name)

    @Test
    fun listShowsTheServersRings_bannerAndShortcutsNavigate_ivMineSelectsTheMineTab() {
        assertEquals(listOf("ring01", "ring02", "ring03"), home.ringtoneAdapter.currentList.map { it.title })
        // Called only for its layout, which creates the holder read on the next line.
        row(home.binding.recyclerView, 0)
        val labels = ((home.binding.recyclerView.findViewHolderForAdapterPosition(0) as BaseViewHolder<*>).binding as ItemRingtoneBinding).labels!!
        assertEquals("彩铃", labels.first().text)
        assertEquals(4, home.binding.banner.adapter!!.itemCount) // with the "-1" entry
        // With the banner switch off, the reload drops the extra entry, so the count goes from 4
        // to 3.
        setSwitch("is_open_banner_door", false)
        home.onDataLoaded()
        assertEquals(3, home.binding.banner.adapter!!.itemCount)

        home.binding.pic1.performClick()
        // The first shortcut opens the colourful list page with a fixed typeId.
        assertEquals("318837", nextAttachedIntent(VestColorfulRingtoneListFragment::class.java).getStringExtra("typeId"))
        home.binding.ivMine.performClick()
        idle()
        // The mine button does not start a new page; it selects tab 4 of the main screen.
        assertEquals(4, (controller.get().binding as ActivityVestMainBinding).tabHost.currentTab)
    }

    @Test
    fun tappingARowPlaysItUntilTappedAgain_oneRowAtATime_arrowTogglesOneMenu() {
        // Tapping a row plays that ring; tapping another row moves inPlaying to that ring, and
        // tapping the playing row again clears it, so at most one ring plays.
        row(home.binding.recyclerView, 0).performClick()
        assertEquals(ring(0), home.inPlaying.value)
        row(home.binding.recyclerView, 1).performClick()
        assertEquals(ring(1), home.inPlaying.value)
        row(home.binding.recyclerView, 1).performClick()
        assertNull(home.inPlaying.value)

        // isMenu follows the same toggle rule as inPlaying, with one open menu at a time.
        button(0, R.id.ivRightArrow).performClick()
        assertEquals(ring(0), home.isMenu.value)
        button(1, R.id.ivRightArrow).performClick()
        assertEquals(ring(1), home.isMenu.value)
        button(1, R.id.ivRightArrow).performClick()
        assertNull(home.isMenu.value)
    }

    @Test
    fun setAsRingtoneDownloadsTheRingAndMakesItTheSystemRingtone_aFailedDownloadIsReported() {
        // On home rows the view with id setRingtone_colorful_ring carries the set-ringtone label,
        // so tests go by the label and not by the id name.
        val button = button(0, R.id.setRingtone_colorful_ring) as TextView
        assertEquals("设铃声", button.text.toString())
        button.performClick()
        waitUntil { latestToast() == "已将ring01设置为来电铃声" }
        // The system ringtone points at the downloaded file (through its media entry when there is one).
        val uri = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE)
        // A file uri points at the download itself; otherwise the ringtone goes through a media
        // entry, and its path is the DATA column of the last row inserted through the content
        // resolver.
        val path = if (uri.scheme == "file") uri.path
        else shadowOf(app.contentResolver).insertStatements.last().contentValues.getAsString(MediaStore.MediaColumns.DATA)
        assertEquals(downloaded("ring01.wav").absolutePath, path)

        // With ring02.wav gone from the server, its download fails and the failure toast is shown
        // in place of the success toast.
        File(server.root, "ring02.wav").delete()
        button(1, R.id.setRingtone_colorful_ring).performClick()
        waitUntil { latestToast() == "下载失败,请重试" }
    }

    @Test
    fun setAsAlarmMakesItTheSystemAlarm() {
        button(2, R.id.setAlarm).performClick()
        waitUntil { latestToast() == "已将ring03设置为闹钟铃声" }
        assertTrue(downloaded("ring03.wav").exists())
        // It is enough that an alarm uri is set; the file check above ties it to the download.
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM))
    }

    @Test
    fun downloadButtonDownloadsAndTellsTheUser() {
        button(1, R.id.downloadRing).performClick()
        waitUntil { latestToast() == "ring02下载完成" }
        // Equal lengths show the whole file arrived, not just a part of it.
        assertEquals(File(server.root, "ring02.wav").length(), downloaded("ring02.wav").length())
    }

    @Test
    fun colourfulRingtoneButtonOpensThePartnerPage() {
        val button = button(0, R.id.setRingtone) as TextView
        // On home rows setRingtone carries the colourful label, the reverse of the ids' names.
        assertEquals("设为彩铃", button.text.toString())
        button.performClick()
        assertTrue(nextAttachedIntent(WebPageFragment::class.java).getStringExtra("url")!!.contains("wno=${ring(0).id}"))
    }

    @Test
    fun aTitleThatWouldLeaveTheDownloadFolderIsRefused() {
        // The second argument is the title, and it climbs one folder up, so a naive download path
        // would fall outside the download folder.
        val evil = RingDataBean("x", "../escaped", server.baseUrl + "files/ring01.wav")
        // downloadRingTask runs off the main thread like a real download, and its success callback
        // throws, so reaching success fails the test.
        controller.get().lifecycleScope.launch(Dispatchers.IO) { downloadRingTask(evil, { throw AssertionError() }, app) }
        waitUntil { latestToast() == "下载失败,请重试" }
        // The path joins the download folder with ../escaped.wav, which is where the file would
        // land if the title were used unchecked.
        assertFalse(downloaded("../escaped.wav").exists())
    }

    @Test
    fun vipOfferShowsWhenTheGoodLoads_listRefreshesOnResumeAfterLogin() {
        setSwitch("show_buy_vip_on_open", true)
        // Reloading the banner with the offer switch on loads the good and shows the offer dialog;
        // idle lets that dialog attach.
        home.viewModel.loadBannerList()
        idle()
        val offer = controller.get().supportFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>().single()
        assertEquals("永久会员", offer.requireView().findViewById<TextView>(R.id.tv_good_name).text.toString())

        // A fourth file on the server is only seen if the list is reloaded.
        File(server.root, "ring01.wav").copyTo(File(server.root, "ring04.wav"))
        MyApplication.isNeedRefreshUser = true
        // Pausing and resuming with the refresh flag set makes the resume refresh the user and
        // reload the list; the wait ends when both have happened.
        controller.pause().resume()
        waitUntil { !MyApplication.isNeedRefreshUser && home.ringtoneAdapter.currentList.size == 4 }
    }

    @Test
    fun theGateRunsThePromptThenTheAction_aClosedPromptRunsNothing_theRewardAdThenTheAction() {
        // With this switch on, a download click first shows a prompt tagged watch_video_ad.
        setSwitch("is_show_dialog_on_download", true)
        button(0, R.id.downloadRing).performClick()
        idle()
        prompt().findViewById<View>(R.id.dialog_close).performClick()
        idle()
        // The sleep and extra idle give a wrongly started background download time to finish, so
        // the missing file below really means nothing ran.
        Thread.sleep(300)
        idle()
        assertFalse(downloaded("ring01.wav").exists())

        button(0, R.id.downloadRing).performClick()
        idle()
        // Choosing to watch runs the action afterwards, so the download completes.
        prompt().findViewById<View>(R.id.watch_video).performClick()
        waitUntil { latestToast() == "ring01下载完成" }

        setSwitch("is_show_dialog_on_download", false)
        setSwitch("is_show_ad_on_download", true)
        // showCount is static and outlives each test, so it is reset before counting the single ad
        // shown for this download.
        RewardAdHelper.showCount = 0
        button(1, R.id.downloadRing).performClick()
        waitUntil { latestToast() == "ring02下载完成" }
        assertEquals(1, RewardAdHelper.showCount)
    }

    private fun prompt(): View =
        controller.get().supportFragmentManager.findFragmentByTag("watch_video_ad")!!.requireView()
}
