/*
 * Holds one page of rings for a list screen. refresh resets page to 1 and replaces ringList with
 * what loadRingList returns, and subclasses override loadRingList to change the query. The
 * fragment supplies adapter, and the flow ad switch is read from AdConfigHelper under the key the
 * subclass passes.
 */
package com.renralor.bubbleringtonesetting.module.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.welsalia.common.util.AdConfigHelper
import com.welsalia.modulecommon.base.AdFlowAdapter
import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean
import com.renralor.bubbleringtonesetting.data.source.RingDataSource
import logging.Logger
import com.renralor.bubbleringtonesetting.module.base.MYBaseViewModel

/** A page of rings for a [VestRingtonePlayFragment]; a failed load gives an empty list. */
abstract class VestRingtoneListViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    private val ringDataSource: RingDataSource,
    private val flowAdSwitchKey: String
) : MYBaseViewModel(app) {

    var page = 1

    private val rings = MutableLiveData<List<RingDataBean>>()
    val ringList: LiveData<List<RingDataBean>> get() = rings

    /** Ring rows plus flow ads; built by the fragment owning the rows. */
    var adapter: AdFlowAdapter? = null

    /**
     * A getter, so each read reflects the current config value.
     */
    val flowAdEnabled: Boolean get() = AdConfigHelper.getBoolean(flowAdSwitchKey)

    open suspend fun loadRingList(): List<RingDataBean>? =
        ringDataSource.api.getRingList(page, PAGE_SIZE).data.data

    fun refresh() {
        page = 1
        launchOnUi {
            // A failure and a null result both become an empty list, so observers always receive a
            // non-null list.
            rings.value = try {
                loadRingList()
            } catch (e: Exception) {
                Logger.logException(e)
                null
            }.orEmpty()
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
