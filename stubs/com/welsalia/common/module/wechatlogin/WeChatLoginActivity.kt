// Stand-in for the vendor's WeChat login page (not served): whatever channels it is offered in
// "login_channel_list", it signs in the local user as AhzyLoginActivity does.
package com.welsalia.common.module.wechatlogin

class WeChatLoginActivity : AhzyLoginActivity()
