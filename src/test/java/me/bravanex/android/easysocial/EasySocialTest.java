/*
 * Drives the EasySocial facade under Robolectric. WeChat auth answers are delivered to
 * WXEntryActivity as intents and must reach the callbacks of the auth request. EasySocial.with
 * must hand out one cached API object per activity and platform until release. An image share that
 * fails must report through onError. The first two helpers build the intent and the SendAuth.Resp
 * that such a WeChat answer carries.
 */
package me.bravanex.android.easysocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixneno.app.AppRun;
import com.ixneno.app.wxapi.WXEntryActivity;
import com.obmebex.base.Config;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import me.bravanex.android.easysocial.alipay.AlipayAPI;
import me.bravanex.android.easysocial.alipay.AlipayConfig;
import me.bravanex.android.easysocial.base.ISocialAPI;
import me.bravanex.android.easysocial.base.Scene;
import me.bravanex.android.easysocial.pojo.Image;
import me.bravanex.android.easysocial.qq.QQAPI;
import me.bravanex.android.easysocial.qq.QQConfig;
import me.bravanex.android.easysocial.wechat.WxAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EasySocialTest {

    /** The intent WeChat sends to <package>.wxapi.WXEntryActivity with an auth response. */
    private static Intent fromWeChat(BaseResp resp) {
        // The same content string, SDK value and package go into the extras below and into the
        // call that fills _mmessage_checksum, so they have to change together.
        String content = "weixin://sendresp?appid=" + Config.getWxConfig().getAppId();
        Bundle extras = new Bundle();
        // toBundle puts the response, with its errCode, into the extras the entry activity
        // receives.
        resp.toBundle(extras);
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000D00)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH);
    }

    private static SendAuth.Resp authResp(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // Only errCode differs between the answers the tests send; the state string stays fixed.
        resp.errCode = errCode;
        resp.state = "easy_wx_authorize";
        return resp;
    }

    @Test
    public void weChatAuthAnswerDeliveredToEntryActivityReachesCallbacks() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> got = new ArrayList<>();
        EasySocial.with(activity, Config.getWxConfig()).getAuthRequest()
                .onCancel(p -> got.add("cancel " + p))
                .onError((p, msg) -> got.add("error " + msg))
                .request(activity);
        // ERR_USER_CANCEL must reach onCancel, and the entry activity must finish itself after
        // handling the answer.
        Activity entry = AppRun.show(fromWeChat(authResp(BaseResp.ErrCode.ERR_USER_CANCEL)));
        assertTrue(entry.isFinishing());
        AppRun.show(fromWeChat(authResp(BaseResp.ErrCode.ERR_AUTH_DENIED)));
        // Each answer gives exactly one callback, in order. The cancel prints its platform as
        // WECHAT_SDK, and the denial delivers its error message.
        assertEquals(List.of("cancel WECHAT_SDK", "error 微信用户拒绝授权"), got);
    }

    @Test
    public void withHandsOutOneApiPerActivityAndPlatformUntilRelease() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ISocialAPI<?, ?, ?, ?> wx = EasySocial.with(activity, Config.getWxConfig());
        assertTrue(wx instanceof WxAPI);
        // A second call with the same activity and config must return the very same WxAPI object.
        assertSame(wx, EasySocial.with(activity, Config.getWxConfig()));
        assertTrue(EasySocial.with(activity, new QQConfig("qq-app", "all")) instanceof QQAPI);
        assertTrue(EasySocial.with(activity, new AlipayConfig()) instanceof AlipayAPI);
        List<String> qq = new ArrayList<>();
        // Exactly one error message is expected, as the Tencent class in this build answers every
        // login through onError.
        EasySocial.with(activity, new QQConfig("qq-app", "all")).getAuthRequest().onError((p, msg) -> qq.add(msg)).request(activity);
        assertEquals(1, qq.size());
        EasySocial.getInstance().release(activity);
        // Releasing an activity that was already released must not fail.
        EasySocial.getInstance().release(activity);
        // After release, with must build a new WxAPI instead of returning the cached one.
        assertNotSame(wx, EasySocial.with(activity, Config.getWxConfig()));
    }

    @Test
    public void sharingAnImageFromAUriThatCannotBeOpenedReportsTheError() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> got = new ArrayList<>();
        EasySocial.with(activity, Config.getWxConfig()).getShareRequest().setScene(Scene.WXSession)
                .onError((scene, msg) -> got.add(scene + " " + msg))
                .shareImage(activity, Image.obtain(Uri.parse("content://no.such.provider/image.jpg")));
        // The content URI names a provider that does not exist. The error arrives after shareImage
        // returns, so the test waits until the list is filled.
        AppRun.waitFor(() -> !got.isEmpty(), 5000);
        assertEquals(List.of("WXSession uri存储到本地失败"), got);
    }
}
