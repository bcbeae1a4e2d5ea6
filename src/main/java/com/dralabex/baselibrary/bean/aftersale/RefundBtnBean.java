/*
 * Wraps a button set and a tip text in DataBean under the base response fields. ShButtonBean holds
 * six button fields as strings, and each is null when its key is absent. No setters exist, so
 * values arrive only through reflection or deserialization.
 */
package com.dralabex.baselibrary.bean.aftersale;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;

public class RefundBtnBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private ShButtonBean sh_button;
        private String sh_tips;

        public ShButtonBean getSh_button() { return sh_button; }
        public String getSh_tips() { return sh_tips; }

        /**
         * All six states are text, so callers compare string values rather than test flags.
         */
        public static class ShButtonBean implements Serializable {
            private String sh_ship_view_btn;
            private String sh_edit_ship_btn;
            private String sh_edit_btn;
            private String sh_cancel_btn;
            private String sh_apply_btn;
            private String sh_add_ship_btn;

            public String getSh_add_ship_btn() { return sh_add_ship_btn; }
            public String getSh_apply_btn() { return sh_apply_btn; }
            public String getSh_cancel_btn() { return sh_cancel_btn; }
            public String getSh_edit_btn() { return sh_edit_btn; }
            public String getSh_edit_ship_btn() { return sh_edit_ship_btn; }
            public String getSh_ship_view_btn() { return sh_ship_view_btn; }
        }
    }
}
