/*
 * Drives the main screen's play tab (tab index 2) under Robolectric against a local content server
 * that serves four rings from a temporary folder, and checks the play fragment's player, disc
 * animator and action buttons. setUp has a fixed order: start the server and grant permissions,
 * build the main screen, switch the tab, idle so the fragment tagged "2" exists, then wait for a
 * playing ring. Tests read state through the fragment's viewModel, player and binding. tearDown
 * stops the server and Koin so the next test starts from a fresh global context.
 */
package com.renralor.bubbleringtonesetting.module.play

import android.media.RingtoneManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.renralor.bubbleringtonesetting.databinding.ActivityVestMainBinding
import com.renralor.bubbleringtonesetting.module.RingTabTestSupport
import com.renralor.bubbleringtonesetting.module.main.VestMainActivity
import com.renralor.bubbleringtonesetting.module.AppTestSupport.app
import com.renralor.bubbleringtonesetting.module.AppTestSupport.idle
import com.renralor.bubbleringtonesetting.module.AppTestSupport.latestToast
import com.renralor.bubbleringtonesetting.module.AppTestSupport.nextAttachedIntent
import com.renralor.bubbleringtonesetting.module.AppTestSupport.setSwitch
import com.renralor.bubbleringtonesetting.module.AppTestSupport.startServer
import com.renralor.bubbleringtonesetting.module.AppTestSupport.waitUntil
import com.renralor.bubbleringtonesetting.stubserver.ContentServer
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.topon.module.interstitial.InterstitialAdHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The play tab's player and its buttons, with rings served from a folder. */
@RunWith(RobolectricTestRunner::class)
class PlayTabTest {
    /**
     * JUnit makes a new TemporaryFolder for each test and deletes it afterwards; the ring folder
     * is built under its root.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var server: ContentServer
    private lateinit var controller: ActivityController<VestMainActivity>
    private lateinit var play: VestPlayFragment

    @Before
    fun setUp() {
        // The folder holds 4 rings, and the first test walks exactly ring01 to ring04, so its
        // expected titles depend on this count.
        server = startServer(RingTabTestSupport.ringFolder(tmp.root, 4))
        RingTabTestSupport.grantPermissions()
        controller = RingTabTestSupport.mainScreen()
        val activity = controller.get()
        (activity.binding as ActivityVestMainBinding).tabHost.currentTab = 2
        // Idling lets the tab switch run its posted work before findFragmentByTag looks for the
        // fragment.
        idle()
        play = activity.supportFragmentManager.findFragmentByTag("2") as VestPlayFragment
        // Every test assumes a ring is already loaded, so setup waits until the view model
        // publishes one.
        waitUntil { play.viewModel.playingRing.value != null }
    }

    @After
    fun tearDown() {
        server.stop()
        // stopKoin ends the global Koin context, so the next test's application can start a new
        // one.
        stopKoin()
    }

    /**
     * Null when nothing is playing, which the first test checks after tapping the same row twice.
     */
    private fun title() = play.viewModel.playingRing.value?.title

