package com.renralor.bubbleringtonesetting.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialog pages (such as the watch-ad prompt, dialog_watch_video_ad). The content
 * is the data-binding layout getLayoutId(), kept in [binding]. When [isNeedCancelable] is false
 * the dialog cannot be dismissed by Back or by tapping outside ([DismissKeyListener] swallows every
 * key), only by the page's own buttons.
 */
open class MYBaseDialogFragment : DialogFragment() {

    /** Binding of the content; null before onCreateView or without a layout. */
    var binding: ViewDataBinding? = null
        private set

    /** Layout of the dialog content; 0 means no content view. */
    open fun getLayoutId(): Int = 0

    /** Whether Back and outside taps dismiss the dialog. */
    open val isNeedCancelable: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutId = getLayoutId()
        if (layoutId == 0) return super.onCreateView(inflater, container, savedInstanceState)
        val contentBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
        contentBinding.lifecycleOwner = viewLifecycleOwner
        binding = contentBinding
        return contentBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!isNeedCancelable) {
            isCancelable = false
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setOnKeyListener(DismissKeyListener(this))
        }
    }
}
