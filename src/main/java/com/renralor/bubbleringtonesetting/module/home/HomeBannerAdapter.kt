/*
 * Supplies banner rows of TypeListBean to CommonAdapter, inflating each from item_banner and
 * passing item clicks to the caller's listener, with item comparison delegated to
 * itemCallbackWithData().
 */
package com.renralor.bubbleringtonesetting.module.home

import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.renralor.bubbleringtonesetting.R
import com.renralor.bubbleringtonesetting.data.bean.ring.TypeListBean
import com.renralor.bubbleringtonesetting.util.itemCallbackWithData
import listener.ItemClickListener

class HomeBannerAdapter(
    itemClickListener: ItemClickListener<TypeListBean>
) : CommonAdapter<TypeListBean>(
    4,
    itemCallback = itemCallbackWithData(),
    itemClickListener = itemClickListener
) {
    /**
     * Every banner entry uses this same layout, whatever its data.
     */
    override fun getItemLayoutId(): Int {
        return R.layout.item_banner
    }
}
