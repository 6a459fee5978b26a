/*
 * On each tab switch, it may first show an interstitial for the new tab. It then caps every
 * existing tab fragment at STARTED, except the selected one, which may reach RESUMED. As a result
 * only the visible tab is resumed. The SparseLongArray of show times is created by
 * VestMainActivity and shared with it.
 */
package com.renralor.bubbleringtonesetting.module.main

import android.util.SparseLongArray
import android.widget.TabHost
import androidx.lifecycle.Lifecycle
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class FragmentTabChangeListener(
    private val activity: VestMainActivity,
    private val lastInterstitialTimes: SparseLongArray
) :
    TabHost.OnTabChangeListener {
    override fun onTabChanged(tabId: String) {
        // Tab ids are the index strings set up in VestMainActivity, and a non-numeric id throws
        // NumberFormatException.
        val tabIndex = Integer.valueOf(tabId)
        activity.maybeShowInterstitial(lastInterstitialTimes,tabIndex)

        val transaction = activity.supportFragmentManager.beginTransaction()
        val tabCount = activity.tabConfig.tabHost.tabWidget.tabCount
        for (index in 0 until tabCount) {
            val fragment = activity.tabConfig.fragmentManager.findFragmentByTag(index.toString())
            // Tabs that have not created a fragment yet are skipped.
            if (fragment != null) {
                if (tabIndex == index) {
                    transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                } else {
                    transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                }
            }
        }
        // One transaction covers all tabs, so the lifecycle caps change together.
        transaction.commit()
        SensorsDataAutoTrackHelper.trackTabHost(tabId)
    }
}
