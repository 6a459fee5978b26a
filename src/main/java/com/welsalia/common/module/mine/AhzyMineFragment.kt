/*
 * Base for the mine page. onCreateView inflates the binding, and onViewCreated ties it to the view
 * lifecycle and fills the version label. The view model rereads the user each time the page
 * resumes. getViewModel casts the subclass's view model, so that view model must be an
 * AhzyMineViewModel.
 */
package com.welsalia.common.module.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.welsalia.base.arch.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Mine page base: binds [getLayoutId] into [mViewBinding], writes the installed version into
 * [getVersionTextView], and reloads the user on resume and when the login page (request 1102) returns.
 */
abstract class AhzyMineFragment<B : ViewDataBinding> : Fragment() {

    lateinit var mViewBinding: B
        private set

    abstract fun getLayoutId(): Int

    abstract fun getMViewModel(): BaseViewModel
    abstract fun getVersionTextView(): TextView

    /**
     * Throws ClassCastException if getMViewModel returns any other BaseViewModel.
     */
    fun getViewModel(): AhzyMineViewModel = getMViewModel() as AhzyMineViewModel

    /** Runs [block] while the page's view exists. */
    fun launch(block: suspend (CoroutineScope) -> Unit): Job = viewLifecycleOwner.lifecycleScope.launch { block(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        val context = requireContext()
        // versionName may be null; orEmpty turns it into an empty string, so the label then shows
        // only V.
        getVersionTextView().text = "V" + context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    }

    override fun onResume() {
        super.onResume()
        getViewModel().refreshUser()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is ignored: any return from that request rereads the user, whether or
        // not sign-in succeeded.
        if (requestCode == 1102) getViewModel().refreshUser()
    }
}
