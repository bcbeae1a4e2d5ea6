/*
 * Covers the dealer's restock flow against the stub server. The main test picks a gift product and
 * lets the spec dialog price it by quantity. It then adds the product to the purchase list, edits
 * the quantity, and chooses custody delivery to get the confirmation intent. Finally it empties
 * the list and submits that saved intent as an order. The other tests open the restock screen
 * repeatedly and list purchase orders on the to-pay page, and every cart or order check reads the
 * dealer's server state directly.
 */
package com.meldevio.app.dealer;

import static com.meldevio.app.testing.AppHost.tap;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselibrary.bean.purchase.PurchaseCartItemBean;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.modules.purchase.NewPurchaseProductActivity;
import com.meldevio.app.modules.purchase.NewPurchaseShopCartActivity;
import com.meldevio.app.modules.purchase.PurchaseProductFragment;
import com.meldevio.app.modules.purchase.adapter.PurchaseShopCartAdapter;
import com.meldevio.app.modules.purchase.widget.PurchaseShopCartEditDialog;
import com.meldevio.app.modules.order.activity.SubmitOrderActivity;
import com.meldevio.app.modules.purchase.widget.PurchaseSkuDialog;
import com.meldevio.app.order.OrderTestSupport;
import com.meldevio.app.testing.AppHost;
import com.meldevio.app.utils.CommonUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Restock products, spec and quantity with stepped prices, the purchase list, confirmation, purchase orders. */
@RunWith(RobolectricTestRunner.class)
public class RestockTest extends DealerTestBase {

    private List<JsonObject> cart() {
        // The dealer's purchase list as the server holds it, read afresh on each call.
        return server.state().byMobile(DEALER).list("purchase_cart");
    }

