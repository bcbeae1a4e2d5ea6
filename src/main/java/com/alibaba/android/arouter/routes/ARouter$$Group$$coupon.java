/*
 * Adds one fragment route, /coupon/GetCouponFragment, to the atlas with no parameter map; its
 * stored path is the same string lowercased, /coupon/getcouponfragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.modules.coupon.GetCouponFragment;

import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$coupon implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/coupon/GetCouponFragment", RouteMeta.build(RouteType.FRAGMENT, GetCouponFragment.class, "/coupon/getcouponfragment", "coupon", null, -1, Integer.MIN_VALUE));
  }
}
