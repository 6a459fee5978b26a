/*
 * Checks that AhzyMineViewModel sets hasNewVersion only when latest_version_code in
 * AdConfigHelper's preferences exceeds the app's own version. A new view model is made after the
 * write, and stopKoin clears the Koin context after each test.
 */
package com.welsalia.common.module.mine

import android.content.Context
import com.welsalia.common.util.AdConfigHelper
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AhzyMineViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun onlyANewerVersionInTheOnlineConfigIsAnnounced() {
        val app = RuntimeEnvironment.getApplication()
        // With no stored version code, the flag starts false.
        assertFalse(AhzyMineViewModel(app).hasNewVersion.value!!)
        app.getSharedPreferences(AdConfigHelper.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString("latest_version_code", "999999").commit()
        assertTrue(AhzyMineViewModel(app).hasNewVersion.value!!)
    }
}
