/*
 * Builds the privacy page in code: a fixed list of rows, each opening a WebPageFragment, and an
 * optional switch. The URL is looked up when a row is tapped, so a changed config value takes
 * effect without reopening the page.
 */
package com.welsalia.common.module.mine.privacylist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.fragment.app.Fragment
import com.welsalia.common.module.PageViews
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.util.AdConfigHelper

/**
 * Privacy list: each entry opens its page (online config "<anchor>_url", else the shipped
 * assets/privacy.html#<anchor>). With argument "personalized_recommendation" true it adds that
 * switch, kept in preferences "privacy_settings".
 */
class PrivacyListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val (root, _) = PageViews.page(context, "隐私清单") { activity?.finish() }
        for ((title, anchor) in ENTRIES) {
            root.addView(PageViews.row(context, title) {
                val url = AdConfigHelper.getConfigValue("${anchor}_url") ?: "file:///android_asset/privacy.html#$anchor"
                WebPageFragment.Launcher.start(it.context, url, title)
            })
        }
        // Only an explicit true argument shows the switch; a missing bundle or key counts as
        // false.
        if (arguments?.getBoolean(KEY_PERSONALIZED) == true) {
            val prefs = context.getSharedPreferences("privacy_settings", Context.MODE_PRIVATE)
            root.addView(Switch(context).apply {
                text = "个性化推荐"
                minHeight = PageViews.dp(context, 52)
                setPadding(PageViews.dp(context, 16), 0, PageViews.dp(context, 16), 0)
                // Defaults to on when the preference was never written; the same key names both
                // the argument and the preference.
                isChecked = prefs.getBoolean(KEY_PERSONALIZED, true)
                // apply() writes asynchronously; this page never reads the value back except when
                // the switch is built.
                setOnCheckedChangeListener { _, checked -> prefs.edit().putBoolean(KEY_PERSONALIZED, checked).apply() }
            })
        }
        return root
    }

    private companion object {
        const val KEY_PERSONALIZED = "personalized_recommendation"
        val ENTRIES = listOf("用户协议" to "agreement", "隐私政策" to "privacy", "个人信息收集清单" to "collect", "第三方信息共享清单" to "share")
    }
}
