/*
 * Builds the cart screen's row list from the cart response and keeps goods and store checks
 * consistent on it. doShopCartApiDataToModel produces the list and fills productsList alongside
 * it. The selection methods change isCheck on goods rows and recompute each store from its goods
 * with updateShops; most of them then refresh the check-all box and the adapter through
 * showCheckAll, which also caches checkAll. The remaining methods read the rows, or the checkout
 * popup groups, back out as comma-joined cart ids or JSON maps of product id to quantity for
 * requests.
 */
package com.meldevio.app.modules.cart;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.modules.cart.adapter.ShopCartAdapter;
import com.meldevio.app.modules.cart.beans.DealerProductsBean;
import com.meldevio.app.modules.cart.beans.DealerProductsItemBean;
import com.meldevio.app.modules.cart.beans.NormalProductsItemBean;
import com.meldevio.app.modules.cart.beans.ProductsItemBean;
import com.meldevio.app.modules.cart.beans.PromotionsItemBean;
import com.meldevio.app.modules.cart.beans.SellerItemBean;
import com.meldevio.app.modules.cart.beans.ShopCartBean;
import com.meldevio.app.modules.cart.beans.ShopCartCustomItemBean;
import com.meldevio.app.modules.cart.contract.ShopCartContract;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the cart answer into the flat row list of ShopCartAdapter and keeps the selection on it.
 * The rows of one store share a group key, held in splitSuffix of the store and of its goods: the
 * holders report it as the shop id of a check.
 */
class ShopCartDoDataUtil {

    /**
     * Cached result of the last showCheckAll; it stays false until that first runs, even when
     * every row is checked.
     */
    private boolean checkAll;

    boolean isCheckAll() {
        return checkAll;
    }

    /**
     * productsList is cleared and refilled as a second output, holding only usable goods in row
     * order; tvEdit and rlBottom are shown only when it has goods.
     */
    List<ShopCartCustomItemBean> doShopCartApiDataToModel(ShopCartBean bean, List<ProductsItemBean> productsList, TextView tvEdit, LinearLayout rlBottom) {
        List<ShopCartCustomItemBean> list = new ArrayList<>();
        productsList.clear();
        // With no response data the result is empty, productsList stays cleared, and the edit and
        // bottom views keep their previous visibility.
        if (bean == null || bean.data == null) {
            return list;
        }
        if (bean.data.normalProducts != null) {
            for (int i = 0; i < bean.data.normalProducts.size(); i++) {
                NormalProductsItemBean group = bean.data.normalProducts.get(i);
                // A group without goods adds no store row but still uses up its index, so store
                // keys can skip numbers, e.g. "0" then "2".
                if (group.products == null || group.products.isEmpty()) {
                    continue;
                }
                // The key is the group's index in normalProducts, e.g. "1" for the second group,
                // and is written into the store and each of its goods.
                String key = String.valueOf(i);
                // A missing seller is replaced by an empty bean, so the store row still exists and
                // carries the key.
                SellerItemBean seller = group.seller != null ? group.seller : new SellerItemBean();
                seller.splitSuffix = key;
                seller.isUsable = true;
                list.add(row(ShopCartCustomItemBean.SHOP, seller, i));
                // Holds the previous goods' activity id, so an activity row is added only when the
                // id changes. Two adjacent goods of activity A share one A row, while A, B, A adds
                // A's row twice.
                String lastActivity = null;
                for (ProductsItemBean product : group.products) {
                    product.splitSuffix = key;
                    product.isUsable = true;
                    if (!TextUtils.isEmpty(product.activityId) && !product.activityId.equals(lastActivity)) {
                        for (PromotionsItemBean promotion : group.promotions) {
                            // Every matching promotion adds a row. isActivity becomes true only
                            // when the activity row comes right after the store row, and |= keeps
                            // it true afterwards.
                            if (product.activityId.equals(promotion.activityId)) {
                                // The store row hides its divider when an activity row follows it directly.
                                seller.isActivity |= list.get(list.size() - 1).itemData == seller;
                                list.add(row(ShopCartCustomItemBean.ACTIVITY, promotion, i));
                            }
                        }
                    }
                    // Updated even for goods without an activity, so A, none, A shows A's row
                    // again before the third goods.
                    lastActivity = product.activityId;
                    productsList.add(product);
                    // A goods row's originalPosition is its index in productsList across all
                    // stores, e.g. the third usable goods overall gets 2. Store and activity rows
                    // get the group index instead.
                    list.add(row(ShopCartCustomItemBean.GOODS, product, productsList.size() - 1));
                }
            }
        }
        // Expired goods come after all stores under one header, whose disableNum is their count,
        // e.g. "3". They get no key, and their originalPosition is their index among expired
        // goods.
        if (bean.data.expiredProducts != null && !bean.data.expiredProducts.isEmpty()) {
            ShopCartCustomItemBean head = row(ShopCartCustomItemBean.DISABLED_HEAD, null, 0);
            head.disableNum = String.valueOf(bean.data.expiredProducts.size());
            list.add(head);
            for (int i = 0; i < bean.data.expiredProducts.size(); i++) {
                ProductsItemBean product = bean.data.expiredProducts.get(i);
                product.isUsable = false;
                list.add(row(ShopCartCustomItemBean.DISABLED, product, i));
            }
        }
        // Visibility follows usable goods only, so a cart holding only expired goods hides editing
        // and the bottom bar while still listing those goods.
        tvEdit.setVisibility(productsList.isEmpty() ? View.GONE : View.VISIBLE);
        rlBottom.setVisibility(productsList.isEmpty() ? View.GONE : View.VISIBLE);
        // The placeholder is added before recommendations, so an empty cart shows the placeholder
        // and then, if there are any, the recommendation row.
        if (list.isEmpty()) {
            list.add(row(ShopCartCustomItemBean.NULL, null, 0));
        }
        if (bean.data.recommendProducts != null && !bean.data.recommendProducts.isEmpty()) {
            // The whole recommendation list becomes the data of a single row.
            list.add(row(ShopCartCustomItemBean.RECOMMEND, bean.data.recommendProducts, 0));
        }
        return list;
    }

