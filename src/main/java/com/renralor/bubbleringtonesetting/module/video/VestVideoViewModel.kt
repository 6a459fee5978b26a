/*
 * Wraps the given RingDataSource in a VideoRepository, created once per ViewModel instance and
 * exposed for the screen to query.
 */
package com.renralor.bubbleringtonesetting.module.video

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renralor.bubbleringtonesetting.data.source.RingDataSource
import com.renralor.bubbleringtonesetting.data.source.VideoRepository
import com.renralor.bubbleringtonesetting.module.base.MYBaseViewModel

class VestVideoViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    dataSource: RingDataSource
) : MYBaseViewModel(app) {
    val repository = VideoRepository(dataSource)
}
