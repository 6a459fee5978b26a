/*
 * Narrows the shared ring list view model to one category by passing typeId to getRingList, along
 * with the base page and PAGE_SIZE. It keeps the same flow ad switch key as the home list.
 */
package com.renralor.bubbleringtonesetting.module.colorfulringtone

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean
import com.renralor.bubbleringtonesetting.data.source.RingDataSource
import com.renralor.bubbleringtonesetting.module.home.VestRingtoneListViewModel

/** The rings of one category (all rings when typeId is null). */
class VestColorfulRingtoneListViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    private val dataSource: RingDataSource,
    val typeId: String?
) : VestRingtoneListViewModel(app, savedStateHandle, dataSource, "is_show_flow_ad_on_search_result") {

    /**
     * A null inner data list becomes an empty list in the base refresh.
     */
    override suspend fun loadRingList(): List<RingDataBean>? =
        dataSource.api.getRingList(page, PAGE_SIZE, typeId).data.data
}
