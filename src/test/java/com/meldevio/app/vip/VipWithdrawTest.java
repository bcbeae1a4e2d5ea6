/*
 * Walks the VIP withdraw flow from the VIP center's profit screen. openWithdraw marks the member
 * as ID-verified in the server profile and opens CashIndexActivity. addCard goes from the empty
 * card list through BankCardInsertActivity with the SMS code read back from the server state, and
 * chooseNewCard picks the new card and hands it back to the withdraw page. Tests then submit a
 * withdrawal or check a refusal, reading toasts and the server's vip_cash and vip_bankcards lists.
 * The profit screen is kept after its first opening so a second openWithdraw in the same test
 * reuses it.
 */
package com.meldevio.app.vip;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.activity.PromotionProfitActivity;
import com.meldevio.app.businessmodule.vipmodule.financial_management.activity.BankCardInsertActivity;
import com.meldevio.app.businessmodule.vipmodule.financial_management.activity.BankListActivity;
import com.meldevio.app.businessmodule.vipmodule.financial_management.activity.CashIndexActivity;
import com.meldevio.app.businessmodule.vipmodule.financial_management.activity.CashRecordActivity;
import com.meldevio.app.businessmodule.vipmodule.financial_management.activity.PaySuccessActivity;
import com.meldevio.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The VIP withdraw — balance, the bank card list, adding a card, withdrawing with the SMS code, the record. */
@RunWith(RobolectricTestRunner.class)
public class VipWithdrawTest extends VipTestBase {

    @Test
    public void addCard_withdraw_andRecord() {
        CashIndexActivity cash = openWithdraw();
        chooseNewCard(cash);

        ((EditText) cash.findViewById(R.id.cash_edit)).setText("10");
        tap(cash.findViewById(R.id.cash_code_send));
        // The code is read from the server state once the send request has reached it, and then
        // typed in.
        AppHost.idleUntil("SMS code", () -> server.state().smsCode(PHONE) != null);
        ((EditText) cash.findViewById(R.id.cash_code_et)).setText(server.state().smsCode(PHONE));
        tap(cash.findViewById(R.id.cash_submit));
        PaySuccessActivity done = AppHost.next(PaySuccessActivity.class);
        assertEquals("提现申请已提交", text(done, R.id.pay_success_desc));

        CashIndexActivity again = openWithdraw();
        // A second withdraw page shows the balance reduced by the 10 withdrawn, ending in 38.00.
        AppHost.idleUntil("balance less 10", () -> text(again, R.id.cash_edit_desc).endsWith("38.00"));
        tap(again.findViewById(R.id.fc_nav_right_text));
        CashRecordActivity record = AppHost.next(CashRecordActivity.class);
        // The record's total is the one 10.00 withdrawal, shown as a single row.
        AppHost.idleUntil("record", () -> "10.00".equals(text(record, R.id.cash_record_in_total)));
        assertEquals(1, count(record.findViewById(android.R.id.content), R.id.cash_record_recycler));
    }

