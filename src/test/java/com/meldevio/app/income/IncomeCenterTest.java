/*
 * Opens the dealer's income center and each list it leads to, unsettled orders, bills and frozen
 * amounts, and checks the totals and details each shows. Every screen but the bills and frozen
 * lists comes up in the fragment host, taken with host(). The last test logs in with a number
 * whose profile is not the dealer's and expects the income target to be refused.
 */
package com.meldevio.app.income;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldevio.app.R;
import com.meldevio.app.modules.income.IncomeAndExpendActivity;
import com.meldevio.app.modules.income.UnfreezeActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.app.utils.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The dealer's income center with its unsettled orders, bills and frozen amounts. */
@RunWith(RobolectricTestRunner.class)
public class IncomeCenterTest extends IncomeTestBase {

    @Test
    public void center_showsBalanceUnsettledAndFrozen() {
        View center = openCenter();
        // 268 + 120 income + 50 returned - 150 withdrawn - 60 frozen + 20 unfrozen
        assertEquals("248.00", text(center, R.id.tv_income_total));
        // The frozen amount is the 60 frozen less the 20 unfrozen.
        assertEquals("待结算 ¥114.00，冻结中 ¥40.00", text(center, R.id.tv_tip));
        assertEquals("查看", text(center, R.id.tv_bank_card));
    }

    @Test
    public void unsettledOrders_andAnOrdersDetail() {
        click(openCenter().findViewById(R.id.view_un_clear_account));
        View unsettled = host();
        // Two unsettled orders are listed; the first row's detail shows 78.00 of the 114.00.
        RecyclerView rows = list(unsettled, R.id.recycler_view, 2);
        assertEquals("待结算：114.00", text(unsettled, R.id.tv_account));
        click(rows.getChildAt(0));
        View detail = host();
        AppHost.idleUntil("the detail", () -> "78.00".equals(text(detail, R.id.tv_account)));
        // The order's detail holds four content rows and one account-detail row.
        assertEquals(4, ((LinearLayout) detail.findViewById(R.id.view_content)).getChildCount());
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.view_account_details)).getChildCount());
    }

    @Test
    public void bills_byType_andAReturnedWithdrawal() {
        click(openCenter().findViewById(R.id.view_income));
        IncomeAndExpendActivity bills = AppHost.next(IncomeAndExpendActivity.class);
        RecyclerView all = list(bills.getWindow().getDecorView(), R.id.recycler_view, 5);
        // Income sums to 268 + 120 + 50 = 438, and expenses to the 150 withdrawn.
        AppHost.idleUntil("the totals", () -> "收入 ¥438.00".equals(text(bills.getWindow().getDecorView(), R.id.tv_total_income)));
        assertEquals("支出 ¥150.00", text(bills.getWindow().getDecorView(), R.id.tv_total_expenses));
        assertEquals(5, ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size());
        // the newest bill: the withdrawal returned to the balance
        click(all.getChildAt(0));
        View detail = host();
        AppHost.idleUntil("the detail", () -> "+50.00".equals(text(detail, R.id.tv_account)));
        assertEquals("提现退回详情", text(detail, R.id.tv_title));
    }

    @Test
    public void frozen_andAnEntrysDetail() {
        click(openCenter().findViewById(R.id.view_unfreeze));
        UnfreezeActivity frozen = AppHost.next(UnfreezeActivity.class);
        View root = frozen.getWindow().getDecorView();
        RecyclerView rows = list(root, R.id.recyclerView, 3);
        // 60 frozen less 20 unfrozen gives the 40 shown, and the first entry is the unfreezing of
        // 20.
        AppHost.idleUntil("the total", () -> "冻结中 ¥40.00".equals(text(root, R.id.tv_total_expenses)));
        click(rows.getChildAt(0));
        View detail = host();
        AppHost.idleUntil("the detail", () -> "售后解冻 ¥20.00".equals(text(detail, R.id.tv_name)));
        assertEquals("解冻", text(detail, R.id.tv_title));
    }

    @Test
    public void aCustomerWhoIsNoDealer_isRefused() {
        // This number is logged in without openCenter, so the income target is reached without the
        // Mine tab loading a dealer's details, and the host screen opens only to be refused.
        AppHost.login("13800000000");
        CommonUtil.goAnyWhere(RuntimeEnvironment.getApplication(), "dealer_income", "", "", "", "");
        host();
        AppHost.idleUntil("the refusal", () -> "您还不是经销商".equals(ShadowToast.getTextOfLatestToast()));
    }
}
