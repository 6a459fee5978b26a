/*
 * Checks the generated data-binding classes in two ways. First, every layout in the mapper must
 * inflate into a binding whose class name follows the layout name and whose view fields are all
 * set. Second, the ringtone row's binding must react to LiveData once a lifecycle owner is
 * attached. stopKoin clears the global Koin context between tests.
 */
package com.renralor.bubbleringtonesetting.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.renralor.bubbleringtonesetting.DataBinderMapperImpl
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Modifier
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun everyMappedLayoutInflatesIntoItsOwnBindingWithItsViewsFound() {
        // Inflation uses the app's QMUI theme, so theme attributes referenced by the layouts can
        // resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_QMUI)
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        val layouts = DataBinderMapperImpl.LayoutIdLookup.tagToLayoutId
        // A change in the number of mapped layouts fails here before any inflation.
        assertEquals(39, layouts.size)
        for ((tag, layoutId) in layouts) {
            // Example: the tag layout/item_ringtone_0 gives item_ringtone and the expected class
            // ItemRingtoneBindingImpl.
            val name = tag.removePrefix("layout/").removeSuffix("_0")
            // The parent supplies layout params, but nothing is attached to it, so each layout is
            // inflated independently.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, false)
            assertNotNull("no binding for $name", binding)
            val expected = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "BindingImpl"
            assertEquals(name, expected, binding.javaClass.simpleName)
            // Every view the binding holds (public fields of the base class, private ones of the Impl)
            // was found in the inflated layout.
            for (type in listOf(binding.javaClass, binding.javaClass.superclass)) {
                for (field in type.declaredFields) {
                    // Static fields and fields that hold neither a view nor a binding, such as
                    // bound variables, are skipped; included bindings are checked like views.
                    if (Modifier.isStatic(field.modifiers)) continue
                    if (!View::class.java.isAssignableFrom(field.type) && !ViewDataBinding::class.java.isAssignableFrom(field.type)) continue
                    // The Impl's fields are private, so reflection must open them before reading.
                    field.isAccessible = true
                    assertNotNull("$name: ${field.name}", field.get(binding))
                }
            }
            // The root must map back to this same binding, which shows it was tagged during
            // inflation.
            assertEquals(name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        }
    }

    @Test
    fun inPlayingLiveDataRedrawsTheRingtoneRowOnceALifecycleOwnerIsSet() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val binding = ItemRingtoneBinding.inflate(activity.layoutInflater, null, false)
        activity.setContentView(binding.root)
        val ring = RingDataBean(id = "7", title = "Ring seven")
        val inPlaying = MutableLiveData<RingDataBean>()
        binding.item = ring
        binding.inPlaying = inPlaying
        binding.isMenu = MutableLiveData()
        // Observation of inPlaying and isMenu starts only once the lifecycle owner is set, so
        // later changes redraw the row.
        binding.lifecycleOwner = activity
        // Rebinding is posted to the main looper, so each change needs the looper to run before
        // the assertions.
        idle()
        val root = binding.root as ViewGroup
        // The first Group among the root's direct children is taken as the playing indicator.
        val playingGroup = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<Group>().first()
        assertEquals("Ring seven", binding.itemTitle.text.toString())
        assertEquals(View.GONE, playingGroup.visibility)

        inPlaying.value = ring
        idle()
        assertEquals(View.VISIBLE, playingGroup.visibility)

        // A different ring hides the group again, so visibility follows whether the playing ring
        // is this row's item, not merely whether some ring is playing.
        inPlaying.value = RingDataBean(id = "8")
        idle()
        assertEquals(View.GONE, playingGroup.visibility)
        // The row's buttons carry the ids RingtoneListAdapter routes by, matching their labels.
        assertEquals(R.id.setRingtone_colorful_ring, binding.settingRingtone.id)
        assertEquals(R.id.setRingtone, binding.settingColorfulRingtone.id)
        assertEquals(R.id.ivRightArrow, binding.itemMenu.id)
        assertEquals(R.id.setAlarm, binding.settingAlarm.id)
        assertEquals(R.id.downloadRing, binding.settingDownload.id)
    }

    /**
     * Runs the tasks due within the next 100 ms of app time on the paused main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
