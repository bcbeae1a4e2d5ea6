/*
 * Reads the server version from SystemConfigStorage and compares it with the installed version
 * name part by part. When the server's is newer, it shows a dialog whose update button opens the
 * APK or download URL. An activity must be set first, because check() does nothing without a live
 * one. An automatic check stores today's date and is skipped when that date is already stored. A
 * manual check ignores the stored date and reports when nothing newer exists.
 */
package com.dralabex.managerlibrary.version;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.CookieNewUtil;
import com.dralabex.baselibrary.utils.TimeUtil;
import com.dralabex.commonbean.config.SystemConfigBean;
import com.dralabex.commonbean.config.SystemVersionBean;
import com.dralabex.managerlibrary.R;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.system.callback.SystemConfigCallBack;

import java.util.Date;

/**
 * Compares the server's version (system config) with the installed one and offers the download
 * when the server's is newer. Unasked, the offer comes at most once a day (key "update_app_time"); asked, a check
 * that finds nothing newer says so.
 */
public class VersionManager {

    private static final String UPDATE_TIME_KEY = "update_app_time";
    private static final VersionManager instance = new VersionManager();
    private Activity activity;

    public static VersionManager getInstance() {
        return instance;
    }

    /**
     * Returns this so a caller can chain checkVersionUpdate; the activity is held until it is
     * replaced.
     */
    public VersionManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * @param refresh reload the system config first
     * @param manual  the user asked (settings): the once-a-day limit does not apply
     */
    public void checkVersionUpdate(boolean refresh, final boolean manual) {
        if (!refresh) {
            check(manual);
            return;
        }
        // Only the no-argument onSuccess continues to the check. A failed refresh ends silently,
        // even for a manual check.
        SystemConfigStorage.getInstance().getSystemConfig(new SystemConfigCallBack() {
            @Override
            public void onSuccess() {
                check(manual);
            }

            @Override
            public void onSuccess(SystemConfigBean response) {
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

    private void check(boolean manual) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!hasNewVersion(activity)) {
            if (manual) {
                ToastUtil.showToast(activity.getString(R.string.currently_the_latest_version));
            }
            return;
        }
        SystemVersionBean version = SystemConfigStorage.getInstance().getVersion();
        String today = TimeUtil.fmt.format(new Date());
        // The limit compares formatted date strings, so it lifts once the formatted day differs
        // from the stored one.
        if (!manual && today.equals(SPUtils.getInstance().getString(UPDATE_TIME_KEY))) {
            return;
        }
        // The date is stored before the dialog shows, so a manual check also suppresses that day's
        // automatic offer, even when no URL is found.
        SPUtils.getInstance().put(UPDATE_TIME_KEY, today);
        // The APK URL wins when it is set; otherwise the general download URL is used.
        final String url = !TextUtils.isEmpty(SystemConfigStorage.getInstance().getB_android_apk_url())
                ? SystemConfigStorage.getInstance().getB_android_apk_url() : SystemConfigStorage.getInstance().getDownLoadUrl();
        final Activity host = activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(host)
                .setTitle("发现新版本 " + version.getVersion_number())
                .setMessage("新版本已发布，是否立即更新？")
                .setNegativeButton("以后再说", null);
        // With neither URL the dialog still shows, offering only the dismiss button.
        if (!TextUtils.isEmpty(url)) {
            builder.setPositiveButton("立即更新", (dialog, which) -> host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        }
        builder.show();
    }

    /** Whether the server's version (system config) is newer than the installed one. */
    public boolean hasNewVersion(Context context) {
        SystemVersionBean version = SystemConfigStorage.getInstance().getVersion();
        return version != null && !TextUtils.isEmpty(version.getVersion_number())
                && compare(version.getVersion_number(), CookieNewUtil.getVersionName(context)) > 0;
    }

    /** Dotted version numbers compared part by part ("1.10.0" > "1.9"); non-numeric parts count as 0. */
    private static int compare(String a, String b) {
        // Example: "1.10.0" vs "1.9" compares 1 with 1, then 10 with 9, and returns a positive
        // value. "2.0" vs "2" pads the shorter one with 0 and returns 0.
        String[] pa = a.split("\\."), pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int diff = Integer.compare(part(pa, i), part(pb, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            // A part like "3-beta" fails to parse and counts as 0.
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
