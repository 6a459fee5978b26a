/*
 * Holds the state of one wallpaper: its URL, read once from the "wall_paper_detail" parcel in the
 * arguments, and the fetched bitmap as LiveData. saveImageToGallery gets the image file through
 * Glide and copies it into the public Pictures directory. It then asks the media scanner to index
 * the file and shows a toast. Because it blocks on Glide's future, it must run off the main
 * thread, as WallPaperClickAction does on the IO dispatcher.
 */
package com.renralor.bubbleringtonesetting.module.wallpaper.detail

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.renralor.bubbleringtonesetting.data.bean.WallPaperResp
import com.renralor.bubbleringtonesetting.module.base.MYBaseViewModel
import java.io.File
import java.io.FileOutputStream
import util.ToastHelper

class WallPaperDetailViewModel(app: Application, arguments: Bundle) : MYBaseViewModel(app) {

    val imageUrl: String?

    /**
     * The picture once ImageRequestCallback has fetched it.
     */
    val image = MutableLiveData<Bitmap>()


    init {
        imageUrl = arguments.getParcelable<WallPaperResp>("wall_paper_detail")?.url
    }

    /**
     * Any exception from the Glide get, the copy or the broadcast goes up to the caller, which
     * turns it into the failure toast.
     */
    fun saveImageToGallery() {
        // 从 Glide 缓存中获取图片
        val cachedFile = Glide.with(context.applicationContext)
            .asFile()
            .load(imageUrl)
            .submit()
            .get()
        // 构建保存文件的路径和名称
        val outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // The millisecond timestamp keeps repeated saves apart, for example
        // saved_image_123456789.jpg.
        val outputFile = File(outputDir, "saved_image_${System.currentTimeMillis()}.jpg")
        // 将缓存的文件复制到保存路径
        cachedFile.inputStream().use { input ->
            FileOutputStream(outputFile).use { output ->
                input.copyTo(output)
            }
        }
        // 通知系统图库更新新保存的图片
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        // The scanner is given a file URI that points at the copied image.
        mediaScanIntent.data = Uri.fromFile(outputFile)
        context.applicationContext.sendBroadcast(mediaScanIntent)
        // 显示保存成功的提示
        ToastHelper.showMessage(context, "该图片已存在相册")


    }
}
