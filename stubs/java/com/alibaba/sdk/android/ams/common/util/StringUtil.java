/* Stand-in for the string helper of the Aliyun push SDK's common module (com.aliyun.ams, not served). */
package com.alibaba.sdk.android.ams.common.util;

public class StringUtil {
    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
