/*
 * Registers the three "studio" group activities into the supplied map. Each declares the same
 * single parameter, room_id, with type code 8, so a caller can reach any of them with the same
 * extra. Each entry builds its own HashMap, so no parameter map is shared between routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.modules.goods.studio.AnchorLiveActivity;
import com.meldevio.app.modules.goods.studio.CommodityStudioActivity;
import com.meldevio.app.modules.goods.studio.LivePlaybackActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$studio implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/studio/AnchorLiveActivity", RouteMeta.build(RouteType.ACTIVITY, AnchorLiveActivity.class, "/studio/anchorliveactivity", "studio", new HashMap<String, Integer>() {{put("room_id", 8); }}, -1, -2147483648));
    atlas.put("/studio/CommodityStudioActivity", RouteMeta.build(RouteType.ACTIVITY, CommodityStudioActivity.class, "/studio/commoditystudioactivity", "studio", new HashMap<String, Integer>() {{put("room_id", 8); }}, -1, -2147483648));
    // The stored path is the key lowercased; for example, "/studio/LivePlaybackActivity" becomes
    // "/studio/liveplaybackactivity".
    atlas.put("/studio/LivePlaybackActivity", RouteMeta.build(RouteType.ACTIVITY, LivePlaybackActivity.class, "/studio/liveplaybackactivity", "studio", new HashMap<String, Integer>() {{put("room_id", 8); }}, -1, -2147483648));
  }
}
