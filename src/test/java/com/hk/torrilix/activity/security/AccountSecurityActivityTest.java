/*
 * Walks from the mine tab through app settings to the account security screen, then checks WeChat
 * binding, unbinding and account cancellation against the test server. open waits for the user
 * info cached in UserConfig under "USERINFO" and returns all three screens, so a test can check
 * every level of the stack. Each action goes through a confirm dialog. Its result is checked on
 * the screen's label or toast, in UserConfig, and through the server's API.
 */
package com.hk.torrilix.activity.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.hk.torrilix.MineRun;
import com.hk.torrilix.R;
import com.ixneno.app.AppRun;
import com.obmebex.base.user.UserConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {

    /** From the mine tab (which caches the user) through settings to account security. */
    private static Activity[] open(String phone) throws Exception {
        Activity main = MineRun.mineTab(phone);
        // The mine tab caches the user under "USERINFO", and the wait for it comes before settings
        // are opened.
        AppRun.waitFor(() -> UserConfig.getObj("USERINFO", Object.class) != null, 10_000);
        main.findViewById(R.id.toAppSettingBtn).performClick();
        Activity setting = AppRun.next(5_000);
        setting.findViewById(R.id.zhaqBtn).performClick();
        Activity security = AppRun.next(5_000);
        return new Activity[]{main, setting, security};
    }

    private static String wxState(Activity security) {
        return ((TextView) security.findViewById(R.id.bindingWxState)).getText().toString();
    }

    @Test
    public void showsPhoneAndUnbindsWechatAfterConfirm() throws Exception {
        String phone = MineRun.newPhone();
        AppRun.server();
        AppRun.loginAs(phone);
        // The account is bound to the openId "o" plus the phone through the API, so the screen
        // opens in the bound state.
        MineRun.api("GET", "login/binding/wx?openId=o" + phone, null);
        Activity security = open(phone)[2];
        assertEquals(phone, ((TextView) security.findViewById(R.id.phoneNumTxt)).getText().toString());
        AppRun.waitFor(() -> "已绑定".equals(wxState(security)), 10_000);
        security.findViewById(R.id.bindingWx).performClick();
        MineRun.dialog().findViewById(R.id.dialogConfirmBtn).performClick();
        AppRun.waitFor(() -> "去绑定".equals(wxState(security)), 10_000);
        assertEquals("解绑微信成功", AppRun.lastToast());
        // After unbinding, the server's binding state reports no WeChat openid.
        assertFalse(MineRun.api("GET", "login/binding/state", null).getAsJsonObject().get("wxLoginOpenid").getAsBoolean());
    }

    @Test
    public void bindWechatAfterConfirmGoesToTheWechatSdk() throws Exception {
        Activity security = open(MineRun.newPhone())[2];
        AppRun.waitFor(() -> "去绑定".equals(wxState(security)), 10_000);
        security.findViewById(R.id.bindingWx).performClick();
        MineRun.dialog().findViewById(R.id.dialogConfirmBtn).performClick();
        // No WeChat app here: the SDK takes the auth request and reports that WeChat is absent.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.equals("sendReq failed for wechat app signature check failed")));
        // No binding completes, so the label stays on its unbound text.
        assertEquals("去绑定", wxState(security));
    }

    @Test
    public void cancelAccountAfterConfirmRemovesTheUserAndLogsOut() throws Exception {
        Activity[] screens = open(MineRun.newPhone());
        // The token is kept because cancellation logs out; it is used below to show the server now
        // refuses this account.
        String token = UserConfig.getToken();
        screens[2].findViewById(R.id.loginCancleLation).performClick();
        MineRun.dialog().findViewById(R.id.dialogConfirmBtn).performClick();
        AppRun.waitFor(() -> screens[2].isFinishing(), 10_000);
        assertEquals("您的账户已注销", AppRun.lastToast());
        assertFalse(UserConfig.isLogin());
        // Cancelling also finishes the settings screen and leaves the mine tab showing its
        // not-logged-in layout.
        assertTrue(screens[1].isFinishing());
        assertEquals(View.VISIBLE, screens[0].findViewById(com.ixneno.app.R.id.noLoginLayout).getVisibility());
        // With the old token restored, MineRun.api is expected to throw an IllegalStateException
        // carrying the server's expired-login message.
        UserConfig.setToken(token);
        try {
            MineRun.api("GET", "user/myInfo", null);
            // Reached only if the server still answers for the cancelled account.
            throw new AssertionError("the cancelled account still answers");
        } catch (IllegalStateException e) {
            assertEquals("登录已失效，请重新登录", e.getMessage());
        }
    }
}
