/*
 * Carries the action buttons and a tip text for one purchase after-sale record. ButtonBean holds
 * five button fields, each a string, and neither class has setters, so values come only from
 * deserialization.
 */
package com.dralabex.baselibrary.bean.aftersale;

import java.io.Serializable;

public class AfterSalePurchaseBtnData implements Serializable {
    private ButtonBean button;
    private String tips;

    public ButtonBean getButton() { return button; }
    public String getTips() { return tips; }

    /**
     * Each of the five fields is null when its key is absent, so a missing button reads as null,
     * not as an empty string.
     */
    public static class ButtonBean implements Serializable {
        private String view_shipment_btn;
        private String set_shipment_btn;
        private String update_btn;
        private String cancel_btn;
        private String again_apply_btn;

        public String getAgain_apply_btn() { return again_apply_btn; }
        public String getCancel_btn() { return cancel_btn; }
        public String getSet_shipment_btn() { return set_shipment_btn; }
        public String getUpdate_btn() { return update_btn; }
        public String getView_shipment_btn() { return view_shipment_btn; }
    }
}
