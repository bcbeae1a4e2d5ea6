/*
 * Drives the dealer's product screens against the test server and checks both the views and the
 * server's stored state. `list` and `row` poll the UI until a fragment's list holds the expected
 * row count or a row with the given text is laid out, and both tests build on them. The first test
 * runs from the on-sale and sold-out lists through a stock edit in `UpdateStockDialog` to the
 * stock change records and their filter popup. The second adds a shipping template, previews
 * another, makes the new one default, and then picks a template for a product. A finished
 * chooser's result is handed back to the product list by hand.
 */
package com.meldevio.app.dealer;

import static com.meldevio.app.testing.AppHost.tap;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselibrary.widget.CommonTabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldevio.app.R;
import com.meldevio.app.modules.shop.DealerProductManagerActivity;
import com.meldevio.app.modules.shop.DealerProductManagerFragment;
import com.meldevio.app.modules.shop.DealerShippingDetailActivity;
import com.meldevio.app.modules.shop.DealerShippingListActivity;
import com.meldevio.app.modules.shop.DealerShippingManagerActivity;
import com.meldevio.app.modules.shop.DealerSoldOutProductActivity;
import com.meldevio.app.modules.shop.StockChangeFragment;
import com.meldevio.app.modules.shop.StockDetailsFragment;
import com.meldevio.app.modules.shop.StockSetActivity;
import com.meldevio.app.modules.shop.widget.UpdateStockDialog;
import com.meldevio.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Products on sale and sold out, stock set with change records and filter, shipping templates. */
@RunWith(RobolectricTestRunner.class)
public class StockTest extends DealerTestBase {

