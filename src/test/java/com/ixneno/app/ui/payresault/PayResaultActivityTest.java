/*
 * Covers the pay result screen that follows a paid order. paidOrder signs in through Shop, submits
 * a one-sample order with HomeApi and marks it paid on the fake server. open then routes to the
 * screen with that order id and a type: with type 1 the logistics buttons are shown, and with type
 * 2 they are gone. Each test acts on the screen and then reads the order back with Shop.order to
 * check what reached the backend.
 */
package com.ixneno.app.ui.payresault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hk.torrilix.activity.order.OrderDetailActivity;
import com.hk.torrilix.activity.orderlist.OrderListActivity;
import com.ixneno.app.AppRun;
import com.ixneno.app.R;
import com.king.modulehome.HomeApi;
import com.king.modulehome.Shop;
import com.lorderio.io.AddOrderProductVO;
import com.lorderio.io.AddOrderProductsVO;
import com.lorderio.io.OrderDetailVO;
import com.lorderio.io.PayResaultVO;
import com.lorderio.io.SampleVO;
import com.lorderio.io.UserInfoVO;
import com.obmebex.base.utils.ARouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayResaultActivityTest {

    /** Signs in on the main screen and orders one sample through the app's API; the test marks it paid. */
    private static String paidOrder(String phone) throws Exception {
        // mainScreen signs in with the phone, so the order submitted below belongs to that user.
        Shop.mainScreen(phone);
        SampleVO sample = new SampleVO();
        sample.setSampleNum("S-1");
        sample.setMethodIdList(new ArrayList<>(List.of("10112")));
        AddOrderProductVO product = new AddOrderProductVO();
        product.setProductId("101");
        product.setSampleName("鲜牛奶");
        product.setSampleList(new ArrayList<>(List.of(sample)));
        AddOrderProductsVO order = new AddOrderProductsVO();
        order.setDelegateVO(new UserInfoVO());
        order.setRemark("");
        order.setProductList(new ArrayList<>(List.of(product)));
        // Submitting returns the new order id, which markPaid needs. Its true result is asserted
        // so that an unknown order fails here rather than later.
        String id = Shop.api(HomeApi.class).postTbOrderSubmit(order).blockingFirst().getData();
        assertTrue(AppRun.server().markPaid(id));
        return id;
    }

    /** The pay result screen as confirm order opens it after a paid answer. */
    private static Activity open(String orderId, int type) throws Exception {
        PayResaultVO vo = new PayResaultVO();
        vo.setOrderId(orderId);
        vo.setType(type);
        // The route is given as both path arguments and vo as the serializable extra, matching how
        // confirm order opens this screen.
        ARouterUtils.onARouterSerializable("/main/PayResaultActivity", "/main/PayResaultActivity", vo);
        return AppRun.next(5_000);
    }

    private static void type(View row, int field, String text) {
        TextView view = row.findViewById(field);
        // Focus is requested first, as when a user types into the field, and only then does the
        // text change.
        view.requestFocus();
        view.setText(text);
    }

    @Test
    public void waybillsAreSentAndTheOrderMovesToAwaitingSamples() throws Exception {
        String orderId = paidOrder("13800000601");
        Activity result = open(orderId, 1);
        assertTrue(Shop.texts(result).containsAll(List.of("支付成功", "填写物流单号", "无需物流", "查看订单")));
        Shop.tap(result, "填写物流单号");
        View dialog = Shop.dialog("添加单号");
        // Rows 0 to 2 are used below, so the list must hold at least three rows after these two
        // adds.
        Shop.tap(dialog, "＋ 添加单号");
        Shop.tap(dialog, "＋ 添加单号");
        androidx.recyclerview.widget.RecyclerView rows = dialog.findViewById(R.id.inputOrderNoList);
        // shown lays out the window so that the RecyclerView creates its row views; without this,
        // getChildAt would have no rows to return.
        Shop.shown(rows);
        type(rows.getChildAt(0), R.id.intputName, "顺丰速运");
        type(rows.getChildAt(0), R.id.intputNo, "SF1001");
        type(rows.getChildAt(2), R.id.intputName, "中通快递");                // row 2 filled, row 1 left empty
        type(rows.getChildAt(2), R.id.intputNo, "ZT3003");
        // Submit sends the waybills, and the result screen is expected to finish afterwards.
        Shop.tap(dialog, "提交");
        AppRun.waitFor(result::isFinishing, 10_000);
        OrderDetailVO order = Shop.order(orderId);
        assertEquals(3, order.getOrderListVO().getOrderState());              // 待收样
        // isLogistics 1 marks that waybills were sent. The count of 2 shows the blank row 1 was
        // left out, so the second entry is the one typed in row 2.
        assertEquals(1, order.getIsLogistics());
        assertEquals(2, order.getLogisticsVO().size());
        assertEquals("SF1001", order.getLogisticsVO().get(0).getLogisticsNum());
        assertEquals("中通快递", order.getLogisticsVO().get(1).getLogisticsName());
    }

    @Test
    public void noLogisticsNeedsAReason() throws Exception {
        String orderId = paidOrder("13800000602");
        Activity result = open(orderId, 1);
        Shop.tap(result, "无需物流");
        View dialog = Shop.dialog("无需物流");
        // Submitting without a reason only shows a toast and keeps the dialog open; a typed reason
        // is what lets the submit go through and close the result screen.
        Shop.tap(dialog, "提交");
        assertEquals("请填写无需物流原因", AppRun.lastToast());
        assertTrue(dialog.isShown());
        ((TextView) dialog.findViewById(R.id.mEditText)).setText("样品已送至实验室");
        Shop.tap(dialog, "提交");
        AppRun.waitFor(result::isFinishing, 10_000);
        OrderDetailVO order = Shop.order(orderId);
        // isLogistics 0 together with the stored reason is what the no-logistics path leaves on
        // the order.
        assertEquals(0, order.getIsLogistics());
        assertEquals("样品已送至实验室", order.getNoLogisticsNote());
    }

    @Test
    public void viewOrderOpensTheOrderOrTheListAndBackReturnsToMain() throws Exception {
        String orderId = paidOrder("13800000603");
        Activity single = open(orderId, 1);
        Shop.tap(single, "查看订单");
        // Shop.started only takes the intent the app asked to start, so the detail screen is never
        // shown.
        Intent detail = Shop.started(5_000);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderId, detail.getStringExtra("OrderDetailActivity"));
        assertTrue(single.isFinishing());

        // The same order is reopened with type 2: both logistics buttons are gone, and view order
        // opens the order list with currentItem 2.
        Activity several = open(orderId, 2);
        assertEquals(View.GONE, several.findViewById(R.id.toInputOrderNoBtn).getVisibility());
        assertEquals(View.GONE, several.findViewById(R.id.noWuliuBtn).getVisibility());
        Shop.tap(several, "查看订单");
        Intent list = Shop.started(5_000);
        assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("currentItem", -1));

        Activity again = open(orderId, 1);
        // The title bar's back image finishes the screen.
        again.findViewById(R.id.leftImageView).performClick();
        assertTrue(again.isFinishing());
    }
}
