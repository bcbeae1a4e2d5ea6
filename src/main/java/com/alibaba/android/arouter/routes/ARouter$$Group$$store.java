/*
 * Adds three "store" group routes: two fragments with no parameters and a search activity with
 * four.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.modules.shop.StoreClassifyFragment;
import com.meldevio.app.modules.shop.StoreFragment;
import com.meldevio.app.modules.shop.StoreSearchActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$store implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/store/StoreClassifyFragment", RouteMeta.build(RouteType.FRAGMENT, StoreClassifyFragment.class, "/store/storeclassifyfragment", "store", null, -1, -2147483648));
    atlas.put("/store/StoreFragment", RouteMeta.build(RouteType.FRAGMENT, StoreFragment.class, "/store/storefragment", "store", null, -1, -2147483648));
    // isSearch alone uses type code 0; store_id, tag and title use 8. The double-brace HashMap is
    // an anonymous subclass, and a new one is created on each loadInto call.
    atlas.put("/store/StoreSearchActivity", RouteMeta.build(RouteType.ACTIVITY, StoreSearchActivity.class, "/store/storesearchactivity", "store", new HashMap<String, Integer>() {{put("store_id", 8); put("isSearch", 0); put("tag", 8); put("title", 8); }}, -1, -2147483648));
  }
}
