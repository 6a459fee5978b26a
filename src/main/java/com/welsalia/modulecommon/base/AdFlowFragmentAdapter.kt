/*
 * Wraps a FragmentStateAdapter for a ViewPager2 with the same position arithmetic as
 * AdFlowAdapter, delegating content pages to the inner adapter's createFragment and ids. Ad pages
 * get ids in a negative range so FragmentStateAdapter can tell them apart from content pages when
 * it keeps or drops saved fragments.
 */
package com.welsalia.modulecommon.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of [adapter] with, while [showAdCondition] holds, an ad page after every [adInterval]
 * pages: content page c sits at c + c / adInterval (interval 5: ads at 5, 11, ...). Ads are
 * stand-ins, so an ad page is an empty [AdPageFragment].
 */
open class AdFlowFragmentAdapter(
    fragment: Fragment,
    val adapter: FragmentStateAdapter,
    val showAdCondition: () -> Boolean,
    val adInterval: Int = DEFAULT_AD_INTERVAL,
) : FragmentStateAdapter(fragment) {

    /**
     * adInterval must be positive; 10 content pages with interval 5 give 12 pages.
     */
    override fun getItemCount(): Int {
        val count = adapter.itemCount
        return if (showAdCondition()) count + count / adInterval else count
    }

    fun isAdPosition(position: Int) = showAdCondition() && (position + 1) % (adInterval + 1) == 0

    fun toContentPosition(position: Int) = if (showAdCondition()) position - position / (adInterval + 1) else position

    override fun createFragment(position: Int): Fragment =
        if (isAdPosition(position)) AdPageFragment() else adapter.createFragment(toContentPosition(position))

    /** Content pages keep the inner ids; ad pages get negative ones. */
    override fun getItemId(position: Int): Long =
        if (isAdPosition(position)) -1L - position / (adInterval + 1) else adapter.getItemId(toContentPosition(position))

    override fun containsItem(itemId: Long): Boolean =
        if (itemId < 0) showAdCondition() && -1L - itemId < adapter.itemCount / adInterval else adapter.containsItem(itemId)

    class AdPageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    companion object {
        const val DEFAULT_AD_INTERVAL = 5
    }
}
