/*
 * Subclasses supply the layout, the goods type and the views; this base wires them to an
 * AhzyVipViewModel in onViewCreated. Goods flow from viewModel.loadGoods into goodListLiveData and
 * the adapter, row taps go back through selectGood, and the pay buttons update selectedPayChannel,
 * whose observer marks the chosen button. pay() reads currentGood and selectedPayChannel at the
 * moment of the tap and posts PayManager's callback to the main thread.
 * VipResultLauncherLifecycleObserver is the opening page's side: it registers a result launcher
 * and reports whether this page's activity finished with RESULT_OK.
 */
package com.welsalia.common.module.mine.vip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBar
import com.renralor.bubbleringtonesetting.R
import listener.ItemClickListener
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.PayManager
import com.welsalia.common.data.bean.PayChannel

/**
 * VIP page base: binds [getLayoutRes] into [mViewBinding], lists the goods of [getVipType] in
 * [recyclerView] (a tap makes a row current), lets wechat_pay / ali_pay pick an available channel,
 * and uses [recheckView] as pay: with [agreePolicyView] checked (it starts checked) it asks
 * [onPayClick], and unless that takes over pays the current good through [PayManager].
 */
abstract class AhzyVipFragment<B : ViewDataBinding, VM : AhzyVipViewModel> : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: B
        private set

    /** The page's QMUI top bar, when its layout has one. */
    var topBar: QMUITopBar? = null
        private set

    abstract val viewModel: VM
    /**
     * These subclass views are read in onViewCreated, so they must resolve from mViewBinding by
     * then.
     */
    abstract val agreePolicyView: CheckedTextView
    abstract val recheckView: TextView
    abstract val recyclerView: RecyclerView

    abstract fun getLayoutRes(): Int

    abstract fun getVipType(): Int

    /**
     * Called after the adapter is attached, so a subclass can still replace the layout manager or
     * add decorations.
     */
    open fun onVipGoodRecyclerView(vipGoodRecyclerView: RecyclerView) {}

    /** Pay was pressed with the policy accepted; return true when the page handled it itself. */
    open fun onPayClick(): Boolean = false

    /** Whether the goods loaded; called from onViewCreated. */
    open fun onLoadResult(success: Boolean) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mViewBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to the view lifecycle lets LiveData expressions in the layout stop updating once
        // the view is destroyed.
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        // The search is depth-first, so the first QMUITopBar found in the hierarchy wins.
        topBar = findTopBar(view)
        // img_back is optional; a layout without it simply gets no back handler here.
        view.findViewById<View>(R.id.img_back)?.setOnClickListener { activity?.finish() }

        // A row click calls selectGood, which republishes the whole list with the tapped good
        // marked selected.
        val adapter = object : CommonAdapter<AhzyVipViewModel.GoodItem>(
            itemCallback = ListHelper.getSimpleItemCallback(),
            itemClickListener = ItemClickListener<AhzyVipViewModel.GoodItem> { _, _, item, _ -> viewModel.selectGood(item.goodInfo) },
        ) {
            override fun getItemLayoutId(): Int = R.layout.item_vip
        }
        // A layout manager set in XML or by the subclass is kept; only a missing one gets a
        // vertical LinearLayoutManager.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
        recyclerView.adapter = adapter
        onVipGoodRecyclerView(recyclerView)
        // Observing with viewLifecycleOwner drops the observer with the view, so a re-created view
        // does not stack a second one.
        viewModel.goodListLiveData.observe(viewLifecycleOwner) { adapter.submitList(it) }

        val weChatView = view.findViewById<View>(R.id.wechat_pay)
        val aliView = view.findViewById<View>(R.id.ali_pay)
        // The WeChat channel is resolved at tap time: WEPAY if available, else FUIOU_WEPAY, else
        // null, which choose turns into an unsupported-method toast.
        weChatView?.setOnClickListener { choose(viewModel.weChatChannel()) }
        aliView?.setOnClickListener { choose(PayChannel.ALIPAY) }
        // Both WeChat channels light the same button.
        viewModel.selectedPayChannel.observe(viewLifecycleOwner) { channel ->
            weChatView?.isSelected = channel == PayChannel.WEPAY || channel == PayChannel.FUIOU_WEPAY
            aliView?.isSelected = channel == PayChannel.ALIPAY
        }

        // Checked again on every view creation, so the policy starts accepted; a CheckedTextView
        // does not toggle itself on click, hence the listener.
        agreePolicyView.isChecked = true
        agreePolicyView.setOnClickListener { agreePolicyView.toggle() }
        recheckView.setOnClickListener { pay() }

        // Loading is synchronous; the hook gets false when the asset is missing or malformed or
        // holds no goods of this type.
        onLoadResult(viewModel.loadGoods(getVipType()))
    }

    /**
     * Null or an unavailable channel leaves the current selection as it was and shows a toast.
     */
    private fun choose(channel: PayChannel?) {
        if (!viewModel.selectPayChannel(channel)) toast("暂不支持该支付方式")
    }

    /**
     * The order of the when branches matters: onPayClick sees the tap only after the policy is
     * accepted and before the good or channel is checked, so a subclass returning true skips both
     * checks.
     */
    private fun pay() {
        val good = viewModel.currentGood.value
        // Availability is re-read from config here, so a channel that became unavailable after it
        // was selected counts as none.
        val channel = viewModel.selectedPayChannel.value?.takeIf { viewModel.isChannelAvailable(it) }
        when {
            !agreePolicyView.isChecked -> toast("请先阅读并同意会员服务协议")
            onPayClick() -> {}
            good == null -> toast("请选择要开通的会员")
            channel == null -> toast("请选择支付方式")
            else -> {
                // Example: a good with price 38.0, reducedPrice 19.9 and reducedSwitch true is
                // charged 19.9; with reducedSwitch null or false it is charged 38.0.
                val reduced = good.reducedSwitch == true
                val price = AhzyVipViewModel.PriceHelper.getPrice(good, reduced)
                // The result is posted to the main looper before it touches views or shows toasts,
                // whatever thread PayManager calls back on.
                PayManager.pay(requireActivity(), channel, good.id, price, reduced, null) { success, code, message ->
                    Handler(Looper.getMainLooper()).post { onPayResult(success, code, message) }
                }
            }
        }
    }

    /**
     * The fragment may be detached by the time the result arrives; the result is then dropped.
     */
    private fun onPayResult(success: Boolean, code: Int?, message: String?) {
        val activity = activity ?: return
        if (success) {
            toast("支付成功~")
            // RESULT_OK is what VipResultLauncherLifecycleObserver reports as true to the page
            // that opened this one.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else if (code != PAY_CODE_CANCELLED) {
            toast(message ?: "购买失败，请稍后再试")
        }
    }

    private fun toast(text: String) {
        // context is null after detach, and the toast is then skipped.
        context?.let { Toast.makeText(it, text, Toast.LENGTH_SHORT).show() }
    }

    private fun findTopBar(view: View): QMUITopBar? {
        if (view is QMUITopBar) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findTopBar(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    /** Add to a page's lifecycle while it is created; [launch] opens a VIP page and [onResult] hears RESULT_OK. */
    class VipResultLauncherLifecycleObserver(private val registry: ActivityResultRegistry) : LifecycleEventObserver {
        var onResult: ((Boolean) -> Unit)? = null
        private var launcher: ActivityResultLauncher<Intent>? = null

        /**
         * ActivityResultRegistry.register with a LifecycleOwner must happen before that owner
         * reaches STARTED, which is why it runs on ON_CREATE; on ON_DESTROY the field is cleared
         * so launch fails fast afterwards.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> launcher = registry.register(
                    RESULT_KEY, source, ActivityResultContracts.StartActivityForResult()
                ) { result -> onResult?.invoke(result.resultCode == Activity.RESULT_OK) }
                Lifecycle.Event.ON_DESTROY -> {
                    launcher?.unregister()
                    launcher = null
                }
                else -> {}
            }
        }

        fun launch(intent: Intent) {
            // Launching before ON_CREATE or after ON_DESTROY throws IllegalStateException from
            // checkNotNull.
            checkNotNull(launcher) { "Add the observer to a lifecycle before launching" }.launch(intent)
        }
    }

    companion object {
        /** Billing code of a payment the user cancelled: no toast. */
        const val PAY_CODE_CANCELLED = 10003
        private const val RESULT_KEY = "ahzy_vip_result"
    }
}
