/*
 * Runs the group-buy paths of product 1003 against the test server as a newly logged-in customer.
 * The first test goes from the joining notice through the spec dialog at the group limit to an
 * order at the group price. It checks the order on the server and the group's progress afterwards.
 * The progress page alone shows the fresh group, and `myGroupOrders` writes a group order straight
 * into the customer's server record before opening the Mine tab entry for it. The last test pays
 * such an order through the pay result event and checks which group opens.
 */
package com.meldevio.app.goods;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dralabex.baselib.utils.notify.RxBus;
import com.google.gson.JsonParser;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.goods.JoiningNoticeDialog;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;
import com.meldevio.app.modules.goods.widget.SkuSelectDialog;
import com.meldevio.app.modules.groupbuy.activity.JoinGroupActivity;
import com.meldevio.app.modules.groupbuy.activity.MyJoinActivity;
import com.meldevio.app.modules.order.PaymentMethodDialog;
import com.meldevio.app.modules.order.activity.SubmitOrderActivity;
import com.meldevio.app.order.OrderTestSupport;
import com.meldevio.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Group buy: the notice before joining, the order at the group price that joins the group, a group's progress, my group-buy orders waiting for members, and paying one that opens its group. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest extends GoodsTestBase {

    @Test
    public void joining_showsTheGroupRules_theSpecsAtTheGroupLimit_thenOrdersAtTheGroupPriceIntoTheGroup() {
        login();
        // Gives the customer an address, so the order screen can be submitted.
        OrderTestSupport.address(me());
        NewCommodityDetailActivity detail = openProduct("1003");
        tap(detail.findViewById(R.id.iv_join_group));
        // `dialog` returns the notice even if a later dialog of another kind has shown.
        JoiningNoticeDialog notice = dialog(JoiningNoticeDialog.class);
        // The rule asks for 3 members within 24 hours.
        assertTrue(texts(notice.getWindow().getDecorView()).contains("拼团须知|开团或参团后24小时内凑满3人即成团"));
        AppHost.settle();
        tap(notice.findViewById(R.id.tv_continue_joining));
        View sku = dialog(SkuSelectDialog.class).getWindow().getDecorView();
        // The spec dialog states a limit of 2 pieces for the group price.
        assertTrue(texts(sku).contains("(限购2件)"));

        AppHost.settle();
        // `withText` finds the spec option by its exact shown label.
        tap(withText(sku, "原味 30袋"));
        AppHost.settle();
        tap(sku.findViewById(R.id.right_button));
        SubmitOrderActivity submit = AppHost.next(SubmitOrderActivity.class);
        AppHost.settle();
        // One piece at the group price comes to ¥79.00.
        assertEquals("¥79.00", ((TextView) submit.findViewById(R.id.tv_actual_price)).getText().toString());
        AppHost.settle();
        tap(AppHost.swipedTo(submit.findViewById(R.id.fl_shop_car), R.id.rl_wxpay)); // the user swipes up to the ways to pay
        AppHost.settle();
        tap(submit.findViewById(R.id.submit_order_btn));
        // Polls the customer's orders until one carries a group id.
        AppHost.idleUntil("the order", () -> me().list("orders").stream().anyMatch(o -> o.has("spell_group_id")));
        // Reads `get(0)`, the first order, as the new one. G1 is the group id `myGroupOrders` also
        // seeds.
        assertEquals("G1", me().list("orders").get(0).get("spell_group_id").getAsString());
        assertEquals("79.00", me().list("orders").get(0).get("pay_price").getAsString());

        // The group's progress counts the new member.
        AppHost.settle();
        // The product detail is still held, so its progress button opens the group after the
        // order.
        tap(detail.findViewById(R.id.iv_joining_progress));
        JoinGroupActivity group = AppHost.next(JoinGroupActivity.class);
        // The group needs 3 members. A fresh group lacks 2 (see
        // `groupProgress_opensFromTheProduct`), and after this order it lacks 1.
        AppHost.idleUntil("progress", () -> texts(group).contains("还差1人成团"));
    }

    @Test
    public void groupProgress_opensFromTheProduct() {
        login();
        tap(openProduct("1003").findViewById(R.id.iv_joining_progress));
        JoinGroupActivity group = AppHost.next(JoinGroupActivity.class);
        AppHost.idleUntil("progress", () -> texts(group).contains("拼团中"));
        // Without anyone joining, the group still lacks 2 members.
        assertTrue(texts(group).contains("还差2人成团"));
        AppHost.layOut(group.getWindow().getDecorView());
        // The layout pass gives the title a real height, so the check sees it drawn.
        assertTrue(withText(group.getWindow().getDecorView(), "拼团进度").getHeight() > 0); // the title bar names the page
    }

    /** Seeds a group-buy order of 每日坚果 in group G1, then opens my group orders from the Mine tab's entry. */
    private MyJoinActivity myGroupOrders(String orderId, String state, int entry) {
        // Adds an order of group G1 directly to the customer's server orders. `state` picks which
        // list it falls into, and the single product is one "原味 30袋" at 79.00.
        me().list("orders").add(JsonParser.parseString("{\"order_id\":\"" + orderId + "\",\"order_no\":\"O" + orderId + "\",\"trade_no\":\"T" + orderId + "\","
                + "\"state\":\"" + state + "\",\"create_at\":\"2024-03-06 10:00:00\",\"seller_id\":\"2\",\"store_name\":\"好物生活馆\",\"spell_group_id\":\"G1\","
                + "\"products\":[{\"order_product_id\":\"9101\",\"product_id\":\"1003-1\",\"product_main_id\":\"1003\",\"name\":\"每日坚果 30袋\","
                + "\"image\":\"\",\"price\":\"79.00\",\"spec_name\":\"原味 30袋\",\"num\":1}],"
                + "\"goods_total\":\"79.00\",\"freight\":\"0.00\",\"discount\":\"0.00\",\"pay_price\":\"79.00\"}").getAsJsonObject());
        // The string "3" opens the Mine tab.
        MainActivity main = AppHost.open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", "3"));
        AppHost.settle();
        // `entry` picks one entry in the group-order block of the Mine tab.
        tap(main.findViewById(R.id.ll_joining_order).findViewById(entry));
        return AppHost.next(MyJoinActivity.class);
    }

    @Test
    public void myGroupOrders_listTheOrderWaitingForMembers() {
        login();
        // A "no_shipped" order is opened through the `ll_dfx` entry.
        MyJoinActivity mine = myGroupOrders("9001", "no_shipped", R.id.ll_dfx);
        AppHost.idleUntil("group order", () -> texts(mine).contains("每日坚果 30袋"));
        assertTrue(texts(mine).contains("待成团"));
    }

    @Test
    public void myGroupOrders_anUnpaidOrderPaid_opensItsGroup() {
        login();
        // A "pending" order is opened through the `ll_dfk` entry.
        MyJoinActivity mine = myGroupOrders("9002", "pending", R.id.ll_dfk);
        AppHost.idleUntil("the unpaid group order", () -> withText(mine.getWindow().getDecorView(), "立即支付") != null);
        tap(withText(mine.getWindow().getDecorView(), "立即支付"));
        // Paying offers `PaymentMethodDialog`, which must be the latest dialog before the result
        // is posted.
        AppHost.idleUntil("the ways to pay", () -> ShadowDialog.getLatestDialog() instanceof PaymentMethodDialog);
        // The success is posted as "pay_success" on the "pay_result" channel.
        RxBus.$().post("pay_result", "pay_success"); // WeChat's pay callback
        Intent group = AppHost.next(JoinGroupActivity.class).getIntent();
        // The group page receives the seeded group id and order id as extras.
        assertEquals("G1", group.getStringExtra("spell_group_id"));
        assertEquals("9002", group.getStringExtra("order_id"));
    }
}
