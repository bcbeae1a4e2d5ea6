/*
 * Adds the single "point" group route, which maps "/point/PointActivity" to PointActivity with no
 * declared parameters; that is why Map is imported but HashMap is not.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.businessmodule.minemodule.point.PointActivity;

import java.util.Map;

public class ARouter$$Group$$point implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/point/PointActivity", RouteMeta.build(RouteType.ACTIVITY, PointActivity.class, "/point/pointactivity", "point", null, -1, -2147483648));
  }
}
