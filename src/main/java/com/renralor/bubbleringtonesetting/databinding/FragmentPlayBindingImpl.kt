/*
 * Binds the play screen to a PlayViewModel (vm) and a VestPlayFragment (page), keeping the current
 * ring's title, cover image, play or pause icon and list adapter in step with the model, and
 * sending button clicks to the fragment. setVm and setPage store their variable, set a dirty bit
 * and request a rebind. Changes to the observed playingRing and isPlaying LiveData arrive through
 * onFieldChange and set their own bits. executeBindings snapshots and clears the bits, reads only
 * the inputs those bits cover and writes only the views that depend on them. Click handlers are
 * holder objects created once and re-pointed at the current page whenever it changes.
 */
package com.renralor.bubbleringtonesetting.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import bindingadapter.CommonBindingAdapters
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.modulecommon.base.AdFlowAdapter
import com.welsalia.permission.PermissionRequester
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.renralor.bubbleringtonesetting.BR
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean
import com.renralor.bubbleringtonesetting.module.play.DownloadCompleteListener
import com.renralor.bubbleringtonesetting.module.play.PlayViewModel
import com.renralor.bubbleringtonesetting.module.play.SetAlarmClickAction
import com.renralor.bubbleringtonesetting.module.play.SetRingtoneClickAction
import com.renralor.bubbleringtonesetting.module.play.VestPlayFragment

class FragmentPlayBindingImpl : FragmentPlayBinding {

    /**
     * Each handler class follows one pattern. setValue stores the fragment and returns the
     * handler, or null for a null fragment. onClick forwards to that fragment and then reports the
     * click to the analytics helper. The value!! reads assume a click only reaches a handler that
     * setValue gave a fragment.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: VestPlayFragment? = null

        @SensorsDataInstrumented
        override fun onClick(arg0: View) {
            // The write-settings permission is requested before SetAlarmClickAction runs. The
            // message string is the rationale shown to the user for the alarm ringtone.
            PermissionRequester.requestWriteSettings(
                value!!,
                "为了设置闹钟铃声，我们需要申请修改手机系统设置权限",
                SetAlarmClickAction(arg0, value!!)
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0)
        }

        /**
         * The return value is what executeBindings passes to the view, so a null fragment yields
         * no handler.
         */
        fun setValue(value: VestPlayFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Handler for the previous-track button, bound to _boundView6.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: VestPlayFragment? = null

        @SensorsDataInstrumented
        override fun onClick(arg0: View) {
            value!!.playPreviousTrack()
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0)
        }

