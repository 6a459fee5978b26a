/*
 * Builds the form in code inside PageViews.page, with no layout file; the page's back action and a
 * successful submit both finish the host activity rather than popping the fragment. Input is
 * trimmed at the click, so whitespace-only text counts as empty.
 */
package com.welsalia.common.module.mine.feedback

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.welsalia.common.module.PageViews
import java.io.File
import org.json.JSONObject

/** Feedback page: the text (required) and a contact are kept in [feedbackFile], one JSON per line; then it closes. */
class FeedbackFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The second value of the pair is the title view, unused here because the title is fixed.
        val (root, _) = PageViews.page(context, "意见反馈") { activity?.finish() }
        val content = EditText(context).apply {
            hint = "请输入您的意见或建议"
            minLines = 5
        }
        val contact = EditText(context).apply { hint = "联系方式（选填）" }
        root.addView(content)
        root.addView(contact)
        root.addView(Button(context).apply {
            text = "提交"
            setOnClickListener { submit(content.text.toString().trim(), contact.text.toString().trim()) }
        })
        return root
    }

    private fun submit(content: String, contact: String) {
        val context = requireContext()
        if (content.isEmpty()) {
            Toast.makeText(context, "请输入反馈内容", Toast.LENGTH_SHORT).show()
            return
        }
        // Fields written are time in epoch milliseconds, content, and contact, which is an empty
        // string when left blank. JSONObject's toString escapes newlines inside strings, so
        // multi-line content still makes exactly one line per record.
        val record = JSONObject().put("time", System.currentTimeMillis()).put("content", content).put("contact", contact)
        // appendText creates the file on first use and writes on the main thread; the file lives
        // in the app's private internal storage.
        feedbackFile(context).appendText("$record\n")
        Toast.makeText(context, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show()
        activity?.finish()
    }

    companion object {
        @JvmStatic
        fun feedbackFile(context: Context): File = File(context.filesDir, "feedback.txt")
    }
}
