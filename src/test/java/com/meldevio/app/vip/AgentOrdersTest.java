/*
 * Exercises an agent's sale orders and after-sale orders against the stub server's state set up by
 * VipTestBase. Each test logs in through openVipTab and enters the sale order list through the VIP
 * center's item8_v entry. openSaleOrders waits for rows in tab 3, and openDetail finds a row there
 * by its order number and waits for the detail to load. Outcomes are checked both on screen and in
 * the server state through order(), which looks up vip_orders by id. Dialogs are driven through
 * ShadowDialog's latest dialog, and results between activities are handed back with receiveResult.
 */
package com.meldevio.app.vip;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.businessmodule.vipmodule.activity.AddLogisticsActivity;
import com.meldevio.app.businessmodule.vipmodule.activity.SaleOrderActivity;
import com.meldevio.app.businessmodule.vipmodule.activity.SaleOrderDetailActivity;
import com.meldevio.app.businessmodule.vipmodule.activity.SearchSaleOrderActivity;
import com.meldevio.app.businessmodule.vipmodule.activity.SearchServiceOrderActivity;
import com.meldevio.app.businessmodule.vipmodule.activity.ServiceOrderActivity;
import com.meldevio.app.businessmodule.vipmodule.dialog.PaymentDialog;
import com.meldevio.app.businessmodule.vipmodule.fragment.OrderFragment;
import com.meldevio.app.modules.aftersale.LogisticsCompanyActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.app.widget.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The agent's sale orders (by state, search, detail, push, ship, freight) and after-sale orders. */
@RunWith(RobolectricTestRunner.class)
public class AgentOrdersTest extends VipTestBase {

    @Test
    public void saleOrders_byState_andSearch() {
        SaleOrderActivity orders = openSaleOrders();
        AppHost.layOut(orders.getWindow().getDecorView());
        // the after-sale screen's strip, unfilled here, leaves no empty band above the status tabs
        assertEquals(0, orders.findViewById(R.id.tabLayout).getHeight());
        assertEquals(orders.findViewById(R.id.tab_layout).getBottom(), orders.findViewById(R.id.viewPager).getTop());
        // Tab 3 is the to-be-shipped tab that openSaleOrders waited on, holding four orders from
        // the server data.
        assertEquals(4, count(orderTab(orders, 3).getView(), R.id.recyclerView));
        tap(orders.findViewById(R.id.fc_nav_right_image));
        SearchSaleOrderActivity search = AppHost.next(SearchSaleOrderActivity.class);
        // The keyword 王强 matches two orders, counted in the search screen's common_recycler_view.
        assertEquals(2, count(searchFor(search, "王强"), R.id.common_recycler_view));
    }

