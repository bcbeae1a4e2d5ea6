/*
 * Loads four cash-group activity routes into the atlas. Two of them sit one level deeper under
 * /cash/dealer but still report cash as their group, and two declare a single source parameter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.businessmodule.vipmodule.financial_management.activity.BankCardInsertActivity;
import com.meldevio.app.businessmodule.vipmodule.financial_management.activity.CashIndexActivity;
import com.meldevio.app.businessmodule.vipmodule.financial_management.activity.CashRecordActivity;
import com.meldevio.app.modules.income.dealer.DealerBankCardManageActivity;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$cash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key says DealerBankCardInsertActivity but the registered class is
    // BankCardInsertActivity, so navigation to this path opens that class.
    atlas.put("/cash/dealer/DealerBankCardInsertActivity", RouteMeta.build(RouteType.ACTIVITY, BankCardInsertActivity.class, "/cash/dealer/dealerbankcardinsertactivity", "cash", null, -1, Integer.MIN_VALUE));
    atlas.put("/cash/dealer/DealerBankCardManageActivity", RouteMeta.build(RouteType.ACTIVITY, DealerBankCardManageActivity.class, "/cash/dealer/dealerbankcardmanageactivity", "cash", null, -1, Integer.MIN_VALUE));
    // /cash/index and /cash/record each build their own parameter map with source set to type code
    // 8; the two maps are separate instances.
    atlas.put("/cash/index", RouteMeta.build(RouteType.ACTIVITY, CashIndexActivity.class, "/cash/index", "cash", new HashMap<String, Integer>() {{put("source", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/cash/record", RouteMeta.build(RouteType.ACTIVITY, CashRecordActivity.class, "/cash/record", "cash", new HashMap<String, Integer>() {{put("source", 8); }}, -1, Integer.MIN_VALUE));
  }
}