    @Test
    public void withdraw_refusesMissingAndWrongCode() {
        CashIndexActivity cash = openWithdraw();
        chooseNewCard(cash);
        ((EditText) cash.findViewById(R.id.cash_edit)).setText("10");
        tap(cash.findViewById(R.id.cash_submit));
        // Submitting with an amount but no code is refused on the client with a toast.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Settling clears the first refusal before the wrong code is tried.
        AppHost.settle();
        ((EditText) cash.findViewById(R.id.cash_code_et)).setText("000000");
        tap(cash.findViewById(R.id.cash_submit));
        // 000000 is not the code the server issued, so the refusal arrives from the server and is
        // polled for.
        AppHost.idleUntil("refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No withdrawal record is written after either refusal.
        assertEquals(0, me().list("vip_cash").size());
    }

    @Test
    public void addCard_refusesMissingBank() {
        CashIndexActivity cash = openWithdraw();
        tap(cash.findViewById(R.id.cash_bank_layout));
        // Taps the empty state's refresh button straight away, without waiting for the list to
        // show it, to reach the add-card screen.
        tap(AppHost.next(BankListActivity.class).findViewById(R.id.tv_base_state_refresh));
        BankCardInsertActivity insert = AppHost.next(BankCardInsertActivity.class);
        // Submitting with no bank chosen gives the toast and adds no card.
        tap(insert.findViewById(R.id.confirm_submit));
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
        assertEquals(0, me().list("vip_bankcards").size());
    }

    private PromotionProfitActivity profit;

    /** Adds a card and picks it in the card list, which hands it back to the withdraw page. */
    private void chooseNewCard(CashIndexActivity cash) {
        BankListActivity banks = addCard(cash);
        RecyclerView cards = banks.findViewById(R.id.bank_list_recycler);
        // Once the new card is added the adapter holds two items; row 0 is the one whose bank name
        // is checked below.
        AppHost.idleUntil("the new card", () -> ((BaseQuickAdapter<?, ?>) cards.getAdapter()).getData().size() == 2);
        tap(row(cards, 0));
        tap(banks.findViewById(R.id.bank_list_confirm));
        // The card list's result is not delivered by Robolectric, so it is passed back to the
        // withdraw page by hand.
        shadowOf(cash).receiveResult(banks.getIntent(), shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("招商银行", text(cash, R.id.cash_bank_name));
    }

    /** A verified member's withdraw page, from the VIP center's promotion profits. */
    private CashIndexActivity openWithdraw() {
        // The profile fields are set on every call, before the app's first read of the profile.
        me().profile.addProperty("check_idcard_status", "1");
        me().profile.addProperty("idcard_real_name", "张三");
        me().profile.addProperty("idcard_id_number", "110101199001011234");
        // The profit screen is opened once per test instance and reused by later calls.
        if (profit == null) {
            tap(openVipTab().getView().findViewById(R.id.profit_v));
            profit = AppHost.next(PromotionProfitActivity.class);
        }
        // the app loads the profile (real-name state) on its first read, as the Mine tab does
        AppHost.idleUntil("verified profile", () -> "1".equals(UserDataManager.getInstance().getCheckIdCardStatus()));
        tap(profit.findViewById(R.id.withdrawal_tv));
        CashIndexActivity cash = AppHost.next(CashIndexActivity.class);
        // Polls until the balance text carries ¥, so the page has loaded before the test goes on.
        AppHost.idleUntil("balance", () -> text(cash, R.id.cash_edit_desc).contains("¥"));
        return cash;
    }

    /** Adds a card from the withdraw page's empty card list, with the SMS code the stand-in sent; returns the list. */
    private BankListActivity addCard(CashIndexActivity cash) {
        tap(cash.findViewById(R.id.cash_bank_layout));
        BankListActivity banks = AppHost.next(BankListActivity.class);
        // The empty list's refresh button is the entry to adding a card, so it must be shown
        // before the tap.
        AppHost.idleUntil("empty list", () -> banks.findViewById(R.id.tv_base_state_refresh).isShown());
        tap(banks.findViewById(R.id.tv_base_state_refresh));
        BankCardInsertActivity insert = AppHost.next(BankCardInsertActivity.class);
        // The cardholder name comes from idcard_real_name, which openWithdraw set.
        assertEquals("张三", text(insert, R.id.name));
        tap(insert.findViewById(R.id.bank_name));
        AppHost.idleUntil("banks", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        // Lays out the dialog's window on each poll so its ListView creates rows, and waits until
        // at least five exist so index 4 can be tapped.
        AppHost.idleUntil("the bank list", () -> AppHost.layOut(pick.getWindow().getDecorView()) != null && pick.getListView().getChildCount() > 4);
        // The fifth bank in the list is the one chooseNewCard later checks by name.
        tap(pick.getListView().getChildAt(4));
        ((EditText) insert.findViewById(R.id.bankcard_number)).setText("6225888899990001");
        ((EditText) insert.findViewById(R.id.phone)).setText(PHONE);
        tap(insert.findViewById(R.id.tv_get_yan));
        AppHost.idleUntil("SMS code", () -> server.state().smsCode(PHONE) != null);
        ((EditText) insert.findViewById(R.id.et_verify)).setText(server.state().smsCode(PHONE));
        tap(insert.findViewById(R.id.confirm_submit));
        // The insert screen finishing marks a successful add.
        AppHost.idleUntil("card added", insert::isFinishing);
        // Only the insert screen's result code is handed back to the list; no data intent goes
        // with it.
        shadowOf(banks).receiveResult(insert.getIntent(), shadowOf(insert).getResultCode(), null);
        return banks;
    }
}
