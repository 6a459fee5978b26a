package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A fragment whose view is the data-binding layout [getLayoutId], inflated in onCreateView. The
 * binding is kept in [binding] (its lifecycle owner is the view lifecycle, so LiveData in the
 * layout updates the views) and the subclass supplies its view model as [viewModel].
 */
abstract class BaseVMFragment<B : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    /**
     * The binding of the current view; set in onCreateView. Its JVM getter is named
     * getDataBinding so that subclasses may still declare a `getBinding()` function.
     */
    @get:JvmName("getDataBinding")
    lateinit var binding: B
        protected set

    /** The page's view model. */
    abstract val viewModel: VM

    /** Layout of this page; it must be a data-binding layout. */
    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
