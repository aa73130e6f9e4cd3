package com.hk.torrilix;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hk.torrilix.activity.invoice.EditInvoiceInfoActivity;
import com.hk.torrilix.activity.order.OrderDetailActivity;
import com.hk.torrilix.activity.returnproduct.ReturnProductActivity;
import com.ixneno.app.AppRun;
import com.obmebex.base.user.UserConfig;
import com.obmebex.base.utils.AppManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** Steps the mine and order tests share: a signed-in user on the mine tab, orders made for that user. */
public final class MineRun {
    private static final Random RANDOM = new Random();

    private MineRun() {
    }

    /** A phone number no earlier test has signed in with (the backend replacement lives for the whole run). */
    public static String newPhone() {
        return "139" + String.format("%08d", RANDOM.nextInt(100_000_000));
    }

    /**
     * Destroys the screens earlier tests left alive (the activity stack and LiveEventBus outlive a
     * test), so that they no longer hear the events this test's screens post.
     */
    @SuppressWarnings("unchecked")
    public static void closeEarlierScreens() throws Exception {
        java.lang.reflect.Field f = AppManager.class.getDeclaredField("activityStack");
        f.setAccessible(true);
        List<Activity> alive = new ArrayList<>((List<Activity>) f.get(AppManager.getAppManager()));
        for (int i = alive.size() - 1; i >= 0; i--) {
            if (!alive.get(i).isDestroyed()) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(alive.get(i));
        }
        ((List<Activity>) f.get(AppManager.getAppManager())).clear();
        // Requests they sent while closing answer now, before this test signs in.
        AppRun.settle(500);
    }

    /** Signs a new user in through the app's API (the backend replacement running); returns the phone. */
    public static String signIn() throws Exception {
        String phone = newPhone();
        closeEarlierScreens();
        AppRun.server();
        AppRun.loginAs(phone);
        return phone;
    }

    /** Opens an order's detail the way the order list does, and waits for it to show. */
    public static Activity openDetail(String orderId) throws Exception {
        Activity a = AppRun.show(new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("OrderDetailActivity", orderId));
        AppRun.waitFor(() -> a.findViewById(R.id.mNestedScrollView).getVisibility() == View.VISIBLE, 10_000);
        return ready(a);
    }

    /**
     * Waits until the screen's pull-to-refresh has settled after a reload, as a user's next tap
     * comes after it (a refresh asked for while it settles is dropped).
     */
    public static Activity ready(Activity a) {
        SmartRefreshLayout refresh = a.findViewById(R.id.mSmartRefreshLayout);
        AppRun.waitFor(() -> refresh.getState() == RefreshState.None, 10_000);
        return a;
    }

    /** The text a TextView of the activity shows. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Signs the phone in, starts the app from its launcher (privacy already agreed) and taps the mine tab. */
    public static Activity mineTab(String phone) throws Exception {
        closeEarlierScreens();
        AppRun.server();
        AppRun.loginAs(phone);
        UserConfig.put("Has_Show_Private_Protocal_Key", 1);
        AppRun.launch();
        Activity main = AppRun.next(10_000);
        main.findViewById(com.ixneno.app.R.id.barBtnMy).performClick();
        return main;
    }

    /** Waits until the latest toast reads text. */
    public static void waitToast(String text) {
        AppRun.waitFor(() -> text.equals(AppRun.lastToast()), 10_000);
    }

    /** The latest dialog that is showing and is not the loading dialog. */
    public static Dialog dialog() {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (d.isShowing() && !(d instanceof com.obmebex.base.http.LoadingDialog)) return d;
        }
        return null;
    }

    /** Clicks the shown view under root whose text is text. */
    public static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        v.performClick();
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Calls the backend replacement as the signed-in user (token from UserConfig); returns its data. */
    public static JsonElement api(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server().baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("token", UserConfig.getToken());
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        JsonObject env = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        if (env.get("code").getAsInt() != 200) throw new IllegalStateException(env.get("msg").getAsString());
        return env.get("data");
    }

    /**
     * Submits an order of product 101 (one sample, method 10111) for the signed-in user, with the
     * delegate filled in as confirm order asks for it; returns its id.
     */
    public static String newOrder() throws Exception {
        return api("POST", "tbOrder/submit", "{\"delegateVO\":{\"userName\":\"张三\",\"phone\":\"13800000000\",\"delegateUnitName\":\"示例食品厂\","
                + "\"delegateUnitProvince\":\"广东省\",\"delegateUnitCity\":\"广州市\",\"delegateUnitArea\":\"天河区\",\"delegateUnitAddress\":\"天河路1号\","
                + "\"payUnitAddress\":\"示例食品厂\",\"email\":\"qa@example.com\"},"
                + "\"productList\":[{\"productId\":\"101\",\"sampleName\":\"牛奶\","
                + "\"sampleList\":[{\"sampleNum\":\"S1\",\"methodIdList\":[\"10111\"]}]}]}").getAsString();
    }

    /** An order of the signed-in user in the given state, moved there as client and lab would (reports for 5). */
    public static String orderIn(int state, String... reports) throws Exception {
        String id = newOrder();
        if (state == 1) return id;
        AppRun.server().markPaid(id);
        if (state == 98) api("POST", "tbOrder/update", "{\"id\":\"" + id + "\",\"orderState\":98}");
        if (state == 2 || state == 98) return id;
        api("POST", "tbOrder/update", "{\"id\":\"" + id + "\",\"orderState\":3,\"isLogistics\":0,\"noLogisticsNote\":\"自送\"}");
        if (state == 3) return id;
        AppRun.server().markReceived(id);
        if (state == 4) return id;
        AppRun.server().markTested(id, reports);
        return id;
    }

    /** Saves a default address for the signed-in user, as the address screens would; returns its id. */
    public static String newAddress() throws Exception {
        return api("POST", "address", "{\"name\":\"张三\",\"phone\":\"13800000000\",\"province\":\"广东省\",\"city\":\"广州市\","
                + "\"area\":\"天河区\",\"detail\":\"天河路1号\",\"isDefault\":true}").getAsString();
    }

    /** On the address screen the app has just started (select mode), confirms the default address. */
    public static void pickAddress() throws Exception {
        Activity addresses = AppRun.next(5_000);
        AppRun.waitFor(() -> addresses.findViewById(R.id.mRecyclerView).getVisibility() == View.VISIBLE, 10_000);
        addresses.findViewById(R.id.submitBtn).performClick();
    }

    /**
     * On the invoice form the app has just started, enters a title, submits and picks the default
     * address; returns the screen that confirms the request.
     */
    public static Activity requestInvoice() throws Exception {
        Activity form = AppRun.next(5_000);
        assertTrue(form instanceof EditInvoiceInfoActivity);
        ((TextView) form.findViewById(R.id.fpttEditText)).setText("示例检测有限公司");
        form.findViewById(R.id.submitBtn).performClick();
        pickAddress();
        Activity done = AppRun.next(10_000);
        assertTrue(done instanceof ReturnProductActivity);
        assertTrue(AppRun.texts(done.getWindow().getDecorView()).contains("申请开发票"));
        return done;
    }

    /** The order as the backend replacement holds it now. */
    public static JsonObject detail(String orderId) throws Exception {
        return api("GET", "tbOrder/detail?orderId=" + orderId, null).getAsJsonObject();
    }
}
