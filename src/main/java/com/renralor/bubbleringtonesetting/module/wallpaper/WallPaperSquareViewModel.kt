/*
 * Holds the first page of wallpapers, up to PAGE_SIZE, as LiveData that stays null until load()
 * finishes. load() runs in viewModelScope, so it outlives view recreation and is cancelled only
 * when the view model is cleared.
 */
package com.renralor.bubbleringtonesetting.module.wallpaper

import androidx.lifecycle.MutableLiveData
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.renralor.bubbleringtonesetting.data.bean.WallPaperResp
import com.renralor.bubbleringtonesetting.data.source.RingDataSource
import logging.Logger
import com.renralor.bubbleringtonesetting.module.base.MYBaseViewModel
import kotlinx.coroutines.launch

/**
 * The wallpapers of the content server for the wallpaper tab.
 */
class WallPaperSquareViewModel(app: Application, private val dataSource: RingDataSource) : MYBaseViewModel(app) {
    val wallPapers = MutableLiveData<List<WallPaperResp>>()

    fun load() {
        viewModelScope.launch {
            try {
                // A missing inner list becomes empty. Any failure also ends in an empty list, so
                // observers always get a value.
                wallPapers.value = dataSource.api.getWallPaperList(1, PAGE_SIZE).data.data.orEmpty()
            } catch (e: Exception) {
                Logger.logException(e)
                wallPapers.value = emptyList()
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 60
    }
}
