/*
 * Drives PermissionRequester and its callback classes through Robolectric's activity, permission
 * and app-op shadows. While a system request is pending, a CommonDialog explanation is shown. Each
 * outcome runs the matching success callback, denial callback, toast or settings screen, and the
 * explanation is closed afterwards; the outcomes covered are grant, denial, permanent denial,
 * partial grant and the write-settings screen's result. Requests are answered by hand through
 * answer, and the main looper is idled after each step so posted dialog commits and callbacks have
 * run before the asserts.
 */
package com.welsalia.permission

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.os.Process
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.rainy.dialog.CommonDialog
import com.welsalia.common.PayManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The explanation dialog while a permission is missing, and each outcome of the
 * permission callbacks, through the permission-library stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionRequesterTest {
    /**
     * A getter, so each use fetches the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val phone = Manifest.permission.READ_PHONE_STATE
    private val camera = Manifest.permission.CAMERA
    /**
     * Built as each test instance is created, so every test starts with a fresh activity and
     * zeroed counters.
     */
    private val activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private var granted = 0
    private var denied = 0

    @After
    fun tearDown() = stopKoin()

    /**
     * Runs everything posted to the main looper, where dialog transactions and permission
     * callbacks land.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Explanations may be shown on the activity's manager or on a fragment's child manager, so
     * both levels are searched.
     */
    private fun explanations() = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>() +
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<CommonDialog>()

    private fun fragment() = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "f").commitNow() }

    /** Answers the pending system request; [grant] are the permissions the user allowed. */
    private fun answer(vararg grant: String) {
        // The shadow app is granted the same permissions, so later permission checks agree with
        // the reported result. Called with no arguments, every requested permission comes back
        // denied.
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*grant)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { if (request.requestedPermissions[it] in grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
        idle()
    }

    /**
     * Sets the WRITE_SETTINGS app-op for this uid and package. The write-settings test flips it
     * between two requests, so the second return from the screen counts as granted.
     */
    private fun setCanWrite(allowed: Boolean) = shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
        .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName,
            if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)

    @Test
    fun grantedRunsSuccessAndClosesTheExplanation() {
        PermissionRequester.requestPermission(activity, phone, "why", "refused") { granted++ }
        idle()
        assertEquals(1, explanations().size)
        // Making a request stamps PayManager.permissionRequestedAt with a positive time.
        assertTrue(PayManager.permissionRequestedAt > 0)
        answer(phone)
        assertEquals(1, granted)
        assertEquals(0, explanations().size)
    }

    @Test
    fun alreadyGrantedShowsNoExplanation() {
        shadowOf(app).grantPermissions(phone)
        PermissionRequester.requestPermission(activity, phone, "why", "refused") { granted++ }
        idle()
        assertEquals(1, granted)
        assertEquals(0, explanations().size)
    }

    @Test
    fun denialToastsTheFailMessageAndPermanentDenialEndsQuietly() {
        // A rationale of true after a denial is an ordinary refusal and toasts the fail text. The
        // second half sets it false, which is the permanent case, and that ends with no toast and
        // no callback.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(phone, true)
        PermissionRequester.requestPermission(activity, phone, "why", "refused") { granted++ }
        answer()
        assertEquals("refused", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(phone, false)
        PermissionRequester.requestPermission(activity, phone, "why", "refused") { granted++ }
        answer()
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(0, granted)
        assertEquals(0, explanations().size)
    }

    @Test
    fun partialGrantRunsOnDenied() {
        // Two permissions with only phone granted: any missing permission counts as a denial, so
        // onDenied runs with its fail text toasted and the success lambda does not.
        PermissionRequester.requestPermissions(fragment(), listOf(phone, camera), "why", "partly", { denied++ }) { granted++ }
        idle()
        assertEquals(1, explanations().size)
        answer(phone)
        assertEquals(0, granted)
        assertEquals(1, denied)
        assertEquals("partly", ShadowToast.getTextOfLatestToast())
        assertEquals(0, explanations().size)
    }

    @Test
    fun writeSettingsIsAskedOnItsSettingsScreen() {
        setCanWrite(false)
        val fragment = fragment()
        PermissionRequester.requestWriteSettings(fragment, "why") { granted++ }
        idle()
        // The settings screen is launched for a result from the activity, and receiveResult
        // delivers the user's return from it.
        var screen = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, screen.intent.action)
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_CANCELED, null)
        idle()
        // A cancelled return while writing is still not allowed gives this fixed refusal toast,
        // not a caller-supplied message.
        assertEquals("您拒绝了权限，相关功能将不可用", ShadowToast.getTextOfLatestToast())
        PermissionRequester.requestWriteSettings(fragment, "why") { granted++ }
        idle()
        screen = shadowOf(activity).nextStartedActivityForResult
        // The permission is granted before the result arrives, so this OK return runs the success
        // lambda.
        setCanWrite(true)
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals(1, granted)
        assertEquals(0, explanations().size)
    }

    @Test
    fun permanentDenialOpensSettingsOnlyWhenShouldOpenSettingsSaysFalse() {
        val fragment = fragment()
        // When the last lambda returns true, a permanent denial shows nothing and starts no
        // screen.
        val quiet = FragmentPermissionCallback(null, fragment, "refused", { granted++ }, { true })
        quiet.onPermissionDenied(arrayListOf(phone), true)
        idle()
        assertNull(ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        ActivityPermissionCallback(null, activity, "refused", { granted++ }, { false })
            .onPermissionDenied(arrayListOf(phone), true)
        idle()
        assertEquals("被永久拒绝授权，请手动授予权限", ShadowToast.getTextOfLatestToast())
        val screen = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, screen.intent.action)
        assertEquals(1025, screen.requestCode)
        // For WRITE_SETTINGS, the permanent-denial path opens the write-settings screen instead of
        // the app-details screen.
        FixedMessageFragmentPermissionCallback(null, fragment, { granted++ }, { false })
            .onPermissionDenied(arrayListOf(Manifest.permission.WRITE_SETTINGS), true)
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
        assertEquals(0, granted)
    }
}
