/*
 * Checks the launcher splash and its privacy dialog. On a first run the dialog must be answered.
 * Confirm stores the flag and moves on to the main screen, cancel closes the app with the flag
 * left at 0, back keeps the dialog up, and the dialog's two links open agreement pages. Once the
 * flag is 1, later runs skip the dialog, and leaving the splash before its timer fires starts
 * nothing. span finds a link in the dialog text by its visible characters.
 */
package com.ixneno.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.hk.torrilix.MineApi;
import com.ixneno.app.AppRun;
import com.ixneno.app.R;
import com.ixneno.app.ui.main.MainActivity;
import com.ixneno.app.ui.web.WebViewActivity;
import com.obmebex.base.http.RetrofitUtils;
import com.obmebex.base.user.UserConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherShowsPrivacyDialogThenAgreeReachesMainScreen() throws Exception {
        Activity splash = AppRun.launch();
        assertTrue(splash instanceof SplashActivity);
        // Confirming stores flag 1, which the later-run test sets by hand to skip the dialog.
        AppRun.latestDialog().findViewById(R.id.dialogConfirmBtn).performClick();
        assertEquals(1, UserConfig.getInt("Has_Show_Private_Protocal_Key"));
        Activity main = AppRun.next(10_000);
        assertTrue(main instanceof MainActivity);
        assertTrue(splash.isFinishing());
        // Reached while logged out, the main screen must show its go-to-login text.
        assertTrue(AppRun.texts(main.getWindow().getDecorView()).contains("去登录"));
    }

    @Test
    public void laterRunsGoStraightOn() throws Exception {
        com.obmebex.base.user.UserConfig.put("Has_Show_Private_Protocal_Key", 1);
        // The dialogs are counted before and after launch so that ones shown earlier do not count;
        // an unchanged number means this launch showed none.
        int dialogsBefore = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        AppRun.launch();
        assertEquals(dialogsBefore, org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
        assertTrue(AppRun.next(10_000) instanceof MainActivity);
    }

    @Test
    public void dialogLinksOpenTheAgreementsInTheWebPage() throws Exception {
        AppRun.launch();
        Dialog dialog = AppRun.latestDialog();
        TextView content = dialog.findViewById(R.id.dialogContentTextView);
        // Each row holds the link text in the dialog, the title the web page must show, and the
        // agreement type id passed to getAgreementDetail.
        String[][] links = {{"《用户协议》", "用户协议", "1"}, {"《隐私政策》", "隐私政策", "2"}};
        for (String[] link : links) {
            // The span's own onClick is called, which is what a tap on that part of the text would
            // run.
            span(content, link[0]).onClick(content);
            Activity web = AppRun.next(10_000);
            assertTrue(web instanceof WebViewActivity);
            assertTrue(AppRun.texts(web.getWindow().getDecorView()).contains(link[1]));
            String agreement = RetrofitUtils.getInstance().getService(MineApi.class)
                    .getAgreementDetail(Integer.parseInt(link[2])).blockingFirst().getData().getContent();
            WebView page = web.findViewById(R.id.webView);
            // The loaded page must contain the same content the backend returns for that id.
            assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains(agreement));
        }
        // Following a link leaves the dialog up, so the privacy choice must still be made.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void cancelClosesTheApp() throws Exception {
        Activity splash = AppRun.launch();
        Dialog dialog = AppRun.latestDialog();
        dialog.findViewById(R.id.dialogCanaleBtn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        // Cancel leaves the flag at 0, so the next launch asks again.
        assertEquals(0, UserConfig.getInt("Has_Show_Private_Protocal_Key"));
        // Settling past the splash delay shows that cancel also stopped any later start of the
        // next screen.
        AppRun.settle(3500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void backKeyLeavesThePrivacyChoiceOnScreen() throws Exception {
        Activity splash = AppRun.launch();
        Dialog dialog = AppRun.latestDialog();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialogConfirmBtn).performClick();
        assertTrue(AppRun.next(10_000) instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingBeforeTheTimerFiresOpensNothing() {
        AppRun.server();
        UserConfig.put("Has_Show_Private_Protocal_Key", 1);
        // The splash is built directly rather than through AppRun.launch, so the controller can
        // drive pause, stop and destroy.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AppRun.settle(1000);
        // Back is pressed one second in; the further 2500 ms after destroy gives any pending start
        // time to run, and none may occur.
        splash.get().onBackPressed();
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        AppRun.settle(2500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static ClickableSpan span(TextView view, String text) {
        Spanned spanned = (Spanned) view.getText();
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            // Each ClickableSpan's covered text is compared with the wanted text. The first exact
            // match is returned, and finding none fails the test with that text named.
            if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(text)) return span;
        }
        throw new AssertionError("no link " + text);
    }
}
