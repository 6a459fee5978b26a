package com.renralor.bubbleringtonesetting.module.main

import android.util.SparseLongArray
import android.widget.TabHost
import androidx.lifecycle.Lifecycle
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class FragmentTabChangeListener(
    private val activity: VestMainActivity,
    private val switchTimes: SparseLongArray
) :
    TabHost.OnTabChangeListener {
    override fun onTabChanged(tabId: String) {
        // tabId is the numeric tag set in onCreate. A non-numeric tag throws
        // NumberFormatException.
        val tabIndex = Integer.valueOf(tabId)
        activity.maybeShowInterstitial(switchTimes,tabIndex)

        val manager = activity.supportFragmentManager
        val trans = manager.beginTransaction()
        val tabCount = activity.tabManager.tabHost.tabWidget.tabCount
        // Only the selected fragment may reach RESUMED. The others are capped at STARTED. Tags
        // with no fragment yet are skipped.
        for (index in 0 until tabCount) {
            val fragment = activity.tabManager.fragmentManager.findFragmentByTag(index.toString())
            if (fragment != null) {
                if (tabIndex == index) {
                    val state = Lifecycle.State.RESUMED
                    trans.setMaxLifecycle(fragment, state)
                } else {
                    trans.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                }
            }
        }
        trans.commit()
        SensorsDataAutoTrackHelper.trackTabHost(tabId)
    }
}
