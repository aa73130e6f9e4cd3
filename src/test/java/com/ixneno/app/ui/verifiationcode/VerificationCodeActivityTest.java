/*
 * Tests the SMS code screen, reached through LoginActivityTest's shared steps. Resending is
 * ignored while the countdown runs and sends a new code once it ends, and a wrong code leaves the
 * user logged out on the same screen. codeScreenFor enters the phone and requests a code, so the
 * server holds a code for that number before each test acts.
 */
package com.ixneno.app.ui.verifiationcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ixneno.app.AppRun;
import com.ixneno.app.R;
import com.ixneno.app.ui.login.LoginActivityTest;
import com.obmebex.base.user.UserConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class VerificationCodeActivityTest {

    private static Activity codeScreenFor(String phone) throws Exception {
        Activity login = LoginActivityTest.openPhoneLogin(LoginActivityTest.launchToMain());
        ((EditText) login.findViewById(R.id.mEditPhone)).setText(phone);
        login.findViewById(R.id.getCodeBtn).performClick();
        Activity code = AppRun.next(5_000);
        assertTrue(code instanceof VerificationCodeActivity);
        return code;
    }

    @Test
    public void resendAsksForNewCodeOnlyAfterCountdownEnds() throws Exception {
        ShopServer server = AppRun.server();
        Activity code = codeScreenFor("13800000811");
        TextView reget = code.findViewById(R.id.regetCode);
        AppRun.settle(300);
        // While the countdown runs, the label ends with " s)". A tap then shows no toast, meaning
        // no new code was asked for.
        assertTrue(reget.getText().toString().endsWith(" s)"));
        ShadowToast.reset();
        reget.performClick();
        AppRun.settle(500);
        assertEquals(0, ShadowToast.shownToastCount());
        // Time advances one second per step until the label shows the resend text. The 4000-step
        // cap means a countdown that never ends fails at the assert below instead of looping
        // forever.
        for (int s = 0; s < 4000 && !"重新获取".contentEquals(reget.getText()); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("重新获取", reget.getText().toString());
        reget.performClick();
        AppRun.waitFor(() -> ShadowToast.shownToastCount() > 0, 5_000);
        AppRun.settle(300);
        assertEquals("我们已将短信发送至您的手机，请注意查收", AppRun.lastToast());
        assertTrue(reget.getText().toString().endsWith(" s)"));
        // the code sent last logs in
        LoginActivityTest.typeCode(code, server.lastSmsCode("13800000811"));
        code.findViewById(R.id.nextBtn).performClick();
        AppRun.waitFor(code::isFinishing, 5_000);
        assertTrue(UserConfig.isLogin());
    }

    @Test
    public void wrongCodeShowsServerMessageAndStays() throws Exception {
        ShopServer server = AppRun.server();
        Activity code = codeScreenFor("13800000812");
        // Picks a code that differs from the one sent: 0000, or 1111 when 0000 happens to be the
        // real code.
        LoginActivityTest.typeCode(code, "0000".equals(server.lastSmsCode("13800000812")) ? "1111" : "0000");
        code.findViewById(R.id.nextBtn).performClick();
        // The server's error message is expected as the toast, and the screen must stay open.
        AppRun.waitFor(() -> "验证码错误".equals(AppRun.lastToast()), 5_000);
        assertFalse(code.isFinishing());
        assertFalse(UserConfig.isLogin());
    }
}
