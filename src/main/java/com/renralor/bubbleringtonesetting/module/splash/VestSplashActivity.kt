/*
 * Splash screen built on AhzySplashActivity. It supplies the layout, the splash placement id and a
 * list of interstitial and reward slots, and navigateNext picks the next screen. On the first run
 * it records the "guide_show" flag and opens the guide fragment; on later runs it opens the main
 * activity. onCreate styles the status bar and observes progressLiveData, passing each value to
 * the progress bar.
 */
package com.renralor.bubbleringtonesetting.module.splash

import android.content.Intent
import android.os.Bundle
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.topon.TopOnGlobalCallBack
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.module.guide.VestGuidePageFragment
import com.renralor.bubbleringtonesetting.module.mine.ObserverCallback
import com.renralor.bubbleringtonesetting.module.main.VestMainActivity
import statusbar.StatusBarUtil
import util.PreferenceUtils

class VestSplashActivity : AhzySplashActivity() {

    // 广告位列表
    @JvmField
    val adSlots = arrayListOf(
        AdSlot(
            arrayOf("YOUR_INTERSTITIAL_AD_ID"),
            TopOnGlobalCallBack.AdType.INTERSTITIAL // 插屏广告
        ),
        AdSlot(
            arrayOf("YOUR_REWARD_AD_ID"),
            TopOnGlobalCallBack.AdType.REWARD // 激励广告
        ),
    )

    companion object {
        @JvmField
        val NO_FLAGS = 0
    }

    // 页面布局
    override fun getLayoutId(): Int = R.layout.activity_vest_splash

    // 返回广告位列表
    override fun getAdSlots(): ArrayList<AdSlot> = adSlots

    // 广告位id
    override fun getAdPlacementId(): String {
        return "YOUR_SPLASH_AD_ID"
    }

    // 跳转下一个页面
    override fun navigateNext() {
        // 首次启动时跳转guide引导页
        val guideShown = PreferenceUtils.getBoolean(this, "guide_show", false)
        // The flag is stored before navigating, so only the first launch sees the guide. Any later
        // launch reads true and goes to the main page.
        if (!guideShown) {
            PreferenceUtils.put(this, "guide_show", true)
            IntentStarter.startFragment(IntentStarter(this), VestGuidePageFragment::class.java)
        } else {
            // 跳转主页
            val starter = IntentStarter(this)
            // If VestMainActivity is already in the task, CLEAR_TOP removes the activities above
            // it. SINGLE_TOP then delivers the intent to that existing instance instead of
            // creating a new one.
            starter.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            starter.startActivity(VestMainActivity::class.java, null)
        }
    }

    // 将加载进度同步到进度条
    class ProgressBarUpdater(private val progressBar: QMUIProgressBar) : (Int) -> Unit {
        override fun invoke(progress: Int) {
            // The value is assigned as-is, so its scale depends on the bar's configured maximum.
            progressBar.progress = progress
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setTranslucent(this)
        StatusBarUtil.setLightMode(this)

        // 初始化进度条
        val progressBar = findViewById<QMUIProgressBar>(R.id.loading_progress)
        // Observing with this activity as lifecycle owner stops updates once it is destroyed. The
        // `as Int` cast throws if an emitted value is not an Int.
        progressLiveData.observe(this, ObserverCallback { ProgressBarUpdater(progressBar)(it as Int) })
    }

    override fun onNoAd() {
    }
}
