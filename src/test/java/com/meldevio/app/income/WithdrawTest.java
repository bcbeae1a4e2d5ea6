package com.meldevio.app.income;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.income.dealer.DealerBankCardInsertActivity;
import com.meldevio.app.modules.income.widget.ApplyWithdrawDialog;
import com.meldevio.app.modules.income.widget.SelectBankCardDialog;
import com.meldevio.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J45: withdrawing to a bank card with the SMS code of the dealer's phone. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest extends IncomeTestBase {

    private FragmentHostActivity openForm() {
        openCenter().findViewById(R.id.tv_withdraw).performClick();
        FragmentHostActivity form = AppHost.next(FragmentHostActivity.class);
        AppHost.idleUntil("the preview", () -> text(form.getWindow().getDecorView(), R.id.tv_balance).contains("248.00"));
        return form;
    }

    @Test
    public void withdraw_wrongCodeRefused_thenApplied() {
        FragmentHostActivity form = openForm();
        assertEquals("6222 **** **** **** 7890", text(form.getWindow().getDecorView(), R.id.tv_bank_code));
        EditText amount = form.findViewById(R.id.et_withdraw_money);
        amount.setText("1000");
        assertEquals("248.00", amount.getText().toString()); // more than the balance becomes the balance
        amount.setText("100");
        form.findViewById(R.id.tv_withdraw).performClick();
        AppHost.idleUntil("the charge", () -> ShadowDialog.getLatestDialog() instanceof ApplyWithdrawDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("99.40元", text(dialog.getWindow().getDecorView(), R.id.tv_account));
        assertEquals("0.60元", text(dialog.getWindow().getDecorView(), R.id.tv_account_charge));
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppHost.idleUntil("the code page", () -> dialog.findViewById(R.id.view_code).getVisibility() == View.VISIBLE);
        String code = server.state().smsCode(DEALER);

        enterCode(dialog, "000000".equals(code) ? "111111" : "000000");
        AppHost.idleUntil("refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        enterCode(dialog, code);
        View detail = host();
        AppHost.idleUntil("the withdrawal", () -> "100.00".equals(text(detail, R.id.tv_withdraw_account)));
        assertEquals("处理中，预计1-3个工作日到账", text(detail, R.id.tv_withdraw_desc));
        assertEquals(9, income().getAsJsonArray("records").size());
    }

    @Test
    public void lessThanTheMinimum_isRefused() {
        FragmentHostActivity form = openForm();
        ((EditText) form.findViewById(R.id.et_withdraw_money)).setText("5");
        form.findViewById(R.id.tv_withdraw).performClick();
        AppHost.idleUntil("refused", () -> "最小提现金额为10.00元".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNewCard_addedFromTheForm_isChosen() {
        FragmentHostActivity form = openForm();
        form.findViewById(R.id.view_exchange_bank).performClick();
        AppHost.idleUntil("the cards", () -> ShadowDialog.getLatestDialog() instanceof SelectBankCardDialog);
        BaseQuickAdapter<?, ?> cards = (BaseQuickAdapter<?, ?>) ((RecyclerView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.select_bank_card_recycler_view)).getAdapter();
        assertEquals(2, cards.getData().size()); // the card and the "add" entry
        cards.getOnItemChildClickListener().onItemChildClick(cards, null, 1);
        DealerBankCardInsertActivity add = AppHost.next(DealerBankCardInsertActivity.class);
        BankCardTest.fillIn(add, server);
        add.findViewById(R.id.view_check).performClick();
        add.findViewById(R.id.confirm_submit).performClick();
        AppHost.idleUntil("bound", add::isFinishing);
        shadowOf((Activity) form).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals("招商银行", text(form.getWindow().getDecorView(), R.id.tv_bank_name));
        assertEquals("6214 **** **** **** 0002", text(form.getWindow().getDecorView(), R.id.tv_bank_code));
    }

    private static void enterCode(Dialog dialog, String code) {
        ViewGroup codeView = dialog.findViewById(R.id.codeEditView);
        for (int i = 0; i < codeView.getChildCount(); i++) {
            if (codeView.getChildAt(i) instanceof EditText) ((EditText) codeView.getChildAt(i)).setText(code);
        }
        dialog.findViewById(R.id.tv_withdraw).performClick();
    }
}
