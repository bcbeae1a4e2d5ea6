package com.dralabex.baselibrary.utils;

import android.os.SystemClock;

public class DoubleClickUtil {

    private static long lastClick;

    /** True (and the click counts) when at least interval ms have passed since the last counted click. */
    public static boolean isClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < interval) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
