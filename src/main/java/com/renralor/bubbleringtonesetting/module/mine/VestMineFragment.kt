/*
 * Drives the mine tab. It binds the layout to itself and its view model, opens the download,
 * customer-service and sound-chooser screens, and previews the current default ringtone and alarm
 * sounds. Each resume rereads both defaults into the two row tags, and one shared click listener
 * toggles playback and highlights the playing row. A password-guarded teenager switch keeps its
 * saved flag in PreferenceUtils and a copy in teenagerEnabled, and every change updates both along
 * with the switch image.
 */
package com.renralor.bubbleringtonesetting.module.mine

import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.PayManager
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.common.util.AdConfigHelper
import com.welsalia.modulecommon.view.MenuItemView
import com.welsalia.topon.module.nativee.NativeAdHelper2
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.renralor.bubbleringtonesetting.MyApplication
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.databinding.FragmentVestMineBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.PreferenceUtils
import util.ToastHelper

class VestMineFragment : AhzyMineFragment<FragmentVestMineBinding>() {
    /**
     * Provided by Koin; the same instance is bound to the layout and returned from getMViewModel.
     */
    private val viewModel by viewModel<VestMineViewModel>()
    /**
     * Last sound tapped, so onPause can stop it.
     */
    private val currentRingtone = MutableLiveData<Ringtone>()

