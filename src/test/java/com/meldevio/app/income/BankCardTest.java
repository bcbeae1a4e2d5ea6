/*
 * Walks the dealer's bank-card screens from the income center: adding a card with the bank phone's
 * SMS code, making it the default and unbinding the first card. fillIn is shared with
 * WithdrawTest, which adds a card from the withdraw form. Each check reads either the screens or
 * the card records in the server's "income/income" data, looked up by card number through card().
 */
package com.meldevio.app.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.meldevio.app.R;
import com.meldevio.app.modules.income.adapter.ManageBankCardAdapter;
import com.meldevio.app.modules.income.dealer.DealerBankCardInsertActivity;
import com.meldevio.app.modules.income.dealer.DealerBankCardManageActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The dealer's bank cards: add one with the SMS code, make it the default, unbind the other. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest extends IncomeTestBase {
    /**
     * A phone apart from the dealer's own, so the SMS code sent for the card is looked up under
     * this number only.
     */
    static final String BANK_PHONE = "13700000002";

    /** Picks 招商银行, types the card and the bank's phone and asks for the SMS code. */
    static void fillIn(DealerBankCardInsertActivity add, StubServer server) {
        // The holder's name is the idcard_real_name set in IncomeTestBase.startApp, so waiting for
        // it means the account's details have reached the screen.
        AppHost.idleUntil("the holder", () -> "王好物".equals(text(add.getWindow().getDecorView(), R.id.name)));
        click(add.findViewById(R.id.bank_name));
        // Tapping bank_name brings up an AlertDialog whose list holds the banks.
        AppHost.tapRow(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), "招商银行");
        ((EditText) add.findViewById(R.id.bankcard_number)).setText("6214830000000002");
        ((EditText) add.findViewById(R.id.phone)).setText(BANK_PHONE);
        click(add.findViewById(R.id.tv_get_yan));
        // The code is read from the server's state for BANK_PHONE once it exists and typed into
        // the form, so the caller only has to agree and submit.
        AppHost.idleUntil("the code", () -> server.state().smsCode(BANK_PHONE) != null);
        ((EditText) add.findViewById(R.id.et_verify)).setText(server.state().smsCode(BANK_PHONE));
    }

    @Test
    public void cards_addedWithCode_madeDefault_andUnbound() {
        click(openCenter().findViewById(R.id.view_back_card));
        DealerBankCardManageActivity cards = AppHost.next(DealerBankCardManageActivity.class);
        RecyclerView rows = list(cards.getWindow().getDecorView(), R.id.recycler, 1);
        assertEquals("银行卡管理", text(cards.findViewById(R.id.title_view), R.id.tb_title));
        // the bar's right part has no word and no picture here, so nothing of it shows
        assertFalse(cards.findViewById(R.id.tv_right).isShown() || cards.findViewById(R.id.iv_right).isShown());
        click(cards.findViewById(R.id.view_add_bank_card));
        DealerBankCardInsertActivity add = AppHost.next(DealerBankCardInsertActivity.class);
        fillIn(add, server);
        // The holder's id number shows masked: of 110101199003071234, the first four and last four
        // digits are kept and the ten between become stars.
        assertEquals("1101**********1234", text(add.getWindow().getDecorView(), R.id.card_id));
        click(add.findViewById(R.id.confirm_submit));
        // Submitting before view_check ticks the agreement is refused with this toast; the next
        // tap ticks it.
        assertEquals("请阅读并同意相关协议", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.view_check));
        click(add.findViewById(R.id.confirm_submit));
        AppHost.idleUntil("bound", add::isFinishing);
        // Robolectric does not hand a finished activity's result back by itself, so the add
        // screen's result code and data are passed to the card list, which then reloads.
        shadowOf(cards).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        AppHost.idleUntil("two cards", () -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        // The new card is the second row, showing only the last four digits of 6214830000000002.
        assertEquals("**** **** **** 0002", text(rows.getChildAt(1), R.id.tv_bank_code));

        click(rows.getChildAt(1).findViewById(R.id.view_check));
        // The row moves up at once, but the cards keep their old order until the list is reloaded with the server's
        // answer (unbind looks its card up in them): wait for that list, not for the move.
        ManageBankCardAdapter cardList = (ManageBankCardAdapter) rows.getAdapter();
        AppHost.idleUntil("the new default first", () -> "**** **** **** 0002".equals(cardList.getData().get(0).card)
                && "**** **** **** 0002".equals(text(rows.getChildAt(0), R.id.tv_bank_code)));
        // Making the new card default clears the flag on the first card in the server's records.
        assertEquals("0", card("6222021234567890").get("is_default").getAsString());
        assertNotEquals("the default card's mark looks as the other's", AppHost.shownColour(rows.getChildAt(0).findViewById(R.id.iv_check)),
                AppHost.shownColour(rows.getChildAt(1).findViewById(R.id.iv_check)));

        // Row 1 is now the first card, so this unbinds it after the dialog's confirm.
        click(rows.getChildAt(1).findViewById(R.id.view_unbind));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        AppHost.idleUntil("one card", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, income().getAsJsonArray("cards").size());
        // The card left is the new one, and it keeps the default flag.
        assertEquals("1", card("6214830000000002").get("is_default").getAsString());
    }

    @Test
    public void aWrongCode_bindsNothing() {
        click(openCenter().findViewById(R.id.view_back_card));
        DealerBankCardManageActivity cards = AppHost.next(DealerBankCardManageActivity.class);
        click(cards.findViewById(R.id.view_add_bank_card));
        DealerBankCardInsertActivity add = AppHost.next(DealerBankCardInsertActivity.class);
        fillIn(add, server);
        String code = server.state().smsCode(BANK_PHONE);
        ((EditText) add.findViewById(R.id.et_verify)).setText("000000".equals(code) ? "111111" : "000000");
        click(add.findViewById(R.id.view_check));
        click(add.findViewById(R.id.confirm_submit));
        AppHost.idleUntil("refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused code adds nothing: only the card the server started with remains.
        assertEquals(1, income().getAsJsonArray("cards").size());
    }

    /**
     * Reads the card records afresh on each step and fails the test with the number when no
     * card_no matches.
     */
    private JsonObject card(String number) {
        for (int i = 0; i < income().getAsJsonArray("cards").size(); i++) {
            JsonObject c = income().getAsJsonArray("cards").get(i).getAsJsonObject();
            if (number.equals(c.get("card_no").getAsString())) return c;
        }
        throw new AssertionError("no card " + number);
    }
}
