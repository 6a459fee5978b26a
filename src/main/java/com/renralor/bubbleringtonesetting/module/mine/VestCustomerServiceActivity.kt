/*
 * Builds a code-only screen that shows a support contact read from AdConfigHelper. One button
 * copies the contact to the clipboard and another closes the screen. A null config value falls
 * back to a fixed string, which is shown and copied the same way.
 */
package com.renralor.bubbleringtonesetting.module.mine

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import util.ToastHelper
import com.welsalia.common.util.AdConfigHelper

/**
 * Customer service: shows the contact from the settings file ("customer_service_contact") and
 * copies it to the clipboard on request.
 */
class VestCustomerServiceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "联系客服"
        val contact = AdConfigHelper.getConfigValue("customer_service_contact") ?: "YOUR_SERVICE_EMAIL"
        // 16 dp as pixels, for example 48 px at density 3.0. It is used for the outer padding and
        // above and below the contact text.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
        }
        layout.addView(TextView(this).apply { text = "联系客服"; textSize = 18f })
        layout.addView(TextView(this).apply { text = "如有问题请联系：$contact"; setPadding(0, padding, 0, padding) })
        layout.addView(Button(this).apply {
            text = "复制联系方式"
            setOnClickListener {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip holds the same contact the screen shows, under the label "contact", and
                // a toast confirms the copy.
                clipboard.setPrimaryClip(ClipData.newPlainText("contact", contact))
                ToastHelper.show(this@VestCustomerServiceActivity, "已复制")
            }
        })
        layout.addView(Button(this).apply { text = "返回"; setOnClickListener { finish() } })
        setContentView(layout)
    }

    companion object {
        /**
         * An explicit intent with no extras; the screen needs none because it reads the contact
         * itself.
         */
        fun newInstance(activity: Activity) = Intent(activity, VestCustomerServiceActivity::class.java)
    }
}
