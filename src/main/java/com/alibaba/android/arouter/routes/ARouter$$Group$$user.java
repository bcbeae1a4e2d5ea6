/*
 * Adds five "user" group routes to the caller's map. They are keyed by short paths such as
 * "/user/login" rather than by class names; two declare a parameter and three pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.meldevio.app.businessmodule.usermodule.userinfo.CheckMobileActivity;
import com.meldevio.app.businessmodule.usermodule.userinfo.UpdateNameActivity;
import com.meldevio.app.businessmodule.usermodule.userinfo.UserInfoActivity;
import com.meldevio.app.businessmodule.usermodule.userinfo.UserSignatureActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/login", RouteMeta.build(RouteType.ACTIVITY, QuickLoginActivity.class, "/user/login", "user", null, -1, -2147483648));
    // old_mobile_str, with code 8, matches the parameter of the personal group's
    // updateMobileActivity route.
    atlas.put("/user/modify_mobile", RouteMeta.build(RouteType.ACTIVITY, CheckMobileActivity.class, "/user/modify_mobile", "user", new HashMap<String, Integer>() {{put("old_mobile_str", 8); }}, -1, -2147483648));
    // The key keeps the capital N in "modify_nickName", but the stored path is lowercased to
    // "modify_nickname". A lookup on this map must therefore use the capitalised form.
    atlas.put("/user/modify_nickName", RouteMeta.build(RouteType.ACTIVITY, UpdateNameActivity.class, "/user/modify_nickname", "user", null, -1, -2147483648));
    atlas.put("/user/personal", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/user/personal", "user", null, -1, -2147483648));
    atlas.put("/user/signature", RouteMeta.build(RouteType.ACTIVITY, UserSignatureActivity.class, "/user/signature", "user", new HashMap<String, Integer>() {{put("content", 8); }}, -1, -2147483648));
  }
}
