/*
 * Loads five login routes into the atlas, four activities and one fragment; four of the routes
 * declare parameters, all with type code 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.businessmodule.usermodule.login.BanAccountActivity;
import com.meldevio.app.businessmodule.usermodule.login.ForgetPwdFragment;
import com.meldevio.app.businessmodule.usermodule.login.index.CodeLoginActivity;
import com.meldevio.app.businessmodule.usermodule.login.index.PwdLoginActivity;
import com.meldevio.app.businessmodule.usermodule.login.index.SetNewPwdActivity;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/BanAccountActivity", RouteMeta.build(RouteType.ACTIVITY, BanAccountActivity.class, "/login/banaccountactivity", "login", new HashMap<String, Integer>() {{put("content", 8); }}, -1, Integer.MIN_VALUE));
    // This route and the /login/SetNewPwdFragment route both declare phone and intentSource.
    atlas.put("/login/CodeLoginActivity", RouteMeta.build(RouteType.ACTIVITY, CodeLoginActivity.class, "/login/codeloginactivity", "login", new HashMap<String, Integer>() {{put("phone", 8); put("intentSource", 8); put("from", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/login/ForgetPwdFragment", RouteMeta.build(RouteType.FRAGMENT, ForgetPwdFragment.class, "/login/forgetpwdfragment", "login", null, -1, Integer.MIN_VALUE));
    // The key and the stored path say Fragment, but the type is RouteType.ACTIVITY and the class
    // is PwdLoginActivity. Its only parameter is mobile, not phone as in the neighbouring routes.
    atlas.put("/login/PwdLoginFragment", RouteMeta.build(RouteType.ACTIVITY, PwdLoginActivity.class, "/login/pwdloginfragment", "login", new HashMap<String, Integer>() {{put("mobile", 8); }}, -1, Integer.MIN_VALUE));
    // Same pattern: a Fragment-named path registered as the activity SetNewPwdActivity, taking
    // code, phone and intentSource.
    atlas.put("/login/SetNewPwdFragment", RouteMeta.build(RouteType.ACTIVITY, SetNewPwdActivity.class, "/login/setnewpwdfragment", "login", new HashMap<String, Integer>() {{put("code", 8); put("phone", 8); put("intentSource", 8); }}, -1, Integer.MIN_VALUE));
  }
}
