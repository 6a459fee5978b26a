/*
 * A wallpaper value that moves between screens as a Parcelable.
 */
package com.renralor.bubbleringtonesetting.data.bean

import android.os.Parcel
import android.os.Parcelable

/** A wallpaper of the content server (passed under "wall_paper_detail"). */
data class WallPaperResp(
    val url: String?,
    val id: String? = null,
    val title: String? = null
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes (url, id, title); changing either order would swap
     * the fields.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR, the name the Parcelable framework looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<WallPaperResp> {
        override fun createFromParcel(parcel: Parcel): WallPaperResp = WallPaperResp(parcel)

        override fun newArray(size: Int): Array<WallPaperResp?> = arrayOfNulls(size)
    }
}
