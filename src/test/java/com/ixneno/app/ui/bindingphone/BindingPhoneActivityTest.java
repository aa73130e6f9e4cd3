/*
 * Covers changing and binding a phone number through the screens a user walks: verifying the old
 * number, entering a new one, and the local and server checks on the phone and code fields. SMS
 * codes are read back from the shared backend replacement with lastSmsCode, so the tests never
 * need a real message. The helper type sets a field's text directly, and each click reads whatever
 * text is in the fields at that moment.
 */
package com.ixneno.app.ui.bindingphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.hk.torrilix.activity.personal.PersonalDataActivity;
import com.hk.torrilix.activity.security.AccountSecurityActivity;
import com.ixneno.app.AppRun;
import com.ixneno.app.R;
import com.ixneno.app.ui.login.LoginActivityTest;
import com.ixneno.app.ui.verifiationcode.VerificationCodeActivity;
import com.lorderio.io.UserInfoVO;
import com.obmebex.base.user.UserConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class BindingPhoneActivityTest {

    /**
     * Throws ClassCastException if the id does not name an EditText on that screen.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void changePhoneFromAccountSecurityShowsInPersonalData() throws Exception {
        ShopServer server = AppRun.server();
        AppRun.loginAs("13800000821");
        Activity main = LoginActivityTest.launchToMain();
        main.findViewById(R.id.barBtnMy).performClick();
        // Settings needs the stored profile, so the test waits for the My tab to load it before
        // going on.
        AppRun.waitFor(() -> UserConfig.getObj("USERINFO", UserInfoVO.class) != null, 5_000);
        main.findViewById(R.id.toAppSettingBtn).performClick();
        AppRun.next(5_000).findViewById(R.id.zhaqBtn).performClick();
        Activity security = AppRun.next(5_000);
        assertTrue(security instanceof AccountSecurityActivity);
        security.findViewById(R.id.updataPhoneLayout).performClick();
        Activity binding = AppRun.next(5_000);
        assertTrue(binding instanceof BindingPhoneActivity);
        binding.findViewById(R.id.toChange).performClick();
        Activity code = AppRun.next(5_000);
        assertTrue(code instanceof VerificationCodeActivity);
        // Starting the code screen must also close the binding screen.
        assertTrue(binding.isFinishing());
        // The code for the old number was sent when the code screen was reached; it is read back
        // from the server.
        LoginActivityTest.typeCode(code, server.lastSmsCode("13800000821"));
        code.findViewById(R.id.nextBtn).performClick();
        Activity edit = AppRun.next(5_000);
        assertTrue(edit instanceof EditNewPhoneActivity);
        type(edit, R.id.editPhone, "13800000822");
        edit.findViewById(R.id.getCodeBtn).performClick();
        // The new number's code exists only after getCodeBtn's request reaches the server, so the
        // test waits for it before typing it.
        AppRun.waitFor(() -> server.lastSmsCode("13800000822") != null, 5_000);
        type(edit, R.id.editCode, server.lastSmsCode("13800000822"));
        edit.findViewById(R.id.toBinding).performClick();
        AppRun.waitFor(edit::isFinishing, 5_000);
        assertEquals("修改成功", AppRun.lastToast());
        // Closed by hand so that the personal data screen is started from main; main's profile
        // must by then show the new number.
        security.finish();
        main.findViewById(R.id.toUserInfoBtn).performClick();
        Activity personal = AppRun.next(5_000);
        assertTrue(personal instanceof PersonalDataActivity);
        AppRun.waitFor(() -> AppRun.texts(personal.getWindow().getDecorView()).contains("13800000822"), 5_000);
    }

    @Test
    public void newPhoneAndCodeChecks() throws Exception {
        ShopServer server = AppRun.server();
        AppRun.loginAs("13800000823");
        Activity edit = AppRun.show(new Intent(RuntimeEnvironment.getApplication(), EditNewPhoneActivity.class));
        // Each pair is an input and the toast it must produce. The last case reuses the signed-in
        // phone, so the already-registered message comes from the server; that is why each case
        // waits for its toast instead of reading it at once.
        String[][] phones = {
                {"", "请填写手机号"},
                {"23800000824", "请填写正确的手机号"},
                {"1380000082", "请填写正确的手机号"},
                {"13800000823", "该手机号已被注册"},
        };
        for (String[] c : phones) {
            type(edit, R.id.editPhone, c[0]);
            edit.findViewById(R.id.getCodeBtn).performClick();
            AppRun.waitFor(() -> c[1].equals(AppRun.lastToast()), 5_000);
        }
        // None of the inputs asked a code for 13800000824, so the server must have none for it
        // when it is typed below.
        assertNull(server.lastSmsCode("13800000824"));
        type(edit, R.id.editPhone, "13800000824");
        // Checks the code field with a valid phone in place: empty, then "123", each with its own
        // toast.
        for (String[] c : new String[][]{{"", "请填写短信验证码"}, {"123", "请填写正确的短信验证码"}}) {
            type(edit, R.id.editCode, c[0]);
            edit.findViewById(R.id.toBinding).performClick();
            AppRun.waitFor(() -> c[1].equals(AppRun.lastToast()), 5_000);
        }
        // Every attempt was rejected, so the screen must still be open.
        assertTrue(!edit.isFinishing());
    }

    @Test
    public void wechatUserWithoutPhoneBindsOneAndIsLoggedIn() throws Exception {
        ShopServer server = AppRun.server();
        Activity main = LoginActivityTest.launchToMain();
        main.findViewById(R.id.noLoginLayout).findViewById(R.id.loginBtn).performClick();
        Activity login = AppRun.next(5_000);
        // What the login screen starts when WeChat's account has no phone (WeChat can't run here).
        Activity edit = AppRun.show(new Intent(login, EditNewPhoneActivity.class)
                .putExtra("bindingType", 1).putExtra("userNickName", "微信用户")
                .putExtra("openid", "wx-openid-825").putExtra("userPortrait", ""));
        // After the WeChat-style intent, the steps match the change-number flow: request a code,
        // read it back from the server, then bind.
        type(edit, R.id.editPhone, "13800000825");
        edit.findViewById(R.id.getCodeBtn).performClick();
        AppRun.waitFor(() -> server.lastSmsCode("13800000825") != null, 5_000);
        type(edit, R.id.editCode, server.lastSmsCode("13800000825"));
        edit.findViewById(R.id.toBinding).performClick();
        // A successful binding closes the login screen too, and that is what the test waits for.
        AppRun.waitFor(login::isFinishing, 5_000);
        assertTrue(edit.isFinishing());
        assertTrue(UserConfig.isLogin());
        // The main screen reacts to the login by hiding its logged-out layout.
        assertEquals(android.view.View.GONE, main.findViewById(R.id.noLoginLayout).getVisibility());
    }
}
