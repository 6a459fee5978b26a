/*
 * Reads and writes app settings in one private SharedPreferences file. The fragment overloads
 * resolve the fragment's context first. Every write ends in put(Context, ...), which picks the
 * typed setter from the value's runtime class.
 */
package util

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment

/** Settings in the default SharedPreferences; a detached fragment reads null and writes nothing. */
object PreferenceUtils {
    const val PARENTAL_CONTROL = "parental_control"

    /**
     * packageName + "_preferences" is the file name PreferenceManager.getDefaultSharedPreferences
     * uses, so both see the same values.
     */
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun getParentalControl(fragment: Fragment): Boolean? =
        fragment.context?.let { getBoolean(it, PARENTAL_CONTROL, false) }

    fun getBoolean(context: Context, key: String, default: Boolean): Boolean =
        prefs(context).getBoolean(key, default)

    fun getString(context: Context, key: String, default: String?): String? =
        prefs(context).getString(key, default)

    fun getLong(context: Context, key: String, default: Long): Long =
        prefs(context).getLong(key, default)

    fun putString(context: Context, key: String, value: String) = put(context, key, value)

    fun putBoolean(fragment: Fragment, key: String, value: Boolean) = put(fragment, key, value)

    fun put(fragment: Fragment, key: String, value: Any) {
        fragment.context?.let { put(it, key, value) }
    }

    fun putValue(context: Context, key: String, value: Any) = put(context, key, value)

    /**
     * Boolean, Int, Long and Float keep their type; any other value is stored as its toString().
     * So put(ctx, k, 1.5) writes the string "1.5", which getString reads back and getLong rejects
     * with ClassCastException.
     */
    fun put(context: Context, key: String, value: Any) {
        // The first apply is Kotlin's scope function on the Editor; the trailing apply() is
        // Editor.apply, which updates memory at once and writes to disk in the background.
        prefs(context).edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }
}
