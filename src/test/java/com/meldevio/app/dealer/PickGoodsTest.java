/*
 * Walks a dealer through picking kept goods. The pick screen lists two custody items, and choosing
 * one opens order confirmation. Paying submits a sale-type 6 order and lowers the kept count. The
 * test then opens the storage order list and one order's detail, reading the server state directly
 * to check the order and custody counts.
 */
package com.meldevio.app.dealer;

import static com.meldevio.app.testing.AppHost.tap;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meldevio.app.R;
import com.meldevio.app.modules.order.StorageOrderDetailActivity;
import com.meldevio.app.modules.order.StorageOrderListActivity;
import com.meldevio.app.modules.order.activity.SubmitOrderActivity;
import com.meldevio.app.modules.pickgoods.PickGoodsActivity;
import com.meldevio.app.order.OrderTestSupport;
import com.meldevio.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Pick goods the warehouse keeps for the dealer, and the custody (storage) orders. */
@RunWith(RobolectricTestRunner.class)
public class PickGoodsTest extends DealerTestBase {

    @Test
    public void custodyGoodsGoToConfirmation_andStorageOrdersShowTheirGoods() {
        login(DEALER);
        OrderTestSupport.address(server.state().byMobile(DEALER));
        ARouter.getInstance().build("/pickgoods/PickGoodsActivity").navigation();
        PickGoodsActivity pick = next(PickGoodsActivity.class);
        RecyclerView goods = pick.findViewById(R.id.recyclerView);
        // The list is filled after a network answer, so the test waits until both rows are bound.
        AppHost.idleUntil("custody goods", () -> goods.getChildCount() == 2);
        assertEquals("每日坚果 30袋", text(goods.getChildAt(0), R.id.tv_title));
        tap(goods.getChildAt(0).findViewById(R.id.checkBox));
        tap(pick.findViewById(R.id.tv_submit));
        // Peeks rather than takes, so the intent stays queued for the read just below.
        AppHost.idleUntil("order confirmation", () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return i != null && i.getComponent().getClassName().endsWith("SubmitOrderActivity");
        });
        Intent submit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("6", submit.getStringExtra("saleType"));
        // buy_product maps the sku id to its quantity as a string, here one bag of 1003-1.
        assertEquals("{\"1003-1\":\"1\"}", submit.getStringExtra("buy_product"));
        // Submitted, the pick-up pays only the freight and takes the goods out of custody.
        SubmitOrderActivity confirm = AppHost.open(SubmitOrderActivity.class, submit);
        // Robolectric records but does not launch started activities, so the confirmation is
        // opened by hand with the recorded intent, and settle lets it load.
        AppHost.settle();
        assertEquals("¥8.00", text(confirm.getWindow().getDecorView(), R.id.tv_actual_price));
        // The pay option lies in a scrolled container, so it is brought into view before the tap
        // chooses WeChat pay.
        tap(AppHost.swipedTo(confirm.findViewById(R.id.fl_shop_car), R.id.rl_wxpay));
        click(confirm.findViewById(R.id.submit_order_btn));
        AppHost.idleUntil("the pick-up order", () -> !server.state().byMobile(DEALER).list("orders").isEmpty());
        assertEquals("6", server.state().byMobile(DEALER).list("orders").get(0).get("sale_type").getAsString());
        // Taking one bag leaves 19 in custody.
        assertEquals(19, dealer().getAsJsonObject("custody").get("1003-1").getAsInt());

        tap(pick.findViewById(R.id.tv_look_order));
        StorageOrderListActivity storage = next(StorageOrderListActivity.class);
        RecyclerView orders = storage.findViewById(R.id.recycler_view);
        AppHost.idleUntil("storage orders", () -> orders.getChildCount() == 1);
        tap(orders.getChildAt(0).findViewById(R.id.item_storage_order_bnt));
        StorageOrderDetailActivity detail = next(StorageOrderDetailActivity.class);
        AppHost.idleUntil("storage order detail", () -> "保管单号：P202403020001".equals(text(detail.getWindow().getDecorView(), R.id.storage_order_detail_no)));
    }
}
