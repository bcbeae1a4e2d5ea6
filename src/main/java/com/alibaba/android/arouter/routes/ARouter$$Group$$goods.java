/*
 * Registers four goods routes in the atlas: three activities that declare parameter maps and one
 * fragment that declares none. One activity route is keyed by a name that differs from its target
 * class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.modules.goods.LookPictureFragment;
import com.meldevio.app.modules.goods.activity.CommentActivity;
import com.meldevio.app.modules.goods.activity.MaterialDetailActivity;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$goods implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/goods/CommentActivity", RouteMeta.build(RouteType.ACTIVITY, CommentActivity.class, "/goods/commentactivity", "goods", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    // The key CommodityDetailActivity resolves to NewCommodityDetailActivity. Its parameter map
    // lists 22 names: isFromLive, isFormDealer, isAnalytics and isPlayBack carry type code 0 and
    // all the others carry 8, so a new parameter needs its own put with the matching code.
    atlas.put("/goods/CommodityDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NewCommodityDetailActivity.class, "/goods/commoditydetailactivity", "goods", new HashMap<String, Integer>() {{put("source_page", 8); put("groupType", 8); put("extra_params", 8); put("isFromLive", 0); put("anchor_id", 8); put("product_sourcepage", 8); put("button_name", 8); put("ad_name", 8); put("source_element", 8); put("key_word", 8); put("isFormDealer", 0); put("source_page_id", 8); put("liveId", 8); put("key_word_type", 8); put("isAnalytics", 0); put("isPlayBack", 0); put("zone_id", 8); put("ad_id", 8); put("source_module", 8); put("source_position", 8); put("gradeType", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/goods/LookPictureFragment", RouteMeta.build(RouteType.FRAGMENT, LookPictureFragment.class, "/goods/lookpicturefragment", "goods", null, -1, Integer.MIN_VALUE));
    // MaterialDetailActivity takes product_id, while CommentActivity above takes id; both use type
    // code 8.
    atlas.put("/goods/MaterialDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MaterialDetailActivity.class, "/goods/materialdetailactivity", "goods", new HashMap<String, Integer>() {{put("product_id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
