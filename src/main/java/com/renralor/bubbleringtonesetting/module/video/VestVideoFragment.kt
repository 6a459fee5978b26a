/*
 * Fetches the category list in a coroutine bound to the view lifecycle, then builds a ViewPager2
 * of VestVideoPagerFragment pages with tab titles bound by TabLayoutMediator. A made-up first
 * category with an empty id stands for all videos. A failed fetch still shows that single tab.
 */
package com.renralor.bubbleringtonesetting.module.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.renralor.bubbleringtonesetting.data.bean.CategoryBean
import com.renralor.bubbleringtonesetting.data.source.RingDataSource
import com.renralor.bubbleringtonesetting.databinding.FragmentVestVideoBinding
import logging.Logger
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The video list: one tab for all videos, then one per category of the content server.
 */
class VestVideoFragment : Fragment() {
    private lateinit var binding: FragmentVestVideoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVestVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            val categories = try {
                // Any exception, from the network or from parsing, falls back to no categories.
                GlobalContext.get().get<RingDataSource>().api.getCategoryList().data
            } catch (e: Exception) {
                Logger.logException(e)
                emptyList()
            }
            showTabs(listOf(CategoryBean("", "全部")) + categories)
        }
    }

    private fun showTabs(tabs: List<CategoryBean>) {
        // The adapter is set only after the fetch, so the pager stays empty until then. This
        // adapter keeps the tabs list it captured.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size

            // The category id becomes the page's typeId, and the empty id of the first tab means
            // no filter.
            override fun createFragment(position: Int): Fragment = VestVideoPagerFragment.newInstance(tabs[position].id)
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = tabs[position].name }.attach()
    }
}
