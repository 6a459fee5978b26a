/*
 * Builds a plain ListView of choices, with downloaded files first and then the system sounds of
 * soundType, and sets the tapped one as the default for that type. Each Choice carries either a
 * file, which is set through RingtoneFileSaver, or a system URI, which is set directly. A subclass
 * only has to supply soundType. Loading errors shrink the list instead of failing, and a missing
 * write permission sends the user to the settings screen without setting anything.
 */
package com.renralor.bubbleringtonesetting.module.mine

import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import di.AppQualifiers
import logging.Logger
import com.renralor.bubbleringtonesetting.module.base.RingtoneFileSaver
import util.ToastHelper
import org.koin.core.context.GlobalContext
import java.io.File

/**
 * Lists the downloaded rings and the system's sounds of [soundType]; the one tapped becomes the
 * default ringtone or alarm (WRITE_SETTINGS is asked for first when it is missing).
 */
abstract class ChooseSoundActivity : AppCompatActivity() {
    /** RingtoneManager.TYPE_RINGTONE or TYPE_ALARM. */
    abstract val soundType: Int

    private class Choice(val title: String, val file: File?, val uri: Uri?) {
        /**
         * ArrayAdapter shows each item's toString, so the title is what the row displays.
         */
        override fun toString() = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = if (soundType == RingtoneManager.TYPE_ALARM) "选择闹钟铃声" else "选择来电铃声"
        val choices = downloadedChoices() + systemChoices()
        val listView = ListView(this)
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, choices)
        listView.setOnItemClickListener { _, _, position, _ -> choose(choices[position]) }
        setContentView(listView)
    }

    private fun downloadedChoices(): List<Choice> {
        val dir = runCatching { GlobalContext.get().get<File>(AppQualifiers.downloadDir) }.getOrNull()
        // A missing Koin binding, a missing directory or an unreadable directory all give no
        // downloaded rows. Files are sorted by name, so b.mp3 and a.mp3 show as a, b.
        return dir?.listFiles()?.filter { it.isFile }?.sortedBy { it.name }
            ?.map { Choice(it.nameWithoutExtension, it, null) } ?: emptyList()
    }

    private fun systemChoices(): List<Choice> = try {
        val manager = RingtoneManager(this).apply { setType(soundType) }
        val cursor = manager.cursor
        val list = ArrayList<Choice>()
        while (cursor != null && cursor.moveToNext()) {
            // getRingtoneUri reads the cursor's current position, so it must be called before the
            // next moveToNext.
            list.add(Choice(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX), null, manager.getRingtoneUri(cursor.position)))
        }
        list
    } catch (e: Exception) {
        Logger.logException(e)
        emptyList()
    }

    private fun choose(choice: Choice) {
        // After returning from the settings screen the user has to tap again, since the choice is
        // not remembered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
            ToastHelper.show(this, "请允许修改系统设置后再选择")
            startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:$packageName")))
            return
        }
        try {
            when {
                // The file branch wins when a file is present. A system choice goes straight to
                // setActualDefaultRingtoneUri.
                choice.file != null && soundType == RingtoneManager.TYPE_ALARM -> RingtoneFileSaver.setAsAlarm(this, choice.file)
                choice.file != null -> RingtoneFileSaver.setAsRingtone(this, choice.file)
                else -> RingtoneManager.setActualDefaultRingtoneUri(this, soundType, choice.uri)
            }
            ToastHelper.show(this, "设置成功")
            finish()
        } catch (e: Exception) {
            Logger.logException(e)
            ToastHelper.show(this, "设置失败")
        }
    }
}
