/*
 * Response body for a group buy's progress: data carries the status code and its display text, the
 * close reason, the countdown, the counts, the product id and two member lists.
 */
package com.meldevio.app.modules.groupbuy.bean;

import com.dralabex.common.bean.base.CommonBaseBean;

import java.util.List;

/**
 * A group buy's progress. pre_status: "0"/"11" gathering, "1"/"12" formed, "2"/"3" failed,
 * "13" joining failed, "14" payment failed; remaining_time in seconds.
 */
public class GroupSucceedBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Held as a string, so the codes above must be compared as strings; an unlisted or null
         * value matches none of them.
         */
        private String pre_status;
        private String status_str;
        private String close_reason;
        /**
         * Like the counts below it, this is a string, so a countdown has to parse it before use.
         */
        private String remaining_time;
        private String available_num;
        private String member_num;
        private ProductInfo product_info;
        private List<CustomerListBean> customer_list;
        /**
         * Both lists use the CustomerListBean shape, and either stays null when the response omits
         * it.
         */
        private List<CustomerListBean> all_customer_list;

        public String getPre_status() {
            return pre_status;
        }

        public String getStatus_str() {
            return status_str;
        }

        public String getClose_reason() {
            return close_reason;
        }

        public String getRemaining_time() {
            return remaining_time;
        }

        public String getAvailable_num() {
            return available_num;
        }

        public String getMember_num() {
            return member_num;
        }

        public ProductInfo getProduct_info() {
            return product_info;
        }

        public List<CustomerListBean> getCustomer_list() {
            return customer_list;
        }

        public List<CustomerListBean> getAll_customer_list() {
            return all_customer_list;
        }
    }

    /**
     * Only the product id is kept from the product object.
     */
    public static class ProductInfo {
        private String id;

        public String getId() {
            return id;
        }
    }
}
