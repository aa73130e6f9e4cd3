/*
 * Receives WeChat callbacks in the app's entry activity and forwards them to WxCallbackHandler,
 * finishing after each one. onCreate builds the IWXAPI and handles the launching intent;
 * onNewIntent handles later intents with the same handler.
 */
package me.bravanex.android.easysocial.wechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

open class WXBaseEntryActivity : Activity() {
    private lateinit var wxApi: IWXAPI
    private val wxAPIEventHandler = object : IWXAPIEventHandler {
        override fun onReq(req: BaseReq?) {
            WxCallbackHandler.onReq(req)
            finishDelay()
        }

        override fun onResp(resp: BaseResp) {
            WxCallbackHandler.onResp(resp)
            finishDelay()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = WxCallbackHandler.createWXAPI(this, wxAPIEventHandler)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new intent so getIntent returns it rather than the launching one.
        setIntent(intent)
        WxCallbackHandler.handleIntent(wxApi, intent, wxAPIEventHandler)
    }

    /**
     * Runs after every request and response; subclasses may override it to delay finishing.
     */
    open fun finishDelay() {
        finish()
    }
}
