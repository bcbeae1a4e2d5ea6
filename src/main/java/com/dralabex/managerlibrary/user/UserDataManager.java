/*
 * Serves as the single process-wide entry point for user data, backed by one lazily created
 * UserDataStorage for cached values and one UserDataRequest for network fetches. Request methods
 * wrap the caller's callback: payloads arriving in progress callbacks are written into storage
 * through updateUserInfo, and success or failure is forwarded to the caller if it passed one. Most
 * profile getters first call requestCustomerInfoWithMobile, which asks for the profile again when
 * the stored mobile or ID-card status is empty, then read the field from storage. Setters and
 * clearLoginInfo forward straight to storage.
 */
package com.dralabex.managerlibrary.user;

import com.dralabex.baselibrary.bean.personal.CustomerOrderInfo;
import com.dralabex.commonbean.user.CustomerBean;
import com.dralabex.managerlibrary.user.annotation.UpdateAllUserCache;
import com.dralabex.managerlibrary.user.annotation.UpdateCacheByApi;
import com.dralabex.managerlibrary.user.cache.UserDataCache;
import com.dralabex.managerlibrary.user.callback.UserDataCallBack;
import com.dralabex.managerlibrary.user.dispatch.UserDataRequest;
import com.dralabex.managerlibrary.user.dispatch.UserDataStorage;

/**
 * The constructor is the default public one, but the progress callbacks below write through
 * getInstance() rather than this. A separately constructed manager would therefore still send its
 * fetched data into the singleton's storage.
 */
public class UserDataManager implements IUserDataManager {
    /**
     * Created on the first getInstance call and kept from then on.
     */
    private static UserDataManager instance;//唯一单例
    private UserDataRequest mUserDataRequest;//请求
    private UserDataStorage mDataStorage;//存取
    public boolean isShowAfterAddress=false;

    /**
     * Locks on the class for every call and does both the check and the creation inside the lock,
     * so threads racing on the first call still share one instance.
     */
    public static UserDataManager getInstance() {
        synchronized (UserDataManager.class) {
            if (instance == null) {
                instance = new UserDataManager();
            }
        }
        return instance;
    }

    /**
     * Created on first use and reused afterwards; every request method in this class goes through
     * this getter rather than the field.
     */
    public UserDataRequest getUserDataRequest() {
        if (mUserDataRequest == null) mUserDataRequest = new UserDataRequest();
        return mUserDataRequest;
    }

    /**
     * Same lazy pattern as the request helper; every read and write of cached user data in this
     * class passes through this one storage object.
     */
    public UserDataStorage getDataStorage() {
        if (mDataStorage == null) mDataStorage = new UserDataStorage();
        return mDataStorage;
    }

    @Override
    public boolean isSystemLogin() {
        return getDataStorage().isLogin();
    }

    @Override
    public void autoSystemLogin() {
        getDataStorage().autoLogin();
    }

    @Override
    public void requestCustomerInfo(UserDataCallBack callBack) {
        // The anonymous callback sits between the request helper and the caller, so the caller may
        // pass null and fetched data is still stored.
        getUserDataRequest().requestCustomerInfo(new UserDataCallBack() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onSuccess(CustomerBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void progressCustomerData(CustomerBean bean) {
                // Writes the payload's data part into storage via the singleton, so the cache is
                // refreshed even when the caller passed a null callback.
                UserDataManager.getInstance().updateUserInfo(bean.getData());

            }

            @Override
            public void onFailed(String message) {
                // Runs the base UserDataCallBack handling before forwarding the message to the
                // caller.
                super.onFailed(message);
                if (callBack != null) {
                    callBack.onFailed(message);
                }
            }
        });
    }

    // 仅在手机号或身份证审核状态缺失且已登录时重新拉取用户信息
    private void requestCustomerInfoWithMobile() {
        // A null value and an empty value count the same here, so a non-empty mobile with an empty
        // status still falls through to the login check.
        String mobile = getDataStorage().getMobile();
        String checkIdCardStatus = getDataStorage().getCheckIdCardStatus();
        if (mobile != null && mobile.length() > 0 && checkIdCardStatus != null && checkIdCardStatus.length() > 0) {
            return;
        }
        // Checked only after the cache fields, so a complete cache never consults login state;
        // without a login the method does nothing.
        if (!isSystemLogin()) {
            return;
        }
        // Only progressCustomerData is overridden, so no caller hears about success or failure.
        // The getters that call this method read storage as soon as it returns.
        getUserDataRequest().requestCustomerInfoWithoutMobile(getDataStorage().getCustomerToken(), new UserDataCallBack() {
            @Override
            public void progressCustomerData(CustomerBean bean) {
                UserDataManager.getInstance().updateUserInfo(bean.getData());
            }
        });
    }

    @Override
    public void requestCustomerInfoForceUpdate(UserDataCallBack callBack) {
        // Same wrapping as requestCustomerInfo, but through the force-update request; storage is
        // written from progressCustomerData, and the caller may pass null.
        getUserDataRequest().requestCustomerInfoForceUpdate(new UserDataCallBack() {
            @Override
            public void progressCustomerData(CustomerBean bean) {
                UserDataManager.getInstance().updateUserInfo(bean.getData());
            }

            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onSuccess(CustomerBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                if (callBack != null) {
                    callBack.onFailed(message);
                }
            }
        });
    }

