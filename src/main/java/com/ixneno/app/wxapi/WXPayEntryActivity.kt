/*
 * Receives WeChat callback intents and turns a pay response into a Boolean event. onCreate builds
 * the API object with the configured app id and hands it the launch intent, and onNewIntent does
 * the same for a reused instance. onResp posts the result and closes the screen.
 */
package com.ixneno.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obmebex.base.Config
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat delivers the pay result here; it is posted as "wxpay" (true when paid) for the order
 * screens.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, Config.wxConfig.appId)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent current for the reused instance.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp) {
        // Any errCode other than ERR_OK posts false. Responses of other types post nothing but
        // still finish the screen.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LiveEventBus.get<Boolean>("wxpay").post(resp.errCode == BaseResp.ErrCode.ERR_OK)
        }
        finish()
    }
}
