/*
 * Shows any fragment as a full activity from an intent: newIntent, and callers such as
 * WebPageFragment.Launcher, put the class name in an extra, and onCreate instantiates it through
 * the fragment factory.
 */
package com.welsalia.modulecommon.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welsalia.base.util.IntentStarter

/**
 * Hosts the fragment named by [IntentStarter.EXTRA_FRAGMENT_CLASS] in the content view, with the
 * other extras as its arguments; finishes when there is none.
 */
open class FragmentAttachActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, so adding another
        // here would stack a duplicate.
        if (savedInstanceState != null) return
        val className = intent.getStringExtra(IntentStarter.EXTRA_FRAGMENT_CLASS)
        if (className.isNullOrEmpty()) return finish()
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
        // The class-name entry is removed from the copied extras, so only the caller's values
        // reach the fragment.
        fragment.arguments = Bundle(intent.extras).apply { remove(IntentStarter.EXTRA_FRAGMENT_CLASS) }
        // commitNow attaches the fragment synchronously, before onCreate returns.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, fragmentClassName: String, extras: Bundle? = null): Intent =
            Intent(context, FragmentAttachActivity::class.java).putExtras(extras ?: Bundle())
                .putExtra(IntentStarter.EXTRA_FRAGMENT_CLASS, fragmentClassName)
    }
}
