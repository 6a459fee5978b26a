/*
 * Reads the pager's starting state from SavedStateHandle. currentPosition is mutable LiveData that
 * starts at the "position" extra, or 0 when it is absent. typeId stays null when not given.
 */
package com.renralor.bubbleringtonesetting.module.video

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renralor.bubbleringtonesetting.module.base.MYBaseViewModel

/**
 * State of the video pager, built from the host's intent extras ("position", "typeId").
 */
class VestVideoDetailViewModel(app: Application, savedStateHandle: SavedStateHandle) : MYBaseViewModel(app) {
    val typeId: String? = savedStateHandle.get<String>("typeId")

    val currentPosition = MutableLiveData(savedStateHandle.get<Int>("position") ?: 0)
}