    /**
     * position is stored as originalPosition; what it indexes depends on the row type, as set by
     * the callers above.
     */
    private static ShopCartCustomItemBean row(String type, Object data, int position) {
        ShopCartCustomItemBean item = new ShopCartCustomItemBean();
        item.type = type;
        item.itemData = data;
        item.originalPosition = position;
        return item;
    }

    /**
     * Only goods rows count, so expired rows are never part of the selection; ids keep row order.
     */
    List<String> getSelectedCartIdList(List<ShopCartCustomItemBean> list) {
        List<String> ids = new ArrayList<>();
        if (list != null) {
            for (ShopCartCustomItemBean item : list) {
                if (ShopCartCustomItemBean.GOODS.equals(item.type) && ((ProductsItemBean) item.itemData).isCheck) {
                    ids.add(((ProductsItemBean) item.itemData).cartId);
                }
            }
        }
        return ids;
    }

    /**
     * Joins the selected ids with commas, e.g. cart ids 11 and 14 give "11,14".
     */
    String getSelectedCartIds(List<ShopCartCustomItemBean> list) {
        return TextUtils.join(",", getSelectedCartIdList(list));
    }

    /**
     * Takes the cart id of every expired row, whether checked or not, comma-joined in row order.
     */
    String getDisableGoodsCartIds(List<ShopCartCustomItemBean> list) {
        List<String> ids = new ArrayList<>();
        if (list != null) {
            for (ShopCartCustomItemBean item : list) {
                if (ShopCartCustomItemBean.DISABLED.equals(item.type)) {
                    ids.add(((ProductsItemBean) item.itemData).cartId);
                }
            }
        }
        return TextUtils.join(",", ids);
    }

    /**
     * Checks exactly the goods whose cart id is in selectedCartIds, unchecks the rest, and
     * recomputes stores. The check-all box and the adapter are not touched here, so callers
     * refresh them separately.
     */
    void doShopCartSelected(List<String> selectedCartIds, List<ShopCartCustomItemBean> list) {
        for (ShopCartCustomItemBean item : list) {
            if (ShopCartCustomItemBean.GOODS.equals(item.type)) {
                ProductsItemBean product = (ProductsItemBean) item.itemData;
                product.isCheck = selectedCartIds.contains(product.cartId);
            }
        }
        updateShops(list);
    }

    /**
     * Matches on store key and product id together, so the same product id under another store
     * keeps its state; every row with that pair changes.
     */
    void doGoodCheckStatus(String shopId, String goodsId, boolean isChecked, List<ShopCartCustomItemBean> list, CheckBox cbCheckAll, ShopCartAdapter adapter) {
        if (list == null) return;
        for (ShopCartCustomItemBean item : list) {
            if (ShopCartCustomItemBean.GOODS.equals(item.type)) {
                ProductsItemBean product = (ProductsItemBean) item.itemData;
                if (TextUtils.equals(shopId, product.splitSuffix) && TextUtils.equals(goodsId, product.productId)) {
                    product.isCheck = isChecked;
                }
            }
        }
        updateShops(list);
        showCheckAll(list, cbCheckAll, adapter);
    }

    /**
     * shopId is the group key from splitSuffix, e.g. "0"; every goods row of that store takes the
     * new state.
     */
    void doShopCheckStatus(String shopId, boolean isChecked, List<ShopCartCustomItemBean> list, CheckBox cbCheckAll, ShopCartAdapter adapter) {
        if (list == null) return;
        for (ShopCartCustomItemBean item : list) {
            if (ShopCartCustomItemBean.GOODS.equals(item.type) && TextUtils.equals(shopId, ((ProductsItemBean) item.itemData).splitSuffix)) {
                ((ProductsItemBean) item.itemData).isCheck = isChecked;
            }
        }
        updateShops(list);
        showCheckAll(list, cbCheckAll, adapter);
    }