    /**
     * Lazy, so the binding is first read on use rather than at construction; these are the rows
     * the selection refresh walks.
     */
    private val menuItems: Array<MenuItemView> by lazy {
        arrayOf(
            mViewBinding.ringtone,
            mViewBinding.alarm,
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets LiveData expressions in the layout observe with this fragment's lifecycle.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel

        mViewBinding.myDownload.setOnClickListener {
            startActivity(VestDownloadActivity.newInstance(requireActivity()))
        }
        mViewBinding.customerService.setOnClickListener {
            startActivity(VestCustomerServiceActivity.newInstance(requireActivity()))
        }

        // The native ad is shown only when the ad config enables this key.
        if (AdConfigHelper.isEnabled("is_show_flow_ad_on_mine")) {
            NativeAdHelper2(requireActivity()).show(
                "YOUR_TOPON_PLACEMENT_ID",
                mViewBinding.aTNativeAdView
            )
        }

        // A null saved flag counts as off.
        teenagerEnabled = PreferenceUtils.getParentalControl(this) ?: false
        // 未设置过密码时视为未开启青少年模式
        if (context?.let { PreferenceUtils.getString(it, teenagerPwdKey, null) }.isNullOrEmpty()) {
            teenagerEnabled = false
        }
        // The image follows the state decided above; when the switch is on a tap opens the unlock
        // dialog, and when it is off the setup dialog.
        mViewBinding.switchTeenager.setImageResource(
            if (teenagerEnabled) R.drawable.teenager_switch_on
            else R.drawable.teenager_switch_off
        )
        mViewBinding.switchTeenager.setOnClickListener {
            if (teenagerEnabled) showDisableDialog()
            else showPasswordSetupDialog()
        }
    }

    /**
     * 离开页面时停止播放并清除选中状态
     */
    override fun onPause() {
        super.onPause()
        // Null on a first pause, when nothing has been tapped yet.
        currentRingtone.value?.stop()
        for (item in menuItems) item.isSelected = false
    }

    /**
     * 刷新用户信息并显示当前系统铃声与闹钟铃声
     */
    override fun onResume() {
        super.onResume()
        // Reloads the user once after a payment and clears the flag, so later resumes skip the
        // reload.
        if (MyApplication.justPayed) {
            viewModel.oUser.value = PayManager.getUser(requireContext())
            MyApplication.justPayed = false
        }
        // Read again on every resume so that a choice made in the chooser screens shows on return.
        // Null when the system has no default sound of that type.
        val ringtone: Ringtone? =
            RingtoneManager.getRingtone(
                requireContext(),
                RingtoneManager.getActualDefaultRingtoneUri(
                    requireContext(),
                    RingtoneManager.TYPE_RINGTONE
                )
            )
        val alarm: Ringtone? =
            RingtoneManager.getRingtone(
                requireContext(),
                RingtoneManager.getActualDefaultRingtoneUri(
                    requireContext(),
                    RingtoneManager.TYPE_ALARM
                )
            )

        // 点击条目播放或停止其 tag 中的铃声，稍后刷新选中状态
        val clickListener = View.OnClickListener {
            // Only the ringtone and alarm rows have a Ringtone tag; a row without a sound does
            // nothing.
            val tappedRingtone = it.tag as? Ringtone ?: return@OnClickListener
            // Toggles playback: a stopped sound starts and a playing one stops.
            if (!tappedRingtone.isPlaying) tappedRingtone.play()
            else tappedRingtone.stop()
            currentRingtone.value = tappedRingtone
            // Waits 100 ms before reading isPlaying; the job runs in lifecycleScope, so it is
            // cancelled if the fragment is destroyed.
            lifecycleScope.launch {
                delay(100)
                // A row is highlighted only if it holds the tapped sound and that sound is
                // playing. For example, tapping the ringtone row while the alarm plays highlights
                // the ringtone row and clears the alarm row, though the alarm keeps playing.
                menuItems.forEach { item ->
                    item.isSelected = item.tag == tappedRingtone && tappedRingtone.isPlaying
                }
            }
        }

        mViewBinding.ringtone.apply {
            // The tag carries the sound for the shared click listener; it is null when there is no
            // default, so a tap on the row does nothing.
            tag = ringtone
            findViewById<TextView>(R.id.title).text = ringtone?.getTitle(requireContext()) ?: "来电铃声未设置"
            setOnClickListener(clickListener)
            // The play icon opens the chooser; only a tap on the row itself previews the sound.
            findViewById<ImageView>(R.id.play).setOnClickListener {
                startActivity(ChooseRingtoneActivity.newInstance(requireActivity()))
            }
        }

        mViewBinding.alarm.apply {
            tag = alarm
            findViewById<TextView>(R.id.title).text = alarm?.getTitle(requireContext()) ?: "闹钟铃声未设置"
            setOnClickListener(clickListener)
            findViewById<ImageView>(R.id.play).setOnClickListener {
                startActivity(ChooseAlarmActivity.newInstance(requireActivity()))
            }
        }

        // This row gets no tag or row click, only the dialog from its play icon.
        mViewBinding.colorfulRingtone.apply {
            findViewById<ImageView>(R.id.play).setOnClickListener {
                SelectColorfulRingtoneDialog(requireContext()).show()
            }
        }
    }

    /**
     * In-memory copy of the switch state. The saved flag lives under [PreferenceUtils.PARENTAL_CONTROL].
     */
    internal var teenagerEnabled = false
    /**
     * An empty or missing value under this key turns the switch off at startup, whatever the saved
     * flag says.
     */
    internal val teenagerPwdKey = "TEENAGER_PWD"

    private fun showPasswordSetupDialog() {
        val builder = QMUIDialog.EditTextDialogBuilder(context)
        builder.setTitle("设置防沉迷密码")
            .setPlaceholder("请输入密码")
            .addAction("取消") { dialog, _ -> dialog.dismiss() }
            .addAction("确定") { dialog, _ ->
                val password = builder.editText.text.toString()
                // Passwords shorter than 4 characters are refused and the dialog stays open: "123"
                // is rejected and "1234" is accepted.
                if (password.length < 4) {
                    ToastHelper.showToast(this, "密码长度必须大于4位")
                } else {
                    // The password is saved before the mode is enabled, which the startup check
                    // needs in order to keep the switch on.
                    PreferenceUtils.putString(requireContext(), teenagerPwdKey, password)
                    enableTeenagerMode()
                    dialog.dismiss()
                }
            }
            .show()
    }

    private fun showDisableDialog() {
        val builder = QMUIDialog.EditTextDialogBuilder(context)
        builder.setTitle("请输入密码解锁")
            .setPlaceholder("请输入密码")
            .addAction("取消") { dialog, _ -> dialog.dismiss() }
            .addAction("解锁") { dialog, _ ->
                val password = builder.editText.text.toString()
                // Compared as plain text; a missing saved password never matches.
                if (password == PreferenceUtils.getString(requireContext(), teenagerPwdKey, null)) {
                    ToastHelper.showToast(this, "密码正确，青少年模式已关闭")
                    disableTeenagerMode()
                } else {
                    ToastHelper.showToast(this, "密码错误")
                }
                // The dialog closes after either outcome, so a wrong password means tapping the
                // switch again.
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Turns off the saved flag, the in-memory copy and the image together; the saved password is
     * kept.
     */
    internal fun disableTeenagerMode() {
        PreferenceUtils.putBoolean(this, PreferenceUtils.PARENTAL_CONTROL, false)
        teenagerEnabled = false
        mViewBinding.switchTeenager.setImageResource(R.drawable.teenager_switch_off)
    }

    /**
     * Called only after a password has been saved.
     */
    internal fun enableTeenagerMode() {
        teenagerEnabled = true
        PreferenceUtils.putBoolean(this, PreferenceUtils.PARENTAL_CONTROL, true)
        mViewBinding.switchTeenager.setImageResource(R.drawable.teenager_switch_on)
        ToastHelper.showToast(this, "青少年模式开启成功")
    }

    override fun getLayoutId() = R.layout.fragment_vest_mine

    override fun getMViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Looked up by id in the root view on each call.
     */
    override fun getVersionTextView(): TextView {
        return mViewBinding.root.findViewById(R.id.version)
    }
}
