/*
 * Exercises the dealer's handling of paid sale orders against the stub server. paidOrders opens
 * the sale orders screen and returns the to-ship list once it holds items, and openPaidOrder opens
 * the first row's detail. Each test then takes one path: shipping with a courier, filling a
 * lower-level dealer's stock, picking up from custody through the confirmation screen, or passing
 * the order to the upstream. Each test checks both the screen and the server's order, stock and
 * custody records. Two tests first add their own order to the server, and that order then shows as
 * the first row.
 */
package com.meldevio.app.dealer;

import static com.meldevio.app.testing.AppHost.tap;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselibrary.bean.aftersale.ShipmentsBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.modules.order.DealerSaleOrdersActivity;
import com.meldevio.app.modules.order.OrderListFragment;
import com.meldevio.app.modules.order.SaleOrderDetailActivity;
import com.meldevio.app.modules.order.activity.SubmitOrderActivity;
import com.meldevio.app.modules.shop.DealerProductManagerActivity;
import com.meldevio.app.modules.shop.DealerProductManagerFragment;
import com.meldevio.app.modules.aftersale.LogisticsCompanyActivity;
import com.meldevio.app.modules.purchase.PurchaseShippingActivity;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sale orders by state, detail, ship with courier and number, dropship by the upstream, ship from the goods the
 * warehouse keeps (向上采购提货), fill a lower-level dealer's stock.
 */
@RunWith(RobolectricTestRunner.class)
public class SaleOrdersTest extends DealerTestBase {

    /** The customer's order 8003 from the dealer's store, as the stand-in holds it. */
    private JsonObject order() {
        // Scans customer 13800000000's orders for order_id 8003, skipping entries that have no
        // order_id; the test fails if none matches.
        for (JsonObject o : server.state().byMobile("13800000000").list("orders")) if (o.has("order_id") && "8003".equals(o.get("order_id").getAsString())) return o;
        throw new AssertionError("order 8003");
    }

