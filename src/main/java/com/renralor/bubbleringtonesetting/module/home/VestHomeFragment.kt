/*
 * Builds the home tab and wires its controls to VestHomeViewModel, which it also serves as the
 * event listener. Once the view exists, it binds the view model, starts the sway animation, loads
 * the ranking and then the banner list, and routes taps either to viewModel.navigation or to a
 * tab-switch event. onDataLoaded rebuilds the banner from fixed category entries, adding a leading
 * entry and starting the banner only when the remote flag and flowAdEnabled are both true.
 * onResume repeats payment setup while MyApplication.isNeedRefreshUser is set, then refreshes and
 * rebuilds the banner.
 */
package com.renralor.bubbleringtonesetting.module.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.common.PayManager
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.util.AdConfigHelper
import com.renralor.bubbleringtonesetting.MyApplication
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.data.bean.HomeTabEvent
import com.renralor.bubbleringtonesetting.data.bean.ring.TypeListBean
import com.renralor.bubbleringtonesetting.databinding.FragmentVestHomeBinding
import com.renralor.bubbleringtonesetting.module.base.PurchaseDialogs
import com.renralor.bubbleringtonesetting.util.WrapContentLinearLayoutManager
import listener.ItemClickListener
import logging.Logger
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressLint("UnsafeOptInUsageError")
class VestHomeFragment :
    VestRingtonePlayFragment<FragmentVestHomeBinding, VestHomeViewModel>(),
    VestHomeViewModel.HomeEventListener {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Koin resolves the view model lazily, on first access of this property.
     */
    override val viewModel by viewModel<VestHomeViewModel>()

    override fun getLayoutId() = R.layout.fragment_vest_home

    override val isAutoPlay: Boolean
        get() = false

    // 空实现 lambda 复用
    private var rankItemClickListener: ItemClickListener<TypeListBean> =
        ItemClickListener { _, _, _, _ -> /* 直接空实现，无任何操作 */ }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return WrapContentLinearLayoutManager(requireContext())
    }

    /**
     * A fresh adapter is built on each call and takes whatever rankItemClickListener holds at that
     * moment: the no-op default before onViewCreated replaces it, the navigation listener
     * afterwards.
     */
    override fun onDataLoaded() {
        binding.banner.apply {
            val bannerAdapter = HomeBannerAdapter(rankItemClickListener)
            Logger.e("配置开关==>>${AdConfigHelper.getBoolean("is_open_banner_door")}")
            bannerAdapter.submitList(
                if (AdConfigHelper.getBoolean("is_open_banner_door") && viewModel.flowAdEnabled) {
                    // The leading entry carries id "-1" and an empty name, unlike the three
                    // category entries that follow it.
                    listOf(
                        TypeListBean(
                            "-1",
                            img = R.drawable.penetrate_device,
                            name = ""
                        ),
                        TypeListBean(
                            "317153",
                            img = R.drawable.pic_ancient_music,
                            name = "古风音乐"
                        ),
                        TypeListBean(
                            "317157",
                            img = R.drawable.pic_protobyte_music,
                            name = "纯音乐"
                        ),
                        TypeListBean(
                            "317149",
                            img = R.drawable.pic_electronic_music,
                            name = "电音"
                        )
                    )
                } else {
                    listOf(
                        TypeListBean(
                            "317153",
                            img = R.drawable.pic_ancient_music,
                            name = "古风音乐"
                        ),
                        TypeListBean(
                            "317157",
                            img = R.drawable.pic_protobyte_music,
                            name = "纯音乐"
                        ),
                        TypeListBean(
                            "317149",
                            img = R.drawable.pic_electronic_music,
                            name = "电音"
                        )
                    )
                }
            )

            adapter = bannerAdapter
            autoScroll = false
            if (AdConfigHelper.getBoolean("is_open_banner_door") && viewModel.flowAdEnabled) {
                start()
            } else {
                stop()
            }
        }
    }

    /**
     * onResume runs on every return to the screen, so this block repeats until the flag is
     * cleared.
     */
    override fun onResume() {
        super.onResume()
        if (MyApplication.isNeedRefreshUser) {
            // The onSuccess block runs only after initPay completes. The flag is cleared only
            // there, so a failed setup is tried again on the next resume.
            viewModel.launchOnUi {
                PayManager.initPay(requireContext())
            }.onSuccess {
                // The view model is refreshed before the banner is rebuilt, so onDataLoaded reads
                // the updated flowAdEnabled.
                viewModel.refresh()
                onDataLoaded()
                MyApplication.isNeedRefreshUser = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Without this, onGoodInfoLoaded would never be called.
        viewModel.listener = this
        // 加载动画
        val swayAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.animate_sway)
        binding.animation.startAnimation(swayAnim)
        // The banner list loads only after the parallel ranking load reports success.
        viewModel.parallel {
            viewModel.loadRank()
        }.onSuccess {
            viewModel.loadBannerList()
        }

        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )

        // This must come before setOnRankItemClick below so the rank list receives the navigation
        // listener and not the no-op default.
        rankItemClickListener = ItemClickListener { _, _, item, _ ->
            viewModel.navigation(item)
        }
        // Both pictures and the search box all navigate with the same id.
        binding.pic1.setOnClickListener {
            viewModel.navigation("318837")

        }

        binding.pic2.setOnClickListener {
            viewModel.navigation("318837")
        }

        binding.setOnRankItemClick(rankItemClickListener)

        binding.search.setOnClickListener {
            viewModel.navigation("318837")
        }

        binding.appBarLayout.addOnOffsetChangedListener { _, _ ->
        }

        binding.ivMine.setOnClickListener {
            // 跳转到我的 (the main screen's tab 4)
            EventBus.getDefault().post(HomeTabEvent(4))
        }
    }

    /**
     * The purchase dialog appears only when the remote switch is on. Its completion callback does
     * nothing here.
     */
    override fun onGoodInfoLoaded(goodInfo: GoodInfo) {
        //开屏是否弹框购买VIP
        if (AdConfigHelper.getBoolean("show_buy_vip_on_open")) {
            PurchaseDialogs.show(requireActivity(), goodInfo) {
            }
        }
    }
}
