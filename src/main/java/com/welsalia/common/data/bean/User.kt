/*
 * An immutable account record; displayName falls back from nickname to username, and to an empty
 * string when both are null.
 */
package com.welsalia.common.data.bean

/** The signed-in account; [displayName] is the nickname, else the account name. */
data class User(
    val id: String? = null,
    val username: String? = null,
    val nickName: String? = null,
    val avatarUrl: String? = null,
    val vip: Boolean = false,
) {
    val displayName: String
        get() = nickName ?: username ?: ""
}
