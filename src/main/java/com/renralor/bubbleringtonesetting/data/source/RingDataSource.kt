/*
 * Holds one RingApi whose base URL is read from the settings on each request, so a changed setting
 * applies to the next call.
 */
package com.renralor.bubbleringtonesetting.data.source

import android.content.Context
import okhttp3.OkHttpClient

/** The content server's lists; its address is read on every call from [ContentServerSettings]. */
class RingDataSource(context: Context, client: OkHttpClient) {
    private val appContext = context.applicationContext

    val api = RingApi(client) { ContentServerSettings.requireBaseUrl(appContext) }
}
