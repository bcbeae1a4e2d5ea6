/*
 * Registers three "pickgoods" routes into the given map: one activity and two fragments, which
 * differ only in the RouteType passed first to RouteMeta.build.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.modules.pickgoods.PickGoodsActivity;
import com.meldevio.app.modules.pickgoods.PickGoodsListFragment;
import com.meldevio.app.modules.pickgoods.PickGoodsOrderListFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$pickgoods implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only the activity declares a parameter: position, with type code 3.
    atlas.put("/pickgoods/PickGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, PickGoodsActivity.class, "/pickgoods/pickgoodsactivity", "pickgoods", new HashMap<String, Integer>() {{put("position", 3); }}, -1, -2147483648));
    // Fragment routes pass null for the parameter map, so they declare no parameters.
    atlas.put("/pickgoods/PickGoodsListFragment", RouteMeta.build(RouteType.FRAGMENT, PickGoodsListFragment.class, "/pickgoods/pickgoodslistfragment", "pickgoods", null, -1, -2147483648));
    atlas.put("/pickgoods/PickGoodsOrderListFragment", RouteMeta.build(RouteType.FRAGMENT, PickGoodsOrderListFragment.class, "/pickgoods/pickgoodsorderlistfragment", "pickgoods", null, -1, -2147483648));
  }
}
