package com.welsalia.common.data.bean

/** Sign-in channels; the login page gets their names in "login_channel_list". */
enum class LoginChannel { WECHAT, QQ, HUAWEI }
