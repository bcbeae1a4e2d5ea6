/*
 * Splits the coupons shown at order confirmation into two CouponMessage lists, valids and
 * invalids; either list is null when not populated.
 */
package com.dralabex.baselibrary.bean.order;

import com.dralabex.baselibrary.bean.goods.CouponMessage;
import java.io.Serializable;
import java.util.List;

public class ConfirmOrderCoupons implements Serializable {
    private List<CouponMessage> valids;
    private List<CouponMessage> invalids;

    public List<CouponMessage> getInvalids() { return invalids; }
    public List<CouponMessage> getValids() { return valids; }
}
