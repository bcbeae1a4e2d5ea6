/*
 * Registers two fragment routes for the cart group into the atlas map, each with no parameters, -1
 * as the priority and Integer.MIN_VALUE as the last argument.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.modules.cart.GatherGoodsFragment;
import com.meldevio.app.modules.cart.ShopCartFragment;

import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$cart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/cart/GatherGoodsFragment", RouteMeta.build(RouteType.FRAGMENT, GatherGoodsFragment.class, "/cart/gathergoodsfragment", "cart", null, -1, Integer.MIN_VALUE));
    // Because the atlas is a Map, a second put with the same key replaces this entry rather than
    // adding a second one.
    atlas.put("/cart/ShopCartFragment", RouteMeta.build(RouteType.FRAGMENT, ShopCartFragment.class, "/cart/shopcartfragment", "cart", null, -1, Integer.MIN_VALUE));
  }
}
