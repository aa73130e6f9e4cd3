/*
 * Exercises the personal data screen reached from the mine tab's user-info button, together with
 * the EditInfoActivity it starts for text fields. open waits until the phone row shows the
 * signed-in number, which marks the user's data as loaded. Text edits are run by hand: the test
 * takes the result request from the shadow, builds the editor with that intent, and feeds its
 * result back. Gender and region are picked in dialogs. Each saving test checks both the row and
 * the server's user/myInfo record. One test holds the server's lock to show that rows ignore taps
 * until the data arrives.
 */
package com.hk.torrilix.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hk.torrilix.MineRun;
import com.hk.torrilix.R;
import com.hk.torrilix.activity.edit.EditInfoActivity;
import com.ixneno.app.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest {

    private static Activity open(String phone) throws Exception {
        Activity main = MineRun.mineTab(phone);
        main.findViewById(R.id.toUserInfoBtn).performClick();
        Activity personal = AppRun.next(5_000);
        AppRun.waitFor(() -> phone.equals(text(personal, R.id.inputPhoneTxt)), 10_000);
        return personal;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static JsonObject me() throws Exception {
        // Reads the signed-in user's record straight from the server, so a save is checked where
        // it is stored and not only on screen.
        return MineRun.api("GET", "user/myInfo", null).getAsJsonObject();
    }

    @Test
    public void textRowIsEditedInEditInfoAndSaved() throws Exception {
        Activity personal = open(MineRun.newPhone());
        personal.findViewById(R.id.inputCompanyNameBtn).performClick();
        // Robolectric records a started activity instead of running it, so the request is taken
        // here and the editor is built from the same intent.
        ShadowActivity.IntentForResult asked = shadowOf(personal).getNextStartedActivityForResult();
        Activity edit = Robolectric.buildActivity(EditInfoActivity.class, asked.intent).setup().get();
        assertTrue(AppRun.texts(edit.getWindow().getDecorView()).contains("修改公司名称"));
        ((TextView) edit.findViewById(R.id.editNickName)).setText("示例检测有限公司");
        edit.findViewById(R.id.submitBtn).performClick();
        assertTrue(edit.isFinishing());
        // Passing the editor's result code and intent back is what makes the personal screen save
        // the value and show its toast.
        shadowOf(personal).receiveResult(asked.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        MineRun.waitToast("修改成功");
        assertEquals("示例检测有限公司", text(personal, R.id.inputCompanyNameTxt));
        assertEquals("示例检测有限公司", me().get("delegateUnitName").getAsString());
    }

    @Test
    public void genderIsPickedFromTheActionSheetAndSaved() throws Exception {
        Activity personal = open(MineRun.newPhone());
        assertEquals("未设置", text(personal, R.id.selectSexTxt));
        personal.findViewById(R.id.selectSexBtn).performClick();
        MineRun.clickText(MineRun.dialog().getWindow().getDecorView(), "女");
        MineRun.waitToast("修改成功");
        assertEquals("女", text(personal, R.id.selectSexTxt));
        // The server stores this choice as gender 2.
        assertEquals(2, me().get("gender").getAsInt());
    }

    @Test
    public void regionIsPickedOnThreeLinkedWheelsAndSaved() throws Exception {
        Activity personal = open(MineRun.newPhone());
        personal.findViewById(R.id.selectPCA).performClick();
        View content = personal.findViewById(android.R.id.content);
        // The wheels appear only after region data loads, so the test waits until exactly three
        // pickers are in the content view.
        AppRun.waitFor(() -> wheels(content).size() == 3, 10_000);
        List<NumberPicker> wheels = wheels(content);
        // Wheels are turned in order, province then city then area, because each turn refills the
        // next wheel's values. Only after all three turns does area row 2 hold the expected
        // district.
        turn(wheels.get(0), 2);
        turn(wheels.get(1), 1);
        turn(wheels.get(2), 2);
        assertEquals("南山区", wheels.get(2).getDisplayedValues()[2]);
        MineRun.clickText(content, "确定");
        MineRun.waitToast("修改成功");
        // The row joins province, city and area with no separator.
        assertEquals("广东省深圳市南山区", text(personal, R.id.selectPCAText));
        JsonObject me = me();
        assertEquals("广东省", me.get("delegateUnitProvince").getAsString());
        assertEquals("深圳市", me.get("delegateUnitCity").getAsString());
        assertEquals("南山区", me.get("delegateUnitArea").getAsString());
    }

    @Test
    public void phoneAndRegionRowsWaitForTheUsersDataLikeTheOtherRows() throws Exception {
        Activity main = MineRun.mineTab(MineRun.newPhone());
        // The backend answers nothing while its lock is held, as on a slow network.
        synchronized (AppRun.server()) {
            main.findViewById(R.id.toUserInfoBtn).performClick();
            Activity personal = AppRun.next(5_000);
            personal.findViewById(R.id.inputPhoneBtn).performClick();
            // With the user's data not yet loaded, tapping the phone row starts no activity.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            personal.findViewById(R.id.selectPCA).performClick();
            AppRun.settle(2_000);
            // Even 2 s after the tap, no region wheels have been shown.
            assertTrue(wheels(personal.findViewById(android.R.id.content)).isEmpty());
        }
    }

    @Test
    public void editInfoKeepsSubmitOffWhileTheTextIsBlank() throws Exception {
        // The "message" extra becomes the field's hint and "type" selects the title, as the checks
        // below show for type 7.
        Activity edit = Robolectric.buildActivity(EditInfoActivity.class, new Intent()
                .putExtra("type", 7).putExtra("message", "请添加联系人")).setup().get();
        View submit = edit.findViewById(R.id.submitBtn);
        assertTrue(AppRun.texts(edit.getWindow().getDecorView()).contains("修改联系人"));
        assertEquals("请添加联系人", ((TextView) edit.findViewById(R.id.editNickName)).getHint().toString());
        assertTrue(!submit.isEnabled());
        ((TextView) edit.findViewById(R.id.editNickName)).setText("   ");
        // Text made only of spaces still counts as blank, so submit stays off.
        assertTrue(!submit.isEnabled());
        ((TextView) edit.findViewById(R.id.editNickName)).setText("张三");
        assertTrue(submit.isEnabled());
    }

    /** Turns a wheel to a row as a user's scroll does (the value-change listener hears it). */
    private static void turn(NumberPicker wheel, int value) throws Exception {
        // Public setValue does not notify the value-change listener. setValueInternal with true
        // does, which is what makes the linked wheels refill as they do for a user's scroll.
        Method m = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        m.setAccessible(true);
        m.invoke(wheel, value, true);
    }

    /**
     * Walks the tree depth first and returns pickers in view order. The walk does not descend into
     * a NumberPicker's own children.
     */
    private static List<NumberPicker> wheels(View v) {
        List<NumberPicker> out = new ArrayList<>();
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(wheels(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
