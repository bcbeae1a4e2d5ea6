/* Stand-in for PictureSelector v2 (com.github.LuckSiege:PictureSelector, JitPack only): platform version check. */
package com.luck.picture.lib.tools;

import android.os.Build;

public class SdkVersionUtils {
    public static boolean checkedAndroid_Q() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
