package com.renralor.bubbleringtonesetting.data.bean

/** The content server's answer: code 0 means success, data holds the payload. */
data class Resp<T>(val code: Int, val msg: String?, val data: T)

/** One page of a list: page counts from 1, total is the size of the whole list. */
data class PageData<T>(val page: Int, val size: Int, val total: Int, val data: List<T>?)

/** A category of the content server (a sub-folder of its content folder). */
data class CategoryBean(val id: String, val name: String)