    /** The list of the paid orders (to ship), once it shows some. */
    private RecyclerView paidOrders() {
        // The list that is read is the OrderListFragment whose "type" argument is "1".
        ARouter.getInstance().build("/order/DealerSaleOrdersActivity").withInt("position", 2).navigation();
        DealerSaleOrdersActivity orders = next(DealerSaleOrdersActivity.class);
        // Runs queued main-looper work so the screen's fragments can be created before polling
        // starts.
        AppHost.settle();
        RecyclerView[] list = new RecyclerView[1];
        AppHost.idleUntil("the paid orders", () -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if (f instanceof OrderListFragment && "1".equals(f.getArguments().getString("type")) && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            // Waits on the adapter's item count rather than on bound rows.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        return list[0];
    }

    private SaleOrderDetailActivity openPaidOrder(RecyclerView paid) {
        // The wait is for the receiver line, which is filled once the detail has loaded.
        tap(paid.getChildAt(0).findViewById(R.id.ll_shop_container));
        SaleOrderDetailActivity detail = next(SaleOrderDetailActivity.class);
        AppHost.idleUntil("order detail", () -> "收货人：体验用户".equals(text(detail.getWindow().getDecorView(), R.id.tv_user_name)));
        return detail;
    }

    @Test
    public void paidOrder_shipsWithCourierAndNumber() {
        login(DEALER);
        RecyclerView paid = paidOrders();
        // The first child of the row's container carries the store name, which must be visible and
        // match the server's store_name.
        View shop = ((ViewGroup) paid.getChildAt(0).findViewById(R.id.ll_container)).getChildAt(0).findViewById(R.id.tv_shop_name);
        assertTrue(shop.isShown());
        assertEquals(order().get("store_name").getAsString(), ((TextView) shop).getText().toString());
        SaleOrderDetailActivity detail = openPaidOrder(paid);
        tap(detail.findViewById(R.id.tv_send));
        PurchaseShippingActivity shipping = next(PurchaseShippingActivity.class);
        AppHost.idleUntil("receiver", () -> "体验用户".equals(text(shipping.getWindow().getDecorView(), R.id.purchase_shipping_name)));
        tap(shipping.findViewById(R.id.purchase_shipping_confirm));
        // Confirming with no tracking number stops at a toast and ships nothing.
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());

        // The courier entry the company picker would return, built from JSON using the bean's own
        // field names.
        ShipmentsBean.DataBean.ShShipmentCompanysBean sf = new Gson().fromJson("{\"sh_name\":\"顺丰速运\",\"sh_code\":\"shunfeng\"}",
                ShipmentsBean.DataBean.ShShipmentCompanysBean.class);
        AppHost.settle();
        tap(shipping.findViewById(R.id.purchase_shipping_courier_company_layout));
        // The tap starts the company picker for a result, and Robolectric's receiveResult answers
        // that started intent with RESULT_OK and the bean.
        shadowOf(shipping).receiveResult(new Intent(shipping, LogisticsCompanyActivity.class), Activity.RESULT_OK, new Intent().putExtra("bean", sf));
        ((EditText) shipping.findViewById(R.id.purchase_shipping_courier_number)).setText("SF1000200030");
        // ButterKnife drops a click that comes before the previous one's re-enable has run.
        AppHost.settle();
        tap(shipping.findViewById(R.id.purchase_shipping_confirm));
        // The shipping screen finishes once the server has accepted the shipment.
        AppHost.idleUntil("shipped", shipping::isFinishing);

        assertEquals("shipped", order().get("state").getAsString());
        assertEquals("SF1000200030", order().getAsJsonObject("express").get("track_no").getAsString());
        // Reopened by order number, the shipped order offers the logistics button.
        SaleOrderDetailActivity shipped = AppHost.open(SaleOrderDetailActivity.class, new Intent().putExtra("order_no", "O202403050003"));
        AppHost.idleUntil("logistics button", () -> shipped.findViewById(R.id.tv_sale_logistics).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void lowerDealersPaidOrder_fillsItsStockInsteadOfShipping() {
        State s = server.state();
        State.Customer lower = s.register("13600000031");
        // Level "3", with the dealer's id as inviter_id, is what places the new customer below the
        // dealer in this test.
        lower.profile.addProperty("customer_role_level", "3");
        lower.profile.addProperty("inviter_id", s.byMobile(DEALER).id);
        // An unshipped order from that customer for two of product 1006-1 at 69.00 each, 138.00 in
        // all.
        JsonObject order = JsonParser.parseString("{\"order_id\":\"8101\",\"order_no\":\"O202403090001\",\"trade_no\":\"T8101\",\"state\":\"no_shipped\","
                + "\"create_at\":\"2024-03-09 09:00:00\",\"seller_id\":\"2\",\"store_name\":\"好物生活馆\",\"payment_id\":\"2\","
                + "\"address\":{\"name\":\"李经销\",\"mobile\":\"13600000031\",\"text\":\"广东省 深圳市 南山区 科技园2号\"},"
                + "\"products\":[{\"order_product_id\":\"8201\",\"product_id\":\"1006-1\",\"product_main_id\":\"1006\",\"name\":\"补水保湿面膜 10片\","
                + "\"image\":\"\",\"price\":\"69.00\",\"spec_name\":\"10片\",\"num\":2}],"
                + "\"goods_total\":\"138.00\",\"freight\":\"0.00\",\"discount\":\"0.00\",\"pay_price\":\"138.00\"}").getAsJsonObject();
        lower.list("orders").add(order);
        login(DEALER);
        RecyclerView paid = paidOrders();
        // the newest order, the lower-level dealer's, comes first; its four seller buttons each fit on one line
        AppHost.layOut(paid.getRootView());
        // Text views report line counts only after layout, which is why the root is laid out just
        // above.
        for (int id : new int[]{R.id.tv_up_reserve, R.id.tv_up_pick, R.id.tv_send, R.id.tv_send_delivery}) {
            assertEquals(1, ((TextView) paid.getChildAt(0).findViewById(id)).getLineCount());
        }
        // Uses click rather than tap so the main looper runs and the confirm dialog exists before
        // it is read.
        click(paid.getChildAt(0).findViewById(R.id.tv_send_delivery));
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_confirm));
        AppHost.idleUntil("stock filled", () -> "拨货成功".equals(ShadowToast.getTextOfLatestToast()));
        // This order is the same object added to the server above, so its state can be read
        // directly.
        assertEquals("done", order.get("state").getAsString());
        JsonArray records = dealer().getAsJsonArray("stock_records");
        assertEquals("O202403090001", records.get(records.size() - 1).getAsJsonObject().get("order_no").getAsString());
        // The dealer's newest stock record refers to this order and takes the two masks out,
        // giving -2.
        assertEquals(-2, records.get(records.size() - 1).getAsJsonObject().get("change_count").getAsInt());

        // The lower-level dealer, logged in, has the two masks in its own stock.
        login("13600000031");
        // Waits until the app's stored customer id is the lower dealer's before opening its
        // products.
        AppHost.idleUntil("the lower dealer's login", () -> lower.id.equals(UserDataManager.getInstance().getCustomerId()));
        ARouter.getInstance().build("/shop/DealerProductManagerActivity").navigation();
        DealerProductManagerActivity products = next(DealerProductManagerActivity.class);
        View[] row = new View[1];
        AppHost.idleUntil("the lower dealer's products", () -> {
            for (Fragment f : products.getSupportFragmentManager().getFragments()) {
                // The page with productType 2 must hold exactly one product, and its row is the
                // bound child that has a name view.
                if (f instanceof DealerProductManagerFragment && f.getArguments().getInt("productType") == 2 && f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.recycler);
                    if (((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() != 1) return false;
                    for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).findViewById(R.id.item_dealer_manager_name) != null) row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        assertEquals("补水保湿面膜 10片", text(row[0], R.id.item_dealer_manager_name));
        // The stock shown is the 2 masks from the filled order.
        assertEquals("2", text(row[0], R.id.item_dealer_manager_home_stock));
    }

    @Test
    public void paidOrderOfKeptGoods_shipsFromTheWarehouseThroughTheConfirmation() {
        // A second unshipped order, this one for two bags of 1003-1, the goods the dealer keeps in
        // custody.
        JsonObject order = JsonParser.parseString("{\"order_id\":\"8102\",\"order_no\":\"O202403100001\",\"trade_no\":\"T8102\",\"state\":\"no_shipped\","
                + "\"create_at\":\"2024-03-10 09:00:00\",\"seller_id\":\"2\",\"store_name\":\"好物生活馆\",\"payment_id\":\"2\","
                + "\"address\":{\"address_id\":\"\",\"name\":\"体验用户\",\"mobile\":\"13800000000\",\"text\":\"广东省 深圳市 南山区 科技园1号\"},"
                + "\"products\":[{\"order_product_id\":\"8202\",\"product_id\":\"1003-1\",\"product_main_id\":\"1003\",\"name\":\"每日坚果 30袋\","
                + "\"image\":\"\",\"price\":\"89.00\",\"spec_name\":\"30袋\",\"num\":2}],"
                + "\"goods_total\":\"178.00\",\"freight\":\"0.00\",\"discount\":\"0.00\",\"pay_price\":\"178.00\"}").getAsJsonObject();
        server.state().byMobile("13800000000").list("orders").add(order);
        login(DEALER);
        // the newest order, whose nuts the warehouse keeps, comes first
        click(paidOrders().getChildAt(0).findViewById(R.id.tv_up_pick));
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_confirm));
        SubmitOrderActivity confirm = next(SubmitOrderActivity.class);
        // Only the freight of 8.00 is charged, as with the pick-up in PickGoodsTest.
        AppHost.idleUntil("the confirmation", () -> "¥8.00".equals(text(confirm.getWindow().getDecorView(), R.id.tv_actual_price)));
        assertEquals("每日坚果 30袋", ((TextView) AppHost.swipedTo(confirm.findViewById(R.id.fl_shop_car), R.id.tv_title)).getText().toString());
        assertEquals("收货人：体验用户", text(confirm.getWindow().getDecorView(), R.id.address_user_name));
        tap(AppHost.swipedTo(confirm.findViewById(R.id.fl_shop_car), R.id.rl_wxpay));
        click(confirm.findViewById(R.id.submit_order_btn));
        AppHost.idleUntil("the pick-up order", () -> !server.state().byMobile(DEALER).list("orders").isEmpty());
        JsonObject pickUp = server.state().byMobile(DEALER).list("orders").get(0);
        assertEquals("6", pickUp.get("sale_type").getAsString());
        // The address text splits on spaces into four parts, and the fourth must be the buyer's
        // street, so the pick-up ships to the customer.
        assertEquals("科技园1号", pickUp.getAsJsonObject("address").get("text").getAsString().split(" ")[3]);
        // Each test starts a new server, and PickGoodsTest reaches 19 by taking one bag, so taking
        // two here leaves 18.
        assertEquals(18, dealer().getAsJsonObject("custody").get("1003-1").getAsInt());

        SaleOrderDetailActivity detail = AppHost.open(SaleOrderDetailActivity.class, new Intent().putExtra("order_no", "O202403100001"));
        AppHost.idleUntil("shipped from the warehouse", () -> "仓库发货中".equals(text(detail.getWindow().getDecorView(), R.id.tv_order_title)));
        // After the pick-up, the detail no longer offers the pick button.
        assertTrue(!detail.findViewById(R.id.tv_up_pick).isShown());
    }

    @Test
    public void paidOrder_passedToUpstream_becomesAutoOrder() {
        login(DEALER);
        SaleOrderDetailActivity detail = openPaidOrder(paidOrders());
        click(detail.findViewById(R.id.tv_up_reserve));
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_confirm));
        // The server records passing the order up as an up_reserve field on order 8003.
        AppHost.idleUntil("passed up", () -> order().has("up_reserve"));
        AppHost.idleUntil("label", () -> "上级代发中".equals(text(detail.getWindow().getDecorView(), R.id.tv_order_title)));
        // The detail's ship button is hidden once the upstream ships the order.
        assertTrue(!detail.findViewById(R.id.tv_send).isShown());

        // With auto_type 1 the screen's auto total counts this one passed-up order.
        ARouter.getInstance().build("/order/DealerSaleOrdersActivity").withInt("auto_type", 1).navigation();
        DealerSaleOrdersActivity auto = next(DealerSaleOrdersActivity.class);
        AppHost.idleUntil("auto count", () -> "1".equals(text(auto.getWindow().getDecorView(), R.id.sale_orders_auto_total)));
    }
}
