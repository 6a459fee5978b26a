/*
 * Fragment showing a pager of video item pages. VideoDetailLauncher puts position, total and
 * typeId into extras and starts this fragment inside FragmentAttachActivity. The lazy view model
 * takes the host activity's intent extras as its initial state. onViewCreated builds one item
 * fragment per page and wraps them in AdFlowFragmentAdapter so ad pages are mixed in when
 * AdShowCondition allows. It also mirrors page changes into viewModel.currentPosition and jumps to
 * the starting page. A tip dialog opens whenever the "isFirstVideo" preference reads true.
 */
package com.renralor.bubbleringtonesetting.module.video

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.util.AdConfigHelper
import com.welsalia.modulecommon.base.AdFlowFragmentAdapter
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.welsalia.modulecommon.util.AdFreeUtil
import com.rainy.dialog.CommonBindDialog
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.databinding.ActivityVestVideoDetailBinding
import com.renralor.bubbleringtonesetting.module.base.DialogBuilder
import com.renralor.bubbleringtonesetting.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import statusbar.StatusBarUtil
import com.renralor.bubbleringtonesetting.databinding.DialogVideoMoveTipBinding

class VestVideoDetailActivity : MYBaseFragment() {

    /**
     * Stays null until onViewCreated assigns it, and the `prefs!!` check later in that method
     * depends on this order.
     */
    var prefs: SharedPreferences? = null

    /**
     * Dialog setup passed to DialogBuilder: it sets widthScale to 0.8 and gives the binding work
     * to MoveTipDialogBinder along with this fragment.
     */
    class BindDialogInit(val activity: VestVideoDetailActivity) : (CommonBindDialog<DialogVideoMoveTipBinding>) -> Unit {
        override fun invoke(dialog: CommonBindDialog<DialogVideoMoveTipBinding>) {
            // 设置尺寸
            dialog.widthScale = 0.8f

            // 设置绑定器
            dialog.onBindListener = MoveTipDialogBinder(dialog, activity)
        }
    }

    // 自己的viewModel，以宿主Activity的intent参数作为初始状态
    private val viewModel: VestVideoDetailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The Koin state view model is seeded from the activity's intent extras, or an empty
        // bundle if there are none. LazyThreadSafetyMode.NONE means it must only be first read on
        // one thread.
        getStateViewModel(
            null,
            { requireActivity().intent.extras ?: bundleOf() },
            VestVideoDetailViewModel::class,
            null
        )
    }

    companion object {
        @JvmField
        val NO_ARG = 0
    }

    /**
     * Ads show only when the user is not ad-free and the remote switch is on. The switch is not
     * checked at all for ad-free users.
     */
    object AdShowCondition : () -> Boolean {
        override fun invoke(): Boolean {
            var showAd = !AdFreeUtil.isAdFree()
            if (showAd) {
                // 由在线开关决定是否在视频页展示插屏广告
                showAd = AdConfigHelper.isEnabled("is_show_ad_on_video_interstitial")
            }
            return showAd
        }
    }

    object VideoDetailLauncher {
        fun start(fragmentOrActivity: LifecycleOwner, position: Int, total: Int, typeId: String) {
            val starter = IntentStarter(fragmentOrActivity)
            // "total" is read back through requireArguments in onViewCreated, which uses 20 if the
            // key is missing.
            starter.putExtras("position", position, "total", total, "typeId", typeId)
            starter.startFragment(VestVideoDetailActivity::class.java.name, FragmentAttachActivity::class.java, null)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_vest_video_detail

    override fun getViewModel(): BaseViewModel = viewModel

    override fun isPreloadEnabled(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setDarkMode(requireActivity())
        StatusBarUtil.setTranslucent(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast assumes the layout returned by getLayoutId produces this binding class.
        val binding = getBinding() as ActivityVestVideoDetailBinding
        // 绑定vm
        binding.vm = viewModel
        // Using the view's lifecycle stops the layout's LiveData bindings when the view is
        // destroyed, not the fragment.
        binding.lifecycleOwner = viewLifecycleOwner

        // 返回
        binding.icReturn.setOnClickListener {
            requireActivity().finish()
        }

        prefs = requireContext().getSharedPreferences("myPrefs", Context.MODE_PRIVATE)

        // 页面总数
        val total = requireArguments().getInt("total", 20)

        // 设置viewpage2适配器
        val adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                val fragment: Fragment = VestVideoDetailItemFragment()
                // Each item gets its position among the video pages only, plus the typeId.
                fragment.arguments = bundleOf("position" to position, "typeId" to viewModel.typeId)
                return fragment
            }
            override fun getItemCount(): Int {
                return total
            }
        }

        // 添加 ViewPager2 的页面切换通知
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Stores the pager's own position, which follows the adapter actually set on the
                // pager.
                viewModel.currentPosition.value = position
            }
        })

        // 为适配器插入广告页
        val adAdapter = AdFlowFragmentAdapter(
            this,
            adapter,
            AdShowCondition,
        )
        binding.viewPager.adapter = adAdapter

        // 广告开启时，按广告间隔换算出包含广告页在内的实际位置
        val page = if (adAdapter.showAdCondition()) viewModel.currentPosition.value!! + viewModel.currentPosition.value!! / adAdapter.adInterval else viewModel.currentPosition.value!!
        // false jumps straight to the page without a scroll animation.
        binding.viewPager.setCurrentItem(page, false)

        // 首次显示提示
        if(prefs!!.getBoolean("isFirstVideo", true)){
            showFullScreenTipDialog()
        }
    }
    private fun showFullScreenTipDialog(){
        // Builds the dialog from the tip layout, applies BindDialogInit to it, and shows it over
        // the host activity.
        val moveTipDialog = DialogBuilder.bindNewDialog(R.layout.dialog_video_move_tip, BindDialogInit(this))
        moveTipDialog.show(requireActivity())
    }
}
