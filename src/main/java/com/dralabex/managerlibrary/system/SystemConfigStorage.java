/*
 * Keeps the app-wide server configuration in one lazily created instance. getSystemConfig and
 * getFansUrlIfNone fetch it through SystemConfigRequest, and on success saveOrUpdateConfig copies
 * version, start info, feature flags and page URLs into fields. It also writes the licence list
 * and bottom tab as JSON to SPUtils. The field getters return null or false until a fetch has
 * succeeded in the current process, whereas getLicenses and getMainBottomTab can fall back to the
 * saved JSON. The open and first-request flags change only through their setters.
 */
package com.dralabex.managerlibrary.system;

import android.text.TextUtils;

import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.commonbean.config.SystemConfigBean;
import com.dralabex.commonbean.config.SystemStartBean;
import com.dralabex.commonbean.config.SystemTabBean;
import com.dralabex.commonbean.config.SystemVersionBean;
import com.dralabex.managerlibrary.system.callback.SystemConfigCallBack;
import com.dralabex.managerlibrary.system.callback.SystemConfigFansUrlCallBack;
import com.dralabex.managerlibrary.system.request.SystemConfigRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SystemConfigStorage {
    /**
     * Created on the first getInstance call; every method reaches the shared state through it.
     */
    public static SystemConfigStorage instance;
    private boolean open = false;
    /**
     * Starts true and changes only through setFirstRequest; no fetch in this class reads or
     * updates it.
     */
    private boolean isFirstRequest = true;
    private SystemVersionBean version;
    private SystemStartBean appStartInfo;
    private SystemConfigRequest mConfigRequest;
    /**
     * In-memory copy filled by saveOrUpdateConfig or, when null or empty, reloaded by getLicenses
     * from the saved JSON.
     */
    private List<String> licenses;
    /**
     * SPUtils keys for the JSON written in saveOrUpdateConfig and read back in getLicenses and
     * getMainBottomTab.
     */
    private static final String QUALIFICATIONS_CERTIFICATE_KEY = "qualifications_certificate";
    private static final String MAIN_BOTTOM_TAB = "main_bottom_tab";

    public boolean isFirstRequest() {
        return isFirstRequest;
    }

    public void setFirstRequest(boolean firstRequest) {
        isFirstRequest = firstRequest;
    }

    //添加隐藏字段信息 start
    private boolean isOpenSlipPageCode;
    private boolean isOpenWechatQuickLogin;
    private boolean isShowMaterial;
    //添加隐藏字段信息 end

    //靈感首頁 start
    private boolean isOpenSence;
    //靈感首頁 end
    //h5 跳转 start
    private String fansUrl;
    /**
     * These URL fields, like fansUrl above, stay null until a fetch succeeds and are then
     * overwritten by every later one, even with null.
     */
    private String serviceRuleUrl;
    private String messageCenterUrl;
    private String privacyRuleUrl;
    private String integralExchangeUrl;
    private String accountLoginOffUrl;
    private String ocrExampleUrl;
    private String crossBorderExampleUrl;
    private String aboutUrl;
    private String helpCenterUrl;
    private String downLoadUrl;
    private String b_android_apk_url;
    private String member_ship_url;
    //h5 跳转 end
    public static SystemConfigStorage getInstance() {
        // Checking and creating under the class lock means two threads making the first call
        // together end up with one instance.
        synchronized (SystemConfigStorage.class) {
            if (instance == null) {
                instance = new SystemConfigStorage();
            }
        }
        return instance;
    }

    private SystemConfigStorage() {
        mConfigRequest = new SystemConfigRequest();
    }

    private SystemConfigRequest getConfigRequest() {
        if (mConfigRequest == null) {
            mConfigRequest = new SystemConfigRequest();
        }
        return mConfigRequest;
    }

    public SystemVersionBean getVersion() {
        return version;
    }

    public SystemStartBean getAppStartInfo() {
        return appStartInfo;
    }

    /**
     * Returns the cached list when it has items; otherwise it reads the saved JSON on every call.
     * Text of seven characters or fewer is treated as nothing stored, which covers the "[]" and
     * "null" Gson writes for an empty or null list, and the method then returns whatever licenses
     * held, possibly null or empty.
     */
    public List<String> getLicenses() {
        if (licenses != null && licenses.size() > 0) {
            return licenses;
        }
        String licensesJson = SPUtils.getInstance().getString(QUALIFICATIONS_CERTIFICATE_KEY);
        if (!TextUtils.isEmpty(licensesJson) && licensesJson.length() > 7) {
            licenses = new Gson().fromJson(licensesJson, new TypeToken<List<String>>() {
            }.getType());
        }
        return licenses;
    }

    /**
     * Parses the saved JSON on each call and keeps no in-memory copy. It returns null when the
     * text is empty or seven characters or fewer, such as "null".
     */
    public SystemTabBean getMainBottomTab() {
        String mainBottomTabJson = SPUtils.getInstance().getString(MAIN_BOTTOM_TAB);
        if (!TextUtils.isEmpty(mainBottomTabJson) && mainBottomTabJson.length() > 7) {
            return new Gson().fromJson(mainBottomTabJson, SystemTabBean.class);
        }
        return null;
    }

    public boolean isOpenSlipPageCode() {
        return isOpenSlipPageCode;
    }

    public boolean isOpenWechatQuickLogin() {
        return isOpenWechatQuickLogin;
    }

    public boolean isShowMaterial() {
        return isShowMaterial;
    }

    public boolean isOpenSence() {
        return isOpenSence;
    }

    public String getFansUrl() {
        return fansUrl;
    }

    public String getServiceRuleUrl() {
        return serviceRuleUrl;
    }

    public String getMessageCenterUrl() {
        return messageCenterUrl;
    }

    public String getPrivacyRuleUrl() {
        return privacyRuleUrl;
    }

    public String getIntegralExchangeUrl() {
        return integralExchangeUrl;
    }

    public String getAccountLoginOffUrl() {
        return accountLoginOffUrl;
    }

    public String getOcrExampleUrl() {
        return ocrExampleUrl;
    }

    public String getCrossBorderExampleUrl() {
        return crossBorderExampleUrl;
    }

    public String getAboutUrl() {
        return aboutUrl;
    }

    public String getHelpCenterUrl() {
        return helpCenterUrl;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public String getB_android_apk_url() {
        return b_android_apk_url;
    }

    public String getMember_ship_url() {
        return member_ship_url;
    }

    /**
     * Only the onSuccess taking a SystemConfigBean and onFailed do work. Success stores the
     * response first, so the caller's no-argument onSuccess already sees the new values, while
     * failure passes the error on and leaves stored values untouched.
     */
    public void getSystemConfig(SystemConfigCallBack callBack) {
        getConfigRequest().requestSystemConfig(new SystemConfigCallBack() {
            @Override
            public void onSuccess(SystemConfigBean response) {
                SystemConfigStorage.getInstance().saveOrUpdateConfig(response);
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailed(String error) {
                if (callBack != null) {
                    callBack.onFailed(error);
                }
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * Answers at once, without a request, when a non-empty fans URL is already held. Otherwise it
     * fetches the configuration and hands back the new fansUrl, which can still be null. A failed
     * fetch is reported through onSuccess with an empty string, so callers can tell failure apart
     * only by the empty value.
     */
    public void getFansUrlIfNone(SystemConfigFansUrlCallBack callBack) {
        if (getInstance().getFansUrl() != null && getInstance().getFansUrl().length() > 0) {
            if (callBack != null) {
                callBack.onSuccess(getInstance().getFansUrl());
            }
            return;
        }
        getConfigRequest().requestSystemConfig(new SystemConfigCallBack() {
            @Override
            public void onSuccess(SystemConfigBean response) {
                SystemConfigStorage.getInstance().saveOrUpdateConfig(response);
                if (callBack != null) {
                    callBack.onSuccess(getInstance().getFansUrl());
                }
            }

            @Override
            public void onFailed(String error) {
                if (callBack != null) {
                    callBack.onSuccess("");
                }
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * The response itself must not be null, since getData is called on it; when its data is null
     * nothing changes. Otherwise every field is overwritten, including with null or false when the
     * server omits a value.
     */
    private void saveOrUpdateConfig(SystemConfigBean configBean) {
        if (configBean.getData() != null) {
            version = configBean.getData().getVersion();
            appStartInfo = configBean.getData().getApp_start_info();
            licenses = configBean.getData().getLicenses();
            SPUtils.getInstance().put(QUALIFICATIONS_CERTIFICATE_KEY, new Gson().toJson(configBean.getData().getLicenses()));
            // The bottom tab is only saved, not kept in a field, so getMainBottomTab reads it from
            // SPUtils.
            SPUtils.getInstance().put(MAIN_BOTTOM_TAB, new Gson().toJson(configBean.getData().getIndex_footer_tab()));

            isOpenSlipPageCode = configBean.getData().isIs_open_slippage_code();

            isOpenWechatQuickLogin = configBean.getData().isIs_open_wechat_quick_login();

            isShowMaterial = configBean.getData().isIs_show_material();
            isOpenSence = configBean.getData().isS_is_open_sence();
            fansUrl = configBean.getData().getFans_url();
            serviceRuleUrl = configBean.getData().getService_rule_url();
            messageCenterUrl = configBean.getData().getMessage_center_url();
            privacyRuleUrl = configBean.getData().getPrivacy_rule_url();
            integralExchangeUrl = configBean.getData().getIntegral_exchange_url();
            accountLoginOffUrl = configBean.getData().getAccount_login_off_url();
            ocrExampleUrl = configBean.getData().getOcr_example_url();
            crossBorderExampleUrl = configBean.getData().getCross_border_example_url();
            aboutUrl = configBean.getData().getAbout_url();
            helpCenterUrl = configBean.getData().getHelp_center_url();
            downLoadUrl = configBean.getData().getDown_load_url();
            b_android_apk_url = configBean.getData().getB_android_apk_url();//apk下载地址
            member_ship_url = configBean.getData().getMember_ship_url();//尊享会员地址
        }
    }

    /**
     * Separate from the fetched configuration; only setOpen changes it.
     */
    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
