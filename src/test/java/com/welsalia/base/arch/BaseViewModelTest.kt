/*
 * Checks two behaviours of BaseViewModel under Robolectric. First, only subclasses with @Subscribe
 * methods are registered on the default EventBus, and only until their ViewModelStore is cleared.
 * Second, the onSuccess callbacks from launchOnUi and parallel run only after the block has
 * succeeded. View models come from one shared ViewModelStore through a reflective factory, so
 * store.clear() clears every model the test made.
 */
package com.welsalia.base.arch

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.CompletableDeferred
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    /**
     * The event type that Subscribing collects.
     */
    class Ping(val value: Int)

    class Subscribing(app: Application) : BaseViewModel(app) {
        val received = ArrayList<Int>()

        @Subscribe
        fun onPing(event: Ping) {
            received.add(event.value)
        }
    }

    class Plain(app: Application) : BaseViewModel(app)

    private val store = ViewModelStore()

    /**
     * The factory needs a public constructor that takes only an Application; get returns the
     * instance cached in the store for each class.
     */
    private inline fun <reified T : ViewModel> create(): T = ViewModelProvider(store, object : ViewModelProvider.Factory {
        override fun <V : ViewModel> create(modelClass: Class<V>): V =
            modelClass.getConstructor(Application::class.java).newInstance(RuntimeEnvironment.getApplication())
    }).get(T::class.java)

    @Test
    fun onlyViewModelsWithSubscribeMethodsAreOnTheBus_untilCleared() {
        val subscribing = create<Subscribing>()
        val plain = create<Plain>()
        assertFalse(EventBus.getDefault().isRegistered(plain))
        // With the default POSTING thread mode, Ping(4) reaches the subscriber on this thread
        // before post returns.
        EventBus.getDefault().post(Ping(4))
        store.clear()
        // Posted after clearing, so Ping(5) is not received and the list stays [4].
        EventBus.getDefault().post(Ping(5))
        assertEquals(listOf(4), subscribing.received)
        assertFalse(EventBus.getDefault().isRegistered(subscribing))
    }

    @Test
    fun onSuccessRunsOnlyAfterTheBlockSucceeded() {
        val viewModel = create<Plain>()
        val gate = CompletableDeferred<Unit>()
        val order = ArrayList<String>()
        // The block suspends on the gate, so neither entry is recorded until the gate completes.
        viewModel.launchOnUi { gate.await(); order.add("block") }.onSuccess { order.add("success") }
        assertEquals(emptyList<String>(), order)
        gate.complete(Unit)
        // Idling the main looper runs the resumed coroutine and then the success callback.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("block", "success"), order)

        var late = false
        // The block has already finished before onSuccess is attached, and the callback still
        // runs.
        viewModel.parallel { }.also { shadowOf(Looper.getMainLooper()).idle() }.onSuccess { late = true }
        assertTrue(late)
        var afterFailure = false
        // A block that throws must not trigger onSuccess.
        viewModel.parallel { error("load failed") }.onSuccess { afterFailure = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(afterFailure)
        store.clear()
    }
}
