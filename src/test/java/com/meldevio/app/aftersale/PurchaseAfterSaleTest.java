/*
 * Runs the dealer's purchase-order after-sale: opening a completed purchase order from the
 * purchase orders screen, applying for a refund, checking the stored request and its detail,
 * cancelling it and finding it in the purchase after-sale list. purchaseOrders routes to the
 * orders screen on its completed tab, and openPurchaseOrder waits for that tab's single order and
 * opens its detail. purchaseRefund reads the dealer's requests from the stub server's state, and
 * the test polls it after each submit or cancel because the screens talk to the server
 * asynchronously.
 */
package com.meldevio.app.aftersale;

import static com.meldevio.app.testing.AppHost.tap;
import static com.meldevio.app.testing.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.meldevio.app.R;
import com.meldevio.app.modules.aftersale.AfterSalePurchaseDetailActivity;
import com.meldevio.app.modules.aftersale.AfterSalePurchaseListActivity;
import com.meldevio.app.modules.aftersale.ChooseAfterSaleActivity;
import com.meldevio.app.modules.aftersale.ReturnMoneyActivity;
import com.meldevio.app.modules.order.OrderDetailActivity;
import com.meldevio.app.modules.purchase.PurchaseOrdersActivity;
import com.meldevio.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dealer's purchase order's detail; the after-sale of a purchase order — apply, its list and detail, cancel. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseAfterSaleTest extends AfterSaleTestBase {

    /**
     * The loop returns on its first pass, so this yields the dealer's first stored request, or
     * null while none exists.
     */
    private JsonObject purchaseRefund() {
        for (JsonObject f : server.state().byMobile(DEALER).list("refunds")) return f;
        return null;
    }

    /** The dealer's purchase orders, on their 已完成 tab. */
    private PurchaseOrdersActivity purchaseOrders() {
        // The route takes a "from_type" of "purchase" and position 4, which opens the orders
        // screen on its completed tab.
        ARouter.getInstance().build("/purchase/PurchaseOrdersActivity").withString("from_type", "purchase").withInt("position", 4).navigation();
        return AppHost.next(PurchaseOrdersActivity.class);
    }

    /** The done purchase order P202403020001's detail, opened from its row. */
    private OrderDetailActivity openPurchaseOrder(PurchaseOrdersActivity orders) {
        // A one-element array lets the polling lambda hand the found list back, since a lambda
        // cannot assign a local variable.
        RecyclerView[] done = new RecyclerView[1];
        AppHost.idleUntil("the done purchase orders", () -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                // Each poll rescans the fragments, since the completed tab's page, marked by a
                // "type" argument of "8", may not have a view yet.
                if (f.getView() != null && "8".equals(f.getArguments().getString("type"))) done[0] = f.getView().findViewById(R.id.recyclerView);
            }
            return done[0] != null && rows(done[0], 1);
        });
        tap(done[0].getChildAt(0).findViewById(R.id.ll_shop_container));
        OrderDetailActivity detail = AppHost.next(OrderDetailActivity.class);
        // Waiting for the order number proves the detail has loaded the order that was tapped.
        AppHost.idleUntil("the detail", () -> "P202403020001".equals(text(detail, R.id.tv_order_no)));
        return detail;
    }

    @Test
    public void purchaseOrder_opensItsDetailFromThePurchaseOrders() {
        AppHost.login(DEALER);
        openPurchaseOrder(purchaseOrders());
    }

    @Test
    public void refundOfAPurchaseOrder_detailCancelList() {
        AppHost.login(DEALER);
        PurchaseOrdersActivity orders = purchaseOrders();
        click(openPurchaseOrder(orders), R.id.tv_apply_aftersale);
        click(AppHost.next(ChooseAfterSaleActivity.class), R.id.rl_tuikuan);
        ReturnMoneyActivity apply = AppHost.next(ReturnMoneyActivity.class);
        // The default refund of 1300.00 is the whole order: 20 items at 65.00 each, the price and
        // count the detail card is checked for below.
        AppHost.idleUntil("the form", () -> text(apply, R.id.et_third_return).equals("1300.00"));
        click(apply, R.id.rl_shipment_choose);
        confirmDialog();
        click(apply, R.id.rl_choose_reason);
        confirmDialog();
        click(apply, R.id.tv_submit);
        AppHost.idleUntil("the request", () -> purchaseRefund() != null);
        // The stored request is flagged as a purchase request, so it lands among the dealer's
        // requests rather than a buyer's.
        assertTrue(purchaseRefund().get("purchase").getAsBoolean());
        assertEquals("1300.00", purchaseRefund().get("amount").getAsString());
        AfterSalePurchaseDetailActivity detail = AppHost.next(AfterSalePurchaseDetailActivity.class);
        AppHost.idleUntil("the detail", () -> text(detail, R.id.after_sale_detail_title).equals("等待商家处理"));
        // The goods card shows the price the code fills, and the list's card no empty price block.
        assertTrue(texts(detail.getWindow().getDecorView()).contains("每日坚果 30袋|规格：原味 30袋|¥|65.00|x20|"));
        click(detail, R.id.after_sale_detail_cancel);
        confirmDialog();
        AppHost.idleUntil("cancelled", () -> purchaseRefund().get("status").getAsString().equals("9"));
        // After the server records status "9", the open detail must refresh its title to the
        // cancelled text.
        AppHost.idleUntil("the detail again", () -> text(detail, R.id.after_sale_detail_title).equals("售后已撤销"));
        // the purchase orders' after-sale entry lists it
        click(orders, R.id.purchase_orders_after_sale);
        RecyclerView rows = AppHost.next(AfterSalePurchaseListActivity.class).findViewById(R.id.recycler_view);
        AppHost.idleUntil("the list", () -> rows(rows, 1));
        // The list shows the amount as "¥ " plus the same 1300.00 that was stored.
        assertEquals("¥ 1300.00", text(rows.getChildAt(0), R.id.tv_return_money));
        assertFalse(texts(rows).contains("金币|+|¥"));
    }
}
