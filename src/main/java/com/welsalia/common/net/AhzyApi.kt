/*
 * Defines a blocking download call and an OkHttp implementation that resolves the URL, runs the
 * request on the calling thread and returns only a successful body, closing the response on
 * failure.
 */
package com.welsalia.common.net

import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

/** Downloads from the content server. */
interface AhzyApi {
    /** Blocking GET of [url]; the caller streams and closes the body. Throws IOException unless 2xx. */
    fun download(url: String): ResponseBody
}

/** [AhzyApi] over OkHttp; a relative url is resolved against [baseUrl]. */
class OkHttpAhzyApi(
    private val client: OkHttpClient = OkHttpClient(),
    private val baseUrl: String? = null,
) : AhzyApi {

    override fun download(url: String): ResponseBody {
        // An absolute http(s) url is used as is; otherwise it is resolved against baseUrl, e.g. a
        // base ending in /a/ plus "b.mp3" gives .../a/b.mp3. Without a baseUrl a relative url
        // throws.
        val resolved = url.toHttpUrlOrNull() ?: baseUrl?.toHttpUrlOrNull()?.resolve(url)
            ?: throw IOException("Cannot resolve url: $url")
        // execute() blocks, so this must not run on the main thread.
        val response = client.newCall(Request.Builder().url(resolved).build()).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP ${response.code} for $resolved")
        }
        return response.body ?: throw IOException("Empty body for $resolved")
    }
}
