package com.welsalia.modulecommon.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welsalia.base.util.IntentStarter

/**
 * Hosts one fragment screen. The fragment's class name comes in the intent
 * ([IntentStarter.EXTRA_FRAGMENT_CLASS]); the other extras become the fragment's arguments. The
 * fragment fills the activity's content view. Without a class name the activity finishes at once.
 * After a recreation the fragment manager restores the fragment itself.
 */
open class FragmentAttachActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val className = intent.getStringExtra(IntentStarter.EXTRA_FRAGMENT_CLASS)
        if (className.isNullOrEmpty()) {
            finish()
            return
        }
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
        val arguments = Bundle(intent.extras ?: Bundle())
        arguments.remove(IntentStarter.EXTRA_FRAGMENT_CLASS)
        fragment.arguments = arguments
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, FRAGMENT_TAG)
            .commitNow()
    }

    companion object {
        /** Tag of the hosted fragment in the fragment manager. */
        const val FRAGMENT_TAG = "attached_fragment"

        /**
         * An intent that opens the fragment [fragmentClassName] in this activity with [extras] as
         * its arguments (what IntentStarter.startFragment sends). From a non-activity context the
         * caller adds FLAG_ACTIVITY_NEW_TASK.
         */
        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, fragmentClassName: String, extras: Bundle? = null): Intent {
            val intent = Intent(context, FragmentAttachActivity::class.java)
            if (extras != null) intent.putExtras(extras)
            intent.putExtra(IntentStarter.EXTRA_FRAGMENT_CLASS, fragmentClassName)
            return intent
        }
    }
}
