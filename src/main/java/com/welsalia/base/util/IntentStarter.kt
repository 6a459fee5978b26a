package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.welsalia.modulecommon.base.FragmentAttachActivity

/**
 * Builds and starts an intent from a page ([owner] is an Activity or a Fragment): either an
 * activity, or a fragment screen opened by class name inside a host activity such as
 * [FragmentAttachActivity] (the class name travels as [EXTRA_FRAGMENT_CLASS]; the host passes the
 * other extras to the fragment as its arguments).
 *
 * Extras are collected with [putExtras]/[put] before starting; [flags] are added to the intent; a
 * [requestCode] of 0 or more starts for a result, delivered to the owner page.
 */
class IntentStarter(private val owner: LifecycleOwner) {

    /** Intent flags added to every intent this starter builds. */
    var flags: Int = 0

    /** Request code; below 0 (the default) the screen is started without asking for a result. */
    var requestCode: Int = -1

    private val extras = Bundle()

    /** Adds extras given as alternating keys and values: `putExtras("a", 1, "b", "x")`. */
    fun putExtras(vararg keyValues: Any?): IntentStarter {
        require(keyValues.size % 2 == 0) { "putExtras needs key/value pairs" }
        for (i in keyValues.indices step 2) {
            put(keyValues[i] as String, keyValues[i + 1])
        }
        return this
    }

    /** Adds one extra. Lists of strings become string array lists. */
    fun put(key: String, value: Any?): IntentStarter {
        when (value) {
            null -> extras.putString(key, null)
            is Parcelable -> extras.putParcelable(key, value)
            is List<*> -> if (value.all { it is String? }) {
                @Suppress("UNCHECKED_CAST")
                extras.putStringArrayList(key, ArrayList(value as List<String?>))
            } else {
                extras.putAll(bundleOf(key to ArrayList(value)))
            }
            else -> extras.putAll(bundleOf(key to value))
        }
        return this
    }

    /** Starts [activityClass] with the extras; [options] are the activity options (may be null). */
    fun startActivity(activityClass: Class<*>, options: Bundle?) {
        val intent = Intent(context(), activityClass)
        launch(intent, options)
    }

    /**
     * Opens the fragment named [fragmentClassName] inside the host activity [hostClass]; the
     * extras become the fragment's arguments.
     */
    fun startFragment(fragmentClassName: String, hostClass: Class<*>, options: Bundle?) {
        val intent = Intent(context(), hostClass)
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClassName)
        launch(intent, options)
    }

    /** Same as [startFragment]. */
    fun startFragmentWithActivity(fragmentClassName: String, hostClass: Class<*>, options: Bundle?) =
        startFragment(fragmentClassName, hostClass, options)

    /** Same as [startFragment]. */
    fun startAttached(fragmentClassName: String, hostClass: Class<*>, options: Bundle?) =
        startFragment(fragmentClassName, hostClass, options)

    /** Adds the extras and flags to [intent] and starts it from the owner page. */
    private fun launch(intent: Intent, options: Bundle?) {
        intent.putExtras(extras)
        intent.addFlags(flags)
        val context = context()
        when {
            owner is Fragment && requestCode >= 0 ->
                @Suppress("DEPRECATION")
                owner.startActivityForResult(intent, requestCode, options)
            owner is Activity && requestCode >= 0 ->
                owner.startActivityForResult(intent, requestCode, options)
            else -> {
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent, options)
            }
        }
    }

    private fun context(): Context = when (owner) {
        is Fragment -> owner.requireContext()
        is Context -> owner
        else -> throw IllegalArgumentException("IntentStarter needs an Activity or a Fragment, got $owner")
    }

    companion object {
        /** Extra holding the class name of the fragment a host activity shows. */
        const val EXTRA_FRAGMENT_CLASS = "intent_starter_fragment_class"

        /** Opens [fragmentClass] inside [FragmentAttachActivity] with the starter's extras. */
        @JvmStatic
        fun startFragment(starter: IntentStarter, fragmentClass: Class<*>) {
            starter.startFragment(fragmentClass.name, FragmentAttachActivity::class.java, null)
        }
    }
}
