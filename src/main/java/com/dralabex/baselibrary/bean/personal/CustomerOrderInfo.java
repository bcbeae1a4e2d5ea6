/*
 * Holds the personal-center data for one customer as a plain value holder with no logic of its
 * own. The outer class extends CommonBaseBean and wraps a single DataBean. DataBean carries scalar
 * fields and references to the five static nested beans, plus lists of banner, medal and tool
 * items. Every accessor only stores or returns a field, so callers fill an instance through the
 * setters and then read it back through the getters, with no required call order. Fields that are
 * never set keep Java defaults: null for references and false for booleans.
 */
package com.dralabex.baselibrary.bean.personal;

import com.dralabex.common.bean.base.CommonBaseBean;
import com.dralabex.commonbean.banner.BannerNewItemBean;

import java.util.List;

/**
 * 个人中心我的接口的 bean
 */
public class CustomerOrderInfo extends CommonBaseBean {

    /**
     * The only payload the outer bean adds to what CommonBaseBean already holds; it stays null
     * until setData is called.
     */
    private DataBean data;


    /**
     * Returns the stored reference itself, so callers must null-check before reading nested
     * fields, because an instance that was never filled yields null here.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the given object as is, with no copy and no validation, so later changes made through
     * the caller's reference show through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer CustomerOrderInfo instance;
     * DataBean holds one through its live_info field.
     */
    public static class LiveInfoBean {
        /**
         * A primitive boolean, so an instance that never has this set reports false from
         * isLive_btn_hidden.
         */
        private boolean live_btn_hidden;
        private String target;
        private String target_id;


        public boolean isLive_btn_hidden() {
            return live_btn_hidden;
        }

        public void setLive_btn_hidden(boolean live_btn_hidden) {
            this.live_btn_hidden = live_btn_hidden;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getTarget_id() {
            return target_id;
        }

        public void setTarget_id(String target_id) {
            this.target_id = target_id;
        }
    }

    /**
     * Wraps a single URL string and is referenced from DataBean through the gzg_wechat field.
     */
    public static class WeChatBean {
        private String target_url;


        public String getTarget_url() {
            return target_url;
        }

        public void setTarget_url(String target_url) {
            this.target_url = target_url;
        }
    }

    /**
     * Referenced from DataBean through the welfare field; both of its values are kept as strings.
     */
    public static class CustomOrderWelfareBean {


        /**
         * Kept as a String rather than a number, so any arithmetic or comparison needs the caller
         * to parse it and handle null or non-numeric text.
         */
        private String welfare_num;
        private String welfare_url;


        public String getWelfare_num() {
            return welfare_num;
        }

        public void setWelfare_num(String welfare_num) {
            this.welfare_num = welfare_num;
        }

        public String getWelfare_url() {
            return welfare_url;
        }

        public void setWelfare_url(String welfare_url) {
            this.welfare_url = welfare_url;
        }
    }
    /**
     * Paired flags plus a URL, referenced from DataBean through the sign field; each flag defaults
     * to false when unset.
     */
    public static class CustomOrderSignBean{
        private boolean  is_show;
        private  boolean is_signed;
        private String  sign_url;

        /**
         * The field is named is_show, so the bean-style getter gets the doubled prefix isIs_show;
         * LiveDataBean uses the same pattern.
         */
        public boolean isIs_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }

        public boolean isIs_signed() {
            return is_signed;
        }

        public void setIs_signed(boolean is_signed) {
            this.is_signed = is_signed;
        }

        public String getSign_url() {
            return sign_url;
        }

        public void setSign_url(String sign_url) {
            this.sign_url = sign_url;
        }
    }
    /**
     * Referenced from DataBean through the live_data field; it pairs a visibility flag with a URL
     * string.
     */
    public static class LiveDataBean {

        private boolean is_show;
        private String live_data_url;

        public boolean isIs_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }

        public String getLive_data_url() {
            return live_data_url;
        }

