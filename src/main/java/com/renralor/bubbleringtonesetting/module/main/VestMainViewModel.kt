/*
 * Forwards HomeTabEvent bus events, delivered on the main thread, to the TabSelectListener that
 * VestMainActivity installs, passing the event index.
 */
package com.renralor.bubbleringtonesetting.module.main

import android.app.Application
import com.renralor.bubbleringtonesetting.data.bean.HomeTabEvent
import com.renralor.bubbleringtonesetting.module.base.MYBaseViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VestMainViewModel(app: Application) : MYBaseViewModel(app) {
    fun interface TabSelectListener {
        fun onTabSelected(position: Int)
    }

    var tabSelectListener: TabSelectListener? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HomeTabEvent) {
        // Events that arrive while no listener is set are dropped.
        tabSelectListener?.onTabSelected(event.index)
    }
}
