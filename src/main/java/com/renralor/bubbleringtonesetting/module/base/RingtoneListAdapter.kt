/*
 * Binds a list of rings to item rows and turns row clicks into state changes and actions. The two
 * LiveData objects passed in go to RingtoneClickHandler, which writes the playing and menu-open
 * ring. They also go into each row's bindings, so layouts follow those writes. Row labels are made
 * at random once per position and cached. Setting a ringtone runs a chain: DialogAdHelper, then
 * WritePermissionAction, then DownloadPermissionAction, which requests storage permission and
 * hands LaunchDownloadAction the download callback.
 */
package com.renralor.bubbleringtonesetting.module.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.util.UnstableApi
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.permission.PermissionRequester
import com.welsalia.common.util.AdConfigHelper
import com.renralor.bubbleringtonesetting.BR
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.data.bean.ring.Labels
import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean
import com.renralor.bubbleringtonesetting.databinding.ItemRingtoneBinding
import com.renralor.bubbleringtonesetting.util.itemCallbackWithData
import java.io.File
import listener.ItemClickListener
import logging.Logger
import kotlin.random.Random

/**
 * The same inPlaying and isMenu objects go to the click proxy and to the extra bindings. This
 * sharing is what lets the layouts see the handler's changes.
 */
@UnstableApi
class RingtoneListAdapter(
    inPlaying:MutableLiveData<RingDataBean>,
    isMenu:MutableLiveData<RingDataBean>,
    private val colorfulMode: Boolean,
) :
    CommonAdapter<RingDataBean>(
        spanCount = 4,
        fullSpan = 12,
        itemCallback = itemCallbackWithData(),
        clickProxy = RingtoneClickHandler(inPlaying,isMenu,colorfulMode),
        extraBindings = mapOf(
            BR.inPlaying to  inPlaying,
            BR.isMenu to  isMenu
        )
    ) {

    override fun getItemLayoutId(): Int {
       return R.layout.item_ringtone
    }

    /**
     * Labels stay with the adapter position, not with the ring, and last as long as the adapter,
     * so a rebound position shows the same labels.
     */
    private val labelCache = SparseArray<List<Labels>>()
    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding
        if (binding is ItemRingtoneBinding){
            // 按位置缓存随机生成的标签
            var labels = labelCache.get(position)
            if (labels == null){
                // Takes 1 to 3 texts from a shuffled copy of labelTexts. For example, if
                // nextInt(3) returns 2, three texts get ids 1, 2 and 3 after the fixed id-0 label,
                // four labels in all.
                val picked = labelTexts.shuffled().subList(0, Random.nextInt(3) + 1)
                val rowLabels: MutableList<Labels> = ArrayList()
                rowLabels.add(Labels(0,"彩铃"))
                rowLabels.addAll(picked.mapIndexed { index, text ->
                    Labels(index+1,text)
                })
                labelCache.put(position,rowLabels)
                labels = rowLabels
            }
            binding.labels = labels
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ViewDataBinding> {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        val binding = viewHolder.binding
        if (binding is ItemRingtoneBinding){
            binding.itemLabelRecyclerView.setOnTouchListener(HolderTouchListener(viewHolder))
            // Setup runs once per holder at creation, so colorfulMode is fixed for the adapter.
            // With ads enabled, only the current mode's button stays visible, and INVISIBLE keeps
            // its space. Without ads, visibility stays as the layout sets it, and only colorful
            // mode changes the texts.
            if (AdConfigHelper.isEnabled()){
                if (colorfulMode){
                    binding.settingRingtone.text = "设彩铃"
                    binding.settingColorfulRingtone.text = "设为铃声"
                    binding.settingRingtone.visibility = View.INVISIBLE
                    binding.settingColorfulRingtone.visibility = View.VISIBLE
                }else{
                    binding.settingRingtone.text = "设铃声"
                    binding.settingColorfulRingtone.text = "设为彩铃"
                    binding.settingColorfulRingtone.visibility = View.INVISIBLE
                    binding.settingRingtone.visibility = View.VISIBLE
                }

            }else {
                if (colorfulMode) {
                    binding.settingRingtone.text = "设彩铃"
                    binding.settingColorfulRingtone.text = "设为铃声"
                }
            }
        }
        return viewHolder
    }
    companion object{
        /**
         * Ten texts, split on the enumeration comma; each row picks at most three.
         */
        val labelTexts: List<String> = "多音多韵、多国语言、王者、少女、乐队、摇滾、爵士、蓝調、藍紫、BLACKPINK".split("、")
    }

    /**
     * Receives every row click. Playing and menu state live only in the shared LiveData, so the
     * handler keeps no per-row state.
     */
    class RingtoneClickHandler(private val playingLiveData:MutableLiveData<RingDataBean>,
                               private val menuLiveData:MutableLiveData<RingDataBean>,
                               private val colorfulMode: Boolean):
        ItemClickListener<Any> {
        override fun onItemClick(itemView: View, v: View, item: Any, position: Int) {
            val ring = item as RingDataBean
            // findViewById checks the view itself first, so this is true when the clicked view's
            // own id is ivRightArrow.
            if (v == v.findViewById<View>(R.id.ivRightArrow)) {
                Logger.e("menu!!!")
                // Tapping the arrow of the ring whose menu is open closes it, and any other ring
                // replaces it; menuLiveData holds at most one ring.
                if (menuLiveData.value == ring) {
                    menuLiveData.value = null
                } else {
                    menuLiveData.value = ring
                }
            } else if (v == itemView) {
                // A tap on the row itself toggles playback the same way and starts or stops the
                // pointer animation inside that row.
                if (playingLiveData.value == ring) {
                    playingLiveData.value = null
                    setPointerAnimation(v.findViewById(R.id.item_pointer),false)
                } else {
                    playingLiveData.value = ring
                    setPointerAnimation(v.findViewById(R.id.item_pointer),true)
                }
            } else {
                when (v.id) {
                    // In colorful mode this button runs the set-ringtone chain and the colorful
                    // button opens the web page. Outside colorful mode the two swap roles.
                    R.id.setRingtone ->{
                        if (colorfulMode){
                            setRingtone(v, ring)
                        }else{
                            openWebPage(v,ring)
                        }
                    }
                    // Alarm and download each pass their own dialog and ad config keys, plus the
                    // action to run, to DialogAdHelper. The view's context must be a
                    // LifecycleOwner, or the cast throws.
                    R.id.setAlarm -> {
                        DialogAdHelper.runWithDialogAndAd(v.context as LifecycleOwner,
                            "is_show_dialog_on_set_alarm",
                            "is_show_ad_on_set_alarm",
                            SetAlarmAction(
                                v,
                                ring,
                                this
                            )
                        )
                    }


                    R.id.downloadRing -> {
                        DialogAdHelper.runWithDialogAndAd(v.context as LifecycleOwner,
                            "is_show_dialog_on_download",
                            "is_show_ad_on_download",
                            DownloadClickAction(
                                v,
                                ring,
                                this
                            )
                        )
                    }

                    R.id.setRingtone_colorful_ring ->{

                        if (colorfulMode){
                            openWebPage(v,ring)
                        }else{
                            setRingtone(v, ring)
                        }
                    }
                }
            }

        }

        private fun openWebPage(
            v: View,
            ring: RingDataBean
        ) {
            WebPageFragment.Launcher.start(
                v.context,
                "https://iring.diyring.cc/friend/YOUR_IRING_PARTNER_ID?wno=${ring.id}#login"
            )
        }

        /**
         * First step of the set-ringtone chain. The handler is passed along until it reaches
         * requestStoragePermission.
         */
        private fun setRingtone(
            v: View,
            ring: RingDataBean
        ) {
            DialogAdHelper.runWithDialogAndAd(
                v.context as LifecycleOwner,
                "is_show_dialog_on_set_ringtone",
                "is_show_ad_on_set_ringtone",
                WritePermissionAction(
                    v,
                    ring,
                    this
                )
            )
        }

        companion object{
            @JvmStatic
            fun requestStoragePermission(handler: RingtoneClickHandler,context: Context,item: RingDataBean,callback:(File)->Unit){
                PermissionRequester.requestPermission(
                    context as FragmentActivity,
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }else {
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE
                    },
                    "下载彩铃需要存储权限",
                    "您拒绝了权限申请，此功能不可用",
                    LaunchDownloadAction(context, item, callback)
                )
            }
            @JvmStatic
            fun setPointerAnimation(imgView: ImageView, isStart:Boolean) {
                imgView.clearAnimation()

                // Each call loads and sets a new AnimationDrawable. stop leaves it idle, and
                // isOneShot false makes it loop once started, which happens only when isStart is
                // true.
                val icon = imgView.context.resources.getDrawable(
                    R.drawable.anim_ring_play_pointer
                ) as AnimationDrawable
                imgView.setImageDrawable(icon)
                // 循环播放
                icon.stop()
                icon.isOneShot = false
                if (isStart) {
                    icon.start()
                }
            }
        }
    }




}
