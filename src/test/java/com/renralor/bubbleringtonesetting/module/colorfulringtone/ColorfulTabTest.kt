/*
 * Checks the colourful-ringtone tab against a local server whose one category folder holds two
 * rings. The test switches to tab 1, waits until the tab's pager has made its list page and loaded
 * both rows, opens the first row's menu and sets the ring as ringtone. It then turns the global
 * switch off and rebinds the rows, so both buttons show and the colourful one opens the web page
 * for that ring.
 */
package com.renralor.bubbleringtonesetting.module.colorfulringtone

import android.view.View
import android.widget.TextView
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.databinding.ActivityVestMainBinding
import com.renralor.bubbleringtonesetting.module.RingTabTestSupport
import com.renralor.bubbleringtonesetting.module.RingTabTestSupport.row
import com.renralor.bubbleringtonesetting.module.AppTestSupport.gateOff
import com.renralor.bubbleringtonesetting.module.AppTestSupport.idle
import com.renralor.bubbleringtonesetting.module.AppTestSupport.latestToast
import com.renralor.bubbleringtonesetting.module.AppTestSupport.nextAttachedIntent
import com.renralor.bubbleringtonesetting.module.AppTestSupport.setSwitch
import com.renralor.bubbleringtonesetting.module.AppTestSupport.startServer
import com.renralor.bubbleringtonesetting.module.AppTestSupport.waitUntil
import com.welsalia.common.module.web.WebPageFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The colourful-ringtone tab, a page per category, rows in colourful mode. */
@RunWith(RobolectricTestRunner::class)
class ColorfulTabTest {
    /**
     * A fresh temporary folder for each test, which holds the served rings.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun tearDown() {
        // Koin is started again by the next test's application, so the global context has to be
        // stopped here.
        stopKoin()
    }

    @Test
    fun aRowSetsTheRingtoneWithTheShippedSettings_withTheSwitchOffSetColourfulOpensThePartnerPage() {
        val root = File(tmp.root, "content")
        // ringFolder writes into root/content; renaming that to root/<category name> leaves the
        // server root with one folder per category, here a single category holding two rings.
        RingTabTestSupport.ringFolder(root, 2).renameTo(File(root, "流行"))
        val server = startServer(root)
        // With the set-ringtone gate off, the click sets the ringtone directly instead of first
        // showing a prompt or an ad.
        gateOff("set_ringtone")
        RingTabTestSupport.grantPermissions()
        val activity = RingTabTestSupport.mainScreen().get()
        (activity.binding as ActivityVestMainBinding).tabHost.currentTab = 1
        idle()
        // Tab fragments are tagged with their tab index.
        val tab = activity.supportFragmentManager.findFragmentByTag("1") as VestColorfulRingtoneFragment
        // Each poll lays the view out again, because the pager only creates its first page once it
        // has a size.
        waitUntil { RingTabTestSupport.layout(tab.requireView()); tab.childFragmentManager.fragments.isNotEmpty() }
        val list = tab.childFragmentManager.fragments.single() as VestColorfulRingtoneListFragment
        waitUntil { list.ringtoneAdapter.currentList.size == 2 }
        val rows = list.binding.recyclerView
        // The arrow opens this row's menu, which holds the set buttons checked below.
        row(rows, 0).findViewById<View>(R.id.ivRightArrow).performClick()
        idle()

        val setRingtone = row(rows, 0).findViewById<TextView>(R.id.setRingtone)
        assertEquals("设为铃声", setRingtone.text.toString())
        assertTrue(setRingtone.isShown)
        // While the switch is still on, only the plain ringtone button shows and the colourful one
        // stays hidden.
        assertFalse(row(rows, 0).findViewById<View>(R.id.setRingtone_colorful_ring).isShown)
        setRingtone.performClick()
        waitUntil { latestToast() == "已将ring01设置为来电铃声" }

        // Rows already bound keep their old buttons, so the adapter is taken off and put back
        // below to bind them again under the new value.
        setSwitch("global_switch", false)
        val adapter = rows.adapter
        rows.adapter = null // the rows are made anew, as on the next start
        rows.adapter = adapter
        assertTrue(row(rows, 0).findViewById<View>(R.id.setRingtone).isShown)
        val colourful = row(rows, 0).findViewById<TextView>(R.id.setRingtone_colorful_ring)
        assertEquals("设彩铃", colourful.text.toString())
        assertTrue(colourful.isShown)
        colourful.performClick()
        // The colourful page is opened as an attached web fragment whose url carries the ring id
        // as its wno parameter.
        assertTrue(nextAttachedIntent(WebPageFragment::class.java).getStringExtra("url")!!.contains("wno=${list.ringtoneAdapter.currentList[0].id}"))
        server.stop()
    }
}
