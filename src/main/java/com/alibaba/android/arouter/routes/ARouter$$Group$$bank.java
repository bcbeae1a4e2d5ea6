/*
 * Adds the single /bank/list route to the atlas, pointing at an activity and declaring two
 * parameters, bank_card_id and fromPageType, both with type code 8; here the stored path is the
 * same string as the key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.businessmodule.vipmodule.financial_management.activity.BankListActivity;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$bank implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bank/list", RouteMeta.build(RouteType.ACTIVITY, BankListActivity.class, "/bank/list", "bank", new HashMap<String, Integer>() {{put("bank_card_id", 8); put("fromPageType", 8); }}, -1, Integer.MIN_VALUE));
  }
}
