/*
 * Robolectric tests for the collected-products list, driven through its rows and checked against
 * what the server stores via MineApi. openFromMine signs in, collects the given product ids, opens
 * the list from the mine tab and waits for one row per id. row forces a layout so rows can be read
 * by adapter position. collected reads a row's heart button state. Tests cancel and re-collect
 * from a row, check the empty view, and return from the product details screen.
 */
package com.hk.torrilix.activity.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hk.torrilix.MineApi;
import com.hk.torrilix.MineRun;
import com.ixneno.app.AppRun;
import com.king.modulehome.activity.product.ProductDetailsActivity;
import com.lorderio.io.ProductIdVO;
import com.lorderio.io.ProductVO;
import com.obmebex.base.R;
import com.obmebex.base.http.RetrofitUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** My collection, signed in, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {

    private static MineApi api() {
        return RetrofitUtils.getInstance().getService(MineApi.class);
    }

    /**
     * Returns the server's collected product ids in the order it lists them. The re-collect test
     * expects that order to be 101 then 201.
     */
    private static List<String> serverCollects() {
        List<String> ids = new ArrayList<>();
        for (ProductVO p : api().getProductMuCollect().blockingFirst().getData()) ids.add(p.getId());
        return ids;
    }

    /** Signs in with these products collected, launches, taps 我的 and its 我的收藏 entry. */
    private static Activity openFromMine(String phone, String... collected) throws Exception {
        Activity main = MineRun.mineTab(phone);
        // Collections are added after sign-in and before the list opens, so its first load
        // includes them.
        for (String id : collected) api().getProductAddCollect(id).blockingFirst();
        // The button id comes from the app module's R, while the list ids in this class come from
        // the imported base-module R.
        main.findViewById(com.hk.torrilix.R.id.toMyCollectBtn).performClick();
        Activity list = AppRun.next(10_000);
        assertTrue(list instanceof MyCollectActivity);
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        SmartRefreshLayout refresh = list.findViewById(R.id.mSmartRefreshLayout);
        // Waits for one row per collected id and an idle refresh, so a refresh still running
        // cannot replace the rows after the check.
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == collected.length && refresh.getState() == RefreshState.None, 10_000);
        AppRun.settle(200);
        return list;
    }

    private static View row(Activity activity, int i) {
        RecyclerView rows = activity.findViewById(R.id.mRecyclerView);
        // Forces a measure and layout with an unbounded height so the rows asked for have view
        // holders. A missing holder would throw here.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        return rows.findViewHolderForAdapterPosition(i).itemView;
    }

    private static boolean collected(Activity list, int i) {
        // A row's collect button is selected while the product is collected.
        return row(list, i).findViewById(R.id.collectBtn).isSelected();
    }

    @Test
    public void listsCollectedProducts() throws Exception {
        Activity list = openFromMine("13800001311", "101", "201");
        List<String> texts = AppRun.texts(list.getWindow().getDecorView());
        // Matches against every text on the screen, so it does not depend on which row shows which
        // product.
        assertTrue(texts.contains("食品微生物检测"));
        assertTrue(texts.contains("生活饮用水常规检测"));
        assertTrue(collected(list, 0) && collected(list, 1));
        assertEquals(View.GONE, list.findViewById(R.id.emptyLayout).getVisibility());
    }

    @Test
    public void noCollectsShowsTheEmptyView() throws Exception {
        AppRun.server();
        AppRun.loginAs("13800001312");
        Activity list = AppRun.show(new Intent(RuntimeEnvironment.getApplication(), MyCollectActivity.class));
        // There is no row count to wait for when nothing is collected, so a fixed settle gives the
        // first load time to finish.
        AppRun.settle(1500);
        assertEquals(View.VISIBLE, list.findViewById(R.id.emptyLayout).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.mRecyclerView).getVisibility());
    }

    @Test
    public void rowButtonCancelsThenCollectsAgain() throws Exception {
        Activity list = openFromMine("13800001313", "101", "201");
        // Cancelling keeps the row in the list with its button deselected, so index 1 stays valid
        // for the re-collect tap below.
        row(list, 1).findViewById(R.id.collectBtn).performClick();
        AppRun.waitFor(() -> !collected(list, 1), 10_000);
        assertEquals("取消收藏成功", AppRun.lastToast());
        assertEquals(List.of("101"), serverCollects());
        assertTrue(collected(list, 0));

        row(list, 1).findViewById(R.id.collectBtn).performClick();
        AppRun.waitFor(() -> collected(list, 1), 10_000);
        assertEquals("添加收藏成功", AppRun.lastToast());
        // Re-collecting puts 201 back after 101 in the server's list.
        assertEquals(List.of("101", "201"), serverCollects());
    }

    @Test
    public void rowOpensDetailsAndComingBackUpdatesThatProduct() throws Exception {
        Activity list = openFromMine("13800001314", "101", "201");
        // The product is cancelled first, so the details screen opens for an item that is not
        // collected.
        row(list, 1).findViewById(R.id.collectBtn).performClick();
        AppRun.waitFor(() -> !collected(list, 1), 10_000);

        row(list, 1).performClick();
        Activity details = AppRun.next(10_000);
        assertTrue(details instanceof ProductDetailsActivity);
        // Details receive the product through a ProductIdVO extra keyed by its route path,
        // carrying the row's id.
        ProductIdVO opened = details.getIntent().getParcelableExtra("/home/ProductDetailsActivity");
        assertEquals("201", opened.getId());
        AppRun.waitFor(() -> AppRun.texts(details.getWindow().getDecorView()).contains("生活饮用水常规检测"), 10_000);
        details.onBackPressed();
        AppRun.settle(300);
        assertTrue(details.isFinishing());
        // After coming back, only the opened product's row is checked for change: it is still not
        // collected, and row 0 keeps its state.
        assertFalse(collected(list, 1));
        assertTrue(collected(list, 0));
    }
}
