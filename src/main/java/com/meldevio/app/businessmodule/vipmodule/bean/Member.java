/*
 * Holds the member centre data: profile, level and experience, earnings, profit display flags, the
 * level list, the ad list and links to web pages. It also nests the merchant data: the shop
 * section, order counts and after-sales counts. Every accessor stores and returns the field
 * unchanged, so anything never set stays null, or false for flags and 0 for level. Amounts and
 * counts are kept as strings. The Level entries in level_list carry their own currentLevel, which
 * nothing here fills in from this member's level.
 */
package com.meldevio.app.businessmodule.vipmodule.bean;

import java.util.List;

/**
 * 功能：会员中心的数据
 */
public class Member {

    /**
     * nick_name : 用户昵称
     * avatar : 用户头像
     * customer_exp : 当前会员成长值
     * total_profits : 累计收益
     * level_icon : 该等级的会员图标
     * level_list : 等级列表
     *  level : 等级
     *  level_bg : 等级背景
     *  level_name : 等级名称
     *  level_english_name : 等级英文名
     *  customer_exp : 当前会员成长
     *  level_exp : 升级所需成长值
     * ad_arr : 轮播广告位
     */

    //当前等级
    private int level;
    //当前瑰贝
    private String customer_exp;
    private String nick_name;
    private String avatar;
    /**
     * Kept as a string with no default, so it is null rather than "0" when never set.
     */
    private String total_order_count;
    private String total_profits;
    private String invite_cdode;
    //当前总会员
    private String all_vip_num;
    private String level_icon;
    private String privilege_img;
    /**
     * The two show flags default to false, so profit figures count as hidden unless set to true.
     */
    private boolean check_profit_show;
    private boolean check_profit_reward_show;
    /**
     * Stored as a string like the other amounts; no numeric form is offered here.
     */
    private String total_promotion_rewards;
    /**
     * Each entry is a Level whose getBtnText depends on its own currentLevel field.
     */
    private List<Level> level_list;
    /**
     * Null until set; the list is stored as given.
     */
    private List<AdArr> ad_arr;
    /**
     * Kept as a string rather than a boolean, so callers compare its text.
     */
    private String is_dealer;
    //商家界面使用
    private DealerShopBean dealer_shop;
    //a)总收益
    private String dealer_profit;
    //b)会员中心H5地址
    private String member_h5_url;
    //c)突破等级H5地址
    private String break_h5_url;
    //d)瑰贝H5地址
    private String exp_h5_url;
    //商家申请URL
    private String be_dealer_url;
    //开店URL
    private String shop_keeper_url;
    //订单数量
    private SellerOrderNumBean seller_order_num;
    //售后状态数量
    private SellerRefundNumBean seller_refund_num;


    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getInvite_cdode() {
        return invite_cdode;
    }

