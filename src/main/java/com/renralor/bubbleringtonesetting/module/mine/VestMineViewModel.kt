/*
 * Maps the inherited user LiveData to its display name text; a null user becomes the string "null"
 * through the template.
 */
package com.renralor.bubbleringtonesetting.module.mine

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.welsalia.common.module.mine.AhzyMineViewModel

class VestMineViewModel(app: Application) : AhzyMineViewModel(app){
    val displayName: LiveData<String> = oUser.map {
        "${it?.displayName}"
    }
}
