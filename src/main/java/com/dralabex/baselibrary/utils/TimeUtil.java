package com.dralabex.baselibrary.utils;

import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Server dates are "yyyy-MM-dd HH:mm:ss" (a bare "yyyy-MM-dd" is accepted too); times are ms
 * unless a name says seconds.
 */
public class TimeUtil {

    /** Day format of the date pickers, e.g. "2024-05-01". */
    public static SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    public static String get_current_time() {
        return new SimpleDateFormat(FULL, Locale.CHINA).format(new Date());
    }

    public static long strToLong(String date) throws ParseException {
        try {
            return new SimpleDateFormat(FULL, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        }
    }

    /** 0 when the date cannot be read. */
    private static long parse(String date) {
        try {
            return date == null ? 0 : strToLong(date);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** False for an unreadable date. */
    public static boolean isBeforeNow(String date) {
        long time = parse(date);
        return time != 0 && time < System.currentTimeMillis();
    }

    /** ms from now until date (negative once passed). */
    public static long timeRemain2(String date) {
        return parse(date) - System.currentTimeMillis();
    }

    /** Whole calendar days from start to end, 0 when either cannot be read. */
    public static float time_remain_day(String start, String end) {
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            return Math.round((day.parse(end).getTime() - day.parse(start).getTime()) / 86400000d);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** Both arguments are ms timestamps as strings. */
    public static boolean isSameDay(String ms1, String ms2) {
        try {
            return fmt.format(new Date(Long.parseLong(ms1))).equals(fmt.format(new Date(Long.parseLong(ms2))));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String formatTime(long ms, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
    }

    /** Server date as "yyyy.MM.dd"; unreadable input is returned as it is. */
    public static String formatTime(String date) throws ParseException {
        long time = parse(date);
        return time == 0 ? date : formatTime(time, "yyyy.MM.dd");
    }

    /** ms timestamp as a string. */
    public static String dateToStamp(String date) throws ParseException {
        return String.valueOf(parse(date));
    }

    /** Countdown text "HH:mm:ss", prefixed with "N天 " from one day on. */
    public static String getShowTimeStr(long ms) {
        return hms(Math.max(0, ms / 1000), true);
    }

    /** Shows the remaining seconds as "HH:mm:ss" on the button. */
    public static void orderBtnCountdown(TextView textView, long seconds) {
        textView.setText(hms(Math.max(0, seconds), false));
    }

    /** e.g. "1天2小时3分4秒"; the days part only when there are days. */
    public static String getTimeStringAftersale(long seconds) {
        seconds = Math.max(0, seconds);
        long days = seconds / 86400;
        return (days > 0 ? days + "天" : "") + seconds % 86400 / 3600 + "小时" + seconds % 3600 / 60 + "分" + seconds % 60 + "秒";
    }

    private static String hms(long seconds, boolean withDays) {
        long days = withDays ? seconds / 86400 : 0;
        long hours = (seconds - days * 86400) / 3600;
        String text = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天 " + text : text;
    }
}
