/*
 * Covers the Mine tab in two states. Logged out, the head shows 注册/登录, and tool 0 and the head
 * both lead to QuickLoginActivity. The saved-money band stays hidden, and the gold-coin screen
 * shows an error state that covers the page below its bar. Logged in, the head shows the profile,
 * the invite code and the saved amount. The order badges must match counts taken from the server's
 * orders and refunds, and the invite card must show the same code. Calling onClickMedal directly
 * must open the medal dialog with the medal's name.
 */
package com.meldevio.app.mine;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.dralabex.baselibrary.bean.personal.MedalItemBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.index.InviteFriendDialog;
import com.meldevio.app.businessmodule.minemodule.index.PersonalFragment;
import com.meldevio.app.businessmodule.minemodule.index.medal.PersonMedalDialog;
import com.meldevio.app.businessmodule.minemodule.point.PointActivity;
import com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.meldevio.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Mine tab logged out and logged in. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends MineTestBase {

    @Test
    public void loggedOut_headAndToolsAskForLogin() {
        // There is no login in this test, so the head and the tools are in their logged-out form.
        PersonalFragment mine = openMineTab();
        AppHost.idleUntil("the logged-out head", () -> "注册/登录".equals(text(mine.getView(), R.id.tv_user_name)));
        tapTool(mine, 0);
        AppHost.next(QuickLoginActivity.class);
        tap(mine.getView().findViewById(R.id.view_head));
        AppHost.next(QuickLoginActivity.class);
        assertFalse("no empty band for the saved money", mine.getView().findViewById(R.id.tv_saved_money).isShown());
        // 金币 shows its error state over the page, which it hides
        tapTool(mine, 6);
        PointActivity coins = AppHost.next(PointActivity.class);
        AppHost.idleUntil("the error state", () -> coins.findViewById(R.id.tv_base_state_refresh) != null
                && coins.findViewById(R.id.tv_base_state_refresh).isShown());
        // The state view is the view two parents above ll_base_state. Its own parent is the
        // content area it must cover.
        View state = (View) coins.findViewById(R.id.ll_base_state).getParent().getParent();
        View content = (View) state.getParent();
        // Forces a layout pass so that the positions and sizes read below come from real layout.
        AppHost.layOut(coins.getWindow().getDecorView());
        // from under the fallback bar "‹ 金币" down to the bottom, in a colour, taking the taps
        View bar = coins.findViewById(R.id.custom_navbar);
        int[] barAt = new int[2], stateAt = new int[2];
        bar.getLocationOnScreen(barAt);
        state.getLocationOnScreen(stateAt);
        // The state's top must not be lower than the bar's bottom. For example, with the bar at y
        // 0 and 56 pixels tall, a state whose top is 56 or less passes.
        assertTrue("nothing of the page between the bar and the state", stateAt[1] <= barAt[1] + bar.getHeight());
        // The state's bottom must equal the content's height, so it runs all the way down.
        assertEquals(content.getHeight(), state.getBottom());
        // A background hides the page underneath, and being clickable makes the state take the
        // taps.
        assertTrue(state.getBackground() != null && state.isClickable());
    }

    @Test
    public void loggedIn_showsProfileOrderCountsToolsAndInviteCard() {
        // The expected badge numbers are counted from the server's data before login, so the test
        // does not rely on fixed counts.
        int pending = 0, afterSales = 0;
        for (JsonObject o : me().list("orders")) pending += "pending".equals(o.get("state").getAsString()) ? 1 : 0;
        // open after-sales: waiting for the seller, goods to send back, goods sent back
        for (JsonObject f : me().list("refunds")) afterSales += "012".contains(f.get("status").getAsString()) ? 1 : 0;
        login();
        View v = openMineTab().getView();
        AppHost.idleUntil("profile", () -> "体验用户".equals(text(v, R.id.tv_user_name)));
        assertEquals("邀请码：" + me().profile.get("invite_code").getAsString(), text(v, R.id.tv_code));
        // the shipped order 8001 saved its ¥10.00 coupon
        assertTrue(v.findViewById(R.id.tv_saved_money).isShown());
        assertEquals("已为您节省 ¥10.00", text(v, R.id.tv_saved_money));
        // Each count must be above zero, so that each badge check compares a real number.
        assertTrue(pending > 0);
        assertEquals(String.valueOf(pending), text(v.findViewById(R.id.ll_person_order), R.id.dfkBadge));
        assertTrue(afterSales > 0);
        assertEquals(String.valueOf(afterSales), text(v.findViewById(R.id.ll_person_order), R.id.shBadge));
        tap(v.findViewById(R.id.view_invitation));
        AppHost.idleUntil("invite card", () -> ShadowDialog.getLatestDialog() instanceof InviteFriendDialog);
        // The invite card's code is read from the dialog's decor view and must match the profile's
        // invite_code.
        assertEquals(me().profile.get("invite_code").getAsString(), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_invite_code));
    }

    @Test
    public void medalTap_showsMedalDetail() {
        login();
        PersonalFragment mine = openMineTab();
        // The medal bean is parsed from JSON with only medal_id 1. The dialog must then show that
        // medal's name.
        mine.onClickMedal(new Gson().fromJson("{\"medal_id\":\"1\"}", MedalItemBean.class));
        AppHost.idleUntil("medal dialog", () -> ShadowDialog.getLatestDialog() instanceof PersonMedalDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("初来乍到", text(dialog.getWindow().getDecorView(), R.id.tv_medal_name));
    }
}