    @Test
    public void pushToDealer_movesTheOrderToHandedOver() {
        // The row is found by its shown number XS100003, while the server record checked below has
        // the id S1003.
        SaleOrderDetailActivity detail = openDetail(openSaleOrders(), "XS100003");
        assertEquals(getString(R.string.ship_immediately), text(detail, R.id.btn_tv));
        tap(detail.findViewById(R.id.btn_tv));
        // The detail finishing marks the end of the push round trip; the server state is read only
        // after that.
        AppHost.idleUntil("pushed", detail::isFinishing);
        assertTrue(order("S1003").get("pushed").getAsBoolean());
        SaleOrderActivity orders = openSaleOrders();
        ((ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(6);
        // The pushed order is then the only row on the handed-over tab.
        AppHost.idleUntil("handed over", () -> count(orderTab(orders, 6).getView(), R.id.recyclerView) == 1);
    }

    @Test
    public void shipWithCourierAndNumber_emptyNumberRefused() {
        SaleOrderDetailActivity detail = openDetail(openSaleOrders(), "XS100002");
        tap(detail.findViewById(R.id.btn_ship_by_yourself));
        // Shipping by yourself first asks for confirmation in a CommonDialog; the
        // fill-in-logistics button appears only after that.
        confirm();
        AppHost.idleUntil("fill in logistics", () -> detail.findViewById(R.id.btn_fill_in_logistics).getVisibility() == View.VISIBLE);
        tap(detail.findViewById(R.id.btn_fill_in_logistics));
        AddLogisticsActivity ship = AppHost.next(AddLogisticsActivity.class);
        AppHost.settle();
        tap(ship.findViewById(R.id.rl_choose));
        LogisticsCompanyActivity couriers = AppHost.next(LogisticsCompanyActivity.class);
        ListView names = couriers.findViewById(R.id.listView);
        // layOut runs inside the poll because a ListView only creates child views during layout;
        // its non-null return just lets the call sit in the condition.
        AppHost.idleUntil("the couriers", () -> AppHost.layOut(couriers.getWindow().getDecorView()) != null && names.getChildCount() > 0);
        tap(names.getChildAt(0));
        // Robolectric does not deliver the courier screen's result by itself, so its result code
        // and intent are passed to the ship screen here, matched by the intent that started the
        // courier screen.
        shadowOf(ship).receiveResult(couriers.getIntent(), shadowOf(couriers).getResultCode(), shadowOf(couriers).getResultIntent());
        tap(ship.findViewById(R.id.tv_confirm));
        // With a courier chosen but no tracking number, confirming only shows this toast.
        assertEquals("请填写物流单号", ShadowToast.getTextOfLatestToast());
        // Settling clears the first attempt's queued work before the number is typed and confirm
        // is tapped again.
        AppHost.settle();
        ((EditText) ship.findViewById(R.id.et_no)).setText("SF2024000001");
        tap(ship.findViewById(R.id.tv_confirm));
        AppHost.idleUntil("shipped", ship::isFinishing);
        // After shipping, the server record has status 2 and carries the typed tracking number.
        assertEquals(2, order("S1002").get("status").getAsInt());
        assertEquals("SF2024000001", order("S1002").get("track_no").getAsString());
    }

    @Test
    public void payFreightForCompanyDelivery_endsUnpaid() {
        // Registers one activity for the alipays view intent, so a package-manager query for that
        // intent finds a handler during the payment step.
        Intent alipay = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.eg.android.AlipayGphone";
        app.activityInfo.name = "Alipay";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(alipay, app);
        SaleOrderDetailActivity detail = openDetail(openSaleOrders(), "XS100002");
        tap(detail.findViewById(R.id.btn_company_delivery));
        confirm();
        // The freight notice arrives after a server call, so the test polls until the latest
        // dialog is a ConfirmDialog.
        AppHost.idleUntil("the freight notice", () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ConfirmDialog notice = (ConfirmDialog) ShadowDialog.getLatestDialog();
        tap(notice.findViewById(R.id.tv_confirm));
        // The cast assumes confirming the notice shows the PaymentDialog at once, without waiting.
        PaymentDialog pay = (PaymentDialog) ShadowDialog.getLatestDialog();
        tap(pay.findViewById(R.id.tv_pay_now));
        // Paying creates one freight payment record for the member.
        AppHost.idleUntil("freight order", () -> me().list("vip_freight_payments").size() == 1);
        JsonObject freight = me().list("vip_freight_payments").get(0);
        // The freight order is 12.00 and stays unpaid, and the sale order gains no shipment_type,
        // so company delivery is not recorded.
        assertEquals("12.00", freight.get("amount").getAsString());
        assertFalse(freight.get("paid").getAsBoolean());
        assertFalse(order("S1002").has("shipment_type"));
    }

    @Test
    public void afterSaleOrders_andSearch() {
        // The after-sale orders open from the VIP center's item5_v entry.
        tap(openVipTab().getView().findViewById(R.id.item5_v));
        ServiceOrderActivity refunds = AppHost.next(ServiceOrderActivity.class);
        // Tab 1 of the after-sale list is the waiting-review tab, with one order.
        AppHost.idleUntil("waiting review", () -> count(orderTab(refunds, 1).getView(), R.id.recyclerView) == 1);
        AppHost.layOut(refunds.getWindow().getDecorView());
        // Here the heights are the other way round from the sale orders: tab_layout collapses to
        // zero while the tabLayout strip has height.
        assertEquals(0, refunds.findViewById(R.id.tab_layout).getHeight());
        assertTrue(refunds.findViewById(R.id.tabLayout).getHeight() > 0);
        // no code gives the row's two buttons their words, so the row shows none
        assertFalse(row(orderTab(refunds, 1).getView().findViewById(R.id.recyclerView), 0).findViewById(R.id.btn_view).isShown());
        tap(refunds.findViewById(R.id.fc_nav_right_image));
        SearchServiceOrderActivity search = AppHost.next(SearchServiceOrderActivity.class);
        // Searching the refund number TK300002 gives exactly one row.
        assertEquals(1, count(searchFor(search, "TK300002"), R.id.recyclerView));
    }

    @Test
    public void searchWithoutKeyword_isRefused() {
        SaleOrderActivity orders = openSaleOrders();
        tap(orders.findViewById(R.id.fc_nav_right_image));
        // A keyword of a single space counts as empty, so the search is refused with the
        // search_content_not_null toast.
        searchFor(AppHost.next(SearchSaleOrderActivity.class), " ");
        assertEquals(getString(R.string.search_content_not_null), ShadowToast.getTextOfLatestToast());
    }

    /** The sale orders from the VIP center's "paid" entry: the to-be-shipped tab (3) is open. */
    private SaleOrderActivity openSaleOrders() {
        // The entry view is cached on the first call, so openVipTab, with its login and
        // MainActivity start, runs once per test; JUnit creates a new instance for each test,
        // which resets the field.
        if (paidOrdersEntry == null) {
            paidOrdersEntry = openVipTab().getView().findViewById(R.id.item8_v);
        }
        tap(paidOrdersEntry);
        SaleOrderActivity saleOrders = AppHost.next(SaleOrderActivity.class);
        // Polls until tab 3 has at least one row, since the list fills from the server after the
        // activity starts.
        AppHost.idleUntil("to ship", () -> count(orderTab(saleOrders, 3).getView(), R.id.recyclerView) > 0);
        return saleOrders;
    }

    private View paidOrdersEntry;

    private SaleOrderDetailActivity openDetail(SaleOrderActivity list, String orderNo) {
        RecyclerView rows = orderTab(list, 3).getView().findViewById(R.id.recyclerView);
        // Walks every adapter position; row() lays the list out tall enough that even off-screen
        // positions have a bound view.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = row(rows, i);
            // The label, separator and number must equal one TextView's whole text, because
            // withText compares with equals.
            if (withText(row, "订单编号:　" + orderNo) != null) {
                tap(row);
                SaleOrderDetailActivity detail = AppHost.next(SaleOrderDetailActivity.class);
                // the detail's own data (root_view shows from the start, before the detail and its order id arrive)
                AppHost.idleUntil("detail", () -> !text(detail, R.id.nick_tv).isEmpty());
                return detail;
            }
        }
        // Reached when no row on tab 3 carries that order number.
        throw new AssertionError("no order " + orderNo);
    }

    private static OrderFragment orderTab(android.support.v4.app.FragmentActivity a, int tab) {
        // Delegates to VipCenterTest.tab, which matches pager fragments by their ":" + position
        // tag suffix.
        return VipCenterTest.tab(a, OrderFragment.class, tab);
    }

    private static View searchFor(android.app.Activity search, String keyword) {
        // Returns the content root so callers can count a result list by id anywhere on the search
        // screen.
        AppHost.search(search, search.findViewById(R.id.vf_edit), keyword);
        AppHost.settle();
        return search.findViewById(android.R.id.content);
    }

    /** Confirms the CommonDialog shown last. */
    private static void confirm() {
        // Throws ClassCastException if the latest dialog is not a CommonDialog, and
        // NullPointerException if no dialog was shown.
        tap(((CommonDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.confirm_tv));
    }

    private JsonObject order(String id) {
        // A linear scan of the member's vip_orders; an unknown id fails the test with that id as
        // the message.
        for (JsonObject o : me().list("vip_orders")) if (o.get("id").getAsString().equals(id)) return o;
        throw new AssertionError(id);
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
