/*
 * Coupon record: most fields are strings read through getters, while select_status, expanded and
 * valid are booleans that also have setters, so the client can change them after loading.
 */
package com.dralabex.baselibrary.bean.goods;

import java.io.Serializable;

public class CouponMessage implements Serializable {
    private String amount;
    private String name;
    private String detailDesc;
    private String simple_action;
    private String font_type;
    private String font_coupon_desc;
    private String conponDesc;
    /**
     * Both isExpanded() and setIsExpanded use this field, so after setIsExpanded(true) a call to
     * isExpanded() returns true.
     */
    private boolean expanded;
    /**
     * Boolean flags are false when absent from the input, so a missing is_receive reads as false.
     */
    private boolean is_receive;
    private String subName;
    private String coupon_code;
    private String discount_amount;
    /**
     * Changed through setSelect_status and read through getSelect_status; nothing else in the
     * class touches it.
     */
    private boolean select_status;
    private String couponId;
    /**
     * isDeductCommission is a String, not a boolean, so callers must compare its text rather than
     * test it directly.
     */
    private String isDeductCommission;
    private String couponCommissionText;
    private String coupon_discount_total;
    private boolean isExpanded;
    private boolean valid;

    public String getAmount() { return amount; }
    public String getConponDesc() { return conponDesc; }
    public String getCouponCommissionText() { return couponCommissionText; }
    public String getCouponId() { return couponId; }
    public String getCoupon_code() { return coupon_code; }
    public String getCoupon_discount_total() { return coupon_discount_total; }
    public String getDetailDesc() { return detailDesc; }
    public String getDiscount_amount() { return discount_amount; }
    public boolean isExpanded() { return expanded; }
    public String getFont_coupon_desc() { return font_coupon_desc; }
    public String getFont_type() { return font_type; }
    public String getIsDeductCommission() { return isDeductCommission; }
    public void setIsExpanded(boolean isExpanded) { this.expanded = isExpanded; }
    public boolean isIs_receive() { return is_receive; }
    public String getName() { return name; }
    public boolean getSelect_status() { return select_status; }
    public void setSelect_status(boolean select_status) { this.select_status = select_status; }
    public String getSimple_action() { return simple_action; }
    public String getSubName() { return subName; }
    public void setValid(boolean valid) { this.valid = valid; }
}
