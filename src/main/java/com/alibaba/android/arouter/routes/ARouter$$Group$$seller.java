/*
 * Adds one "seller" route, "/seller/detail", which opens StoreFavoriteActivity with no declared
 * parameters. The key is already lowercase, so it equals the stored path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.businessmodule.minemodule.store.StoreFavoriteActivity;

import java.util.Map;

public class ARouter$$Group$$seller implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/seller/detail", RouteMeta.build(RouteType.ACTIVITY, StoreFavoriteActivity.class, "/seller/detail", "seller", null, -1, -2147483648));
  }
}
