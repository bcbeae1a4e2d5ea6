/*
 * Adds the home group's only route, the parameterless CategoryFragment, to the atlas under
 * /home/CategoryFragment, with the lowercased path /home/categoryfragment stored in its RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.modules.category.CategoryFragment;

import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/CategoryFragment", RouteMeta.build(RouteType.FRAGMENT, CategoryFragment.class, "/home/categoryfragment", "home", null, -1, Integer.MIN_VALUE));
  }
}
