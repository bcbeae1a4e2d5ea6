package com.meldevio.app.modules.shop.interfacess;

import com.meldevio.app.modules.shop.beans.SellerBean;

/**
 * Delivers seller code, name and full bean in one call, so implementers receive all three
 * together.
 */
public interface SellerInfoCallback {
    /**
     * 卖家信息回调
     *
     * @param sellerCode 卖家码
     * @param sellerName 卖家名字
     * @param sellerBean 卖家BEAN
     */
    void onSellerInfo(String sellerCode, String sellerName, SellerBean sellerBean);
}
