/*
 * Adds the two routes of the "personal" group to the supplied map; nothing is read or removed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.businessmodule.commonmodule.UpdateEnvironmentActivity;
import com.meldevio.app.businessmodule.usermodule.userinfo.UpdateMobileActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$personal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/personal/UpdateEnvironmentActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateEnvironmentActivity.class, "/personal/updateenvironmentactivity", "personal", null, -1, -2147483648));
    // The key starts with a lowercase "update" while the stored path is fully lowercased, so
    // lookups by key must match this exact casing. old_mobile_str uses the same name and code as
    // the user group's modify_mobile route.
    atlas.put("/personal/updateMobileActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateMobileActivity.class, "/personal/updatemobileactivity", "personal", new HashMap<String, Integer>() {{put("old_mobile_str", 8); }}, -1, -2147483648));
  }
}
