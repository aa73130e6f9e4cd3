/*
 * Drives the settings screen the way a user reaches it, from the Mine tab, against the shared
 * backend replacement, and checks what it shows and starts. openSettings clicks the tab's settings
 * button, then waits for the started screen and brings it up. The first test checks the cache
 * label, the version label, and the about and web screens. The second test checks the update
 * prompt and restores the server's published version afterwards, because later tests share that
 * server. The third test checks that logging out takes effect only after confirming.
 */
package com.hk.torrilix.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.hk.torrilix.MineRun;
import com.hk.torrilix.R;
import com.hk.torrilix.activity.about.AboutActivity;
import com.ixneno.app.AppRun;
import com.ixneno.app.ui.web.WebViewActivity;
import com.obmebex.base.user.UserConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Expects a main activity already showing the Mine tab; AppRun.next fails with an
     * AssertionError if no screen is started within five seconds.
     */
    private static Activity openSettings(Activity main) throws Exception {
        main.findViewById(R.id.toAppSettingBtn).performClick();
        return AppRun.next(5_000);
    }

    @Test
    public void settingsShowCacheAndVersionAndOpenAboutAndAgreement() throws Exception {
        // Puts 20 * 1024 = 20480 bytes into the app's cache directory before the screen opens, so
        // the cache label cannot read 0K when it is first filled.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.bin").toPath(), new byte[20 * 1024]);
        Activity setting = openSettings(MineRun.mineTab(MineRun.newPhone()));
        TextView cache = setting.findViewById(R.id.itemTextContent);
        assertNotEquals("0K", cache.getText().toString());
        assertEquals("V1.0.3", ((TextView) setting.findViewById(R.id.versonTxt)).getText().toString());
        // qchcBtn must bring the same label down to 0K, which proves the label was measured from
        // the cache directory and not fixed text.
        setting.findViewById(R.id.qchcBtn).performClick();
        assertEquals("0K", cache.getText().toString());

        setting.findViewById(R.id.gyxdBtn).performClick();
        Activity about = AppRun.next(5_000);
        assertTrue(about instanceof AboutActivity);
        assertTrue(AppRun.texts(about.getWindow().getDecorView()).contains("V1.0.3"));

        setting.findViewById(R.id.yszcBtn).performClick();
        // The web screen gets a longer timeout than the about screen.
        Activity web = AppRun.next(10_000);
        assertTrue(web instanceof WebViewActivity);
        assertTrue(AppRun.texts(web.getWindow().getDecorView()).contains("隐私政策"));
    }

    @Test
    public void checkForUpdateOffersOnlyANewerVersion() throws Exception {
        Activity setting = openSettings(MineRun.mineTab(MineRun.newPhone()));
        // The server has not yet published a newer version, so after a second of idling no alert
        // may be showing.
        setting.findViewById(R.id.jcgxBtn).performClick();
        AppRun.settle(1_000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        try {
            // The finally block puts the version back, because AppRun keeps one server for the
            // whole run and a newer version left in place would pop this prompt up in other tests.
            AppRun.server().publishVersion("5", "1.1.0");
            setting.findViewById(R.id.jcgxBtn).performClick();
            // The check is answered over the network, so the test idles the looper until the
            // dialog exists instead of reading it at once.
            AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10_000);
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(prompt.isShowing());
            assertEquals("发现新版本 1.1.0", shadowTitle(prompt));
        } finally {
            AppRun.server().publishVersion("1", "1.0");
        }
    }

    /**
     * Reads the title through Robolectric's shadow, because AlertDialog has no public getter for
     * it.
     */
    private static String shadowTitle(AlertDialog d) {
        return org.robolectric.Shadows.shadowOf(d).getTitle().toString();
    }

    @Test
    public void logoutAfterConfirmClearsTheUserAndShowsLoggedOutTabs() throws Exception {
        Activity main = MineRun.mineTab(MineRun.newPhone());
        // Waits until the user profile has been stored, so logging out has a profile to remove and
        // the later null check means something.
        AppRun.waitFor(() -> UserConfig.getObj("USERINFO", Object.class) != null, 10_000);
        Activity setting = openSettings(main);
        setting.findViewById(R.id.logoutBtn).performClick();
        // Cancelling must leave the user signed in; the same button is then used again and
        // confirmed.
        MineRun.dialog().findViewById(R.id.dialogCanaleBtn).performClick();
        assertTrue(UserConfig.isLogin());
        setting.findViewById(R.id.logoutBtn).performClick();
        MineRun.dialog().findViewById(R.id.dialogConfirmBtn).performClick();
        // Gives the looper 300 ms so that clearing the user and finishing the screen can run
        // before the checks.
        AppRun.settle(300);
        assertFalse(UserConfig.isLogin());
        assertNull(UserConfig.getObj("USERINFO", Object.class));
        assertTrue(setting.isFinishing());
        // noLoginLayout comes from the app module's R, not from this module's R, because the main
        // activity's layout lives there.
        assertEquals(View.VISIBLE, main.findViewById(com.ixneno.app.R.id.noLoginLayout).getVisibility());
    }
}
