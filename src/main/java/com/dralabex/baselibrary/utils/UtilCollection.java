package com.dralabex.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

public class UtilCollection {

    /** "#RRGGBB" or "#AARRGGBB", the forms Color.parseColor is given here. */
    public static boolean isColor(String color) {
        return color != null && color.matches("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})");
    }

    /** A street address: at least two characters, with a Chinese character or a letter among them. */
    public static boolean isAddress(String address) {
        return address != null && address.trim().length() >= 2 && address.matches("(?s).*[\\u4e00-\\u9fa5A-Za-z].*");
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system's notification settings of this app (its details page where that is missing). */
    public static void requestNotify(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}
