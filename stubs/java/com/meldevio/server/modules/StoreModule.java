// Stand-in for the app's backend: a store's home (its card, follow state, coupons, hot products and its
// products in a sort order, page by page), its categories, search inside it, and following stores.
// Customer state: list "favorite_sellers" {seller_id, time}.
package com.meldevio.server.modules;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldevio.server.Json;
import com.meldevio.server.Module;
import com.meldevio.server.Req;
import com.meldevio.server.Router;
import com.meldevio.server.State;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class StoreModule implements Module {
    @Override
    public void register(Router r) {
        State s = r.state;
        r.get("v1/seller/index/get", q -> {
            State.Customer c = q.customer();
            JsonObject store = store(s, q.require("seller_id", "店铺不存在"));
            String id = store.get("seller_id").getAsString();
            List<JsonObject> all = products(s, id, null, null);
            JsonObject d = page(q, sorted(all, q.param("sort")));
            JsonObject seller = new JsonObject();
            seller.addProperty("id", id);
            seller.add("name", store.get("store_name"));
            seller.add("logo", store.get("logo"));
            seller.add("desc", store.get("desc"));
            int fans = 0;
            for (State.Customer other : s.customers.values()) if (GoodsModule.find(other.list("favorite_sellers"), "seller_id", id) != null) fans++;
            seller.addProperty("favorite_num", String.valueOf(fans));
            d.add("seller", seller);
            d.addProperty("is_dealer", "0");
            d.addProperty("show_commission", "0");
            d.addProperty("is_favorite", followed(c, id) ? "1" : "0");
            d.addProperty("on_sale_title", "在售商品" + all.size() + "件");
            d.add("available_coupon_group", GoodsModule.coupons(s, c, id));
            JsonArray hot = new JsonArray();
            List<JsonObject> bySales = sorted(all, "hot");
            for (int i = 0; i < Math.min(3, bySales.size()); i++) {
                JsonObject p = bySales.get(i), card = new JsonObject();
                card.add("product_id", p.get("product_id"));
                card.add("title", p.get("title"));
                card.add("image", p.get("image"));
                card.add("price", p.get("price"));
                card.add("market_price", p.get("market_price"));
                card.addProperty("commission", "0");
                hot.add(card);
            }
            JsonObject group = new JsonObject();
            group.addProperty("title", "热销推荐");
            group.add("products", hot);
            d.add("hot_recommend_group", group);
            d.add("navs", navs(s, id));
            return Json.ok(d);
        });
        r.get("v1/seller/nav/get", q -> {
            String id = store(s, q.require("seller_id", "店铺不存在")).get("seller_id").getAsString();
            JsonObject d = new JsonObject();
            d.addProperty("is_favorite", followed(q.customer(), id) ? "1" : "0");
            d.add("navs", navs(s, id));
            return Json.ok(d);
        });
        r.get("v1/search/product/list/get", q -> {
            String sellerId = q.param("seller_id"), tag = q.param("tag"), keyword = q.param("keyword");
            if (sellerId != null && !sellerId.isEmpty()) sellerId = store(s, sellerId).get("seller_id").getAsString();
            return Json.ok(page(q, sorted(products(s, sellerId, tag, keyword), q.param("sort"))));
        });
        r.post("1/customer/add_favorite.html", q -> {
            State.Customer c = q.login();
            String id = store(s, favoriteId(q)).get("seller_id").getAsString();
            if (followed(c, id)) throw new Json.Fail(400, "已关注该店铺");
            JsonObject f = new JsonObject();
            f.addProperty("seller_id", id);
            f.addProperty("time", System.currentTimeMillis());
            c.list("favorite_sellers").add(f);
            return Json.ok();
        });
        r.post("1/customer/remove_favorite.html", q -> {
            List<JsonObject> list = q.login().list("favorite_sellers");
            if (!list.remove(GoodsModule.find(list, "seller_id", favoriteId(q)))) throw new Json.Fail(400, "未关注该店铺");
            return Json.ok();
        });
    }

    private static JsonObject store(State s, String id) {
        return s.find("stores", "seller_id", id, "店铺");
    }

    /** The store id of a follow request (favorites of type "seller"). */
    private static String favoriteId(Req q) {
        if (!"seller".equals(q.param("type"))) throw new Json.Fail(400, "不支持的收藏类型");
        return q.require("id", "店铺不存在");
    }

    private static boolean followed(State.Customer c, String sellerId) {
        return c != null && GoodsModule.find(c.list("favorite_sellers"), "seller_id", sellerId) != null;
    }

    /** Products on sale as the product lists read them, filtered by store, category tag and keyword (each optional). */
    private static List<JsonObject> products(State s, String sellerId, String tag, String keyword) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.array("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!"1".equals(p.get("status").getAsString())) continue;
            if (sellerId != null && !sellerId.isEmpty() && !sellerId.equals(p.get("seller_id").getAsString())) continue;
            if (tag != null && !tag.isEmpty() && !tag.equals(p.get("category_id").getAsString())) continue;
            String name = p.get("name").getAsString();
            if (keyword != null && !keyword.isEmpty() && !name.contains(keyword) && !p.get("title").getAsString().contains(keyword)) continue;
            JsonObject card = s.productCard(p.get("product_id").getAsString());
            card.addProperty("title", name);
            card.addProperty("commission", "0");
            list.add(card);
        }
        return list;
    }

    /** Sort orders: "hot" and "commission" by sales, "new" newest first, "price_asc", "price_desc". */
    private static List<JsonObject> sorted(List<JsonObject> list, String sort) {
        Comparator<JsonObject> bySales = Comparator.comparingInt(p -> -p.get("sales").getAsInt());
        Comparator<JsonObject> byPrice = Comparator.comparing(p -> new BigDecimal(p.get("price").getAsString()));
        Comparator<JsonObject> order = "new".equals(sort) ? Comparator.comparing((JsonObject p) -> p.get("product_id").getAsString()).reversed()
                : "price_asc".equals(sort) ? byPrice : "price_desc".equals(sort) ? byPrice.reversed() : bySales;
        List<JsonObject> copy = new ArrayList<>(list);
        copy.sort(order);
        return copy;
    }

    /** The request's page ("page", "page_size", 20 by default) of the list, as products + has_more. */
    private static JsonObject page(Req q, List<JsonObject> all) {
        int page = Math.max(1, q.intParam("page", 1)), size = Math.max(1, q.intParam("page_size", 20));
        JsonArray products = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) products.add(all.get(i));
        JsonObject d = new JsonObject();
        d.addProperty("has_more", page * size < all.size());
        d.add("products", products);
        return d;
    }

    /** The categories the store has products of; a category's tag is its id. */
    private static JsonArray navs(State s, String sellerId) {
        JsonArray navs = new JsonArray();
        for (JsonElement e : s.array("categories")) {
            JsonObject cat = e.getAsJsonObject();
            if (products(s, sellerId, cat.get("id").getAsString(), null).isEmpty()) continue;
            JsonObject nav = new JsonObject();
            nav.add("tag", cat.get("id"));
            nav.add("name", cat.get("name"));
            nav.add("image", cat.get("image"));
            navs.add(nav);
        }
        return navs;
    }
}
