package com.dralabex.baselibrary.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

public class StringsUtils {

    /** Mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNum(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** Amount with two decimals (half up); empty gives "0.00", a non-number is returned as it is. */
    public static String keep2num(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        try {
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /** Appends the map as query parameters (values URL-encoded) after "?" or "&". */
    public static String urlAddParameters(String url, Map<String, String> params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        char separator = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(separator).append(entry.getKey()).append('=').append(Uri.encode(entry.getValue() == null ? "" : entry.getValue()));
            separator = '&';
        }
        return sb.toString();
    }
}
