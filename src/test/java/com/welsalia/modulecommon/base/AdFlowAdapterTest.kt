/*
 * Checks both ad-interleaving adapters. AdFlowFragmentAdapter inserts an ad page after every five
 * content pages of a wrapped FragmentStateAdapter and maps positions back. AdFlowAdapter does the
 * same for RecyclerView rows, while the inner adapter still binds by its own positions. showAds is
 * read through a lambda on every call, so flipping it changes the counts without rebuilding either
 * adapter.
 */
package com.welsalia.modulecommon.base

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdFlowAdapterTest {
    class Page : Fragment()

    private var showAds = true
    /**
     * lazy, so the activity is built on first use within each test instance.
     */
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    @Test
    fun adPageFollowsEveryFiveContentPagesWhileAdsShow() {
        val host = Page()
        // FragmentStateAdapter(host) takes the host's child FragmentManager, which needs the host
        // attached, so the host is committed first.
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val created = ArrayList<Int>()
        val content = object : FragmentStateAdapter(host) {
            override fun getItemCount() = 12
            override fun createFragment(position: Int): Fragment = Page().also { created.add(position) }
        }
        val adapter = AdFlowFragmentAdapter(host, content, { showAds })
        // Worked count: 12 content pages plus one ad per full run of five gives 12 + 12 / 5 = 14
        // items, with ads after content 4 and content 9, at positions 5 and 11.
        assertEquals(14, adapter.itemCount)
        assertEquals(listOf(5, 11), (0 until 14).filter { adapter.isAdPosition(it) })
        assertTrue(adapter.createFragment(5) is AdFlowFragmentAdapter.AdPageFragment)
        // Position 6 maps to content 5 and position 13 to content 11, so created records 5 and 11.
        // The ad at position 5 never reached the inner adapter.
        adapter.createFragment(6)
        adapter.createFragment(13)
        assertEquals(listOf(5, 11), created)
        // VestVideoDetailActivity opens content page c at c + c / adInterval.
        (0 until 12).forEach { assertEquals(it, adapter.toContentPosition(it + it / adapter.adInterval)) }

        showAds = false
        assertEquals(12, adapter.itemCount)
        // With ads off, positions pass straight through, so position 5 now creates content page 5.
        adapter.createFragment(5)
        assertEquals(listOf(5, 11, 5), created)
    }

    @Test
    fun listRowsKeepTheirContentPositionBetweenAdRows() {
        val inner = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = "ring $position"
            }
            override fun getItemCount() = 7
        }
        val adapter = AdFlowAdapter(inner) { showAds }
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)

        // Seven rows with one ad after the first five give 8 items. Adapter row 6 therefore shows
        // inner row 5.
        assertEquals(8, adapter.itemCount)
        assertTrue(list.findViewHolderForAdapterPosition(5) is AdFlowAdapter.AdViewHolder)
        val row = list.findViewHolderForAdapterPosition(6)!!
        assertEquals("ring 5", (row.itemView as TextView).text.toString())
        // The row reports the inner adapter and its own index 5, not the outer position 6.
        assertSame(inner, row.bindingAdapter)
        assertEquals(5, row.bindingAdapterPosition)
    }
}
