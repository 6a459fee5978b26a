package com.welsalia.modulecommon.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Wraps the pages of [adapter] and, while [showAdCondition] holds, puts an ad page after every
 * [adInterval] content pages: with an interval of 5, positions 0-4 are content 0-4, position 5 is an
 * ad, 6-10 are content 5-9, 11 is an ad, and so on (content page c sits at c + c / adInterval).
 * When the condition does not hold the wrapped pages are shown unchanged. The condition is read
 * each time the pager asks for its item count.
 *
 * Ads are stand-ins, so an ad page is an empty [AdPageFragment].
 */
open class AdFlowFragmentAdapter(
    fragment: Fragment,
    val adapter: FragmentStateAdapter,
    val showAdCondition: () -> Boolean,
    val adInterval: Int = DEFAULT_AD_INTERVAL,
) : FragmentStateAdapter(fragment) {

    init {
        require(adInterval > 0) { "adInterval must be positive" }
    }

    override fun getItemCount(): Int {
        val count = adapter.itemCount
        return if (showAdCondition()) count + count / adInterval else count
    }

    /** Whether [position] (in this adapter) is an ad page. */
    fun isAdPosition(position: Int): Boolean =
        showAdCondition() && (position + 1) % (adInterval + 1) == 0

    /** The wrapped adapter's position for content [position]; meaningless for ad positions. */
    fun toContentPosition(position: Int): Int =
        if (showAdCondition()) position - position / (adInterval + 1) else position

    /** This adapter's position of the wrapped adapter's [contentPosition]. */
    fun toAdapterPosition(contentPosition: Int): Int =
        if (showAdCondition()) contentPosition + contentPosition / adInterval else contentPosition

    override fun createFragment(position: Int): Fragment =
        if (isAdPosition(position)) AdPageFragment() else adapter.createFragment(toContentPosition(position))

    /** Content pages keep the wrapped adapter's ids (0 and up); ad pages get negative ids. */
    override fun getItemId(position: Int): Long =
        if (isAdPosition(position)) -1L - position / (adInterval + 1)
        else adapter.getItemId(toContentPosition(position))

    override fun containsItem(itemId: Long): Boolean =
        if (itemId < 0) showAdCondition() && (-1L - itemId) < adapter.itemCount / adInterval
        else adapter.containsItem(itemId)

    /** The page shown in an ad slot: empty, since ads are stand-ins. */
    class AdPageFragment : Fragment() {
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View = FrameLayout(inflater.context)
    }

    companion object {
        const val DEFAULT_AD_INTERVAL = 5
    }
}
