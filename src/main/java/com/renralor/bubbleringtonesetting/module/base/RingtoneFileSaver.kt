/*
 * Registers an audio file as a MediaStore audio entry flagged as ringtone or alarm. It then makes
 * the resulting URI the system default for that type and returns it. Both public calls share setAs
 * and differ only in the RingtoneManager type they pass.
 */
package com.renralor.bubbleringtonesetting.module.base

import android.content.ContentValues
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/** Enters an audio file into MediaStore and makes it the system ringtone or alarm (needs WRITE_SETTINGS). */
object RingtoneFileSaver {

    fun setAsRingtone(context: Context, file: File): Uri = setAs(context, file, RingtoneManager.TYPE_RINGTONE)

    fun setAsAlarm(context: Context, file: File): Uri = setAs(context, file, RingtoneManager.TYPE_ALARM)

    @Suppress("DEPRECATION")
    private fun setAs(context: Context, file: File, type: Int): Uri {
        // Exactly one of IS_RINGTONE and IS_ALARM is true for the two types used here. For
        // example, /x/bell.mp3 set as an alarm gets TITLE "bell" and IS_ALARM true.
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
            put(MediaStore.MediaColumns.TITLE, file.nameWithoutExtension)
            put(MediaStore.Audio.Media.IS_RINGTONE, type == RingtoneManager.TYPE_RINGTONE)
            put(MediaStore.Audio.Media.IS_ALARM, type == RingtoneManager.TYPE_ALARM)
        }
        val collection = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)!!
        // Without a media provider the file itself is used.
        val uri = runCatching { context.contentResolver.insert(collection, values) }.getOrNull() ?: Uri.fromFile(file)
        RingtoneManager.setActualDefaultRingtoneUri(context, type, uri)
        return uri
    }
}
