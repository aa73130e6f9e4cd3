/*
 * Robolectric tests for the home tab fragment on the main screen. They check the first load of
 * categories, products and banners, and that a category tap or a pull-down reloads the list.
 * Further tests cover banner targets, the service dialog and search bar, and the collect icon.
 * Back from the details screen reports the collect state on the LiveEventBus "COLLECTOR" channel.
 * Logged-out taps open the login screen.
 */
package com.king.modulehome.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixneno.app.AppRun;
import com.ixneno.app.ui.login.LoginActivity;
import com.ixneno.app.ui.web.WebViewActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.king.modulehome.HomeApi;
import com.king.modulehome.R;
import com.king.modulehome.Shop;
import com.king.modulehome.activity.product.ProductDetailsActivity;
import com.king.modulehome.activity.search.SearchActivity;
import com.lorderio.io.ProductIdVO;
import com.lorderio.io.WebVo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragment2Test {

    /**
     * Same lookup as in the search tests, but the fragment's row uses the collectBtn id.
     * Shop.shown lays the list out first, so the view holder exists.
     */
    private static View collectIcon(HomeFragment2 home, int row) {
        Shop.shown(home.requireView());
        RecyclerView list = home.requireView().findViewById(R.id.productList);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.collectBtn);
    }

    @Test
    public void firstShowListsCategoriesAndProductsAndCategoryTapOrRefreshReloads() throws Exception {
        HomeFragment2 home = Shop.home(Shop.mainScreen(null));
        View root = home.requireView();
        // The first show lists all three categories and the first category's products, with the
        // banner area visible.
        assertTrue(Shop.shown(root).containsAll(List.of("食品检测", "水质检测", "环境检测", "食品微生物检测", "食品重金属检测")));
        assertEquals(View.VISIBLE, root.findViewById(R.id.bannerLayout).getVisibility());
        Shop.tap(root, "水质检测");
        // The category tap reloads asynchronously, so the test waits for the first product id to
        // become 201.
        AppRun.waitFor(() -> home.getProductlist().get(0).getId().equals("201"), 10_000);
        assertTrue(Shop.shown(root).contains("生活饮用水常规检测"));
        assertFalse(Shop.shown(root).contains("食品微生物检测"));
        SmartRefreshLayout pull = root.findViewById(R.id.mSmartRefreshLayout);
        AppRun.waitFor(() -> pull.getState() == RefreshState.None, 5_000);  // the first load's spinner is gone
        assertTrue(pull.autoRefresh());                                      // the pull-down
        // The pull-down brings back the list starting with product 101, so the water category's
        // product is gone again.
        AppRun.waitFor(() -> home.getProductlist().get(0).getId().equals("101"), 10_000);
        assertFalse(Shop.shown(root).contains("生活饮用水常规检测"));
    }

    @Test
    public void bannersOpenTheProductOrTheWebPage() throws Exception {
        HomeFragment2 home = Shop.home(Shop.mainScreen("13800000301"));
        Banner<?, ?> banner = home.requireView().findViewById(R.id.banner);
        // Lays out the banner, so that its inner RecyclerView has bound pages before the test
        // looks them up.
        Shop.shown(banner);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        banner.getViewPager2().setCurrentItem(1, false);                    // the first banner of the loop
        Shop.shown(banner);
        // Adapter position 1 holds a product banner that opens details for product 101; position 2
        // holds a page banner.
        pages.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent product = Shop.started(5_000);
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("101", ((ProductIdVO) product.getParcelableExtra("/home/ProductDetailsActivity")).getId());

        banner.getViewPager2().setCurrentItem(2, false);
        Shop.shown(banner);
        pages.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent web = Shop.started(5_000);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebVo page = web.getParcelableExtra("web_details");
        assertEquals("送检须知", page.getTitle());
        // The page's url field carries the notice text, which the test checks by substring.
        assertTrue(page.getUrl().contains("下单支付后，请将样品寄至实验室"));
    }

    @Test
    public void serviceIconShowsTheContactAndSearchBarOpensSearch() throws Exception {
        HomeFragment2 home = Shop.home(Shop.mainScreen(null));
        home.requireView().findViewById(R.id.leftImageView).performClick();
        // The service dialog is found by its phone number. Tapping the phone row starts
        // ACTION_DIAL with a tel: URI, which opens the dialer instead of placing a call.
        View dialog = Shop.dialog("400-000-0000");
        assertTrue(AppRun.texts(dialog).contains("客服工作时间：周一至周五 9:00-18:00"));
        dialog.findViewById(R.id.phoneLayout).performClick();
        Intent dial = Shop.started(5_000);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        home.requireView().findViewById(R.id.searchContentBtn).performClick();
        assertEquals(SearchActivity.class.getName(), Shop.started(5_000).getComponent().getClassName());
    }

    @Test
    public void collectIconTogglesTheCollectAndDetailsBackReportsIt() throws Exception {
        Activity main = Shop.mainScreen("13800000302");
        HomeFragment2 home = Shop.home(main);
        collectIcon(home, 0).performClick();
        AppRun.waitFor(() -> "添加收藏成功".equals(AppRun.lastToast()), 10_000);
        assertTrue(collectIcon(home, 0).isSelected());
        assertTrue(Shop.collected("101"));
        collectIcon(home, 0).performClick();
        AppRun.waitFor(() -> "取消收藏成功".equals(AppRun.lastToast()), 10_000);
        assertFalse(collectIcon(home, 0).isSelected());
        assertFalse(Shop.collected("101"));

        // Collects product 102 directly through the API, so the details screen opened next starts
        // out collected.
        Shop.api(HomeApi.class).getProductAddCollect("102").blockingFirst();
        List<ProductIdVO> reported = new ArrayList<>();
        // The observer is registered before the details screen opens, so the event sent on back is
        // caught. observeForever has no lifecycle owner, so it stays registered.
        LiveEventBus.get("COLLECTOR", ProductIdVO.class).observeForever(reported::add);
        Activity details = Shop.openProduct(main, "食品重金属检测");
        details.onBackPressed();
        // Lets the finish and the event delivery run before the checks.
        AppRun.settle(100);
        assertTrue(details.isFinishing());
        assertEquals("102", reported.get(0).getId());
        // Position 1 is product 102's row index in the home list, and isCollect reflects the
        // server state set above.
        assertEquals(1, reported.get(0).getPosition());
        assertTrue(reported.get(0).isCollect());
    }

    @Test
    public void loggedOutRowAndCollectTapsAskForLogin() throws Exception {
        HomeFragment2 home = Shop.home(Shop.mainScreen(null));
        // With no login, both the collect icon and a row tap start the login screen instead of
        // acting.
        collectIcon(home, 0).performClick();
        assertEquals(LoginActivity.class.getName(), Shop.started(5_000).getComponent().getClassName());
        Shop.tap(home.requireView(), "食品微生物检测");
        assertEquals(LoginActivity.class.getName(), Shop.started(5_000).getComponent().getClassName());
    }
}
