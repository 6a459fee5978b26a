/*
 * Helpers for Robolectric ring-tab tests that build what the screens need before they are opened.
 * A test first calls ringFolder to write the rings a local server serves, then grantPermissions so
 * setting and download checks pass, then mainScreen to start the main activity with its launch
 * prompts out of the way. Rows only exist after measure and layout, so row goes through layout
 * before it looks a view holder up. Everything runs on the paused main looper, which idleFor
 * advances by simulated time.
 */
package com.renralor.bubbleringtonesetting.module

import android.app.AppOpsManager
import android.os.Looper
import android.os.Process
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renralor.bubbleringtonesetting.module.main.VestMainActivity
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import util.PreferenceUtils
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment

/** Steps of the ring-tab tests (home, colourful, play) beyond AppTestSupport: a folder of rings, granted permissions, list rows. */
internal object RingTabTestSupport {

    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A folder of [count] one-second silent WAV rings ring01.wav, ring02.wav, ... */
    fun ringFolder(parent: File, count: Int): File {
        // 8000 samples of 0x80 are silence in unsigned 8-bit PCM; at 8000 samples a second they
        // last exactly one second.
        val data = ByteArray(8000) { 0x80.toByte() }
        // A 44-byte canonical RIFF/WAVE header in little-endian order; the RIFF size is 36 header
        // bytes after it plus the data, so 36 + 8000 = 8036.
        val wav = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + data.size); put("WAVEfmt ".toByteArray()); putInt(16)
            // PCM format 1, mono, 8000 Hz, 8000 bytes a second, 1-byte blocks, 8 bits a sample,
            // which fits the one-second length above.
            putShort(1); putShort(1); putInt(8000); putInt(8000); putShort(1); putShort(8)
            put("data".toByteArray()); putInt(data.size)
        }.array() + data
        val folder = File(parent, "content").apply { mkdirs() }
        // Every file has the same bytes; only the two-digit name differs, so count 3 gives
        // ring01.wav to ring03.wav, which the tests read back as titles ring01 to ring03.
        for (i in 1..count) File(folder, "ring%02d.wav".format(i)).writeBytes(wav)
        return folder
    }

    /** The user has allowed "modify system settings", "all files access" and storage. */
    fun grantPermissions() {
        val app = AppTestSupport.app
        ShadowEnvironment.addExternalDir("external") // Environment.isExternalStorageManager() reads the first
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // Both uids go in a set, so the modes hold whichever uid the check uses, and the pair is
        // written once when the uids are equal.
        for (uid in setOf(Process.myUid(), app.applicationInfo.uid)) {
            for (op in listOf(AppOpsManager.OPSTR_WRITE_SETTINGS, AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE)) {
                appOps.setMode(op, uid, app.packageName, AppOpsManager.MODE_ALLOWED)
            }
        }
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** The main screen, today's parental-control prompt already shown and no interstitial. */
    fun mainScreen(): ActivityController<VestMainActivity> {
        // Storing now as the last prompt time makes the once-a-day parental-control prompt count
        // as already shown, so it never covers the tabs.
        PreferenceUtils.putValue(AppTestSupport.app, "parental_control_show", System.currentTimeMillis())
        AppTestSupport.setSwitch("ad_show_interstitial", false)
        // setup runs the activity through create, start and resume; the extra idle lets posted
        // work such as the first list load run.
        return Robolectric.buildActivity(VestMainActivity::class.java).setup().also { AppTestSupport.idle() }
    }

    /** Lays out [view]'s window at phone size, so lists and pagers create their rows. */
    fun layout(view: View) {
        val root = view.rootView
        // Both specs are EXACTLY, so the root takes 1080 by 1920 whatever its layout asks for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /** The row at [position] of [list]. */
    fun row(list: RecyclerView, position: Int): View {
        layout(list)
        // The holder exists only for rows that fit in the laid-out window, so a position past the
        // screen or the list end fails here with a null error.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
