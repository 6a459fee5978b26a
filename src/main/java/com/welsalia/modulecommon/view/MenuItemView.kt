/*
 * Builds the row entirely in code and then applies the styled attributes, so it works both
 * inflated from XML and created in code with no attributes.
 */
package com.welsalia.modulecommon.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renralor.bubbleringtonesetting.R

/** A menu row: [title] (R.id.title, attr miv_title) and a [play] button (R.id.play, shown with miv_showPlay). */
class MenuItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val title = TextView(context)
    val play = ImageView(context)

    init {
        // Sizes are converted from dp by hand: at density 3, 52 dp is a 156 px minimum height.
        val dp = resources.displayMetrics.density
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = (52 * dp).toInt()
        setPadding((16 * dp).toInt(), 0, (16 * dp).toInt(), 0)
        isClickable = true
        // Fixed ids let layouts and callers reach the title and play views with findViewById.
        title.id = R.id.title
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        title.setTextColor(Color.parseColor("#333333"))
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        play.id = R.id.play
        play.setImageResource(android.R.drawable.ic_media_play)
        // The play icon shares the row's pressed and selected state.
        play.isDuplicateParentStateEnabled = true
        addView(play, LayoutParams((32 * dp).toInt(), (32 * dp).toInt()))
        // With attrs null, as when created in code, the typed array holds no values, so the title
        // is null and play is hidden.
        val typed = context.obtainStyledAttributes(attrs, R.styleable.MenuItemView)
        title.text = typed.getString(R.styleable.MenuItemView_miv_title)
        play.visibility = if (typed.getBoolean(R.styleable.MenuItemView_miv_showPlay, false)) View.VISIBLE else View.GONE
        // recycle releases the TypedArray, which must not be read after this.
        typed.recycle()
    }
}
