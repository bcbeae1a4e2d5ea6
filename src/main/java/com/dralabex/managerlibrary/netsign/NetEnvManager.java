package com.dralabex.managerlibrary.netsign;

import android.text.TextUtils;

import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.common.config.Config;

/**
 * The three API base URLs. They start on the release host; configNetServiceEnv() replaces them with
 * what the environment screen (UpdateEnvironmentActivity) stored, so a switch takes effect on the
 * next start.
 */
public class NetEnvManager {
    private static final String RELEASE_URL = "https://api.shop.example/";

    public static String BASE_URL = RELEASE_URL;
    public static String BASE_SURL = RELEASE_URL;
    public static String BASE_R_URL = RELEASE_URL;

    public static void configNetServiceEnv() {
        BASE_URL = stored("base_url_key");
        BASE_SURL = stored("base_surl_key");
        BASE_R_URL = stored("base_rurl_key");
        Config.XRK_TEST_USER = TextUtils.isEmpty(SPUtils.getInstance().getString("xrk_test_user"))
                ? "" : SPUtils.getInstance().getString("xrk_test_user");
    }

    private static String stored(String key) {
        String url = SPUtils.getInstance().getString(key);
        return TextUtils.isEmpty(url) ? RELEASE_URL : url;
    }
}
