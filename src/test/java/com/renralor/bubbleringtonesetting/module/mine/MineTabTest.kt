/*
 * Covers the mine tab's rows: current ringtone and its chooser, the my-downloads page, customer
 * service, teenager mode and the account rows. setUp writes two small files into the Koin download
 * folder and registers them with ShadowMediaPlayer under both a path and a file uri, so either way
 * of playing them prepares. Each test opens tab 4 through mine() and clicks its rows, checking
 * toasts, preferences, started activities, the latest dialog or RingtoneManager. Fragment pages
 * are built from the intent the click sent, and plain activities from the next started activity.
 */
package com.renralor.bubbleringtonesetting.module.mine

import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.renralor.bubbleringtonesetting.R
import di.AppQualifiers
import com.renralor.bubbleringtonesetting.module.AppTestSupport.app
import com.renralor.bubbleringtonesetting.module.AppTestSupport.clickText
import com.renralor.bubbleringtonesetting.module.AppTestSupport.find
import com.renralor.bubbleringtonesetting.module.AppTestSupport.gateOff
import com.renralor.bubbleringtonesetting.module.AppTestSupport.idle
import com.renralor.bubbleringtonesetting.module.AppTestSupport.latestToast
import com.renralor.bubbleringtonesetting.module.AppTestSupport.nextAttachedIntent
import com.renralor.bubbleringtonesetting.module.AppTestSupport.openAttached
import com.renralor.bubbleringtonesetting.module.AppTestSupport.openTab
import com.renralor.bubbleringtonesetting.module.AppTestSupport.waitUntil
import util.PreferenceUtils
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import androidx.cardview.widget.CardView
import android.app.Activity
import com.welsalia.modulecommon.view.MenuItemView
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * From the mine tab: current ringtone and alarm, my downloads, customer service,
 * teenager mode and the account rows.
 */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    /**
     * Taken from Koin in setUp; it is the same folder the download page lists.
     */
    private lateinit var downloadDir: File

    @Before
    fun setUp() {
        downloadDir = GlobalContext.get().get<File>(AppQualifiers.downloadDir).apply { mkdirs() }
        listOf("晨曦.mp3", "雨滴.wav").forEach { name ->
            val file = File(downloadDir, name).apply { writeBytes(ByteArray(2000) { it.toByte() }) }
            // Each file is registered as a 60 s source that prepares with no delay.
            val info = ShadowMediaPlayer.MediaInfo(60_000, 0)
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), info)
            // The shadow player only prepares data sources it has info for, and a file can be
            // played by path or by uri, so both are registered.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(file)), info)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun mine() = openTab(4) as VestMineFragment

    @Test
    fun currentSoundsPlayAndTheChooserSetsTheDefault() {
        val ring = Uri.fromFile(File(downloadDir, "晨曦.mp3"))
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE, ring)
        // A ringtone plays only with its stream's volume up.
        app.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        val page = mine()
        val row = page.mViewBinding.ringtone
        // The row title matches RingtoneManager's title for the uri set as default ringtone.
        assertEquals(RingtoneManager.getRingtone(app, ring).getTitle(app), row.title.text.toString())

        row.performClick()
        // Play and stop settle after a short delay, so 200 ms of simulated time passes before
        // selection is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(row.isSelected)
        // A second click on the playing row stops it and clears the selection.
        row.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(row.isSelected)

        // The play button on this row opens the ringtone chooser, not playback.
        row.play.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ChooseRingtoneActivity::class.java.name, intent.component!!.className)
        val chooser = Robolectric.buildActivity(ChooseRingtoneActivity::class.java, intent).setup().get()
        val list = find(chooser.window.decorView, ListView::class.java)!!
        // Picking the row at position 1 sets it as the default ringtone and closes the chooser.
        list.performItemClick(list, 1, 1)
        idle()
        assertEquals("设置成功", latestToast())
        assertTrue(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE).toString().isNotEmpty())
        assertTrue(chooser.isFinishing)

        page.mViewBinding.colorfulRingtone.play.performClick()
        // The colourful row opens its selection dialog in place of a chooser page.
        assertTrue(ShadowDialog.getLatestDialog() is SelectColorfulRingtoneDialog)
    }

    @Test
    fun myDownloadsPlaySetAndDeleteAfterACancel() {
        // With the gate off, the set button below acts at once.
        gateOff("set_ringtone")
        mine().mViewBinding.myDownload.performClick()
        val downloads = openAttached(nextAttachedIntent(VestDownloadActivity::class.java), VestDownloadActivity::class.java)
        val list = downloads.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // A 0 spec is unspecified, so the list measures to its content before it gets a phone-size
        // frame.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView

        row.performClick()
        idle()
        assertTrue(row.findViewById<ImageView>(R.id.imgPlay).isSelected)
        row.findViewById<View>(R.id.btnPlay).performClick()
        idle()
        // The holder is looked up again because the row may have been bound anew when playback
        // stopped.
        assertFalse(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.imgPlay).isSelected)

        row.findViewById<View>(R.id.set_ringtone).performClick()
        idle()
        assertEquals("设置成功", latestToast())

        row.findViewById<View>(R.id.delete).performClick()
        // Cancel in the confirmation dialog leaves both files in place.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "取消")
        assertEquals(2, downloadDir.listFiles()!!.size)
        row.findViewById<View>(R.id.delete).performClick()
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        assertEquals(1, downloadDir.listFiles()!!.size)
        // Confirming deletes one file from the folder and its row from the list.
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun customerServiceOpensItsPage() {
        mine().mViewBinding.customerService.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VestCustomerServiceActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(VestCustomerServiceActivity::class.java, intent).setup().get()
        clickText(page.window.decorView, "复制联系方式")
        // Copying the contact details confirms with a toast.
        assertEquals("已复制", latestToast())
    }

    @Test
    fun teenagerModeRejectsShortAndWrongPasswords() {
        val page = mine()
        val switch = page.mViewBinding.switchTeenager

        switch.performClick()
        var dialog = ShadowDialog.getLatestDialog()
        find(dialog.window!!.decorView, EditText::class.java)!!.setText("12")
        clickText(dialog.window!!.decorView, "确定")
        // A two-character password is refused and the dialog stays open; the four-character one
        // below is accepted and turns the mode on.
        assertEquals("密码长度必须大于4位", latestToast())
        assertTrue(dialog.isShowing)
        find(dialog.window!!.decorView, EditText::class.java)!!.setText("1234")
        clickText(dialog.window!!.decorView, "确定")
        assertEquals("青少年模式开启成功", latestToast())
        assertTrue(PreferenceUtils.getBoolean(app, "parental_control", false))

        switch.performClick()
        dialog = ShadowDialog.getLatestDialog()
        find(dialog.window!!.decorView, EditText::class.java)!!.setText("0000")
        clickText(dialog.window!!.decorView, "解锁")
        // A wrong password leaves the mode on.
        assertEquals("密码错误", latestToast())
        assertTrue(PreferenceUtils.getBoolean(app, "parental_control", false))

        switch.performClick()
        dialog = ShadowDialog.getLatestDialog()
        find(dialog.window!!.decorView, EditText::class.java)!!.setText("1234")
        clickText(dialog.window!!.decorView, "解锁")
        assertEquals("密码正确，青少年模式已关闭", latestToast())
        // The password set above unlocks the mode and clears the flag.
        assertFalse(PreferenceUtils.getBoolean(app, "parental_control", true))
    }

    @Test
    fun accountRowsOpenTheirPagesOrAskToSignIn() {
        val page = mine()
        page.mViewBinding.buyNow.performClick()
        // The buy click sends an attached page intent; reading it here removes it so later
        // started-activity checks see only their own.
        nextAttachedIntent(VestBuyVipActivity::class.java)

        val root = page.mViewBinding.root
        find(root, MenuItemView::class.java) { it.title.text == "账号管理" }!!.performClick()
        // Without a signed-in user, account management only shows a toast.
        assertEquals("未登录", latestToast())
        find(root, MenuItemView::class.java) { it.title.text == "检查更新" }!!.performClick()
        assertEquals("当前已是最新版本", latestToast())
        find(root, MenuItemView::class.java) { it.title.text == "意见反馈" }!!.performClick()
        assertTrue(shadowOf(app).nextStartedActivity != null)

        // The header signs in through the sign-in stand-in, then shows the user's name.
        find(page.mViewBinding.userHead, CardView::class.java)!!.performClick()
        // The header starts sign-in for a result, so the intent is read from the activity and not
        // from the application.
        val login = shadowOf(page.requireActivity()).nextStartedActivityForResult
        assertEquals(WeChatLoginActivity::class.java.name, login.intent.component!!.className)
        val loginPage = Robolectric.buildActivity(WeChatLoginActivity::class.java, login.intent).setup().get()
        // The sign-in page finishes as soon as it is set up.
        assertTrue(loginPage.isFinishing)
        // Delivering RESULT_OK to the mine page makes it load the signed-in user, whose name then
        // shows in the header.
        shadowOf(page.requireActivity()).receiveResult(login.intent, Activity.RESULT_OK, null)
        waitUntil { page.mViewBinding.userName.text.toString() == "本地用户" }
    }
}
