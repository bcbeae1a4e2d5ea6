/*
 * Date and month helpers for the earnings screens, plus a few WeChat sharing helpers. Each call
 * parses or formats with a fresh SimpleDateFormat in the China locale. Strings that do not parse
 * count as earlier in timeCompare and as the current time in the Calendar builders.
 */
package com.meldevio.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dralabex.common.config.Config;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具（收益统计）：日期形如 "2024-05-01"，月份形如 "2024年05月"
 */
public class Helper {
    private static final String DAY = "yyyy-MM-dd";
    private static final String MONTH = "yyyy年MM月";

    /**
     * 1：start 晚于 end；0：同一天；-1：早于或无法解析
     */
    public static int timeCompare(String start, String end) {
        Date s = parse(start, DAY);
        Date e = parse(end, DAY);
        if (s == null || e == null) {
            return -1;
        }
        // signum folds compareTo's result into -1, 0 or 1; "2024-05-02" against "2024-05-01" gives
        // 1.
        return Integer.signum(s.compareTo(e));
    }

    public static Calendar setCalendar(String day) {
        return calendar(day, DAY);
    }

    public static Calendar setCalendarDay(String day) {
        return calendar(day, DAY);
    }

    public static Calendar setMonthCalendar(String month) {
        return calendar(month, MONTH);
    }

    public static Calendar setMonthCalendars(String month) {
        return calendar(month, MONTH);
    }

    /**
     * month 为 1-12
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear resets every field so the current time of day cannot leak in, and day 1 keeps set
        // from rolling into the next month; (2024, 2) gives 29.
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * "2024年05月" 中的年份 2024
     */
    public static int getInterceptIntercept(String month) {
        // Everything before 年 is read as the year; a string without 年 makes substring throw.
        return Integer.parseInt(month.substring(0, month.indexOf('年')));
    }

    /**
     * "2024年05月" 中的月份 5
     */
    public static int getInterceptAfter(String month) {
        // The digits between 年 and 月 are parsed, so "05" becomes 5.
        return Integer.parseInt(month.substring(month.indexOf('年') + 1, month.indexOf('月')));
    }

    public static String getCurrentMonth() {
        return now(MONTH);
    }

    public static String getCurrentYear() {
        return now("yyyy");
    }

    public static String getMonth() {
        return now("MM");
    }

    public static String getCurrentDay() {
        return now("dd");
    }

    private static String now(String pattern) {
        // A new formatter on each call avoids sharing SimpleDateFormat, which is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    private static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * 无法解析时为当前时间
     */
    private static Calendar calendar(String text, String pattern) {
        Calendar c = Calendar.getInstance();
        Date d = parse(text, pattern);
        if (d != null) {
            c.setTime(d);
        }
        return c;
    }

    /** What the view shows now, as a bitmap (the posters shared to WeChat). */
    public static Bitmap getCacheBitmapFromView(View view) {
        // createBitmap rejects a zero width or height, so a view not yet laid out yields a 1 by 1
        // bitmap instead; draw paints the view's current state onto it.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        return bmp;
    }

    /** The bitmap as PNG bytes (WeChat thumbnails), recycling it when asked. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect; the bitmap is recycled only
        // after its bytes are written.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) bmp.recycle();
        return out.toByteArray();
    }

    /** A unique WeChat request transaction of the given kind. */
    public static String buildTransaction(String type) {
        // The kind is followed directly by the current time in milliseconds.
        return type + System.currentTimeMillis();
    }

    /** Opens the WeChat mini program whose original id is userName (the release version). */
    public static void startWxApplets(Context context, String userName) {
        // The API is created with Config.APP_ID and sendReq hands the request to WeChat; the
        // method returns nothing, so the caller does not learn whether WeChat opened.
        IWXAPI api = WXAPIFactory.createWXAPI(context, Config.APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