    public void setInvite_cdode(String invite_cdode) {
        this.invite_cdode = invite_cdode;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    /**
     * Unlike Level.getCustomer_exp, this returns null, not "0", when the value was never set.
     */
    public String getCustomer_exp() {
        return customer_exp;
    }

    public void setCustomer_exp(String customer_exp) {
        this.customer_exp = customer_exp;
    }

    public String getTotal_profits() {
        return total_profits;
    }

    public void setTotal_profits(String total_profits) {
        this.total_profits = total_profits;
    }

    public String getTotal_order_count() {
        return total_order_count;
    }

    public void setTotal_order_count(String total_order_count) {
        this.total_order_count = total_order_count;
    }

    public String getAll_vip_num() {
        return all_vip_num;
    }

    public void setAll_vip_num(String all_vip_num) {
        this.all_vip_num = all_vip_num;
    }

    public String getPrivilege_img() {
        return privilege_img;
    }

    public void setPrivilege_img(String privilege_img) {
        this.privilege_img = privilege_img;
    }

    /**
     * Returns null unless setDealer_shop was called, so merchant views get nothing to read for
     * plain members.
     */
    public DealerShopBean getDealer_shop() {
        return dealer_shop;
    }

    public void setDealer_shop(DealerShopBean dealer_shop) {
        this.dealer_shop = dealer_shop;
    }

    public String getDealer_profit() {
        return dealer_profit;
    }

    public void setDealer_profit(String dealer_profit) {
        this.dealer_profit = dealer_profit;
    }

    public String getLevel_icon() {
        return level_icon;
    }

    public void setLevel_icon(String level_icon) {
        this.level_icon = level_icon;
    }

    public String getIs_dealer() {
        return is_dealer;
    }

    public void setIs_dealer(String is_dealer) {
        this.is_dealer = is_dealer;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show through this object.
     */
    public List<Level> getLevel_list() {
        return level_list;
    }

    public void setLevel_list(List<Level> level_list) {
        this.level_list = level_list;
    }

    /**
     * Returns the stored list itself, which is null until setAd_arr is called.
     */
    public List<AdArr> getAd_arr() {
        return ad_arr;
    }

    public void setAd_arr(List<AdArr> ad_arr) {
        this.ad_arr = ad_arr;
    }

    public String getMember_h5_url() {
        return member_h5_url;
    }

    public void setMember_h5_url(String member_h5_url) {
        this.member_h5_url = member_h5_url;
    }

    public String getBreak_h5_url() {
        return break_h5_url;
    }

    public void setBreak_h5_url(String break_h5_url) {
        this.break_h5_url = break_h5_url;
    }

    public String getExp_h5_url() {
        return exp_h5_url;
    }

    public void setExp_h5_url(String exp_h5_url) {
        this.exp_h5_url = exp_h5_url;
    }

    public boolean isCheck_profit_show() {
        return check_profit_show;
    }

    public void setCheck_profit_show(boolean check_profit_show) {
        this.check_profit_show = check_profit_show;
    }

    public String getBe_dealer_url() {
        return be_dealer_url;
    }

    public void setBe_dealer_url(String be_dealer_url) {
        this.be_dealer_url = be_dealer_url;
    }

    public String getShop_keeper_url() {
        return shop_keeper_url;
    }

    public void setShop_keeper_url(String shop_keeper_url) {
        this.shop_keeper_url = shop_keeper_url;
    }

    public SellerRefundNumBean getSeller_refund_num() {
        return seller_refund_num;
    }

    public void setSeller_refund_num(SellerRefundNumBean seller_refund_num) {
        this.seller_refund_num = seller_refund_num;
    }

    public SellerOrderNumBean getSeller_order_num() {
        return seller_order_num;
    }

    public void setSeller_order_num(SellerOrderNumBean seller_order_num) {
        this.seller_order_num = seller_order_num;
    }

    public String getTotal_promotion_rewards() {
        return total_promotion_rewards;
    }

    public void setTotal_promotion_rewards(String total_promotion_rewards) {
        this.total_promotion_rewards = total_promotion_rewards;
    }

    public boolean isCheck_profit_reward_show() {
        return check_profit_reward_show;
    }

    public void setCheck_profit_reward_show(boolean check_profit_reward_show) {
        this.check_profit_reward_show = check_profit_reward_show;
    }

    /**
     * Groups the shop section: a jump target and its id, two titles, a list of DealerShop entries
     * and one further DealerShop for completed-order info.
     */
    public static class DealerShopBean {
        /**
         * target : 跳转链接
         * target_id : 跳转id
         * title : 标题
         * sub_title : 标题2
         * list : 列表
         */

        private String target;
        private String target_id;
        private String title;
        private String sub_title;
        /**
         * Entries shown in the shop section; null unless set.
         */
        private List<DealerShop> list;
        /**
         * A single entry kept apart from list, so it is not counted among the list items.
         */
        private DealerShop complete_order_info;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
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

        public List<DealerShop> getList() {
            return list;
        }

        public void setList(List<DealerShop> list) {
            this.list = list;
        }

        public DealerShop getComplete_order_info() {
            return complete_order_info;
        }

        public void setComplete_order_info(DealerShop complete_order_info) {
            this.complete_order_info = complete_order_info;
        }
    }

    /**
     * Order counts by stage, all strings. It also carries dealer_wait_audit, an after-sales count
     * that sits apart from the counts in SellerRefundNumBean.
     */
    public static class SellerOrderNumBean {
        //待付款
        private String dealer_pend_count;
        //已付款
        private String dealer_paid_count;
        //已发货
        private String dealer_ship_count;
        //已完成
        private String dealer_complete_count;
        //售后待审核
        private String dealer_wait_audit;

        /**
         * Returns the after-sales pending-review count held with the order counts.
         */
        public String getDealer_wait_audit() {
            return dealer_wait_audit;
        }

        public void setDealer_wait_audit(String dealer_wait_audit) {
            this.dealer_wait_audit = dealer_wait_audit;
        }

        public String getDealer_paid_count() {
            return dealer_paid_count;
        }

        public void setDealer_paid_count(String dealer_paid_count) {
            this.dealer_paid_count = dealer_paid_count;
        }

        public String getDealer_pend_count() {
            return dealer_pend_count;
        }

        public void setDealer_pend_count(String dealer_pend_count) {
            this.dealer_pend_count = dealer_pend_count;
        }

        public String getDealer_ship_count() {
            return dealer_ship_count;
        }

        public void setDealer_ship_count(String dealer_ship_count) {
            this.dealer_ship_count = dealer_ship_count;
        }

        public String getDealer_complete_count() {
            return dealer_complete_count;
        }

        public void setDealer_complete_count(String dealer_complete_count) {
            this.dealer_complete_count = dealer_complete_count;
        }
    }

    /**
     * After-sales counts for three stages: pending approval, pending refund and refunded. All are
     * strings and null when unset.
     */
    public static class SellerRefundNumBean {
        //售后待审核
        private String refund_wait_approve_count;
        //售后待退款
        private String refund_wait_pay_count;
        //售后已退款
        private String refund_done_count;

        public String getRefund_wait_approve_count() {
            return refund_wait_approve_count;
        }

        public void setRefund_wait_approve_count(String refund_wait_approve_count) {
            this.refund_wait_approve_count = refund_wait_approve_count;
        }

        public String getRefund_wait_pay_count() {
            return refund_wait_pay_count;
        }

        public void setRefund_wait_pay_count(String refund_wait_pay_count) {
            this.refund_wait_pay_count = refund_wait_pay_count;
        }

        public String getRefund_done_count() {
            return refund_done_count;
        }

        public void setRefund_done_count(String refund_done_count) {
            this.refund_done_count = refund_done_count;
        }
    }
}
