/*
 * Unwraps the paged video lists into plain lists. getVideoAt fetches pages of one item, so
 * position 0 asks for page 1 and position 4 for page 5.
 */
package com.renralor.bubbleringtonesetting.data.source

import com.renralor.bubbleringtonesetting.data.bean.video.VideoBean

/** Videos of the content server, of category typeId (all when null). */
class VideoRepository(private val dataSource: RingDataSource) {

    suspend fun getVideoList(typeId: String?, page: Int, size: Int): List<VideoBean> =
        dataSource.api.getVideoList(page, size, typeId).data.data.orEmpty()

    /** The video at position (from 0), or null past the end. */
    suspend fun getVideoAt(position: Int, typeId: String? = null): VideoBean? =
        getVideoList(typeId, position + 1, 1).firstOrNull()
}