    @Test
    public void stepPriceFollowsQuantity_cartEditDeleteConfirmAndSubmit() {
        login(DEALER);
        OrderTestSupport.address(server.state().byMobile(DEALER));
        ARouter.getInstance().build("/aftersale/NewPurchaseProductActivity").navigation();
        NewPurchaseProductActivity restock = next(NewPurchaseProductActivity.class);
        // A one-element array lets the polling lambda hand the found list back out, since a
        // captured local must be effectively final.
        RecyclerView[] gifts = new RecyclerView[1];
        AppHost.idleUntil("gift products", () -> {
            for (Fragment f : restock.getSupportFragmentManager().getFragments()) {
                // The gift page is the PurchaseProductFragment whose "type" argument is
                // GIF_PRODUCT and whose view exists. The search repeats on every poll until that
                // page has its one product bound.
                if (f instanceof PurchaseProductFragment && f.getView() != null && PurchaseProductFragment.GIF_PRODUCT.equals(f.getArguments().get("type"))) {
                    gifts[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            return gifts[0] != null && gifts[0].getChildCount() == 1;
        });
        tap(gifts[0].getChildAt(0).findViewById(R.id.item_purchase_select));
        AppHost.idleUntil("spec dialog", () -> ShadowDialog.getLatestDialog() instanceof PurchaseSkuDialog);
        Dialog sku = ShadowDialog.getLatestDialog();
        // The price is read only after the dialog has picked a spec, which shows as its attribute
        // text starting with the selected marker.
        AppHost.idleUntil("spec chosen", () -> text(sku.getWindow().getDecorView(), R.id.dialog_purchase_sku_attributes).startsWith("已选"));
        assertEquals("¥19.90", text(sku.getWindow().getDecorView(), R.id.dialog_purchase_sku_price));
        ((EditText) sku.findViewById(R.id.dialog_purchase_sku_num)).setText("20");
        // Typing 20 moves the unit price from 19.90 down to the 18.50 step, and the total follows:
        // 20 × 18.50 = 370.00.
        assertEquals("¥18.50", text(sku.getWindow().getDecorView(), R.id.dialog_purchase_sku_price));
        assertEquals("合计：¥370.00", text(sku.getWindow().getDecorView(), R.id.dialog_purchase_sku_total));
        tap(sku.findViewById(R.id.dialog_purchase_sku_cart));
        AppHost.idleUntil("added", () -> "加入采购清单成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server now holds the line with quantity 20.
        assertEquals(20, cart().get(0).get("num").getAsInt());

        click(restock.findViewById(R.id.purchase_see));
        NewPurchaseShopCartActivity list = next(NewPurchaseShopCartActivity.class);
        RecyclerView rows = list.findViewById(R.id.purchase_cart_recycler);
        AppHost.idleUntil("purchase list", () -> rows.getChildCount() == 1);
        // Selecting the row makes the count line sum the selected quantity, which is 20.
        click(list.findViewById(R.id.purchase_cart_selected_layout));
        AppHost.idleUntil("selection total", () -> "共计20件".equals(text(list.getWindow().getDecorView(), R.id.purchase_cart_num)));

        PurchaseCartItemBean line = ((PurchaseShopCartAdapter) rows.getAdapter()).getData().get(0).getSku_info().get(0);
        // Opens the quantity editor directly with the row's first sku line and its current
        // quantity.
        list.showInputDialog(line, line.getBuy_qty());
        Dialog edit = ShadowDialog.getLatestDialog();
        assertTrue(edit instanceof PurchaseShopCartEditDialog);
        ((EditText) edit.findViewById(R.id.et_num)).setText("25");
        tap(edit.findViewById(R.id.tv_confirm));
        AppHost.idleUntil("new quantity", () -> "共计25件".equals(text(list.getWindow().getDecorView(), R.id.purchase_cart_num)));
        // The quantity is still on the 18.50 step, so 25 × 18.50 = 462.50.
        assertEquals(25, cart().get(0).get("num").getAsInt());
        assertTrue(text(list.getWindow().getDecorView(), R.id.purchase_cart_price).contains("462.50"));

        click(list.findViewById(R.id.purchase_cart_confirm));
        Dialog receive = ShadowDialog.getLatestDialog();
        // Choosing custody before confirming yields saleType "4", with the edited quantity 25 for
        // 1004-1.
        click(receive.findViewById(R.id.fl_custody));
        click(receive.findViewById(R.id.tv_confirm));
        AppHost.idleUntil("order confirmation", () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return i != null && i.getComponent().getClassName().endsWith("SubmitOrderActivity");
        });
        // The intent is taken now and submitted later, after the list has been emptied, so the
        // order's contents come from this intent and not from the list.
        Intent submit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("4", submit.getStringExtra("saleType"));
        assertEquals("{\"1004-1\":\"25\"}", submit.getStringExtra("buy_product"));

        // Deletes the line through tv_right, then the delete control, then the confirm dialog; the
        // bottom bar hides once the list is empty.
        click(list.findViewById(R.id.tv_right));
        click(list.findViewById(R.id.tv_purchase_cart_delete));
        ConfirmDialog sure = (ConfirmDialog) ShadowDialog.getLatestDialog();
        click(sure.findViewById(R.id.tv_confirm));
        AppHost.idleUntil("deleted", () -> cart().isEmpty());
        AppHost.idleUntil("empty list", () -> list.findViewById(R.id.purchase_cart_bottom_layout).getVisibility() != android.view.View.VISIBLE);

        // Submitted, the restock is a purchase order at the stepped price, kept in custody (no freight).
        SubmitOrderActivity confirm = AppHost.open(SubmitOrderActivity.class, submit);
        AppHost.settle();
        // The confirmation shows the same 462.50 total that the purchase list had.
        assertEquals("¥462.50", text(confirm.getWindow().getDecorView(), R.id.tv_actual_price));
        tap(AppHost.swipedTo(confirm.findViewById(R.id.fl_shop_car), R.id.rl_wxpay));
        click(confirm.findViewById(R.id.submit_order_btn));
        List<JsonObject> orders = server.state().byMobile(DEALER).list("orders");
        AppHost.idleUntil("the purchase order", () -> !orders.isEmpty());
        assertEquals("4", orders.get(0).get("sale_type").getAsString());
        // is_custody "1" follows from the custody choice made in the receive dialog.
        assertEquals("1", orders.get(0).get("is_custody").getAsString());
        assertEquals("18.50", orders.get(0).getAsJsonArray("products").get(0).getAsJsonObject().get("price").getAsString());
        // The fourth product in the dealer's purchase data holds 75 once this order of 25 is
        // placed.
        assertEquals(75, dealer().getAsJsonObject("purchase").getAsJsonArray("products").get(3).getAsJsonObject().get("stock").getAsInt());
    }

    /** The workbench's restock entry, five times: each time both pages (gift and retail) show the products. */
    @Test
    public void restockScreen_opensEveryTime() {
        login(DEALER);
        for (int i = 0; i < 5; i++) {
            // Each round goes through CommonUtil.goAnyWhere with the "purchase" target and waits
            // for the newly started activity.
            CommonUtil.goAnyWhere(RuntimeEnvironment.getApplication(), "purchase", "", "", "", "");
            NewPurchaseProductActivity restock = next(NewPurchaseProductActivity.class);
            AppHost.idleUntil("both pages' products", () -> products(restock, PurchaseProductFragment.GIF_PRODUCT) > 0
                    && products(restock, PurchaseProductFragment.NORMAL_PRODUCT) > 0);
            assertEquals("好物品牌总仓", text(restock.getWindow().getDecorView(), R.id.purchase_name));
            // Finishing the screen before the next round means each round checks a newly created
            // one.
            restock.finish();
        }
    }

    /** The products the restock screen's page of this type lists. */
    private static int products(NewPurchaseProductActivity restock, String type) {
        for (Fragment f : restock.getSupportFragmentManager().getFragments()) {
            if (f instanceof PurchaseProductFragment && f.getView() != null && type.equals(f.getArguments().get("type"))) {
                // Counts adapter items rather than bound rows, so products off screen still count.
                return ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount();
            }
        }
        // Returns zero while the page or its view does not exist yet, so the caller's poll keeps
        // waiting.
        return 0;
    }

    @Test
    public void purchaseOrders_listTheDealersOrdersByState() {
        login(DEALER);
        // The list is read from the fragment whose "type" argument is "0", and the test waits
        // until it has one row.
        ARouter.getInstance().build("/purchase/PurchaseOrdersActivity").withString("from_type", "purchase").withInt("position", 1).navigation();
        com.meldevio.app.modules.purchase.PurchaseOrdersActivity orders = next(com.meldevio.app.modules.purchase.PurchaseOrdersActivity.class);
        RecyclerView[] pending = new RecyclerView[1];
        AppHost.idleUntil("orders to pay", () -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && "0".equals(f.getArguments().getString("type"))) pending[0] = f.getView().findViewById(R.id.recyclerView);
            }
            return pending[0] != null && pending[0].getChildCount() == 1;
        });
        // The single pending order shows its status and its spec line.
        assertEquals("待付款", text(pending[0].getChildAt(0), R.id.tv_status));
        assertEquals("规格：“10片”", text(pending[0].getChildAt(0), R.id.tv_skus));
    }
}
