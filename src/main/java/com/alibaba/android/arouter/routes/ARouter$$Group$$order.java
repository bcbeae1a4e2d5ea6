/*
 * Adds the seven routes of the "order" group to a map the caller passes in, so that a path string
 * can later be resolved to the screen class it opens. loadInto is the only method. It only writes
 * entries with put and never reads, clears or removes anything, so it can fill a map that already
 * holds other groups. A repeated key would overwrite the earlier value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.modules.order.DealerSaleOrdersActivity;
import com.meldevio.app.modules.order.OrderDetailActivity;
import com.meldevio.app.modules.order.CommonSearchActivity;
import com.meldevio.app.modules.order.SaleOrderDetailActivity;
import com.meldevio.app.modules.order.StorageOrderDetailActivity;
import com.meldevio.app.modules.order.StorageOrderListActivity;
import com.meldevio.app.modules.order.activity.SubmitOrderActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each value pairs the target class with a stored path, which is the key lowercased (here
    // "/order/dealersaleordersactivity"), and with the group "order". The parameter map is built
    // with double-brace initialisation, which creates an anonymous HashMap subclass. It gives
    // position and auto_type the same integer type code, 3.
    atlas.put("/order/DealerSaleOrdersActivity", RouteMeta.build(RouteType.ACTIVITY, DealerSaleOrdersActivity.class, "/order/dealersaleordersactivity", "order", new HashMap<String, Integer>() {{put("position", 3); put("auto_type", 3); }}, -1, -2147483648));
    atlas.put("/order/OrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/order/orderdetailactivity", "order", null, -1, -2147483648));
    // The key's name differs from the class it opens, CommonSearchActivity, so callers must use
    // this key and not the class name.
    atlas.put("/order/OrderSearchResultActivity", RouteMeta.build(RouteType.ACTIVITY, CommonSearchActivity.class, "/order/ordersearchresultactivity", "order", new HashMap<String, Integer>() {{put("keyword", 8); }}, -1, -2147483648));
    atlas.put("/order/SaleOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SaleOrderDetailActivity.class, "/order/saleorderdetailactivity", "order", new HashMap<String, Integer>() {{put("order_no", 8); }}, -1, -2147483648));
    atlas.put("/order/StorageOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, StorageOrderDetailActivity.class, "/order/storageorderdetailactivity", "order", new HashMap<String, Integer>() {{put("order_no", 8); }}, -1, -2147483648));
    atlas.put("/order/StorageOrderListActivity", RouteMeta.build(RouteType.ACTIVITY, StorageOrderListActivity.class, "/order/storageorderlistactivity", "order", null, -1, -2147483648));
    atlas.put("/order/SubmitOrderActivity", RouteMeta.build(RouteType.ACTIVITY, SubmitOrderActivity.class, "/order/submitorderactivity", "order", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
  }
}
