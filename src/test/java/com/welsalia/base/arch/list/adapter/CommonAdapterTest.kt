/*
 * Checks, under Robolectric, that CommonAdapter binds each row's item and its extraBindings values
 * into the row's data binding. It also checks that clicks on the row and on a child view go to
 * clickProxy and never to itemClickListener. The adapter gets its list, is attached to a
 * RecyclerView in a real activity, and is laid out at a fixed size so that the holder for position
 * 1 exists before it is inspected.
 */
package com.welsalia.base.arch.list.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renralor.bubbleringtonesetting.BR
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean
import com.renralor.bubbleringtonesetting.databinding.ItemRingtoneBinding
import com.welsalia.base.arch.list.ListHelper
import listener.ItemClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonAdapterTest {

    @Test
    fun rowClicksGoToTheProxyWithTheClickedViewItemAndPosition() {
        // Each recorded click is the proxy's four arguments in order, so the whole click sequence
        // can be compared in one assertion.
        val clicks = ArrayList<List<Any?>>()
        val itemListenerCalls = ArrayList<Any?>()
        val inPlaying = MutableLiveData<RingDataBean>()
        val adapter = object : CommonAdapter<RingDataBean>(
            itemCallback = ListHelper.getSimpleItemCallback(),
            itemClickListener = ItemClickListener { _, _, item, _ -> itemListenerCalls.add(item) },
            clickProxy = ItemClickListener<Any> { itemView, view, item, position -> clicks.add(listOf(itemView, view, item, position)) },
            extraBindings = mapOf(BR.inPlaying to inPlaying)
        ) {
            // The layout has to declare the item and inPlaying variables and a settingAlarm view,
            // because the test reads all three through ItemRingtoneBinding.
            override fun getItemLayoutId() = R.layout.item_ringtone
        }
        val rings = listOf(RingDataBean("1", "one"), RingDataBean("2", "two"))
        adapter.submitList(rings)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        // Measuring and laying out at 1080 by 4000 pixels makes the list create and bind holders
        // for both rows. Without it, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        val holder = list.findViewHolderForAdapterPosition(1) as BaseViewHolder<*>
        val binding = holder.binding as ItemRingtoneBinding
        assertEquals(rings[1], binding.item)
        assertSame(inPlaying, binding.inPlaying)
        // The child click comes first, so the first expected entry has settingAlarm as its view.
        // In the row's own click, the view and itemView are the same object.
        binding.settingAlarm.performClick()
        holder.itemView.performClick()
        assertEquals(listOf(listOf(holder.itemView, binding.settingAlarm, rings[1], 1), listOf(holder.itemView, holder.itemView, rings[1], 1)), clicks)
        assertEquals(emptyList<Any?>(), itemListenerCalls)
    }
}
