/*
 * Registers six routes under the "purchase" group into the caller's map. The group comes from the
 * path prefix, not from the class package: LogisticsCompanyActivity and OrderFlowActivity come
 * from the aftersale and order packages yet are keyed here. Moving one of them means editing its
 * key and group argument together. Each entry is a separate put, so the order of the lines does
 * not matter unless two keys collide.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.modules.aftersale.LogisticsCompanyActivity;
import com.meldevio.app.modules.order.OrderFlowActivity;
import com.meldevio.app.modules.purchase.NewPurchaseShopCartActivity;
import com.meldevio.app.modules.purchase.PurchaseOrdersActivity;
import com.meldevio.app.modules.purchase.PurchaseProductDetailActivity;
import com.meldevio.app.modules.purchase.PurchaseShippingActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$purchase implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/purchase/LogisticsCompanyActivity", RouteMeta.build(RouteType.ACTIVITY, LogisticsCompanyActivity.class, "/purchase/logisticscompanyactivity", "purchase", null, -1, -2147483648));
    atlas.put("/purchase/OrderFlowActivity", RouteMeta.build(RouteType.ACTIVITY, OrderFlowActivity.class, "/purchase/orderflowactivity", "purchase", null, -1, -2147483648));
    // from_type uses type code 8 while position uses 3, the same code position has in the order
    // and pickgoods groups.
    atlas.put("/purchase/PurchaseOrdersActivity", RouteMeta.build(RouteType.ACTIVITY, PurchaseOrdersActivity.class, "/purchase/purchaseordersactivity", "purchase", new HashMap<String, Integer>() {{put("from_type", 8); put("position", 3); }}, -1, -2147483648));
    atlas.put("/purchase/PurchaseProductDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PurchaseProductDetailActivity.class, "/purchase/purchaseproductdetailactivity", "purchase", new HashMap<String, Integer>() {{put("product_id", 8); put("liveId", 8); }}, -1, -2147483648));
    atlas.put("/purchase/PurchaseShippingActivity", RouteMeta.build(RouteType.ACTIVITY, PurchaseShippingActivity.class, "/purchase/purchaseshippingactivity", "purchase", new HashMap<String, Integer>() {{put("type", 3); put("order_id", 8); }}, -1, -2147483648));
    // The key names PurchaseShopCartActivity, but the target is NewPurchaseShopCartActivity;
    // callers reach it through the key, not the class name.
    atlas.put("/purchase/PurchaseShopCartActivity", RouteMeta.build(RouteType.ACTIVITY, NewPurchaseShopCartActivity.class, "/purchase/purchaseshopcartactivity", "purchase", null, -1, -2147483648));
  }
}
