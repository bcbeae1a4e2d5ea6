/*
 * Edits a logged-in customer's profile through its screens and checks the results against a stub
 * server. setUp logs in and opens the profile, waiting until the phone row shows the number, which
 * signals that the profile has loaded. One test edits nickname, sex, region and signature, then
 * reopens the profile from the Mine tab to see all four. Another uploads an avatar picked from the
 * album and checks the stored URL. The last changes the phone, which needs a code sent to the old
 * number and then one sent to the new number, with a wrong one refused first.
 */
package com.meldevio.app.user;

import static com.meldevio.app.user.UserFlows.click;
import static com.meldevio.app.user.UserFlows.text;
import static com.meldevio.app.user.UserFlows.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dralabex.managerlibrary.user.UserDataManager;
import com.google.gson.JsonObject;
import com.meldevio.app.R;
import com.meldevio.app.base.SelectSexDialog;
import com.meldevio.app.businessmodule.minemodule.address.AddressSelectDialog;
import com.meldevio.app.businessmodule.usermodule.userinfo.CheckMobileActivity;
import com.meldevio.app.businessmodule.usermodule.userinfo.UpdateMobileActivity;
import com.meldevio.app.businessmodule.usermodule.userinfo.UpdateNameActivity;
import com.meldevio.app.businessmodule.usermodule.userinfo.UserInfoActivity;
import com.meldevio.app.businessmodule.usermodule.userinfo.UserSignatureActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Edit the profile and change the phone. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static final String PHONE = "13800000000";
    private StubServer server;
    private UserInfoActivity profile;

    @Before
    public void setUp() {
        server = UserFlows.start();
        AppHost.login(PHONE);
        profile = AppHost.open(UserInfoActivity.class, new Intent());
        AppHost.idleUntil("profile", () -> PHONE.equals(text(profile, R.id.tv_phone)));
    }

    @Test
    public void editsShowOnTheProfileAfterReopening() {
        click(profile, R.id.rl_nick);
        UpdateNameActivity name = AppHost.next(UpdateNameActivity.class);
        // A one-character nickname is refused by a toast and the screen stays open.
        type(name, R.id.et_nick_name, "小");
        click(name, com.dralabex.baselib.R.id.fc_nav_right_text);
        assertEquals("昵称不能少于两个字符", ShadowToast.getTextOfLatestToast());
        type(name, R.id.et_nick_name, "小明同学");
        click(name, com.dralabex.baselib.R.id.fc_nav_right_text);
        AppHost.idleUntil("nickname saved", name::isFinishing);

        click(profile, R.id.rl_gender);
        UserFlows.clickIn(UserFlows.<SelectSexDialog>latestDialog(), R.id.tv_female);
        AppHost.idleUntil("sex saved", () -> "女".equals(text(profile, R.id.tv_gender)));

        click(profile, R.id.rl_live_place);
        AddressSelectDialog area = UserFlows.latestDialog();
        // The third child of the address container is the list used for all three levels, so
        // province, city and district are tapped in the same ListView as it refills.
        ListView levels = (ListView) ((ViewGroup) area.findViewById(R.id.address)).getChildAt(2);
        AppHost.tapRow(levels, "广东省");
        AppHost.tapRow(levels, "深圳市");
        AppHost.tapRow(levels, "南山区");
        // The saved region is shown with a leading space before each part.
        AppHost.idleUntil("region saved", () -> " 广东省 深圳市 南山区".equals(text(profile, R.id.tv_live_place)));

        click(profile, R.id.signature_layout);
        UserSignatureActivity signature = AppHost.next(UserSignatureActivity.class);
        type(signature, R.id.user_signature_edit, "今天也要开心");
        click(signature, R.id.user_signature_submit);
        AppHost.idleUntil("signature saved", signature::isFinishing);

        // Reopening from the Mine tab makes the screen load the profile afresh instead of reusing
        // the edited one.
        AppHost.tap(UserFlows.mineTab().findViewById(R.id.view_head));
        UserInfoActivity reopened = AppHost.next(UserInfoActivity.class);
        // The signature was saved last, so once it shows, the earlier edits can be asserted
        // directly.
        AppHost.idleUntil("reopened", () -> "今天也要开心".equals(text(reopened, R.id.tv_signature)));
        assertEquals("小明同学", text(reopened, R.id.tv_nick));
        assertEquals("女", text(reopened, R.id.tv_gender));
        assertEquals(" 广东省 深圳市 南山区", text(reopened, R.id.tv_live_place));
    }

    @Test
    public void anAvatarPickedFromTheAlbumIsUploadedAndSaved() throws IOException {
        // Granted first, otherwise the album pick could stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.photoFromAlbum(profile.findViewById(R.id.rl_user_head), "me.jpg");
        JsonObject me = server.state().byMobile(PHONE).profile;
        // The stored avatar must point under the stub server's upload path, so it was uploaded
        // there and not kept as a local file.
        AppHost.idleUntil("the avatar saved", () -> me.has("headimgurl") && me.get("headimgurl").getAsString().startsWith(server.state().base + "upload/"));
    }

    @Test
    public void changingThePhoneNeedsCodesForTheOldAndTheNewNumber() {
        String newPhone = "13700000002";
        click(profile, R.id.phone_layout);
        CheckMobileActivity check = AppHost.next(CheckMobileActivity.class);
        click(check, R.id.tv_get_yan);
        // The code exists in server state only after the request reaches it.
        AppHost.idleUntil("code for old phone", () -> server.state().smsCode(PHONE) != null);
        type(check, R.id.et_verify, server.state().smsCode(PHONE));
        click(check, R.id.next);
        UpdateMobileActivity update = AppHost.next(UpdateMobileActivity.class);
        type(update, R.id.input_new_mobile, newPhone);
        click(update, R.id.tv_get_yan);
        AppHost.idleUntil("code for new phone", () -> server.state().smsCode(newPhone) != null);
        // A code that can't be right: 888888 if the real one is 999999, otherwise 999999.
        type(update, R.id.et_verify, "999999".equals(server.state().smsCode(newPhone)) ? "888888" : "999999");
        click(update, R.id.next);
        AppHost.idleUntil("wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(update, R.id.et_verify, server.state().smsCode(newPhone));
        click(update, R.id.next);
        AppHost.idleUntil("phone changed", update::isFinishing);
        assertEquals(newPhone, UserDataManager.getInstance().getMobile());
        // The server must now hold the customer under the new number.
        assertNotNull(server.state().byMobile(newPhone));
    }
}
