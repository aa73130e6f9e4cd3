package com.ixneno.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.obmebex.base.http.RetrofitUtils;
import com.obmebex.base.user.UserConfig;

import server.ShopServer;

/**
 * Runs the app as a user does under Robolectric: the backend replacement on this machine, the
 * launcher intent from the manifest, and each screen the app starts brought up in turn.
 */
public final class AppRun {
    private static ShopServer server;

    private AppRun() {
    }

    /** Starts the backend replacement once per run and points the app's base URL at it. */
    public static synchronized ShopServer server() {
        if (server == null) {
            try {
                server = new ShopServer(0).start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("shop.baseUrl", server.baseUrl());
        }
        return server;
    }

    /** The activity that the manifest's launcher intent names, created and shown. */
    public static Activity launch() throws Exception {
        server();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        return show(main);
    }

    /** Creates and shows the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static Activity show(Intent intent) throws Exception {
        arouterToThisApp();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits (idling the main looper) for the app to start a screen, then shows it. */
    public static Activity next(long timeoutMs) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMs);
        return show(started[0]);
    }

    /**
     * Runs the main looper, its clock moving with real time, until the condition holds; fails
     * after the timeout.
     */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        long last = System.currentTimeMillis();
        while (true) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out after " + timeoutMs + " ms");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the main looper for a while, so that answers of the backend reach the screen. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > end, ms + 1000);
    }

    /**
     * Signs a phone in through the app's own API, with the SMS code the backend replacement sent,
     * and keeps the token where the login screen keeps it. For tests whose job starts logged in.
     */
    public static String loginAs(String phone) {
        MainApi api = RetrofitUtils.getInstance().getService(MainApi.class);
        api.getCommonSms(phone).blockingFirst();
        String token = api.getLoginPhone(phone, server().lastSmsCode(phone)).blockingFirst().getData().getToken();
        UserConfig.setToken(token);
        return token;
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts of every TextView that is shown under the view, in tree order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The text of the latest toast, also when it shows the app's own toast layout; null if none. */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        TextView text = toast.getView().findViewById(com.obmebex.base.R.id.toastMessage);
        return text == null ? null : text.getText().toString();
    }

    /**
     * ARouter initialises once per JVM and keeps the first test's Application, so a later test's
     * ARouter navigation would start screens on a dead app; this points it at this test's app
     * (each screen shown calls it; a test that navigates before showing any screen calls it first).
     */
    public static void arouterToThisApp() throws Exception {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }
}
