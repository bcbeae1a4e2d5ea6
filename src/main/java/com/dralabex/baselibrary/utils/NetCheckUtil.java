package com.dralabex.baselibrary.utils;

import android.app.Activity;

public class NetCheckUtil {

    /** True when a network is connected. */
    public static boolean checkNet(Activity activity) {
        return NetworkingUtil.checkNetworking(activity);
    }
}
