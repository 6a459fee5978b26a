package com.welsalia.base.util

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welsalia.modulecommon.base.FragmentAttachActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntentStarterTest {

    class TargetFragment : Fragment()

    class TargetActivity : FragmentActivity()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun caller() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun fragmentScreenOpensInFragmentAttachActivityWithTheExtrasAsArguments() {
        val caller = caller()
        IntentStarter(caller)
            .putExtras("position", 3, "total", 20, "typeId", "纯音乐")
            .startFragment(TargetFragment::class.java.name, FragmentAttachActivity::class.java, null)

        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(FragmentAttachActivity::class.java.name, intent.component!!.className)
        assertEquals(TargetFragment::class.java.name, intent.getStringExtra(IntentStarter.EXTRA_FRAGMENT_CLASS))

        val host = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        val fragment = host.supportFragmentManager.fragments.single()
        assertTrue(fragment is TargetFragment)
        val arguments = fragment.requireArguments()
        assertEquals(3, arguments.getInt("position"))
        assertEquals(20, arguments.getInt("total"))
        assertEquals("纯音乐", arguments.getString("typeId"))
        assertFalse(arguments.containsKey(IntentStarter.EXTRA_FRAGMENT_CLASS))
    }

    @Test
    fun staticStartFragmentUsesFragmentAttachActivity() {
        val caller = caller()
        val starter = IntentStarter(caller)
        starter.putExtras("personalized_recommendation", true)
        IntentStarter.startFragment(starter, TargetFragment::class.java)

        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(FragmentAttachActivity::class.java.name, intent.component!!.className)
        assertEquals(TargetFragment::class.java.name, intent.getStringExtra(IntentStarter.EXTRA_FRAGMENT_CLASS))
        assertTrue(intent.getBooleanExtra("personalized_recommendation", false))
    }

    @Test
    fun activityGetsFlagsExtrasAndRequestCode() {
        val caller = caller()
        val starter = IntentStarter(caller)
        starter.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        starter.requestCode = 1102
        starter.putExtras("login_channel_list", listOf("WECHAT", "QQ"))
        starter.put("item", "value")
        starter.startActivity(TargetActivity::class.java, null)

        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(1102, started.requestCode)
        val intent = started.intent
        assertEquals(TargetActivity::class.java.name, intent.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.flags)
        assertEquals(arrayListOf("WECHAT", "QQ"), intent.getStringArrayListExtra("login_channel_list"))
        assertEquals("value", intent.getStringExtra("item"))
    }

    @Test
    fun fragmentOwnerStartsFromItsActivity() {
        val caller = caller()
        val page = TargetFragment()
        caller.supportFragmentManager.beginTransaction().add(page, "page").commitNow()
        IntentStarter(page).startActivity(TargetActivity::class.java, null)

        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(TargetActivity::class.java.name, intent.component!!.className)
    }
}
