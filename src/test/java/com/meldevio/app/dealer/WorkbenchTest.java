/*
 * Walks the dealer's workbench in `DealerBenchFragment`, reached from the first tool of the Mine
 * tab, and checks what it shows and where each entry leads. `openBench` opens `MainActivity` on
 * the Mine tab, waits until every tool is laid out, and returns the fragment hosted by
 * `FragmentHostActivity`. `tool` finds a grid cell by title or subtitle after forcing a layout, so
 * cells below the screen edge are reachable. Other tests check the shop settings save (name and a
 * picked logo) against the server's dealer record, refuse a one-character shop name, and turn away
 * a customer who is not a dealer.
 */
package com.meldevio.app.dealer;

import static com.meldevio.app.testing.AppHost.tap;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.index.PersonalFragment;
import com.meldevio.app.modules.aftersale.AfterSalePurchaseListActivity;
import com.meldevio.app.modules.aftersale.AfterSaleServeFragment;
import com.meldevio.app.modules.income.AccumulatedIncomeFragment;
import com.meldevio.app.modules.order.DealerSaleOrdersActivity;
import com.meldevio.app.modules.pickgoods.PickGoodsActivity;
import com.meldevio.app.modules.purchase.NewPurchaseProductActivity;
import com.meldevio.app.modules.purchase.PurchaseOrdersActivity;
import com.meldevio.app.modules.shop.DealerBenchFragment;
import com.meldevio.app.modules.shop.DealerProductManagerActivity;
import com.meldevio.app.modules.shop.DealerStoreInfoActivity;
import com.meldevio.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dealer opens the workbench from the Mine tab's tools and edits the shop's name and logo; its tool grid opens
 * the sale orders, the restock and purchase orders (whose 售后 opens the purchase after-sales), the stock,
 * the pick-up and the income.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest extends DealerTestBase {

    private DealerBenchFragment openBench() {
        // The "position" extra is a string; "3" opens the Mine tab.
        MainActivity main = AppHost.open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", "3"));
        AppHost.settle();
        // The current fragment must be `PersonalFragment`, or the cast throws.
        View mine = ((PersonalFragment) main.currentFragment).getView();
        // The tools list is nested inside the `person_func_view` block.
        RecyclerView tools = mine.findViewById(R.id.person_func_view).findViewById(R.id.recyclerView);
        // The server's dealer tool sits at position 0, before the ten built-in tools.
        AppHost.idleUntil("the dealer tool", () -> tools.getChildCount() > 10);
        // The dealer's tool makes a fourth row: every tool is laid out, the last (设置) too.
        AppHost.layOut(mine.getRootView());
        // Every adapter item must have a child view, so no tool is left unlaid.
        assertEquals(tools.getAdapter().getItemCount(), tools.getChildCount());
        // The tap opens the bench inside `FragmentHostActivity`, and the fragment is read from its
        // container.
        tap(tools.getChildAt(0));
        FragmentHostActivity host = next(FragmentHostActivity.class);
        return (DealerBenchFragment) host.getSupportFragmentManager().findFragmentById(R.id.base_fragment_container);
    }

    @Test
    public void workbenchShowsShop_andShopSettingsSaveNameAndLogo() throws Exception {
        login(DEALER);
        DealerBenchFragment bench = openBench();
        View v = bench.getView();
        // Waits for the shop data to load before the counts are read.
        AppHost.idleUntil("shop name", () -> "好物生活馆".equals(text(v, R.id.tv_shop_title)));
        // One order waits to be sent.
        assertEquals("1", text(v, R.id.tv_stay_send));
        // The seller's after-sales open from the workbench; one request of the store waits for the dealer.
        assertEquals("1", text(v, R.id.tv_stay_sale));
        click(v.findViewById(R.id.view_stay_sale));
        FragmentHostActivity afterSales = next(FragmentHostActivity.class);
        // The after-sales entry must host `AfterSaleServeFragment`.
        assertTrue(afterSales.getSupportFragmentManager().findFragmentById(R.id.base_fragment_container) instanceof AfterSaleServeFragment);

        // The settings link opens the store info screen.
        click(v.findViewById(R.id.tv_setting));
        DealerStoreInfoActivity info = next(DealerStoreInfoActivity.class);
        EditText name = info.findViewById(R.id.dealer_store_info_name);
        // Waiting until the loaded name shows means the edit below is made after the load.
        AppHost.idleUntil("shop info", () -> "好物生活馆".equals(name.getText().toString()));
        name.setText("小王好物");
        // Tapping the logo starts the image picker. Its answer is delivered by hand further down.
        tap(info.findViewById(R.id.dealer_store_info_logo));
        // A small file is written in the app's cache directory, and its path is returned as the
        // picked image.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(photo.getPath()));
        // Delivers the picker's result as `ImageGridActivity` returns it: the `RESULT_CODE_ITEMS`
        // code with the item list under `EXTRA_RESULT_ITEMS`.
        shadowOf(info).receiveResult(new Intent(info, ImageGridActivity.class), ImageGridActivity.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImageGridActivity.EXTRA_RESULT_ITEMS, items));
        // The logo upload marker becoming visible is the sign the upload finished.
        AppHost.idleUntil("uploaded logo", () -> info.findViewById(R.id.dealer_store_info_logo_update).getVisibility() == View.VISIBLE);
        // The right title button saves, and the screen then finishes.
        tap(info.findViewById(R.id.tv_right));
        AppHost.idleUntil("saved", info::isFinishing);

        assertEquals("小王好物", dealer().getAsJsonObject("shop").get("name").getAsString());
        // After the upload, the shop's logo field on the server is no longer empty.
        assertFalse(dealer().getAsJsonObject("shop").get("logo").getAsString().isEmpty());
        // `onResume` is called by hand so that the workbench shows the new name, which the poll
        // below waits for.
        bench.onResume();
        AppHost.idleUntil("new name on the workbench", () -> "小王好物".equals(text(v, R.id.tv_shop_title)));
    }

    @Test
    public void toolGrid_opensEachTool_andInTheClassicGridTheIncomeCenter() {
        login(DEALER);
        DealerBenchFragment bench = openBench();
        View v = bench.getView();
        RecyclerView tools = v.findViewById(R.id.recycler_tools);
        // The grid's adapter is set once the bench data arrives, so its items are awaited first.
        AppHost.idleUntil("the tools", () -> tools.getAdapter() != null && tools.getAdapter().getItemCount() > 0);
        click(tool(v, "销售订单"));
        next(DealerSaleOrdersActivity.class);
        click(tool(v, "我要进货"));
        next(NewPurchaseProductActivity.class);
        click(tool(v, "我的库存"));
        next(DealerProductManagerActivity.class);
        click(tool(v, "采购订单"));
        // The after-sales button of the purchase orders leads to the purchase after-sales list.
        click(next(PurchaseOrdersActivity.class).findViewById(R.id.purchase_orders_after_sale));
        next(AfterSalePurchaseListActivity.class);
        // The new grid's last two of its six tools, below the screen's edge until the user scrolls.
        click(tool(v, "提货"));
        next(PickGoodsActivity.class);
        click(tool(v, "代理收益"));
        FragmentHostActivity agentIncome = next(FragmentHostActivity.class);
        assertTrue(agentIncome.getSupportFragmentManager().findFragmentById(R.id.base_fragment_container) instanceof AccumulatedIncomeFragment);

        // The switch changes to the classic grid, where the income tool is named "收益".
        click(v.findViewById(R.id.switch_button_layout));
        click(tool(v, "收益"));
        FragmentHostActivity income = next(FragmentHostActivity.class);
        assertTrue(income.getSupportFragmentManager().findFragmentById(R.id.base_fragment_container) instanceof AccumulatedIncomeFragment);
    }

    /** The tool cell of the workbench's grid that shows this name, once the window is laid out. */
    private static View tool(View bench, String name) {
        // Lays out the whole window first, so cells beyond the visible area have views too.
        AppHost.layOut(bench.getRootView());
        // Only the first child of `recycler_tools` is searched, and the cells sit in its own
        // nested grid.
        RecyclerView grid = ((RecyclerView) bench.findViewById(R.id.recycler_tools)).getChildAt(0).findViewById(R.id.item_dealer_bench_tools_recycler);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            // A tool matches on either its title or its subtitle text.
            if (name.equals(text(cell, R.id.item_dealer_bench_child_title)) || name.equals(text(cell, R.id.item_dealer_bench_child_subtitle))) {
                return cell;
            }
        }
        // There is no waiting here: a name not in the laid-out grid fails at once.
        throw new AssertionError("no tool " + name);
    }

    @Test
    public void shortShopName_isRefused() {
        login(DEALER);
        DealerStoreInfoActivity info = AppHost.open(DealerStoreInfoActivity.class, new Intent());
        EditText name = info.findViewById(R.id.dealer_store_info_name);
        // Waits until any name is loaded, so the edit is not replaced by the load.
        AppHost.idleUntil("shop info", () -> name.getText().length() > 0);
        // One character, below the two-character minimum in the toast.
        name.setText("王");
        tap(info.findViewById(R.id.tv_right));
        assertEquals("店铺名称在2-15个字以内", ShadowToast.getTextOfLatestToast());
        // The refused save leaves the server's shop name unchanged.
        assertEquals("好物生活馆", dealer().getAsJsonObject("shop").get("name").getAsString());
    }

    @Test
    public void customerWhoIsNoDealer_isTurnedAway() {
        // Logs in with a customer number that differs from `DEALER`.
        login("13800000000");
        DealerBenchFragment bench = new DealerBenchFragment();
        // Opens the bench fragment directly, without the Mine tab's dealer tool.
        FragmentHostActivity.openFragment(RuntimeEnvironment.getApplication(), bench);
        next(FragmentHostActivity.class);
        AppHost.idleUntil("refusal", () -> "您还不是经销商".equals(ShadowToast.getTextOfLatestToast()));
    }
}
