/*
 * Checks the VIP center tab and the screens behind it against totals worked out from the stub
 * server's data: promotion profits, a promoted order's detail, agent income, income statistics by
 * day, month and year, and sales statistics. Screens are reached by tapping entries on the
 * VipCenterFragment that openVipTab returns. openProfits waits until total_tv shows the expected
 * total, and openStatistics continues from there through tv_income_statistics. tab and adapterOf
 * are static so AgentOrdersTest can reuse them. Date checks use the current YearMonth and
 * LocalDate, so expected counts follow the clock.
 */
package com.meldevio.app.vip;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.activity.InComeActivity;
import com.meldevio.app.businessmodule.vipmodule.activity.IncomeStatisticsActivity;
import com.meldevio.app.businessmodule.vipmodule.activity.PromoteOrderDetailActivity;
import com.meldevio.app.businessmodule.vipmodule.activity.PromotionProfitActivity;
import com.meldevio.app.businessmodule.vipmodule.activity.SalesStatisticsActivity;
import com.meldevio.app.businessmodule.vipmodule.fragment.AnnualIncomeFragment;
import com.meldevio.app.businessmodule.vipmodule.fragment.DailyIncomeFragment;
import com.meldevio.app.businessmodule.vipmodule.fragment.InComeFragment;
import com.meldevio.app.businessmodule.vipmodule.fragment.MonthlyIncomeFragment;
import com.meldevio.app.businessmodule.vipmodule.fragment.ProfitFragment;
import com.meldevio.app.businessmodule.vipmodule.fragment.VipCenterFragment;
import com.meldevio.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.YearMonth;

