/*
 * Robolectric tests that drive the address list and the add/edit address form through their views,
 * while seeding and checking addresses through the MineApi service. Most tests sign in and reach
 * the list from the mine tab with openFromMine. Some instead open a screen directly with an Intent
 * after starting the server and signing in. The helpers wait for the list to finish loading, force
 * a layout so rows can be read by adapter position, and find on-screen text such as the region
 * picker's confirm label. Each test signs in with a different phone number, and each checks both
 * the screen and the addresses the server stores.
 */
package com.hk.torrilix.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.torrilix.MineApi;
import com.hk.torrilix.MineRun;
import com.hk.torrilix.R;
import com.ixneno.app.AppRun;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorderio.io.AddressVO;
import com.obmebex.base.http.RetrofitUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** My addresses and adding/editing one, signed in, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MyAddressActivityTest {

    /**
     * Every server call in this class goes through this service and is awaited with blockingFirst,
     * so seeding and checks run synchronously on the test thread before the next UI step.
     */
    private static MineApi api() {
        return RetrofitUtils.getInstance().getService(MineApi.class);
    }

    /**
     * Phone and region are fixed, so only name, detail and the default flag tell rows apart. The
     * list joins the region with spaces ("广东省 广州市 天河区"), while the form joins it without them.
     */
    private static AddressVO address(String name, String detail, boolean isDefault) {
        AddressVO a = new AddressVO();
        a.setName(name);
        a.setPhone("13900000000");
        a.setProvince("广东省");
        a.setCity("广州市");
        a.setArea("天河区");
        a.setDetail(detail);
        a.setDefault(isDefault);
        return a;
    }

    /**
     * Returns what the server holds for the signed-in user, copied into a new list, so assertions
     * check stored state rather than what the screen shows.
     */
    private static List<AddressVO> serverAddresses() {
        return new ArrayList<>(api().getAddress().blockingFirst().getData());
    }

    /** Signs in with these addresses saved, launches, taps 我的 and its 我的地址 entry. */
    private static Activity openFromMine(String phone, AddressVO... saved) throws Exception {
        // Addresses are posted after sign-in but before the list is opened, so the list's first
        // load already includes them.
        Activity main = MineRun.mineTab(phone);
        for (AddressVO a : saved) api().postAddress(a).blockingFirst();
        main.findViewById(R.id.toMyAddressBtn).performClick();
        Activity list = AppRun.next(10_000);
        // AppRun.next waits up to 10 s for the screen the tap started. The type check fails fast
        // if the wrong screen opened.
        assertTrue(list instanceof MyAddressActivity);
        // Waits for exactly as many rows as were seeded. With no addresses this waits for zero
        // rows, which the add test relies on.
        loaded(list, saved.length);
        return list;
    }

    /**
     * Both conditions are needed: the row count alone can match while a refresh is still running
     * and about to replace the rows. The short settle lets the last bind finish.
     */
    private static void loaded(Activity list, int count) {
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        SmartRefreshLayout refresh = list.findViewById(R.id.mSmartRefreshLayout);
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == count && refresh.getState() == RefreshState.None, 10_000);
        AppRun.settle(200);
    }

    private static View row(Activity activity, int i) {
        RecyclerView rows = activity.findViewById(R.id.mRecyclerView);
        // Under Robolectric the list may not be laid out yet. Measuring 1080 px wide with an
        // unbounded height lets the requested rows get view holders. A position without a holder
        // makes the chained call throw a NullPointerException.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        return rows.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View root, int id) {
        // Works for EditText fields too, since they are TextViews; the edit test reads prefilled
        // inputs this way.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Opens the region picker and confirms its first entries (北京市 北京市 东城区). */
    private static void pickFirstRegion(Activity add) {
        add.findViewById(R.id.selectProvinceBtn).performClick();
        // The picker is searched from the window's decor view rather than the activity's content.
        // The one-element array lets the lambda hand the found view back, since captured locals
        // must be effectively final.
        View root = add.getWindow().getDecorView();
        TextView[] ok = new TextView[1];
        AppRun.waitFor(() -> (ok[0] = find(root, "确定")) != null, 10_000);
        ok[0].performClick();
    }

    /**
     * Depth-first search that returns the first match in child order. isShown skips views that are
     * hidden themselves or inside a hidden ancestor, and the search returns null when nothing
     * matches.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static void toast(String text) {
        // Polls the most recent toast for up to 5 s. An earlier toast with different text does not
        // satisfy it.
        AppRun.waitFor(() -> text.equals(AppRun.lastToast()), 5_000);
    }

    @Test
    public void listPutsDefaultFirstAndSetsAnotherAsDefault() throws Exception {
        // 王五 is posted second but is the default, so finding it in row 0 shows that the list puts
        // the default first, not in posting order.
        Activity list = openFromMine("13800001301", address("李四", "一号路1号", false), address("王五", "二号路2号", true));
        assertEquals("王五", text(row(list, 0), R.id.addressUserName));
        assertTrue(row(list, 0).findViewById(R.id.setDefalutBtnImg).isSelected());
        assertFalse(row(list, 1).findViewById(R.id.setDefalutBtnImg).isSelected());
        assertEquals("广东省 广州市 天河区", text(row(list, 1), R.id.addressProvince));

        // Tapping 李四's default button makes it the default. The wait ends when 李四 has moved into
        // row 0, after the list reloads.
        row(list, 1).findViewById(R.id.setDefalutBtn).performClick();
        AppRun.waitFor(() -> "李四".equals(text(row(list, 0), R.id.addressUserName)), 10_000);
        assertTrue(row(list, 0).findViewById(R.id.setDefalutBtnImg).isSelected());
        assertFalse(row(list, 1).findViewById(R.id.setDefalutBtnImg).isSelected());
        // Every stored address is default exactly when it is 李四, so the old default 王五 was cleared
        // on the server.
        for (AddressVO a : serverAddresses()) assertEquals(a.getName().equals("李四"), a.isDefault());
    }

    @Test
    public void deleteRemovesTheAddress() throws Exception {
        // With no default set, the test expects rows in posting order, so row 0 is 李四.
        Activity list = openFromMine("13800001302", address("李四", "一号路1号", false), address("王五", "二号路2号", false));
        row(list, 0).findViewById(R.id.deleteAddressBtn).performClick();
        // Waits for the reload to reach one row and an idle refresh before reading the server or
        // the rows.
        loaded(list, 1);
        assertEquals(1, serverAddresses().size());
        assertEquals("王五", serverAddresses().get(0).getName());
        assertEquals("王五", text(row(list, 0), R.id.addressUserName));
    }

    @Test
    public void pickModeSendsTheChosenAddressBackAndCloses() throws Exception {
        // Opens the list directly in pick mode (extra type 2), without the mine tab, so the server
        // and sign-in are set up by hand.
        AppRun.server();
        AppRun.loginAs("13800001303");
        api().postAddress(address("李四", "一号路1号", true)).blockingFirst();
        api().postAddress(address("王五", "二号路2号", false)).blockingFirst();
        List<AddressVO> got = new ArrayList<>();
        Observer<AddressVO> order = got::add;
        // observeForever has no lifecycle owner, so the observer is removed in finally. Otherwise
        // it would keep collecting in later tests.
        LiveEventBus.get("AddressVO", AddressVO.class).observeForever(order);
        try {
            Activity list = AppRun.show(new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class).putExtra("type", 2));
            loaded(list, 2);
            assertEquals(View.VISIBLE, list.findViewById(R.id.submitBtn).getVisibility());
            // In pick mode the row button reads 选择该地址, and the selection starts on the default
            // address.
            assertEquals("选择该地址", text(row(list, 0), R.id.setDefalutBtnText));
            assertTrue(row(list, 0).findViewById(R.id.setDefalutBtnImg).isSelected());

            row(list, 1).findViewById(R.id.setDefalutBtn).performClick();
            // Selecting another row deselects the first at once, with no wait, so picking is local
            // until submit.
            assertFalse(row(list, 0).findViewById(R.id.setDefalutBtnImg).isSelected());
            list.findViewById(R.id.submitBtn).performClick();
            AppRun.waitFor(() -> !got.isEmpty(), 5_000);
            assertEquals("王五", got.get(0).getName());
            // The address sent on the bus carries type 2, the mode the list was opened with.
            assertEquals(2, got.get(0).getType());
            assertTrue(list.isFinishing());
        } finally {
            LiveEventBus.get("AddressVO", AddressVO.class).removeObserver(order);
        }
    }

    @Test
    public void addNewAddressSavesItAndTheListShowsIt() throws Exception {
        Activity list = openFromMine("13800001304");
        // No addresses were seeded, so the empty view shows.
        assertEquals(View.VISIBLE, list.findViewById(R.id.emptyLayout).getVisibility());
        list.findViewById(R.id.addNewAddressBtn).performClick();
        Activity add = AppRun.next(10_000);
        assertTrue(add instanceof AddAddressActivity);
        type(add, R.id.inputNameEditText, "赵六");
        type(add, R.id.inputPhoneEditText, "13700000000");
        pickFirstRegion(add);
        // The region is confirmed without scrolling, so the first entries are chosen and shown
        // joined without spaces.
        assertEquals("北京市北京市东城区", text(add.getWindow().getDecorView(), R.id.selectProvinceText));
        type(add, R.id.inputAddressEditText, "长安街1号");
        add.findViewById(R.id.submitBtn).performClick();
        toast("添加成功");
        assertTrue(add.isFinishing());

        AddressVO saved = serverAddresses().get(0);
        // Besides the names, the save stores the picked area's code 110101.
        assertEquals(Arrays.asList("赵六", "13700000000", "北京市", "北京市", "东城区", "110101", "长安街1号"),
                Arrays.asList(saved.getName(), saved.getPhone(), saved.getProvince(), saved.getCity(), saved.getArea(), saved.getAreaCode(), saved.getDetail()));
        // Back on the list, it reloads and shows the new address without a manual refresh.
        loaded(list, 1);
        assertEquals("赵六", text(row(list, 0), R.id.addressUserName));
    }

    @Test
    public void editWithRegionPickedAgainChangesTheSameAddress() throws Exception {
        Activity list = openFromMine("13800001305", address("李四", "一号路1号", true));
        // The server id is kept to prove later that the edit updated this record rather than
        // adding one.
        String id = serverAddresses().get(0).getId();
        // Tapping the row itself, not one of its buttons, opens the form in edit mode with the
        // address prefilled.
        row(list, 0).performClick();
        Activity edit = AppRun.next(10_000);
        assertTrue(edit instanceof AddAddressActivity);
        assertEquals("李四", text(edit.getWindow().getDecorView(), R.id.inputNameEditText));
        assertEquals("广东省广州市天河区", text(edit.getWindow().getDecorView(), R.id.selectProvinceText));

        pickFirstRegion(edit);
        type(edit, R.id.inputAddressEditText, "长安街2号");
        edit.findViewById(R.id.submitBtn).performClick();
        toast("修改成功");

        List<AddressVO> all = serverAddresses();
        assertEquals(1, all.size());
        assertEquals(id, all.get(0).getId());
        assertEquals("东城区", all.get(0).getArea());
        assertEquals("长安街2号", all.get(0).getDetail());
        // The default flag survives an edit that never touched it.
        assertTrue(all.get(0).isDefault());
        AppRun.waitFor(() -> "长安街2号".equals(text(row(list, 0), R.id.addressDetails)), 10_000);
    }

    @Test
    public void submitAsksForRegionDetailNameAndPhoneInTurn() throws Exception {
        AppRun.server();
        AppRun.loginAs("13800001306");
        Activity add = AppRun.show(new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class));
        View submit = add.findViewById(R.id.submitBtn);
        submit.performClick();
        toast("请选择地区");
        pickFirstRegion(add);
        submit.performClick();
        toast("请填写详细地址");
        type(add, R.id.inputAddressEditText, "长安街1号");
        submit.performClick();
        toast("请填写姓名或昵称");
        type(add, R.id.inputNameEditText, "赵六");
        submit.performClick();
        toast("请填写手机号");
        assertFalse(add.isFinishing());
        assertTrue(serverAddresses().isEmpty());
    }
}
