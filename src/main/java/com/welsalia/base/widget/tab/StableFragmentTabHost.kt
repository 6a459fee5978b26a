package com.welsalia.base.widget.tab

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TabWidget
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * A TabHost whose tabs are fragments, in the manner of FragmentTabHost, but "stable": a fragment
 * is created the first time its tab is shown and then only hidden and shown again, so it keeps its
 * view and state while the user switches tabs.
 *
 * The caller registers tabs itself: for each tab it adds a [TabInfo] to [tabs] and a tab spec whose
 * content is a [DummyTabFactory] to the TabHost, then sets [initialized]. Fragments are tagged with
 * their tab tag and placed in the container given to [setup]. The listener given to
 * setOnTabChangedListener runs after the fragments have been switched.
 */
open class StableFragmentTabHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabHost(context, attrs), TabHost.OnTabChangeListener {

    /** Registered tabs, in tab order. */
    val tabs: MutableList<TabInfo> = ArrayList()

    /** Context given to [setup]; tab content factories use it. */
    lateinit var tabContext: Context
        private set

    /** Fragment manager given to [setup]. */
    var tabFragmentManager: FragmentManager? = null
        private set

    private var containerId = View.NO_ID
    private var externalListener: OnTabChangeListener? = null

    /** True while the host is attached to a window; fragments are only switched then. */
    var attached = false
        private set

    /** Set by the caller once every tab is registered. */
    var initialized = false

    /**
     * Prepares the host: builds the tab widget and content frame when the layout has none, and
     * remembers where tab fragments go. [containerId] may be android.R.id.tabcontent.
     */
    fun setup(context: Context, fm: FragmentManager, containerId: Int) {
        ensureHierarchy(context)
        super.setup()
        tabContext = context
        tabFragmentManager = fm
        this.containerId = containerId
        if (id == View.NO_ID) {
            id = android.R.id.tabhost
        }
        super.setOnTabChangedListener(this)
    }

    /** Keeps [l]; it is called after each tab change, once the fragments are switched. */
    override fun setOnTabChangedListener(l: OnTabChangeListener?) {
        externalListener = l
    }

    override fun onTabChanged(tabId: String?) {
        if (attached && initialized) {
            switchTo(tabId)
        }
        externalListener?.onTabChanged(tabId)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        if (initialized) {
            switchTo(currentTabTag)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
    }

    /** Shows the fragment of tab [tag] (creating it the first time) and hides every other one. */
    private fun switchTo(tag: String?) {
        val fm = tabFragmentManager ?: return
        if (fm.isStateSaved || fm.isDestroyed) return
        val newTab = tabs.firstOrNull { it.tag == tag } ?: return
        val transaction = fm.beginTransaction()
        for (tab in tabs) {
            val fragment = tab.fragment ?: fm.findFragmentByTag(tab.tag)?.also { tab.fragment = it }
            if (tab === newTab) {
                showTab(transaction, tab)
            } else if (fragment != null && !fragment.isHidden) {
                transaction.hide(fragment)
            }
        }
        transaction.commitNowAllowingStateLoss()
    }

    private fun showTab(transaction: FragmentTransaction, tab: TabInfo) {
        val fragment = tab.fragment
        when {
            fragment == null -> {
                val created = tabFragmentManager!!.fragmentFactory
                    .instantiate(tabContext.classLoader, tab.clss.name)
                created.arguments = tab.args
                tab.fragment = created
                transaction.add(containerId, created, tab.tag)
            }
            fragment.isDetached -> transaction.attach(fragment).show(fragment)
            else -> transaction.show(fragment)
        }
    }

    private fun ensureHierarchy(context: Context) {
        if (findViewById<View>(android.R.id.tabs) != null) return
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        addView(column, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val content = FrameLayout(context)
        content.id = android.R.id.tabcontent
        column.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val widget = TabWidget(context)
        widget.id = android.R.id.tabs
        widget.orientation = LinearLayout.HORIZONTAL
        column.addView(widget, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onSaveInstanceState(): Parcelable {
        val state = SavedState(super.onSaveInstanceState())
        state.curTab = currentTabTag
        return state
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        setCurrentTabByTag(state.curTab)
    }

    /** A tab: its tag, the fragment class shown under it, and the fragment once created. */
    class TabInfo(val tag: String, val clss: Class<*>, val args: Bundle? = null) {
        var fragment: Fragment? = null
    }

    /** Content factory for tab specs: an empty view, since the real content is a fragment. */
    class DummyTabFactory(private val context: Context) : TabContentFactory {
        override fun createTabContent(tag: String?): View {
            val view = View(context)
            view.minimumWidth = 0
            view.minimumHeight = 0
            return view
        }
    }

    internal class SavedState : BaseSavedState {
        var curTab: String? = null

        constructor(superState: Parcelable?) : super(superState)

        private constructor(source: Parcel) : super(source) {
            curTab = source.readString()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(curTab)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }
}
