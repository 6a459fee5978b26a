/*
 * Describes the tabs of a fragment tab host; subclasses supply parallel arrays of fragments, icons
 * and titles indexed by tab. createIndicatorView gives the icon and title fixed view ids, which
 * tintTab and switchTabIcon later look up to restyle them. tabChangeListener restyles every tab on
 * each change using one mode for all of them. It swaps icons when selectedIcons is non-empty and
 * otherwise tints the single icon set.
 */
package tabhost

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.renralor.bubbleringtonesetting.R
import com.welsalia.base.widget.tab.StableFragmentTabHost

/**
 * The tabs of a [StableFragmentTabHost] (arrays line up by index). [tabChangeListener] restyles the
 * indicators on each change, then calls [fragmentTabChangeListener] as it is at that moment, so
 * that one may be assigned after the listener is installed.
 */
abstract class BaseTabConfig(
    val tabHost: StableFragmentTabHost,
    val fragmentManager: FragmentManager,
    val activity: FragmentActivity,
) {
    abstract val tabFragments: Array<Class<*>>
    abstract val tabHostViewId: Int
    /** Color resource of the selected tab. */
    abstract val tabColor: Int
    abstract val selectedIcons: Array<Int>
    abstract val unselectedIcons: Array<Int>
    abstract val tabTitles: Array<Int>

    open val containerId: Int get() = R.id.tab_content
    open val currentTab: Int get() = 0
    val fragmentClasses: Array<Class<*>> get() = tabFragments
    /**
     * An empty array reads as null, so an empty set means no icons or titles for any tab.
     */
    val iconResIds: Array<Int>? get() = unselectedIcons.takeIf { it.isNotEmpty() }
    val titleResIds: Array<Int>? get() = tabTitles.takeIf { it.isNotEmpty() }
    val selectedIconResIds: Array<Int>? get() = selectedIcons.takeIf { it.isNotEmpty() }

    var fragmentTabChangeListener: TabHost.OnTabChangeListener? = null

    /**
     * Styling goes by tabHost.currentTab, not tabId, which is only passed on. Example: with three
     * tabs and current tab 1, tab 1 gets the selected style and tabs 0 and 2 get the unselected
     * one.
     */
    val tabChangeListener = TabHost.OnTabChangeListener { tabId ->
        val current = tabHost.currentTab
        // A missing tab widget gives zero iterations and leaves the indicators as they are.
        for (index in 0 until (tabHost.tabWidget?.tabCount ?: 0)) {
            if (selectedIconResIds != null) switchTabIcon(index, index == current) else tintTab(index, index == current)
        }
        fragmentTabChangeListener?.onTabChanged(tabId)
    }

    /** Icon (id android.R.id.icon) above title (android.R.id.title); either may be absent. */
    fun createIndicatorView(titleRes: Int?, iconRes: Int?): View {
        val context = tabHost.tabContext
        // Converts dp to whole pixels for this display; at xhdpi, dp(24f) is 48 pixels.
        val dp = { v: Float -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.resources.displayMetrics).toInt() }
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
            // Titles start with the unselected color; the selected color comes only from tintTab
            // or switchTabIcon.
            title.setTextColor(UNSELECTED)
            title.gravity = Gravity.CENTER
            indicator.addView(title)
        }
        return indicator
    }

    /** Tints icon and title of tab [index] with [tabColor] when [selected]. */
    fun tintTab(index: Int, selected: Boolean) {
        val indicator = indicatorAt(index) ?: return
        // tabColor is a color resource id and is resolved against the activity on every call.
        val color = ContextCompat.getColor(activity, tabColor)
        indicator.findViewById<ImageView>(android.R.id.icon)?.let {
            // A null tint list removes the tint, so an unselected icon shows its own colors.
            ImageViewCompat.setImageTintList(it, if (selected) ColorStateList.valueOf(color) else null)
        }
        indicator.findViewById<TextView>(android.R.id.title)?.setTextColor(if (selected) color else UNSELECTED)
    }

    /** Shows the selected or unselected icon of tab [index]; the title is colored as in [tintTab]. */
    fun switchTabIcon(index: Int, selected: Boolean) {
        val indicator = indicatorAt(index) ?: return
        val icons = if (selected) selectedIcons else unselectedIcons
        // If the index falls outside the chosen array, the current icon stays in place while the
        // title is still recolored.
        if (index in icons.indices) indicator.findViewById<ImageView>(android.R.id.icon)?.setImageResource(icons[index])
        val color = if (selected) ContextCompat.getColor(activity, tabColor) else UNSELECTED
        indicator.findViewById<TextView>(android.R.id.title)?.setTextColor(color)
    }

    /**
     * Null when the tab host has no tab widget, which makes both styling methods return early.
     */
    private fun indicatorAt(index: Int): View? = tabHost.tabWidget?.getChildTabViewAt(index)

    private companion object {
        val UNSELECTED = Color.parseColor("#999999")
    }
}
