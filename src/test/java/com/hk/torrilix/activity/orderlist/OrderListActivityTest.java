/*
 * Drives the order list screen under Robolectric against the test backend that MineRun and AppRun
 * provide. Each test seeds orders, opens the list either from the mine tab's shortcut or by intent
 * with a starting tab, and waits for the current tab's page to finish loading before it reads any
 * rows. The helpers find the visible ViewPager page's fragment view, with its RecyclerView and
 * SmartRefreshLayout. They scroll a row into view and read its status line and visible buttons in
 * a fixed order. The tests check rows per state, paging, reload after payment, and the report,
 * invoice and sample-return flows as the server's state changes.
 */
package com.hk.torrilix.activity.orderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.hk.torrilix.MineRun;
import com.hk.torrilix.R;
import com.hk.torrilix.activity.order.OrderDetailActivity;
import com.hk.torrilix.activity.report.ReportDetailActivity;
import com.ixneno.app.AppRun;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    /** Opens the order list on a tab as the mine tab's shortcuts do. */
    private static OrderListActivity open(int tab) throws Exception {
        // The tab index goes in the "currentItem" extra, which is the key these tests use to
        // choose the ViewPager page the list starts on.
        return (OrderListActivity) AppRun.show(new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("currentItem", tab));
    }

    /** The current tab's list once it has loaded n rows (and its refresh has settled). */
    private static RecyclerView rows(OrderListActivity list, int n) {
        View page = page(list);
        RecyclerView rows = page.findViewById(com.obmebex.base.R.id.mRecyclerView);
        SmartRefreshLayout refresh = page.findViewById(com.obmebex.base.R.id.mSmartRefreshLayout);
        // Requiring RefreshState.None as well as the count means no refresh or load-more is still
        // running. Later scrolls, taps and flings therefore act on a settled list. The wait is
        // bounded at 10 000 ms.
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == n && refresh.getState() == RefreshState.None, 10_000);
        return rows;
    }

    private static View page(OrderListActivity list) {
        // The fragment is chosen by the ViewPager's current index, so every helper acts on the
        // visible tab. After setCurrentItem, the next call reads the new tab's page.
        Fragment f = list.getFragments().get(((ViewPager) list.findViewById(R.id.viewPager)).getCurrentItem());
        return f.getView();
    }

    /** Row i of the list, scrolled into view. */
    private static View row(RecyclerView rows, int i) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the row
        // is scrolled into view and given 100 ms first.
        rows.scrollToPosition(i);
        AppRun.settle(100);
        return rows.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The status line and the shown buttons of a row. */
    private static List<String> shows(View row) {
        List<String> out = new ArrayList<>();
        out.add(((TextView) row.findViewById(R.id.orderStatusTxt)).getText().toString());
        // Buttons are read in this id order and only visible ones are kept, so the expected lists
        // in the tests follow this order rather than the layout's.
        for (int id : new int[]{R.id.ckxqBtn, R.id.txdhBtn, R.id.qfkBtn, R.id.jhypBtn, R.id.kfpBtn, R.id.ckbgBtn}) {
            TextView b = row.findViewById(id);
            if (b.getVisibility() == View.VISIBLE) out.add(b.getText().toString());
        }
        return out;
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; with nothing copied there is no clip to read.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** A quick upward swipe over the list, as a user flings it towards its end. */
    private static void flingUp(View v) {
        long t = SystemClock.uptimeMillis();
        // The swipe runs down the middle column from 90% to 10% of the height; on a 1000 px view
        // that is y=900 to y=100.
        float x = v.getWidth() / 2f, from = v.getHeight() * 0.9f, to = v.getHeight() * 0.1f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves are sent 10 ms apart, each covering a fifth of the distance, so move 5
            // lands exactly on `to`. The short spacing gives the high velocity of a fling.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from - (from - to) * i / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, to, 0));
    }

    /**
     * autoRefresh starts a pull-to-refresh on the visible page in code, so the list fetches again
     * and picks up server-side changes.
     */
    private static void refresh(OrderListActivity list) {
        ((SmartRefreshLayout) page(list).findViewById(com.obmebex.base.R.id.mSmartRefreshLayout)).autoRefresh();
    }

    @Test
    public void mineShortcutOpensItsTabWhoseRowOpensTheDetail() throws Exception {
        Activity main = MineRun.mineTab(MineRun.newPhone());
        MineRun.orderIn(1);
        // Only the id of the second seeded order is kept, because the shortcut's tab is expected
        // to list that order alone, as the single row and the detail intent check.
        String paid = MineRun.orderIn(2);
        main.findViewById(R.id.daifayangBtn).performClick();
        OrderListActivity list = (OrderListActivity) AppRun.next(5_000);
        assertEquals(2, ((ViewPager) list.findViewById(R.id.viewPager)).getCurrentItem());
        List<String> strip = AppRun.texts(list.findViewById(R.id.magicIndicator));
        assertEquals(List.of("全部", "待付款", "待发样", "待收样", "待检测", "检测完成"), strip);
        RecyclerView rows = rows(list, 1);
        assertEquals(List.of("下单成功，请您联系快递，邮寄样品", "填写单号"), shows(row(rows, 0)));
        row(rows, 0).performClick();
        Activity detail = AppRun.next(5_000);
        assertTrue(detail instanceof OrderDetailActivity);
        // The detail screen receives the order id under the "OrderDetailActivity" extra key.
        assertEquals(paid, detail.getIntent().getStringExtra("OrderDetailActivity"));
    }

    @Test
    public void eachStateShowsItsStatusAndButtons() throws Exception {
        MineRun.signIn();
        String refunded = MineRun.orderIn(98);
        // Two orders are seeded with the same argument, and only the first is marked refunded, so
        // rows 3 and 4 differ by that alone.
        AppRun.server().markRefunded(refunded);
        MineRun.orderIn(98);
        MineRun.orderIn(5);
        MineRun.orderIn(3);
        MineRun.orderIn(1);
        // Rows come back newest first: the five orders created here appear in reverse order, so
        // row 0 is the orderIn(1) order and row 4 is the refunded one.
        OrderListActivity list = open(0);
        RecyclerView rows = rows(list, 5);
        assertEquals(List.of("超过15分钟后订单将会被取消", "去付款"), shows(row(rows, 0)));
        assertEquals(List.of("等待检测中心收货…", "查看详情"), shows(row(rows, 1)));
        assertEquals(List.of("检测完成", "寄回样品", "申请开票", "查看报告"), shows(row(rows, 2)));
        assertEquals(List.of("退款中…", "查看详情"), shows(row(rows, 3)));
        assertEquals(List.of("已退款", "查看详情"), shows(row(rows, 4)));
        // The refunded row is drawn at half opacity; the zero delta demands that value exactly.
        assertEquals(0.5f, row(rows, 4).findViewById(R.id.mConstraintLayout).getAlpha(), 0f);

        // A tab lists only its own state.
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(3);
        // rows() waits for the newly selected tab's page, which lists one order, the same one
        // shown as row 1 on tab 0.
        assertEquals(List.of("等待检测中心收货…", "查看详情"), shows(row(rows(list, 1), 0)));
    }

    @Test
    public void listLoadsTenAtATimeAndLoadsMoreAtItsEnd() throws Exception {
        MineRun.signIn();
        // Twelve orders exceed one page of ten, so two orders can only appear through load-more.
        for (int i = 0; i < 12; i++) MineRun.newOrder();
        OrderListActivity list = open(1);
        RecyclerView rows = rows(list, 10);
        View refresh = page(list).findViewById(com.obmebex.base.R.id.mSmartRefreshLayout);
        // Up to three flings are made, stopping once all 12 rows are present, with 1 s after each
        // fling for the next page to arrive.
        for (int i = 0; i < 3 && rows.getAdapter().getItemCount() < 12; i++) {
            flingUp(refresh);
            AppRun.settle(1000);
        }
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void paidResultReloadsTheList() throws Exception {
        MineRun.signIn();
        String id = MineRun.newOrder();
        OrderListActivity list = open(1);
        // The single row must load first, so the empty layout that appears later can only come
        // from a reload.
        rows(list, 1);
        AppRun.server().markPaid(id);
        // A true value on the "wxpayFragment" bus key makes the list reload. Because the order is
        // now paid on the server, tab 1 ends up empty, and the wait below is the test's check.
        LiveEventBus.get("wxpayFragment").post(true);
        AppRun.waitFor(() -> page(list).findViewById(com.obmebex.base.R.id.empty_layout).getVisibility() == View.VISIBLE, 10_000);
    }

    @Test
    public void reportButtonSaysItIsBeingMadeOrOpensTheReport() throws Exception {
        MineRun.signIn();
        // The report image path is built from the server's base URL, so the file is served by the
        // same test server.
        String url = AppRun.server().baseUrl().replace("/api/", "/img/report-1.png");
        MineRun.orderIn(5, url);
        // Since rows are newest first, row 0 is this order without a report URL and row 1 is the
        // one with it.
        MineRun.orderIn(5);
        OrderListActivity list = open(5);
        RecyclerView rows = rows(list, 2);
        row(rows, 0).findViewById(R.id.ckbgBtn).performClick();
        AppRun.settle(200);
        assertEquals("报告正在生成，请耐心等候...", AppRun.lastToast());
        row(rows, 1).findViewById(R.id.ckbgBtn).performClick();
        Activity report = AppRun.next(5_000);
        assertTrue(report instanceof ReportDetailActivity);
    }

    @Test
    public void invoiceIsRequestedFromTheListThenItsWaybillIsShown() throws Exception {
        MineRun.signIn();
        // An address exists before the invoice form is filled in.
        MineRun.newAddress();
        String id = MineRun.orderIn(5);
        OrderListActivity list = open(5);
        RecyclerView rows = rows(list, 1);
        row(rows, 0).findViewById(R.id.kfpBtn).performClick();
        Activity done = MineRun.requestInvoice();
        // The button label changes only when the list shows the server's new invoice state, so the
        // wait is on the label itself.
        AppRun.waitFor(() -> "发票已申请寄回".equals(((TextView) row(rows, 0).findViewById(R.id.kfpBtn)).getText().toString()), 10_000);
        JsonObject order = MineRun.detail(id);
        assertEquals("示例检测有限公司", order.getAsJsonObject("invoice").get("title").getAsString());
        // The server has stored the form's invoice title and moved billStatus to 2.
        assertEquals(2, order.getAsJsonObject("orderListVO").get("billStatus").getAsInt());
        row(rows, 0).findViewById(R.id.kfpBtn).performClick();
        // A second tap on the same button now shows a notice dialog instead of the form.
        assertTrue(AppRun.texts(MineRun.dialog().getWindow().getDecorView()).contains("您的开票申请已提交"));
        MineRun.dialog().findViewById(R.id.btnOK).performClick();

        AppRun.server().markMailed(id, 3, "EMS", "EMS3003");
        // The list is allowed to settle before the pull-to-refresh, so the refresh is not started
        // during another load.
        rows(list, 1);
        refresh(list);
        AppRun.waitFor(() -> "发票已寄回".equals(((TextView) row(rows, 0).findViewById(R.id.kfpBtn)).getText().toString()), 10_000);
        row(rows, 0).findViewById(R.id.kfpBtn).performClick();
        AppRun.waitFor(() -> MineRun.dialog() != null && AppRun.texts(MineRun.dialog().getWindow().getDecorView()).contains("EMS3003"), 10_000);
        Dialog shown = MineRun.dialog();
        assertTrue(AppRun.texts(shown.getWindow().getDecorView()).contains("您的发票已寄回"));
        // The copy button in the waybill dialog puts the waybill number on the clipboard.
        shown.findViewById(R.id.ogistics_copy_btn).performClick();
        assertEquals("EMS3003", clipboard());
    }

    @Test
    public void samplesAreAskedBackFromTheListThenTheirWaybillIsShown() throws Exception {
        MineRun.signIn();
        String addressId = MineRun.newAddress();
        String id = MineRun.orderIn(5);
        OrderListActivity list = open(5);
        RecyclerView rows = rows(list, 1);
        row(rows, 0).findViewById(R.id.jhypBtn).performClick();
        MineRun.pickAddress();
        // Picking an address leads to a confirmation screen for the sample-return request.
        Activity done = AppRun.next(10_000);
        assertTrue(AppRun.texts(done.getWindow().getDecorView()).contains("申请寄回样品"));
        AppRun.waitFor(() -> "样品已申请寄回".equals(((TextView) row(rows, 0).findViewById(R.id.jhypBtn)).getText().toString()), 10_000);
        // The server records the address picked in the list's flow as the order's
        // specimenBackAddressId.
        assertEquals(addressId, MineRun.detail(id).get("specimenBackAddressId").getAsString());
        row(rows, 0).findViewById(R.id.jhypBtn).performClick();
        assertTrue(AppRun.texts(MineRun.dialog().getWindow().getDecorView()).contains("您已经申请样品寄回"));
        MineRun.dialog().findViewById(R.id.btnOK).performClick();

        AppRun.server().markMailed(id, 2, "顺丰速运", "SF2002");
        // Same settle-then-refresh order as the invoice test, so the mailed state is fetched
        // again.
        rows(list, 1);
        refresh(list);
        AppRun.waitFor(() -> "样品已寄回".equals(((TextView) row(rows, 0).findViewById(R.id.jhypBtn)).getText().toString()), 10_000);
        row(rows, 0).findViewById(R.id.jhypBtn).performClick();
        AppRun.waitFor(() -> MineRun.dialog() != null && AppRun.texts(MineRun.dialog().getWindow().getDecorView()).contains("SF2002"), 10_000);
        assertTrue(AppRun.texts(MineRun.dialog().getWindow().getDecorView()).contains("您的样品已寄回"));
    }
}
