/*
 * Checks the three logistics screens, each opened by an order's delivery button in my orders,
 * against the stub server's seeded shipments. myOrders enters my orders from one cell of the Mine
 * tab's order row, shownList waits until a tab's page holds the expected number of orders, and row
 * picks the laid-out row that shows a given text. Each test then waits for the tracking screen,
 * the parcel list or the shipment list to load and checks the company, tracking number or row
 * count it shows.
 */
package com.meldevio.app.aftersale;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.aftersale.LogistInfoActivity;
import com.meldevio.app.modules.aftersale.LogisticsSplitActivity;
import com.meldevio.app.modules.order.CommonSearchActivity;
import com.meldevio.app.modules.order.CustomerOrderActivity;
import com.meldevio.app.order.OrderTestSupport;
import com.meldevio.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The logistics screens, each reached by the 查看物流 button of an order in my orders (the Mine tab's order row):
 * tracking of a shipment (from the orders' search), the parcels of a split shipment, the shipments of an order.
 */
@RunWith(RobolectricTestRunner.class)
public class LogisticsTest extends AfterSaleTestBase {

    /** My orders, from the Mine tab's order row (its 全部订单 or a state). */
    private static CustomerOrderActivity myOrders(int rowId) {
        // Position "3" opens the Mine tab, whose order row ll_person_order holds the all-orders
        // cell and one cell per order state.
        MainActivity main = AppHost.open(MainActivity.class, intent(MainActivity.class, "position", "3"));
        AppHost.settle();
        tap(main.findViewById(R.id.ll_person_order).findViewById(rowId));
        return AppHost.next(CustomerOrderActivity.class);
    }

    /** The order list of the tab the orders screen shows, once it holds n orders. */
    private static RecyclerView shownList(CustomerOrderActivity orders, int tab, int n) {
        // OrderTestSupport.page finds the page that the ViewPager shows for the given tab index;
        // the list inside it is then waited on.
        RecyclerView list = OrderTestSupport.page(orders, R.id.viewPager, tab).findViewById(R.id.recyclerView);
        AppHost.idleUntil("the orders", () -> rows(list, n));
        return list;
    }

    /** The shown row of the list that carries this word. */
    private static View row(RecyclerView list, String word) {
        // Only laid-out children are searched, so a matching row scrolled off screen is not found
        // and the AssertionError below is thrown.
        for (int i = 0; i < list.getChildCount(); i++) if (AppHost.texts(list.getChildAt(i)).contains(word)) return list.getChildAt(i);
        throw new AssertionError("no row shows " + word);
    }

    @Test
    public void trackingOfAShipment() {
        AppHost.login(BUYER);
        CustomerOrderActivity orders = myOrders(R.id.tv_all_order);
        tap(orders.findViewById(R.id.iv_search));
        CommonSearchActivity search = AppHost.next(CommonSearchActivity.class);
        AppHost.search(search, search.findViewById(R.id.vf_edit), "脐橙");
        RecyclerView found = search.findViewById(R.id.recyclerView);
        // Searching for the orange's name must match exactly one order before its row is tapped.
        AppHost.idleUntil("the found order", () -> rows(found, 1));
        tap(row(found, "赣南脐橙 5斤装").findViewById(R.id.tv_delivery));
        LogistInfoActivity track = AppHost.next(LogistInfoActivity.class);
        AppHost.idleUntil("the tracking", () -> text(track, R.id.tv_no).equals("物流单号：SF1234567890"));
        assertEquals("物流公司：顺丰速运", text(track, R.id.tv_company));
        // The seeded tracking of this shipment has three entries, each drawn as one child of
        // ll_list.
        assertEquals(3, ((ViewGroup) track.findViewById(R.id.ll_list)).getChildCount());
    }

    @Test
    public void splitShipment_opensAParcel() {
        AppHost.login(BUYER);
        // Tab 3 of the orders screen opened from the ll_dsh cell holds two orders, one of them
        // shipped in two parcels.
        RecyclerView shipped = shownList(myOrders(R.id.ll_dsh), 3, 2);
        tap(row(shipped, "烟台红富士苹果").findViewById(R.id.tv_delivery));
        LogisticsSplitActivity split = AppHost.next(LogisticsSplitActivity.class);
        RecyclerView parcels = split.findViewById(R.id.mRecyclerView);
        AppHost.idleUntil("the parcels", () -> rows(parcels, 2));
        // Parcel 1 is checked by its company, and parcel 0 is opened to check that its tracking
        // number is the one the screen loads.
        assertEquals("物流公司：中通快递", text(parcels.getChildAt(1), R.id.tv_logistics_company));
        tap(parcels.getChildAt(0).findViewById(R.id.item_logistics_progress));
        LogistInfoActivity track = AppHost.next(LogistInfoActivity.class);
        AppHost.idleUntil("the tracking", () -> text(track, R.id.tv_no).equals("物流单号：SF2234567890"));
    }

    @Test
    public void shipmentsOfAnOrder() {
        AppHost.login(BUYER);
        // The all-orders tab (index 0) holds five orders; only the completed one's delivery button
        // is used.
        RecyclerView all = shownList(myOrders(R.id.tv_all_order), 0, 5);
        tap(row(all, "已完成").findViewById(R.id.tv_delivery));
        // This order's delivery button opens a shipment list hosted as a fragment in
        // FragmentHostActivity, not an activity of its own.
        View host = AppHost.next(FragmentHostActivity.class).getWindow().getDecorView();
        RecyclerView rows = host.findViewById(R.id.rv_data);
        AppHost.idleUntil("the shipments", () -> rows(rows, 1));
        assertEquals("顺丰速运", text(rows.getChildAt(0), R.id.tv_company));
        tap(rows.getChildAt(0).findViewById(R.id.tv_look));
        LogistInfoActivity track = AppHost.next(LogistInfoActivity.class);
        AppHost.idleUntil("the tracking", () -> text(track, R.id.tv_company).equals("物流公司：顺丰速运"));
    }
}
