/*
 * onCreateView inflates the layout from getLayoutId() as a ViewDataBinding tied to the view
 * lifecycle and publishes it through binding. onStart applies the cancel rule each time the dialog
 * starts, because the dialog object exists by then.
 */
package com.renralor.bubbleringtonesetting.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialogs: content is the data-binding layout getLayoutId() (0: none). When not
 * [isNeedCancelable], neither Back nor an outside tap closes it ([ConsumeAllKeysListener]).
 */
open class MYBaseDialogFragment : DialogFragment() {
    /**
     * Null until onCreateView inflates a layout, and it stays null when getLayoutId() is 0; only
     * this class sets it.
     */
    var binding: ViewDataBinding? = null
        private set

    open fun getLayoutId(): Int = 0

    open val isNeedCancelable: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Id 0 means no layout, so DialogFragment's own onCreateView decides the content.
        if (getLayoutId() == 0) return super.onCreateView(inflater, container, savedInstanceState)
        val content = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false)
        // Ties the binding to the view's lifecycle, so LiveData used in the layout stops updating
        // once the view is destroyed.
        content.lifecycleOwner = viewLifecycleOwner
        binding = content
        return content.root
    }

    override fun onStart() {
        super.onStart()
        if (!isNeedCancelable) {
            // isCancelable false stops outside taps and Back from cancelling the dialog. The key
            // listener then also swallows every other key.
            isCancelable = false
            dialog?.setOnKeyListener(ConsumeAllKeysListener(this))
        }
    }
}