    /**
     * The list of the fragment of the given class the activity shows, once it holds size rows. The product type is
     * fixed to 2: a fragment whose arguments give another "productType" is passed over.
     */
    private static RecyclerView list(android.support.v4.app.FragmentActivity a, Class<? extends Fragment> type, int id, int size) {
        // A one-element array lets the polling lambda store the match, because a lambda cannot
        // assign a local variable. The value also persists from one poll to the next.
        RecyclerView[] found = new RecyclerView[1];
        AppHost.idleUntil(type.getSimpleName() + " rows", () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // Missing arguments, or arguments without "productType", count as type 2. A
                // fragment of the class whose type is anything else is skipped. If several
                // fragments match, the last one in the manager's list wins.
                if (type.isInstance(f) && f.getView() != null && (f.getArguments() == null || f.getArguments().getInt("productType", 2) == 2)) {
                    found[0] = f.getView().findViewById(id);
                }
            }
            // The adapter must be a `BaseQuickAdapter`, or the cast throws. The count must equal
            // `size` exactly, so a list that grows past it never satisfies the wait.
            return found[0] != null && ((BaseQuickAdapter<?, ?>) found[0].getAdapter()).getData().size() == size;
        });
        return found[0];
    }

    /** The row showing the text, among the list's children, once it is laid out. */
    private static View row(RecyclerView list, int id, String text) {
        View[] found = new View[1];
        // Each child is compared through `text` on the view with this id. When the text repeats,
        // the last child wins. Because `found` is never cleared, a row once seen stays the result.
        AppHost.idleUntil("row " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i).findViewById(id);
                if (v != null && text.equals(text(list.getChildAt(i), id))) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private DealerProductManagerActivity openProducts() {
        ARouter.getInstance().build("/shop/DealerProductManagerActivity").navigation();
        return next(DealerProductManagerActivity.class);
    }

    @Test
    public void onSaleAndSoldOut_stockEditAndChangeRecordsWithFilter() {
        login(DEALER);
        DealerProductManagerActivity products = openProducts();
        // The dealer has three products on sale.
        RecyclerView onSale = list(products, DealerProductManagerFragment.class, R.id.recycler, 3);
        // The filter text in the product manager leads to the sold-out list.
        tap(products.findViewById(R.id.dealer_product_manager_filter_text));
        DealerSoldOutProductActivity soldOut = next(DealerSoldOutProductActivity.class);
        RecyclerView gone = list(soldOut, com.meldevio.app.modules.shop.DealerSoldOutProductFragment.class, R.id.recyclerView, 1);
        // Used only as a check that the sold-out item is among the single sold-out row's texts.
        row(gone, R.id.item_dealer_manager_name, "不锈钢保温杯 500ml");

        tap(row(onSale, R.id.item_dealer_manager_name, "手撕面包 1kg").findViewById(R.id.view_stock));
        StockSetActivity stock = next(StockSetActivity.class);
        RecyclerView skus = list(stock, StockDetailsFragment.class, R.id.recycler, 1);
        // The stock cell of the "1kg" SKU is what opens the stock dialog, asserted by class just
        // below.
        tap(row(skus, R.id.tv_title, "1kg").findViewById(R.id.view_home_stock));
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(UpdateStockDialog.class, update.getClass());
        // Two taps on the minus button, after which the entry field must read 200.
        tap(update.findViewById(R.id.iv_sub));
        tap(update.findViewById(R.id.iv_sub));
        assertEquals("200", ((EditText) update.findViewById(R.id.et_num)).getText().toString());
        // Confirming sends the new stock. The wait below checks it on the server's product card
        // for 1004.
        tap(update.findViewById(R.id.tv_confirm));
        // Two units are held by a paid order, so 198 stay on sale.
        AppHost.idleUntil("new stock", () -> server.state().productCard("1004").get("stock").getAsInt() == 198);
        // The SKU row shows the entered 200, while the server's card holds 198.
        AppHost.idleUntil("stock shown", () -> "200".equals(text(row(skus, R.id.tv_title, "1kg"), R.id.tv_home_stock)));

        // A fresh stock screen for product 1004, the same product whose card was just checked,
        // opened by id instead of through the product list.
        StockSetActivity again = AppHost.open(StockSetActivity.class, new Intent().putExtra("productId", "1004"));
        // The change records are the second tab.
        click((View) ((CommonTabLayout) again.findViewById(R.id.tab_layout)).getTabLayout().getTabAt(1).getCustomView().getParent());
        // The pager is also slid, as a user would after choosing the tab, before the records list
        // is looked up.
        slide(again.findViewById(R.id.viewPager));
        RecyclerView records = list(again, StockChangeFragment.class, R.id.recycler, 1);
        // The single record, with cause "手动修改库存", shows -2, matching the two minus taps that took
        // the field to 200.
        assertEquals("-2", text(row(records, R.id.tv_update_cause, "手动修改库存"), R.id.tv_stock_num));
        click(again.findViewById(R.id.view_stock_change));
        // The filter opens as a `PopupWindow`, fetched from the shadow application as the latest
        // shown popup.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = filter.getContentView().findViewById(R.id.rv_data);
        // The filter offers three options. The wait is for all three rows to be laid out before
        // one is tapped.
        AppHost.idleUntil("filter options", () -> options.getChildCount() == 3);
        // Index 1 is the second option.
        tap(options.getChildAt(1));
        // The only record is a decrease of 2, so this option leaves the list empty and shows the
        // empty view. The label then reads "增加".
        AppHost.idleUntil("no increases", () -> again.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        assertEquals("增加", text(again.getWindow().getDecorView(), R.id.tv_stock));
    }

    @Test
    public void shippingTemplates_addSetDefaultAndChooseForProduct() {
        login(DEALER);
        DealerProductManagerActivity products = openProducts();
        RecyclerView onSale = list(products, DealerProductManagerFragment.class, R.id.recycler, 3);
        // The shipping entry of the product manager opens the template manager.
        tap(products.findViewById(R.id.dealer_product_manager_shipping));
        DealerShippingManagerActivity templates = next(DealerShippingManagerActivity.class);
        RecyclerView rows = templates.findViewById(R.id.dealer_shipping_manager_recycler);
        // The dealer starts with two templates.
        AppHost.idleUntil("templates", () -> rows.getChildCount() == 2);
        tap(templates.findViewById(R.id.dealer_shipping_manager_add));
        // Adding with an empty name is refused with a toast, and the list stays at two rows.
        assertEquals("请输入模板名称", ShadowToast.getTextOfLatestToast());
        ((EditText) templates.findViewById(R.id.dealer_shipping_manager_name)).setText("按件计费");
        ((EditText) templates.findViewById(R.id.dealer_shipping_manager_first_price)).setText("5");
        ((EditText) templates.findViewById(R.id.dealer_shipping_manager_second_price)).setText("2");
        // With a name, a first price of 5 and a second price of 2, the same button adds the
        // template and the list grows to three.
        tap(templates.findViewById(R.id.dealer_shipping_manager_add));
        AppHost.idleUntil("added template", () -> rows.getChildCount() == 3);
        // Preview of an existing template opens its detail screen. The check is that the screen
        // shows that template's name.
        tap(row(rows, R.id.item_dealer_shipping_name, "偏远地区加运费").findViewById(R.id.item_dealer_shipping_preview));
        DealerShippingDetailActivity detail = next(DealerShippingDetailActivity.class);
        AppHost.idleUntil("template detail", () -> "偏远地区加运费".equals(text(detail.getWindow().getDecorView(), R.id.dealer_shipping_detail_name)));
        // The template list is still held, so its new row can be tapped even with the detail
        // screen open.
        tap(row(rows, R.id.item_dealer_shipping_name, "按件计费").findViewById(R.id.item_dealer_shipping_default_text));
        AppHost.idleUntil("new default", () -> {
            // Polls the server's templates for the dealer. `is_default` is stored as the string
            // "1".
            for (JsonElement t : dealer().getAsJsonArray("templates")) {
                JsonObject o = t.getAsJsonObject();
                if ("按件计费".equals(o.get("title").getAsString())) return "1".equals(o.get("is_default").getAsString());
            }
            // No template with that title yet: keep waiting.
            return false;
        });

        // The on-sale row's description cell opens the template chooser for that product.
        tap(row(onSale, R.id.item_dealer_manager_name, "手撕面包 1kg").findViewById(R.id.item_dealer_manager_desc));
        DealerShippingListActivity choose = next(DealerShippingListActivity.class);
        RecyclerView choices = choose.findViewById(R.id.dealer_shipping_list_recycler);
        // The chooser lists all three templates, the added one included.
        AppHost.idleUntil("choices", () -> choices.getChildCount() == 3);
        tap(row(choices, R.id.item_dealer_shipping_name, "偏远地区加运费").findViewById(R.id.item_dealer_shipping_select));
        // Selecting a template finishes the chooser.
        AppHost.idleUntil("chosen", choose::isFinishing);
        // The server maps product 1004 to template "2" under `product_delivery`.
        assertEquals("2", dealer().getAsJsonObject("product_delivery").get("1004").getAsString());
        // Robolectric does not hand a finished activity's result back by itself. `receiveResult`
        // passes the chooser's intent and result to the product list's `onActivityResult`.
        shadowOf(products).receiveResult(choose.getIntent(), Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        // The product's row now shows the chosen template's name in its description cell.
        AppHost.idleUntil("template on the product", () -> "偏远地区加运费".equals(text(row(onSale, R.id.item_dealer_manager_name, "手撕面包 1kg"), R.id.item_dealer_manager_desc)));
    }
}
