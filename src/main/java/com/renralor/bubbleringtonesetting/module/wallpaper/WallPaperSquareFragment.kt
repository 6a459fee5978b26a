/*
 * A two-page ViewPager2 whose page count and tab titles both come from TITLES, linked to the tab
 * strip by TabLayoutMediator. Page 0 is the static wallpaper grid and every other index is the
 * video list, so adding a title adds another video page.
 */
package com.renralor.bubbleringtonesetting.module.wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.renralor.bubbleringtonesetting.databinding.FragmentWallPaperSquareBinding
import com.renralor.bubbleringtonesetting.module.video.VestVideoFragment

/**
 * The wallpaper tab: static wallpapers (WallPaperListFragment) and live ones, i.e. the videos
 * (VestVideoFragment), each under its own tab.
 */
class WallPaperSquareFragment : Fragment() {
    private lateinit var binding: FragmentWallPaperSquareBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWallPaperSquareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // FragmentStateAdapter(this) uses this fragment's child fragment manager and lifecycle, so
        // the pages are saved and restored with it.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = TITLES.size

            override fun createFragment(position: Int): Fragment =
                if (position == 0) WallPaperListFragment() else VestVideoFragment()
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = TITLES[position] }.attach()
    }

    companion object {
        private val TITLES = arrayOf("静态壁纸", "动态壁纸")
    }
}
