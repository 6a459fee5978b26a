/*
 * Binds the views of a profile-style page to a page object, a view model and a global user
 * LiveData, and wires click handlers that open other screens. Setting the page or view model, or a
 * change in any of four observed LiveData, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes those bits under the lock and re-reads only the sources they name.
 * It adds extra bits for branch results, then pushes values to the views through
 * CommonBindingAdapters. Observers are registered under slots 0–3, and onFieldChange maps the same
 * slots back to bits 0x1–0x8.
 */
package com.renralor.bubbleringtonesetting.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import bindingadapter.CommonBindingAdapters
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.PayManager
import com.welsalia.common.common.ClickTracker
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.mine.CheckUpdateTask
import com.welsalia.common.module.mine.accountsetting.AccountSettingFragment
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.mine.privacylist.PrivacyListFragment
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.util.AdConfigHelper
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.welsalia.modulecommon.util.UserAdvancedCanUseAdvancedMap
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.renralor.bubbleringtonesetting.BR
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.module.mine.VestBuyVipActivity
import kotlinx.coroutines.launch
import util.ToastHelper

class FragmentVestMineBindingImpl: FragmentVestMineBinding {
    
    companion object {
        /**
         * No included layouts, so mapBindings only has to resolve tagged views and the ids listed
         * below.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Views that have an id but no binding expression get fixed slots 16–22 in the 23-slot
         * bindings array; bound views take slots 0–15 from their tags.
         */
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.my_download,16)
            put(R.id.sms_ringtone,17)
            put(R.id.colorful_ringtone,18)
            put(R.id.alarm,19)
            put(R.id.ringtone,20)
            put(R.id.switch_teenager,21)
            put(R.id.aTNativeAdView,22)
        }
    }
    /**
     * Bit set of pending work: 0x1 global user LiveData, 0x2 advanced-access LiveData, 0x4 view
     * model user, 0x8 vip prompt, 0x10 page, 0x20 view model, 0x40 full rebind; higher bits are
     * only set on the local copy inside executeBindings.
     */
    private var mDirtyFlags: Long
    private val scrollRoot: androidx.core.widget.NestedScrollView
    private val menuItem11: com.welsalia.modulecommon.view.MenuItemView
    private val menuItem12: com.welsalia.modulecommon.view.MenuItemView
    private val menuItem13: com.welsalia.modulecommon.view.MenuItemView
    private val menuItem14: com.welsalia.modulecommon.view.MenuItemView
    private val vipBanner: android.widget.RelativeLayout
    private val vipLayout: android.widget.LinearLayout
    private val vipIcon: android.widget.ImageView
    private val vipTitle: TextView
    private val avatarCard: androidx.cardview.widget.CardView
    private val avatarImage: android.widget.ImageView
    /**
     * The six listeners are created lazily on the first rebind with a non-null page and reused
     * afterwards; each rebind only re-points them at the current page.
     */
    private var privacyListListener: OnClickListenerImpl? = null
    private var vipListener: OnClickListenerImpl1? = null
    private var loginListener: OnClickListenerImpl2? = null
    private var accountSettingListener: OnClickListenerImpl3? = null
    private var feedbackListener: OnClickListenerImpl4? = null
    private var updateListener: OnClickListenerImpl5? = null
    
    /**
     * The 23 must match the largest slot index used in the constructor plus one, or the array
     * reads below go out of range.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds)
    )
    /**
     * The 4 passed to the superclass is the number of observable slots, matching the localFieldId
     * cases 0–3 in onFieldChange.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>): super(bindingComponent, root, 4
            , bindings[22] as android.widget.FrameLayout
            , bindings[19] as com.welsalia.modulecommon.view.MenuItemView
            , bindings[6] as TextView
            , bindings[18] as com.welsalia.modulecommon.view.MenuItemView
            , bindings[10] as com.welsalia.modulecommon.view.MenuItemView
            , bindings[16] as View
            , bindings[20] as com.welsalia.modulecommon.view.MenuItemView
            , bindings[17] as com.welsalia.modulecommon.view.MenuItemView
            , bindings[21] as android.widget.ImageView
            , bindings[1] as android.widget.FrameLayout
            , bindings[9] as TextView
            , bindings[4] as TextView
            ) {
        // Sets every bit first; invalidateAll right after narrows this to the full-rebind bit
        // 0x40.
        this.mDirtyFlags = -0x1L
        // Bound views have their tags cleared so the binding tags used by mapBindings do not stay
        // on them at runtime.
        this.buyNow.setTag(null)
        this.customerService.setTag(null)
        this.scrollRoot = bindings[0] as androidx.core.widget.NestedScrollView
        this.scrollRoot.setTag(null)
        this.menuItem11 = bindings[11] as com.welsalia.modulecommon.view.MenuItemView
        this.menuItem11.setTag(null)
        this.menuItem12 = bindings[12] as com.welsalia.modulecommon.view.MenuItemView
        this.menuItem12.setTag(null)
        this.menuItem13 = bindings[13] as com.welsalia.modulecommon.view.MenuItemView
        this.menuItem13.setTag(null)
        this.menuItem14 = bindings[14] as com.welsalia.modulecommon.view.MenuItemView
        this.menuItem14.setTag(null)
        this.vipBanner = bindings[15] as android.widget.RelativeLayout
        this.vipBanner.setTag(null)
        this.vipLayout = bindings[2] as android.widget.LinearLayout
        this.vipLayout.setTag(null)
        this.vipIcon = bindings[3] as android.widget.ImageView
        this.vipIcon.setTag(null)
        this.vipTitle = bindings[5] as TextView
        this.vipTitle.setTag(null)
        this.avatarCard = bindings[7] as androidx.cardview.widget.CardView
        this.avatarCard.setTag(null)
        this.avatarImage = bindings[8] as android.widget.ImageView
        this.avatarImage.setTag(null)
        this.userHead.setTag(null)
        this.userName.setTag(null)
        this.welcome.setTag(null)
        // Links the root view back to this binding so it can be looked up from the view.
        setRootTag(root)
        // The first executeBindings then runs every branch, including the configuration-only
        // visibilities under 0x40.
        invalidateAll()
    }
    
    /**
     * Replaces rather than ORs the flags, because 0x40 alone already makes every branch in
     * executeBindings run.
     */
    public override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L
        }
        requestRebind()
    }
    
    /**
     * True from any setter or observed change until executeBindings clears the flags.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    
    /**
     * Any id but page and viewModel returns false so the caller knows the variable was not
     * accepted.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (BR.page == variableId) {
            setPage(variable as com.renralor.bubbleringtonesetting.module.mine.VestMineFragment?)
        }
        else if (BR.viewModel == variableId) {
            setViewModel(variable as com.renralor.bubbleringtonesetting.module.mine.VestMineViewModel?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }
    /**
     * The field is written before the flag, so the rebind that follows already sees the new page;
     * 0x10 refreshes all click listeners.
     */
    public override fun setPage(Page: com.renralor.bubbleringtonesetting.module.mine.VestMineFragment?) {
        this.mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }
    /**
     * Bit 0x20 makes executeBindings re-read oUser and vipPrompt from the new view model and move
     * their observers to it.
     */
    public override fun setViewModel(ViewModel: com.renralor.bubbleringtonesetting.module.mine.VestMineViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }
    
    /**
     * Slot numbers match the first argument of updateLiveDataRegistration in executeBindings; a
     * true result tells the base class to schedule a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeAhzyGlobalLiveDataINSTANCEOAhzyUserLiveData(`object` as com.welsalia.common.data.bean.AhzyGlobalLiveData.AhzyUserLiveData?, fieldId)
            }
            1 -> {
                return onChangeUserAdvancedKtCanUseAdvanced(`object` as LiveData<Boolean?>?, fieldId)
            }
            2 -> {
                return onChangeViewModelOUser(`object` as MutableLiveData<com.welsalia.common.data.bean.User?>?, fieldId)
            }
            3 -> {
                return onChangeViewModelVipPrompt(`object` as LiveData<String?>?, fieldId)
            }
        }
        return false
    }
    /**
     * LiveData changes arrive with BR._all, so any other field id is ignored and returns false.
     */
    private fun onChangeAhzyGlobalLiveDataINSTANCEOAhzyUserLiveData(AhzyGlobalLiveDataINSTANCEOAhzyUserLiveData: com.welsalia.common.data.bean.AhzyGlobalLiveData.AhzyUserLiveData?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    /**
     * Same pattern as the slot 0 handler, for the mapped advanced-access LiveData, and sets bit
     * 0x2.
     */
    private fun onChangeUserAdvancedKtCanUseAdvanced(UserAdvancedKtCanUseAdvanced: LiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    /**
     * Marks 0x4, which reaches the user-name branch through mask 0x65.
     */
    private fun onChangeViewModelOUser(ViewModelOUser: MutableLiveData<com.welsalia.common.data.bean.User?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    /**
     * Marks 0x8, which reaches only the welcome text through mask 0x68.
     */
    private fun onChangeViewModelVipPrompt(ViewModelVipPrompt: LiveData<String?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }
    
    /**
     * Runs each bound expression only when one of its bits is dirty. Derived bits ORed into the
     * local dirtyFlags carry branch results to the later steps, which are order-dependent.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are copied and cleared under the lock, so changes that arrive while views are
        // being updated set new bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val page = this.mPage
        val viewModel = this.mViewModel
        var ahzyUser: User? = null
        var avatarUrl: String? = null
        // 0x41 means the global user changed or a full rebind; the avatar URL is null when there
        // is no user.
        if ((dirtyFlags and 0x41L) != 0L) {
            // read AhzyGlobalLiveData.INSTANCE.oAhzyUserLiveData
            val ahzyUserLiveData = AhzyGlobalLiveData.oAhzyUserLiveData
            // Registering under slot 0 moves the observer to the current LiveData instance, so
            // later changes come back through onFieldChange case 0.
            updateLiveDataRegistration(0, ahzyUserLiveData)
            ahzyUser = ahzyUserLiveData?.value
            avatarUrl = ahzyUser?.avatarUrl
        }

        var privacyListClick: OnClickListenerImpl? = null
        var vipClick: OnClickListenerImpl1? = null
        var loginClick: OnClickListenerImpl2? = null
        var accountSettingClick: OnClickListenerImpl3? = null
        var feedbackClick: OnClickListenerImpl4? = null
        var updateClick: OnClickListenerImpl5? = null
        // With a null page all six click values stay null, and bindClick below receives null for
        // every view.
        if ((dirtyFlags and 0x50L) != 0L && page != null) {
                    if (this.privacyListListener == null) {
                        this.privacyListListener = OnClickListenerImpl()
                    }
                    // setValue returns the listener itself for a non-null page, so the same
                    // instance is reused and only its target changes.
                    privacyListClick = this.privacyListListener!!.setValue(page)

                    if (this.vipListener == null) {
                        this.vipListener = OnClickListenerImpl1()
                    }
                    vipClick = this.vipListener!!.setValue(page)

                    if (this.loginListener == null) {
                        this.loginListener = OnClickListenerImpl2()
                    }
                    loginClick = this.loginListener!!.setValue(page)

                    if (this.accountSettingListener == null) {
                        this.accountSettingListener = OnClickListenerImpl3()
                    }
                    accountSettingClick = this.accountSettingListener!!.setValue(page)

                    if (this.feedbackListener == null) {
                        this.feedbackListener = OnClickListenerImpl4()
                    }
                    feedbackClick = this.feedbackListener!!.setValue(page)

                    if (this.updateListener == null) {
                        this.updateListener = OnClickListenerImpl5()
                    }
                    updateClick = this.updateListener!!.setValue(page)
        }

        // 0x42 covers an advanced-access change or a full rebind; everything about the VIP card
        // depends on it.
        val advancedFlags = dirtyFlags and 0x42L
        var canUseAdvanced = false
        var vipBackground: Drawable? = null
        var s: String? = null
        if (advancedFlags != 0L) {
            // read UserAdvancedKt.canUseAdvanced
            val canUseAdvancedLiveData: LiveData<Boolean> = Transformations.map(AhzyGlobalLiveData.oAhzyUserLiveData, UserAdvancedCanUseAdvancedMap())
            updateLiveDataRegistration(1, canUseAdvancedLiveData)
            // 0x100 records "not in review mode" and 0x80 "in review mode"; the buy-button step
            // below reads 0x100.
            if (advancedFlags != 0L) {
                if (!AdConfigHelper.isReviewMode()) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }
            }
            // safeUnbox turns a null value into false, so an unknown state shows the locked card.
            canUseAdvanced = ViewDataBinding.safeUnbox(canUseAdvancedLiveData?.value)
            if ((dirtyFlags and 0x42L) != 0L) {
                // These branch bits are set on the local copy only and are not read again in this
                // method.
                if (canUseAdvanced) {
                    dirtyFlags = dirtyFlags or 0x1000L
                    dirtyFlags = dirtyFlags or 0x10000L
                } else {
                    dirtyFlags = dirtyFlags or 0x800L
                    dirtyFlags = dirtyFlags or 0x8000L
                }
            }
            // The locked and unlocked card drawables, and the title text on the next line, are
            // both chosen by the same canUseAdvanced value.
            vipBackground = AppCompatResources.getDrawable(this.vipLayout.getContext(), if (canUseAdvanced) R.drawable.ic_vip_card_unlocked else R.drawable.ic_vip_card_locked)
            s = if (canUseAdvanced) "免除广告、铃声视频无限畅享中" else "免费享受全部铃声！免除所有广告！"
        }

        var userMissing = false
        var vipPromptValue: String? = null
        // 0x6d is the union of the user mask 0x65 and the prompt mask 0x68, so the block is
        // skipped when neither needs work.
        if ((dirtyFlags and 0x6dL) != 0L) {
            // 0x65 covers the global user, the view model user, a new view model, or a full
            // rebind.
            val userFlags = dirtyFlags and 0x65L
            if (userFlags != 0L) {
                // read ViewModel.oUser
                val viewModelOUser = viewModel?.oUser
                updateLiveDataRegistration(2, viewModelOUser)
                // A null view model or a null user both count as missing.
                userMissing = viewModelOUser?.value == null
                if (userFlags != 0L) {
                    if (userMissing) {
                        // 0x4000 marks a missing user; 0x2000 lets the nickname step below run.
                        dirtyFlags = dirtyFlags or 0x4000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000L
                    }
                }
            }
            // 0x68 covers a vip prompt change, a new view model or a full rebind; with a null view
            // model the welcome text is set to null.
            if ((dirtyFlags and 0x68L) != 0L) {
                // read ViewModel.vipPrompt
                val viewModelVipPrompt = viewModel?.vipPrompt
                updateLiveDataRegistration(3, viewModelVipPrompt)
                vipPromptValue = viewModelVipPrompt?.value
            }
        }

        // The nickname comes from the global user LiveData, and it is read only when the view
        // model reports a user.
        val nickNameFlags = dirtyFlags and 0x2000L
        var nickName: String? = null
        var nickNameMissing = false
        if (nickNameFlags != 0L) {
            // Re-registers slot 0 with the same source used for the avatar, so this read is
            // observed even if the avatar block did not run.
            val ahzyUserLiveData = AhzyGlobalLiveData.oAhzyUserLiveData
            updateLiveDataRegistration(0, ahzyUserLiveData)
            if (ahzyUserLiveData != null) {
                ahzyUser = ahzyUserLiveData.value
            }
            nickName = ahzyUser?.nickName
            // 0x400 marks a missing nickname, so the account's username is read in its place;
            // 0x200 marks a present nickname.
            nickNameMissing = nickName == null
            if (nickNameFlags != 0L) {
                if (nickNameMissing) {
                    dirtyFlags = dirtyFlags or 0x400L
                } else {
                    dirtyFlags = dirtyFlags or 0x200L
                }
            }
        }

        // the buy button shows only outside review mode and while advanced features are locked
        var buyNowVisible = if ((dirtyFlags and 0x100L) != 0L) !canUseAdvanced else false
        // Example: outside review mode (0x100) with canUseAdvanced false, the button is visible.
        // In review mode it is forced to false. Without 0x42 the value is unused, because the
        // setter runs only under that mask.
        val advancedFlagsNow = dirtyFlags and 0x42L
        if (advancedFlagsNow != 0L) {
            if (AdConfigHelper.isReviewMode()) {
                buyNowVisible = false
            }
        } else {
            buyNowVisible = false
        }
        // Username is read only when the nickname was missing (0x400).
        val username = if ((dirtyFlags and 0x400L) != 0L) ahzyUser?.username else null
        // Example: view model user present, global nickname null, username "abc": 0x2000 is set,
        // nickNameMissing is true, and the name shown becomes "abc".
        if ((dirtyFlags and 0x2000L) != 0L) {
            if (nickNameMissing) {
                nickName = username
            }
        } else {
            nickName = null
        }
        val userNameFlags = dirtyFlags and 0x65L
        if (userNameFlags != 0L) {
            // A missing view model user overrides any name from the global user with the fixed
            // default text; for example, a null oUser always shows that text.
            if (userMissing) {
                nickName = "铃声多多"
            }
        } else {
            nickName = null
        }

        // All four VIP card views are updated together, because each depends on canUseAdvanced.
        if (advancedFlagsNow != 0L) {
                    CommonBindingAdapters.setVisible(this.buyNow, buyNowVisible)
                    ViewBindingAdapter.setBackground(this.vipLayout, vipBackground)
                    CommonBindingAdapters.setVisible(this.vipIcon, canUseAdvanced)
                    CommonBindingAdapters.setText(this.vipTitle, s)
        }
        // Runs on a page change or a full rebind; the buy button and the avatar card share the
        // page with the menu items but get different handlers.
        if ((dirtyFlags and 0x50L) != 0L) {
                    CommonBindingAdapters.bindClick(this.buyNow, vipClick)
                    CommonBindingAdapters.bindClick(this.menuItem11, feedbackClick)
                    CommonBindingAdapters.bindClick(this.menuItem12, privacyListClick)
                    CommonBindingAdapters.bindClick(this.menuItem13, updateClick)
                    CommonBindingAdapters.bindClick(this.menuItem14, accountSettingClick)
                    CommonBindingAdapters.bindClick(this.avatarCard, loginClick)
        }
        // These read AdConfigHelper only under the full-rebind bit, so a later change in review
        // mode or customer-service settings shows only after invalidateAll. Review mode hides
        // menuItem14 and userHead and shows vipBanner.
        if ((dirtyFlags and 0x40L) != 0L) {
                    CommonBindingAdapters.setVisible(this.customerService, AdConfigHelper.isCustomerServiceEnabled())
                    CommonBindingAdapters.setVisible(this.menuItem14, !AdConfigHelper.isReviewMode())
                    CommonBindingAdapters.setVisible(this.vipBanner, AdConfigHelper.isReviewMode())
                    CommonBindingAdapters.setVisible(this.userHead, !AdConfigHelper.isReviewMode())
        }
        // The null avatar URL from a missing user is passed through to loadImage unchanged.
        if ((dirtyFlags and 0x41L) != 0L) {
                    CommonBindingAdapters.loadImage(this.avatarImage, avatarUrl, null, null)
        }
        // Uses the same mask as the user block, so nickName has already passed through both
        // fallbacks.
        if (userNameFlags != 0L) {
                    CommonBindingAdapters.setText(this.userName, nickName)
        }
        // The value is null when the view model or its prompt is null.
        if ((dirtyFlags and 0x68L) != 0L) {
                    CommonBindingAdapters.setText(this.welcome, vipPromptValue)
        }

    }

/**
 * Opens the privacy list screen as a fragment from the page, with the personalized recommendation
 * extra set to true.
 */
open class OnClickListenerImpl: android.view.View.OnClickListener {
        private var value: com.renralor.bubbleringtonesetting.module.mine.VestMineFragment? = null
    
        @SensorsDataInstrumented
        override fun onClick(view: View): Unit {
            // The page is non-null here, because setValue is called only after the null check in
            // executeBindings.
            val page = this.value!!
            // ClickTracker records the click under a fixed label; the SDK call at the end records
            // it again after navigation.
            ClickTracker.track(view, "隐私清单")
            val starter = IntentStarter(page)
            starter.putExtras("personalized_recommendation", true)
            IntentStarter.startFragment(starter, PrivacyListFragment::class.java)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    
        /**
         * Returning null for a null page lets the binding clear the click handler instead of
         * keeping a listener with no target.
         */
        fun setValue(value: com.renralor.bubbleringtonesetting.module.mine.VestMineFragment?): OnClickListenerImpl?  {
                this.value = value
        return if (value == null) null else this
        }
    }
/**
 * Opens the buy-VIP screen by passing its class name to startAttached, which hosts it in
 * FragmentAttachActivity.
 */
open class OnClickListenerImpl1: android.view.View.OnClickListener {
        private var value: com.renralor.bubbleringtonesetting.module.mine.VestMineFragment? = null
    
        @SensorsDataInstrumented
        override fun onClick(view: View): Unit {
            val page = this.value!!
            val starter = IntentStarter(page)
            val name = VestBuyVipActivity::class.java.name
            starter.startAttached(name, FragmentAttachActivity::class.java, null)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    
        fun setValue(value: com.renralor.bubbleringtonesetting.module.mine.VestMineFragment?): OnClickListenerImpl1?  {
                this.value = value
        return if (value == null) null else this
        }
    }
/**
 * Starts the login screen only when no one is logged in; a logged-in user's click only records the
 * tracking event.
 */
open class OnClickListenerImpl2: android.view.View.OnClickListener {
        private var value: com.renralor.bubbleringtonesetting.module.mine.VestMineFragment? = null
    
        @SensorsDataInstrumented
        override fun onClick(view: View): Unit {
            val page = this.value!!
            val context = page.requireContext()
            if (!PayManager.isLoggedIn(context)) {
                // The three channels are passed as enum names in the login_channel_list extra, and
                // the order of the list is the order given here.
                val loginTypeList = listOf(LoginChannel.WECHAT, LoginChannel.QQ, LoginChannel.HUAWEI)
                if (loginTypeList.isEmpty()) {
                    throw Exception("loginTypeList must not empty")
                }
                val starter = IntentStarter(page)
                // Request code 1102 lets the result of the login screen be told apart when it
                // returns to the page.
                starter.requestCode = 1102
                starter.putExtras("login_channel_list", loginTypeList.map { it.name })
                starter.startActivity(WeChatLoginActivity::class.java, null)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    
        fun setValue(value: com.renralor.bubbleringtonesetting.module.mine.VestMineFragment?): OnClickListenerImpl2?  {
                this.value = value
        return if (value == null) null else this
        }
    }
/**
 * A missing user shows a toast instead of opening account settings, so the settings screen is
 * reached only with a stored user.
 */
open class OnClickListenerImpl3: android.view.View.OnClickListener {
        private var value: com.renralor.bubbleringtonesetting.module.mine.VestMineFragment? = null
    
        @SensorsDataInstrumented
        override fun onClick(view: View): Unit {
            val page = this.value!!
            ClickTracker.track(view, "账号管理")
            val context = page.requireContext()
            if (PayManager.getUser(context) == null) {
                ToastHelper.showToast(page, "未登录")
            } else {
                IntentStarter.startFragment(IntentStarter(page), AccountSettingFragment::class.java)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    
        fun setValue(value: com.renralor.bubbleringtonesetting.module.mine.VestMineFragment?): OnClickListenerImpl3?  {
                this.value = value
        return if (value == null) null else this
        }
    }
/**
 * Records the click and opens the feedback fragment, with no precondition on login.
 */
open class OnClickListenerImpl4: android.view.View.OnClickListener {
        private var value: com.renralor.bubbleringtonesetting.module.mine.VestMineFragment? = null
    
        @SensorsDataInstrumented
        override fun onClick(view: View): Unit {
            val page = this.value!!
            ClickTracker.track(view, "意见反馈")
            IntentStarter.startFragment(IntentStarter(page), FeedbackFragment::class.java)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    
        fun setValue(value: com.renralor.bubbleringtonesetting.module.mine.VestMineFragment?): OnClickListenerImpl4?  {
                this.value = value
        return if (value == null) null else this
        }
    }
/**
 * Checks the view model's hasNewVersion flag; true launches CheckUpdateTask on the page, while
 * false or null shows a fixed tip.
 */
open class OnClickListenerImpl5: android.view.View.OnClickListener {
        private var value: com.renralor.bubbleringtonesetting.module.mine.VestMineFragment? = null
    
        @SensorsDataInstrumented
        override fun onClick(view: View): Unit {
            val page = this.value!!
            ClickTracker.track(view, "检查更新")
            // Comparing with true makes a null LiveData value take the same path as false.
            if (page.getViewModel().hasNewVersion.value == true) {
                page.launch(block = CheckUpdateTask(page, null))
            } else {
                ToastHelper.showTip(page, "当前已是最新版本")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    
        fun setValue(value: com.renralor.bubbleringtonesetting.module.mine.VestMineFragment?): OnClickListenerImpl5?  {
                this.value = value
        return if (value == null) null else this
        }
    }
}
