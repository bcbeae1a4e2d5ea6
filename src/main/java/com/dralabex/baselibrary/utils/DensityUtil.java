/*
 * dip2px hands off to ScreenUtils.dp2px; getScreenWidth reads the display's current width in
 * pixels.
 */
package com.dralabex.baselibrary.utils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(float dp) {
        return ScreenUtils.dp2px(dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
