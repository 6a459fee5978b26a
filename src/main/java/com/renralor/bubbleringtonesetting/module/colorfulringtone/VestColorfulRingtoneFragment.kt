/*
 * Fetches the ring categories once the view exists. It then builds a ViewPager2 with one
 * VestColorfulRingtoneListFragment per category, and the TabLayout titles each page by category
 * name. The fetch runs in viewLifecycleOwner's scope, so it stops with the view. A failed or empty
 * fetch falls back to a single "推荐" category. Its empty id becomes a null typeId, which gives one
 * page of all rings.
 */
package com.renralor.bubbleringtonesetting.module.colorfulringtone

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
import com.renralor.bubbleringtonesetting.databinding.FragmentVestColorfulRingtoneBinding
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.core.context.GlobalContext

/** Tab 2: the server's rings in colourful mode, a page per category (one page of all rings without categories). */
class VestColorfulRingtoneFragment : Fragment() {

    private lateinit var binding: FragmentVestColorfulRingtoneBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVestColorfulRingtoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            val categories = try {
                GlobalContext.get().get<RingDataSource>().api.getCategoryList().data
            } catch (e: Exception) {
                Logger.logException(e)
                emptyList()
            }.ifEmpty { listOf(CategoryBean("", "推荐")) }
            binding.viewPager.adapter = object : FragmentStateAdapter(this@VestColorfulRingtoneFragment) {
                override fun getItemCount() = categories.size

                // Empty ids map to null: CategoryBean("", "推荐") gives newInstance(null), while an
                // id "7" is passed through as "7".
                override fun createFragment(position: Int) =
                    VestColorfulRingtoneListFragment.newInstance(categories[position].id.ifEmpty { null })
            }
            // Attached only after the adapter is set, since the mediator reads the adapter's pages
            // when it attaches. Tab i shows categories[i].name.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, i -> tab.text = categories[i].name }.attach()
        }
    }
}
