/*
 * Base for data-binding fragments. onCreateView inflates the subclass's layout without attaching
 * it to the container and stores the binding. Making the view's lifecycle the binding's owner
 * means LiveData in the layout stops updating once the view is destroyed, even while the fragment
 * itself lives on.
 */
package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** A fragment whose view is the data-binding layout [getLayoutId] (lifecycle owner: the view's). */
abstract class BaseVMFragment<B : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    /** Set in onCreateView. JVM getter getDataBinding, so subclasses may declare getBinding(). */
    @get:JvmName("getDataBinding")
    lateinit var binding: B
        protected set

    abstract val viewModel: VM

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
