/*
 * Tests the buy-VIP page reached from the mine tab's banner button. openBuyVip opens tab 4, clicks
 * buy and builds the page from the intent it sends, after any settings written through setConfig.
 * The page preselects a good and a pay channel that is still visible once channels are hidden by
 * the online config. Paying opens a purchase dialog whose count-down secondsLeft parses, which
 * ticks every second and closes both dialog and page when it reaches zero; the buy button only
 * toasts that payment is not supported.
 */
package com.renralor.bubbleringtonesetting.module.mine

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.rainy.dialog.CommonBindDialog
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.module.AppTestSupport.app
import com.renralor.bubbleringtonesetting.module.AppTestSupport.idle
import com.renralor.bubbleringtonesetting.module.AppTestSupport.latestToast
import com.renralor.bubbleringtonesetting.module.AppTestSupport.nextAttachedIntent
import com.renralor.bubbleringtonesetting.module.AppTestSupport.openAttached
import com.renralor.bubbleringtonesetting.module.AppTestSupport.find
import com.renralor.bubbleringtonesetting.module.AppTestSupport.openTab
import com.welsalia.common.data.bean.PayChannel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the mine page's VIP banner: the buy-VIP page, its channel rules, and the purchase
 * dialog with its count-down and the unpaid answer of the billing stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BuyVipPageTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun setConfig(key: String, value: String) {
        // commit writes synchronously, so the page opened right after reads the new value.
        app.getSharedPreferences("online_config", Context.MODE_PRIVATE).edit().putString(key, value).commit()
    }

    private fun openBuyVip(): VestBuyVipActivity {
        (openTab(4) as VestMineFragment).mViewBinding.buyNow.performClick()
        // The buy-VIP page is a fragment; openAttached hosts it from the intent the click sent.
        return openAttached(nextAttachedIntent(VestBuyVipActivity::class.java), VestBuyVipActivity::class.java)
    }

    private fun purchaseDialog(page: VestBuyVipActivity): CommonBindDialog<*> =
        page.requireActivity().supportFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>().single()

    /** The seconds left in "优惠mm : ss 后失效"; fails on any other text. */
    private fun secondsLeft(text: String): Int {
        // Two digits each for minutes and seconds, separated by " : ", in the surrounding text;
        // e.g. "29 : 58" gives 29 * 60 + 58 = 1798.
        val match = Regex("^优惠(\\d{2}) : (\\d{2}) 后失效$").find(text) ?: throw AssertionError("count-down text: $text")
        return match.groupValues[1].toInt() * 60 + match.groupValues[2].toInt()
    }

    @Test
    fun pageListsTheGoodsAndPreselectsTheReducedOne() {
        val page = openBuyVip()
        assertTrue(find(page.requireView(), TextView::class.java) { it.text.toString() == "会员中心" }!!.isShown)
        assertEquals(3, page.viewModel.goodList!!.size)
        // Of the three goods, the one with id 2101 is selected from the start.
        assertEquals(2101L, page.viewModel.selectedGood!!.id)
        assertEquals(View.VISIBLE, page.mViewBinding.wechatPay.visibility)
        assertEquals(View.VISIBLE, page.mViewBinding.aliPay.visibility)
        // With both channels shown, the preselected channel is not the plain WEPAY one.
        assertTrue(page.viewModel.selectedPayChannel.value != PayChannel.WEPAY)
    }

    @Test
    fun hiddenChannelsForceTheSelectionToOneThatShows() {
        setConfig("is_hide_alipay", "1")
        var page = openBuyVip()
        assertEquals(View.GONE, page.mViewBinding.aliPay.visibility)
        // With Alipay hidden, the selection moves to the other WeChat channel, and that channel
        // counts as available.
        assertEquals(PayChannel.FUIOU_WEPAY, page.viewModel.selectedPayChannel.value)
        assertTrue(page.viewModel.isChannelAvailable(page.viewModel.selectedPayChannel.value!!))

        setConfig("is_hide_alipay", "0")
        // Alipay is shown again so that only the WeChat channel is hidden this time.
        setConfig("is_hide_wxpay", "1")
        page = openBuyVip()
        assertEquals(View.GONE, page.mViewBinding.wechatPay.visibility)
        assertEquals(PayChannel.ALIPAY, page.viewModel.selectedPayChannel.value)
    }

    @Test
    fun payOpensTheDialogCountsDownAndTheUnpaidAnswerToasts() {
        val page = openBuyVip()
        page.mViewBinding.recheck.performClick()
        idle()
        val dialog = purchaseDialog(page)
        val view = dialog.requireView()
        assertEquals("永久会员", view.findViewById<TextView>(R.id.tv_good_name).text.toString())
        val count = view.findViewById<TextView>(R.id.tv_count)
        val start = secondsLeft(count.text.toString())
        // The count-down starts at 30 minutes, and a few seconds may pass during setup, so
        // anything from 1790 to 1800 s is accepted.
        assertTrue(start in 1790..1800)
        // One tick a second: 65 s later the text shows 65 s less, as "mm : ss".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65))
        assertEquals(start - 65, secondsLeft(count.text.toString()))

        view.findViewById<View>(R.id.dialog_vip_buy).performClick()
        idle()
        assertEquals("暂不支持支付", latestToast())
        // The payment answer leaves the dialog open, so the user can try again or close it.
        assertTrue(dialog.dialog!!.isShowing)

        view.findViewById<View>(R.id.dialog_close).performClick()
        idle()
        // Closing the purchase dialog also finishes the page that hosts it.
        assertTrue(page.requireActivity().isFinishing)
    }

    @Test
    fun theEndOfTheCountDownClosesDialogAndPage() {
        val page = openBuyVip()
        page.mViewBinding.recheck.performClick()
        idle()
        val dialog = purchaseDialog(page)
        // 30 minutes covers the longest start of 1800 s, so the count-down surely reaches zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))
        assertFalse(dialog.dialog?.isShowing == true)
        assertTrue(page.requireActivity().isFinishing)
    }
}
