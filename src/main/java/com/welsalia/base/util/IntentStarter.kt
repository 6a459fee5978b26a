/*
 * Launches screens from an Activity or Fragment. Extras and flags build up on the instance, then a
 * start method builds an Intent and launch applies them. The extras bundle is reused, so a second
 * start on the same instance carries everything put before it. For a result, the call goes through
 * the owner itself, so the result comes back to that page; otherwise the plain context starts the
 * activity.
 */
package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.welsalia.modulecommon.base.FragmentAttachActivity

/**
 * Starts an activity, or a fragment screen by class name inside a host activity (the name travels as
 * [EXTRA_FRAGMENT_CLASS]; the host hands the other extras to the fragment as arguments), from a page
 * ([owner]: an Activity or a Fragment). A [requestCode] of 0 or more starts for a result.
 */
class IntentStarter(private val owner: LifecycleOwner) {
    var flags: Int = 0
    var requestCode: Int = -1
    private val extras = Bundle()

    /** Alternating keys and values: `putExtras("a", 1, "b", "x")`. */
    fun putExtras(vararg keyValues: Any?): IntentStarter {
        // Reads pairs two at a time; keys must be Strings and the argument count must be even.
        for (i in keyValues.indices step 2) put(keyValues[i] as String, keyValues[i + 1])
        return this
    }

    /** Lists of strings become string array lists. */
    fun put(key: String, value: Any?): IntentStarter {
        if (value is List<*>) {
            // Each element is cast to String?, so a list holding any other type throws
            // ClassCastException here.
            extras.putStringArrayList(key, ArrayList(value.map { it as String? }))
        } else {
            // bundleOf picks the typed put for the value's type and throws
            // IllegalArgumentException for a type a Bundle can't hold.
            extras.putAll(bundleOf(key to value))
        }
        return this
    }

    fun startActivity(activityClass: Class<*>, options: Bundle?) = launch(Intent(context(), activityClass), options)

    fun startFragment(fragmentClassName: String, hostClass: Class<*>, options: Bundle?) =
        launch(Intent(context(), hostClass).putExtra(EXTRA_FRAGMENT_CLASS, fragmentClassName), options)

    fun startAttached(fragmentClassName: String, hostClass: Class<*>, options: Bundle?) =
        startFragment(fragmentClassName, hostClass, options)

    private fun launch(intent: Intent, options: Bundle?) {
        intent.putExtras(extras).addFlags(flags)
        val context = context()
        when {
            requestCode >= 0 && owner is Fragment ->
                @Suppress("DEPRECATION") owner.startActivityForResult(intent, requestCode, options)
            requestCode >= 0 && owner is Activity -> owner.startActivityForResult(intent, requestCode, options)
            else -> {
                // A context that isn't an Activity has no task to start into, so Android requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent, options)
            }
        }
    }

    private fun context(): Context = if (owner is Fragment) owner.requireContext() else owner as Context

    companion object {
        const val EXTRA_FRAGMENT_CLASS = "intent_starter_fragment_class"

        /** Opens [fragmentClass] inside [FragmentAttachActivity]. */
        @JvmStatic
        fun startFragment(starter: IntentStarter, fragmentClass: Class<*>) =
            starter.startFragment(fragmentClass.name, FragmentAttachActivity::class.java, null)
    }
}
