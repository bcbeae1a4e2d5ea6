/*
 * Read-only detail of one promotion (commission or reward) order: products, summary and content
 * label/text rows, commission, reward, sub-agent commission, item count, subtotal, and group-buy
 * info. The nested product, summary and content types add no members; they re-expose rows from
 * Products and SellerOrderDetail under this class, so this detail and the seller detail share row
 * layouts.
 */
package com.meldevio.app.businessmodule.vipmodule.bean;

import com.meldevio.app.modules.groupbuy.bean.CustomerListBean;

import java.util.List;

/**
 * 推广（佣金/奖励）订单详情
 */
public class PromoteOrderBean {
    private List<ProductsBean> products;
    private List<SummaryInfoBean> summary_info;
    private List<ContentArrBean> content_arr;
    private String commission;
    private String promotion_rewards;
    //下级佣金
    private String sub_commission;
    private String product_num;
    private String subtotal;
    //"1" 拼团订单
    private String is_spell_group;
    private SpellGroupInfoBean spell_group_info;

    public List<ProductsBean> getProducts() {
        return products;
    }

    public List<SummaryInfoBean> getSummary_info() {
        return summary_info;
    }

    public List<ContentArrBean> getContent_arr() {
        return content_arr;
    }

    public String getCommission() {
        return commission;
    }

    public String getPromotion_rewards() {
        return promotion_rewards;
    }

    public String getSub_commission() {
        return sub_commission;
    }

    public String getProduct_num() {
        return product_num;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getIs_spell_group() {
        return is_spell_group;
    }

    public SpellGroupInfoBean getSpell_group_info() {
        return spell_group_info;
    }

    /**
     * Empty subclass; every field and getter comes from Products, including the Serializable
     * marker.
     */
    public static class ProductsBean extends Products {
    }

    /**
     * Empty subclass of the seller detail's label/text pair, so a change there changes this too.
     */
    public static class SummaryInfoBean extends SellerOrderDetail.SummaryInfoBean {
    }

    /**
     * Empty subclass of the seller detail's content row, keeping label, nickname, text and
     * copyable.
     */
    public static class ContentArrBean extends SellerOrderDetail.ContentArrBean {
    }

    /**
     * 拼团状态（"2" 时不可查看成员）与成员
     */
    public static class SpellGroupInfoBean {
        private String status;
        private String status_label;
        /**
         * Members use the group-buy module's CustomerListBean, not ProfitOrder's nested
         * CustomerList type.
         */
        private List<CustomerListBean> customer_list;

        public String getStatus() {
            return status;
        }

        public String getStatus_label() {
            return status_label;
        }

        public List<CustomerListBean> getCustomer_list() {
            return customer_list;
        }
    }
}
