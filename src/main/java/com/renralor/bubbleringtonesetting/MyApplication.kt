/*
 * Starts Koin when the application is created and declares the object graph: one shared
 * OkHttpClient, the content-server data source, the AhzyApi client, the download folder and a
 * factory for each view model. Koin builds a single on its first lookup, so each get() inside a
 * definition resolves another definition here by type or qualifier.
 */
package com.renralor.bubbleringtonesetting

import android.app.Application
import android.os.Bundle
import android.os.Environment
import androidx.lifecycle.SavedStateHandle
import com.renralor.bubbleringtonesetting.data.source.ContentServerSettings
import com.renralor.bubbleringtonesetting.data.source.RingDataSource
import di.AppQualifiers
import com.renralor.bubbleringtonesetting.module.home.VestHomeViewModel
import com.renralor.bubbleringtonesetting.module.main.VestMainViewModel
import com.renralor.bubbleringtonesetting.module.mine.VestBuyVipViewModel
import com.renralor.bubbleringtonesetting.module.mine.VestDownloadViewModel
import com.renralor.bubbleringtonesetting.module.mine.VestMineViewModel
import com.renralor.bubbleringtonesetting.module.play.PlayViewModel
import com.renralor.bubbleringtonesetting.module.video.VestVideoDetailViewModel
import com.renralor.bubbleringtonesetting.module.video.VestVideoSampleRingtoneViewModel
import com.renralor.bubbleringtonesetting.module.video.VestVideoViewModel
import com.renralor.bubbleringtonesetting.module.wallpaper.WallPaperSquareViewModel
import com.renralor.bubbleringtonesetting.module.wallpaper.detail.WallPaperDetailViewModel
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.net.OkHttpAhzyApi
import java.io.File
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module

class MyApplication : Application() {

    companion object {
        /**
         * Companion state: this flag and justPayed are shared by the whole process and start false
         * again in a new process.
         */
        var isNeedRefreshUser: Boolean = false

        var justPayed: Boolean = false

        val appModule: Module = module {
            // get() hands this one client to both RingDataSource and OkHttpAhzyApi, so they share
            // its connection pool.
            single { OkHttpClient() }
            single { RingDataSource(androidContext(), get()) }
            // The base URL passed is the one read when this single is first created, and it may be
            // null; RingDataSource reads the setting again on each call instead.
            single<AhzyApi> { OkHttpAhzyApi(get(), ContentServerSettings.getBaseUrl(androidContext())) }
            // Qualified, so a File request must name AppQualifiers.downloadDir.
            // getExternalFilesDir returns null when external storage is unavailable, and the
            // Ringtones folder under internal files is used then.
            single(AppQualifiers.downloadDir) {
                val context = androidContext()
                context.getExternalFilesDir(Environment.DIRECTORY_RINGTONES)
                    ?: File(context.filesDir, Environment.DIRECTORY_RINGTONES)
            }

            // stateViewModel/getStateViewModel pass a SavedStateHandle; plain viewModel() does not.
            viewModel { VestMainViewModel(androidApplication()) }
            // When no SavedStateHandle parameter is passed, an empty handle is used, so the view
            // model starts with no saved arguments.
            viewModel { params ->
                VestHomeViewModel(androidApplication(), params.getOrNull<SavedStateHandle>() ?: SavedStateHandle(), get())
            }
            viewModel { params ->
                PlayViewModel(androidApplication(), params.getOrNull<SavedStateHandle>() ?: SavedStateHandle(), get())
            }
            viewModel { VestMineViewModel(androidApplication()) }
            viewModel { VestBuyVipViewModel(androidApplication()) }
            // get(AppQualifiers.downloadDir) selects the folder defined above.
            viewModel { VestDownloadViewModel(androidApplication(), get(AppQualifiers.downloadDir)) }
            viewModel { WallPaperSquareViewModel(androidApplication(), get()) }
            // Takes a Bundle parameter rather than a SavedStateHandle; an empty Bundle is used
            // when none is passed.
            viewModel { params ->
                WallPaperDetailViewModel(androidApplication(), params.getOrNull<Bundle>() ?: Bundle())
            }
            viewModel { params ->
                VestVideoViewModel(androidApplication(), params.getOrNull<SavedStateHandle>() ?: SavedStateHandle(), get())
            }
            viewModel { params ->
                VestVideoSampleRingtoneViewModel(androidApplication(), params.getOrNull<SavedStateHandle>() ?: SavedStateHandle())
            }
            viewModel { params ->
                VestVideoDetailViewModel(androidApplication(), params.getOrNull<SavedStateHandle>() ?: SavedStateHandle())
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Robolectric creates an Application per test: replace a Koin left by an earlier one.
        if (GlobalContext.getOrNull() != null) stopKoin()
        // The context registered here is what androidContext() and androidApplication() return
        // inside the definitions above.
        startKoin {
            androidContext(this@MyApplication)
            modules(appModule)
        }
    }
}
