package tabhost

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TabWidget
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.renralor.bubbleringtonesetting.R
import com.welsalia.base.widget.tab.StableFragmentTabHost

/**
 * Describes the tabs of a [StableFragmentTabHost]: one fragment class, title, selected icon and
 * unselected icon per tab (the arrays line up by index), plus the color of the selected tab.
 * The activity builds the tabs from it (indicators from [createIndicatorView]) and installs
 * [tabChangeListener], which restyles the indicators on every change and then hands the change
 * to [fragmentTabChangeListener]; that one may be assigned at any time, also after installing.
 *
 * Indicator views hold the icon under id android.R.id.icon and the title under android.R.id.title.
 */
abstract class BaseTabConfig(
    val tabHost: StableFragmentTabHost,
    val fragmentManager: FragmentManager,
    val activity: FragmentActivity,
) {
    /** Fragment class of each tab. */
    abstract val tabFragments: Array<Class<*>>

    /** Id of the tab host view in the activity layout. */
    abstract val tabHostViewId: Int

    /** Color resource of the selected tab's title and tinted icon. */
    abstract val tabColor: Int

    /** Drawable of each tab while selected. */
    abstract val selectedIcons: Array<Int>

    /** Drawable of each tab while not selected; also the icon the indicators start with. */
    abstract val unselectedIcons: Array<Int>

    /** String resource of each tab's title. */
    abstract val tabTitles: Array<Int>

    /** Where the tab fragments are placed: the frame `tab_content` of the tab host's layout. */
    open val containerId: Int
        get() = R.id.tab_content

    /** The tab selected when the screen opens. */
    open val currentTab: Int
        get() = 0

    val fragmentClasses: Array<Class<*>>
        get() = tabFragments

    /** Icons the indicators are built with, or null for title-only tabs. */
    val iconResIds: Array<Int>?
        get() = unselectedIcons.takeIf { it.isNotEmpty() }

    /** Titles of the tabs, or null for icon-only tabs. */
    val titleResIds: Array<Int>?
        get() = tabTitles.takeIf { it.isNotEmpty() }

    /** Icons for the selected state, or null when the selected tab is shown by tint only. */
    val selectedIconResIds: Array<Int>?
        get() = selectedIcons.takeIf { it.isNotEmpty() }

    /** Receives every tab change after the indicators have been restyled. */
    var fragmentTabChangeListener: TabHost.OnTabChangeListener? = null

    /**
     * The listener to install on the tab host. It marks the new current tab (selected icons when
     * there are any, else tint) and then calls [fragmentTabChangeListener] as it is at that moment.
     */
    val tabChangeListener: TabHost.OnTabChangeListener = TabHost.OnTabChangeListener { tabId ->
        val current = tabHost.currentTab
        val hasSelectedIcons = selectedIconResIds != null
        val tabCount = (tabHost.tabWidget as TabWidget?)?.tabCount ?: 0
        for (index in 0 until tabCount) {
            if (hasSelectedIcons) {
                switchTabIcon(index, index == current)
            } else {
                tintTab(index, index == current)
            }
        }
        fragmentTabChangeListener?.onTabChanged(tabId)
    }

    /** Builds a tab indicator: the icon above the title; either may be absent. */
    fun createIndicatorView(titleRes: Int?, iconRes: Int?): View {
        val context = tabHost.tabContext
        val metrics = context.resources.displayMetrics
        val dp = { value: Float -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics).toInt() }
        val indicator = LinearLayout(context)
        indicator.orientation = LinearLayout.VERTICAL
        indicator.gravity = Gravity.CENTER
        indicator.setPadding(0, dp(6f), 0, dp(6f))
        if (iconRes != null) {
            val icon = ImageView(context)
            icon.id = android.R.id.icon
            icon.setImageResource(iconRes)
            indicator.addView(icon, LinearLayout.LayoutParams(dp(24f), dp(24f)))
        }
        if (titleRes != null) {
            val title = TextView(context)
            title.id = android.R.id.title
            title.setText(titleRes)
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            title.setTextColor(UNSELECTED_TITLE_COLOR)
            title.gravity = Gravity.CENTER
            indicator.addView(
                title,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            )
        }
        return indicator
    }

    /** Tints the icon of tab [index] and colors its title with [tabColor] when [selected]. */
    fun tintTab(index: Int, selected: Boolean) {
        val indicator = indicatorAt(index) ?: return
        val color = ContextCompat.getColor(activity, tabColor)
        indicator.findViewById<ImageView>(android.R.id.icon)?.let {
            ImageViewCompat.setImageTintList(it, if (selected) ColorStateList.valueOf(color) else null)
        }
        colorTitle(indicator, selected, color)
    }

    /** Shows the selected or unselected icon of tab [index] and colors its title to match. */
    fun switchTabIcon(index: Int, selected: Boolean) {
        val indicator = indicatorAt(index) ?: return
        val icons = if (selected) selectedIcons else unselectedIcons
        if (index in icons.indices) {
            indicator.findViewById<ImageView>(android.R.id.icon)?.setImageResource(icons[index])
        }
        colorTitle(indicator, selected, ContextCompat.getColor(activity, tabColor))
    }

    private fun indicatorAt(index: Int): View? = (tabHost.tabWidget as TabWidget?)?.getChildTabViewAt(index)

    private fun colorTitle(indicator: View, selected: Boolean, color: Int) {
        indicator.findViewById<TextView>(android.R.id.title)
            ?.setTextColor(if (selected) color else UNSELECTED_TITLE_COLOR)
    }

    private companion object {
        val UNSELECTED_TITLE_COLOR = Color.parseColor("#999999")
    }
}
