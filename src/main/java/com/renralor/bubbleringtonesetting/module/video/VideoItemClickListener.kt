/*
 * Opens the sample call-in screen for a tapped video: VestVideoSampleCallInActivity is started by
 * class name as a fragment hosted in FragmentAttachActivity, carrying the VideoBean.
 */
package com.renralor.bubbleringtonesetting.module.video

import android.view.View
import com.welsalia.base.util.IntentStarter
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.renralor.bubbleringtonesetting.data.bean.video.VideoBean

class VideoItemClickListener(
    private val fragment: VestVideoDetailItemFragment,
    private val item: VideoBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Opens the sample call-in page inside FragmentAttachActivity
        val starter = IntentStarter(fragment)
        // The bean is stored under "item", the same key VestVideoSampleRingtoneViewModel reads its
        // bean from.
        starter.put("item", item)
        starter.startFragment(
            VestVideoSampleCallInActivity::class.java.name,
            FragmentAttachActivity::class.java,
            null
        )
    }
}
