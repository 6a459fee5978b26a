/*
 * Exposes the url and id of the VideoBean stored under "item" in saved state; each is an empty
 * string when the bean or that field is null.
 */
package com.renralor.bubbleringtonesetting.module.video

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renralor.bubbleringtonesetting.data.bean.video.VideoBean
import com.renralor.bubbleringtonesetting.module.base.MYBaseViewModel

class VestVideoSampleRingtoneViewModel(app: Application, savedStateHandle: SavedStateHandle) :
    MYBaseViewModel(app) {
    val url = savedStateHandle.get<VideoBean>("item")?.url ?: ""
    val id = savedStateHandle.get<VideoBean>("item")?.id ?: ""
}
