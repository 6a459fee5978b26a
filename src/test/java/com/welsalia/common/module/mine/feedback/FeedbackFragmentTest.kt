/*
 * Checks FeedbackFragment end to end. Submitting with no content toasts a prompt and leaves the
 * activity open. Submitting content and contact text toasts success, writes both strings to the
 * file from feedbackFile, and finishes the activity.
 */
package com.welsalia.common.module.mine.feedback

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Collects, depth-first and in child order, every view of the given type under view, including
     * view itself. The destructuring below relies on that order: the first EditText is the content
     * field and the second is the contact field.
     */
    private fun <T : View> findAll(view: View, type: Class<T>): List<T> {
        val found = mutableListOf<T>()
        if (type.isInstance(view)) found += type.cast(view)!!
        if (view is ViewGroup) for (i in 0 until view.childCount) found += findAll(view.getChildAt(i), type)
        return found
    }

    @Test
    fun emptyFeedbackIsRefusedAndFilledFeedbackIsKept() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FeedbackFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val (content, contact) = findAll(fragment.requireView(), EditText::class.java)
        // single fails the test if no button, or more than one, carries this label.
        val submit = findAll(fragment.requireView(), Button::class.java).single { it.text == "提交" }

        submit.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        content.setText("铃声太少了")
        contact.setText("13800000000")
        submit.performClick()
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        val saved = FeedbackFragment.feedbackFile(activity).readText()
        assertTrue(saved.contains("铃声太少了") && saved.contains("13800000000"))
        assertTrue(activity.isFinishing)
    }
}
