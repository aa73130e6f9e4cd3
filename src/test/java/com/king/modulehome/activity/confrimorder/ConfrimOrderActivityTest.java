/*
 * Robolectric tests that drive the order-confirmation screen against the app's test server. Each
 * test builds a confirm screen through Shop helpers with its own phone number and submits it
 * through pay(). It then plays a WeChat pay answer and checks which screen is started next and
 * what the stored order holds. The submit path stores the order on the server and then hands a pay
 * request to the WeChat SDK, which rejects it under Robolectric. pay() uses that rejection log
 * line as the signal that submission has finished.
 */
package com.king.modulehome.activity.confrimorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.hk.torrilix.activity.order.OrderDetailActivity;
import com.hk.torrilix.activity.orderlist.OrderListActivity;
import com.hk.valrebex.ShoppingCartApi;
import com.ixneno.app.AppRun;
import com.ixneno.app.ui.payresault.PayResaultActivity;
import com.king.modulehome.R;
import com.king.modulehome.Shop;
import com.lorderio.io.OrderDetailVO;
import com.lorderio.io.PayResaultVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfrimOrderActivityTest {

    /**
     * Reads the visible text of the view with this id. The cast throws ClassCastException if the
     * id does not belong to a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps 提交订单 and waits until the WeChat SDK has been handed the pay request (it refuses it: no WeChat here). */
    private static String pay(Activity confirm) {
        Shop.tap(confirm, "提交订单");
        // Polls the SDK's log tag for up to 10 seconds. The rejection line is written only once
        // the request reaches the SDK, so reading orders after it sees the order the submit
        // created.
        AppRun.waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.equals("sendReq failed for wechat app signature check failed")), 10_000);
        // Takes element 0 of the order list as the order just placed. With a fresh phone number
        // per test this is the only order, or one of the orders from the same submit in the cart
        // test.
        return Shop.orders().get(0).getId();
    }

    @Test
    public void showsTheSamplesContactAndTotalAndCountsTheRemarkTo150() throws Exception {
        Activity confirm = Shop.confirmOrder("13800000501");
        Shop.tap(confirm, "样品1");                                          // unfolds the sample
        List<String> shown = Shop.shown(confirm.getWindow().getDecorView());
        // Passing shown.toString() as the message makes a failure print every visible string, not
        // just false.
        assertTrue(shown.toString(), shown.containsAll(List.of("样品名称：鲜牛奶", "食品微生物检测", "样品1", "S-1", "菌落总数", "快速测试片法",
                "联系人", "王敏", "下单手机号", "13800000501", "委托单位名称", "青禾食品有限公司", "委托单位地址", "浙江省杭州市西湖区文三路1号",
                "付款单位名称", "青禾财务部", "联系邮箱", "lab@qinghe.cn")));
        // The on-screen total has no decimals, while the stored order's pay price in the next test
        // is "80.00" for the same sample.
        assertEquals("80", text(confirm, R.id.priceText));

        TextView remark = confirm.findViewById(R.id.mEditText);
        remark.setText("请加急");
        // The counter counts characters after trimming: "请加急" gives 3, three spaces give 0, and
        // 200 characters still show 150/150, so the count stops at the limit.
        assertEquals("3/150", text(confirm, R.id.edittextCount));
        remark.setText("   ");
        assertEquals("0/150", text(confirm, R.id.edittextCount));
        remark.setText("备".repeat(200));
        assertEquals("150/150", text(confirm, R.id.edittextCount));
    }

    @Test
    public void payStoresTheOrderAndHandsThePayRequestToWeChat() throws Exception {
        Activity confirm = Shop.confirmOrder("13800000502");
        ((TextView) confirm.findViewById(R.id.mEditText)).setText("请加急");
        String orderId = pay(confirm);
        OrderDetailVO order = Shop.order(orderId);
        assertEquals(1, order.getOrderListVO().getOrderState());              // 待付款: no payment happens here
        assertEquals("80.00", order.getOrderListVO().getPayPrice());
        assertEquals("请加急", order.getRemark());
        assertEquals("鲜牛奶", order.getSampleName());
        assertEquals("S-1", order.getSampleList().get(0).getSampleNum());
        assertEquals("王敏", order.getDelegate().getUserName());
        assertTrue(!confirm.findViewById(R.id.toPayBtn).isClickable());       // waits for WeChat's answer
    }

    @Test
    public void unpaidAnswerGoesToTheOrderDetail() throws Exception {
        Activity confirm = Shop.confirmOrder("13800000503");
        String orderId = pay(confirm);
        // The -2 answer leads to the order detail screen, with the order id passed under the
        // "OrderDetailActivity" key. The confirm screen finishes and the order stays in state 1.
        AppRun.show(Shop.weChatPayAnswer(-2));
        Intent next = Shop.started(5_000);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getStringExtra("OrderDetailActivity"));
        assertTrue(confirm.isFinishing());
        assertEquals(1, Shop.order(orderId).getOrderListVO().getOrderState());
    }

    @Test
    public void paidAnswerFetchesTheOrderAndOpensThePayResult() throws Exception {
        Activity confirm = Shop.confirmOrder("13800000504");
        String orderId = pay(confirm);
        // The order is marked paid on the server before the 0 answer is played, so the fetch that
        // follows the paid answer sees a paid order.
        AppRun.server().markPaid(orderId);
        AppRun.show(Shop.weChatPayAnswer(0));
        Intent next = Shop.started(10_000);
        assertEquals(PayResaultActivity.class.getName(), next.getComponent().getClassName());
        // The result object travels as a Serializable under the route-path key, and its type field
        // must be 1.
        PayResaultVO result = (PayResaultVO) next.getSerializableExtra("/main/PayResaultActivity");
        assertEquals(orderId, result.getOrderId());
        assertEquals(1, result.getType());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void cartOrderClearsTheCartAndUnpaidGoesToTheOrderList() throws Exception {
        // Server, login and contact are set up by hand here, so mainScreen gets null instead of a
        // phone to log in with.
        AppRun.server();
        AppRun.loginAs("13800000505");
        Shop.saveContact("李雷", "13800000505");
        Shop.putInCart("101", "鲜牛奶", "S-1", "10112");
        Shop.putInCart("201", "自来水", "W-1", "20111");
        Activity main = Shop.mainScreen(null);
        android.view.View cart = Shop.cartTab(main, "生活饮用水常规检测");
        cart.findViewById(com.hk.valrebex.R.id.selectAllBtn).performClick();
        // Selecting all and pressing the order button opens the contact dialog. Submitting it
        // starts the confirm screen, which is picked up by AppRun.next.
        cart.findViewById(com.hk.valrebex.R.id.toOrderConfrimBtn).performClick();
        Shop.tap(Shop.dialog("填写委托信息"), "提交");
        Activity confirm = AppRun.next(10_000);
        assertTrue(confirm instanceof ConfrimOrderActivity);
        assertTrue(Shop.shown(confirm.getWindow().getDecorView()).containsAll(List.of("样品名称：鲜牛奶", "样品名称：自来水")));
        assertEquals("130", text(confirm, R.id.priceText));

        pay(confirm);
        // After submission the server cart is empty and there is one order per cart product, two
        // in all.
        assertEquals(0, Shop.api(ShoppingCartApi.class).getProductMyShoppingCart().blockingFirst().getData().size());
        assertEquals(2, Shop.orders().size());
        AppRun.show(Shop.weChatPayAnswer(-2));
        Intent next = Shop.started(5_000);
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        // An unpaid answer on a cart order opens the order list at tab 1 rather than one order's
        // detail; -1 is only the default if the extra is missing.
        assertEquals(1, next.getIntExtra("currentItem", -1));
    }
}
