package com.ixneno.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixneno.app.AppRun;
import com.ixneno.app.R;
import com.ixneno.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherShowsPrivacyDialogThenAgreeReachesMainScreen() throws Exception {
        Activity splash = AppRun.launch();
        assertTrue(splash instanceof SplashActivity);
        AppRun.latestDialog().findViewById(R.id.dialogConfirmBtn).performClick();
        Activity main = AppRun.next(10_000);
        assertTrue(main instanceof MainActivity);
        assertTrue(splash.isFinishing());
        assertTrue(AppRun.texts(main.getWindow().getDecorView()).contains("去登录"));
    }

    @Test
    public void laterRunsGoStraightOn() throws Exception {
        com.obmebex.base.user.UserConfig.put("Has_Show_Private_Protocal_Key", 1);
        int dialogsBefore = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        AppRun.launch();
        assertEquals(dialogsBefore, org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
        assertTrue(AppRun.next(10_000) instanceof MainActivity);
    }
}
