/*
 * Registers the two "pay" group routes into the caller's map. Each is keyed by path and built from
 * its target activity, its lowercased path, the group name and a map from parameter names to
 * integer type codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.businessmodule.vipmodule.financial_management.activity.PaySuccessActivity;
import com.meldevio.app.modules.pay.activity.PayActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Of the seven parameters declared here, only pay_amount uses code 3; the other six use 8.
    atlas.put("/pay/PayActivity", RouteMeta.build(RouteType.ACTIVITY, PayActivity.class, "/pay/payactivity", "pay", new HashMap<String, Integer>() {{put("time_expire", 8); put("pay_order_no", 8); put("user_id", 8); put("payback_url", 8); put("pay_amount", 3); put("channel", 8); put("redirect_url", 8); }}, -1, -2147483648));
    atlas.put("/pay/success", RouteMeta.build(RouteType.ACTIVITY, PaySuccessActivity.class, "/pay/success", "pay", new HashMap<String, Integer>() {{put("msg", 8); put("is_lading", 8); }}, -1, -2147483648));
  }
}
