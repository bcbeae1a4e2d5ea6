/*
 * Carries the system configuration response. CommonBaseBean supplies code and msg, and data holds
 * a DataBean with the version, start-screen info, bottom tabs, licenses, feature flags and page
 * URLs. Everything is read through getters only.
 */
package com.dralabex.commonbean.config;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;
import java.util.List;

public class SystemConfigBean extends CommonBaseBean {
    /**
     * Null until filled, so callers check it before reading any setting.
     */
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * Nested beans and the licenses list stay null when not filled.
         */
        private SystemVersionBean version;
        private SystemStartBean app_start_info;
        private List<String> licenses;
        private SystemTabBean index_footer_tab;
        /**
         * These four flags default to false, so an unset flag reads as off.
         */
        private boolean is_open_slippage_code;
        private boolean is_open_wechat_quick_login;
        private boolean is_show_material;
        private boolean s_is_open_sence;
        /**
         * The page URLs are plain strings and may be null; nothing here checks their form.
         */
        private String fans_url;
        private String service_rule_url;
        private String message_center_url;
        private String privacy_rule_url;
        private String integral_exchange_url;
        private String account_login_off_url;
        private String ocr_example_url;
        private String cross_border_example_url;
        private String about_url;
        private String help_center_url;
        private String down_load_url;
        private String b_android_apk_url;
        private String member_ship_url;

        public String getAbout_url() { return about_url; }
        public String getAccount_login_off_url() { return account_login_off_url; }
        public SystemStartBean getApp_start_info() { return app_start_info; }
        public String getB_android_apk_url() { return b_android_apk_url; }
        public String getCross_border_example_url() { return cross_border_example_url; }
        public String getDown_load_url() { return down_load_url; }
        public String getFans_url() { return fans_url; }
        public String getHelp_center_url() { return help_center_url; }
        public SystemTabBean getIndex_footer_tab() { return index_footer_tab; }
        public String getIntegral_exchange_url() { return integral_exchange_url; }
        /**
         * Boolean getters add an is prefix to names that already start with is, giving names such
         * as isIs_open_slippage_code.
         */
        public boolean isIs_open_slippage_code() { return is_open_slippage_code; }
        public boolean isIs_open_wechat_quick_login() { return is_open_wechat_quick_login; }
        public boolean isIs_show_material() { return is_show_material; }
        public List<String> getLicenses() { return licenses; }
        public String getMember_ship_url() { return member_ship_url; }
        public String getMessage_center_url() { return message_center_url; }
        public String getOcr_example_url() { return ocr_example_url; }
        public String getPrivacy_rule_url() { return privacy_rule_url; }
        public boolean isS_is_open_sence() { return s_is_open_sence; }
        public String getService_rule_url() { return service_rule_url; }
        public SystemVersionBean getVersion() { return version; }
    }
}
