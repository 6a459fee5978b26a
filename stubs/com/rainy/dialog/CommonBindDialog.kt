// Stand-in for the com.rainy.dialog library (served by no registry): a dialog that inflates
// layoutRes through data binding and hands the binding and the dialog to onBindListener.
package com.rainy.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

open class CommonBindDialog<B : ViewDataBinding> : BaseDialog() {
    var layoutRes: Int = 0
    var onBindListener: ((B, Dialog) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (layoutRes == 0) return null
        val binding = checkNotNull(DataBindingUtil.inflate<B>(inflater, layoutRes, container, false)) {
            "layout $layoutRes has no data binding"
        }
        binding.lifecycleOwner = this
        onBindListener?.invoke(binding, requireDialog())
        return binding.root
    }
}

fun <B : ViewDataBinding> bindDialog(init: (CommonBindDialog<B>) -> Unit): CommonBindDialog<B> =
    CommonBindDialog<B>().also(init)
