/*
 * Registers five activity routes for the mine group in the atlas. Their paths are written segments
 * rather than class names, so each key and its stored path are identical.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.businessmodule.minemodule.address.ManageAddressActivity;
import com.meldevio.app.businessmodule.minemodule.cash.CashAccountActivity;
import com.meldevio.app.businessmodule.minemodule.collection.MyCollectionActivity;
import com.meldevio.app.businessmodule.minemodule.order.GoldCardOrderActivity;
import com.meldevio.app.businessmodule.minemodule.redpack.RedPackedActivity;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The parameters form and isPurchase are both declared with type code 8.
    atlas.put("/mine/address_manager", RouteMeta.build(RouteType.ACTIVITY, ManageAddressActivity.class, "/mine/address_manager", "mine", new HashMap<String, Integer>() {{put("form", 8); put("isPurchase", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/favorite", RouteMeta.build(RouteType.ACTIVITY, MyCollectionActivity.class, "/mine/favorite", "mine", null, -1, Integer.MIN_VALUE));
    // The key is three segments deep but the group is still mine. Its position parameter carries
    // type code 3, as type does for /income/statistics.
    atlas.put("/mine/gold_card/order_list", RouteMeta.build(RouteType.ACTIVITY, GoldCardOrderActivity.class, "/mine/gold_card/order_list", "mine", new HashMap<String, Integer>() {{put("position", 3); }}, -1, Integer.MIN_VALUE));
    // The key gongzhubi resolves to RedPackedActivity, and /mine/income below resolves to
    // CashAccountActivity, so neither path matches its class name.
    atlas.put("/mine/gongzhubi", RouteMeta.build(RouteType.ACTIVITY, RedPackedActivity.class, "/mine/gongzhubi", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/income", RouteMeta.build(RouteType.ACTIVITY, CashAccountActivity.class, "/mine/income", "mine", null, -1, Integer.MIN_VALUE));
  }
}
