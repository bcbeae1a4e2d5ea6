/*
 * Registers the after-sale routes with the ARouter group table. loadInto adds one RouteMeta per
 * path to the caller's atlas map. Each RouteMeta records whether the target is an activity or a
 * fragment, its class, a lowercased copy of the path, the group name, and an optional map of
 * parameter names to integer type codes. Each entry is an independent put, so the order of the
 * calls has no effect, but reusing a key would overwrite the earlier entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.modules.aftersale.AfterSaleDetailActivity;
import com.meldevio.app.modules.aftersale.AfterSalePurchaseDetailActivity;
import com.meldevio.app.modules.aftersale.AfterSalePurchaseListActivity;
import com.meldevio.app.modules.aftersale.AfterSaleServeFragment;
import com.meldevio.app.modules.aftersale.RefundDetailsFragment;
import com.meldevio.app.modules.aftersale.ReturnRedeliverActivity;
import com.meldevio.app.modules.aftersale.SendLogisticInfoFragment;
import com.meldevio.app.modules.purchase.NewPurchaseProductActivity;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$aftersale implements IRouteGroup {
  /**
   * Every entry passes the same trailing -1 and Integer.MIN_VALUE, and the group argument always
   * matches the first path segment; keep both when adding a route.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/aftersale/AfterSaleDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AfterSaleDetailActivity.class, "/aftersale/aftersaledetailactivity", "aftersale", null, -1, Integer.MIN_VALUE));
    // The map key keeps the class-name casing while the stored path is lowercased, e.g.
    // AfterSalePurchaseDetailActivity becomes aftersalepurchasedetailactivity, so renaming a route
    // means editing both strings.
    atlas.put("/aftersale/AfterSalePurchaseDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AfterSalePurchaseDetailActivity.class, "/aftersale/aftersalepurchasedetailactivity", "aftersale", new HashMap<String, Integer>() {{put("order_product_id", 8); put("order_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/aftersale/AfterSalePurchaseListActivity", RouteMeta.build(RouteType.ACTIVITY, AfterSalePurchaseListActivity.class, "/aftersale/aftersalepurchaselistactivity", "aftersale", null, -1, Integer.MIN_VALUE));
    atlas.put("/aftersale/AfterSaleServeFragment", RouteMeta.build(RouteType.FRAGMENT, AfterSaleServeFragment.class, "/aftersale/aftersaleservefragment", "aftersale", null, -1, Integer.MIN_VALUE));
    // This route sits under /aftersale even though its class comes from the purchase package.
    atlas.put("/aftersale/NewPurchaseProductActivity", RouteMeta.build(RouteType.ACTIVITY, NewPurchaseProductActivity.class, "/aftersale/newpurchaseproductactivity", "aftersale", null, -1, Integer.MIN_VALUE));
    atlas.put("/aftersale/RefundDetailsFragment", RouteMeta.build(RouteType.FRAGMENT, RefundDetailsFragment.class, "/aftersale/refunddetailsfragment", "aftersale", null, -1, Integer.MIN_VALUE));
    atlas.put("/aftersale/ReturnRedeliverActivity", RouteMeta.build(RouteType.ACTIVITY, ReturnRedeliverActivity.class, "/aftersale/returnredeliveractivity", "aftersale", new HashMap<String, Integer>() {{put("product_id", 8); put("update", 8); put("order_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/aftersale/SendLogisticInfoFragment", RouteMeta.build(RouteType.FRAGMENT, SendLogisticInfoFragment.class, "/aftersale/sendlogisticinfofragment", "aftersale", null, -1, Integer.MIN_VALUE));
  }
}
