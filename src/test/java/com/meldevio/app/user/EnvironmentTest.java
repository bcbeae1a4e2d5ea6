/*
 * Checks that the environment screen stores the base URLs that NetEnvManager then loads.
 * Submitting with an empty API URL must be refused with a toast and leave the stored key empty.
 * After all three URLs are set to the stub server's base URL, NetEnvManager is reset and
 * reconfigured, and each of its three base fields must match.
 */
package com.meldevio.app.user;

import static com.meldevio.app.user.UserFlows.click;
import static com.meldevio.app.user.UserFlows.type;
import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.managerlibrary.netsign.NetEnvManager;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.commonmodule.UpdateEnvironmentActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The environment switch writes the base URLs NetEnvManager reads. */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentTest {
    @Test
    public void customEnvironmentIsWhatNetEnvManagerReads() {
        StubServer server = UserFlows.start();
        String url = server.baseUrl();
        // Clears the stored key first so the refused submit can be checked for writing nothing.
        SPUtils.getInstance().put("base_url_key", "");
        ARouter.getInstance().build("/personal/UpdateEnvironmentActivity").navigation();
        UpdateEnvironmentActivity env = AppHost.next(UpdateEnvironmentActivity.class);
        type(env, R.id.et_api_url, "");
        click(env, R.id.tv_submit);
        assertEquals("请配置相关环境", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtils.getInstance().getString("base_url_key"));

        type(env, R.id.et_api_url, url);
        type(env, R.id.et_sapi_url, url);
        type(env, R.id.et_rapi_url, url);
        click(env, R.id.tv_submit);
        // Blanking BASE_URL means the assertion below can only pass if configNetServiceEnv
        // rewrites it from what the screen stored.
        NetEnvManager.BASE_URL = "";
        NetEnvManager.configNetServiceEnv();
        assertEquals(url, NetEnvManager.BASE_URL);
        assertEquals(url, NetEnvManager.BASE_SURL);
        assertEquals(url, NetEnvManager.BASE_R_URL);
    }
}
