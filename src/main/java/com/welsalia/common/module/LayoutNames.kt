package com.welsalia.common.module

import android.content.Context

/** The layout named after a page class: VestMainActivity -> activity_vest_main, VestMineFragment -> fragment_vest_mine. */
internal fun layoutNamedAfter(context: Context, page: Class<*>): Int {
    val words = page.simpleName.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase().split('_')
    val name = (listOf(words.last()) + words.dropLast(1)).joinToString("_")
    val id = context.resources.getIdentifier(name, "layout", context.packageName)
    check(id != 0) { "No layout $name for ${page.name}: override getLayoutId()" }
    return id
}
