/*
 * Caches one HomeSignBean as JSON in SPUtils under a single key, stamped with the time it was
 * saved. isCacheEffective treats an entry older than one day as stale and blanks it, while
 * getSignData reads the entry back without checking its age.
 */
package com.meldevio.app.businessmodule.homemodule.presenter.sign;

import android.text.TextUtils;

import com.dralabex.baselib.utils.sp.SPUtils;
import com.meldevio.app.businessmodule.homemodule.bean.sign.HomeSignBean;
import com.google.gson.Gson;

public class HomeSignManager {

    private static final String KEY_SIGN = "home_key_sign";

    public HomeSignManager() {
    }

    //更新我的最新数据
    public void updateMySignData(HomeSignBean bean) {
        // The bean must not be null. The timestamp is set before serializing so that
        // isCacheEffective measures age from this save.
        bean.setCurrentTime(System.currentTimeMillis());
        String json = new Gson().toJson(bean);
        SPUtils.getInstance().put(KEY_SIGN, json);
    }

    // the cached sign data is valid for one day
    public boolean isCacheEffective() {
        String json = SPUtils.getInstance().getString(KEY_SIGN, "");
        if (!TextUtils.isEmpty(json)) {
            HomeSignBean bean = new Gson().fromJson(json, HomeSignBean.class);
            long millis = System.currentTimeMillis() - bean.getCurrentTime();
            // 86400000 ms is 24 hours. For example, an entry saved 25 hours ago is blanked and
            // false is returned, while one saved 23 hours ago returns true.
            if (millis >= 86400000L) {
                // Overwriting with an empty string makes a later getSignData return null.
                SPUtils.getInstance().put(KEY_SIGN, "");
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * This does no age check, so call isCacheEffective first when freshness matters.
     */
    public HomeSignBean getSignData() {
        String json = SPUtils.getInstance().getString(KEY_SIGN, "");
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, HomeSignBean.class);
        } else {
            return null;
        }
    }

}
