/*
 * Keeps the login pair in SP and the profile in a UserDataCache held in memory and mirrored to a
 * serialized file. Reads go through getUserInfo(), which loads the file lazily. Every write goes
 * through edit() and saveCache(), which update the in-memory copy and rewrite the file together.
 * Getters turn a missing cache or a null field into "" or false, and clearLoginInfo() removes the
 * pair, the flag and the file.
 */
package com.dralabex.managerlibrary.user.dispatch;

import android.text.TextUtils;

import com.dralabex.baselib.application.BaseApplication;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselibrary.bean.personal.CustomerOrderInfo;
import com.dralabex.commonbean.user.CustomerBean;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.managerlibrary.user.cache.UserDataCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Login state and profile cache. The login is the SP pair customer_id / customer_token (written by
 * the login screens); the profile is a serialized UserDataCache in the app's files dir; the
 * disabled flag is SP user_disable.
 */
public class UserDataStorage {
    private static final String CACHE_FILE = "user_data_cache";
    private static final String KEY_DISABLE = "user_disable";
    private UserDataCache mCache;

    public boolean isLogin() {
        // Logged in means both SP values are non-empty. If either one is missing the user counts
        // as logged out, whatever the profile cache holds.
        return !TextUtils.isEmpty(getCustomerId()) && !TextUtils.isEmpty(getCustomerToken());
    }

    /** Start-up: restores the cache of a logged-in user and refreshes it; drops a stale one. */
    public void autoLogin() {
        // Without a login any leftover profile file is deleted, so a logged-out start never shows
        // an earlier user's data.
        if (!isLogin()) {
            saveCache(null);
            return;
        }
        // Loads the file into memory before UserDataManager is asked for a fresh profile with a
        // null callback.
        getUserInfo();
        UserDataManager.getInstance().requestCustomerInfo(null);
    }

    public UserDataCache getUserInfo() {
        // While mCache is null the file is tried again on every call; once loaded, the profile is
        // served from memory.
        if (mCache == null) {
            File file = cacheFile();
            if (file.exists()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    mCache = (UserDataCache) in.readObject();
                } catch (Exception e) {
                    // An unreadable or outdated cache is dropped and fetched again.
                    file.delete();
                }
            }
        }
        return mCache;
    }

    private interface Change {
        void apply(UserDataCache cache);
    }

    /** Applies the change to the cached profile (a new one when there is none) and saves it. */
    private void edit(Change change) {
        // An existing cache is changed in place. With none a new one is made, so updateUserMobile
        // on an empty state saves a cache holding only the mobile.
        UserDataCache cache = getUserInfo() == null ? new UserDataCache() : mCache;
        change.apply(cache);
        saveCache(cache);
    }

    private void saveCache(UserDataCache cache) {
        // mCache is set before the write, so in-memory readers see the change even when writing
        // the file throws.
        mCache = cache;
        File file = cacheFile();
        if (cache == null) {
            file.delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private File cacheFile() {
        return new File(BaseApplication.getContext().getFilesDir(), CACHE_FILE);
    }

    public boolean isUserDisable() {
        return SPUtils.getInstance().getBoolean(KEY_DISABLE, false);
    }

    public String getCustomerId() {
        return SPUtils.getInstance().getString("customer_id");
    }

    public String getCustomerToken() {
        return SPUtils.getInstance().getString("customer_token");
    }

    private String text(String value) {
        return value == null ? "" : value;
    }

    public String getHeadImgUrl() {
        // text() maps null fields to "", so this and the other string getters never return null.
        return getUserInfo() == null ? "" : text(mCache.getHeadImgUrl());
    }

    public String getNickName() {
        return getUserInfo() == null ? "" : text(mCache.getNickName());
    }

    public String getLevel_bg() {
        return getUserInfo() == null ? "" : text(mCache.getLevel_bg());
    }

    public String getMobile() {
        return getUserInfo() == null ? "" : text(mCache.getMobile());
    }

    public String getIdCardNo() {
        return getUserInfo() == null ? "" : text(mCache.getIdCardIdNumber());
    }

    public String getIdCardRealName() {
        return getUserInfo() == null ? "" : text(mCache.getIdCardRealName());
    }

    public String getIdCardMessage() {
        return getUserInfo() == null ? "" : text(mCache.getCheckIdCardMessage());
    }

    public String getCheckIdCardStatus() {
        return getUserInfo() == null ? "" : text(mCache.getCheckIdCardStatus());
    }

    public String userRoleLevel() {
        return getUserInfo() == null ? "" : text(mCache.getRoleLevel());
    }

    public String inviteCode() {
        return getUserInfo() == null ? "" : text(mCache.getInviteCode());
    }

    public boolean isAgent() {
        // The boolean getters return false when nothing is cached.
        return getUserInfo() != null && mCache.isAgent();
    }

    public boolean getCheckRefundAddress() {
        return getUserInfo() != null && mCache.getCheck_refund_address();
    }

    public void updateUserInfo(CustomerBean.DataBean bean) {
        // A null bean is ignored, so an empty server payload never creates or changes the cache.
        if (bean == null) return;
        edit(cache -> cache.assignByCustomInfo(bean));
    }

    public void updateUserInfo(CustomerOrderInfo.DataBean bean) {
        if (bean == null) return;
        edit(cache -> cache.assignByCustomOrderInfo(bean));
    }

    /** "1" or "true" means the account is disabled. */
    public void updateUserStatus(String status) {
        // Example: "1", "true" or "TRUE" give true; null, "0" or "false" give false.
        updateUserStatus("1".equals(status) || "true".equalsIgnoreCase(status));
    }

    public void updateUserStatus(boolean disable) {
        // The flag lives in SP, apart from the profile file, so it survives a cache drop but not
        // clearLoginInfo.
        SPUtils.getInstance().put(KEY_DISABLE, disable);
    }

    public void updateUserMobile(String mobile) {
        edit(cache -> cache.setMobile(mobile));
    }

    public void updateUserIdCardRealName(String idCardRealName) {
        edit(cache -> cache.setIdCardRealName(idCardRealName));
    }

    public void updateUserIdCardNumber(String idCardNumber) {
        edit(cache -> cache.setIdCardIdNumber(idCardNumber));
    }

    public void updateUserLevel(String level) {
        edit(cache -> cache.setRoleLevel(level));
    }

    public void updateInviteCode(String inviteCode) {
        edit(cache -> cache.setInviteCode(inviteCode));
    }

    public void updateCheckIdCardStatus(String status) {
        edit(cache -> cache.setCheckIdCardStatus(status));
    }

    public void updateUserIsAgent(boolean isAgent) {
        edit(cache -> cache.setAgent(isAgent));
    }

    public void updateCheckAddress(boolean checkRefundAddress) {
        edit(cache -> cache.setCheck_refund_address(checkRefundAddress));
    }

    /** Logs out: the SP login pair, the disabled flag and the cached profile are removed. */
    public void clearLoginInfo() {
        SPUtils.getInstance().remove("customer_id");
        SPUtils.getInstance().remove("customer_token");
        SPUtils.getInstance().remove(KEY_DISABLE);
        // Clears mCache and deletes the file, so the getters fall back to "" and false afterwards.
        saveCache(null);
    }
}
