/*
 * Read-only row of the promotion earnings list: status text, order number, time, subtotal, earned
 * amount, the shown buyer's name, phone and avatar, and nested group info for group-buy orders.
 * The nesting runs spell_group_info, then another spell_group_info, then customer_list of avatar
 * addresses, so reading avatars needs two null checks before the list is reached.
 */
package com.meldevio.app.businessmodule.vipmodule.bean;

import java.util.List;

/**
 * 推广收益列表中的一个订单
 */
public class ProfitOrder {
    private String profit_status_desc;
    private String order_no;
    private String order_create_at;
    private String order_subtotal;
    //佣金或奖励小计
    private String all_money;
    private String show_name;
    private String mobile;
    private String avatar;
    //"1" 拼团订单
    private String is_spell_group;
    private SpellGroupInfo spell_group_info;

    public String getProfit_status_desc() {
        return profit_status_desc;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_create_at() {
        return order_create_at;
    }

    public String getOrder_subtotal() {
        return order_subtotal;
    }

    public String getAll_money() {
        return all_money;
    }

    public String getShow_name() {
        return show_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIs_spell_group() {
        return is_spell_group;
    }

    public SpellGroupInfo getSpell_group_info() {
        return spell_group_info;
    }

    /**
     * Outer wrapper whose only content is an inner object under the same field name.
     */
    public static class SpellGroupInfo {
        private spellGroupInfo spell_group_info;

        public spellGroupInfo getSpell_group_info() {
            return spell_group_info;
        }

        /**
         * Inner holder, with its lower-case class name, whose only content is the member list.
         */
        public static class spellGroupInfo {
            private List<CustomerList> customer_list;

            public List<CustomerList> getCustomer_list() {
                return customer_list;
            }

            /**
             * One group member, reduced to an avatar image address.
             */
            public static class CustomerList {
                private String headimgurl;

                public String getHeadimgurl() {
                    return headimgurl;
                }
            }
        }
    }
}
