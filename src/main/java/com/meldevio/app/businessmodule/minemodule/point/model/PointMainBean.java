/*
 * Models the coin home page reply that PointMainPresenter passes to the view; nav_list feeds
 * PointEarnAdapter with one row per entry.
 */
package com.meldevio.app.businessmodule.minemodule.point.model;

import java.util.List;

/**
 * 金币首页：余额、规则、签到地址、是否已绑定手机、即将过期提示和“赚金币”入口列表。
 */
public class PointMainBean {
    private String integral;
    private String integral_rule;
    private String integral_expiring;
    private String sign_url;
    /**
     * Unlike the other fields, this flag is an int, so it reads as 0 when it is never set.
     */
    private int sh_is_bind_mobile;
    private List<NavBean> nav_list;

    public String getIntegral() {
        return integral;
    }

    public String getIntegral_rule() {
        return integral_rule;
    }

    public String getIntegral_expiring() {
        return integral_expiring;
    }

    public String getSign_url() {
        return sign_url;
    }

    public int getSh_is_bind_mobile() {
        return sh_is_bind_mobile;
    }

    public List<NavBean> getNav_list() {
        return nav_list;
    }

    /**
     * 一个赚金币入口，点击按 target/target_id 跳转。
     */
    public static class NavBean {
        private String title;
        private String sub_title;
        private String icon;
        private String btn_text;
        /**
         * PointEarnAdapter passes target and target_id unchanged as the first two routing
         * arguments of CommonUtil.goAnyWhere.
         */
        private String target;
        private String target_id;

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getIcon() {
            return icon;
        }

        public String getBtn_text() {
            return btn_text;
        }

        public String getTarget() {
            return target;
        }

        public String getTarget_id() {
            return target_id;
        }
    }
}
