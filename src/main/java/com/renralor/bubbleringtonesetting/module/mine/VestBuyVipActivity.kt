/*
 * Shows the VIP purchase screen as a fragment hosted in FragmentAttachActivity and opened through
 * launch. After the base class loads goods, onLoadResult either preselects a reduced-price good
 * into the view model's selectedGood or closes the screen on failure. onPayClick then passes that
 * good to PurchaseDialogs, or closes if none is set. The is_hide_wxpay and is_hide_alipay config
 * flags decide which pay buttons show and which channel is forced on each currentGood change.
 */
package com.renralor.bubbleringtonesetting.module.mine

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.util.AdConfigHelper
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.databinding.ActivityVestBuyVipBinding
import com.renralor.bubbleringtonesetting.module.base.PurchaseDialogs
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtil
import util.ToastHelper

class VestBuyVipActivity :  AhzyVipFragment<ActivityVestBuyVipBinding, VestBuyVipViewModel>() {
    override fun getLayoutRes(): Int {
        return R.layout.activity_vest_buy_vip
    }

    override fun getVipType(): Int {
        return 21
    }
    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Opens this fragment by class name inside FragmentAttachActivity with no arguments, from
         * any LifecycleOwner that IntentStarter accepts.
         */
        fun launch(fragmentOrActivity: LifecycleOwner) {
            IntentStarter(fragmentOrActivity).startFragment(
                VestBuyVipActivity::class.java.name,
                FragmentAttachActivity::class.java,
                null
            )
        }
    }
    override fun onVipGoodRecyclerView(vipGoodRecyclerView: RecyclerView) {
    }

    override val viewModel: VestBuyVipViewModel by viewModel()

    override val agreePolicyView: CheckedTextView
        get() = mViewBinding.agreePolicy

    override val recheckView: TextView
        get() = mViewBinding.recheck

    override val recyclerView: RecyclerView
        get() = mViewBinding.recyclerView

    /**
     * Always returns true; with a selected good the dialog gets closeActivity to call later, and
     * without one the screen closes at once.
     */
    override fun onPayClick(): Boolean {
        viewModel.selectedGood?.let {
            PurchaseDialogs.show(requireActivity(), it, ::closeActivity)
        } ?: run {
            closeActivity()
        }

        return true
    }

    private fun closeActivity() = CloseActivityAction(this).invoke()

    /**
     * If no loaded good has reducedSwitch true, selectedGood becomes null, so a later pay click
     * only closes the screen.
     */
    override fun onLoadResult(success: Boolean) {
        super.onLoadResult(success)
        if (success) {
            // Preselect the first good marked as reduced
            viewModel.selectedGood = viewModel.goodList?.firstOrNull { it.goodInfo.reducedSwitch == true }?.goodInfo
            viewModel.selectedGood.toString()
        } else {
            ToastHelper.show(this, "加载商品信息失败，请稍后再试")
            closeActivity()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        StatusBarUtil.setTranslucent(requireActivity())
        StatusBarUtil.setLightMode(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        view.findViewById<ImageButton>(R.id.img_back).imageTintList =
            ColorStateList.valueOf(Color.WHITE)

        topBar?.setTitle("会员中心")

        // The binding gets vm and page for its expressions, and viewLifecycleOwner so its LiveData
        // updates stop with the view; apply returns the binding, which is where wechatPay is read
        // from.
        mViewBinding.apply {
            vm = viewModel
            page = this@VestBuyVipActivity

            lifecycleOwner = viewLifecycleOwner
        }.wechatPay.visibility =
            if (AdConfigHelper.getConfigValue("is_hide_wxpay") == "0") View.VISIBLE else View.GONE
        // A button is shown only when its flag is exactly "0"; any other value hides it.
        mViewBinding.aliPay.visibility =
            if (AdConfigHelper.getConfigValue("is_hide_alipay") == "0") View.VISIBLE else View.GONE
        // Each time the current good changes, the selected channel is forced to one whose button
        // is still shown. The WeChat button pays through FUIOU_WEPAY, since WEPAY is never
        // available here.
        viewModel.currentGood.observe(viewLifecycleOwner) {
            // If both flags hide their buttons, both branches run and FUIOU_WEPAY, set last, wins;
            // if both are shown, the channel is left unchanged.
            if (AdConfigHelper.getConfigValue("is_hide_wxpay") != "0") {
                viewModel.selectedPayChannel.value = PayChannel.ALIPAY
            }
            if (AdConfigHelper.getConfigValue("is_hide_alipay") != "0") {
                viewModel.selectedPayChannel.value = PayChannel.FUIOU_WEPAY
            }
        }
    }
}
