/*
 * Registers two activity routes under /join/group in the atlas; the group argument is join, the
 * first path segment, not group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meldevio.app.modules.groupbuy.activity.JoinGroupActivity;
import com.meldevio.app.modules.groupbuy.activity.MyJoinActivity;

import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$join implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // These paths are already lowercase with underscores, so the key and the stored path match,
    // and neither route declares parameters.
    atlas.put("/join/group/join_group", RouteMeta.build(RouteType.ACTIVITY, JoinGroupActivity.class, "/join/group/join_group", "join", null, -1, Integer.MIN_VALUE));
    atlas.put("/join/group/my_join", RouteMeta.build(RouteType.ACTIVITY, MyJoinActivity.class, "/join/group/my_join", "join", null, -1, Integer.MIN_VALUE));
  }
}
