// Stand-in for the app's backend: product detail (its specs as one "规格" attribute, services and description
// pictures of goods/details.json, reviews summary, brand, share card, the coupons usable in its store, group
// buy), adding to the cart (CartModule's lines {cart_id, product_id = a spec id, num}), product favorites
// (list "favorite_products" {product_id}), reviews by kind (goods/reviews.json) and a product's marketing
// materials (goods/materials.json). Taking a coupon and buy-now confirmation are CouponModule's and OrderModule's.
package com.meldevio.server.modules;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldevio.server.Json;
import com.meldevio.server.Module;
import com.meldevio.server.Router;
import com.meldevio.server.State;

import java.util.List;

public final class GoodsModule implements Module {
    /** Review kinds of the review tabs: all, with pictures, good (4-5 stars), bad (1-2 stars). */
    private static final String[][] REVIEW_TABS = {{"0", "全部"}, {"1", "有图"}, {"2", "好评"}, {"3", "差评"}};

    @Override
    public void register(Router r) {
        State s = r.state;
        r.get("v1/product/detail/get", q -> Json.ok(detail(s, q.customer(), q.require("product_id", "商品不存在"))));
        r.post("v1/trade/cart/add", q -> {
            State.Customer c = q.login();
            JsonObject[] ps = CartModule.spec(s, q.require("product_id", "请选择商品规格"));
            String specId = ps[1].get("spec_id").getAsString();
            int num = q.intParam("num", 0);
            if (num < 1) throw new Json.Fail(400, "请选择购买数量");
            if (!"1".equals(ps[0].get("status").getAsString())) throw new Json.Fail(400, "商品已下架");
            JsonObject line = find(c.list("cart"), "product_id", specId);
            int total = num + (line == null ? 0 : line.get("num").getAsInt());
            if (total > ps[1].get("stock").getAsInt()) throw new Json.Fail(400, "库存不足");
            if (line == null) {
                line = new JsonObject();
                line.addProperty("cart_id", s.nextId());
                line.addProperty("product_id", specId);
                c.list("cart").add(line);
            }
            line.addProperty("num", total);
            JsonObject d = new JsonObject();
            d.addProperty("cart_id", line.get("cart_id").getAsString());
            d.addProperty("cart_num", String.valueOf(cartCount(c)));
            return Json.ok(d);
        });
        r.post("v1/product/favorite/add", q -> {
            List<JsonObject> favorites = q.login().list("favorite_products");
            String id = product(s, q.require("product_id", "商品不存在")).get("product_id").getAsString();
            if (find(favorites, "product_id", id) != null) throw new Json.Fail(400, "已收藏该商品");
            JsonObject f = new JsonObject();
            f.addProperty("product_id", id);
            f.addProperty("time", System.currentTimeMillis());
            favorites.add(f);
            return Json.ok();
        });
        r.post("v1/product/favorite/remove", q -> {
            List<JsonObject> favorites = q.login().list("favorite_products");
            if (!favorites.remove(find(favorites, "product_id", q.require("product_id", "商品不存在")))) throw new Json.Fail(400, "未收藏该商品");
            return Json.ok();
        });
        r.get("v1/product/review/list", q -> {
            String type = q.param("type") == null ? "0" : q.param("type");
            int page = Math.max(1, q.intParam("page", 1)), size = 10;
            JsonArray all = reviews(s, product(s, q.require("product_id", "商品不存在")).get("product_id").getAsString(), type);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
            JsonObject d = new JsonObject();
            d.addProperty("has_more", page * size < all.size());
            d.add("review_list", list);
            return Json.ok(d);
        });
        // The review tabs, at "1/product/get_product_review/product_id_<id>/<page>-<size>.html".
        r.get("1/product/get_product_review/{product}/{range}", q -> {
            String id = product(s, q.param("product").replace("product_id_", "")).get("product_id").getAsString();
            JsonArray tabs = new JsonArray();
            for (String[] t : REVIEW_TABS) {
                JsonObject tab = new JsonObject();
                tab.addProperty("type", t[0]);
                tab.addProperty("name", t[1]);
                tab.addProperty("num", String.valueOf(reviews(s, id, t[0]).size()));
                tabs.add(tab);
            }
            JsonObject d = new JsonObject();
            d.add("tab_info", tabs);
            return Json.ok(d);
        });
        r.get("v1/material/product/detail", q -> {
            JsonObject p = product(s, q.require("product_id", "商品不存在"));
            int page = Math.max(1, q.intParam("page", 1)), size = Math.max(1, q.intParam("page_size", 20));
            JsonArray all = new JsonArray();
            for (JsonElement e : s.array("goods/materials")) {
                if (e.getAsJsonObject().get("product_id").equals(p.get("product_id"))) all.add(e);
            }
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
            JsonObject card = new JsonObject();
            card.add("name", p.get("name"));
            card.add("price", p.get("price"));
            card.add("line_price", p.get("market_price"));
            card.add("image", p.get("image"));
            JsonObject d = new JsonObject();
            d.addProperty("has_more", page * size < all.size());
            d.add("product", card);
            d.add("materials", list);
            return Json.ok(d);
        });
        r.post("v1/material/share/increase", q -> {
            JsonObject m = s.find("goods/materials", "id", q.require("material_id", "素材不存在"), "素材");
            m.addProperty("share_num", m.get("share_num").getAsInt() + 1);
            return Json.ok();
        });
    }

