package com.king.modulehome;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixneno.app.AppRun;
import com.king.modulehome.fragment.home.HomeFragment2;
import com.obmebex.base.http.RetrofitUtils;
import com.obmebex.base.user.UserConfig;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Steps the home-module tests share: the main screen from the launcher, taps on texts, the backend as the user sees it. */
public final class Shop {
    private Shop() {
    }

    /** Launches the app (privacy already agreed), signed in as phone when it is not null. */
    public static Activity mainScreen(String phone) throws Exception {
        AppRun.server();
        UserConfig.put("Has_Show_Private_Protocal_Key", 1);
        if (phone != null) AppRun.loginAs(phone);
        AppRun.launch();
        return AppRun.next(10_000);
    }

    /** The home tab of the main screen once its products are listed. */
    public static HomeFragment2 home(Activity main) {
        HomeFragment2 home = fragment(main, HomeFragment2.class);
        AppRun.waitFor(() -> home.getProductlist().size() > 0 && home.getView() != null, 10_000);
        return home;
    }

    /** Signs in, taps the home tab's product row with that name and returns the loaded details screen. */
    public static Activity openProduct(String phone, String name) throws Exception {
        return openProduct(mainScreen(phone), name);
    }

    /** Taps the home tab's product row with that name on the main screen; returns the loaded details screen. */
    public static Activity openProduct(Activity main, String name) throws Exception {
        HomeFragment2 home = home(main);
        tap(home.requireView(), name);
        Activity details = AppRun.next(10_000);
        AppRun.waitFor(() -> texts(details).contains("样品1"), 10_000);
        return details;
    }

    public static <T> T api(Class<T> type) {
        return RetrofitUtils.getInstance().getService(type);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static java.util.List<String> texts(Activity activity) {
        return AppRun.texts(activity.getWindow().getDecorView());
    }

    /** Taps the shown text: clicks the nearest view under it (itself included) that takes clicks. */
    public static void tap(View root, String text) {
        layout(root);
        TextView found = find(root, text);
        if (found == null) throw new AssertionError("no \"" + text + "\" in " + AppRun.texts(root));
        View v = found;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppRun.settle(50);
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = find(((ViewGroup) view).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Lays out the lists under root so that their rows exist. */
    private static void layout(View root) {
        View top = root.getRootView();
        top.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        top.layout(0, 0, 1080, 1920);
    }

    /** The next screen the app asked to start, without showing it. */
    public static Intent started(long timeoutMs) {
        Intent[] started = new Intent[1];
        AppRun.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMs);
        return started[0];
    }

    /** Fills a sample page of the details screen: its sample number, then taps each test method. */
    public static void fill(Activity details, int page, String number, String... methods) {
        View root = ((com.king.modulehome.activity.product.ProductDetailsActivity) details).getFragmentList().get(page).requireView();
        ((TextView) root.findViewById(R.id.productNoName)).setText(number);
        for (String m : methods) tap(root, m);
    }

    /** Saves the contact data the user keeps in the personal data screen, through the app's API. */
    public static void saveContact(String name, String phone) {
        com.lorderio.io.UserInfoVO vo = new com.lorderio.io.UserInfoVO();
        vo.setUserName(name);
        vo.setPhone(phone);
        vo.setDelegateUnitName("青禾食品有限公司");
        vo.setDelegateUnitProvince("浙江省");
        vo.setDelegateUnitCity("杭州市");
        vo.setDelegateUnitArea("西湖区");
        vo.setDelegateUnitAddress("文三路1号");
        vo.setPayUnitAddress("青禾财务部");
        vo.setEmail("lab@qinghe.cn");
        api(com.hk.torrilix.MineApi.class).putUserUpdate(vo).blockingFirst();
    }

    /** Waits for a shown dialog holding that text and returns its window's view. */
    public static View dialog(String text) {
        View[] found = new View[1];
        AppRun.waitFor(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && AppRun.texts(d.getWindow().getDecorView()).toString().contains(text)) {
                    found[0] = d.getWindow().getDecorView();
                    return true;
                }
            }
            return false;
        }, 10_000);
        return found[0];
    }

    /** The texts shown under view once its window is laid out (so that list rows exist). */
    public static java.util.List<String> shown(View view) {
        layout(view);
        return AppRun.texts(view);
    }

    /** Puts a product in the signed-in user's cart through the app's API (one sample: number and method ids). */
    public static void putInCart(String productId, String sampleName, String number, String... methodIds) {
        com.lorderio.io.AddShoppingVO sample = new com.lorderio.io.AddShoppingVO();
        sample.setSampleNum(number);
        sample.setMethodIds(new java.util.ArrayList<>(java.util.Arrays.asList(methodIds)));
        com.lorderio.io.ShoppingCartAddVO vo = new com.lorderio.io.ShoppingCartAddVO();
        vo.setProductId(productId);
        vo.setSampleName(sampleName);
        vo.setMethodList(new java.util.ArrayList<>(java.util.List.of(sample)));
        api(HomeApi.class).postProductAddShoppingCart(vo).blockingFirst();
    }

    /** Opens the main screen's cart tab and waits until it lists the text. */
    public static View cartTab(Activity main, String text) {
        main.findViewById(com.ixneno.app.R.id.barBtnShopping).performClick();
        View cart = fragment(main, com.hk.valrebex.fragments.ShoppingCartFragment.class).requireView();
        AppRun.waitFor(() -> shown(cart).contains(text), 10_000);
        return cart;
    }

    /**
     * Signs in with saved contact data, fills one sample of 食品微生物检测 (快速测试片法, 80) in its
     * details screen, orders it through the contact dialog and returns the confirm order screen.
     */
    public static Activity confirmOrder(String phone) throws Exception {
        AppRun.server();
        AppRun.loginAs(phone);
        saveContact("王敏", phone);
        Activity details = openProduct((String) null, "食品微生物检测");
        ((TextView) details.findViewById(R.id.editProductNameText)).setText("鲜牛奶");
        fill(details, 0, "S-1", "快速测试片法");
        tap(details, "立即下单");
        tap(dialog("填写委托信息"), "提交");
        return AppRun.next(10_000);
    }

    /** The user's orders on the backend, newest first. */
    public static java.util.List<com.lorderio.io.OrderListVO> orders() {
        return api(com.hk.torrilix.MineApi.class).getTbOrderList(0, 1, 10).blockingFirst().getData();
    }

    public static com.lorderio.io.OrderDetailVO order(String id) {
        return api(com.hk.torrilix.MineApi.class).getTbOrderDetail(id).blockingFirst().getData();
    }

    /**
     * The answer WeChat gives the app after a pay request, as WeChat sends it to the app's
     * WXPayEntryActivity (errCode 0 paid, -2 cancelled by the user). Only tests deliver it.
     */
    public static Intent weChatPayAnswer(int errCode) {
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = errCode;
        android.os.Bundle answer = new android.os.Bundle();
        resp.toBundle(answer);
        String content = "weixin://pay", sender = "com.tencent.mm";
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        return new Intent(RuntimeEnvironment.getApplication(), com.ixneno.app.wxapi.WXPayEntryActivity.class)
                .putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", sender)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, sender));
    }

    /** Whether the signed-in user's collect holds the product, as the backend lists it. */
    public static boolean collected(String productId) {
        for (com.lorderio.io.ProductVO p : api(HomeApi.class).getProductListByCategory(null, null, null).blockingFirst().getData()) {
            if (p.getId().equals(productId)) return p.isCollected();
        }
        throw new AssertionError("no product " + productId);
    }
}
