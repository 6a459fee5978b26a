/*
 * Resolves the content server's base URL from three sources in priority order, skipping blank
 * values.
 */
package com.renralor.bubbleringtonesetting.data.source

import android.content.Context
import util.PreferenceUtils
import com.welsalia.common.util.AdConfigHelper
import java.io.IOException

/**
 * The content server's base URL, a setting: the default-preferences key [KEY] (tests), else the
 * JVM property [PROPERTY] (README start command), else [KEY] in assets/online_config.json.
 */
object ContentServerSettings {
    const val KEY = "content_base_url"
    const val PROPERTY = "content.base.url"

    /**
     * Example: a preference of "  " is skipped, so a set property wins; when all three are blank
     * or absent, the result is null.
     */
    fun getBaseUrl(context: Context): String? =
        PreferenceUtils.getString(context, KEY, null)?.takeIf { it.isNotBlank() }
            ?: System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }
            ?: AdConfigHelper.getConfigValue(KEY)?.takeIf { it.isNotBlank() }

    fun setBaseUrl(context: Context, url: String) = PreferenceUtils.putString(context, KEY, url)

    /**
     * Throws IOException, the same failure type RingApi reports.
     */
    fun requireBaseUrl(context: Context): String =
        getBaseUrl(context) ?: throw IOException("content server address not set ($KEY / -D$PROPERTY)")
}