    /** The text view under [root] showing [text]. */
    private fun findText(root: View, text: String): View? {
        // Depth-first search that returns the first TextView in tree order whose text equals the
        // given text exactly.
        if (root is TextView && root.text.toString() == text) return root
        // The early return inside let stops the search at the first matching subtree, so later
        // siblings are not visited.
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Assumes a label and its button share a parent, with the button at child index 0; the !!
     * throws if no view shows the label.
     */
    private fun buttonAbove(label: String) = (findText(play.binding.root, label)!!.parent as ViewGroup).getChildAt(0)

    @Test
    fun playsTheFirstRing_nextPlaysTheFollowingOnesWithAnInterstitialEveryThird_andStopsAtTheEndOfThePage_previousGoesBack_aTappedRowPlaysUntilTappedAgain() {
        assertEquals("ring01", title())
        // Ties the view model to the player: the loaded media item's URI must equal the playing
        // ring's audiourl.
        assertEquals(play.viewModel.playingRing.value!!.audiourl, play.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(findText(play.binding.root, "ring01") != null)
        // The label list is only bounded to 2..4 items, not pinned to an exact count.
        assertTrue(play.binding.itemLabelRecyclerView.adapter!!.itemCount in 2..4)

        setSwitch("ad_show_interstitial", true)
        // The interstitial counter is global, so it is reset to make the counts below reflect only
        // these clicks.
        InterstitialAdHelper.showCount = 0
        val next = buttonAbove("下一首")
        next.performClick()
        next.performClick()
        assertEquals("ring03", title())
        assertEquals(0, InterstitialAdHelper.showCount)
        next.performClick()
        assertEquals("ring04", title())
        assertEquals(1, InterstitialAdHelper.showCount) // the third track asks first
        // On the last of the four served rings, next leaves the title at ring04.
        next.performClick()
        assertEquals("ring04", title())
        val previous = buttonAbove("上一首")
        previous.performClick()
        assertEquals("ring03", title())
        previous.performClick()
        previous.performClick()
        assertEquals("ring01", title())
        // On the first ring, previous leaves the title at ring01.
        previous.performClick()
        assertEquals("ring01", title())
        next.performClick()
        assertEquals("ring02", title())

        // A row of the list below plays until tapped again, which stops the player and the disc.
        RingTabTestSupport.row(play.binding.recyclerView, 1).performClick()
        assertEquals("ring02", title())
        // A second tap on the playing row clears the playing ring, idles the player and pauses the
        // disc animator.
        RingTabTestSupport.row(play.binding.recyclerView, 1).performClick()
        assertNull(play.inPlaying.value)
        assertNull(title())
        assertEquals(Player.STATE_IDLE, play.player.playbackState)
        assertTrue(play.rotateAnimator.isPaused)
        // From the stopped state, tapping row 2 starts ring03.
        RingTabTestSupport.row(play.binding.recyclerView, 2).performClick()
        assertEquals("ring03", title())
    }

    @Test
    fun setRingtoneSetAlarmDownloadAndColourfulWorkOnThePlayingRing() {
        // Each button is found by its label and acts on the ring playing after setUp, ring01.
        findText(play.binding.root, "设铃声")!!.performClick()
        // Passes once the system default ringtone has been set to some URI.
        waitUntil { RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE) != null }
        findText(play.binding.root, "设闹钟")!!.performClick()
        waitUntil { latestToast() == "已将ring01设置为闹钟铃声" }
        findText(play.binding.root, "下载")!!.performClick()
        waitUntil { latestToast() == "ring01下载完成" }
        findText(play.binding.root, "设彩铃")!!.performClick()
        // The tinted-ring button opens WebPageFragment; its url extra must end with the playing
        // ring's id and "#login".
        val url = nextAttachedIntent(WebPageFragment::class.java).getStringExtra("url")!!
        assertTrue(url.endsWith("wno=${play.viewModel.playingRing.value!!.id}#login"))
    }

    /**
     * Robolectric's AudioTrack takes audio at once, so a ring ends as soon as it is READY: the ring
     * repeats here, and the clock moves in small steps. Robolectric also stops an INFINITE animator
     * after two turns (the disc stopped while setUp idled), so the disc is checked after a resume.
     */
    @Test
    fun stopPlayPausesAndResumesThePlayerAndTheDisc_andTheEndTimeShowsTheDuration_leavingReleasesThePlayer() {
        val player = play.player
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.seekTo(0)
        // Up to 500 rounds of a 10 ms looper advance plus a 10 ms real sleep, ending early once
        // the player reports playing.
        repeat(500) { if (!player.isPlaying) { RingTabTestSupport.idleFor(10); Thread.sleep(10) } }
        assertTrue(player.isPlaying)
        // The end time shows the ring's duration as mm:ss, and the progress bar's max is 1000.
        assertEquals("00:01", play.binding.endTime.text.toString())
        assertEquals(1000, play.binding.progressBar.max)

        // One button toggles: the first click pauses, the second resumes both player and disc, the
        // third pauses both again.
        val stopPlay = buttonAbove("播放/暂停")
        stopPlay.performClick()
        assertFalse(player.isPlaying)
        stopPlay.performClick()
        assertTrue(player.isPlaying && play.rotateAnimator.isRunning)
        stopPlay.performClick()
        assertFalse(player.isPlaying)
        assertTrue(play.rotateAnimator.isPaused)
        // The view model's isPlaying is read only after idling, so updates posted to the main
        // looper have arrived.
        idle()
        assertEquals(false, play.viewModel.isPlaying.value)

        var released = false
        // The listener is added before teardown so that onPlayerReleased can be seen when the
        // activity is destroyed.
        player.addAnalyticsListener(object : AnalyticsListener {
            override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) { released = true }
        })
        // Driving the activity through pause, stop and destroy must end with the player reporting
        // its release.
        controller.pause().stop().destroy()
        waitUntil { released }
    }
}
