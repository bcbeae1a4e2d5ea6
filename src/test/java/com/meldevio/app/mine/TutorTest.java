/*
 * Registers two extra customers on the server and makes the first one the logged-in customer's
 * inviter. The tutor screen from tool 4 must show that customer's nickname and mobile. Entering
 * the second customer's invite code on the change screen and confirming the dialog that follows
 * must set inviter_id on the server to the second customer's id.
 */
package com.meldevio.app.mine;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.index.dialog.ChangeInviteDialog;
import com.meldevio.app.businessmodule.minemodule.index.tutor.ChangeInviteActivity;
import com.meldevio.app.businessmodule.minemodule.index.tutor.MyTutorActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My tutor from the Mine tab's tool, and changing the inviter by invite code. */
@RunWith(RobolectricTestRunner.class)
public class TutorTest extends MineTestBase {

    @Test
    public void showsTutor_andChangesIt() {
        State.Customer first = server.state().register("13900000001");
        State.Customer second = server.state().register("13900000002");
        // Set on the server profile before login, so the tutor screen loads it.
        me().profile.addProperty("inviter_id", first.id);
        login();
        tapTool(openMineTab(), 4);
        MyTutorActivity tutor = AppHost.next(MyTutorActivity.class);
        AppHost.idleUntil("tutor", () -> first.profile.get("nick_name").getAsString().equals(text(tutor, R.id.tv_name)));
        assertEquals(first.mobile, text(tutor, R.id.tv_phone));

        tap(tutor.findViewById(R.id.tv_change_tutor));
        ChangeInviteActivity change = AppHost.next(ChangeInviteActivity.class);
        ((EditText) change.findViewById(R.id.et_pwd)).setText(second.profile.get("invite_code").getAsString());
        // Verifying the code only shows the inviter dialog. The change is made when that dialog's
        // tv_confirm is tapped.
        tap(change.findViewById(R.id.tv_verify));
        AppHost.idleUntil("inviter card", () -> ShadowDialog.getLatestDialog() instanceof ChangeInviteDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // The ids are compared as strings, because the profile property is read back with
        // getAsString.
        AppHost.idleUntil("changed", () -> second.id.equals(me().profile.get("inviter_id").getAsString()));
    }
}
