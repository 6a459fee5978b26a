package com.renralor.bubbleringtonesetting.module.main

import androidx.fragment.app.FragmentManager
import com.welsalia.base.widget.tab.StableFragmentTabHost
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.module.colorfulringtone.VestColorfulRingtoneFragment
import com.renralor.bubbleringtonesetting.module.home.VestHomeFragment
import com.renralor.bubbleringtonesetting.module.mine.VestMineFragment
import com.renralor.bubbleringtonesetting.module.play.VestPlayFragment
import com.renralor.bubbleringtonesetting.module.wallpaper.WallPaperSquareFragment
import tabhost.BaseTabConfig

class MainTabConfig(
    activity: VestMainActivity,
    host: StableFragmentTabHost,
    manager: FragmentManager

) : BaseTabConfig(host, manager, activity) {

    /**
     * The arrays below line up by position: entry i of tabFragments, selectedIcons,
     * unselectedIcons and tabTitles all describe the same tab. Adding, removing or reordering a
     * tab means changing all four arrays the same way, so that their lengths stay equal.
     */
    override val tabFragments: Array<Class<*>> = arrayOf(
        VestHomeFragment::class.java,
        VestColorfulRingtoneFragment::class.java,
        VestPlayFragment::class.java,
        WallPaperSquareFragment::class.java,
        VestMineFragment::class.java
    )

    override val tabHostViewId: Int = R.id.tab_host

    override val tabColor: Int = R.color.color_tab_checked

    override val selectedIcons: Array<Int> = arrayOf(
        R.drawable.ic_home_checked, R.drawable.ic_colorful_checked,
        R.drawable.ic_play_checked, R.drawable.ic_wallpapper_checked,
        R.drawable.ic_mine_checked
    )

    // The play tab shows the same icon whether selected or not
    override val unselectedIcons: Array<Int> = arrayOf(
        R.drawable.ic_home_unchecked, R.drawable.ic_colorful_unchecked,
        R.drawable.ic_play_checked, R.drawable.ic_wallpapper_unchecked,
        R.drawable.ic_mine_unchecked
    )

    override val tabTitles: Array<Int> = arrayOf(
        R.string.main_tab_home,
        R.string.main_tab_colorful,
        R.string.main_tab_play,
        R.string.main_tab_wallpapper,
        R.string.main_tab_mine
    )
}
