/*
 * Parses the goods asset on every call with org.json, with no caching, and filters by VIP type
 * only after building every entry.
 */
package com.welsalia.common.module.mine.vip

import android.content.Context
import com.welsalia.common.data.bean.GoodInfo
import org.json.JSONObject

/** Reads the VIP goods the app ships in assets/vip_goods.json (`{"goods": [GoodInfo fields...]}`). */
object VipGoodsLoader {
    /** The goods of the app's own VIP page. */
    const val DEFAULT_VIP_TYPE = 21

    /** The goods of [vipType], in file order; throws when the file is missing or malformed. */
    fun load(context: Context, vipType: Int = DEFAULT_VIP_TYPE): List<GoodInfo> {
        // Reads on the calling thread; use closes the reader even when reading fails.
        val array = JSONObject(context.assets.open("vip_goods.json").bufferedReader().use { it.readText() })
            .getJSONArray("goods")
        return (0 until array.length()).map { i ->
            val o = array.getJSONObject(i)
            GoodInfo(
                id = o.getLong("id"),
                name = o.getString("name"),
                price = o.getDouble("price"),
                reducedPrice = if (o.isNull("reducedPrice")) null else o.getDouble("reducedPrice"),
                reducedSwitch = if (o.isNull("reducedSwitch")) null else o.getBoolean("reducedSwitch"),
                vipType = o.optInt("vipType"),
            )
        }.filter { it.vipType == vipType }
    }
}
