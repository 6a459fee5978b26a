/*
 * Every read goes through prefs(), which finds the Application itself, so callers need no Context.
 * The first call seeds the preferences from the asset and writes a hidden marker key. JSON
 * booleans are stored as preference booleans and every other value as a string, which is why
 * getBoolean accepts both forms.
 */
package com.welsalia.common.util

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

/**
 * Online switches: shipped in assets/online_config.json, copied once into SharedPreferences
 * "online_config" (a value already there wins) and always read from there. A missing key is off.
 * "global_switch" is the master switch behind [isEnabled] with no key, [isSwitchEnabled] and [shouldSkipAd].
 */
object AdConfigHelper {
    const val PREFS_NAME = "online_config"
    const val KEY_GLOBAL_SWITCH = "global_switch"
    private const val KEY_SEEDED = "__seeded"

    /** On for true, "true", "1" or a nonzero number. */
    @JvmStatic
    fun getBoolean(key: String): Boolean = when (val value = prefs().all[key]) {
        is Boolean -> value
        is Number -> value.toDouble() != 0.0
        else -> value?.toString()?.trim().let { it.equals("true", true) || it == "1" }
    }

    @JvmStatic
    fun isEnabled(key: String): Boolean = getBoolean(key)

    @JvmStatic
    fun isEnabled(): Boolean = getBoolean(KEY_GLOBAL_SWITCH)

    @JvmStatic
    fun isSwitchEnabled(): Boolean = isEnabled()

    @JvmStatic
    fun shouldSkipAd(): Boolean = !isEnabled()

    /** The raw value as text, or null when missing. */
    @JvmStatic
    fun getConfigValue(key: String): String? = prefs().all[key]?.toString()

    @JvmStatic
    fun isCustomerServiceEnabled(): Boolean = getBoolean("is_show_customer_service")

    @JvmStatic
    fun isReviewMode(): Boolean = getBoolean("is_review_mode")

    /**
     * Synchronized so two threads cannot seed at once; every later read also takes this lock and
     * copies the whole map via getAll.
     */
    @Synchronized
    private fun prefs(): SharedPreferences {
        // The current Application (the hidden ActivityThread accessor works on devices and Robolectric).
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
        val prefs = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // The marker is written in the same commit as the values, even when the asset is missing
        // or malformed, so seeding never runs twice for the same app data.
        if (!prefs.contains(KEY_SEEDED)) {
            val editor = prefs.edit().putBoolean(KEY_SEEDED, true)
            val json = runCatching { JSONObject(app.assets.open("online_config.json").bufferedReader().use { it.readText() }) }
            json.getOrNull()?.let { config ->
                for (key in config.keys()) {
                    // Keys already present, written before seeding ran, are not overwritten.
                    if (prefs.contains(key)) continue
                    val value = config.get(key)
                    if (value is Boolean) editor.putBoolean(key, value) else editor.putString(key, value.toString())
                }
            }
            // commit() writes synchronously, so the marker is stored before prefs is returned.
            editor.commit()
        }
        return prefs
    }
}
