/*
 * Exercises inviter binding against a stub server whose seeded customers supply the invite codes.
 * A number with no account logs in by SMS code and must bind an inviter before any session exists.
 * The other tests log in as the dealer, open the change-tutor screen and enter a code: another
 * customer's code shows an inviter card and then appears on the profile, the dealer's own code is
 * refused by a one-button notice after confirming the card, and an unknown code is refused by a
 * toast. Dialogs are read through UserFlows.latestDialog after waiting on their type.
 */
package com.meldevio.app.user;

import static com.meldevio.app.user.UserFlows.click;
import static com.meldevio.app.user.UserFlows.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dralabex.managerlibrary.user.UserDataManager;

import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.businessmodule.minemodule.index.dialog.ChangeInviteDialog;
import com.meldevio.app.businessmodule.minemodule.index.tutor.ChangeInviteActivity;
import com.meldevio.app.businessmodule.minemodule.index.tutor.MyTutorActivity;
import com.meldevio.app.businessmodule.usermodule.userinfo.UserInfoActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.State;
import com.meldevio.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A new customer binds an inviter at the first login; bind another by invite code (the tutor screen's own view is in mine/TutorTest). */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = UserFlows.start();
    }

    /** The dealer, logged in, changes its tutor. */
    private ChangeInviteActivity changeTutor() {
        // The dealer's number; the first test reads the same customer as the one whose code a new
        // customer binds.
        AppHost.login("13900000001");
        MyTutorActivity tutor = AppHost.open(MyTutorActivity.class, new Intent());
        click(tutor, R.id.tv_change_tutor);
        return AppHost.next(ChangeInviteActivity.class);
    }

    @Test
    public void newCustomerIsAskedForAnInviterAtTheFirstLogin() {
        State.Customer dealer = server.state().byMobile("13900000001");
        // This number is otherwise unused, so the login is expected to stop at the inviter step.
        Activity codeLogin = AppHost.enterCode("13600000021");
        AppHost.idleUntil("the invite step", () -> AppHost.asksForInviter(codeLogin));
        // Still logged out at this step, so binding can't lean on a saved session.
        assertFalse(UserDataManager.getInstance().isSystemLogin());
        // The step binds with the login answer's id and nonce: there is no session yet.
        AppHost.bindInviter(codeLogin, dealer.profile.get("invite_code").getAsString());
        assertTrue(codeLogin.isFinishing());
        // The new customer's stored inviter_id must equal the dealer's id.
        assertEquals(dealer.id, server.state().byMobile("13600000021").profile.get("inviter_id").getAsString());
    }

    @Test
    public void boundInviterShowsOnTheProfile() {
        ChangeInviteActivity change = changeTutor();
        // Another customer's code; that customer's name is what the card and later the profile
        // must show.
        type(change, R.id.et_pwd, server.state().byMobile("13800000000").profile.get("invite_code").getAsString());
        click(change, R.id.tv_verify);
        AppHost.idleUntil("inviter card", () -> UserFlows.latestDialog() instanceof ChangeInviteDialog);
        ChangeInviteDialog dialog = UserFlows.latestDialog();
        assertEquals("体验用户", ((android.widget.TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        UserFlows.clickIn(dialog, R.id.tv_confirm);
        AppHost.idleUntil("bind", change::isFinishing);
        UserInfoActivity profile = AppHost.open(UserInfoActivity.class, new Intent());
        AppHost.idleUntil("inviter on profile", () -> "体验用户".equals(UserFlows.text(profile, R.id.tv_invite_nickname)));
        assertEquals("13800000000", UserFlows.text(profile, R.id.tv_invite_phone));
    }

    @Test
    public void ownInviteCodeIsRefusedWithAOneButtonNotice() {
        ChangeInviteActivity change = changeTutor();
        type(change, R.id.et_pwd, server.state().byMobile("13900000001").profile.get("invite_code").getAsString());
        click(change, R.id.tv_verify);
        AppHost.idleUntil("inviter card", () -> UserFlows.latestDialog() instanceof ChangeInviteDialog);
        // The refusal of the dealer's own code only comes after the card is confirmed, as a
        // ConfirmDialog.
        UserFlows.clickIn(UserFlows.latestDialog(), R.id.tv_confirm);
        AppHost.idleUntil("the notice", () -> UserFlows.latestDialog() instanceof ConfirmDialog);
        ConfirmDialog notice = UserFlows.latestDialog();
        assertEquals("不能绑定自己的邀请码", ((android.widget.TextView) notice.findViewById(R.id.tv_sub_title)).getText().toString());
        UserFlows.clickIn(notice, R.id.tv_confirm);
        // The notice has one button, and tapping it closes it.
        assertFalse(notice.isShowing());
    }

    @Test
    public void unknownInviteCodeIsRefused() {
        ChangeInviteActivity change = changeTutor();
        type(change, R.id.et_pwd, "NOSUCHCODE");
        click(change, R.id.tv_verify);
        // An unknown code gets a toast rather than a card.
        AppHost.idleUntil("refusal", () -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