    static JsonObject product(State s, String id) {
        return s.find("products", "product_id", id, "商品");
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        return null;
    }

    /** The pieces in the customer's cart. */
    static int cartCount(State.Customer c) {
        int n = 0;
        if (c != null) for (JsonObject line : c.list("cart")) n += line.get("num").getAsInt();
        return n;
    }

    /** The coupons usable in the store (CouponModule's offer) as the coupon rows read them; is_receive: the customer holds it unused. */
    static JsonArray coupons(State s, State.Customer c, String sellerId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.array("coupon/coupons")) {
            JsonObject t = e.getAsJsonObject(), o = new JsonObject();
            if (!"all".equals(t.get("redirect_attribute").getAsString()) && !(t.has("redirect_id") && sellerId.equals(t.get("redirect_id").getAsString()))) continue;
            o.add("coupon_code", t.get("coupon_code"));
            o.add("name", t.get("name"));
            o.add("subName", t.get("sub_name"));
            o.add("amount", t.get("discount_amount"));
            o.add("simple_action", t.get("simple_action"));
            o.add("detailDesc", t.get("detail_desc"));
            o.add("conponDesc", t.get("conpon_desc"));
            o.addProperty("font_coupon_desc", "领取后" + t.get("valid_days").getAsString() + "天内有效");
            JsonObject held = c == null ? null : find(c.list("coupons"), "coupon_code", t.get("coupon_code").getAsString());
            o.addProperty("is_receive", held != null && "unused".equals(held.get("state").getAsString()));
            list.add(o);
        }
        return list;
    }

    /** The extra detail of a product (services, description pictures, group buy), or an empty one. */
    static JsonObject extra(State s, String productId) {
        for (JsonElement e : s.array("goods/details")) {
            if (e.getAsJsonObject().get("product_id").getAsString().equals(productId)) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    private static JsonArray reviews(State s, String productId, String type) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.array("goods/reviews")) {
            JsonObject rv = e.getAsJsonObject();
            int star = rv.get("star").getAsInt();
            boolean kind = "1".equals(type) ? rv.getAsJsonArray("images").size() > 0 : "2".equals(type) ? star >= 4 : !"3".equals(type) || star <= 2;
            if (rv.get("product_id").getAsString().equals(productId) && kind) list.add(rv);
        }
        return list;
    }

    private static JsonObject detail(State s, State.Customer c, String id) {
        JsonObject p = product(s, id), extra = extra(s, id);
        JsonObject d = new JsonObject();
        for (String k : new String[]{"product_id", "status", "price", "market_price", "vip_price", "images", "product_tags"}) d.add(k, p.get(k));
        d.add("title", p.get("name"));
        d.add("sub_title", p.get("title"));
        d.add("line_price", p.get("market_price"));
        d.addProperty("sold_num", p.get("sales").getAsString());
        d.addProperty("product_type", "1");
        d.addProperty("activity_type", "0");
        d.addProperty("preference_status", "0");
        d.addProperty("sale_type", "1");
        d.addProperty("integral_price", "0");
        d.addProperty("integral_product_vip_exclusive", "0");
        d.addProperty("commission", "0");
        d.addProperty("max_commission", "0");
        d.addProperty("max_double_commission", "0");
        d.addProperty("image_width", "750");
        d.addProperty("stock_display", true);
        d.addProperty("cart_num", String.valueOf(cartCount(c)));
        d.addProperty("is_favorite", c != null && find(c.list("favorite_products"), "product_id", id) != null);
        JsonObject group = extra.has("spell_group") ? extra.getAsJsonObject("spell_group") : null;
        // Specs: one attribute whose options are the specs, one child product per spec.
        int stock = 0;
        JsonArray options = new JsonArray(), children = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("specs")) {
            JsonObject spec = e.getAsJsonObject();
            stock += spec.get("stock").getAsInt();
            JsonObject o = new JsonObject();
            o.add("option_id", spec.get("spec_id"));
            o.add("title", spec.get("name"));
            options.add(o);
            JsonObject child = new JsonObject();
            child.add("product_id", spec.get("spec_id"));
            child.add("sku_code", spec.get("spec_id"));
            child.add("price", spec.get("price"));
            child.addProperty("stock", spec.get("stock").getAsString());
            child.add("market_price", p.get("market_price"));
            child.add("image", p.get("image"));
            child.addProperty("commission", "0");
            child.addProperty("integral_price", "0");
            if (group != null) child.add("daily_price", group.get("price"));
            children.add(child);
        }
        d.addProperty("stock", String.valueOf(stock));
        JsonObject attribute = new JsonObject();
        attribute.addProperty("label", "规格");
        attribute.add("options", options);
        JsonArray attributes = new JsonArray();
        attributes.add(attribute);
        d.add("attributes", attributes);
        d.add("child_products", children);
        d.add("services", extra.has("services") ? extra.get("services") : new JsonArray());
        StringBuilder desc = new StringBuilder();
        if (extra.has("desc_images")) for (JsonElement e : extra.getAsJsonArray("desc_images")) desc.append("<img src=\"").append(e.getAsString()).append("\"/>");
        d.addProperty("desc_image", desc.toString());
        // Reviews summary: the count and the latest review.
        JsonArray all = reviews(s, id, "0");
        JsonObject comment = new JsonObject();
        comment.addProperty("total_count", String.valueOf(all.size()));
        JsonArray contents = new JsonArray();
        if (all.size() > 0) {
            JsonObject rv = all.get(0).getAsJsonObject(), content = new JsonObject();
            content.add("avatar", rv.get("headimgurl"));
            content.add("nickname", rv.get("nick_name"));
            content.add("detail", rv.get("detail"));
            content.add("show_at", rv.get("day_at"));
            contents.add(content);
        }
        comment.add("contents", contents);
        d.add("comment", comment);
        JsonObject store = s.find("stores", "seller_id", p.get("seller_id").getAsString(), "店铺"), seller = new JsonObject();
        seller.add("seller_id", store.get("seller_id"));
        seller.add("store_name", store.get("store_name"));
        seller.add("logo", store.get("logo"));
        seller.add("seller_is_dealer", store.get("is_dealer"));
        d.add("seller", seller);
        JsonObject brand = s.find("brands", "id", p.get("brand_id").getAsString(), "品牌").deepCopy();
        brand.remove("id");
        d.add("brand", brand);
        d.add("coupons", coupons(s, c, p.get("seller_id").getAsString()));
        d.add("promotions", new JsonArray());
        JsonObject tag = new JsonObject();
        tag.addProperty("market_price_tag", "市场价");
        d.add("price_tag", tag);
        JsonObject share = new JsonObject();
        share.addProperty("can_share", true);
        share.addProperty("url", s.base + "h5/product-" + id);
        share.add("title", p.get("name"));
        share.add("desc", p.get("title"));
        share.add("image", p.get("image"));
        share.add("share_price", p.get("price"));
        share.add("share_line_price", p.get("market_price"));
        share.add("mini_program_image", p.get("image"));
        share.add("mini_program_qr_code", p.get("image"));
        share.addProperty("mini_program_share_content", p.get("name").getAsString() + " " + share.get("url").getAsString());
        d.add("share", share);
        boolean materials = false;
        for (JsonElement e : s.array("goods/materials")) materials |= e.getAsJsonObject().get("product_id").getAsString().equals(id);
        d.addProperty("show_material_button", materials);
        // Group buy: the join button, its notice, and the open group's progress.
        JsonObject open = group == null ? null : GroupBuyModule.openGroup(s, id);
        d.addProperty("show_spell_group_button", group == null ? 0 : 1);
        d.addProperty("show_spell_group_progress_button", open == null ? "0" : "1");
        if (open != null) d.add("spell_group_id", open.get("spell_group_id"));
        if (group != null) {
            JsonObject tip = new JsonObject();
            tip.add("title", group.get("tip_title"));
            tip.add("content", group.get("tip_content"));
            d.add("spell_group_tip", tip);
            d.addProperty("spell_group_limit_num", group.get("limit_num").getAsString());
            d.add("daily_price", group.get("price"));
        }
        return d;
    }
}
