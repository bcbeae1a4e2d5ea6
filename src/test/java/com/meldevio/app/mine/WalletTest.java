/*
 * Tests the wallet reached by router path. The balance must load, the earned list must hold two
 * records, and the first record's detail must show its amount with two content rows. For a
 * withdrawal, an identity status and a bank card are first put on the server profile. The test
 * then applies for 50 and confirms the agreement dialog. A wrong SMS code must be refused with a
 * toast, and the server's real code must record a cash entry and open the success screen.
 */
package com.meldevio.app.mine;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.cash.CashAccountActivity;
import com.meldevio.app.businessmodule.minemodule.cash.detail.GainInfoActivity;
import com.meldevio.app.businessmodule.minemodule.cash.fragment.BalanceGainFragment;
import com.meldevio.app.businessmodule.minemodule.withdraw.GainCashActivity;
import com.meldevio.app.businessmodule.minemodule.withdraw.WithdrawSuccessActivity;
import com.meldevio.app.businessmodule.minemodule.withdraw.widget.CashAgreementDialog;
import com.meldevio.app.businessmodule.minemodule.withdraw.widget.WithdrawCodeDialog;
import com.meldevio.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Wallet balance and records, a record's detail, and withdrawing with the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends MineTestBase {

    /**
     * Opens the wallet through the router path /mine/income rather than a Mine tool. It returns
     * only after the balance text matches, so callers can read its fragments and tap its buttons.
     */
    private CashAccountActivity openWallet() {
        ARouter.getInstance().build("/mine/income").navigation();
        CashAccountActivity wallet = AppHost.next(CashAccountActivity.class);
        // 128.00 + 20.00 earned, 35.80 spent in the stand-in's records
        AppHost.idleUntil("balance", () -> "112.20".equals(text(wallet, R.id.tv_red_pack_num)));
        return wallet;
    }

    @Test
    public void records_andARecordsDetail() {
        login();
        CashAccountActivity wallet = openWallet();
        BalanceGainFragment gain = null;
        // The loop keeps the last BalanceGainFragment it finds. Its list must hold the two earned
        // records, 128.00 and 20.00.
        for (Fragment f : wallet.getSupportFragmentManager().getFragments()) if (f instanceof BalanceGainFragment) gain = (BalanceGainFragment) f;
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) gain.getView().findViewById(R.id.recyclerView)).getAdapter();
        assertEquals(2, list.getData().size());
        tapRow(gain.getView().findViewById(R.id.recyclerView), 0);
        GainInfoActivity detail = AppHost.next(GainInfoActivity.class);
        // Row 0 is the 128.00 record. Its detail shows the amount with a plus sign and two content
        // rows.
        AppHost.idleUntil("detail", () -> "+128.00".equals(text(detail, R.id.tv_amount)));
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.ll_con)).getChildCount());
    }

    @Test
    public void withdraw_refusesWrongCode_thenApplies() {
        // Set before login: an identity status of 1 and one bank card with status 1. The
        // withdrawal screen must then show that card's masked number.
        me().profile.addProperty("check_idcard_status", "1");
        JsonObject card = new JsonObject();
        card.addProperty("bankcard_certification_id", "c1");
        card.addProperty("bankcard_number", "6222 **** **** 0001");
        card.addProperty("bank_name", "招商银行");
        card.addProperty("bankcard_status", "1");
        me().list("bankcards").add(card);
        login();
        tap(openWallet().findViewById(R.id.tv_tixian));
        GainCashActivity cash = AppHost.next(GainCashActivity.class);
        AppHost.idleUntil("bank card", () -> "6222 **** **** 0001".equals(text(cash, R.id.bank_card)));
        ((EditText) cash.findViewById(R.id.et_apply_money)).setText("50");
        ((CheckBox) cash.findViewById(R.id.agree_checkbox)).setChecked(true);
        // Applying opens the agreement dialog first. Confirming it must lead to the SMS code
        // dialog.
        tap(cash.findViewById(R.id.tv_apply));
        tap(((CashAgreementDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_confirm));
        AppHost.idleUntil("code dialog", () -> ShadowDialog.getLatestDialog() instanceof WithdrawCodeDialog);
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        // The real code is read from the server's record for PHONE.
        String code = server.state().smsCode(PHONE);

        // Picks 000000 as the wrong code, or 111111 when the real code is 000000, so the first
        // attempt always differs from the real one.
        enterCode(codeDialog, "000000".equals(code) ? "111111" : "000000");
        AppHost.idleUntil("refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The same dialog is reused for the second attempt, this time with the real code.
        enterCode(codeDialog, code);
        // Index 0 of the wallet list is the newest entry. It must be a cash entry whose sh_amount
        // is the typed 50, formatted as 50.00.
        AppHost.idleUntil("applied", () -> "cash".equals(me().list("wallet").get(0).get("kind").getAsString()));
        assertEquals("50.00", me().list("wallet").get(0).get("sh_amount").getAsString());
        AppHost.next(WithdrawSuccessActivity.class);
    }

    /**
     * Finds an EditText among codeView's direct children. If there are several, the last one
     * receives the whole code. tv_withdraw then submits it.
     */
    private static void enterCode(Dialog dialog, String code) {
        ViewGroup codeView = dialog.findViewById(R.id.codeEditView);
        EditText input = null;
        for (int i = 0; i < codeView.getChildCount(); i++) if (codeView.getChildAt(i) instanceof EditText) input = (EditText) codeView.getChildAt(i);
        input.setText(code);
        tap(dialog.findViewById(R.id.tv_withdraw));
    }
}
