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
 * Base of the app's full-screen fragment pages (opened inside FragmentAttachActivity). The view is
 * the data-binding layout getLayoutId(), inflated in onCreateView; [getBinding] returns its binding
 * (lifecycle owner: the view lifecycle) and the subclass supplies its view model through
 * [getViewModel]. It is a plain Fragment rather than a BaseVMFragment, because its pages keep their
 * view model in a private `viewModel` property, which a public BaseVMFragment.viewModel would clash
 * with.
 */
abstract class MYBaseFragment : Fragment() {

    private var dataBinding: ViewDataBinding? = null

    /** Layout of this page; it must be a data-binding layout. */
    abstract fun getLayoutId(): Int

    /** The page's view model. */
    abstract fun getViewModel(): BaseViewModel

    /**
     * Whether the page may build its content before it is shown (e.g. as an off-screen page of a
     * pager). Pages that load heavy content (videos) return false.
     */
    open fun isPreloadEnabled(): Boolean = true

    /** The binding of the page's layout; valid from onCreateView on. */
    fun getBinding(): ViewDataBinding =
        dataBinding ?: throw IllegalStateException("The binding of $this is read before onCreateView")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        dataBinding = binding
        return binding.root
    }
}
