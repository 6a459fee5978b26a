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

/**
 * One row of a settings-style menu: a title (child `R.id.title`) filling the row and a play button
 * (child `R.id.play`) at its end. Attributes: `miv_title` (the title text) and `miv_showPlay`
 * (whether the play button shows; default false). The row itself is clickable; the play button is
 * a separate click target, and it shows the row's selected state (e.g. "playing").
 */
class MenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The title text view. */
    val title: TextView

    /** The play button. */
    val play: ImageView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = dp(52f)
        setPadding(dp(16f), 0, dp(16f), 0)
        isClickable = true

        title = TextView(context).apply {
            id = R.id.title
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setTextColor(Color.parseColor("#333333"))
            setSingleLine()
        }
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        play = ImageView(context).apply {
            id = R.id.play
            setImageResource(android.R.drawable.ic_media_play)
            isDuplicateParentStateEnabled = true
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        addView(play, LayoutParams(dp(32f), dp(32f)))

        val typed = context.obtainStyledAttributes(attrs, R.styleable.MenuItemView, defStyleAttr, 0)
        try {
            title.text = typed.getString(R.styleable.MenuItemView_miv_title)
            play.visibility =
                if (typed.getBoolean(R.styleable.MenuItemView_miv_showPlay, false)) View.VISIBLE else View.GONE
        } finally {
            typed.recycle()
        }
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
