/*
 * Fetches rings, videos, wallpapers and categories from the content server over OkHttp and maps
 * the JSON into the app's beans. Every call goes through getJson, which builds the URL from
 * baseUrl(), runs the request on the IO dispatcher and rejects non-2xx answers and any code other
 * than 0. The list calls share getPage, which adds the paging query and reads the nested data
 * object.
 */
package com.renralor.bubbleringtonesetting.data.source

import com.renralor.bubbleringtonesetting.data.bean.CategoryBean
import com.renralor.bubbleringtonesetting.data.bean.PageData
import com.renralor.bubbleringtonesetting.data.bean.Resp
import com.renralor.bubbleringtonesetting.data.bean.WallPaperResp
import com.renralor.bubbleringtonesetting.data.bean.ring.RingDataBean
import com.renralor.bubbleringtonesetting.data.bean.video.VideoBean
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/**
 * The content server's calls (`{"code":0,"msg":..,"data":..}`); pages count from 1, typeId narrows
 * a list to a category. Any failure throws IOException.
 */
class RingApi(private val client: OkHttpClient, private val baseUrl: () -> String) {

    suspend fun getRingList(page: Int, size: Int, typeId: String? = null): Resp<PageData<RingDataBean>> =
        getPage("api/rings", page, size, typeId) {
            // optString gives "" for a missing id or audiourl, while str gives null for a missing
            // or JSON-null title or imgurl.
            RingDataBean(it.optString("id"), it.str("title"), it.optString("audiourl"), it.str("imgurl"))
        }

    suspend fun getVideoList(page: Int, size: Int, typeId: String? = null): Resp<PageData<VideoBean>> =
        getPage("api/videos", page, size, typeId) {
            VideoBean(it.str("id"), it.str("url"), it.str("title"), it.str("imgurl"))
        }

    suspend fun getWallPaperList(page: Int, size: Int, typeId: String? = null): Resp<PageData<WallPaperResp>> =
        getPage("api/wallpapers", page, size, typeId) { WallPaperResp(it.str("url"), it.str("id"), it.str("title")) }

    suspend fun getCategoryList(): Resp<List<CategoryBean>> {
        val json = getJson("api/categories", emptyMap())
        val list = json.optJSONArray("data").items { CategoryBean(it.optString("id"), it.optString("name")) }
        // Categories come as a bare array under data, without the page wrapper.
        return Resp(json.optInt("code"), json.str("msg"), list)
    }

    private suspend fun <T> getPage(
        path: String, page: Int, size: Int, typeId: String?, parse: (JSONObject) -> T
    ): Resp<PageData<T>> {
        val query = mutableMapOf("page" to "$page", "size" to "$size")
        // Example: page 2, size 20 and typeId "317153" give ?page=2&size=20&type=317153; a null
        // typeId leaves type out.
        if (typeId != null) query["type"] = typeId
        val json = getJson(path, query)
        // A missing data object reads as empty: total 0 and no items.
        val data = json.optJSONObject("data") ?: JSONObject()
        val items = data.optJSONArray("data").items(parse)
        // page and size echo the request, not the server's answer.
        return Resp(json.optInt("code"), json.str("msg"), PageData(page, size, data.optInt("total"), items))
    }

    /**
     * execute() blocks, so the call runs on Dispatchers.IO.
     */
    private suspend fun getJson(path: String, query: Map<String, String>): JSONObject = withContext(Dispatchers.IO) {
        // baseUrl is called on every request; addPathSegments splits the path at each slash and
        // appends the parts after the base URL's own path.
        val url = baseUrl().toHttpUrl().newBuilder().addPathSegments(path)
            .apply { query.forEach { (k, v) -> addQueryParameter(k, v) } }.build()
        // use closes the response even when a check below throws.
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val json = JSONObject(response.body?.string().orEmpty())
            // A missing code counts as -1 and fails, so every Resp returned carries code 0.
            if (json.optInt("code", -1) != 0) throw IOException("content server error: ${json.optString("msg")}")
            json
        }
    }

    private fun <T> JSONArray?.items(parse: (JSONObject) -> T): List<T> =
        if (this == null) emptyList() else (0 until length()).map { parse(getJSONObject(it)) }

    private fun JSONObject.str(name: String): String? = if (isNull(name)) null else optString(name)
}
