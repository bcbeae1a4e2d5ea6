/*
 * Walks the real-name check from the settings screen to a verified customer against a stub server.
 * Submitting before any photos is refused with a toast; then the front and back ID photos are
 * picked and uploaded, and a name and card number are entered. Verification is checked on the
 * server's stored profile, in the client's UserDataManager, and by the same settings row now
 * opening the verified-name screen.
 */
package com.meldevio.app.user;

import static com.meldevio.app.user.UserFlows.click;
import static com.meldevio.app.user.UserFlows.text;
import static com.meldevio.app.user.UserFlows.type;
import static org.junit.Assert.assertEquals;

import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.settingmodule.auth.NameAuthActivity;
import com.meldevio.app.businessmodule.settingmodule.index.SettingActivity;
import com.meldevio.app.businessmodule.vipmodule.auth.UploadIDsActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Real-name check with ID photos from the image picker. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    @Test
    public void idPhotosAndNameMakeTheCustomerVerified() throws IOException {
        StubServer server = UserFlows.start();
        AppHost.login("13800000000");
        SettingActivity setting = UserFlows.openSettings();
        click(setting, R.id.name_auth_layout);
        UploadIDsActivity upload = AppHost.next(UploadIDsActivity.class);

        // Submitting before any photo is picked is refused with a toast.
        click(upload, R.id.next);
        assertEquals("请上传身份证正反面照片", ShadowToast.getTextOfLatestToast());
        click(upload, R.id.id_img0_layout);
        UserFlows.pickPhoto(upload, "front.jpg");
        click(upload, R.id.id_img1_layout);
        UserFlows.pickPhoto(upload, "back.jpg");
        // Each upload slot's placeholder text hides once its photo is uploaded, so both gone means
        // both uploads finished.
        AppHost.idleUntil("photos uploaded", () -> !UserFlows.shown(upload, R.id.view_img0_text) && !UserFlows.shown(upload, R.id.view_img1_text));
        type(upload, R.id.name, "张三");
        type(upload, R.id.card_id, "11010519491231002X");
        click(upload, R.id.next);
        AppHost.idleUntil("verified", upload::isFinishing);

        // The server marks the customer's check_idcard_status as 1, and the client's cached status
        // must match.
        assertEquals("1", server.state().byMobile("13800000000").profile.get("check_idcard_status").getAsString());
        assertEquals("1", UserDataManager.getInstance().getCheckIdCardStatus());
        // Once verified, the same row opens NameAuthActivity instead of the upload screen.
        click(setting, R.id.name_auth_layout);
        NameAuthActivity verified = AppHost.next(NameAuthActivity.class);
        assertEquals("张三", text(verified, R.id.tv_name));
    }
}
