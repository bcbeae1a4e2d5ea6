/*
 * These are the callbacks cart rows use to report user actions. They cover opening a shop, the
 * home page or a product, and clearing disabled goods. They also cover collecting, deleting,
 * checking items or whole shops, and changing quantities.
 */
package com.meldevio.app.modules.cart.adapter;

public interface ShopCartAdapterListener {

    void onGoIntoShopPage(String dealerId, String dealerName, String dealerLogo, String sellerId, int position, boolean isEdit, boolean isUnusualDisabled);

    void onGoIntoMain();

    void onGoIntoGoodDetails(String productId, int position);

    void onClearDisableGoods();

    void onCollectGoods(String cartId);

    void onDeleteGoods(String cartId);

    void onCheckGoods(String dealerId, String cartId, boolean isChecked);

    void onCheckShopAllGoods(String dealerId, boolean isChecked);

    void onReduceGoods(String cartId, String num);

    void onPlusGoods(String cartId, String num);

}