    @Override
    public void requestCustomerOrderIndex(UserDataCallBack callBack) {
        // Order-summary variant: the CustomerOrderInfo payload is routed to the updateUserInfo
        // overload that takes its DataBean, and success hands the order info to the caller.
        getUserDataRequest().requestCustomOrderIndex(new UserDataCallBack() {
            @Override
            public void progressCustomOrderData(CustomerOrderInfo info) {
                UserDataManager.getInstance().updateUserInfo(info.getData());
            }

            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onSuccess(CustomerOrderInfo info) {
                if (callBack != null) {
                    callBack.onSuccess(info);
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                if (callBack != null) {
                    callBack.onFailed(message);
                }
            }
        });
    }

    @Override
    public UserDataCache getUserCacheData() {
        // Returns whatever cache object storage holds, with no refetch check, unlike the field
        // getters further down.
        return getDataStorage().getUserInfo();
    }

    @Override
    public boolean isUserDisable() {
        return getDataStorage().isUserDisable();
    }

    @Override
    public String getCustomerId() {
        // The customer ID, the token and the disabled flag are read without calling
        // requestCustomerInfoWithMobile, so they never start a fetch.
        return getDataStorage().getCustomerId();
    }

    @Override
    public String getCustomerToken() {
        return getDataStorage().getCustomerToken();
    }

    @Override
    @UpdateCacheByApi
    public String getHeadImgUrl() {
        // Each profile getter from here down runs the refetch check first, then returns the stored
        // value as it stands when that check returns.
        requestCustomerInfoWithMobile();
        return getDataStorage().getHeadImgUrl();
    }

    @Override
    @UpdateCacheByApi
    public String getNickName() {
        requestCustomerInfoWithMobile();
        return getDataStorage().getNickName();
    }

    @Override
    @UpdateCacheByApi
    public String getLevel_bg() {
        requestCustomerInfoWithMobile();
        return getDataStorage().getLevel_bg();
    }


    @Override
    @UpdateCacheByApi
    public String getMobile() {
        requestCustomerInfoWithMobile();
        return getDataStorage().getMobile();
    }

    @Override
    @UpdateCacheByApi
    public String getIdCardNo() {
        requestCustomerInfoWithMobile();
        return getDataStorage().getIdCardNo();
    }

    @Override
    @UpdateCacheByApi
    public String getIdCardRealName() {
        requestCustomerInfoWithMobile();
        return getDataStorage().getIdCardRealName();
    }

    @Override
    @UpdateCacheByApi
    public String getIdCardMessage() {
        requestCustomerInfoWithMobile();
        return getDataStorage().getIdCardMessage();
    }

    @Override
    @UpdateCacheByApi
    public boolean isAgent() {
        requestCustomerInfoWithMobile();
        return getDataStorage().isAgent();
    }

    @Override
    @UpdateCacheByApi
    public String getRoleLevel() {
        requestCustomerInfoWithMobile();
        // Storage exposes this value as userRoleLevel().
        return getDataStorage().userRoleLevel();
    }

    @Override
    @UpdateCacheByApi
    public String getInviteCode() {
        requestCustomerInfoWithMobile();
        return getDataStorage().inviteCode();
    }

    /**
     * Unlike their neighbours, this getter and getCheckRefundAddress carry no UpdateCacheByApi
     * annotation, though both still run the refetch check.
     */
    @Override
    public String getCheckIdCardStatus() {
        requestCustomerInfoWithMobile();
        return getDataStorage().getCheckIdCardStatus();
    }

    @Override
    public boolean getCheckRefundAddress() {
        requestCustomerInfoWithMobile();
        return getDataStorage().getCheckRefundAddress();
    }

    @UpdateAllUserCache
    @Override
    public void updateUserInfo(CustomerBean.DataBean bean) {
        // The two overloads hand the whole payload to storage, one per payload type; the request
        // wrappers above call them from their progress callbacks.
        getDataStorage().updateUserInfo(bean);
    }

    @UpdateAllUserCache
    @Override
    public void updateUserInfo(CustomerOrderInfo.DataBean bean) {
        getDataStorage().updateUserInfo(bean);
    }

    @Override
    public void updateUserStatus(String status) {
        getDataStorage().updateUserStatus(status);
    }

    @Override
    public void updateUserStatus(boolean status2) {
        getDataStorage().updateUserStatus(status2);
    }

    @Override
    public void updateUserMobile(String mobile) {
        getDataStorage().updateUserMobile(mobile);
    }

    @Override
    public void updateUserIdCardRealName(String idCardRealName) {
        getDataStorage().updateUserIdCardRealName(idCardRealName);
    }

    @Override
    public void updateUserIdCardNumber(String idCardNumber) {
        getDataStorage().updateUserIdCardNumber(idCardNumber);
    }

    @Override
    public void updateUserIsAgent(boolean isAgent) {
        getDataStorage().updateUserIsAgent(isAgent);
    }

    @Override
    public void updateUserLevel(String s) {
        getDataStorage().updateUserLevel(s);
    }

    @Override
    public void updateInviteCode(String s) {
        getDataStorage().updateInviteCode(s);
    }

    @Override
    public void updateCheckRefundAddress(boolean check_refund_address) {
        // Storage names this operation updateCheckAddress.
        getDataStorage().updateCheckAddress(check_refund_address);
    }

    @Override
    public void updateCheckIdCardStatus(String check_idcard_status) {
        getDataStorage().updateCheckIdCardStatus(check_idcard_status);
    }

    @Override
    public void clearLoginInfo() {
        // Forwards to storage only; the request helper held by this manager is left in place.
        getDataStorage().clearLoginInfo();
    }


}
