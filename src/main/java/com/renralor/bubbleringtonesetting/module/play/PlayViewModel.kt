/*
 * Holds play-screen state as LiveData: the ring being played, the ring list and a playing flag. It
 * also builds a label list once at construction, so that list stays the same for the model's
 * lifetime. Ring pages come from loadRingList, which calls the data source's API.
 */
package com.renralor.bubbleringtonesetting.module.play

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renralor.bubbleringtonesetting.data.bean.ring.Labels
import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean
import com.renralor.bubbleringtonesetting.data.source.RingDataSource
import com.renralor.bubbleringtonesetting.module.home.VestRingtoneListViewModel
import kotlin.random.Random

class PlayViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    val dataSource: RingDataSource
) : VestRingtoneListViewModel(app, savedStateHandle,dataSource, "is_show_flow_ad_on_search_result") { // 用于广告

    init {
        // 搜索提示文本，创建后未保留引用
        MutableLiveData("搜索铃声/歌名/歌声")
    }

    val playingRing = MutableLiveData<RingDataBean?>()
    val rings = MutableLiveData<List<RingDataBean>>()
    val isPlaying = MutableLiveData<Boolean>(false)

    // 标签数据
    val keywords = "多音多韵、多国语言、王者、少女、乐队、摇滾、爵士、蓝調、藍紫、BLACKPINK"
        .split("、")
    /**
     * Label 0 is always the fixed first entry. After it come 1 to 3 shuffled keywords, because
     * Random.nextInt(3) returns 0 to 2. For example, a draw of 2 takes 3 keywords, giving ids 0 to
     * 3. The subList never overruns, since there are 10 keywords.
     */
    val labels = ArrayList<Labels>().also {
        val hot = keywords.shuffled().subList(0, Random.nextInt(3) + 1)
        it.add(Labels(0, "彩铃"))
        it.addAll(hot.mapIndexed { index, keyword -> Labels(index + 1, keyword) })
    }

    /**
     * Each call requests the current page with a page size of [PAGE_SIZE].
     */
    override suspend fun loadRingList(): List<RingDataBean>? {
        // page comes from the base class, so the page fetched depends on the base model's state at
        // call time.
        return dataSource.api.getRingList(
            page,
            PAGE_SIZE).data.data
    }
}
