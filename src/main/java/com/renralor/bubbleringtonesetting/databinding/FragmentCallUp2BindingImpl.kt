/*
 * Binds a layout whose views are a frame root, two image views, a video view and two text views.
 * It has no variables and observes no fields. The constructor maps the six views, clears their
 * tags and calls invalidateAll, which sets the single dirty bit and requests a rebind.
 * executeBindings then consumes that bit and attaches a touch listener that scales on press to
 * both call buttons.
 */
package com.renralor.bubbleringtonesetting.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import bindingadapter.ScaleTouchListener
import com.renralor.bubbleringtonesetting.R

class FragmentCallUp2BindingImpl : FragmentCallUp2Binding {

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x1, the only
     * bit executeBindings reads.
     */
    private var mDirtyFlags: Long = -1

    private var _boundView0: FrameLayout
    /**
     * There are no variables to store, so the id and value are ignored and true is returned for
     * every variableId.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return true
    }

    /**
     * Six slots are mapped. The ids listed in sViewsWithIds land at indices 3 to 5, and indices 0
     * to 2 hold the root and the two views cast to ImageView.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds),
    )

    /**
     * The 0 passed to super means no observable fields are registered, which is why onFieldChange
     * can only return false.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        view,
        0,
        bindings[2] as ImageView?,
        bindings[1] as ImageView?,
        bindings[5] as TextView?,
        bindings[4] as TextView?,
        bindings[3] as VideoView?
    ) {
        // The tags used to locate these views are cleared once the views are mapped.
        this.callUp2Answer.tag = null
        this.callUp2EndCall.tag = null
        _boundView0 = bindings[0] as FrameLayout
        _boundView0.tag = null
        setRootTag(view)
        // Schedules the first executeBindings, which is what attaches the touch listeners.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var executeCallUp2AnswerAndroidViewViewOnTouchListenerAndroidViewViewOnTouchListener = false
        var executeCallUp2EndCallAndroidViewViewOnTouchListenerAndroidViewViewOnTouchListener =
            false
        // The flags are read and reset under the lock, so an invalidateAll that arrives while
        // binding runs sets a fresh bit for the next pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Listeners are attached only when bit 0x1 is set. Each pass builds a new
        // ScaleTouchListener that replaces the previous one on that view.
        if (dirtyFlags and 0x1L != 0L) {
            executeCallUp2AnswerAndroidViewViewOnTouchListenerAndroidViewViewOnTouchListener = true
            executeCallUp2EndCallAndroidViewViewOnTouchListenerAndroidViewViewOnTouchListener = true
        }
        // Both call buttons shrink to 80% while pressed
        if (executeCallUp2AnswerAndroidViewViewOnTouchListenerAndroidViewViewOnTouchListener) {
            this.callUp2Answer.setOnTouchListener(ScaleTouchListener(0.8f))
        }
        if (executeCallUp2EndCallAndroidViewViewOnTouchListenerAndroidViewViewOnTouchListener) {
            this.callUp2EndCall.setOnTouchListener(ScaleTouchListener(0.8f))
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * These views have no binding expressions and are found by id, filling slots 3 to 5 of the
         * mapped array.
         */
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.call_up2_video_view, 3)
            put(R.id.call_up2_title, 4)
            put(R.id.call_up2_msg_text, 5)
        }
    }
}
