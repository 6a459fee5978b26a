/*
 * Checks what AdConfigHelper answers before any online config arrives: the global switch is on,
 * ads are not skipped, review mode is off, and unknown or unset switches read as off. It also
 * checks that values written straight into its PREFS_NAME preferences are read back on the next
 * call.
 */
package com.welsalia.common.util

import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdConfigHelperTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun shippedDefaultsMissingKeysOffAndPreferenceEditsWin() {
        assertTrue(AdConfigHelper.isSwitchEnabled())
        assertFalse(AdConfigHelper.shouldSkipAd())
        assertFalse(AdConfigHelper.isReviewMode())
        assertFalse(AdConfigHelper.getBoolean("show_buy_vip_on_open"))
        assertEquals("0", AdConfigHelper.getConfigValue("is_hide_wxpay"))
        assertFalse(AdConfigHelper.isEnabled("no_such_switch"))

        val prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences(AdConfigHelper.PREFS_NAME, Context.MODE_PRIVATE)
        // Values are stored as strings, and "1" makes getBoolean true. Both edits are committed
        // before the assertions read them.
        prefs.edit().putString("show_buy_vip_on_open", "1").remove(AdConfigHelper.KEY_GLOBAL_SWITCH).commit()
        assertTrue(AdConfigHelper.getBoolean("show_buy_vip_on_open"))
        assertTrue(AdConfigHelper.shouldSkipAd()) // a removed key stays off: no re-seeding
    }
}
