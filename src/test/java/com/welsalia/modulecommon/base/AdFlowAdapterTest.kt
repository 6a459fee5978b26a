package com.welsalia.modulecommon.base

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdFlowAdapterTest {

    class Page : Fragment()

    class TextAdapter(var items: List<String>) : RecyclerView.Adapter<TextAdapter.Holder>() {
        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))
        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.text.text = items[position]
        }

        override fun getItemCount() = items.size
    }

    private var showAds = true

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun hostFragment(): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Page()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        return fragment
    }

    @Test
    fun adPageFollowsEveryIntervalOfContentPages() {
        val host = hostFragment()
        val created = ArrayList<Int>()
        val content = object : FragmentStateAdapter(host) {
            override fun getItemCount() = 12
            override fun createFragment(position: Int): Fragment = Page().also { created.add(position) }
        }
        val adapter = AdFlowFragmentAdapter(host, content, { showAds })
        assertEquals(5, adapter.adInterval)

        assertEquals(14, adapter.itemCount)
        val ads = (0 until adapter.itemCount).filter { adapter.isAdPosition(it) }
        assertEquals(listOf(5, 11), ads)
        assertTrue(adapter.createFragment(5) is AdFlowFragmentAdapter.AdPageFragment)
        adapter.createFragment(6)
        adapter.createFragment(13)
        assertEquals(listOf(5, 11), created)
        // The page VestVideoDetailActivity opens for content position c is c + c / adInterval.
        for (c in 0 until 12) {
            assertEquals(c, adapter.toContentPosition(c + c / adapter.adInterval))
            assertFalse(adapter.isAdPosition(c + c / adapter.adInterval))
        }
        assertTrue(adapter.containsItem(adapter.getItemId(5)))
        assertTrue(adapter.containsItem(adapter.getItemId(6)))

        showAds = false
        assertEquals(12, adapter.itemCount)
        assertFalse(adapter.isAdPosition(5))
        adapter.createFragment(5)
        assertEquals(listOf(5, 11, 5), created)
    }

    @Test
    fun listRowsKeepTheirContentPositionBetweenAdRows() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val inner = TextAdapter((0 until 7).map { "ring $it" })
        val adapter = AdFlowAdapter(inner) { showAds }
        assertEquals(8, adapter.itemCount)
        assertEquals(AdFlowAdapter.AD_VIEW_TYPE, adapter.getItemViewType(5))

        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list, ViewGroup.LayoutParams(1000, 4000))
        list.measure(1000, 4000)
        list.layout(0, 0, 1000, 4000)

        val adRow = list.findViewHolderForAdapterPosition(5)!!
        assertTrue(adRow is AdFlowAdapter.AdViewHolder)
        val row = list.findViewHolderForAdapterPosition(6) as TextAdapter.Holder
        assertEquals("ring 5", row.text.text.toString())
        assertSame(inner, row.bindingAdapter)
        assertEquals(5, row.bindingAdapterPosition)
        assertEquals(6, row.absoluteAdapterPosition)
    }

    @Test
    fun withoutAdsTheInnerRowsAndChangesPassThrough() {
        showAds = false
        val inner = TextAdapter((0 until 7).map { "ring $it" })
        val adapter = AdFlowAdapter(inner) { showAds }
        assertEquals(7, adapter.itemCount)
        assertFalse((0 until 7).any { adapter.isAdPosition(it) })

        val inserted = ArrayList<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted.add(positionStart to itemCount)
            }
        })
        inner.items = inner.items + "ring 7"
        inner.notifyItemInserted(7)
        assertEquals(listOf(7 to 1), inserted)
        assertEquals(8, adapter.itemCount)
    }
}