/** The VIP center tab, promotion profits with a promoted order's detail, income and sales statistics. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterTest extends VipTestBase {

    @Test
    public void vipCenter_showsMemberCardsIncomeAndOrderCounts() {
        View v = openVipTab().getView();
        assertEquals("体验用户", text(v, R.id.name_tv));
        // The member-card list holds six items.
        assertEquals(6, count(v, R.id.recycler_view));
        // commissions 3.50 + 8.90 + 12 + 20 + 16 (the lost 2.00 left out), rewards 10 + 30
        assertEquals("¥60.40", text(v, R.id.profit_tv));
        // Promotion rewards: 10 + 30 = 40.00.
        assertEquals("¥40.00", text(v, R.id.promotion_reward_tv));
        assertEquals(View.VISIBLE, v.findViewById(R.id.agmentView).getVisibility());
        assertEquals("4", text(v, R.id.num8_tv));
        assertEquals("1", text(v, R.id.num5_tv));
    }

    @Test
    public void agentIncome_fromThePaidSaleOrders() {
        tap(openVipTab().getView().findViewById(R.id.income_view));
        InComeActivity income = AppHost.next(InComeActivity.class);
        // income of the paid orders not lost: 12 + 4 + 9 + 5 + 7 to be accounted, 15 + 20 + 18 arrived
        AppHost.idleUntil("totals", () -> "90.00".equals(text(income, R.id.total_tv)));
        // djs_tv carries the ¥ sign while total_tv does not; 37.00 is the to-be-accounted part, 12
        // + 4 + 9 + 5 + 7.
        assertEquals("¥37.00", text(income, R.id.djs_tv));
        BaseQuickAdapter<?, ?> toBeAccounted = adapterOf(tab(income, InComeFragment.class, 0));
        // Tab 0 lists the five orders behind that 37.00.
        AppHost.idleUntil("orders to be accounted", () -> toBeAccounted.getData().size() == 5);
    }

    @Test
    public void promotionProfits_andAPromotedOrdersDetail() {
        PromotionProfitActivity profit = openProfits(R.id.profit_v, "60.40");
        // The 12.40 to settle is 3.50 + 8.90, the two orders that tab 0 then lists.
        assertEquals("12.40", text(profit, R.id.djs_tv));
        ProfitFragment toSettle = tab(profit, ProfitFragment.class, 0);
        BaseQuickAdapter<?, ?> list = adapterOf(toSettle);
        AppHost.idleUntil("orders to settle", () -> list.getData().size() == 2);
        // Row 1 is the 8.90 order, which the detail's commission shows once it loads.
        tap(row(toSettle.getView().findViewById(R.id.recyclerView), 1));
        PromoteOrderDetailActivity detail = AppHost.next(PromoteOrderDetailActivity.class);
        AppHost.idleUntil("detail", () -> "¥8.90".equals(text(detail, R.id.commission_tv)));
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.ll_group_members)).getChildCount());
    }

    @Test
    public void rewardsLostTab_isEmpty() {
        // The rewards screen is the same PromotionProfitActivity opened from promotion_reward_fl,
        // with total 40.00.
        PromotionProfitActivity rewards = openProfits(R.id.promotion_reward_fl, "40.00");
        ((ViewPager) rewards.findViewById(R.id.viewPager)).setCurrentItem(2);
        AppHost.settle();
        View lost = tab(rewards, ProfitFragment.class, 2).getView();
        assertEquals(View.VISIBLE, lost.findViewById(R.id.empty_view).getVisibility());
        assertEquals("暂无订单数据", text(lost, R.id.status_tv));
    }

    @Test
    public void incomeStatistics_byDayMonthAndYear() {
        IncomeStatisticsActivity stats = openStatistics();
        BaseQuickAdapter<?, ?> days = adapterOf(tab(stats, DailyIncomeFragment.class, 0));
        // Three days in the default 30-day range have income.
        AppHost.idleUntil("last 30 days", () -> days.getData().size() == 3);
        View month = tab(stats, MonthlyIncomeFragment.class, 1).getView();
        // The month list has one row per day of the current month, for example 30 rows in a 30-day
        // month.
        AppHost.idleUntil("this month", () -> count(month, R.id.mRecyclerView) == YearMonth.now().lengthOfMonth());
        ((ViewPager) stats.findViewById(R.id.viewpager)).setCurrentItem(2);
        AppHost.settle();
        View year = tab(stats, AnnualIncomeFragment.class, 2).getView();
        // The year list has one row per month, and tv_time shows the current year.
        AppHost.idleUntil("this year", () -> count(year, R.id.mRecyclerView) == 12);
        assertEquals(String.valueOf(LocalDate.now().getYear()), text(year, R.id.tv_time));
    }

    @Test
    public void dailyIncome_refusesStartAfterEnd() {
        View day = tab(openStatistics(), DailyIncomeFragment.class, 0).getView();
        // Waits for the default range so the end date is filled before the start is changed.
        AppHost.idleUntil("default range", () -> text(day, R.id.tv_end_time).length() > 0);
        ((TextView) day.findViewById(R.id.tv_start_time)).setText(LocalDate.now().plusDays(1).toString());
        tap(day.findViewById(R.id.tv_search));
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void salesStatistics_forAChosenMonth() {
        PromotionProfitActivity rewards = openProfits(R.id.promotion_reward_fl, "40.00");
        // On the rewards screen the statistics entry reads 奖励统计, while openStatistics waits for
        // 佣金统计 on the profit screen.
        AppHost.idleUntil("statistics entry", () -> "奖励统计".equals(text(rewards, R.id.tv_income_statistics)));
        tap(rewards.findViewById(R.id.tv_income_statistics));
        SalesStatisticsActivity sales = AppHost.next(SalesStatisticsActivity.class);
        AppHost.idleUntil("this month", () -> paidOrders(YearMonth.now()).equals(text(sales, R.id.tv_number_order)));
        tap(sales.findViewById(R.id.tv_filter));
        YearMonth last = YearMonth.now().minusMonths(1);
        // The picker label is year, 年, two-digit month, 月; for example month 3 gives "03".
        String label = last.getYear() + "年" + String.format("%02d", last.getMonthValue()) + "月";
        // The month picker is not found through ShadowDialog, so the newest window's root view is
        // taken from the window manager's list and searched for the label.
        java.util.List<View> windows = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow
                .extract(sales.getSystemService(android.content.Context.WINDOW_SERVICE))).getViews();
        tap(withText(windows.get(windows.size() - 1), label));
        AppHost.idleUntil("last month", () -> paidOrders(last).equals(text(sales, R.id.tv_number_order)));
        assertEquals(label, text(sales, R.id.tv_filter));
    }

    /** How many of the stand-in's sale orders of the month are paid (not unpaid 0 nor closed 3). */
    private String paidOrders(YearMonth month) {
        int n = 0;
        for (JsonObject o : me().list("vip_orders")) {
            int status = o.get("status").getAsInt();
            // YearMonth.toString gives yyyy-MM, so the prefix test selects orders whose create_at
            // falls in that month; status 0 and 3 are left out.
            if (o.get("create_at").getAsString().startsWith(month.toString()) && status != 0 && status != 3) n++;
        }
        // Returned as a string so it can be compared directly with tv_number_order's text.
        return String.valueOf(n);
    }

    private PromotionProfitActivity openProfits(int entry, String total) {
        VipCenterFragment vip = openVipTab();
        tap(vip.getView().findViewById(entry));
        PromotionProfitActivity profit = AppHost.next(PromotionProfitActivity.class);
        // Polls until the total loads from the server; callers pass the expected total without the
        // ¥ sign.
        AppHost.idleUntil("totals", () -> total.equals(text(profit, R.id.total_tv)));
        return profit;
    }

    private IncomeStatisticsActivity openStatistics() {
        PromotionProfitActivity profit = openProfits(R.id.profit_v, "60.40");
        // Waits for the entry's text so the tap reaches the commission statistics rather than the
        // rewards statistics.
        AppHost.idleUntil("statistics entry", () -> "佣金统计".equals(text(profit, R.id.tv_income_statistics)));
        tap(profit.findViewById(R.id.tv_income_statistics));
        return AppHost.next(IncomeStatisticsActivity.class);
    }

    /** The pager's fragment of the type at the position (its tab). */
    static <T extends Fragment> T tab(android.support.v4.app.FragmentActivity a, Class<T> type, int position) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The pager adapter tags its fragments with a name ending in ":" + position. Only
            // fragments already created are found; any other position fails with an
            // AssertionError.
            if (type.isInstance(f) && f.getTag() != null && f.getTag().endsWith(":" + position)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " at tab " + position);
    }

    static BaseQuickAdapter<?, ?> adapterOf(Fragment f) {
        View v = f.getView();
        // Prefers the recyclerView id and falls back to mRecyclerView. The cast assumes the
        // adapter is a BaseQuickAdapter.
        RecyclerView r = v.findViewById(R.id.recyclerView) != null ? v.findViewById(R.id.recyclerView) : v.findViewById(R.id.mRecyclerView);
        AppHost.idleUntil("list", () -> r.getAdapter() != null);
        return (BaseQuickAdapter<?, ?>) r.getAdapter();
    }
}