        public void setLive_data_url(String live_data_url) {
            this.live_data_url = live_data_url;
        }
    }

    /**
     * Static nested class that carries nearly all of the customer data; every member is private
     * and exposed through a plain get, set or is accessor, with no derived values and no checks.
     */
    public static class DataBean {
        /**
         * Every order and count field in this block is declared as String, so code that compares
         * or sums them, for example pending_num "3" plus refund_num "1", must parse each one first
         * and deal with null or empty values.
         */
        private String bupiao;
        private String check_idcard_message;
        private String check_idcard_status;
        private String customer_id;
        private String headimgurl;
        private String integral;
        private String mobile;
        private String nick_name;
        private String no_review_num;
        private String no_shipped_num;
        private String pending_num;
        private String refund_num;
        private String salesrule_num;
        private String shipped_num;
        /**
         * Boolean fields in this class are primitives, so a flag that is never set reads as false,
         * not as unknown.
         */
        private boolean is_anchor;
        private String level_icon;
        private String idcard_id_number;
        private String idcard_real_name;
        private boolean is_agent;
        private String invite_code;
        private String level_app_bg;
        private String customer_role_level;
        private String status;
        private String balance;
        private String message_num;
        private String status_title;
        private String status_label;
        private boolean has_notice;
        /**
         * Lists are kept by reference; an unset list is null rather than empty, so callers should
         * check for null before iterating.
         */
        private List<BannerNewItemBean> ad_list;
        /**
         * Paired with no_medal_notice below, which is a separate String field that this class
         * never fills from the list.
         */
        private List<MedalItemBean> medal_list;
        private String no_medal_notice;
        private LiveDataBean live_data;// 直播数据
        private boolean mission_is_receive;//是否领取任务
        private CustomOrderWelfareBean welfare; //福利
        private boolean check_refund_address;
        private boolean gold_expire_flag;//用gold过期标识
        private boolean coupon_expire_flag;
        /**
         * Holds a WeChatBean; it is null unless setGzg_wechat is called.
         */
        private WeChatBean gzg_wechat;
        private boolean  is_show_dealer_upgrade_tab;
        private CustomOrderSignBean  sign;
        /**
         * Holds a PersonDealerUpgradeBean; the separate boolean is_show_dealer_upgrade_tab above
         * is stored on its own and is never derived from this reference.
         */
        private PersonDealerUpgradeBean dealer_upgrade_tab;
        /**
         * Six spell_group counters follow the same String convention as the plain order counters
         * above and have their own accessors below.
         */
        private String spell_group_pending_num;
        private String spell_group_waiting_num;
        private String spell_group_no_shipped_num;
        private String spell_group_shipped_num;
        private String spell_group_no_review_num;
        private String spell_group_refund_num;
        /**
         * Declared after the other fields, with its accessors placed directly below it rather than
         * with the rest.
         */
        private String total_save_money;

        public String getTotal_save_money() {
            return total_save_money;
        }

        public void setTotal_save_money(String total_save_money) {
            this.total_save_money = total_save_money;
        }

        /**
         * This field is declared among the methods; its position does not change its default of
         * null or its initialisation order, since it has no initializer.
         */
        private LiveInfoBean  live_info;

        public LiveInfoBean getLive_info() {
            return live_info;
        }

        public void setLive_info(LiveInfoBean live_info) {
            this.live_info = live_info;
        }

        public String getSpell_group_pending_num() {
            return spell_group_pending_num;
        }

        public void setSpell_group_pending_num(String spell_group_pending_num) {
            this.spell_group_pending_num = spell_group_pending_num;
        }

        public String getSpell_group_waiting_num() {
            return spell_group_waiting_num;
        }

        public void setSpell_group_waiting_num(String spell_group_waiting_num) {
            this.spell_group_waiting_num = spell_group_waiting_num;
        }

        public String getSpell_group_no_shipped_num() {
            return spell_group_no_shipped_num;
        }

        public void setSpell_group_no_shipped_num(String spell_group_no_shipped_num) {
            this.spell_group_no_shipped_num = spell_group_no_shipped_num;
        }

        public String getSpell_group_shipped_num() {
            return spell_group_shipped_num;
        }

        public void setSpell_group_shipped_num(String spell_group_shipped_num) {
            this.spell_group_shipped_num = spell_group_shipped_num;
        }

        public String getSpell_group_no_review_num() {
            return spell_group_no_review_num;
        }

        public void setSpell_group_no_review_num(String spell_group_no_review_num) {
            this.spell_group_no_review_num = spell_group_no_review_num;
        }

        public String getSpell_group_refund_num() {
            return spell_group_refund_num;
        }

        public void setSpell_group_refund_num(String spell_group_refund_num) {
            this.spell_group_refund_num = spell_group_refund_num;
        }


        /**
         * Also declared among the methods; it holds CommonToolListBean items and is null until
         * setCommon_tools is called.
         */
        private List<CommonToolListBean> common_tools;

        /**
         * Returns the live list, so adding or removing items through this reference changes the
         * list this bean holds.
         */
        public List<CommonToolListBean> getCommon_tools() {
            return common_tools;
        }
        public void setCommon_tools(List<CommonToolListBean> common_tools) {
            this.common_tools = common_tools;
        }

        /**
         * A boolean getter that uses the get prefix instead of is, unlike the other flags in this
         * class, so it follows a different accessor naming pattern from its siblings.
         */
        public boolean getCheck_refund_address() {
            return check_refund_address;
        }

        /**
         * The accessor name says level_bg, but it reads the field level_app_bg. Anything that maps
         * by field name sees level_app_bg, while anything that uses bean property names sees
         * level_bg.
         */
        public String getLevel_bg() {
            return level_app_bg;
        }

        /**
         * Writes the level_app_bg field, so setLevel_bg and getLevel_bg stay a matched pair even
         * though the names differ from the field.
         */
        public void setLevel_bg(String level_app_bg) {
            this.level_app_bg = level_app_bg;
        }
        public void setCheck_refund_address(boolean check_refund_address) {
            this.check_refund_address = check_refund_address;
        }

        public boolean isGold_expire_flag() {
            return gold_expire_flag;
        }

        public void setGold_expire_flag(boolean gold_expire_flag) {
            this.gold_expire_flag = gold_expire_flag;
        }

        /**
         * The getter name contains Is_coupon, but the field it reads is coupon_expire_flag, so the
         * property name seen through the accessors differs from the field name.
         */
        public boolean isIs_coupon_expire_flag() {
            return coupon_expire_flag;
        }

        /**
         * Writes coupon_expire_flag; it pairs with isIs_coupon_expire_flag above rather than with
         * a setter named after the field.
         */
        public void setIs_coupon_expire_flag(boolean coupon_expire_flag) {
            this.coupon_expire_flag = coupon_expire_flag;
        }

        public WeChatBean getGzg_wechat() {
            return gzg_wechat;
        }

        public void setGzg_wechat(WeChatBean gzg_wechat) {
            this.gzg_wechat = gzg_wechat;
        }

        /**
         * Returns the stored flag only; it does not check whether dealer_upgrade_tab holds a
         * value.
         */
        public  boolean isIs_show_dealer_upgrade_tab() {
            return is_show_dealer_upgrade_tab;
        }

        public void setIs_show_dealer_upgrade_tab(boolean is_show_dealer_upgrade_tab) {
            this.is_show_dealer_upgrade_tab = is_show_dealer_upgrade_tab;
        }
        /**
         * May return null; CustomOrderSignBean's own flags default to false only once an instance
         * exists.
         */
        public CustomOrderSignBean getSign() {
            return sign;
        }

        public void setSign(CustomOrderSignBean sign) {
            this.sign = sign;
        }

        public PersonDealerUpgradeBean getDealer_upgrade_tab() {
            return dealer_upgrade_tab;
        }

        public void setDealer_upgrade_tab(PersonDealerUpgradeBean dealer_upgrade_tab) {
            this.dealer_upgrade_tab = dealer_upgrade_tab;
        }

        public String getLevel_icon() {
            return level_icon;
        }

        public void setLevel_icon(String level_icon) {
            this.level_icon = level_icon;
        }

        /**
         * The identifier is kept as a String, so the class places no limit on its format or
         * length.
         */
        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getCustomer_role_level() {
            return customer_role_level;
        }

        public void setCustomer_role_level(String customer_role_level) {
            this.customer_role_level = customer_role_level;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public boolean isIs_agent() {
            return is_agent;
        }

        public void setIs_agent(boolean is_agent) {
            this.is_agent = is_agent;
        }

        public String getIdcard_real_name() {
            return idcard_real_name;
        }

        public void setIdcard_real_name(String idcard_real_name) {
            this.idcard_real_name = idcard_real_name;
        }

        public String getIdcard_id_number() {
            return idcard_id_number;
        }

        public void setIdcard_id_number(String idcard_id_number) {
            this.idcard_id_number = idcard_id_number;
        }

        public String getCheck_idcard_message() {
            return check_idcard_message;
        }

        public void setCheck_idcard_message(String check_idcard_message) {
            this.check_idcard_message = check_idcard_message;
        }

        public String getCheck_idcard_status() {
            return check_idcard_status;
        }

        public void setCheck_idcard_status(String check_idcard_status) {
            this.check_idcard_status = check_idcard_status;
        }

        /**
         * Like the other counts, the message count is a String, so a badge that shows it needs the
         * caller to parse it or show it as is.
         */
        public String getMessage_num() {
            return message_num;
        }

        public void setMessage_num(String message_num) {
            this.message_num = message_num;
        }

        /**
         * Returns the raw string stored for integral; no number format is applied.
         */
        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getBupiao() {
            return bupiao;
        }

        public void setBupiao(String bupiao) {
            this.bupiao = bupiao;
        }

        /**
         * The balance is kept as text, so rounding and currency formatting are up to the caller.
         */
        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        /**
         * The plain order counters from here to salesrule_num are independent fields; nothing in
         * this class keeps them consistent with the spell_group counters.
         */
        public String getPending_num() {
            return pending_num;
        }

        public void setPending_num(String pending_num) {
            this.pending_num = pending_num;
        }

        public String getNo_shipped_num() {
            return no_shipped_num;
        }

        public void setNo_shipped_num(String no_shipped_num) {
            this.no_shipped_num = no_shipped_num;
        }

        public String getShipped_num() {
            return shipped_num;
        }

        public void setShipped_num(String shipped_num) {
            this.shipped_num = shipped_num;
        }

        public String getRefund_num() {
            return refund_num;
        }

        public void setRefund_num(String refund_num) {
            this.refund_num = refund_num;
        }

        public String getNo_review_num() {
            return no_review_num;
        }

        public void setNo_review_num(String no_review_num) {
            this.no_review_num = no_review_num;
        }

        public String getSalesrule_num() {
            return salesrule_num;
        }

        public void setSalesrule_num(String salesrule_num) {
            this.salesrule_num = salesrule_num;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_title() {
            return status_title;
        }

        public void setStatus_title(String status_title) {
            this.status_title = status_title;
        }

        public String getStatus_label() {
            return status_label;
        }

        public void setStatus_label(String status_label) {
            this.status_label = status_label;
        }

        /**
         * Returns the stored list reference directly, or null if setAd_list was never called.
         */
        public List<BannerNewItemBean> getAd_list() {
            return ad_list;
        }

        public void setAd_list(List<BannerNewItemBean> ad_list) {
            this.ad_list = ad_list;
        }

        public boolean isHas_notice() {
            return has_notice;
        }

        public void setHas_notice(boolean has_notice) {
            this.has_notice = has_notice;
        }

        public boolean isIs_anchor() {
            return is_anchor;
        }

        public void setIs_anchor(boolean is_anchor) {
            this.is_anchor = is_anchor;
        }

        public LiveDataBean getLive_data() {
            return live_data;
        }

        public void setLive_data(LiveDataBean live_data) {
            this.live_data = live_data;
        }

        public boolean isMission_is_receive() {
            return mission_is_receive;
        }

        public void setMission_is_receive(boolean mission_is_receive) {
            this.mission_is_receive = mission_is_receive;
        }

        public CustomOrderWelfareBean getWelfare() {
            return welfare;
        }

        public void setWelfare(CustomOrderWelfareBean welfare) {
            this.welfare = welfare;
        }

        /**
         * Returns the stored list reference directly, which may be null or empty. no_medal_notice
         * is read separately and is not chosen by this getter.
         */
        public List<MedalItemBean> getMedal_list() {
            return medal_list;
        }

        public void setMedal_list(List<MedalItemBean> medal_list) {
            this.medal_list = medal_list;
        }

        /**
         * Returns whatever string was set; this class never sets or derives it from the state of
         * medal_list.
         */
        public String getNo_medal_notice() {
            return no_medal_notice;
        }

        public void setNo_medal_notice(String no_medal_notice) {
            this.no_medal_notice = no_medal_notice;
        }
    }
}
