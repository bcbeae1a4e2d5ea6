package com.dralabex.common.config;

import java.util.List;

/**
 * Process-wide settings shared by the modules. The live and IM keys are placeholders, like the
 * other SDK secrets of the app.
 */
public class Config {
    /** WeChat app id of the current payment; overwritten from the server's pay params. */
    public static String APP_ID = "YOUR_WECHAT_APP_ID";
    /** "2" marks a frozen account. */
    public static String FROZEN = "";
    /** uid sent with login and bind requests; set on the environment screen. */
    public static String uid = "";
    /** Unread IM message count. */
    public static int UNREAD = 0;
    public static List<String> search_term_keyword;
    public static boolean task_notify = false;
    public static boolean update_app_show = false;
    /** Push device id. */
    public static String DEVICE_ID = "";
    public static int IM_APP_ID = 0;
    public static String LICENCE_URL = "YOUR_LIVE_LICENCE_URL";
    public static String LICENCE_KEY = "YOUR_LIVE_LICENCE_KEY";
    /** SP key holding the last started version code. */
    public static String VERSIONCODE = "version_code";
    /** Test-user cookie fragment chosen on the environment screen, sent as a Cookie when set. */
    public static String XRK_TEST_USER = "";
}
