// Stand-in for the com.rainy.dialog library (served by no registry): a dialog showing a ready-made
// contentView, with onInit called once the dialog exists.
package com.rainy.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class CommonDialog : BaseDialog() {
    var contentView: View? = null
    var onInit: ((CommonDialog, Dialog) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = contentView ?: return null
        (view.parent as? ViewGroup)?.removeView(view)
        onInit?.invoke(this, requireDialog())
        return view
    }
}

fun commonDialog(init: CommonDialog.() -> Unit): CommonDialog = CommonDialog().apply(init)
