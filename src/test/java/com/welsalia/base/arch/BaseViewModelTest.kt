package com.welsalia.base.arch

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.CompletableDeferred
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    class PingEvent(val value: Int)

    class SubscribingViewModel(app: Application) : BaseViewModel(app) {
        val received = ArrayList<Int>()

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onPing(event: PingEvent) {
            received.add(event.value)
        }
    }

    class PlainViewModel(app: Application) : BaseViewModel(app)

    private val store = ViewModelStore()

    private val factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.getConstructor(Application::class.java).newInstance(RuntimeEnvironment.getApplication())
    }

    private inline fun <reified T : ViewModel> create(): T = ViewModelProvider(store, factory).get(T::class.java)

    @After
    fun tearDown() {
        store.clear()
        stopKoin()
    }

    @Test
    fun viewModelWithSubscribeMethodIsOnTheBusUntilCleared() {
        val viewModel = create<SubscribingViewModel>()
        assertTrue(EventBus.getDefault().isRegistered(viewModel))

        EventBus.getDefault().post(PingEvent(4))
        assertEquals(listOf(4), viewModel.received)

        store.clear()
        assertFalse(EventBus.getDefault().isRegistered(viewModel))
        EventBus.getDefault().post(PingEvent(5))
        assertEquals(listOf(4), viewModel.received)
    }

    @Test
    fun viewModelWithoutSubscribeMethodIsNotRegistered() {
        val viewModel = create<PlainViewModel>()
        assertFalse(EventBus.getDefault().isRegistered(viewModel))
        store.clear()
    }

    @Test
    fun contextIsTheApplication() {
        assertEquals(RuntimeEnvironment.getApplication(), create<PlainViewModel>().context)
    }

    @Test
    fun onSuccessRunsOnlyAfterTheBlockSucceeds() {
        val viewModel = create<PlainViewModel>()
        val gate = CompletableDeferred<Unit>()
        val order = ArrayList<String>()
        viewModel.launchOnUi {
            gate.await()
            order.add("block")
        }.onSuccess { order.add("success") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), order)

        gate.complete(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("block", "success"), order)
    }

    @Test
    fun onSuccessAddedAfterCompletionStillRuns() {
        val viewModel = create<PlainViewModel>()
        val request = viewModel.parallel { }
        shadowOf(Looper.getMainLooper()).idle()
        var ran = false
        request.onSuccess { ran = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ran)
    }

    @Test
    fun onSuccessDoesNotRunAfterAFailure() {
        val viewModel = create<PlainViewModel>()
        var ran = false
        viewModel.parallel { throw IllegalStateException("load failed") }.onSuccess { ran = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ran)
    }
}
