/*
 * onCreateView inflates getLayoutId() with DataBindingUtil, ties the binding to viewLifecycleOwner
 * and keeps it for getBinding(). Subclasses supply the layout id and their ViewModel through the
 * abstract getters. isPreloadEnabled lets a page opt out of being built early.
 */
package com.renralor.bubbleringtonesetting.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.welsalia.base.arch.BaseViewModel

/**
 * Base of the full-screen fragment pages: the view is the data-binding layout getLayoutId(). A plain
 * Fragment, not a BaseVMFragment, since its pages keep a private `viewModel` plus getViewModel().
 */
abstract class MYBaseFragment : Fragment() {
    /**
     * Null until onCreateView runs; getBinding is the only way to read it.
     */
    private var dataBinding: ViewDataBinding? = null

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): BaseViewModel

    /** Whether the page may be built before it is shown (pages of heavy video content say no). */
    open fun isPreloadEnabled(): Boolean = true

    /**
     * Calling this before onCreateView has run throws IllegalStateException with the message "no
     * view yet".
     */
    fun getBinding(): ViewDataBinding = checkNotNull(dataBinding) { "no view yet" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false)
        // The binding is tied to the view lifecycle, not the fragment's, so observers stop when
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        dataBinding = binding
        return binding.root
    }
}
