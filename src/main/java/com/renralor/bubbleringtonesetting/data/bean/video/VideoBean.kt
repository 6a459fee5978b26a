/*
 * A video value that moves between screens as a Parcelable.
 */
package com.renralor.bubbleringtonesetting.data.bean.video

import android.os.Parcel
import android.os.Parcelable

/** A video of the content server (passed under "item"); imgurl is a cover or null. */
data class VideoBean(
    val id: String?,
    val url: String?,
    val title: String? = null,
    val imgurl: String? = null
) : Parcelable {

    /**
     * Reads id, url, title and imgurl in writeToParcel's order; writeString and readString carry
     * null, which suits the four nullable fields.
     */
    constructor(parcel: Parcel) :
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(imgurl)
    }

    /**
     * 0, because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * CREATOR is the field name Android's Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<VideoBean> {
        override fun createFromParcel(parcel: Parcel): VideoBean = VideoBean(parcel)

        override fun newArray(size: Int): Array<VideoBean?> = arrayOfNulls(size)
    }
}
