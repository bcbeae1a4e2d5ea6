/*
 * Withdraws from the dealer's balance through the form opened by the income center's withdraw
 * button and the charge dialog that follows. The dialog shows the charge, asks for the SMS code
 * sent to the dealer's phone and, on the right code, opens the withdrawal's detail. Taps that
 * submit go through withdraw(), which lets a second of clock time pass first. The last test adds a
 * card from the form's card picker with BankCardTest.fillIn and checks the form takes it up.
 */
package com.meldevio.app.income;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.income.dealer.DealerBankCardInsertActivity;
import com.meldevio.app.modules.income.widget.ApplyWithdrawDialog;
import com.meldevio.app.modules.income.widget.SelectBankCardDialog;
import com.meldevio.app.testing.AppHost;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Withdrawing to a bank card with the SMS code of the dealer's phone. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest extends IncomeTestBase {

    /** Taps "withdraw" a second after the last tap, as DoubleClickUtil wants. */
    private static void withdraw(FragmentHostActivity form) {
        // Advancing the main looper's clock by a second spaces this tap from the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(form.findViewById(R.id.tv_withdraw));
    }

    private FragmentHostActivity openForm() {
        click(openCenter().findViewById(R.id.tv_withdraw));
        FragmentHostActivity form = AppHost.next(FragmentHostActivity.class);
        // The form is ready once its balance line shows the 248.00 balance.
        AppHost.idleUntil("the preview", () -> text(form.getWindow().getDecorView(), R.id.tv_balance).contains("248.00"));
        return form;
    }

    @Test
    public void withdraw_wrongCodeRefused_thenApplied() {
        FragmentHostActivity form = openForm();
        // The form starts on the card already bound, shown with its first and last four digits.
        assertEquals("6222 **** **** **** 7890", text(form.getWindow().getDecorView(), R.id.tv_bank_code));
        EditText amount = form.findViewById(R.id.et_withdraw_money);
        amount.setText("1000.123");
        assertEquals("248.00", amount.getText().toString()); // more than the balance, even with 3 decimals, becomes the balance
        amount.setText("100");
        withdraw(form);
        AppHost.idleUntil("the charge", () -> ShadowDialog.getLatestDialog() instanceof ApplyWithdrawDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Worked numbers: on 100 the charge is 0.60, so 100 - 0.60 = 99.40 arrives.
        assertEquals("99.40元", text(dialog.getWindow().getDecorView(), R.id.tv_account));
        assertEquals("0.60元", text(dialog.getWindow().getDecorView(), R.id.tv_account_charge));
        click(dialog.findViewById(R.id.tv_confirm));
        // Confirming the charge sends the code to the dealer's phone and turns the dialog to its
        // code page.
        AppHost.idleUntil("the code page", () -> dialog.findViewById(R.id.view_code).getVisibility() == View.VISIBLE);
        String code = server.state().smsCode(DEALER);

        // "111111" when the real code is "000000", otherwise "000000", is always a wrong code.
        enterCode(dialog, "000000".equals(code) ? "111111" : "000000");
        AppHost.idleUntil("refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The same dialog takes the right code after the refusal, and success opens the
        // withdrawal's detail in the fragment host.
        enterCode(dialog, code);
        View detail = host();
        AppHost.idleUntil("the withdrawal", () -> "100.00".equals(text(detail, R.id.tv_withdraw_account)));
        assertEquals("处理中，预计1-3个工作日到账", text(detail, R.id.tv_withdraw_desc));
        // The server's income records number nine once this withdrawal has been applied.
        assertEquals(9, income().getAsJsonArray("records").size());
    }

    @Test
    public void lessThanTheMinimum_isRefused() {
        FragmentHostActivity form = openForm();
        ((EditText) form.findViewById(R.id.et_withdraw_money)).setText("5");
        withdraw(form);
        // 5 is below the 10.00 minimum, so no dialog opens and a toast refuses it.
        AppHost.idleUntil("refused", () -> "最小提现金额为10.00元".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNewCard_addedFromTheForm_isChosen() {
        FragmentHostActivity form = openForm();
        click(form.findViewById(R.id.view_exchange_bank));
        AppHost.idleUntil("the cards", () -> ShadowDialog.getLatestDialog() instanceof SelectBankCardDialog);
        // Row 1 is the "add" entry, which opens the add screen.
        RecyclerView cards = list(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.select_bank_card_recycler_view, 2);
        assertEquals(2, cards.getAdapter().getItemCount()); // the card and the "add" entry
        click(cards.getChildAt(1));
        DealerBankCardInsertActivity add = AppHost.next(DealerBankCardInsertActivity.class);
        BankCardTest.fillIn(add, server);
        click(add.findViewById(R.id.view_check));
        click(add.findViewById(R.id.confirm_submit));
        AppHost.idleUntil("bound", add::isFinishing);
        // The add screen's result is passed to the form by hand, as Robolectric does not deliver
        // it.
        shadowOf(form).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals("招商银行", text(form.getWindow().getDecorView(), R.id.tv_bank_name));
        // The new card 6214830000000002 shows its first four and last four digits.
        assertEquals("6214 **** **** **** 0002", text(form.getWindow().getDecorView(), R.id.tv_bank_code));
    }

    /**
     * Every EditText in the code view is given the whole code before tv_withdraw submits it.
     */
    private static void enterCode(Dialog dialog, String code) {
        ViewGroup codeView = dialog.findViewById(R.id.codeEditView);
        for (int i = 0; i < codeView.getChildCount(); i++) {
            if (codeView.getChildAt(i) instanceof EditText) ((EditText) codeView.getChildAt(i)).setText(code);
        }
        click(dialog.findViewById(R.id.tv_withdraw));
    }
}
