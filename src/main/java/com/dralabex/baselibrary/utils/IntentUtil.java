/*
 * Starts the dialer from any Context with a tel: number.
 */
package com.dralabex.baselibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtil {

    /** Opens the dialer with the number filled in. */
    public static void toPhoneApp(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a non-Activity Context start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
