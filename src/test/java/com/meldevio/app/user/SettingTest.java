/*
 * Tests the settings screen against a stub server: about and licence pages, the update check,
 * cache clearing and logout. The update tests first load the system config through loadConfig,
 * since the version check compares against what that load fetched. The newer-version test edits
 * the server's stored config before loading, so the order of those two calls matters. Logout is
 * checked on the login state, on the logout block's visibility and on the home intent the app
 * starts.
 */
package com.meldevio.app.user;

import static com.meldevio.app.user.UserFlows.click;
import static com.meldevio.app.user.UserFlows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.system.callback.SystemConfigCallBack;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.settingmodule.about.AboutUsActivity;
import com.meldevio.app.businessmodule.settingmodule.index.SettingActivity;
import com.meldevio.app.businessmodule.settingmodule.license.LicenseActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Settings' about, licence, update check, cache, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = UserFlows.start();
    }

    /** The system config (the server's version among it), as the app loads it. */
    private static void loadConfig() {
        // A one-element array because the anonymous callback can only capture effectively final
        // locals but must flip a flag.
        boolean[] loaded = new boolean[1];
        SystemConfigStorage.getInstance().getSystemConfig(new SystemConfigCallBack() {
            @Override
            public void onSuccess() {
                loaded[0] = true;
            }
        });
        AppHost.idleUntil("system config", () -> loaded[0]);
    }

    @Test
    public void aboutAndLicencesOpenFromSettings() {
        loadConfig();
        SettingActivity setting = AppHost.open(SettingActivity.class, new Intent());
        click(setting, R.id.rl_about_us);
        AboutUsActivity about = AppHost.next(AboutUsActivity.class);
        assertTrue(text(about, R.id.tv_version).length() > 0);
        click(setting, R.id.rl_license);
        LicenseActivity licence = AppHost.next(LicenseActivity.class);
        // The licence screen is expected to lay out two images.
        assertEquals(2, ((LinearLayout) licence.findViewById(R.id.ll_images)).getChildCount());
    }

    @Test
    public void checkForUpdates_answersThatThisIsTheLatest() {
        loadConfig();
        SettingActivity setting = AppHost.open(SettingActivity.class, new Intent());
        // With the seeded config the app is already the latest, so the update dot stays hidden and
        // the check answers with a toast.
        assertEquals(View.GONE, setting.findViewById(R.id.version_update_point).getVisibility());
        click(setting, R.id.rl_version_update);
        assertEquals(setting.getString(R.string.currently_the_latest_version), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkForUpdates_offersANewerVersion() {
        // Must come before loadConfig: raising the server's version number is what makes the dot
        // show and the dialog offer 5.2.0.
        server.state().data("config").getAsJsonObject().getAsJsonObject("version").addProperty("version_number", "5.2.0");
        loadConfig();
        SettingActivity setting = AppHost.open(SettingActivity.class, new Intent());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.version_update_point).getVisibility());
        click(setting, R.id.rl_version_update);
        assertEquals("发现新版本 5.2.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void cacheSizeShowsAndClears() throws IOException {
        // A 4096-byte file in the cache directory gives the shown cache size something to drop
        // when cleared.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pages.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity setting = AppHost.open(SettingActivity.class, new Intent());
        String before = text(setting, R.id.cache_txt);
        click(setting, R.id.clear_cache);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        // Only requires the shown size to change, not any particular text.
        assertFalse(before.equals(text(setting, R.id.cache_txt)));
    }

    @Test
    public void logoutReturnsHomeLoggedOut() {
        AppHost.login("13800000000");
        SettingActivity setting = UserFlows.openSettings();
        assertEquals(View.VISIBLE, setting.findViewById(R.id.ll_logout).getVisibility());
        click(setting, R.id.tv_logout);
        AppHost.idleUntil("logout", () -> !UserDataManager.getInstance().isSystemLogin());
        assertEquals(View.GONE, setting.findViewById(R.id.ll_logout).getVisibility());
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Several activities may have been started; this skips intents until the one for
        // MainActivity.
        while (home != null && !MainActivity.class.getName().equals(home.getComponent().getClassName())) {
            home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The logout sends the app home on tab position 0.
        assertEquals("0", home.getStringExtra("position"));
    }
}
