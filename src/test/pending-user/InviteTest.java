package com.meldevio.app.user;

import static com.meldevio.app.user.UserFlows.click;
import static com.meldevio.app.user.UserFlows.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.index.dialog.ChangeInviteDialog;
import com.meldevio.app.businessmodule.minemodule.index.tutor.ChangeInviteActivity;
import com.meldevio.app.businessmodule.minemodule.index.tutor.MyTutorActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J03: bind an inviter (tutor) by invite code. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = UserFlows.start();
        UserFlows.login("13900000001");
    }

    @Test
    public void bindingAnInviteCodeShowsTheInviter() {
        String code = server.state().byMobile("13800000000").profile.get("invite_code").getAsString();
        MyTutorActivity tutor = AppHost.open(MyTutorActivity.class, new Intent());
        click(tutor, R.id.tv_change_tutor);
        ChangeInviteActivity change = UserFlows.next(ChangeInviteActivity.class);
        type(change, R.id.et_pwd, code);
        click(change, R.id.tv_verify);
        AppHost.idleUntil("inviter dialog", () -> UserFlows.latestDialog() instanceof ChangeInviteDialog);
        ChangeInviteDialog dialog = UserFlows.latestDialog();
        assertEquals("体验用户", ((android.widget.TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        UserFlows.clickIn(dialog, R.id.tv_confirm);
        AppHost.idleUntil("bind", change::isFinishing);

        shadowOf(tutor).receiveResult(new Intent(tutor, ChangeInviteActivity.class), ChangeInviteActivity.BIND_SUC_CODE, null);
        AppHost.idleUntil("tutor shown", () -> "体验用户".equals(UserFlows.text(tutor, R.id.tv_name)));
        assertEquals("13800000000", UserFlows.text(tutor, R.id.tv_phone));
    }

    @Test
    public void unknownInviteCodeIsRefused() {
        ChangeInviteActivity change = AppHost.open(ChangeInviteActivity.class, new Intent());
        type(change, R.id.et_pwd, "NOSUCHCODE");
        click(change, R.id.tv_verify);
        AppHost.idleUntil("refusal", () -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
