/*
 * Hosts the main screen. It builds one tab per fragment class from MainTabConfig on a
 * StableFragmentTabHost, wires tab changes to FragmentTabChangeListener and binds the view model's
 * tab-select callback so bus events can switch tabs. On creation it may show an interstitial for
 * tab 0. When a switch is enabled and the stored time is not today, it shows a parental-control
 * bottom dialog one second later. maybeShowInterstitial serves both the startup call and every tab
 * change through one per-tab time array created here.
 */
package com.renralor.bubbleringtonesetting.module.main

import android.os.Bundle
import android.os.SystemClock
import android.text.format.DateUtils
import android.util.SparseLongArray
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.widget.tab.StableFragmentTabHost
import com.welsalia.common.module.main.AhzyMainActivity
import com.welsalia.common.util.AdConfigHelper
import com.welsalia.topon.module.interstitial.InterstitialAdHelper
import com.rainy.dialog.buttom.CommonBottomDialog
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.databinding.ActivityVestMainBinding
import com.renralor.bubbleringtonesetting.databinding.DialogParentalControlShowBinding
import util.PreferenceUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import statusbar.StatusBarUtil

class VestMainActivity : AhzyMainActivity() {
    private val viewModel: VestMainViewModel by viewModel()

    override fun getLayoutId() = R.layout.activity_vest_main

