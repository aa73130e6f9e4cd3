/*
 * Opens the Mine tab as a signed-in user and checks which screen each entry starts and which
 * extras it passes. It also checks the customer-service dialog and its dial intent. The started
 * screens are only read from Robolectric's record of intents and are never created, so these tests
 * do not depend on the screens behind them.
 */
package com.hk.torrilix.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.hk.torrilix.MineRun;
import com.hk.torrilix.R;
import com.hk.torrilix.activity.address.MyAddressActivity;
import com.hk.torrilix.activity.collect.MyCollectActivity;
import com.hk.torrilix.activity.orderlist.OrderListActivity;
import com.hk.torrilix.activity.personal.PersonalDataActivity;
import com.hk.torrilix.activity.setting.SettingActivity;
import com.ixneno.app.AppRun;
import com.obmebex.base.user.UserConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void mineTabShowsTheUserAndOpensItsScreens() throws Exception {
        String phone = MineRun.newPhone();
        Activity main = MineRun.mineTab(phone);
        // The label is "用户" followed by the phone from its eighth character on; for an
        // eleven-digit phone such as 13800001101 that leaves 1101. The profile arrives from the
        // backend, so the test waits for it.
        AppRun.waitFor(() -> AppRun.texts(main.getWindow().getDecorView()).contains("用户" + phone.substring(7)), 10_000);
        // Once the user is shown, the login button must be gone.
        assertEquals(View.GONE, main.findViewById(R.id.loginBtn).getVisibility());

        main.findViewById(R.id.daiquyangBtn).performClick();
        // This intent is read from the application's record, while the ones below are read from
        // the activity's shadow.
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());
        // The order list must open on page index 3; -1 is only the default used when the extra is
        // missing.
        assertEquals(3, list.getIntExtra("currentItem", -1));
        main.findViewById(R.id.toUserInfoBtn).performClick();
        assertEquals(PersonalDataActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.toAppSettingBtn).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.toMyCollectBtn).performClick();
        assertEquals(MyCollectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.toMyAddressBtn).performClick();
        Intent addresses = shadowOf(main).getNextStartedActivity();
        assertEquals(MyAddressActivity.class.getName(), addresses.getComponent().getClassName());
        // getIntExtra answers -1 both when "type" is absent and when it is -1, so this accepts
        // either.
        assertEquals(-1, addresses.getIntExtra("type", -1));
    }

    @Test
    public void customerServiceShowsItsDialogAndDials() throws Exception {
        Activity main = MineRun.mineTab(MineRun.newPhone());
        main.findViewById(R.id.lxkfBtn).performClick();
        // The dialog is shown only after the backend answers, hence the wait rather than an
        // immediate read.
        AppRun.waitFor(() -> MineRun.dialog() != null, 10_000);
        Dialog d = MineRun.dialog();
        assertTrue(AppRun.texts(d.getWindow().getDecorView()).contains("400-000-0000"));
        // Opening the dialog also stores the customer-service record in UserConfig.
        assertNotNull(UserConfig.getObj("CustomerServiceVO", Object.class));
        d.findViewById(R.id.phoneLayout).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is passed as a tel: URI for ACTION_DIAL, which opens the dialer without
        // placing the call.
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}
