// Stand-in for the app's backend: the home page (modules from home.json, the customer's login card and the
// flash-sale sessions of flash_sales.json timed from this run's start), its product feed, the badge counts,
// the popups, the flash-sale page with the customer's "remind me" list, and the specials list.
package com.meldevio.server.modules;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldevio.server.Json;
import com.meldevio.server.Module;
import com.meldevio.server.Router;
import com.meldevio.server.State;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class HomeModule implements Module {
    private static final long HOUR = 3600000L;
    private static final SimpleDateFormat DAY_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(Router r) {
        State s = r.state;
        // Session times in flash_sales.json are hours relative to the hour this run started in.
        long hour = System.currentTimeMillis() / HOUR * HOUR;
        r.get("v1/index/get", q -> {
            State.Customer c = q.customer();
            JsonObject d = s.data("home").getAsJsonObject().deepCopy();
            d.remove("popups");
            d.remove("specials");
            d.add("customer_info", loginCard(c));
            JsonObject group = d.getAsJsonObject("reputation_rank_products");
            group.add("list", cmsProducts(s, group.remove("product_ids").getAsJsonArray()));
            for (JsonElement e : d.getAsJsonArray("brand_recommend")) {
                JsonObject cms = e.getAsJsonObject();
                cms.add("products", cmsProducts(s, cms.remove("product_ids").getAsJsonArray()));
            }
            // The selected session: the first on sale, else the first to come, else the last.
            JsonArray tabs = new JsonArray();
            JsonObject on = null, soon = null, last = null;
            for (JsonElement e : s.array("flash_sales")) {
                JsonObject tab = last = saleTab(e.getAsJsonObject(), hour);
                tabs.add(tab);
                if (on == null && "1".equals(tab.get("status").getAsString())) on = tab;
                if (soon == null && "4".equals(tab.get("status").getAsString())) soon = tab;
            }
            JsonObject selected = on != null ? on : soon != null ? soon : last;
            if (selected != null) {
                selected.addProperty("is_selected", true);
                d.add("flash_sale_products", saleProducts(s, c, selected.get("event_map_id").getAsString(), hour));
            }
            d.add("flash_sale_tabs", tabs);
            return Json.ok(d);
        });
        r.get("v1/flash_sale/product/list", q -> Json.ok(saleProducts(s, q.customer(), q.require("event_map_id", "缺少场次"), hour)));
        r.get("v1/index/footer/product/list", q -> {
            String tab = q.param("tab_id");
            int page = Math.max(1, q.intParam("page", 1)), size = Math.max(1, q.intParam("page_size", 20));
            JsonArray all = new JsonArray();
            for (JsonElement e : s.array("products")) {
                JsonObject p = e.getAsJsonObject();
                if ("1".equals(p.get("status").getAsString()) && (tab == null || tab.isEmpty() || tab.equals(p.get("category_id").getAsString()))) {
                    JsonObject card = s.productCard(p.get("product_id").getAsString());
                    // The feed's rows show "title" as the product's name.
                    card.add("title", p.get("name"));
                    card.add("line_price", p.get("market_price"));
                    card.addProperty("favorite_num", s.customers.values().stream().filter(cu -> cu.list("favorite_products").stream()
                            .anyMatch(f -> p.get("product_id").equals(f.get("product_id")))).count());
                    all.add(card);
                }
            }
            JsonArray products = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) products.add(all.get(i));
            JsonObject d = new JsonObject();
            d.addProperty("has_more", page * size < all.size());
            d.add("products", products);
            return Json.ok(d);
        });
        r.post("v1/popup/get", q -> {
            JsonElement list = s.data("home").getAsJsonObject().getAsJsonObject("popups").get(q.require("scene", "缺少场景"));
            return Json.ok(list == null ? new JsonArray() : list);
        });
        r.post("2/time_preference/sale_reminder.html", q -> {
            List<JsonObject> reminders = q.login().list("sale_reminders");
            String eventMapId = q.require("event_map_id", "缺少场次"), productId = q.require("product_id", "缺少商品");
            JsonObject session = s.find("flash_sales", "event_map_id", eventMapId, "活动场次");
            if (!"4".equals(saleTab(session, hour).get("status").getAsString())) throw new Json.Fail(400, "活动已开始，无需预约");
            reminders.removeIf(rem -> eventMapId.equals(rem.get("event_map_id").getAsString()) && productId.equals(rem.get("product_id").getAsString()));
            if ("1".equals(q.param("type"))) {
                JsonObject rem = new JsonObject();
                rem.addProperty("event_map_id", eventMapId);
                rem.addProperty("product_id", productId);
                reminders.add(rem);
            }
            return Json.ok();
        });
        r.get("2/time_preference.html", q -> {
            JsonArray list = new JsonArray();
            JsonObject selected = null;
            for (JsonElement e : s.array("flash_sales")) {
                JsonObject tab = saleTab(e.getAsJsonObject(), hour), t = new JsonObject();
                for (String k : new String[]{"event_map_id", "title", "status", "status_title", "lifetime", "s_flashsale_starttime", "s_flashsale_endtime"}) {
                    t.add("sh_" + k, tab.get(k));
                }
                t.addProperty("sh_location", String.valueOf(list.size()));
                t.addProperty("sh_is_selected", false);
                long start = startOf(e.getAsJsonObject(), hour);
                t.addProperty("sh_s_flashsale_starttime", DAY_TIME.format(new Date(start)));
                t.addProperty("sh_s_flashsale_endtime", DAY_TIME.format(new Date(start + e.getAsJsonObject().get("hours").getAsLong() * HOUR)));
                if (t.get("sh_event_map_id").getAsString().equals(q.param("event_map_id"))
                        || selected == null && "1".equals(tab.get("status").getAsString())) selected = t;
                list.add(t);
            }
            if (selected != null) selected.addProperty("sh_is_selected", true);
            JsonObject d = new JsonObject();
            d.addProperty("sh_banner", s.base + "img/flash-banner.png");
            d.add("sh_list", list);
            return Json.ok(d);
        });
        r.get("2/time_preference/goodsList.html", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : saleProducts(s, q.customer(), q.require("event_map_id", "缺少场次"), hour).getAsJsonArray("list")) {
                JsonObject p = e.getAsJsonObject(), t = new JsonObject();
                for (String k : new String[]{"id", "name", "image", "show_price", "market_price", "buy_status", "buy_text", "remind_state", "s_flashsale_starttime", "product_tags"}) {
                    t.add("sh_" + k, p.get(k));
                }
                t.add("sh_display", p.get("progress"));
                t.add("priceTagBean", p.get("price_tag"));
                list.add(t);
            }
            JsonObject d = new JsonObject();
            d.add("sh_list", list);
            d.addProperty("sh_next_page", "0");
            return Json.ok(d);
        });
        r.get("1/collection/recommended/{page}", q -> {
            JsonArray all = s.data("home").getAsJsonObject().getAsJsonArray("specials"), items = new JsonArray();
            int page = Math.max(1, q.intParam("page", 1));
            for (int i = (page - 1) * 20; i < Math.min(all.size(), page * 20); i++) items.add(all.get(i));
            JsonObject d = new JsonObject();
            d.addProperty("sh_total_rows", String.valueOf(all.size()));
            d.add("sh_items", items);
            return Json.ok(d);
        });
        r.get("v1/message/bottom_bar/number", q -> {
            State.Customer c = q.customer();
            int cart = 0;
            if (c != null) for (JsonObject line : c.list("cart")) cart += line.has("num") ? line.get("num").getAsInt() : 1;
            JsonObject d = new JsonObject();
            d.addProperty("cart_number", cart);
            d.addProperty("message_number", c == null ? 0 : UserModule.count(c.list("messages"), "read", "false"));
            return Json.ok(d);
        });
    }

    /** The products of a CMS block as its items show them. */
    private static JsonArray cmsProducts(State s, JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject p = s.find("products", "product_id", id.getAsString(), "商品"), item = new JsonObject();
            item.add("product_id", p.get("product_id"));
            item.add("title", p.get("name"));
            item.add("image", p.get("image"));
            item.add("show_price", p.get("price"));
            item.add("line_price", p.get("market_price"));
            list.add(item);
        }
        return list;
    }

    /** The home's login card: the customer's name and avatar, or the invitation to log in. */
    private static JsonObject loginCard(State.Customer c) {
        JsonObject d = new JsonObject();
        d.addProperty("show_customer_module", true);
        d.addProperty("customer_id", c == null ? "" : c.id);
        d.addProperty("nick_name", c == null ? "未登录" : c.profile.get("nick_name").getAsString());
        d.addProperty("headimgurl", c == null ? "" : c.profile.get("headimgurl").getAsString());
        d.addProperty("desc", c == null ? "登录后查看专属优惠" : "会员等级 V" + c.profile.get("customer_role_level").getAsString());
        d.addProperty("membership_btn_txt", c == null ? "立即登录" : "会员中心");
        d.addProperty("target", c == null ? "" : "vip_center");
        d.addProperty("target_id", "");
        return d;
    }

    private static long startOf(JsonObject session, long hour) {
        return hour + session.get("starts_in_hours").getAsLong() * HOUR;
    }

    /** Status "1" on sale, "4" not started, "2" ended; lifetime = seconds until the next change. */
    private static JsonObject saleTab(JsonObject session, long hour) {
        long now = System.currentTimeMillis(), start = startOf(session, hour), end = start + session.get("hours").getAsLong() * HOUR;
        String status = now < start ? "4" : now < end ? "1" : "2";
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
        JsonObject t = new JsonObject();
        t.addProperty("event_map_id", session.get("event_map_id").getAsString());
        t.addProperty("title", hm.format(new Date(start)));
        t.addProperty("s_flashsale_name", hm.format(new Date(start)));
        t.addProperty("s_flashsale_starttime", hm.format(new Date(start)));
        t.addProperty("s_flashsale_endtime", hm.format(new Date(end)));
        t.addProperty("status", status);
        t.addProperty("status_title", "1".equals(status) ? "抢购中" : "4".equals(status) ? "即将开始" : "已结束");
        t.addProperty("lifetime", String.valueOf(Math.max(0, ("4".equals(status) ? start : end) - now) / 1000));
        t.addProperty("is_selected", false);
        return t;
    }

    /** The session's products at their flash price, with the buy button the session's state and stock call for. */
    private static JsonObject saleProducts(State s, State.Customer c, String eventMapId, long hour) {
        JsonObject session = s.find("flash_sales", "event_map_id", eventMapId, "活动场次");
        JsonObject tab = saleTab(session, hour);
        String status = tab.get("status").getAsString();
        JsonArray list = new JsonArray();
        for (JsonElement e : session.getAsJsonArray("products")) {
            JsonObject item = e.getAsJsonObject();
            String productId = item.get("product_id").getAsString();
            JsonObject p = s.productCard(productId);
            int left = item.get("stock").getAsInt() - item.get("sold").getAsInt();
            boolean reminded = false;
            if (c != null) for (JsonObject rem : c.list("sale_reminders")) {
                reminded |= eventMapId.equals(rem.get("event_map_id").getAsString()) && productId.equals(rem.get("product_id").getAsString());
            }
            p.addProperty("price", item.get("flash_price").getAsString());
            p.addProperty("show_price", item.get("flash_price").getAsString());
            p.addProperty("progress", String.valueOf(item.get("sold").getAsInt() * 100 / item.get("stock").getAsInt()));
            JsonObject tag = new JsonObject();
            tag.addProperty("market_price_tag", "原价");
            p.add("price_tag", tag);
            p.addProperty("stock", left);
            p.addProperty("event_map_id", eventMapId);
            p.addProperty("s_flashsale_starttime", tab.get("s_flashsale_starttime").getAsString());
            if ("4".equals(status)) {
                p.addProperty("buy_status", reminded ? 4 : 5); // a reminded product's 取消提醒 is drawn grey
                p.addProperty("buy_text", reminded ? "取消提醒" : "提醒我");
                p.addProperty("remind_state", reminded ? "2" : "1");
            } else {
                boolean open = "1".equals(status) && left > 0;
                p.addProperty("buy_status", open ? 1 : 2);
                p.addProperty("buy_text", open ? "马上抢" : "2".equals(status) ? "已结束" : "已抢光");
                p.addProperty("remind_state", "0");
            }
            list.add(p);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("show_more", true);
        d.addProperty("target", "hlflg");
        d.addProperty("target_id", eventMapId);
        return d;
    }
}
