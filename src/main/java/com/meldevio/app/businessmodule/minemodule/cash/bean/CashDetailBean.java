/*
 * Carries the detail of one wallet record inside the common base answer; GainInfoActivity shows
 * sh_amount with a sign, sh_type_reason as the type line and one inflated row per ShTipBean.
 */
package com.meldevio.app.businessmodule.minemodule.cash.bean;

import com.dralabex.common.bean.base.CommonBaseBean;

import java.util.List;

/**
 * 一条钱包收入或支出记录的详情：金额、类型和若干“标题：内容”行。
 */
public class CashDetailBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sh_amount;
        private String sh_type_reason;
        /**
         * May be null, in which case GainInfoActivity adds no rows.
         */
        private List<ShTipBean> sh_tip;

        public String getSh_amount() {
            return sh_amount;
        }

        public String getSh_type_reason() {
            return sh_type_reason;
        }

        public List<ShTipBean> getSh_tip() {
            return sh_tip;
        }
    }

    /**
     * One row of the detail: sh_title goes to the tag text and sh_content to the description.
     */
    public static class ShTipBean {
        private String sh_title;
        private String sh_content;

        public String getSh_title() {
            return sh_title;
        }

        public String getSh_content() {
            return sh_content;
        }
    }
}
