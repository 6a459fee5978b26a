/*
 * Extends the shared ring list with the home tab's extras: a rank list built from the server
 * categories, a VIP good handed to the listener, and navigation to a category's ring list in a
 * separate activity. Results reach the screen through rankList and the HomeEventListener. The
 * listener must be set before loadBannerList for the good to arrive.
 */
package com.renralor.bubbleringtonesetting.module.home

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.module.mine.vip.VipGoodsLoader
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.renralor.bubbleringtonesetting.data.bean.ring.TypeListBean
import com.renralor.bubbleringtonesetting.data.source.RingDataSource
import logging.Logger
import com.renralor.bubbleringtonesetting.module.colorfulringtone.VestColorfulRingtoneListFragment

/** Home tab: the ring list, the rank list (the server's categories) and the VIP good offered at open. */
class VestHomeViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    private val dataSource: RingDataSource
) : VestRingtoneListViewModel(app, savedStateHandle, dataSource, "is_show_flow_ad_on_search_result") {

    interface HomeEventListener {
        fun onGoodInfoLoaded(goodInfo: GoodInfo)
    }

    var listener: HomeEventListener? = null

    val rankList = MutableLiveData<List<TypeListBean>>()

    suspend fun loadRank() {
        // Sets the LiveData through value, so loadRank must run on the main thread. A failed call
        // yields an empty rank list rather than keeping the previous one.
        rankList.value = try {
            dataSource.api.getCategoryList().data.map { TypeListBean(it.id, img = 0, name = it.name) }
        } catch (e: Exception) {
            Logger.logException(e)
            emptyList()
        }
    }

    fun loadBannerList() {
        val goods = runCatching { VipGoodsLoader.load(context) }.getOrDefault(emptyList())
        // Prefers the first good with reducedSwitch true, otherwise the first good. No goods, or a
        // failed load, returns without calling the listener.
        val good = goods.firstOrNull { it.reducedSwitch == true } ?: goods.firstOrNull() ?: return
        listener?.onGoodInfoLoaded(good)
    }

    /** The content server names categories by folder, so an entry's name is its category. */
    fun navigation(item: TypeListBean) = navigation(item.name.ifEmpty { item.id })

    /** Opens the ring list of category typeId. */
    fun navigation(typeId: String) {
        // The new-task flag allows the start from a context that is not an activity. KEY_COLORFUL
        // false asks the list for plain rows.
        context.startActivity(
            Intent(context, FragmentAttachActivity::class.java)
                .putExtra(IntentStarter.EXTRA_FRAGMENT_CLASS, VestColorfulRingtoneListFragment::class.java.name)
                .putExtra(VestColorfulRingtoneListFragment.KEY_TYPE_ID, typeId)
                .putExtra(VestColorfulRingtoneListFragment.KEY_COLORFUL, false)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
