/*
 * Reads the app's versionName from the package manager for its own package.
 */
package com.dralabex.baselibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class CookieNewUtil {

    /** The app's versionName, "" when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null, so it maps to "" just like the not-found case.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
