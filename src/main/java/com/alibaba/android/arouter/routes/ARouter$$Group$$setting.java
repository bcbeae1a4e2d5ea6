/*
 * Registers five "setting" group routes into the supplied map. Three use short lowercase keys such
 * as "/setting/index", which equal their stored path. The other two use class-named keys, and
 * their stored path is the lowercased form.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.businessmodule.settingmodule.about.AboutUsActivity;
import com.meldevio.app.businessmodule.settingmodule.crossborder.CrossBorderNameManageActivity;
import com.meldevio.app.businessmodule.settingmodule.crossborder.UploadCrossBorderNameActivity;
import com.meldevio.app.businessmodule.settingmodule.index.SettingActivity;
import com.meldevio.app.businessmodule.vipmodule.auth.UploadIDsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/setting/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/setting/aboutusactivity", "setting", null, -1, -2147483648));
    // bean is the only parameter in this document given type code 9.
    atlas.put("/setting/UploadCrossBorderNameActivity", RouteMeta.build(RouteType.ACTIVITY, UploadCrossBorderNameActivity.class, "/setting/uploadcrossbordernameactivity", "setting", new HashMap<String, Integer>() {{put("bean", 9); }}, -1, -2147483648));
    atlas.put("/setting/cross_border", RouteMeta.build(RouteType.ACTIVITY, CrossBorderNameManageActivity.class, "/setting/cross_border", "setting", null, -1, -2147483648));
    atlas.put("/setting/index", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/setting/index", "setting", null, -1, -2147483648));
    // real_name_auth opens UploadIDsActivity from the vipmodule package, so the group is set by
    // the path prefix and not by where the class lives.
    atlas.put("/setting/real_name_auth", RouteMeta.build(RouteType.ACTIVITY, UploadIDsActivity.class, "/setting/real_name_auth", "setting", null, -1, -2147483648));
  }
}