        fun setValue(value: VestPlayFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Opens a WebPageFragment whose address carries the id of the ring playing at click time, not
     * at bind time.
     */
    class OnClickListenerImpl2 : View.OnClickListener {
        private var value: VestPlayFragment? = null

        @SensorsDataInstrumented
        override fun onClick(arg0: View) {
            WebPageFragment.Launcher.start(
                arg0.context,
                "https://iring.diyring.cc/friend/YOUR_PARTNER_ID?wno=${value!!.viewModel.playingRing.value?.id}#login"
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0)
        }

        fun setValue(value: VestPlayFragment?): OnClickListenerImpl2? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Follows the same permission flow as OnClickListenerImpl, but the action run afterwards is
     * SetRingtoneClickAction, with its own rationale string.
     */
    class OnClickListenerImpl3 : View.OnClickListener {
        private var value: VestPlayFragment? = null

        @SensorsDataInstrumented
        override fun onClick(arg0: View) {
            PermissionRequester.requestWriteSettings(
                value!!,
                "为了设置来电铃声，我们需要申请修改手机系统设置权限",
                SetRingtoneClickAction(arg0, value!!)
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0)
        }

        fun setValue(value: VestPlayFragment?): OnClickListenerImpl3? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Play or pause toggle. It does nothing while there is no current ring.
     */
    class OnClickListenerImpl4 : View.OnClickListener {
        private var value: VestPlayFragment? = null

        @SensorsDataInstrumented
        override fun onClick(arg0: View) {
            if (value!!.viewModel.playingRing.value != null) {
                if (value!!.player.isPlaying()) {
                    value!!.player.pause()
                    value!!.rotateAnimator.pause()
                    // postValue delivers asynchronously, so the icon swap via dirty bit 0x2
                    // happens on a later rebind, not inside this click.
                    value!!.viewModel.isPlaying.postValue(false)
                } else {
                    value!!.player.play()
                    value!!.rotateAnimator.start()
                    value!!.viewModel.isPlaying.postValue(true)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0)
        }

        fun setValue(value: VestPlayFragment?): OnClickListenerImpl4? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * A Function0 rather than a click listener, because it is handed to bindClickCallback for the
     * download view.
     */
    class Function0Impl : Function0<Unit> {
        private var value: VestPlayFragment? = null
        override fun invoke() {
            // Downloads whatever ring is current at click time, not at bind time.
            value!!.downloadRingtone(
                value!!.requireContext(),
                value!!.viewModel.playingRing.value,
                DownloadCompleteListener(value!!)
            )
        }

        fun setValue(value: VestPlayFragment?): Function0Impl? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Handler for the next-track button, bound to _boundView8.
     */
    class OnClickListenerImpl5 : View.OnClickListener {
        private var value: VestPlayFragment? = null

        @SensorsDataInstrumented
        override fun onClick(arg0: View) {
            value!!.playNextTrack()
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0)
        }

        fun setValue(value: VestPlayFragment?): OnClickListenerImpl5? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Handler caches: each is created on the first bind with a non-null page and reused
     * afterwards, with only its target fragment replaced.
     */
    private var mPageClickSettingColorfulRingtoneAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
    private var mPageClickSettingNaoAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private var mPageClickSettingRingtoneAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
    private var mPageOnClickDownAndroidViewViewOnClickListener: OnClickListenerImpl5? = null
    private var mPageOnClickDownloadKotlinJvmFunctionsFunction0: Function0Impl? = null
    private var mPageOnClickStopAndroidViewViewOnClickListener: OnClickListenerImpl4? = null
    private var mPageOnClickUpAndroidViewViewOnClickListener: OnClickListenerImpl1? = null

    // Dirty bits: 0x1 vm.playingRing, 0x2 vm.isPlaying, 0x4 vm, 0x8 page, 0x10 full rebind
    private var mDirtyFlags: Long = -1

    /**
     * Views held by index: 2 shows the title, 3 to 5 take the three settings clicks, and 6 and 8
     * take previous and next.
     */
    private var _boundView0: FrameLayout
    private var _boundView2: TextView
    private var _boundView3: TextView
    private var _boundView4: TextView
    private var _boundView5: TextView
    private var _boundView6: ImageView
    private var _boundView8: ImageView
    /**
     * Any id but vm and page returns false so the caller knows this binding did not take it.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.vm == variableId) {
            setVm(variable as PlayViewModel?)
        } else if (BR.page == variableId) {
            setPage(variable as VestPlayFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Fourteen slots are mapped. The ids in sViewsWithIds fill indices 10 to 13, and 0 to 9 hold
     * the root and the views with binding expressions.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds),
    )

    /**
     * The 2 is the number of observed LiveData slots: slot 0 is vm.playingRing and slot 1 is
     * vm.isPlaying.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        view,
        2,
        bindings[13] as TextView?,
        bindings[10] as RecyclerView?,
        bindings[7] as ImageView?,
        bindings[1] as QMUIRadiusImageView?,
        bindings[11] as SeekBar?,
        bindings[9] as RecyclerView?,
        bindings[12] as TextView?
    ) {
        // The tags used to locate these views are cleared once the views are mapped.
        ivStop.tag = null
        _boundView0 = bindings[0] as FrameLayout
        _boundView0.tag = null
        _boundView2 = bindings[2] as TextView
        _boundView2.tag = null
        _boundView3 = bindings[3] as TextView
        _boundView3.tag = null
        _boundView4 = bindings[4] as TextView
        _boundView4.tag = null
        _boundView5 = bindings[5] as TextView
        _boundView5.tag = null
        _boundView6 = bindings[6] as ImageView
        _boundView6.tag = null
        _boundView8 = bindings[8] as ImageView
        _boundView8.tag = null
        playImage.tag = null
        recyclerView.tag = null
        setRootTag(view)
        // invalidateAll sets bit 0x10, so the first pass reads every input and writes every view.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This overwrites any pending bits rather than OR-ing them in. That loses nothing,
            // because every mask tested in executeBindings includes 0x10.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any, fieldId: Int): Boolean {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so slot 0 is
        // playingRing and slot 1 is isPlaying. Any other slot is not handled.
        when (localFieldId) {
            0 -> return onChangeVmPlayingRing(observable as MutableLiveData<RingDataBean?>, fieldId)
            1 -> return onChangeVmIsPlaying(observable as MutableLiveData<Boolean?>, fieldId)
        }
        return false
    }

    private fun onChangeVmPlayingRing(VmPlayingRing: MutableLiveData<RingDataBean?>?, fieldId: Int): Boolean {
        return when (fieldId) {
            // Only BR._all (the LiveData value itself) marks the playingRing bit dirty. Other ids
            // are ignored.
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            else -> false
        }
    }

    private fun onChangeVmIsPlaying(
        VmIsPlaying: MutableLiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        // Same rule as onChangeVmPlayingRing: only BR._all counts, and it sets bit 0x2 for
        // isPlaying.
        return when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            else -> false
        }
    }

    /**
     * Only marks bit 0x4, and executeBindings does the reading. Example: setVm(newVm) leaves flags
     * at 0x4. The masks 0x15, 0x16 and 0x14 match, so the title, image, icon and adapter refresh
     * and both observers move to newVm's LiveData. The mask 0x18 does not match, so the click
     * handlers stay as they were.
     */
    override fun setVm(
        vm: PlayViewModel?
    ) {
        mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.vm)
        super.requestRebind()
    }

    /**
     * Bit 0x8 matches only the 0x18 blocks, so a page change re-points and rebinds the handlers
     * without touching any vm value.
     */
    override fun setPage(
        page: VestPlayFragment?
    ) {
        mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Locals start null or false, so any block skipped by the masks leaves its value unused. Every
     * write below is guarded by the same mask as the read that fills it.
     */
    override fun executeBindings() {
        var vmPlayingRingImgurl: String? = null
        var vmPlayingRingTitle: String? = null
        var drawableNbiIcMusicStopDrawableNbiIcMusicPlay: Drawable? = null
        var adapterAndroidXRecyclerViewWidgetRecyclerViewAdapter: AdFlowAdapter? = null
        var mVmIsPlayingValueUnboxed = false
        var mVmIsPlayingValueBoolean: Boolean? = null
        var vmPlayingRingValue: RingDataBean? = null
        var pageClickSettingNaoAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var pageOnClickUpAndroidViewViewOnClickListener: OnClickListenerImpl1? =
            null
        var pageClickSettingColorfulRingtoneAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
        var pageClickSettingRingtoneAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
        var pageOnClickStopAndroidViewViewOnClickListener: OnClickListenerImpl4? = null
        var pageOnClickDownloadKotlinJvmFunctionsFunction0: Function0Impl? = null
        var pageOnClickDownAndroidViewViewOnClickListener: OnClickListenerImpl5? =
            null

        var dirtyFlags: Long = 0
        // The flags are snapshotted and cleared under the lock, so changes posted during this pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = mVm
        val page = mPage
        // 0x17 covers playingRing, isPlaying, vm and full rebind. A change to page alone (0x8) skips all
        // vm reads.
        if (dirtyFlags and 0x17L != 0L) {
            // 0x15 covers playingRing, vm and full rebind. The observer is re-registered when vm
            // changes, so slot 0 follows the current vm's playingRing.
            if (dirtyFlags and 0x15L != 0L) {
                // With a null vm the registration receives null, slot 0 then follows nothing, and
                // the title and image URL stay null.
                val vmPlayingRing = vm?.playingRing
                updateLiveDataRegistration(0, vmPlayingRing)
                vmPlayingRingValue = vmPlayingRing?.value
                if (vmPlayingRingValue != null) {
                    vmPlayingRingImgurl = vmPlayingRingValue.imgurl
                    vmPlayingRingTitle = vmPlayingRingValue.title
                }
            }
            // 0x16 covers isPlaying, vm and full rebind. Example: isPlaying posts true and
            // onChangeVmIsPlaying sets 0x2, so only this block and the drawable write below run.
            if (dirtyFlags and 0x16L != 0L) {
                val vmIsPlaying = vm?.isPlaying
                updateLiveDataRegistration(1, vmIsPlaying)
                mVmIsPlayingValueBoolean = vmIsPlaying?.value

                // safeUnbox turns a null value into false, so before isPlaying has any value the
                // play icon is shown.
                mVmIsPlayingValueUnboxed = ViewDataBinding.safeUnbox(mVmIsPlayingValueBoolean)
                if (mVmIsPlayingValueUnboxed) dirtyFlags =
                    dirtyFlags or 0x40L else dirtyFlags = dirtyFlags or 0x20L
                // While playing, the stop drawable is shown. While paused, the play drawable is
                // shown.
                if (mVmIsPlayingValueUnboxed) {
                    drawableNbiIcMusicStopDrawableNbiIcMusicPlay =
                        AppCompatResources.getDrawable(ivStop.context, R.drawable.nbi_ic_music_stop)
                } else {
                    drawableNbiIcMusicStopDrawableNbiIcMusicPlay =
                        AppCompatResources.getDrawable(ivStop.context, R.drawable.nbi_ic_music_play)
                }
            }
            // 0x14 covers vm and full rebind. The adapter is not re-read when only playingRing or
            // isPlaying changes.
            if (dirtyFlags and 0x14L != 0L) {
                // With a null vm the adapter stays null, and the RecyclerView is then cleared by
                // the assignment below.
                if (vm != null) {
                    adapterAndroidXRecyclerViewWidgetRecyclerViewAdapter =
                        vm.adapter
                }
            }
        }
        // 0x18 covers page and full rebind. With a null page every handler local stays null, so
        // the views below are bound with null handlers.
        if (dirtyFlags and 0x18L != 0L) {
            if (page != null) {
                // If the cache is empty, a new handler is created and stored in it; otherwise the
                // cached one is reused. In both cases setValue points it at the current page.
                pageClickSettingNaoAndroidViewViewOnClickListener =
                    if (mPageClickSettingNaoAndroidViewViewOnClickListener == null) {
                        OnClickListenerImpl().apply {
                            mPageClickSettingNaoAndroidViewViewOnClickListener = this
                        }
                    } else {
                        mPageClickSettingNaoAndroidViewViewOnClickListener
                    }!!.setValue(page)
                pageOnClickUpAndroidViewViewOnClickListener =
                    if (mPageOnClickUpAndroidViewViewOnClickListener == null) {
                        OnClickListenerImpl1().apply {
                            mPageOnClickUpAndroidViewViewOnClickListener = this
                        }
                    } else {
                        mPageOnClickUpAndroidViewViewOnClickListener
                    }!!.setValue(page)
                pageClickSettingColorfulRingtoneAndroidViewViewOnClickListener =
                    if (mPageClickSettingColorfulRingtoneAndroidViewViewOnClickListener == null) {
                        OnClickListenerImpl2().apply {
                            mPageClickSettingColorfulRingtoneAndroidViewViewOnClickListener = this
                        }
                    } else {
                        mPageClickSettingColorfulRingtoneAndroidViewViewOnClickListener
                    }!!.setValue(page)
                pageClickSettingRingtoneAndroidViewViewOnClickListener =
                    if (mPageClickSettingRingtoneAndroidViewViewOnClickListener == null) {
                        OnClickListenerImpl3().apply {
                            mPageClickSettingRingtoneAndroidViewViewOnClickListener = this
                        }
                    } else {
                        mPageClickSettingRingtoneAndroidViewViewOnClickListener
                    }!!.setValue(page)
                pageOnClickStopAndroidViewViewOnClickListener =
                    if (mPageOnClickStopAndroidViewViewOnClickListener == null) {
                        OnClickListenerImpl4().apply {
                            mPageOnClickStopAndroidViewViewOnClickListener = this
                        }
                    } else {
                        mPageOnClickStopAndroidViewViewOnClickListener
                    }!!.setValue(page)
                pageOnClickDownloadKotlinJvmFunctionsFunction0 =
                    if (mPageOnClickDownloadKotlinJvmFunctionsFunction0 == null) {
                        Function0Impl().apply {
                            mPageOnClickDownloadKotlinJvmFunctionsFunction0 = this
                        }
                    } else {
                        mPageOnClickDownloadKotlinJvmFunctionsFunction0
                    }!!.setValue(page)
                pageOnClickDownAndroidViewViewOnClickListener =
                    if (mPageOnClickDownAndroidViewViewOnClickListener == null) {
                        OnClickListenerImpl5().apply {
                            mPageOnClickDownAndroidViewViewOnClickListener = this
                        }
                    } else {
                        mPageOnClickDownAndroidViewViewOnClickListener
                    }!!.setValue(page)
            }
        }
        // The drawable is applied under the same 0x16 mask that chose it.
        if (dirtyFlags and 0x16L != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivStop, drawableNbiIcMusicStopDrawableNbiIcMusicPlay)
        }
        if (dirtyFlags and 0x18L != 0L) {
            CommonBindingAdapters.bindClick(ivStop, pageOnClickStopAndroidViewViewOnClickListener)
            // The download view is looked up by id on every such pass instead of being kept in a
            // field, and it receives the Function0 through bindClickCallback.
            CommonBindingAdapters.bindClickCallback(root.findViewById(R.id.download), pageOnClickDownloadKotlinJvmFunctionsFunction0)
            CommonBindingAdapters.bindClick(_boundView3, pageClickSettingColorfulRingtoneAndroidViewViewOnClickListener)
            CommonBindingAdapters.bindClick(_boundView4, pageClickSettingRingtoneAndroidViewViewOnClickListener)
            CommonBindingAdapters.bindClick(_boundView5, pageClickSettingNaoAndroidViewViewOnClickListener)
            CommonBindingAdapters.bindClick(_boundView6, pageOnClickUpAndroidViewViewOnClickListener)
            CommonBindingAdapters.bindClick(_boundView8, pageOnClickDownAndroidViewViewOnClickListener)
        }
        // With no current ring, both title and image URL are passed on as null.
        if (dirtyFlags and 0x15L != 0L) {
            // The title and cover image are written together under the 0x15 mask that filled them.
            CommonBindingAdapters.setText(this._boundView2, vmPlayingRingTitle)
            CommonBindingAdapters.loadImage(this.playImage, vmPlayingRingImgurl, null, null)
        }
        // The adapter is reassigned only under 0x14, so updates to playingRing or isPlaying never
        // reset the list.
        if (dirtyFlags and 0x14L != 0L) {
            this.recyclerView.adapter = adapterAndroidXRecyclerViewWidgetRecyclerViewAdapter
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * These views carry no binding expressions and are found by id, filling slots 10 to 13,
         * which the super constructor receives along with the other views.
         */
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.item_label_recycler_view, 10)
            put(R.id.progress_bar, 11)
            put(R.id.start_time, 12)
            put(R.id.end_time, 13)
        }
    }

}
