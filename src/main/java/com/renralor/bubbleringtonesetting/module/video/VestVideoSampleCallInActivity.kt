/*
 * Previews a video as an incoming call screen and, from its set button, makes that video the call
 * show. The url comes from VestVideoSampleRingtoneViewModel, which is fed by the fragment
 * arguments. SetIncallShowAction runs one fixed sequence in the fragment's lifecycleScope. It
 * waits for overlay permission, posts MessageRunnable, and downloads on the IO dispatcher. Then it
 * stores the path, resets the closed flag and asks for READ_PHONE_STATE when that is not yet
 * granted.
 */
package com.renralor.bubbleringtonesetting.module.video

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.databinding.ActivityVestVideoSampleCallInBinding
import floatwindow.FloatingWindowHelper
import logging.Logger
import com.renralor.bubbleringtonesetting.module.base.MYBaseFragment
import com.renralor.bubbleringtonesetting.module.mine.MessageRunnable
import com.renralor.bubbleringtonesetting.service.RefusedPermissionError
import util.PreferenceUtils
import util.ToastHelper
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.context.GlobalContext
import java.io.File

/**
 * Call-show preview, opened inside FragmentAttachActivity with the VideoBean under "item": plays the
 * video as an incoming call; "set" stores it as the call show (SetIncallShowAction) that
 * IncallShowReceiver shows when a call rings.
 */
class VestVideoSampleCallInActivity : MYBaseFragment() {
    /**
     * The arguments act as its SavedStateHandle, and that is where it finds the url.
     */
    private val sampleViewModel: VestVideoSampleRingtoneViewModel by stateViewModel(state = { requireArguments() })

    // Without READ_PHONE_STATE the system does not tell the app that a call rings.
    private val phoneStatePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun getLayoutId(): Int = R.layout.activity_vest_video_sample_call_in

    override fun getViewModel(): BaseViewModel = sampleViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding() as ActivityVestVideoSampleCallInBinding
        binding.icReturn.setOnClickListener { requireActivity().finish() }
        binding.callUp.callUp2Title.text = "来电秀预览"
        binding.callUp.callUp2MsgText.text = "来电"
        binding.callUp.callUp2EndCall.setOnClickListener { requireActivity().finish() }
        binding.callUp.callUpVideoDetail2.apply {
            // The preview loops and starts as soon as the video is ready. This start() belongs to
            // the VideoView.
            setOnPreparedListener { player: MediaPlayer -> player.isLooping = true; start() }
            // Returning true marks errors as handled, so the VideoView shows no error dialog.
            setOnErrorListener { _, _, _ -> true }
            // With no url the video view stays empty.
            if (sampleViewModel.url.isNotEmpty()) setVideoPath(sampleViewModel.url)
        }
        binding.setIncallShow.setOnClickListener(IncallShowClickListener(this))
    }

    /** Overlay permission (a refusal ends in RefusedPermissionError and its toast), download, store. */
    class SetIncallShowAction(
        private val view: View?,
        private val activity: VestVideoSampleCallInActivity,
    ) : () -> Unit {
        /**
         * Runs in the fragment's lifecycleScope, not the view's, and each step waits for the one
         * before it.
         */
        override fun invoke() {
            val context = activity.requireContext()
            val url = activity.sampleViewModel.url
            activity.lifecycleScope.launch {
                try {
                    // callbackFlow plus first() makes the permission request a suspend call. It
                    // resumes on the first value requestPermissionFlow sends, or throws
                    // RefusedPermissionError into the catch below.
                    callbackFlow {
                        requestPermissionFlow(
                            { FloatingWindowHelper.canDrawOverlays(context) },
                            context,
                            "设置来电秀需要开启悬浮窗权限，是否前往开启？",
                            activity,
                            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${context.packageName}")),
                            "未开启悬浮窗权限，设置来电秀失败"
                        )
                    }.first()
                } catch (e: RefusedPermissionError) {
                    ToastHelper.show(activity, e.message ?: "")
                    return@launch
                }
                // Posted, so it runs on a later main-loop turn while the coroutine goes on to the
                // download.
                Handler(Looper.getMainLooper()).post(MessageRunnable(activity, 1))
                try {
                    // Network and disk work leave the main thread. The coroutine resumes on main
                    // for the preference write and the toasts.
                    val file = withContext(Dispatchers.IO) { download(context.filesDir, url) }
                    // Stored only after the copy has finished, so a failed download never changes
                    // the saved path.
                    PreferenceUtils.putString(context, IncallShowReceiver.KEY_VIDEO, file.absolutePath)
                    // Clearing the closed flag lets the new video show on the next call, even if
                    // the user closed the window during an earlier call.
                    FloatingWindowHelper.setClosed(context, false)
                    ToastHelper.show(context, "来电秀设置成功")
                    // Asked for only after success and only when not yet granted. The empty
                    // callback ignores the answer.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED
                    ) activity.phoneStatePermission.launch(Manifest.permission.READ_PHONE_STATE)
                } catch (e: Exception) {
                    Logger.logException(e)
                    ToastHelper.show(context, "下载失败,请重试")
                }
            }
        }

        private fun download(filesDir: File, url: String): File {
            // mkdirs() does nothing harmful when the folder already exists.
            val dir = File(filesDir, "incall_show").apply { mkdirs() }
            // The name depends only on the url, so the same url overwrites the same file. toUInt
            // keeps minus signs out of names: a hashCode of -1 becomes 4294967295.
            val file = File(dir, "${url.hashCode().toUInt()}.mp4")
            // Both the response body and the file stream are closed, even when the copy throws.
            GlobalContext.get().get<AhzyApi>().download(url).use { body ->
                file.outputStream().use { body.byteStream().copyTo(it) }
            }
            return file
        }
    }
}
