/*
 * Registers the eleven routes of the "shop" group into the caller's map: eight activities and
 * three fragments. Each put builds a RouteMeta from the route type, the target class, the
 * lowercased path, the group name "shop" and an optional map of parameter names to integer type
 * codes. Every entry also passes the same pair of values, -1 and -2147483648 (Integer.MIN_VALUE).
 * loadInto only adds entries, so it needs a mutable map: a Map that rejects put would throw at the
 * first call.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.modules.shop.DealerBenchFragment;
import com.meldevio.app.modules.shop.DealerProductManagerActivity;
import com.meldevio.app.modules.shop.DealerShippingDetailActivity;
import com.meldevio.app.modules.shop.DealerShippingListActivity;
import com.meldevio.app.modules.shop.DealerShippingManagerActivity;
import com.meldevio.app.modules.shop.DealerSoldOutProductActivity;
import com.meldevio.app.modules.shop.DealerStoreInfoActivity;
import com.meldevio.app.modules.shop.StockChangeFragment;
import com.meldevio.app.modules.shop.StockDetailsFragment;
import com.meldevio.app.modules.shop.StockSetActivity;
import com.meldevio.app.modules.shop.StoreActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$shop implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Fragment routes, this one and the two stock fragments below, carry null parameter maps.
    atlas.put("/shop/DealerBenchFragment", RouteMeta.build(RouteType.FRAGMENT, DealerBenchFragment.class, "/shop/dealerbenchfragment", "shop", null, -1, -2147483648));
    atlas.put("/shop/DealerProductManagerActivity", RouteMeta.build(RouteType.ACTIVITY, DealerProductManagerActivity.class, "/shop/dealerproductmanageractivity", "shop", null, -1, -2147483648));
    atlas.put("/shop/DealerShippingDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DealerShippingDetailActivity.class, "/shop/dealershippingdetailactivity", "shop", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    // Two parameters are declared, product_id and delivery_id, each with code 8.
    atlas.put("/shop/DealerShippingListActivity", RouteMeta.build(RouteType.ACTIVITY, DealerShippingListActivity.class, "/shop/dealershippinglistactivity", "shop", new HashMap<String, Integer>() {{put("product_id", 8); put("delivery_id", 8); }}, -1, -2147483648));
    atlas.put("/shop/DealerShippingManagerActivity", RouteMeta.build(RouteType.ACTIVITY, DealerShippingManagerActivity.class, "/shop/dealershippingmanageractivity", "shop", null, -1, -2147483648));
    atlas.put("/shop/DealerSoldOutProductActivity", RouteMeta.build(RouteType.ACTIVITY, DealerSoldOutProductActivity.class, "/shop/dealersoldoutproductactivity", "shop", null, -1, -2147483648));
    atlas.put("/shop/DealerStoreInfoActivity", RouteMeta.build(RouteType.ACTIVITY, DealerStoreInfoActivity.class, "/shop/dealerstoreinfoactivity", "shop", null, -1, -2147483648));
    atlas.put("/shop/StockChangeFragment", RouteMeta.build(RouteType.FRAGMENT, StockChangeFragment.class, "/shop/stockchangefragment", "shop", null, -1, -2147483648));
    atlas.put("/shop/StockDetailsFragment", RouteMeta.build(RouteType.FRAGMENT, StockDetailsFragment.class, "/shop/stockdetailsfragment", "shop", null, -1, -2147483648));
    // StoreActivity declares three parameters, all with code 8, including is_dealer and is_agent.
    atlas.put("/shop/StoreActivity", RouteMeta.build(RouteType.ACTIVITY, StoreActivity.class, "/shop/storeactivity", "shop", new HashMap<String, Integer>() {{put("store_id", 8); put("is_dealer", 8); put("is_agent", 8); }}, -1, -2147483648));
    // The key stock_set is lowercase with an underscore, so it equals the stored path, unlike the
    // class-named keys above.
    atlas.put("/shop/stock_set", RouteMeta.build(RouteType.ACTIVITY, StockSetActivity.class, "/shop/stock_set", "shop", new HashMap<String, Integer>() {{put("productId", 8); }}, -1, -2147483648));
  }
}
