/*
 * Robolectric tests for the product details screen, where each sample is a fragment page from
 * getFragmentList that Shop.fill fills by page index. The total on priceText is the sum of the
 * chosen method prices over all samples. In the worked numbers, 快速测试片法 costs 80, 平板计数法 120 and
 * MPN计数法 150. The tests cover the ＋ and − sample buttons and their prompts, the name filter and
 * copying between samples. They also cover adding to or updating the cart, ordering through the
 * contact dialog, and a product that fails to load.
 */
package com.king.modulehome.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hk.valrebex.ShoppingCartApi;
import com.ixneno.app.AppRun;
import com.king.modulehome.R;
import com.king.modulehome.Shop;
import com.king.modulehome.activity.confrimorder.ConfrimOrderActivity;
import com.king.modulehome.dialog.CopyDialog;
import com.lorderio.io.ProductIdVO;
import com.lorderio.io.ShoppingCartVO;
import com.obmebex.base.dialog.UserInfoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Root view of sample page i. requireView throws IllegalStateException if that fragment's view
     * has not been created yet.
     */
    private static View page(Activity details, int i) {
        return ((ProductDetailsActivity) details).getFragmentList().get(i).requireView();
    }

    private static List<ShoppingCartVO> cart() {
        // Reads the cart straight from the server API. blockingFirst holds the test thread until
        // the first response arrives.
        return Shop.api(ShoppingCartApi.class).getProductMyShoppingCart().blockingFirst().getData();
    }

    @Test
    public void selectedMethodsMakeTheTotal() throws Exception {
        Activity details = Shop.openProduct("13800000201", "食品微生物检测");
        assertTrue(Shop.texts(details).contains("菌落总数、大肠菌群等"));
        // The order button stays disabled until at least one method is chosen.
        assertFalse(details.findViewById(R.id.toConfrimActivity).isEnabled());
        Shop.tap(details, "快速测试片法");
        Shop.tap(details, "GB 4789.3-2016 MPN计数法");
        // The two chosen methods give 80 + 150 = 230. Deselecting the first one leaves 150.
        assertEquals("230", text(details, R.id.priceText));
        assertTrue(details.findViewById(R.id.toConfrimActivity).isEnabled());
        Shop.tap(details, "快速测试片法");
        assertEquals("150", text(details, R.id.priceText));
    }

    @Test
    public void samplesAreAddedOnlyWhenFilledAndRemovedWithConfirmWhenFilled() throws Exception {
        Activity details = Shop.openProduct("13800000202", "食品微生物检测");
        Shop.tap(details, "＋");
        // ＋ on a sample with no test information only shows a prompt dialog, and the count stays
        // at 1.
        assertTrue(AppRun.texts(AppRun.latestDialog().getWindow().getDecorView()).toString().contains("请您完善样品检测信息"));
        assertEquals("1", text(details, R.id.productCountTxt));
        AppRun.latestDialog().dismiss();

        Shop.fill(details, 0, "S-1", "快速测试片法");
        Shop.tap(details, "＋");
        assertEquals("2", text(details, R.id.productCountTxt));
        assertTrue(Shop.texts(details).contains("样品2"));
        // The sample needs a sample number and a method before ＋ adds page 2.
        details.findViewById(R.id.countMinusBtn).performClick();          // empty sample 2 goes at once
        assertEquals("1", text(details, R.id.productCountTxt));

        Shop.tap(details, "＋");
        Shop.fill(details, 1, "S-2", "GB 4789.2-2016 平板计数法");
        // The two samples' methods give 80 + 120 = 200.
        assertEquals("200", text(details, R.id.priceText));                // 80 + 120 over both samples
        details.findViewById(R.id.countMinusBtn).performClick();
        Dialog confirm = AppRun.latestDialog();
        // Removing a filled sample first asks for confirmation, naming the sample in the message.
        assertTrue(AppRun.texts(confirm.getWindow().getDecorView()).contains("您的样品2已经完善好了检测信息\n确定要删除吗？"));
        Shop.tap(confirm.getWindow().getDecorView(), "确定");
        assertEquals("1", text(details, R.id.productCountTxt));
        assertFalse(Shop.texts(details).contains("样品2"));
        // With sample 2 gone, only sample 1's 80 remains.
        assertEquals("80", text(details, R.id.priceText));
    }

    @Test
    public void testsAreFilteredByName() throws Exception {
        Activity details = Shop.openProduct("13800000203", "食品微生物检测");
        View page = page(details, 0);
        ((TextView) page.findViewById(R.id.searchName)).setText("大肠");
        page.findViewById(R.id.searchBtn).performClick();
        // The filtered list arrives asynchronously, so the test waits for the non-matching test to
        // disappear before checking that the match is still there.
        AppRun.waitFor(() -> !Shop.shown(page).contains("菌落总数"), 10_000);
        assertTrue(Shop.shown(page).contains("大肠菌群"));
    }

    @Test
    public void aSampleCopiesAnotherSamplesChoices() throws Exception {
        Activity details = Shop.openProduct("13800000204", "食品微生物检测");
        Shop.fill(details, 0, "S-1", "快速测试片法", "GB 4789.3-2016 MPN计数法");
        Shop.tap(details, "＋");
        page(details, 1).findViewById(R.id.copyBtn).performClick();
        Dialog copy = AppRun.latestDialog();
        assertTrue(copy instanceof CopyDialog);
        // The copy dialog offers sample 1 as the only source for sample 2.
        assertEquals("[样品1]", Shop.shown(((CopyDialog) copy).getDialogMessage()).toString());
        Shop.tap(copy.getWindow().getDecorView(), "样品1");
        Shop.tap(copy.getWindow().getDecorView(), "确定");
        // Copying sample 1's two methods (230) onto sample 2 doubles the total to 460.
        assertEquals("460", text(details, R.id.priceText));
    }

    @Test
    public void addToCartStoresTheSamplesAndAsksBeforeOverwriting() throws Exception {
        Activity main = Shop.mainScreen("13800000205");
        Activity details = Shop.openProduct(main, "食品微生物检测");
        Shop.fill(details, 0, "S-1", "快速测试片法");
        Shop.tap(details, "加入购物车");
        // Without a product name the cart add is refused with a toast, and the screen stays open.
        assertEquals("请输入样品名称", AppRun.lastToast());
        ((TextView) details.findViewById(R.id.editProductNameText)).setText("鲜牛奶");
        Shop.tap(details, "加入购物车");
        // A successful add finishes the details screen, so its toast is checked after the finish.
        AppRun.waitFor(details::isFinishing, 10_000);
        assertEquals("已添加至购物车", AppRun.lastToast());
        assertEquals("80.00", cart().get(0).getTotalAmount());

        // Returns to the home tab, so that the product can be opened again from the same main
        // screen.
        main.findViewById(com.ixneno.app.R.id.barBtnHome).performClick();
        Activity again = Shop.openProduct(main, "食品微生物检测");
        ((TextView) again.findViewById(R.id.editProductNameText)).setText("鲜牛奶");
        Shop.fill(again, 0, "S-1", "GB 4789.2-2016 平板计数法");
        Shop.tap(again, "加入购物车");
        // A cart entry with the same product name and sample triggers an overwrite prompt.
        // Confirming it replaces the entry, leaving one entry at 120.00 instead of two.
        Shop.tap(Shop.dialog("购物车已经有该样品了"), "确定");
        AppRun.waitFor(again::isFinishing, 10_000);
        assertEquals(1, cart().size());
        assertEquals("120.00", cart().get(0).getTotalAmount());
    }

    @Test
    public void confirmOrderTakesTheContactDialogAndNumbersEverySample() throws Exception {
        AppRun.server();
        AppRun.loginAs("13800000206");
        Shop.saveContact("王敏", "13800000206");
        // The cast picks the String overload. null means no login inside the helper, since login
        // was done above.
        Activity details = Shop.openProduct((String) null, "食品微生物检测");
        ((TextView) details.findViewById(R.id.editProductNameText)).setText("鲜牛奶");
        Shop.fill(details, 0, "S-1", "快速测试片法");
        Shop.tap(details, "＋");
        Shop.fill(details, 1, "S-2", "GB 4789.2-2016 平板计数法");
        Shop.tap(details, "＋");
        Shop.fill(details, 2, "S-3", "GB 4789.3-2016 MPN计数法");
        Shop.tap(details, "立即下单");
        // The order button opens the contact dialog asynchronously, filled with the contact saved
        // above.
        AppRun.waitFor(() -> AppRun.latestDialog() instanceof UserInfoDialog, 10_000);
        View form = AppRun.latestDialog().getWindow().getDecorView();
        assertTrue(AppRun.texts(form).contains("王敏"));
        Shop.tap(form, "提交");
        Activity confirm = AppRun.next(10_000);
        assertTrue(confirm instanceof ConfrimOrderActivity);
        List<String> shown = Shop.shown(confirm.getWindow().getDecorView());
        // Exactly three pages are numbered 样品1 to 样品3, and no fourth appears. Their methods give
        // 80 + 120 + 150 = 350.
        assertTrue(shown.toString(), shown.containsAll(List.of("样品1", "S-1", "样品2", "S-2", "样品3", "S-3")) && !shown.contains("样品4"));
        assertEquals("350", text(confirm, R.id.priceText));
    }

    @Test
    public void aProductThatFailsToLoadOnlyShowsTheMessage() throws Exception {
        Shop.mainScreen("13800000207");
        ProductIdVO vo = new ProductIdVO();
        vo.setId("999");
        // Id 999 is unknown to the test server. The product id object goes under the route-path
        // key, the same key the search and home tests read.
        Activity details = AppRun.show(new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class)
                .putExtra("/home/ProductDetailsActivity", vo));
        AppRun.waitFor(() -> "商品不存在".equals(AppRun.lastToast()), 10_000);
        // A failed load neither opens the contact dialog nor lets ＋ add a sample, so the count
        // stays at 1.
        assertFalse(AppRun.latestDialog() instanceof UserInfoDialog);
        details.findViewById(R.id.countAddBtn).performClick();
        assertEquals("1", text(details, R.id.productCountTxt));
    }

    @Test
    public void editModeFromTheCartUpdatesTheEntry() throws Exception {
        AppRun.server();
        AppRun.loginAs("13800000208");
        Shop.putInCart("101", "鲜牛奶", "S-1", "10112");
        Activity main = Shop.mainScreen(null);
        // Tapping the product in the cart tab opens the details screen in edit mode. The screen
        // loads the stored sample asynchronously, hence the wait for 样品1.
        Shop.tap(Shop.cartTab(main, "食品微生物检测"), "食品微生物检测");
        Activity edit = AppRun.next(10_000);
        AppRun.waitFor(() -> Shop.texts(edit).contains("样品1"), 10_000);
        assertTrue(Shop.texts(edit).containsAll(List.of("更新购物车", "鲜牛奶", "S-1", "80")));
        Shop.tap(page(edit, 0), "GB 4789.2-2016 平板计数法");
        // Adding the 120 method to the stored 80 gives 200. Updating replaces the single entry
        // rather than adding one.
        assertEquals("200", text(edit, R.id.priceText));
        Shop.tap(edit, "更新购物车");
        AppRun.waitFor(edit::isFinishing, 10_000);
        assertEquals("修改成功", AppRun.lastToast());
        assertEquals(1, cart().size());
        assertEquals("200.00", cart().get(0).getTotalAmount());
    }
}
