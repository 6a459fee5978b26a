/*
 * refresh() reads downloadDir on the calling thread and sets the listing. It keeps plain files
 * only, newest lastModified first, and gives an empty list when listFiles() returns null.
 */
package com.renralor.bubbleringtonesetting.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.renralor.bubbleringtonesetting.module.base.MYBaseViewModel
import java.io.File

/**
 * Lists the files of the download folder, newest first.
 */
class VestDownloadViewModel(app: Application, private val downloadDir: File) : MYBaseViewModel(app) {
    val files = MutableLiveData<List<File>>(emptyList())

    fun refresh() {
        files.value = downloadDir.listFiles()?.filter { it.isFile }?.sortedByDescending { it.lastModified() }
            ?: emptyList()
    }
}
