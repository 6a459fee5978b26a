package com.renralor.bubbleringtonesetting.data.bean.ring

import androidx.annotation.DrawableRes

/**
 * A home banner entry: the category id ("317153", or "-1" for the penetrate entry), its picture
 * and its name.
 */
data class TypeListBean(val id: String, @DrawableRes val img: Int, val name: String)
