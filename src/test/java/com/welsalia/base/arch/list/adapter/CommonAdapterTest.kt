package com.welsalia.base.arch.list.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renralor.bubbleringtonesetting.BR
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.data.bean.ring.Labels
import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean
import com.renralor.bubbleringtonesetting.databinding.ItemRingtoneBinding
import com.renralor.bubbleringtonesetting.databinding.ItemRingtoneLabelBinding
import listener.ItemClickListener
import com.welsalia.base.arch.list.ListHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonAdapterTest {

    private class Click(val itemView: View, val view: View, val item: Any?, val position: Int)

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Shows [adapter] in a laid-out list inside a resumed activity. */
    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list, ViewGroup.LayoutParams(1080, 4000))
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 4000)
        return list
    }

    @Test
    fun rowsGetTheirItemAndReportClicksToTheItemListener() {
        val clicks = ArrayList<Click>()
        val adapter = object : CommonAdapter<Labels>(
            spanCount = 4,
            itemCallback = ListHelper.getSimpleItemCallback(),
            itemClickListener = ItemClickListener { itemView, view, item, position ->
                clicks.add(Click(itemView, view, item, position))
            }
        ) {
            override fun getItemLayoutId() = R.layout.item_ringtone_label
        }
        val labels = listOf(Labels(0, "彩铃"), Labels(1, "纯音乐"), Labels(2, "电音"))
        adapter.submitList(labels)
        val list = show(adapter)

        val holder = list.findViewHolderForAdapterPosition(2) as BaseViewHolder<*>
        val binding = holder.binding as ItemRingtoneLabelBinding
        assertEquals(labels[2], binding.item)
        assertNotNull(binding.lifecycleOwner)

        holder.itemView.performClick()
        assertEquals(1, clicks.size)
        assertSame(holder.itemView, clicks[0].itemView)
        assertSame(holder.itemView, clicks[0].view)
        assertEquals(labels[2], clicks[0].item)
        assertEquals(2, clicks[0].position)
    }

    @Test
    fun clickProxyGetsTheClickedChildAndExtraBindingsReachTheRow() {
        val clicks = ArrayList<Click>()
        val inPlaying = MutableLiveData<RingDataBean>()
        val isMenu = MutableLiveData<RingDataBean>()
        val itemListenerCalls = ArrayList<Any?>()
        val adapter = object : CommonAdapter<RingDataBean>(
            spanCount = 4,
            fullSpan = 12,
            itemCallback = ListHelper.getSimpleItemCallback(),
            itemClickListener = ItemClickListener { _, _, item, _ -> itemListenerCalls.add(item) },
            clickProxy = ItemClickListener<Any> { itemView, view, item, position ->
                clicks.add(Click(itemView, view, item, position))
            },
            extraBindings = mapOf(BR.inPlaying to inPlaying, BR.isMenu to isMenu)
        ) {
            override fun getItemLayoutId() = R.layout.item_ringtone
        }
        val rings = listOf(RingDataBean("1", "one"), RingDataBean("2", "two"))
        adapter.submitList(rings)
        val list = show(adapter)

        val holder = list.findViewHolderForAdapterPosition(1) as BaseViewHolder<*>
        val binding: ViewDataBinding = holder.binding
        assertTrue(binding is ItemRingtoneBinding)
        binding as ItemRingtoneBinding
        assertEquals(rings[1], binding.item)
        assertSame(inPlaying, binding.inPlaying)
        assertSame(isMenu, binding.isMenu)

        binding.settingAlarm.performClick()
        holder.itemView.performClick()
        assertEquals(2, clicks.size)
        assertSame(binding.settingAlarm, clicks[0].view)
        assertEquals(rings[1], clicks[0].item)
        assertEquals(1, clicks[0].position)
        assertSame(holder.itemView, clicks[1].view)
        // With a proxy the item listener is not called.
        assertEquals(emptyList<Any?>(), itemListenerCalls)
    }
}
