// Stand-in for the app's backend: my coupons by state and the coupon center. The coupons on offer are
// /server/coupon/coupons.json; a customer's own coupons are the list "coupons" ({id, coupon_code, state ∈
// unused / used / expired, start_at, end_at}), starting from /server/coupon/mine.json by phone. Orders use them.
package com.meldevio.server.modules;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldevio.server.Json;
import com.meldevio.server.Module;
import com.meldevio.server.Req;
import com.meldevio.server.Router;
import com.meldevio.server.State;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class CouponModule implements Module {
    private static final String[] TYPES = {"unused", "used", "expired"};

    @Override
    public void register(Router r) {
        State s = r.state;
        for (State.Customer c : s.customers.values()) {
            JsonElement start = s.data("coupon/mine").getAsJsonObject().get(c.mobile);
            if (start != null) for (JsonElement o : start.getAsJsonArray()) c.list("coupons").add(o.getAsJsonObject().deepCopy());
        }
        r.get("v1/coupon/list/get", q -> {
            int type = q.intParam("type", 1);
            if (type < 1 || type > 3) throw new Json.Fail(400, "优惠券类型有误");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject mine : q.login().list("coupons")) {
                if (!TYPES[type - 1].equals(mine.get("state").getAsString())) continue;
                JsonObject o = card(template(s, mine.get("coupon_code").getAsString()));
                o.add("id", mine.get("id"));
                o.add("start_at", mine.get("start_at"));
                o.add("end_at", mine.get("end_at"));
                o.addProperty("font_coupon_desc", "有效期至" + mine.get("end_at").getAsString().substring(0, 10));
                o.addProperty("font_status", type == 1 ? "2" : "0");
                rows.add(o);
            }
            return Json.ok(page(q, rows));
        });
        r.get("v1/coupon/receive/list", q -> {
            State.Customer c = q.login();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.array("coupon/coupons")) {
                JsonObject t = e.getAsJsonObject(), o = card(t);
                o.add("id", t.get("coupon_code"));
                o.addProperty("start_at", day(0));
                o.addProperty("end_at", day(t.get("valid_days").getAsInt()));
                boolean can = held(c, t.get("coupon_code").getAsString()) == null && t.get("num").getAsInt() > 0;
                o.addProperty("coupon_receive_status", can);
                o.addProperty("coupon_receive_desc", can ? "立即领取" : "已领取");
                rows.add(o);
            }
            return Json.ok(page(q, rows));
        });
        r.post("v1/coupon/receive", q -> {
            State.Customer c = q.login();
            JsonObject t = template(s, q.require("coupon_code", "优惠券不存在"));
            if (held(c, t.get("coupon_code").getAsString()) != null) throw new Json.Fail(400, "您已领取过该优惠券");
            if (t.get("num").getAsInt() <= 0) throw new Json.Fail(400, "优惠券已领完");
            t.addProperty("num", t.get("num").getAsInt() - 1);
            JsonObject mine = new JsonObject();
            mine.addProperty("id", s.nextId());
            mine.add("coupon_code", t.get("coupon_code"));
            mine.addProperty("state", "unused");
            mine.addProperty("start_at", day(0));
            mine.addProperty("end_at", day(t.get("valid_days").getAsInt()));
            c.list("coupons").add(0, mine);
            JsonObject o = Json.ok();
            o.addProperty("msg", "领取成功");
            return o;
        });
    }

    static JsonObject template(State s, String code) {
        return s.find("coupon/coupons", "coupon_code", code, "优惠券");
    }

    /** The customer's unused coupon of the template, or null. */
    private static JsonObject held(State.Customer c, String code) {
        for (JsonObject mine : c.list("coupons")) {
            if (code.equals(mine.get("coupon_code").getAsString()) && "unused".equals(mine.get("state").getAsString())) return mine;
        }
        return null;
    }

    private static JsonObject card(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"coupon_code", "name", "sub_name", "simple_action", "discount_amount", "detail_desc", "conpon_desc", "redirect_attribute", "redirect_id"}) {
            if (t.has(k)) o.add(k, t.get(k));
        }
        o.addProperty("valid_days", t.get("valid_days").getAsString());
        return o;
    }

    private static String day(int plusDays) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
    }

    private static JsonObject page(Req q, List<JsonObject> rows) {
        int page = Math.max(1, q.intParam("page", 1)), size = Math.max(1, q.intParam("page_size", 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) list.add(rows.get(i));
        JsonObject d = new JsonObject();
        d.addProperty("page", page);
        d.addProperty("has_more", page * size < rows.size());
        d.add("coupon_list", list);
        return d;
    }
}