    override fun bindViewModel(savedInstanceState: Bundle?) {
        (binding as ActivityVestMainBinding).apply {
            lifecycleOwner = this@VestMainActivity
            viewModel = this@VestMainActivity.viewModel
            page = this@VestMainActivity
        }

        // Tags are the index strings given in onCreate, so an event index maps straight onto a tab
        // tag.
        viewModel.tabSelectListener = VestMainViewModel.TabSelectListener { position ->
            (binding as ActivityVestMainBinding).tabHost.setCurrentTabByTag(position.toString())
        }

    }
    /**
     * It is built on first access from the binding's tabHost, so it must not be read before the
     * binding exists.
     */
    val tabConfig by lazy {
        MainTabConfig(this, (binding as ActivityVestMainBinding).tabHost, supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucent(this)
        StatusBarUtil.setLightMode(this)

        // One tab per fragment class; the indicator is built from titles and/or icons when given
        val tabHost = tabConfig.tabHost
        tabHost.setup(tabHost.context, tabConfig.fragmentManager, tabConfig.containerId)
        val fragmentClasses = tabConfig.fragmentClasses
        val iconResIds = tabConfig.iconResIds
        for (i in fragmentClasses.indices) {
            val titleResIds = tabConfig.titleResIds
            // Later checks overwrite earlier ones. With both titles and icons the combined view
            // wins, and with neither the indicator stays null.
            var indicator: View? = null
            if (titleResIds != null) {
                indicator = tabConfig.createIndicatorView(titleResIds[i], null)
            }
            if (iconResIds != null) {
                indicator = tabConfig.createIndicatorView(null, iconResIds[i])
            }
            if (titleResIds != null && iconResIds != null) {
                indicator = tabConfig.createIndicatorView(titleResIds[i], iconResIds[i])
            }
            // The tag is the index as a string, which FragmentTabChangeListener and the tab-select
            // callback both rely on.
            val tabSpec = tabHost.newTabSpec(i.toString()).setIndicator(indicator)
            tabSpec.setContent(StableFragmentTabHost.DummyTabFactory(tabHost.tabContext))
            val tag = tabSpec.tag
            val tabInfo = StableFragmentTabHost.TabInfo(tag, fragmentClasses[i])
            // When the host is already attached, a fragment found under this tag is kept in
            // tabInfo and, if still attached, detached with its arguments cleared.
            if (tabHost.attached) {
                val fragment = tabHost.tabFragmentManager?.findFragmentByTag(tag)
                tabInfo.fragment = fragment
                if (fragment != null && !fragment.isDetached) {
                    val transaction = tabHost.tabFragmentManager!!.beginTransaction()
                    fragment.arguments = null
                    transaction.detach(fragment)
                    transaction.commit()
                }
            }
            // The !! requires tabs to be created by now. TabInfo is added before addTab registers
            // the spec.
            tabHost.tabs!!.add(tabInfo)
            tabHost.addTab(tabSpec)
        }
        tabHost.tabWidget.showDividers = LinearLayout.SHOW_DIVIDER_NONE
        tabHost.setOnTabChangedListener(tabConfig.tabChangeListener)
        val currentTab = tabConfig.currentTab
        tabHost.currentTab = currentTab
        val selectedIconResIds = tabConfig.selectedIconResIds
        // Selected icons take priority. With them, the current tab's icon is switched. Without
        // them, the current tab is tinted only if plain icons exist.
        if (selectedIconResIds == null || selectedIconResIds.isEmpty()) {
            if (!(iconResIds == null || iconResIds.isEmpty())) {
                tabConfig.tintTab(currentTab, true)
            }
        } else {
            tabConfig.switchTabIcon(currentTab, true)
        }
        tabHost.initialized = true

        // Shared with FragmentTabChangeListener. The key is the tab index and the value is the
        // elapsedRealtime of the last interstitial for it. A missing key means none yet, so the first
        // visit always passes the one-minute check.
        val lastInterstitialTimes = SparseLongArray()
        tabConfig.fragmentTabChangeListener = FragmentTabChangeListener(this, lastInterstitialTimes)

        // Startup counts as a visit to tab 0, so switching back to tab 0 within a minute shows
        // nothing.
        maybeShowInterstitial(lastInterstitialTimes,0)

        // The stored value is the epoch millis of the last show; 0 means never, so the first
        // launch qualifies.
        if (PreferenceUtils.getLong( this,"parental_control_show", 0L).let { it == 0L || !DateUtils.isToday(it) }) {
            if (AdConfigHelper.isSwitchEnabled()) {
                // The date is written only inside this coroutine. If the activity is destroyed
                // during the one-second delay, lifecycleScope cancels it and nothing is shown or
                // stored.
                lifecycleScope.launch {
                    delay(1000)
                    val dialog = CommonBottomDialog<DialogParentalControlShowBinding>()
                    dialog.cornerRadius = 10f
                    dialog.widthScale = 1f
                    dialog.dimAmount = 0.2f
                    dialog.contentAlpha = 1f
                    dialog.showMode = 1
                    /* 是否允许后退自动dismiss */
                    dialog.isNeedCancelable = true
                    /* 是否允许点击自动dismiss */
                    dialog.isNeedCanceledOnTouchOutside = true
                    /* 对话框的tag */
                    dialog.dialogTag = "${System.currentTimeMillis()}"
                    // Runs after the settings above, so its false for outside-touch dismissal
                    // replaces the true set just before.
                    DialogConfigurer.invoke(dialog)
                    val shownDialog = dialog.dialog
                    // Show is skipped only if this same instance already has a visible dialog. Any
                    // exception from show is discarded by runCatching.
                    if (!(shownDialog != null && shownDialog.isShowing)) {
                        runCatching {
                            dialog.show(supportFragmentManager, dialog.dialogTag)
                        }
                    }
                    // Written even when show failed or was skipped, so that attempt still uses up
                    // today.
                    PreferenceUtils.putValue(this@VestMainActivity, "parental_control_show", System.currentTimeMillis())
                }
            }
        }
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun initView() {}

    override fun initData() {}

    // Shows at most one interstitial per tab per minute
    fun maybeShowInterstitial(
        lastInterstitialTimes: SparseLongArray,
        index: Int
    ) {
        // get returns 0 for a missing key, so indexOfKey is what marks a first visit.
        val lastShownTime = lastInterstitialTimes.get(index)
        // For example, with a show at elapsedRealtime 100000, a visit at 150000 gives 50000, which
        // is not over 60000, so nothing shows. A visit at 160001 passes.
        if (lastInterstitialTimes.indexOfKey(index) < 0 || SystemClock.elapsedRealtime() - lastShownTime > DateUtils.MINUTE_IN_MILLIS) {
            if (AdConfigHelper.isEnabled("ad_show_interstitial")) {
                // The time is recorded only when the switch is on, so while it is off the tab
                // stays eligible.
                lastInterstitialTimes.put(index, SystemClock.elapsedRealtime())
                InterstitialAdHelper.show(this, "YOUR_INTERSTITIAL_PLACEMENT_ID")
            }
        }
    }
}
