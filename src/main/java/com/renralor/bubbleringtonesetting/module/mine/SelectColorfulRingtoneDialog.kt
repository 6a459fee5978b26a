/*
 * A dialog built in code with three text rows. Two of them open a web page through
 * WebPageFragment.Launcher and then dismiss; the third only dismisses.
 */
package com.renralor.bubbleringtonesetting.module.mine

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.welsalia.common.module.web.WebPageFragment

/**
 * Lets the user pick the kind of colourful ringtone (彩铃) to set; each opens the partner page.
 */
class SelectColorfulRingtoneDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("设置彩铃")
        // 16 dp in pixels: with density 2.0 the padding is 32 px on each side of every row.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Each call appends one row to layout, so rows appear in call order.
        fun row(label: String, onClick: () -> Unit) = layout.addView(TextView(context).apply {
            text = label
            textSize = 16f
            setPadding(padding, padding, padding, padding)
            setOnClickListener { onClick() }
        })
        row("设置音频彩铃") { open("https://iring.diyring.cc/friend/YOUR_IRING_PARTNER_ID#login") }
        row("设置视频彩铃") { open("https://vring.kuyin123.com/friend/YOUR_VRING_PARTNER_ID") }
        row("取消") { dismiss() }
        setContentView(layout)
    }

    private fun open(url: String) {
        WebPageFragment.Launcher.start(context, url)
        dismiss()
    }
}
