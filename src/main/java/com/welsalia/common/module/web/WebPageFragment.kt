/*
 * Builds a WebView page in code under PageViews.page and keeps the WebView in a field so the back
 * callback and onDestroyView can reach it. Launcher packs url and title into an intent for
 * FragmentAttachActivity, which turns those extras into this fragment's arguments. The header's
 * back arrow calls the activity's onBackPressed, which goes through the same dispatcher as system
 * back, so both walk the page history first.
 */
package com.welsalia.common.module.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.module.PageViews
import com.welsalia.modulecommon.base.FragmentAttachActivity

/**
 * In-app web page for the "url" argument, titled by "title" or else by the page. http(s) and file
 * links stay inside, other schemes go to their app; back walks the page history first.
 */
class WebPageFragment : Fragment() {

    private var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fixedTitle = arguments?.getString(KEY_TITLE)
        // With no title argument the header starts empty and is filled from onReceivedTitle.
        val (root, titleView) = PageViews.page(requireContext(), fixedTitle.orEmpty()) { activity?.onBackPressed() }
        val web = WebView(requireContext())
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Returning false lets the WebView load http, https and file links itself. A tel:
                // or mailto: link goes to startActivity instead; when no app handles it,
                // runCatching drops the failure and true still keeps the WebView from trying it.
                if (request.url.scheme in listOf("http", "https", "file")) return false
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, request.url)) }
                return true
            }
        }
        web.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                // A fixed title always wins over the page's own title.
                if (fixedTitle.isNullOrEmpty()) titleView.text = title
            }
        }
        // Height 0 with weight 1 makes the WebView take whatever space root's LinearLayout leaves
        // after the header.
        root.addView(web, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        // Without a url argument the page stays blank.
        arguments?.getString(KEY_URL)?.let { web.loadUrl(it) }
        webView = web
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val web = webView
            if (web != null && web.canGoBack()) {
                web.goBack()
            } else {
                // Disabling first lets onBackPressed reach the next handler instead of re-entering
                // this callback; it stays disabled for the rest of this view's life.
                isEnabled = false
                requireActivity().onBackPressed()
            }
        }
    }

    override fun onDestroyView() {
        // The WebView belongs to the view, so it is destroyed here; clearing the field makes a
        // late back callback see null.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    object Launcher {
        /** Opens [url] in a WebPageFragment inside FragmentAttachActivity. */
        @JvmStatic
        fun start(context: Context, url: String, title: String? = null) {
            val intent = Intent(context, FragmentAttachActivity::class.java)
                .putExtra(IntentStarter.EXTRA_FRAGMENT_CLASS, WebPageFragment::class.java.name)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_TITLE, title)
            // Starting an activity from a non-activity context, such as the Application, needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"
    }
}
