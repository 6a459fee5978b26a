/*
 * A tab host backed by fragments. setup builds the standard tab layout if it is missing and routes
 * tab changes through this class, which swaps fragments before forwarding to any outside listener.
 * A swap waits until the host is attached and initialized is true, and attaching runs it again for
 * the current tab. The order is therefore setup, then the addTab calls, then initialized. Each
 * TabInfo caches its fragment and, after a recreate, refills the cache from the FragmentManager by
 * tag.
 */
package com.welsalia.base.widget.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TabWidget
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

/**
 * A TabHost of fragments that keeps them: a tab's fragment (tagged with the tab tag) is added to the
 * container the first time the tab is shown, then only hidden and shown; hidden ones are held at
 * STARTED. The caller fills [tabs], adds the specs and sets [initialized]; fragments switch while
 * attached, and the listener given to setOnTabChangedListener runs after the switch.
 */
open class StableFragmentTabHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabHost(context, attrs), TabHost.OnTabChangeListener {

    val tabs: MutableList<TabInfo> = ArrayList()
    lateinit var tabContext: Context
        private set
    var tabFragmentManager: FragmentManager? = null
        private set
    var attached = false
        private set
    var initialized = false
    private var containerId = View.NO_ID
    private var externalListener: OnTabChangeListener? = null

    fun setup(context: Context, fm: FragmentManager, containerId: Int) {
        // Adds tabcontent above tabs only when the layout lacks them, because TabHost.setup looks
        // up both ids and throws without them.
        if (findViewById<View>(android.R.id.tabs) == null) {
            val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            addView(column, LayoutParams(MATCH_PARENT, MATCH_PARENT))
            column.addView(FrameLayout(context).apply { id = android.R.id.tabcontent }, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            column.addView(TabWidget(context).apply { id = android.R.id.tabs }, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        }
        super.setup()
        tabContext = context
        tabFragmentManager = fm
        this.containerId = containerId
        // Registers this class with TabHost; the override below only stores the outside listener,
        // so calling super is the one way in.
        super.setOnTabChangedListener(this)
    }

    /** Robolectric's TabHost puts the indicator on the host itself: move it into the tab widget. */
    override fun addTab(tabSpec: TabSpec) {
        val widget: TabWidget? = tabWidget
        val tabCount = widget?.tabCount ?: 0
        val children = childCount
        super.addTab(tabSpec)
        // The indicator went onto the host rather than the widget when the widget's count stayed
        // the same but the host gained a child; the new last child is that indicator.
        if (widget != null && widget.tabCount == tabCount && childCount > children) {
            val indicator = getChildAt(childCount - 1)
            removeView(indicator)
            indicator.layoutParams = LinearLayout.LayoutParams(0, MATCH_PARENT, 1f)
            widget.addView(indicator)
        }
    }

    override fun setOnTabChangedListener(l: OnTabChangeListener?) {
        externalListener = l
    }

    override fun onTabChanged(tabId: String?) {
        if (attached && initialized) switchTo(tabId)
        externalListener?.onTabChanged(tabId)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        if (initialized) switchTo(currentTabTag)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
    }

    private fun switchTo(tag: String?) {
        val fm = tabFragmentManager ?: return
        // Skips the swap once the manager has saved state or is destroyed, and for an unknown tag,
        // which would otherwise hide every tab.
        if (fm.isStateSaved || fm.isDestroyed || tabs.none { it.tag == tag }) return
        val transaction = fm.beginTransaction()
        for (tab in tabs) {
            // Uses the cached fragment, else one the manager restored under the tab tag, so a
            // recreated host reuses it instead of adding a duplicate.
            val fragment = tab.fragment ?: fm.findFragmentByTag(tab.tag)?.also { tab.fragment = it }
            if (tab.tag == tag) {
                if (fragment == null) {
                    val created = fm.fragmentFactory.instantiate(tabContext.classLoader, tab.clss.name)
                    tab.fragment = created
                    transaction.add(containerId, created, tab.tag)
                } else {
                    if (fragment.isDetached) transaction.attach(fragment)
                    // Only the chosen tab is allowed up to RESUMED; the others are capped at
                    // STARTED, so only the visible fragment gets onResume.
                    transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                }
            } else if (fragment != null && fragment.isAdded) {
                transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }
        }
        // Runs synchronously, so the fragment is in place before onTabChanged calls the outside
        // listener.
        transaction.commitNowAllowingStateLoss()
    }

    class TabInfo(val tag: String, val clss: Class<*>) {
        var fragment: Fragment? = null
    }

    /** Tab content placeholder: the real content is the fragment. */
    class DummyTabFactory(private val context: Context) : TabContentFactory {
        override fun createTabContent(tag: String?): View = View(context)
    }
}
