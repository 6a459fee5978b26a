/*
 * Shared view model base. On construction it looks through its own class chain for @Subscribe
 * methods and registers with the default EventBus only if it finds one, since EventBus.register
 * throws for a subscriber without any; onCleared undoes that. launchOnUi wraps a coroutine so that
 * its outcome feeds a Request, whose onSuccess callbacks run only when the block returns normally.
 */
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
 * Base view model: application [context], coroutine blocks with a success hook, and EventBus
 * registration for view models that declare @Subscribe methods (from creation until onCleared).
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app) {

    val context: Context
        get() = getApplication()

    init {
        if (hasSubscribeMethods(javaClass)) EventBus.getDefault().register(this)
    }

    /** Runs [block] in viewModelScope on the main thread; a failure is logged and skips onSuccess. */
    fun launchOnUi(block: suspend CoroutineScope.() -> Unit): Request {
        val request = Request()
        viewModelScope.launch {
            val success = try {
                block()
                true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log.e("BaseViewModel", "request failed", e)
                false
            }
            request.finish(success)
        }
        return request
    }

    /** Starts [block] without waiting for it (suspending calls in it pick their own dispatcher). */
    fun parallel(block: suspend () -> Unit): Request = launchOnUi { block() }

    override fun onCleared() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    /**
     * Walks from the concrete class up through its superclasses and stops at BaseViewModel,
     * because declaredMethods lists only a class's own methods.
     */
    private fun hasSubscribeMethods(clazz: Class<*>?): Boolean =
        clazz != null && clazz != BaseViewModel::class.java &&
            (clazz.declaredMethods.any { it.isAnnotationPresent(Subscribe::class.java) } || hasSubscribeMethods(clazz.superclass))
}
