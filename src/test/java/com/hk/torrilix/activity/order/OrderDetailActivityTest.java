/*
 * Robolectric tests that take the order detail screen through each order state and check both what
 * it shows and what the server stores. MineRun helpers sign in, create orders in a given numeric
 * state, open the detail screen, return the dialog on show and read an order's JSON.
 * AppRun.server() changes orders behind the screen's back (paid, backdated, refunded, mailed). The
 * screen is then made to reload by an event-bus post or an autoRefresh. The tests pair these
 * states with titles: 2 待发样, 3 待收样, 4 待检测, 5 检测完成 and 98 退款中, plus 已退款 once the server marks a
 * refund.
 */
package com.hk.torrilix.activity.order;

import static com.hk.torrilix.MineRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hk.torrilix.MineRun;
import com.hk.torrilix.R;
import com.hk.torrilix.activity.report.ReportDetailActivity;
import com.ixneno.app.AppRun;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    /**
     * Waits for the status title to change, then calls MineRun.ready before the test reads or taps
     * anything else on the screen.
     */
    private static void waitTitle(Activity detail, String title) {
        AppRun.waitFor(() -> title.equals(text(detail, R.id.orderStatusDzfTitle)), 10_000);
        MineRun.ready(detail);
    }

    /**
     * Reads the first item of the primary clip. It assumes a copy has already happened, since with
     * no clip the chained call throws.
     */
    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Types into the OrderNoDialog row: company and waybill number. */
    private static void fillRow(RecyclerView rows, int row, String company, String number) {
        View item = rows.getChildAt(row);
        TextView name = item.findViewById(com.obmebex.base.R.id.intputName), no = item.findViewById(com.obmebex.base.R.id.intputNo);
        // Each field gets focus before its text is set, the way a user would move between them.
        name.requestFocus();
        name.setText(company);
        no.requestFocus();
        no.setText(number);
    }

    @Test
    public void unpaidOrderCountsDownPaysThroughWechatAndReloadsWhenPaid() throws Exception {
        MineRun.signIn();
        String id = MineRun.newOrder();
        Activity detail = MineRun.openDetail(id);
        assertEquals("待支付", text(detail, R.id.orderStatusDzfTitle));
        // A fresh order shows a 15-minute countdown, so within its first ten seconds the text
        // reads 14:5x. The next wait proves the countdown ticks by waiting up to 3 s for the text
        // to change.
        AppRun.waitFor(() -> text(detail, R.id.orderStatusContent).matches("请您尽快支付，支付倒计时14:5\\d"), 5_000);
        String first = text(detail, R.id.orderStatusContent);
        AppRun.waitFor(() -> !first.equals(text(detail, R.id.orderStatusContent)), 3_000);
        assertEquals("去付款", text(detail, R.id.submitBtn));

        detail.findViewById(R.id.submitBtn).performClick();
        // No WeChat app here: the SDK takes the pay request and reports that WeChat is absent.
        AppRun.waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")), 10_000);

        // The server is marked paid first, then true is posted on the "wxpay" key as the payment
        // result. The screen reloads into 待发样 and hides the pay button.
        AppRun.server().markPaid(id);
        LiveEventBus.get("wxpay").post(true);
        waitTitle(detail, "待发样");
        assertEquals(View.GONE, detail.findViewById(R.id.submitBtn).getVisibility());
    }

    @Test
    public void countdownRunningOutCancelsTheOrder() throws Exception {
        MineRun.signIn();
        String id = MineRun.newOrder();
        // 15 × 60 × 1000 = 900000 ms, minus 5000 gives 895000 ms. That backdates the order to
        // about 5 s before its 15-minute window ends, so the countdown shows 00:0x and runs out
        // within the wait.
        AppRun.server().backdate(id, 15 * 60 * 1000 - 5000);
        Activity detail = MineRun.openDetail(id);
        AppRun.waitFor(() -> text(detail, R.id.orderStatusContent).matches("请您尽快支付，支付倒计时00:0\\d"), 5_000);
        // When the countdown reaches zero, the screen cancels the order itself and hides the pay
        // button.
        waitTitle(detail, "取消订单");
        assertEquals("您的订单已取消", text(detail, R.id.orderStatusContent));
        assertEquals(View.GONE, detail.findViewById(R.id.submitBtn).getVisibility());
    }

    @Test
    public void waybillsAreEnteredThenTheOrderAwaitsTheSamples() throws Exception {
        MineRun.signIn();
        String id = MineRun.orderIn(2);
        Activity detail = MineRun.openDetail(id);
        assertEquals("待发样", text(detail, R.id.orderStatusDzfTitle));
        AppRun.waitFor(() -> text(detail, R.id.manangerAddressContent).startsWith("广东省广州市"), 5_000);
        detail.findViewById(R.id.manangerAddressCopyBtn).performClick();
        // The copy button puts the full lab address on the clipboard, not only the shown prefix
        // the wait checked.
        assertEquals("广东省广州市天河区示例路1号检测中心3楼", clipboard());

        detail.findViewById(R.id.txdhBtn).performClick();
        Dialog dialog = MineRun.dialog();
        // The dialog starts with one row, and two taps bring it to three.
        dialog.findViewById(com.obmebex.base.R.id.addNewOrderNoBtn).performClick();
        dialog.findViewById(com.obmebex.base.R.id.addNewOrderNoBtn).performClick();
        AppRun.settle(200);
        RecyclerView rows = dialog.findViewById(com.obmebex.base.R.id.inputOrderNoList);
        assertEquals(3, rows.getChildCount());
        fillRow(rows, 0, "顺丰速运", "SF1001");
        // The middle row is left empty. The server then stores only the two filled waybills, so
        // the empty row is not sent.
        fillRow(rows, 2, "中通快递", "ZT2002");
        dialog.findViewById(com.obmebex.base.R.id.submitBtn).performClick();
        waitTitle(detail, "待收样");
        assertTrue(!dialog.isShowing());
        JsonObject order = MineRun.detail(id);
        assertEquals(3, order.getAsJsonObject("orderListVO").get("orderState").getAsInt());
        JsonArray logistics = order.getAsJsonArray("logisticsVO");
        assertEquals(2, logistics.size());
        assertEquals("ZT2002", logistics.get(1).getAsJsonObject().get("logisticsNum").getAsString());
        // The stored entry keeps its order and has type 1. The screen lists each waybill as
        // company and number separated by two spaces.
        assertEquals(1, logistics.get(1).getAsJsonObject().get("type").getAsInt());
        assertTrue(AppRun.texts(detail.findViewById(R.id.wuliuListView1)).contains("顺丰速运  SF1001"));
        MineRun.ready(detail);

        // A shown waybill opens the same dialog with both rows, to be corrected.
        RecyclerView shown = detail.findViewById(R.id.wuliuListView1);
        shown.getChildAt(0).performClick();
        AppRun.settle(200);
        // The same Dialog object is used again, so rows are looked up afresh rather than reusing
        // the old list.
        rows = dialog.findViewById(com.obmebex.base.R.id.inputOrderNoList);
        assertEquals(2, rows.getChildCount());
        fillRow(rows, 0, "顺丰速运", "SF1009");
        dialog.findViewById(com.obmebex.base.R.id.submitBtn).performClick();
        AppRun.waitFor(() -> AppRun.texts(detail.findViewById(R.id.wuliuListView1)).contains("顺丰速运  SF1009"), 10_000);
        logistics = MineRun.detail(id).getAsJsonArray("logisticsVO");
        // Still two entries after the edit, so the correction replaced SF1001 in place instead of
        // adding a waybill.
        assertEquals(2, logistics.size());
        assertEquals("SF1009", logistics.get(0).getAsJsonObject().get("logisticsNum").getAsString());
    }

    @Test
    public void noLogisticsNeedsAReasonWhichCanBeChangedUntilReceived() throws Exception {
        MineRun.signIn();
        String id = MineRun.orderIn(2);
        Activity detail = MineRun.openDetail(id);
        detail.findViewById(R.id.noLogisticsBtn).performClick();
        Dialog dialog = MineRun.dialog();
        // Submitting with no reason is rejected with a toast, and the dialog stays up.
        dialog.findViewById(com.obmebex.base.R.id.submitBtn).performClick();
        AppRun.settle(200);
        assertEquals("请填写无需物流原因", AppRun.lastToast());
        ((TextView) dialog.findViewById(com.obmebex.base.R.id.mEditText)).setText("样品自行送达");
        dialog.findViewById(com.obmebex.base.R.id.submitBtn).performClick();
        waitTitle(detail, "待收样");
        assertEquals("您选择了无需物流", text(detail, R.id.orderStatusContent));
        assertEquals("样品自行送达", text(detail, R.id.noWuliuEditTxt));

        // Tapping the shown reason reopens the dialog prefilled. Per the test name, it can be
        // changed while the order still awaits the samples.
        detail.findViewById(R.id.noWuliuLayout).performClick();
        Dialog edit = MineRun.dialog();
        TextView reason = edit.findViewById(com.obmebex.base.R.id.mEditText);
        assertEquals("样品自行送达", reason.getText().toString());
        reason.setText("同城专人送样");
        edit.findViewById(com.obmebex.base.R.id.submitBtn).performClick();
        AppRun.waitFor(() -> "同城专人送样".equals(text(detail, R.id.noWuliuEditTxt)), 10_000);
        // The new reason is stored on the server as noLogisticsNote.
        assertEquals("同城专人送样", MineRun.detail(id).get("noLogisticsNote").getAsString());
    }

    @Test
    public void refundIsAskedForAndCancelledAfterConfirming() throws Exception {
        MineRun.signIn();
        String id = MineRun.orderIn(2);
        Activity detail = MineRun.openDetail(id);
        detail.findViewById(R.id.sqtkBtn).performClick();
        // The refund is requested only after the confirm dialog. The order moves to state 98, and
        // the main button becomes 取消退款.
        MineRun.dialog().findViewById(R.id.dialogConfirmBtn).performClick();
        waitTitle(detail, "退款中");
        assertEquals("取消退款", text(detail, R.id.submitBtn));
        assertTrue(AppRun.texts(detail.findViewById(R.id.ordertkList)).contains("申请退款时间"));
        assertEquals(98, MineRun.detail(id).getAsJsonObject("orderListVO").get("orderState").getAsInt());

        detail.findViewById(R.id.submitBtn).performClick();
        MineRun.dialog().findViewById(R.id.dialogConfirmBtn).performClick();
        waitTitle(detail, "待发样");
        // Cancelling the refund, again after confirming, returns the order to state 2.
        assertEquals(2, MineRun.detail(id).getAsJsonObject("orderListVO").get("orderState").getAsInt());
    }

    @Test
    public void eachStateShowsItsTitleAndActions() throws Exception {
        MineRun.signIn();
        Activity received = MineRun.openDetail(MineRun.orderIn(4));
        assertEquals("待检测", text(received, R.id.orderStatusDzfTitle));
        // The state-4 order, as created by the helper, already has a no-logistics note, and
        // refunds are no longer offered.
        assertEquals("无需物流 自送", text(received, R.id.noWuliuEditTxt));
        assertEquals(View.GONE, received.findViewById(R.id.sqtkBtn).getVisibility());

        Activity done = MineRun.openDetail(MineRun.orderIn(5));
        assertEquals("检测完成", text(done, R.id.orderStatusDzfTitle));
        assertEquals(View.VISIBLE, done.findViewById(R.id.orderStatusCompleteLayout).getVisibility());
        assertEquals(View.VISIBLE, done.findViewById(R.id.ypjhBtn).getVisibility());
        assertEquals("申请开票", text(done, R.id.sqkpBtn));
        assertEquals("样品名称：牛奶", text(done, R.id.productSampleName));
        assertEquals(List.of("样品1", "S1"), AppRun.texts(done.findViewById(R.id.projestsList)));
        assertTrue(AppRun.texts(done.findViewById(R.id.orderuserinfoList)).contains("示例食品厂"));
        // With no report URL on the order, the report button toasts that the report is still being
        // generated instead of opening a screen.
        done.findViewById(R.id.ckbgBtn).performClick();
        AppRun.settle(200);
        assertEquals("报告正在生成，请耐心等候...", AppRun.lastToast());

        String refundedId = MineRun.orderIn(98);
        // State 98 alone shows 退款中. The server has to mark the refund before the screen shows 已退款
        // and the refunded amount.
        AppRun.server().markRefunded(refundedId);
        Activity refunded = MineRun.openDetail(refundedId);
        assertEquals("已退款", text(refunded, R.id.orderStatusDzfTitle));
        assertTrue(AppRun.texts(refunded.findViewById(R.id.ordertkList)).contains("120.00"));
        assertEquals(View.GONE, refunded.findViewById(R.id.orderStatusCompleteLayout).getVisibility());
    }

    @Test
    public void reportButtonOpensTheReport() throws Exception {
        MineRun.signIn();
        // The report URL points at the test server, built by swapping the "/api/" part of its base
        // URL for an image path.
        String url = AppRun.server().baseUrl().replace("/api/", "/img/report-101.png");
        Activity detail = MineRun.openDetail(MineRun.orderIn(5, url));
        detail.findViewById(R.id.ckbgBtn).performClick();
        Activity report = AppRun.next(5_000);
        assertTrue(report instanceof ReportDetailActivity);
        // The report screen receives the whole order as a serializable extra, and its first report
        // URL is the one seeded.
        assertEquals(url, ((com.lorderio.io.OrderListVO) report.getIntent().getSerializableExtra("ReportDetailActivity")).getReportUrl().get(0));
    }

    @Test
    public void invoiceIsRequestedToAnAddressThenItsWaybillIsShown() throws Exception {
        MineRun.signIn();
        // An address exists before the invoice flow, so the address it picks can be compared by id
        // afterwards.
        String addressId = MineRun.newAddress();
        String id = MineRun.orderIn(5);
        Activity detail = MineRun.openDetail(id);
        detail.findViewById(R.id.sqkpBtn).performClick();
        // MineRun.requestInvoice returns the screen shown after the request. Confirming it closes
        // that screen, and the detail button changes to 发票已申请寄回.
        Activity done = MineRun.requestInvoice();
        MineRun.clickText(done.getWindow().getDecorView(), "确定");
        assertTrue(done.isFinishing());
        AppRun.waitFor(() -> "发票已申请寄回".equals(text(detail, R.id.sqkpBtn)), 10_000);
        MineRun.ready(detail);
        JsonObject order = MineRun.detail(id);
        assertEquals("示例检测有限公司", order.getAsJsonObject("invoice").get("title").getAsString());
        assertEquals(addressId, order.get("invoiceBackAddressId").getAsString());
        detail.findViewById(R.id.sqkpBtn).performClick();
        assertTrue(AppRun.texts(MineRun.dialog().getWindow().getDecorView()).contains("您的开票申请已提交"));
        MineRun.dialog().findViewById(R.id.btnOK).performClick();

        // The second argument selects what was mailed: 3 here for the invoice and 2 in the samples
        // test. The server change is not pushed, so autoRefresh makes the screen reload.
        AppRun.server().markMailed(id, 3, "EMS", "EMS3003");
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) detail.findViewById(R.id.mSmartRefreshLayout)).autoRefresh();
        AppRun.waitFor(() -> "发票已寄回".equals(text(detail, R.id.sqkpBtn)), 10_000);
        detail.findViewById(R.id.sqkpBtn).performClick();
        AppRun.settle(200);
        Dialog list = MineRun.dialog();
        assertTrue(AppRun.texts(list.getWindow().getDecorView()).contains("您的发票已寄回"));
        list.findViewById(R.id.ogistics_copy_btn).performClick();
        // The copy button in the mailed dialog copies just the waybill number, and a toast
        // confirms it.
        assertEquals("EMS3003", clipboard());
        MineRun.waitToast("复制成功");
    }

    @Test
    public void samplesAreAskedBackToAnAddressThenTheirWaybillIsShown() throws Exception {
        MineRun.signIn();
        String addressId = MineRun.newAddress();
        String id = MineRun.orderIn(5);
        Activity detail = MineRun.openDetail(id);
        detail.findViewById(R.id.ypjhBtn).performClick();
        // The sample-return request needs a confirm and then an address from the picker. It ends
        // on a screen titled 申请寄回样品.
        MineRun.dialog().findViewById(R.id.dialogConfirmBtn).performClick();
        MineRun.pickAddress();
        Activity done = AppRun.next(10_000);
        assertTrue(AppRun.texts(done.getWindow().getDecorView()).contains("申请寄回样品"));
        AppRun.waitFor(() -> detail.findViewById(R.id.ypjhCompleteBtn).getVisibility() == View.VISIBLE, 10_000);
        MineRun.ready(detail);
        // Once requested, the request button is replaced by ypjhCompleteBtn, and the server
        // records status 2 with the chosen address.
        assertEquals(View.GONE, detail.findViewById(R.id.ypjhBtn).getVisibility());
        JsonObject order = MineRun.detail(id);
        assertEquals(2, order.getAsJsonObject("orderListVO").get("specimenSendBackStatus").getAsInt());
        assertEquals(addressId, order.get("specimenBackAddressId").getAsString());

        AppRun.server().markMailed(id, 2, "顺丰速运", "SF2002");
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) detail.findViewById(R.id.mSmartRefreshLayout)).autoRefresh();
        // After the samples are marked mailed and the screen reloads, ypyjhBtn appears and opens a
        // dialog with the waybill.
        AppRun.waitFor(() -> detail.findViewById(R.id.ypyjhBtn).getVisibility() == View.VISIBLE, 10_000);
        detail.findViewById(R.id.ypyjhBtn).performClick();
        AppRun.settle(200);
        Dialog list = MineRun.dialog();
        assertTrue(AppRun.texts(list.getWindow().getDecorView()).contains("您的样品已寄回"));
        assertTrue(AppRun.texts(list.getWindow().getDecorView()).contains("SF2002"));
        list.findViewById(R.id.ogistics_copy_btn).performClick();
        assertEquals("SF2002", clipboard());
    }
}
