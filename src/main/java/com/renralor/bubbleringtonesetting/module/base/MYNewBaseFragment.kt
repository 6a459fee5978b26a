/*
 * onCreateView inflates getLayoutId() into dataBind and ties it to viewLifecycleOwner.
 * onViewCreated then may show an interstitial through InterstitialAdHelper. That happens only on a
 * first creation, when the page allows it, the user is not ad-free and the "ad_show_interstitial"
 * switch is on.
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
import com.welsalia.common.util.AdConfigHelper
import com.welsalia.modulecommon.util.AdFreeUtil
import com.welsalia.topon.module.interstitial.InterstitialAdHelper

/**
 * Base of the newer detail pages: the view is the data-binding layout getLayoutId() ([dataBind]).
 * When [isShowAd], the page opens with an interstitial unless the user is ad-free or the switch is off.
 */
abstract class MYNewBaseFragment : Fragment() {
    /**
     * lateinit, so reading it before onCreateView throws UninitializedPropertyAccessException;
     * only this class assigns it.
     */
    lateinit var dataBind: ViewDataBinding
        private set

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): BaseViewModel

    /**
     * Subclasses override this to return false and skip the interstitial for their page.
     */
    open fun isShowAd(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        dataBind.lifecycleOwner = viewLifecycleOwner
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The savedInstanceState check stops a recreated page, for example after rotation or a
        // state restore, from showing the ad again. Since && stops at the first false, the ad-free
        // state and the switch are read only when the earlier checks pass.
        if (savedInstanceState == null && isShowAd() && !AdFreeUtil.isAdFree() && AdConfigHelper.isEnabled("ad_show_interstitial")) {
            InterstitialAdHelper.show(requireActivity(), "YOUR_INTERSTITIAL_PLACEMENT_ID")
        }
    }
}