    /**
     * After updating the checks and the UI, asks the presenter to reload the cart with the new
     * comma-joined selection, passing the dialog along.
     */
    void doCheckAll(boolean isChecked, List<ShopCartCustomItemBean> list, CheckBox cbCheckAll, ShopCartAdapter adapter,
                    ShopCartContract.Presenter presenter, ProgressLoginDialog dialog) {
        if (list == null) return;
        for (ShopCartCustomItemBean item : list) {
            if (ShopCartCustomItemBean.GOODS.equals(item.type)) {
                ((ProductsItemBean) item.itemData).isCheck = isChecked;
            }
        }
        updateShops(list);
        showCheckAll(list, cbCheckAll, adapter);
        presenter.getShopCartList(getSelectedCartIds(list), dialog);
    }

    /** A store is checked when all its goods are. */
    private static void updateShops(List<ShopCartCustomItemBean> list) {
        // Relies on goods rows following their own store row. Each store starts checked and is
        // unchecked by any unchecked goods met before the next store row; expired rows are ignored
        // because only GOODS rows count.
        SellerItemBean seller = null;
        for (ShopCartCustomItemBean item : list) {
            if (ShopCartCustomItemBean.SHOP.equals(item.type)) {
                seller = (SellerItemBean) item.itemData;
                seller.isCheck = true;
            } else if (ShopCartCustomItemBean.GOODS.equals(item.type) && seller != null && !((ProductsItemBean) item.itemData).isCheck) {
                seller.isCheck = false;
            }
        }
    }

    /**
     * Check-all needs at least one goods row, so a cart holding only expired goods shows it
     * unchecked. With 3 goods all checked it is set; with 2 of 3 checked it is cleared.
     */
    void showCheckAll(List<ShopCartCustomItemBean> list, CheckBox cbCheckAll, ShopCartAdapter adapter) {
        int goods = 0;
        int checked = 0;
        for (ShopCartCustomItemBean item : list) {
            if (ShopCartCustomItemBean.GOODS.equals(item.type)) {
                goods++;
                if (((ProductsItemBean) item.itemData).isCheck) checked++;
            }
        }
        checkAll = goods > 0 && goods == checked;
        cbCheckAll.setChecked(checkAll);
        // The whole adapter is refreshed because store rows may have changed along with the goods.
        adapter.notifyDataSetChanged();
    }

    /**
     * The selected goods as {"product_id": num}. onlyChecked false takes every usable line.
     */
    String getBuyProduct(boolean onlyChecked, List<ShopCartCustomItemBean> list) {
        // Keys are product ids and num is parsed to an int, e.g. "2" becomes 2. Two lines with the
        // same product id keep only the later quantity, since put replaces the earlier one.
        JSONObject jsonObject = new JSONObject();
        try {
            if (list != null) {
                for (ShopCartCustomItemBean item : list) {
                    if (ShopCartCustomItemBean.GOODS.equals(item.type)) {
                        ProductsItemBean product = (ProductsItemBean) item.itemData;
                        if (!onlyChecked || product.isCheck) {
                            jsonObject.put(product.productId, Integer.parseInt(product.num));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException ends the loop, and whatever was put so far is still returned.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /** The settle groups of the checkout popup: dealer, agent and normal goods, in that order. */
    List<DealerProductsBean> getConfirmPopData(ShopCartBean bean) {
        // The groups are copied into a new list, but the group objects are shared with the
        // response, so isChecked set in the popup is set on the response's groups too.
        List<DealerProductsBean> data = new ArrayList<>();
        if (bean != null && bean.data != null && bean.data.confirmPopInfo != null) {
            data.addAll(bean.data.confirmPopInfo.dealerProducts);
            data.addAll(bean.data.confirmPopInfo.agentProducts);
            data.addAll(bean.data.confirmPopInfo.normalProducts);
        }
        return data;
    }

    /**
     * True if at least one group is chosen; an empty list gives false.
     */
    boolean isChecked(List<DealerProductsBean> data) {
        for (DealerProductsBean group : data) {
            if (group.isChecked) return true;
        }
        return false;
    }

    /**
     * Works like getBuyProduct but per group: every goods of a chosen group is included, whatever
     * its own check, as product id to parsed num.
     */
    String getDialogBuyProduct(List<DealerProductsBean> data) {
        JSONObject jsonObject = new JSONObject();
        try {
            for (DealerProductsBean group : data) {
                if (group.isChecked) {
                    for (DealerProductsItemBean product : group.products) {
                        jsonObject.put(product.productId, Integer.parseInt(product.num));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
