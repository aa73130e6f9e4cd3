/*
 * Drives the login flows end to end on Robolectric, from the launcher through the main screen to
 * the login screen. launchToMain and openPhoneLogin are also reused by other test classes, so
 * their step order matters: the privacy flag is set before launch, and the terms are agreed before
 * the phone panel opens. Each test then checks one path: SMS code login against the ShopServer's
 * last sent code, the terms and phone checks that block a code request, the agreement link, and
 * the terms gate in front of WeChat login.
 */
package com.ixneno.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixneno.app.AppRun;
import com.ixneno.app.R;
import com.ixneno.app.ui.main.MainActivity;
import com.ixneno.app.ui.verifiationcode.VerificationCodeActivity;
import com.ixneno.app.ui.web.WebViewActivity;
import com.obmebex.base.user.UserConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import server.ShopServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Launcher → main screen (privacy already agreed on an earlier run). */
    public static Activity launchToMain() throws Exception {
        // The flag is written before launch so that the splash skips its privacy dialog and moves
        // straight on to the main screen.
        UserConfig.put("Has_Show_Private_Protocal_Key", 1);
        AppRun.launch();
        Activity main = AppRun.next(10_000);
        assertTrue(main instanceof MainActivity);
        // lets the main screen's first requests answer, as before a user's first tap
        AppRun.settle(1500);
        return main;
    }

    /** From the main screen's login overlay to the login screen, terms agreed, phone panel open. */
    public static Activity openPhoneLogin(Activity main) throws Exception {
        // The login button sits inside the not-logged-in overlay, so it is looked up in that
        // layout rather than on the whole window.
        main.findViewById(R.id.noLoginLayout).findViewById(R.id.loginBtn).performClick();
        Activity login = AppRun.next(5_000);
        assertTrue(login instanceof LoginActivity);
        // Agreeing comes before any code request, because
        // getCodeChecksTermsThenPhoneBeforeAnyCodeIsSent shows that a request without agreed terms
        // only raises a toast.
        login.findViewById(R.id.agreelayout).performClick();
        login.findViewById(R.id.loginByPhone).performClick();
        return login;
    }

    /** Types digits into the SMS-code boxes. */
    public static void typeCode(Activity screen, String code) {
        ((EditText) ((ViewGroup) screen.findViewById(R.id.mSplitEditTextView)).getChildAt(1)).setText(code);
    }

    @Test
    public void phoneLoginBySmsCodeLogsInAndClosesScreens() throws Exception {
        // The server handle is taken before launch so that the SMS code sent later can be read
        // back from it with lastSmsCode.
        ShopServer server = AppRun.server();
        Activity main = launchToMain();
        Activity login = openPhoneLogin(main);
        ((EditText) login.findViewById(R.id.mEditPhone)).setText("13800000801");
        login.findViewById(R.id.getCodeBtn).performClick();
        Activity code = AppRun.next(5_000);
        assertTrue(code instanceof VerificationCodeActivity);
        // The eleven digits typed on the login screen are expected grouped 3-4-4 on the code
        // screen, so 13800000801 shows as "138 0000 0801".
        assertTrue(AppRun.texts(code.getWindow().getDecorView()).contains("138 0000 0801"));
        typeCode(code, server.lastSmsCode("13800000801"));
        code.findViewById(R.id.nextBtn).performClick();
        // Both the login and code screens must finish, and the overlay on main must turn GONE,
        // which shows that the main screen learned of the login.
        AppRun.waitFor(login::isFinishing, 5_000);
        assertTrue(code.isFinishing());
        assertTrue(UserConfig.isLogin());
        assertEquals(View.GONE, main.findViewById(R.id.noLoginLayout).getVisibility());
    }

    @Test
    public void getCodeChecksTermsThenPhoneBeforeAnyCodeIsSent() throws Exception {
        ShopServer server = AppRun.server();
        Activity main = launchToMain();
        main.findViewById(R.id.noLoginLayout).findViewById(R.id.loginBtn).performClick();
        Activity login = AppRun.next(5_000);
        // agreelayout is not clicked here, so the first request must stop at the terms check.
        login.findViewById(R.id.loginByPhone).performClick();
        EditText phone = login.findViewById(R.id.mEditPhone);
        // The rows run in order and share screen state. The first row expects the terms prompt,
        // and only after it is the agreement clicked. The other three rows therefore reach the
        // phone check: an empty field, a number starting with 2, and a ten-digit number.
        String[][] cases = {
                {"13800000802", "请阅读并同意示例平台 隐私协议"},
                {"", "请填写手机号"},
                {"23800000802", "请填写正确的手机号"},
                {"1380000080", "请填写正确的手机号"},
        };
        for (String[] c : cases) {
            phone.setText(c[0]);
            login.findViewById(R.id.getCodeBtn).performClick();
            AppRun.settle(300);
            assertEquals(c[1], AppRun.lastToast());
            // The reference comparison picks exactly the first row, and the click there turns
            // agreement on before the phone cases.
            if (c == cases[0]) login.findViewById(R.id.agreelayout).performClick();
        }
        // No started screen and no code on the server for the valid number prove that each case
        // stopped before any request went out.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(server.lastSmsCode("13800000802"));
    }

    @Test
    public void agreementLinkOpensWebPage() throws Exception {
        AppRun.server();
        Activity login = openPhoneLogin(launchToMain());
        // toYhxy is the agreement link; the web page it opens must carry the title text checked
        // below.
        login.findViewById(R.id.toYhxy).performClick();
        Activity web = AppRun.next(5_000);
        assertTrue(web instanceof WebViewActivity);
        assertTrue(AppRun.texts(web.getWindow().getDecorView()).contains("用户协议"));
    }

    @Test
    public void wechatLoginNeedsTermsThenReachesWeChatSdkRequest() throws Exception {
        AppRun.server();
        Activity main = launchToMain();
        main.findViewById(R.id.noLoginLayout).findViewById(R.id.loginBtn).performClick();
        Activity login = AppRun.next(5_000);
        // The first tap comes with the terms not agreed, so a toast is expected and no sendReq
        // line may appear under the SDK's log tag.
        login.findViewById(R.id.loginByWx).performClick();
        AppRun.settle(300);
        assertEquals("请阅读并同意示例平台 隐私协议", AppRun.lastToast());
        // ShadowLog captures the SDK's log output, which is the only visible trace of whether an
        // auth request was made.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().noneMatch(l -> l.msg.startsWith("sendReq")));
        login.findViewById(R.id.agreelayout).performClick();
        login.findViewById(R.id.loginByWx).performClick();
        // No WeChat app here: the SDK takes the auth request and reports that WeChat is absent.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.equals("sendReq failed for wechat app signature check failed")));
        // The login screen stays open because no answer from WeChat ever arrives.
        assertFalse(login.isFinishing());
    }
}
