/*
 * Shows three guide images in a ViewPager2, with a title under each and a single button below. The
 * button text follows the selected page through the page-change callback. A click either advances
 * one page or, on the last page, starts VestMainActivity and finishes the host activity, so the
 * guide is no longer on the back stack.
 */
package com.renralor.bubbleringtonesetting.module.guide

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.databinding.FragmentVestGuidePageBinding
import com.renralor.bubbleringtonesetting.databinding.ItemGuidePageBinding
import com.renralor.bubbleringtonesetting.module.main.VestMainActivity
import com.renralor.bubbleringtonesetting.util.itemCallbackWithData

/** The first-launch guide: its button steps through the pages and, on the last ("立即体验"), opens the main screen. */
class VestGuidePageFragment : Fragment() {

    private lateinit var binding: FragmentVestGuidePageBinding
    /**
     * These images are the adapter's items, and titles is indexed by the same position, so both
     * lists must keep the same length.
     */
    private val images = listOf(R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3)
    private val titles = listOf("海量铃声 免费试听", "一键设为来电与闹钟铃声", "视频彩铃 动态壁纸 随心换")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVestGuidePageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.adapter = object : CommonAdapter<Int>(itemCallback = itemCallbackWithData()) {
            override fun getItemLayoutId() = R.layout.item_guide_page

            override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
                (holder.binding as ItemGuidePageBinding).tvGuideTitle.text = titles[position]
            }
        }.apply { submitList(images) }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Runs on every selection, swipes included, so the label stays right whether the
                // user swipes or taps.
                binding.tvNext.text = if (position == images.lastIndex) "立即体验" else "下一步"
            }
        })
        binding.tvNext.setOnClickListener {
            if (binding.viewPager.currentItem < images.lastIndex) {
                // Setting currentItem scrolls the pager, which then calls onPageSelected and
                // updates the label. For example, from page 1 it moves to page 2, the last index.
                binding.viewPager.currentItem++
            } else {
                startActivity(Intent(requireContext(), VestMainActivity::class.java))
                requireActivity().finish()
            }
        }
    }
}
