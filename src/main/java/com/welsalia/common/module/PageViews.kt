/*
 * Small view factory for pages built in code. page makes a white vertical column topped by a bar
 * holding a back row and a title. row makes the tappable text rows that pages stack beneath it.
 * Sizes go through dp so they scale with screen density.
 */
package com.welsalia.common.module

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** Views for the SDK's simple pages, built in code (no layout files). */
internal object PageViews {

    /**
     * Converts dp to pixels and truncates: 16 dp at density 2.75 gives 44 px.
     */
    fun dp(context: Context, value: Int): Int = (value * context.resources.displayMetrics.density).toInt()

    /** A vertical page whose first row is a back arrow (runs [onBack]) and [title]; returns the page and the title view. */
    fun page(context: Context, title: String, onBack: () -> Unit): Pair<LinearLayout, TextView> {
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        val bar = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        bar.addView(row(context, "〈") { onBack() }.apply { contentDescription = "返回" })
        val titleView = TextView(context).apply {
            text = title
            textSize = 18f
            setTextColor(Color.BLACK)
        }
        bar.addView(titleView)
        root.addView(bar)
        return root to titleView
    }

    /** A text row that runs [onClick] when tapped. */
    fun row(context: Context, text: String, onClick: (View) -> Unit): TextView = TextView(context).apply {
        this.text = text
        textSize = 16f
        setTextColor(Color.BLACK)
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dp(context, 16), 0, dp(context, 16), 0)
        // Vertical padding is zero, so minHeight keeps each row at least 52 dp tall as a tap
        // target.
        minHeight = dp(context, 52)
        setOnClickListener(onClick)
    }
}
