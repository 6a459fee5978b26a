/*
 * Checks that IntentStarter.startFragment launches FragmentAttachActivity. The activity built from
 * that intent must host exactly one instance of the requested fragment, whose arguments carry the
 * extras but not the fragment-class extra.
 */
package com.welsalia.base.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welsalia.modulecommon.base.FragmentAttachActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntentStarterTest {
    class Target : Fragment()

    @Test
    fun fragmentScreenOpensInFragmentAttachActivityWithTheExtrasAsArguments() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        /**
         * putExtras is given key, value pairs of two types, an Int and a String, and both must
         * come back through the matching Bundle getters.
         */
        IntentStarter.startFragment(IntentStarter(caller).putExtras("position", 3, "typeId", "纯音乐"), Target::class.java)

        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(FragmentAttachActivity::class.java.name, intent.component!!.className)
        /**
         * Robolectric only records the started intent, so the host activity is built here from
         * that same intent.
         */
        val host = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        val fragment = host.supportFragmentManager.fragments.single()
        assertTrue(fragment is Target)
        assertEquals(3, fragment.requireArguments().getInt("position"))
        assertEquals("纯音乐", fragment.requireArguments().getString("typeId"))
        assertFalse(fragment.requireArguments().containsKey(IntentStarter.EXTRA_FRAGMENT_CLASS))
    }
}
