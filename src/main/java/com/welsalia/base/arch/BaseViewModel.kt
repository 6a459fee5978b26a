package com.welsalia.base.arch

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Base of every view model. It gives the application context, runs coroutine blocks in
 * viewModelScope with a success hook, and puts view models that declare `@Subscribe` methods on
 * the default EventBus for as long as they live (registered on creation, unregistered in
 * onCleared). A view model without such methods is never registered, since EventBus refuses
 * subscribers without handlers.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app) {

    /** The application context; safe to keep, unlike an activity. */
    val context: Context
        get() = getApplication()

    init {
        if (hasSubscribeMethods(javaClass)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Runs [block] in viewModelScope on the main thread. The returned [Request]'s onSuccess runs
     * on the main thread once the block has returned without throwing; a failure is logged and
     * onSuccess never runs. Cancelled with the view model.
     */
    fun launchOnUi(block: suspend CoroutineScope.() -> Unit): Request {
        val request = Request()
        viewModelScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log.e(TAG, "launchOnUi failed", e)
                request.fail(e)
                return@launch
            }
            request.succeed()
        }
        return request
    }

    /**
     * Starts [block] in its own coroutine in viewModelScope (main thread; suspending calls in it
     * choose their own dispatcher) without waiting for it. onSuccess runs after it returns without
     * throwing.
     */
    fun parallel(block: suspend () -> Unit): Request = launchOnUi { block() }

    override fun onCleared() {
        val bus = EventBus.getDefault()
        if (bus.isRegistered(this)) {
            bus.unregister(this)
        }
        super.onCleared()
    }

    companion object {
        private const val TAG = "BaseViewModel"

        /** True when [clazz] or one of its superclasses declares an EventBus @Subscribe method. */
        @JvmStatic
        fun hasSubscribeMethods(clazz: Class<*>): Boolean {
            var c: Class<*>? = clazz
            while (c != null && c != Any::class.java) {
                val found = try {
                    c.declaredMethods.any { it.isAnnotationPresent(Subscribe::class.java) }
                } catch (e: Throwable) {
                    false
                }
                if (found) return true
                c = c.superclass
            }
            return false
        }
    }
}
