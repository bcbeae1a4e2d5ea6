/*
 * Checks whether a package is installed and opens either a link or a package's market page. Both
 * openers go through one helper that starts a view intent and shows a toast when no app can handle
 * it.
 */
package com.meldevio.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dralabex.baselib.utils.toast.ToastUtil;

/**
 * Opens another app: by a deep link when it is installed, else its page in the app market.
 */
public class AppMarketUtils {
    public static boolean isAppExist(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openUrl(Activity activity, String url) {
        view(activity, Uri.parse(url));
    }

    public static void launchAppDetail(Activity activity, String packageName) {
        view(activity, Uri.parse("market://details?id=" + packageName));
    }

    private static void view(Activity activity, Uri uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("未找到可打开的应用");
        }
    }
}
