/*
 * Customer profile response. CommonBaseBean adds code and msg, and data holds the DataBean with
 * contact, identity-check, role, invite, region and profile fields. Only introduce has a setter,
 * so a caller can update it locally; everything else is read-only.
 */
package com.dralabex.commonbean.user;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;

public class CustomerBean extends CommonBaseBean {
    private DataBean data;

    /**
     * Null until filled, so callers check it before reading the profile.
     */
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private String mobile;
        private String customer_id;
        private String headimgurl;
        private String nick_name;
        private String idcard_real_name;
        private String idcard_id_number;
        /**
         * The identity-check status and message are strings; this class gives them no fixed set of
         * values.
         */
        private String check_idcard_status;
        private String check_idcard_message;
        /**
         * Booleans default to false when not filled.
         */
        private boolean is_agent;
        private String customer_role_level;
        private String invite_code;
        private boolean check_refund_address;
        private String invite_nick_name;
        private String invite_mobile;
        private String sex;
        private String province_name;
        private String city_name;
        private String area_name;
        private String introduce;
        private String birthday;
        private String level_app_bg;

        public String getArea_name() { return area_name; }
        public String getBirthday() { return birthday; }
        public String getCheck_idcard_message() { return check_idcard_message; }
        public String getCheck_idcard_status() { return check_idcard_status; }
        /**
         * Boolean getter with a get prefix, unlike isIs_agent.
         */
        public boolean getCheck_refund_address() { return check_refund_address; }
        public String getCity_name() { return city_name; }
        public String getCustomer_id() { return customer_id; }
        public String getCustomer_role_level() { return customer_role_level; }
        public String getHeadimgurl() { return headimgurl; }
        public String getIdcard_id_number() { return idcard_id_number; }
        public String getIdcard_real_name() { return idcard_real_name; }
        public String getIntroduce() { return introduce; }
        public void setIntroduce(String introduce) { this.introduce = introduce; }
        public String getInvite_code() { return invite_code; }
        public String getInvite_mobile() { return invite_mobile; }
        public String getInvite_nick_name() { return invite_nick_name; }
        public boolean isIs_agent() { return is_agent; }
        /**
         * Exposes level_app_bg under a shorter name, so a search for the field name will not find
         * this getter.
         */
        public String getLevel_bg() { return level_app_bg; }
        public String getMobile() { return mobile; }
        public String getNick_name() { return nick_name; }
        public String getProvince_name() { return province_name; }
        public String getSex() { return sex; }
    }
}
