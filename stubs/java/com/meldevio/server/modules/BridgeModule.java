// Stand-in for the app's backend: what the H5 pages of BridgeActivity ask: the back-guide popup, the
// leave-the-task notice, and the coupon a share of a page earns (once per share code; it joins the list
// "coupons" of CouponModule). Configuration in /server/bridge/pages.json.
package com.meldevio.server.modules;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldevio.server.Json;
import com.meldevio.server.Module;
import com.meldevio.server.Router;
import com.meldevio.server.State;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class BridgeModule implements Module {
    @Override
    public void register(Router r) {
        State s = r.state;
        r.get("v1/activity/trial/guide/back", q -> Json.ok(pages(s).get("guide_back")));
        r.get("v1/mission/leave/notice", q -> {
            q.login();
            return Json.ok(pages(s).get("leave_notice"));
        });
        r.post("v1/activity/grant_coupon_share_success", q -> {
            State.Customer c = q.login();
            String code = q.require("code", "分享活动不存在");
            JsonElement couponCode = pages(s).getAsJsonObject("share_codes").get(code);
            if (couponCode == null) throw new Json.Fail(404, "分享活动不存在");
            for (JsonObject o : c.list("coupons")) {
                if (o.has("share_code") && code.equals(o.get("share_code").getAsString())) throw new Json.Fail(400, "分享奖励已领取");
            }
            JsonObject t = CouponModule.template(s, couponCode.getAsString()), mine = new JsonObject();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long now = System.currentTimeMillis();
            mine.addProperty("id", s.nextId());
            mine.add("coupon_code", t.get("coupon_code"));
            mine.addProperty("state", "unused");
            mine.addProperty("start_at", f.format(new Date(now)));
            mine.addProperty("end_at", f.format(new Date(now + t.get("valid_days").getAsLong() * 86400000L)));
            mine.addProperty("share_code", code);
            c.list("coupons").add(0, mine);
            JsonObject o = Json.ok();
            o.addProperty("msg", "分享成功，优惠券已发放");
            return o;
        });
    }

    private static JsonObject pages(State s) {
        return s.data("bridge/pages").getAsJsonObject();
    }
}
