// Stand-in for the app's backend: group buys (拼团). The open groups of goods/groups.json (their deadline
// counted from this run's start) with their members, a group's progress, its invitation poster, and the
// customer's group-buy orders still gathering members. Group rules (price, size) are in goods/details.json.
// A group-buy order is an item of the customer's "orders" list with "spell_group_id"; joining a group adds
// the member to that group's "members" in s.array("goods/groups").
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

public final class GroupBuyModule implements Module {
    private static final long HOUR = 3600000L;

    @Override
    public void register(Router r) {
        State s = r.state;
        long now = System.currentTimeMillis();
        for (JsonElement e : s.array("goods/groups")) {
            JsonObject g = e.getAsJsonObject();
            g.addProperty("deadline", now + g.get("ends_in_hours").getAsLong() * HOUR);
        }
        r.get("v1/spell_group/detail/get", q -> {
            JsonObject g = s.find("goods/groups", "spell_group_id", q.require("spell_group_id", "拼团不存在"), "拼团");
            String state = state(s, g);
            int size = rule(s, g).get("member_num").getAsInt(), joined = g.getAsJsonArray("members").size();
            JsonObject d = new JsonObject();
            d.addProperty("pre_status", state);
            d.addProperty("status_str", "0".equals(state) ? "拼团中" : "1".equals(state) ? "拼团成功" : "拼团失败");
            d.addProperty("close_reason", "2".equals(state) ? "超时未成团，款项将原路退回" : "");
            d.addProperty("remaining_time", String.valueOf(Math.max(0, g.get("deadline").getAsLong() - System.currentTimeMillis()) / 1000));
            d.addProperty("member_num", String.valueOf(size));
            d.addProperty("available_num", String.valueOf(Math.max(0, size - joined)));
            JsonObject product = new JsonObject();
            product.add("id", g.get("product_id"));
            d.add("product_info", product);
            d.add("customer_list", g.get("members"));
            d.add("all_customer_list", g.get("members"));
            return Json.ok(d);
        });
        r.get("v1/product/share_info/get", q -> {
            JsonObject p = GoodsModule.product(s, q.require("product_id", "商品不存在"));
            JsonObject rule = GoodsModule.extra(s, p.get("product_id").getAsString()).getAsJsonObject("spell_group");
            if (rule == null) throw new Json.Fail(400, "该商品没有拼团活动");
            JsonObject share = new JsonObject();
            share.add("title", p.get("name"));
            share.add("image", p.get("image"));
            share.add("mini_program_qr_code", p.get("image"));
            JsonObject d = new JsonObject();
            d.add("price", rule.get("price"));
            d.add("line_price", p.get("price"));
            d.add("share", share);
            return Json.ok(d);
        });
        r.post("1/order/get_spell_group_order_list", q -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : q.login().list("orders")) {
                if (!o.has("spell_group_id")) continue;
                JsonObject g = s.find("goods/groups", "spell_group_id", o.get("spell_group_id").getAsString(), "拼团");
                if ("0".equals(state(s, g))) list.add(row(o, g));
            }
            JsonObject d = new JsonObject();
            d.add("sh_data", list);
            d.addProperty("sh_total_rows", String.valueOf(list.size()));
            return Json.ok(d);
        });
    }

    /** A group-buy order as the group order list reads it (OrderModule's stored order + its group's members). */
    static JsonObject row(JsonObject o, JsonObject group) {
        JsonObject seller = new JsonObject();
        seller.add("sh_store_name", o.get("store_name"));
        JsonArray products = new JsonArray();
        int num = 0;
        for (JsonElement e : o.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject(), m = new JsonObject();
            m.add("sh_id", p.get("order_product_id"));
            m.add("sh_product_id", p.get("product_main_id"));
            m.add("sh_name", p.get("name"));
            m.add("sh_image", p.get("image"));
            m.add("sh_price", p.get("price"));
            m.addProperty("sh_buy_qty", p.get("num").getAsString());
            m.addProperty("sh_integral", "0");
            products.add(m);
            num += p.get("num").getAsInt();
        }
        JsonObject order = new JsonObject();
        order.add("sh_id", o.get("order_id"));
        order.add("sh_order_no", o.get("order_no"));
        order.add("sh_trade_id", o.get("trade_no"));
        order.addProperty("sh_type", "1");
        order.addProperty("sh_status_label", "待成团");
        order.add("sh_create_at", o.get("create_at"));
        order.add("sh_subtotal", o.get("pay_price"));
        order.add("sh_should_pay_price", o.get("pay_price"));
        order.add("sh_discount_amount", o.get("discount"));
        order.add("sh_shipping_amount", o.get("freight"));
        order.addProperty("sh_grand_integral", "0");
        order.add("sh_seller", seller);
        order.add("sh_products", products);
        JsonObject button = new JsonObject();
        button.addProperty("sh_invite_join_spell_group_btn", "1");
        JsonArray members = new JsonArray();
        for (JsonElement m : group.getAsJsonArray("members")) {
            JsonObject member = new JsonObject();
            member.add("sh_headimgurl", m.getAsJsonObject().get("headimgurl"));
            members.add(member);
        }
        JsonObject info = new JsonObject();
        info.add("sh_id", group.get("spell_group_id"));
        info.add("sh_customer_list", members);
        JsonObject d = new JsonObject();
        d.addProperty("sh_order_type", "order");
        d.addProperty("sh_product_num", String.valueOf(num));
        d.add("sh_order", order);
        d.add("sh_button", button);
        d.add("sh_spell_group_info", info);
        return d;
    }

    /** The group-buy rule of the group's product (price, member_num, limit_num, ...). */
    private static JsonObject rule(State s, JsonObject group) {
        return GoodsModule.extra(s, group.get("product_id").getAsString()).getAsJsonObject("spell_group");
    }

    /** "1" formed (enough members), "2" failed (deadline passed), "0" gathering. */
    private static String state(State s, JsonObject group) {
        if (group.getAsJsonArray("members").size() >= rule(s, group).get("member_num").getAsInt()) return "1";
        return System.currentTimeMillis() > group.get("deadline").getAsLong() ? "2" : "0";
    }

    /** Adds the customer to the product's gathering group, or opens a group of the product when none gathers; its id. */
    static String join(State s, State.Customer c, String productId) {
        JsonObject g = openGroup(s, productId);
        if (g == null) {
            g = new JsonObject();
            g.addProperty("spell_group_id", "G" + s.nextId());
            g.addProperty("product_id", productId);
            g.addProperty("deadline", System.currentTimeMillis() + GoodsModule.extra(s, productId).getAsJsonObject("spell_group").get("hours").getAsLong() * HOUR);
            g.add("members", new JsonArray());
            s.array("goods/groups").add(g);
        }
        JsonObject member = new JsonObject();
        member.add("nick_name", c.profile.get("nick_name"));
        member.add("headimgurl", c.profile.get("headimgurl"));
        member.addProperty("mobile", c.mobile);
        member.addProperty("create_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        member.addProperty("is_opener", g.getAsJsonArray("members").size() == 0 ? "1" : "0");
        g.getAsJsonArray("members").add(member);
        return g.get("spell_group_id").getAsString();
    }

    /** The product's group still gathering members, or null. */
    static JsonObject openGroup(State s, String productId) {
        for (JsonElement e : s.array("goods/groups")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("product_id").getAsString().equals(productId) && "0".equals(state(s, g))) return g;
        }
        return null;
    }
}
