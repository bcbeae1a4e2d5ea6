/*
 * Static helpers for WeChat sharing: a support check that compares the installed app's reported
 * API level with a fixed threshold, an Android 7.0 check, and a conversion of a local file into a
 * FileProvider content URI that the com.tencent.mm package may read. The methods share only the
 * class constants.
 */
package com.dralabex.managerlibrary.weixin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class WeiXinManager {
    public final static String APP_ID = "YOUR_WECHAT_APP_ID";
    public final static String SECRET = "YOUR_WECHAT_APP_SECRET";
    public final static String ORIGINAL_ID = "YOUR_WECHAT_ORIGINAL_ID";

    /**
     * 获取微信版本号是否支持分享
     *
     * @return 微信版本号是否支持分享
     */
    public static boolean checkVersionValid(Context context) {
        // A new IWXAPI bound to APP_ID is created on every call.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, APP_ID);
        int wxSdkVersion = iwxapi.getWXAppSupportAPI();
        return wxSdkVersion >= 654314752;
    }

    /**
     * 判断当前系统版本是否不低于Android 7.0
     *
     * @return 当前系统版本是否不低于Android 7.0
     */
    public static boolean checkAndroidNotBelowN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * 通过FileProvider获取文件uri，并授权微信读取
     *
     * @param file 文件
     * @return uri地址字符串
     */
    public static String getFileUri(Context context, File file) {
        // A null or missing file yields null, so callers must check the result before sharing it.
        if (file != null && file.exists()) {
            Uri result;
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for this authority.
            result = FileProvider.getUriForFile(context, "com.meldevio.app.fileprovider", file);
            // Without this grant the other package cannot open the content URI.
            context.grantUriPermission("com.tencent.mm", result, Intent.FLAG_GRANT_READ_URI_PERMISSION);

            return result.toString();
        } else {
            return null;
        }
    }
}
