/*
 * Adds two activity routes for the index group to the atlas. /index/MainActivity declares code and
 * position with type code 8, and /index/tutor has no parameters and keeps its path unchanged.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.MainActivity;
import com.meldevio.app.businessmodule.minemodule.index.tutor.MyTutorActivity;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$index implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/index/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/index/mainactivity", "index", new HashMap<String, Integer>() {{put("code", 8); put("position", 8); }}, -1, Integer.MIN_VALUE));
    // The tutor route's class lives in a different package from MainActivity but shares the index
    // group.
    atlas.put("/index/tutor", RouteMeta.build(RouteType.ACTIVITY, MyTutorActivity.class, "/index/tutor", "index", null, -1, Integer.MIN_VALUE));
  }
}
