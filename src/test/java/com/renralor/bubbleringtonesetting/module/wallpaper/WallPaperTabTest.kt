/*
 * Serves two 8x8 PNGs from a temporary folder and drives the wallpaper square tab. The list shows
 * both pictures, and a tap opens the detail with the chosen one. Saving from the detail goes
 * through a reward ad and ends as a file in the public Pictures directory. Both tests open tab 3,
 * wait for two items, lay the list out by hand so that view holders exist, and then tap an item.
 */
package com.renralor.bubbleringtonesetting.module.wallpaper

import android.os.Environment
import androidx.recyclerview.widget.RecyclerView
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.data.bean.WallPaperResp
import android.widget.ImageView
import com.renralor.bubbleringtonesetting.module.AppTestSupport.find
import com.renralor.bubbleringtonesetting.module.AppTestSupport.latestToast
import com.renralor.bubbleringtonesetting.module.AppTestSupport.nextAttachedIntent
import com.renralor.bubbleringtonesetting.module.AppTestSupport.openAttached
import com.renralor.bubbleringtonesetting.module.AppTestSupport.openTab
import com.renralor.bubbleringtonesetting.module.AppTestSupport.setSwitch
import com.renralor.bubbleringtonesetting.module.AppTestSupport.startServer
import com.renralor.bubbleringtonesetting.module.AppTestSupport.waitUntil
import com.renralor.bubbleringtonesetting.module.wallpaper.detail.WallPaperDetailFragment
import com.renralor.bubbleringtonesetting.stubserver.ContentServer
import com.welsalia.topon.module.reward.RewardAdHelper
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The wallpaper tab lists the stand-in's pictures; the detail page shows one and saves it
 * into Pictures.
 */
@RunWith(RobolectricTestRunner::class)
class WallPaperTabTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var server: ContentServer

    @Before
    fun setUp() {
        val folder = tmp.newFolder("content")
        listOf("蓝天", "晚霞").forEach { name ->
            ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", File(folder, "$name.png"))
        }
        server = startServer(folder)
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun tabListsWallpapersAndATapOpensTheDetail() {
        val square = openTab(3) as WallPaperSquareFragment
        val list = square.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.adapter?.itemCount == 2 }
        // Without measure and layout the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val intent = nextAttachedIntent(WallPaperDetailFragment::class.java)
        // The detail receives the chosen picture as a WallPaperResp under "wall_paper_detail".
        val paper = intent.getParcelableExtra<WallPaperResp>("wall_paper_detail")!!
        // Sorted by path: 晚霞 (U+665A) comes before 蓝天 (U+84DD).
        assertEquals(server.baseUrl + "files/" + java.net.URLEncoder.encode("蓝天.png", "UTF-8"), paper.url)
    }

    @Test
    fun unpaidSaveGoesThroughTheAdThenLandsInPictures() {
        setSwitch("is_show_dialog_on_set_ringtone", false)
        // The dialog is off and the ad is on, so saving goes straight to the reward ad.
        setSwitch("is_show_ad_on_set_ringtone", true)
        val square = openTab(3) as WallPaperSquareFragment
        val list = square.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.adapter?.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = openAttached(nextAttachedIntent(WallPaperDetailFragment::class.java), WallPaperDetailFragment::class.java)
        waitUntil { detail.viewModel.image.value != null }
        // Waits for both the view model's image and the ImageView's drawable, so there is a loaded
        // picture to save.
        waitUntil { find(detail.requireView(), ImageView::class.java)!!.drawable != null }

        // showCount is global, so the test checks the increase over its value here rather than an
        // absolute count.
        val adsBefore = RewardAdHelper.showCount
        detail.requireView().findViewById<android.view.View>(R.id.save).performClick()
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // Saved files are named saved_image_ followed by digits and .jpg.
        waitUntil { pictures.listFiles()?.any { it.name.matches(Regex("saved_image_\\d+\\.jpg")) } == true }
        assertEquals(adsBefore + 1, RewardAdHelper.showCount)
        waitUntil { latestToast() == "该图片已存在相册" }
        // The saved file must not be empty.
        assertTrue(pictures.listFiles()!!.first { it.name.startsWith("saved_image_") }.length() > 0)
    }
}
