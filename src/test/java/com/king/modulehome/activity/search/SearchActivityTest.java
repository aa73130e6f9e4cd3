/*
 * Robolectric tests for the product search screen, opened from the home tab's search bar. search()
 * waits for the pull-to-refresh layout to be idle, then enters a keyword through the search button
 * or the keyboard action, and waits until the layout is idle again. The tests check matching and
 * empty results, a row opening the product details, row taps during a refresh, and the collect
 * icon on a result row.
 */
package com.king.modulehome.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixneno.app.AppRun;
import com.king.modulehome.R;
import com.king.modulehome.Shop;
import com.king.modulehome.activity.product.ProductDetailsActivity;
import com.lorderio.io.ProductIdVO;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /** The search screen as the home tab's search bar opens it. */
    private static SearchActivity open(String phone) throws Exception {
        // Clicks the home fragment's search bar and takes the next started activity within 5
        // seconds. The cast throws if that is not the search screen.
        Shop.home(Shop.mainScreen(phone)).requireView().findViewById(R.id.searchContentBtn).performClick();
        return (SearchActivity) AppRun.next(5_000);
    }

    private static void search(SearchActivity search, String keyword, boolean byKeyboard) {
        SmartRefreshLayout pull = search.findViewById(R.id.mSmartRefreshLayout);
        // A refresh still running from an earlier search could swallow the new one, so typing
        // waits for the layout to be idle.
        AppRun.waitFor(() -> pull.getState() == RefreshState.None, 5_000);
        EditText field = search.findViewById(R.id.searchContentText);
        field.setText(keyword);
        if (byKeyboard) field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        else search.findViewById(R.id.searchBtn).performClick();
        // The pause lets the new search start its refresh; without it the idle wait below could
        // pass before the refresh begins.
        AppRun.settle(300);
        AppRun.waitFor(() -> pull.getState() == RefreshState.None, 5_000);
    }

    private static View collectIcon(SearchActivity search, int row) {
        // Shop.shown is called for its layout side effect. Without it
        // findViewHolderForAdapterPosition can return null for an unbound row, and the next line
        // would throw NullPointerException.
        Shop.shown(search.getWindow().getDecorView());
        RecyclerView list = search.findViewById(R.id.productList);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.search_collectBtn);
    }

    @Test
    public void keywordListsMatchingProductsAndRowOpensDetails() throws Exception {
        SearchActivity search = open("13800000401");
        search(search, "食品", false);
        List<String> shown = Shop.shown(search.getWindow().getDecorView());
        assertTrue(shown.containsAll(List.of("食品微生物检测", "食品重金属检测")));
        assertFalse(shown.contains("生活饮用水常规检测"));

        search(search, "饮用水", true);
        shown = Shop.shown(search.getWindow().getDecorView());
        assertTrue(shown.contains("生活饮用水常规检测"));
        assertFalse(shown.contains("食品微生物检测"));
        Shop.tap(search, "生活饮用水常规检测");
        Intent details = Shop.started(5_000);
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The tapped row's product id reaches the details screen as a Parcelable under the
        // route-path key.
        assertEquals("201", ((ProductIdVO) details.getParcelableExtra("/home/ProductDetailsActivity")).getId());
    }

    @Test
    public void blankKeywordDoesNothingAndNoMatchShowsTheEmptyView() throws Exception {
        SearchActivity search = open(null);
        search(search, "   ", false);
        // A blank keyword runs no search and the list stays empty. "食品" matches two products.
        assertEquals(0, search.getList().size());
        search(search, "食品", false);
        assertEquals(2, search.getList().size());
        search(search, "不存在的项目", false);
        // A keyword with no match shows the second empty layout and its message.
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_layout2).getVisibility());
        assertTrue(Shop.shown(search.getWindow().getDecorView()).contains("没有找到相关商品"));
    }

    @Test
    public void aRowTappedDuringARefreshIsIgnored() throws Exception {
        SearchActivity search = open("13800000403");
        search(search, "食品", false);
        assertTrue(((SmartRefreshLayout) search.findViewById(R.id.mSmartRefreshLayout)).autoRefresh());   // the pull-down
        // Runs main-looper tasks one at a time, at most 500, until the refresh has emptied the
        // backing list while the old rows are still on screen.
        for (int i = 0; i < 500 && !search.getList().isEmpty(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        RecyclerView rows = search.findViewById(R.id.productList);
        for (int i = 0; i < rows.getChildCount(); i++) rows.getChildAt(i).performClick();     // rows still on screen
        // The test then only waits for the list to fill again, so a row click that failed on the
        // emptied list would break it.
        AppRun.waitFor(() -> Shop.shown(search.getWindow().getDecorView()).contains("食品微生物检测"), 5_000);
    }

    @Test
    public void collectIconAddsAndCancelsTheCollect() throws Exception {
        SearchActivity search = open("13800000402");
        search(search, "甲醛", false);
        collectIcon(search, 0).performClick();
        AppRun.waitFor(() -> "添加收藏成功".equals(AppRun.lastToast()), 10_000);
        // After the add toast the row icon is selected and the server holds product 301 as
        // collected. The second tap reverses both.
        assertTrue(collectIcon(search, 0).isSelected());
        assertTrue(Shop.collected("301"));
        collectIcon(search, 0).performClick();
        AppRun.waitFor(() -> "取消收藏成功".equals(AppRun.lastToast()), 10_000);
        assertFalse(collectIcon(search, 0).isSelected());
        assertFalse(Shop.collected("301"));
    }
}
