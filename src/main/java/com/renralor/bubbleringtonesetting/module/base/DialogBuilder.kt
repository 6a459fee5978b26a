/*
 * Makes a CommonBindDialog through bindDialog. layoutRes is set before the caller's init runs, so
 * init sees it and can still replace it.
 */
package com.renralor.bubbleringtonesetting.module.base

import androidx.databinding.ViewDataBinding
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.bindDialog

/** Builds a bind dialog of layoutRes; init sets the rest (size, bind listener, ...) before show. */
object DialogBuilder {
    fun <B : ViewDataBinding> bindNewDialog(layoutRes: Int, init: (CommonBindDialog<B>) -> Unit): CommonBindDialog<B> =
        bindDialog<B> {
            it.layoutRes = layoutRes
            init(it)
        }
}
