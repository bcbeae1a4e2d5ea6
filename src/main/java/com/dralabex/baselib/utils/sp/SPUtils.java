/*
 * Lazy singleton over the application's default SharedPreferences, read through typed getters and
 * written through put overloads. The preferences are taken from BaseApplication.getContext() on
 * first use, so getInstance needs the application to have been created. Every write uses apply(),
 * which updates the in-memory values at once and saves to disk in the background without reporting
 * failure.
 */
package com.dralabex.baselib.utils.sp;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dralabex.baselib.application.BaseApplication;

/**
 * The app's key-value store: the default SharedPreferences file of the application
 * ("&lt;package&gt;_preferences"). getString returns "" for a missing key.
 */
public class SPUtils {

    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils() {
        sp = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getContext());
    }

    /**
     * Synchronized, so two threads cannot create two instances.
     */
    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    /**
     * Reading a key that was stored with another type throws ClassCastException.
     */
    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    /**
     * A missing key reads as 0.
     */
    public long getLong(String key) {
        return sp.getLong(key, 0L);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
