package com.meldevio.app.modules.shop.beans;

import com.dralabex.baselibrary.bean.goods.CouponMessage;
import com.dralabex.commonbean.product.ProductMessage;

import java.util.List;

/**
 * One page of a store's home: the seller (or the dealer's shop), whether the customer follows it,
 * its coupons, the flash-buy and recommended groups, the category navs and the sorted products.
 */
public class StoreBean {
    /**
     * True when another page of products follows.
     */
    private boolean has_more;
    private String is_dealer;
    private String is_favorite;
    private String on_sale_title;
    /**
     * The text flag for whether commission is shown on this store.
     */
    private String show_commission;
    private SellerBean seller;
    /**
     * Same shape as seller. It holds the dealer's shop card.
     */
    private SellerBean dealer_info;
    private List<CouponMessage> available_coupon_group;
    /**
     * The timed group. Its lifetime tells how long it runs; hot_recommend_group below has the same
     * shape.
     */
    private StoreRecommendGroupBean fast_buy_goods;
    private StoreRecommendGroupBean hot_recommend_group;
    /**
     * Reuses the category model of StoreClassifyBean.
     */
    private List<StoreClassifyBean.NavBean> navs;
    private List<ProductMessage> products;

    public boolean isHas_more() {
        return has_more;
    }

    public String getIs_dealer() {
        return is_dealer;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public String getOn_sale_title() {
        return on_sale_title;
    }

    public String getShow_commission() {
        return show_commission;
    }

    public SellerBean getSeller() {
        return seller;
    }

    public SellerBean getDealer_info() {
        return dealer_info;
    }

    public List<CouponMessage> getAvailable_coupon_group() {
        return available_coupon_group;
    }

    public StoreRecommendGroupBean getFast_buy_goods() {
        return fast_buy_goods;
    }

    public StoreRecommendGroupBean getHot_recommend_group() {
        return hot_recommend_group;
    }

    public List<StoreClassifyBean.NavBean> getNavs() {
        return navs;
    }

    public List<ProductMessage> getProducts() {
        return products;
    }
}
