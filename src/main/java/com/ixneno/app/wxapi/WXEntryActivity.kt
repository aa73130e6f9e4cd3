package com.ixneno.app.wxapi

import me.bravanex.android.easysocial.wechat.WXBaseEntryActivity

/**
 * WeChat delivers auth and share results to <applicationId>.wxapi.WXEntryActivity; the base
 * class hands them to easysocial.
 */
class WXEntryActivity : WXBaseEntryActivity()
