/*
 * Shows one wallpaper: it binds the layout to the fragment and its view model, and starts an HTTP
 * fetch of the image. Koin builds the view model from the fragment arguments, which supply the
 * image URL. The fragment then enqueues an OkHttp request for that URL, with an
 * ImageRequestCallback that is given the fragment. The save control hands off to
 * WallPaperClickAction, which reads viewModel directly; that is why the property is internal.
 */
package com.renralor.bubbleringtonesetting.module.wallpaper.detail

import android.Manifest
import android.os.Bundle
import com.renralor.bubbleringtonesetting.R
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.renralor.bubbleringtonesetting.databinding.FragmentWallPaperDetailBinding
import com.renralor.bubbleringtonesetting.module.base.MYNewBaseFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WallPaperDetailFragment : MYNewBaseFragment() {

    /**
     * 登录
     */
    private val loginObserver by lazy {
        // This is lazy because requireActivity throws until the fragment is attached. It is first
        // touched in onActivityCreated, when an activity exists.
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    /**
     * 消费
     */
    private val vipObserver by lazy {
        AhzyVipFragment.VipResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    // The fragment arguments carry the wallpaper the view model is built from
    internal val viewModel: WallPaperDetailViewModel by viewModel { parametersOf(requireArguments()) }

    override fun getLayoutId(): Int = R.layout.fragment_wall_paper_detail

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun isShowAd(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val binding = dataBind as FragmentWallPaperDetailBinding
        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = viewModel
        // Each tap builds a new click action, which picks either a direct save or the
        // dialog-and-ad path.
        binding.save.setOnClickListener { WallPaperClickAction(this, it).invoke() }


        lifecycle.addObserver(loginObserver)
        lifecycle.addObserver(vipObserver)

        // A new client is created each time onActivityCreated runs. The call is enqueued, so the
        // request runs off the main thread and its result comes back through ImageRequestCallback.
        val client = OkHttpClient()
        // If the parcel or its url is missing, request is null, so no fetch is made.
        val request = viewModel.imageUrl?.let { url ->
            Request.Builder()
                .url(url)
                .build()
        }

        request?.let {
            client.newCall(it).enqueue(ImageRequestCallback(this))
        }
    }


    private val permissions = arrayOf<String>(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )


}
