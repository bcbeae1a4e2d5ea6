/*
 * Populates the atlas with the income group's twelve routes, nine fragments and three activities,
 * and only /income/statistics declares parameters. The caller supplies the map and loadInto only
 * adds to it. Entries already present under other keys are left alone, while entries under
 * matching keys are replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.businessmodule.vipmodule.activity.IncomeStatisticsActivity;
import com.meldevio.app.modules.income.AccumulatedIncomeFragment;
import com.meldevio.app.modules.income.ApplyWithdrawFragment;
import com.meldevio.app.modules.income.ClearAccountDetailsFragment;
import com.meldevio.app.modules.income.InComeDetailsFragment;
import com.meldevio.app.modules.income.IncomeAndExpendActivity;
import com.meldevio.app.modules.income.UnClearAccountDetailsFragment;
import com.meldevio.app.modules.income.UnClearAccountFragment;
import com.meldevio.app.modules.income.UnfreezeActivity;
import com.meldevio.app.modules.income.UnfreezeListFragment;
import com.meldevio.app.modules.income.WithdrawDetailsFragment;
import com.meldevio.app.modules.income.WithdrawListFragment;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$income implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry passes null for the parameter map when the target declares no parameters, rather
    // than an empty map.
    atlas.put("/income/AccumulatedIncomeFragment", RouteMeta.build(RouteType.FRAGMENT, AccumulatedIncomeFragment.class, "/income/accumulatedincomefragment", "income", null, -1, Integer.MIN_VALUE));
    atlas.put("/income/ApplyWithdrawFragment", RouteMeta.build(RouteType.FRAGMENT, ApplyWithdrawFragment.class, "/income/applywithdrawfragment", "income", null, -1, Integer.MIN_VALUE));
    atlas.put("/income/ClearAccountDetailsFragment", RouteMeta.build(RouteType.FRAGMENT, ClearAccountDetailsFragment.class, "/income/clearaccountdetailsfragment", "income", null, -1, Integer.MIN_VALUE));
    // The key keeps the InCome casing, and callers must match it exactly because Map lookup is
    // case-sensitive; only the stored path is lowercased.
    atlas.put("/income/InComeDetailsFragment", RouteMeta.build(RouteType.FRAGMENT, InComeDetailsFragment.class, "/income/incomedetailsfragment", "income", null, -1, Integer.MIN_VALUE));
    // Activity and fragment entries differ only in their RouteType argument; the rest of the call
    // follows the same pattern.
    atlas.put("/income/IncomeAndExpendActivity", RouteMeta.build(RouteType.ACTIVITY, IncomeAndExpendActivity.class, "/income/incomeandexpendactivity", "income", null, -1, Integer.MIN_VALUE));
    atlas.put("/income/UnClearAccountDetailsFragment", RouteMeta.build(RouteType.FRAGMENT, UnClearAccountDetailsFragment.class, "/income/unclearaccountdetailsfragment", "income", null, -1, Integer.MIN_VALUE));
    atlas.put("/income/UnClearAccountFragment", RouteMeta.build(RouteType.FRAGMENT, UnClearAccountFragment.class, "/income/unclearaccountfragment", "income", null, -1, Integer.MIN_VALUE));
    // UnfreezeActivity and UnfreezeListFragment are separate routes with separate classes in the
    // same group.
    atlas.put("/income/UnfreezeActivity", RouteMeta.build(RouteType.ACTIVITY, UnfreezeActivity.class, "/income/unfreezeactivity", "income", null, -1, Integer.MIN_VALUE));
    atlas.put("/income/UnfreezeListFragment", RouteMeta.build(RouteType.FRAGMENT, UnfreezeListFragment.class, "/income/unfreezelistfragment", "income", null, -1, Integer.MIN_VALUE));
    atlas.put("/income/WithdrawDetailsFragment", RouteMeta.build(RouteType.FRAGMENT, WithdrawDetailsFragment.class, "/income/withdrawdetailsfragment", "income", null, -1, Integer.MIN_VALUE));
    atlas.put("/income/WithdrawListFragment", RouteMeta.build(RouteType.FRAGMENT, WithdrawListFragment.class, "/income/withdrawlistfragment", "income", null, -1, Integer.MIN_VALUE));
    // This path is not derived from a class name, so the key and the stored path are identical.
    // Its one parameter, type, uses type code 3, unlike the 8 used by most parameters in these
    // tables.
    atlas.put("/income/statistics", RouteMeta.build(RouteType.ACTIVITY, IncomeStatisticsActivity.class, "/income/statistics", "income", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
  }
}
