/*
 * Exercises the cart tab end to end: entries are added on the server through the app's own
 * Retrofit service, the app is launched, and the cart tab is tapped. The tests then check listing,
 * refresh, selection totals, deletion, editing and checkout. openCart must run first in each test,
 * because it fills the cart field and returns the fragment's root view; the small helpers then
 * read views and server state from that root. Each test signs in with its own phone, so the carts
 * of different tests never mix on the shared server.
 */
package com.hk.valrebex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.torrilix.MineApi;
import com.hk.valrebex.R;
import com.ixneno.app.AppRun;
import com.ixneno.app.ui.main.MainActivity;
import com.king.modulehome.HomeApi;
import com.king.modulehome.activity.confrimorder.ConfrimOrderActivity;
import com.king.modulehome.activity.product.ProductDetailsActivity;
import com.lorderio.io.AddShoppingVO;
import com.lorderio.io.MethodVO;
import com.lorderio.io.ReqAddOrderListVO;
import com.lorderio.io.SampleVO;
import com.lorderio.io.ShoppingCartAddVO;
import com.lorderio.io.ShoppingCartProductVO;
import com.lorderio.io.UserInfoVO;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.obmebex.base.http.RetrofitUtils;
import com.obmebex.base.user.UserConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The cart tab, from the launcher, signed in, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartFragmentTest {

    /**
     * Set by openCart from the fragment manager; it stays null until openCart runs, and getView
     * would then fail with a NullPointerException.
     */
    private ShoppingCartFragment cart;

    /** Signs in, puts entries in the cart through the app's API, launches and taps the cart tab. */
    private View openCart(String phone, String... productIds) throws Exception {
        // Starting the server first sets the base URL property before any Retrofit service is
        // built by loginAs or addToCart.
        AppRun.server();
        AppRun.loginAs(phone);
        // Each entry gets one sample whose method id is the product id followed by "11"; for "101"
        // that gives "10111", which the details test expects.
        for (String id : productIds) addToCart(id, "样品" + id, id + "11");
        // Stored before launch() so the value is already in place when the launcher screen starts.
        UserConfig.put("Has_Show_Private_Protocal_Key", 1);
        AppRun.launch();
        MainActivity main = (MainActivity) AppRun.next(10_000);
        main.findViewById(com.ixneno.app.R.id.barBtnShopping).performClick();
        // If several cart fragments were present, the last one in the list wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingCartFragment) cart = (ShoppingCartFragment) f;
        }
        View root = cart.getView();
        // The row count alone is not enough, because an empty cart has zero rows before its load
        // is done; the refresh state must also be back to None.
        AppRun.waitFor(() -> rows(root).getAdapter().getItemCount() == productIds.length
                && refresh(root).getState() == RefreshState.None, 10_000);
        AppRun.settle(300);
        return root;
    }

    private static void addToCart(String productId, String sampleName, String methodId) {
        AddShoppingVO sample = new AddShoppingVO();
        sample.setSampleNum("1");
        sample.setMethodIds(Collections.singletonList(methodId));
        ShoppingCartAddVO vo = new ShoppingCartAddVO();
        vo.setProductId(productId);
        vo.setSampleName(sampleName);
        vo.setMethodList(Collections.singletonList(sample));
        // blockingFirst makes the entry exist on the server before the test goes on.
        RetrofitUtils.getInstance().getService(HomeApi.class).postProductAddShoppingCart(vo).blockingFirst();
    }

    private static RecyclerView rows(View root) {
        return root.findViewById(R.id.shoppingCartListView);
    }

    private static View row(View root, int i) {
        RecyclerView list = rows(root);
        // The list is measured at width 1080 with an unbounded height and then laid out, so that
        // every row is bound; without a layout pass findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Row positions follow the server's order: in these tests row 0 is product 101 and row 1
        // is product 102.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static SmartRefreshLayout refresh(View root) {
        return root.findViewById(R.id.mSmartRefreshLayout);
    }

    private static String total(View root) {
        return ((TextView) root.findViewById(R.id.totalPriceTxt)).getText().toString();
    }

    private static boolean allLit(View root) {
        return root.findViewById(R.id.selectAllImg).isSelected();
    }

    private static List<?> serverCart() {
        // Asks the server directly, so it shows what the app actually deleted, independent of what
        // the list shows.
        return RetrofitUtils.getInstance().getService(com.hk.valrebex.ShoppingCartApi.class).getProductMyShoppingCart().blockingFirst().getData();
    }

    @Test
    public void cartTabListsEntriesOrEmptyAndReloadsOnRefresh() throws Exception {
        View root = openCart("13800001101", "101", "201");
        assertTrue(AppRun.texts(root).containsAll(Arrays.asList("食品微生物检测", "GB 4789.2-2016 平板计数法", "120.00", "生活饮用水常规检测", "50.00")));
        assertEquals(View.GONE, root.findViewById(R.id.shoppingCartEmptyLayout).getVisibility());

        // The entry is added behind the app's back, so only the pull-to-refresh can bring it into
        // the list.
        addToCart("301", "样品301", "30111");
        refresh(root).autoRefresh();
        AppRun.waitFor(() -> rows(root).getAdapter().getItemCount() == 3 && refresh(root).getState() == RefreshState.None, 10_000);
        assertTrue(AppRun.texts(root).contains("室内空气甲醛检测"));

        root.findViewById(R.id.selectAllBtn).performClick();
        // Select all is set first; posting "addToShoppingCart" on the event bus must then reload
        // the list and drop that selection, which leaves the total at "0" and the select-all icon
        // off.
        addToCart("102", "样品102", "10211");
        LiveEventBus.get("addToShoppingCart", String.class).post("1");
        AppRun.waitFor(() -> rows(root).getAdapter().getItemCount() == 4, 10_000);
        assertEquals("0", total(root));
        assertFalse(allLit(root));
    }

    @Test
    public void emptyCartShowsEmptyView() throws Exception {
        View root = openCart("13800001102");
        // An empty cart passes openCart's wait at once, so the test idles another second for the
        // load to finish and the empty view to appear.
        AppRun.settle(1000);
        assertEquals(View.VISIBLE, root.findViewById(R.id.shoppingCartEmptyLayout).getVisibility());
        assertTrue(AppRun.texts(root).contains("购物车还是空的"));
    }

    @Test
    public void totalFollowsSelectedRowsAndSelectAll() throws Exception {
        View root = openCart("13800001103", "101", "102");
        // Row 0 costs 120 and row 1 costs 200: selecting row 0 gives 120, adding row 1 gives 320
        // and lights select-all, and dropping row 0 again leaves 200.
        row(root, 0).findViewById(R.id.selectorImg).performClick();
        assertEquals("120", total(root));
        assertFalse(allLit(root));
        row(root, 1).findViewById(R.id.selectorImg).performClick();
        assertEquals("320", total(root));
        assertTrue(allLit(root));
        row(root, 0).findViewById(R.id.selectorImg).performClick();
        assertEquals("200", total(root));

        // With only some rows selected, select-all selects every row (320); a second press clears
        // them all (0).
        root.findViewById(R.id.selectAllBtn).performClick();
        assertEquals("320", total(root));
        assertTrue(allLit(root));
        assertTrue(row(root, 0).findViewById(R.id.selectorImg).isSelected());
        root.findViewById(R.id.selectAllBtn).performClick();
        assertEquals("0", total(root));
        assertFalse(row(root, 1).findViewById(R.id.selectorImg).isSelected());
    }

    @Test
    public void deleteAsksThenRemovesSelectedAndClearsTotal() throws Exception {
        View root = openCart("13800001104", "101", "102");
        // With nothing selected, delete must not show a confirmation.
        root.findViewById(R.id.shoppingcartDelBtn).performClick();
        Dialog before = AppRun.latestDialog();
        assertTrue(before == null || !before.isShowing());

        // Select-all, then deselecting row 1, leaves exactly one entry selected (product 101),
        // which the dialog's count of 1 reflects.
        root.findViewById(R.id.selectAllBtn).performClick();
        row(root, 1).findViewById(R.id.selectorImg).performClick();
        root.findViewById(R.id.shoppingcartDelBtn).performClick();
        Dialog dialog = AppRun.latestDialog();
        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).contains("您确定要删除该1条\n已经加入购物车的样品吗？"));
        dialog.findViewById(R.id.dialogCanaleBtn).performClick();
        // Cancelling must leave both entries on the server.
        assertEquals(2, serverCart().size());

        root.findViewById(R.id.shoppingcartDelBtn).performClick();
        AppRun.latestDialog().findViewById(R.id.dialogConfirmBtn).performClick();
        AppRun.waitFor(() -> rows(root).getAdapter().getItemCount() == 1, 10_000);
        assertEquals(1, serverCart().size());
        // Product 101 was deleted, so the remaining row is product 102, and its name is still
        // shown; the total and select-all are reset afterwards.
        assertTrue(AppRun.texts(root).contains("食品重金属检测"));
        assertEquals("0", total(root));
        assertFalse(allLit(root));
    }

    @Test
    public void rowOpensProductDetailsInEditModeWithChosenMethods() throws Exception {
        View root = openCart("13800001105", "101");
        row(root, 0).performClick();
        Activity details = AppRun.next(10_000);
        assertTrue(details instanceof ProductDetailsActivity);
        // The row hands its cart entry to the details screen as a Serializable extra.
        ShoppingCartProductVO vo = (ShoppingCartProductVO) details.getIntent().getSerializableExtra("ShoppingCartSerializable");
        assertEquals("101", vo.getProductId());
        List<MethodVO> chosen = new java.util.ArrayList<>();
        // Flattens sample, then norm, then method lists, so that exactly the one method stored by
        // addToCart must come back.
        for (SampleVO s : vo.getSampleList()) s.getNormList().forEach(n -> chosen.addAll(n.getMethodList()));
        assertEquals(1, chosen.size());
        assertEquals("10111", chosen.get(0).getId());
        // Edit mode shows the update button and hides the add button.
        assertEquals(View.VISIBLE, details.findViewById(com.king.modulehome.R.id.toUpDateShoppingCart).getVisibility());
        assertEquals(View.GONE, details.findViewById(com.king.modulehome.R.id.addToShoppingCart).getVisibility());
    }

    @Test
    public void checkoutAsksContactThenOpensConfirmOrderWithSelectedEntries() throws Exception {
        AppRun.server();
        AppRun.loginAs("13800001106");
        UserInfoVO me = new UserInfoVO();
        me.setUserName("张三");
        me.setPhone("13800001106");
        me.setDelegateUnitName("示例公司");
        me.setDelegateUnitProvince("广东省");
        me.setDelegateUnitCity("广州市");
        me.setDelegateUnitArea("天河区");
        me.setDelegateUnitAddress("示例路1号");
        me.setPayUnitAddress("示例公司");
        me.setEmail("a@example.com");
        // The profile is written on the server before the cart opens, so the contact dialog shown
        // at checkout has these values to show.
        RetrofitUtils.getInstance().getService(MineApi.class).putUserUpdate(me).blockingFirst();
        View root = openCart("13800001106", "101", "102");

        // With nothing selected, checkout must not show the contact dialog.
        root.findViewById(R.id.toOrderConfrimBtn).performClick();
        AppRun.settle(300);
        Dialog before = AppRun.latestDialog();
        assertTrue(before == null || !before.isShowing());

        // Only row 1 (product 102 at 200) is selected, so the order must carry price "200" and
        // that single entry.
        row(root, 1).findViewById(R.id.selectorImg).performClick();
        root.findViewById(R.id.toOrderConfrimBtn).performClick();
        AppRun.waitFor(() -> AppRun.latestDialog() != null && AppRun.latestDialog().isShowing(), 10_000);
        Dialog dialog = AppRun.latestDialog();
        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("张三", "示例公司", "a@example.com")));
        dialog.findViewById(com.obmebex.base.R.id.submitBtn).performClick();

        Activity confirm = AppRun.next(10_000);
        assertTrue(confirm instanceof ConfrimOrderActivity);
        ReqAddOrderListVO info = (ReqAddOrderListVO) confirm.getIntent().getSerializableExtra("OrderInfo");
        assertEquals("200", info.getPrice());
        // The expected id is read fresh from the server at index 1, which relies on the server
        // listing entries in the same order as the rows.
        assertEquals(Collections.singletonList(serverCartId(1)), info.getIds());
        assertEquals("食品重金属检测", info.getOrders().get(0).getVo().getName());
        assertEquals("样品102", info.getOrders().get(0).getSimpleName());
        assertEquals("张三", info.getUserInfoVO().getUserName());
        AppRun.settle(300);
        assertTrue(AppRun.texts(confirm.getWindow().getDecorView()).contains("食品重金属检测"));
    }

    private static String serverCartId(int i) {
        return RetrofitUtils.getInstance().getService(com.hk.valrebex.ShoppingCartApi.class).getProductMyShoppingCart().blockingFirst().getData().get(i).getId();
    }
}
