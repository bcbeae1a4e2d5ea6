/*
 * Loads the two brand activity routes into the supplied atlas; neither declares parameters, so
 * each passes null for the parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.modules.brand.carefully.BrandCarefullyActivity;
import com.meldevio.app.modules.brand.grass.BrandGrassSpecialActivity;

import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$brand implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookups use the mixed-case key, while the RouteMeta itself keeps the lowercased path
    // /brand/brandcarefullyactivity, so both strings must change together.
    atlas.put("/brand/BrandCarefullyActivity", RouteMeta.build(RouteType.ACTIVITY, BrandCarefullyActivity.class, "/brand/brandcarefullyactivity", "brand", null, -1, Integer.MIN_VALUE));
    atlas.put("/brand/BrandGrassSpecialActivity", RouteMeta.build(RouteType.ACTIVITY, BrandGrassSpecialActivity.class, "/brand/brandgrassspecialactivity", "brand", null, -1, Integer.MIN_VALUE));
  }
}
