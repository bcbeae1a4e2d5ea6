// Stand-in for the app's backend: the shopping cart (the customer's list "cart", lines {cart_id, product_id = a
// spec id, num}, which product detail adds to), grouped by store, with the meet-reduce promotions of
// /server/order/promotions.json and the add-on goods list of a promotion.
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
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CartModule implements Module {

    @Override
    public void register(Router r) {
        State s = r.state;
        r.post("v1/trade/cart/get", q -> Json.ok(cart(s, q.login(), q.param("cart_ids"))));
        r.post("v1/trade/cart/update", q -> {
            State.Customer c = q.login();
            JsonObject line = line(c, q.require("cart_id", "请选择商品"));
            int num = q.intParam("num", 0);
            if (num < 1) throw new Json.Fail(400, "请至少购买一件哦");
            if (num > spec(s, line.get("product_id").getAsString())[1].get("stock").getAsInt()) throw new Json.Fail(400, "没有更多库存了");
            line.addProperty("num", num);
            return Json.ok(cart(s, c, q.param("cart_ids")));
        });
        r.post("v1/trade/cart/delete", q -> {
            State.Customer c = q.login();
            for (String id : ids(q)) c.list("cart").remove(line(c, id));
            return Json.ok(cart(s, c, null));
        });
        r.post("v1/trade/cart/remove_to_favorite", q -> {
            State.Customer c = q.login();
            List<JsonObject> favorites = c.list("favorite_products");
            for (String id : ids(q)) {
                JsonObject line = line(c, id);
                String mainId = spec(s, line.get("product_id").getAsString())[0].get("product_id").getAsString();
                if (favorites.stream().noneMatch(f -> mainId.equals(f.get("product_id").getAsString()))) {
                    JsonObject f = new JsonObject();
                    f.addProperty("product_id", mainId);
                    favorites.add(f);
                }
                c.list("cart").remove(line);
            }
            return Json.ok(cart(s, c, null));
        });
        r.get("v1/promotion/meet_reduce/spell/list", q -> {
            JsonObject promotion = s.find("order/promotions", "activity_id", q.require("activity_id", "活动不存在"), "活动");
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement id : promotion.getAsJsonArray("product_ids")) {
                JsonObject p = s.productCard(id.getAsString());
                if ("1".equals(p.get("status").getAsString())) all.add(p);
            }
            String sort = String.valueOf(q.param("sort"));
            Comparator<JsonObject> byPrice = Comparator.comparing(p -> new BigDecimal(p.get("price").getAsString()));
            if (sort.equals("hot")) all.sort(Comparator.comparingInt((JsonObject p) -> p.get("sales").getAsInt()).reversed());
            else if (sort.equals("price_asc")) all.sort(byPrice);
            else if (sort.equals("price_desc")) all.sort(byPrice.reversed());
            int page = Math.max(1, q.intParam("page", 1)), size = Math.max(1, q.intParam("page_size", 20));
            JsonArray products = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                JsonObject p = all.get(i), o = new JsonObject();
                o.add("product_id", p.get("product_id"));
                o.add("title", p.get("name"));
                o.add("sub_title", p.get("title"));
                o.add("image", p.get("image"));
                o.add("price", p.get("price"));
                o.add("show_price", p.get("price"));
                o.add("line_price", p.get("market_price"));
                o.addProperty("sold_num", p.get("sales").getAsString());
                o.addProperty("stock", p.get("stock").getAsString());
                o.add("tags", new JsonArray());
                products.add(o);
            }
            JsonObject d = new JsonObject();
            d.addProperty("page", String.valueOf(page));
            d.addProperty("page_size", String.valueOf(size));
            d.addProperty("total", String.valueOf(all.size()));
            d.addProperty("has_more", page * size < all.size());
            d.add("label_name", promotion.get("label_name"));
            d.add("activity_name", promotion.get("activity_name"));
            d.add("products", products);
            return Json.ok(d);
        });
    }

    private static List<String> ids(Req q) {
        return Arrays.asList(q.require("cart_ids", "您还没有选中宝贝哦").split(","));
    }

    private static JsonObject line(State.Customer c, String cartId) {
        for (JsonObject line : c.list("cart")) if (cartId.equals(line.get("cart_id").getAsString())) return line;
        throw new Json.Fail(404, "购物车商品不存在");
    }

    /** {product, spec} of a spec id; a product id stands for its first spec. */
    static JsonObject[] spec(State s, String id) {
        for (JsonElement e : s.array("products")) {
            JsonObject p = e.getAsJsonObject();
            for (JsonElement spec : p.getAsJsonArray("specs")) {
                if (id.equals(spec.getAsJsonObject().get("spec_id").getAsString())) return new JsonObject[]{p, spec.getAsJsonObject()};
            }
        }
        JsonObject p = s.find("products", "product_id", id, "商品");
        return new JsonObject[]{p, p.getAsJsonArray("specs").get(0).getAsJsonObject()};
    }

    static BigDecimal money(String v) {
        return new BigDecimal(v).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /** "0" for zero, else the amount with two decimals, as the cart's totals read. */
    static String text(BigDecimal v) {
        return v.signum() == 0 ? "0" : v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** The meet-reduce promotion a product takes part in, or null. */
    static JsonObject promotion(State s, String productId) {
        for (JsonElement e : s.array("order/promotions")) {
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("product_ids")) {
                if (productId.equals(id.getAsString())) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** What the promotions take off goods of the given main-product totals. */
    static BigDecimal reduction(State s, Map<String, BigDecimal> totalsByProduct) {
        BigDecimal off = BigDecimal.ZERO;
        for (JsonElement e : s.array("order/promotions")) {
            JsonObject p = e.getAsJsonObject();
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonElement id : p.getAsJsonArray("product_ids")) sum = sum.add(totalsByProduct.getOrDefault(id.getAsString(), BigDecimal.ZERO));
            if (sum.signum() > 0 && sum.compareTo(new BigDecimal(p.get("full").getAsString())) >= 0) off = off.add(new BigDecimal(p.get("reduce").getAsString()));
        }
        return off;
    }

    /** The cart answer; cartIds are the selected lines the totals are computed for. */
    static JsonObject cart(State s, State.Customer c, String cartIds) {
        List<String> selected = cartIds == null ? new ArrayList<>() : Arrays.asList(cartIds.split(","));
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        JsonArray expired = new JsonArray();
        Map<String, BigDecimal> totals = new LinkedHashMap<>();
        BigDecimal price = BigDecimal.ZERO;
        int cartNum = 0, confirmNum = 0;
        for (JsonObject line : c.list("cart")) {
            JsonObject[] ps = spec(s, line.get("product_id").getAsString());
            JsonObject p = ps[0], spec = ps[1];
            int num = line.get("num").getAsInt(), stock = spec.get("stock").getAsInt();
            cartNum += num;
            JsonObject o = new JsonObject();
            o.add("cart_id", line.get("cart_id"));
            o.add("product_id", spec.get("spec_id"));
            o.add("product_main_id", p.get("product_id"));
            o.addProperty("product_type", "1");
            o.add("title", p.get("name"));
            o.add("image", p.get("image"));
            o.add("price", spec.get("price"));
            o.addProperty("num", String.valueOf(num));
            o.addProperty("stock", String.valueOf(stock));
            o.add("seller_id", p.get("seller_id"));
            JsonArray properties = new JsonArray();
            JsonObject property = new JsonObject();
            property.addProperty("attribute_label", "规格");
            property.add("alias_name", spec.get("name"));
            properties.add(property);
            o.add("properties", properties);
            if (!"1".equals(p.get("status").getAsString()) || stock == 0) {
                o.addProperty("text", stock == 0 ? "商品已售罄" : "商品已下架");
                expired.add(o);
                continue;
            }
            if (num > stock) o.addProperty("stock_tip", "库存不足，仅剩" + stock + "件");
            JsonObject promotion = promotion(s, p.get("product_id").getAsString());
            JsonObject group = groups.computeIfAbsent(p.get("seller_id").getAsString(), id -> newGroup(s, id));
            if (promotion != null) {
                o.add("activity_id", promotion.get("activity_id"));
                JsonArray promotions = group.getAsJsonArray("promotions");
                boolean listed = false;
                for (JsonElement e : promotions) listed |= e.getAsJsonObject().get("activity_id").equals(promotion.get("activity_id"));
                if (!listed) {
                    JsonObject head = new JsonObject();
                    head.add("activity_id", promotion.get("activity_id"));
                    head.add("label_name", promotion.get("label_name"));
                    head.add("activity_name", promotion.get("activity_name"));
                    promotions.add(head);
                }
            }
            o.add("s_store_name", group.getAsJsonObject("seller").get("store_name"));
            group.getAsJsonArray("products").add(o);
            if (selected.contains(line.get("cart_id").getAsString())) {
                BigDecimal sum = money(spec.get("price").getAsString()).multiply(BigDecimal.valueOf(num));
                price = price.add(sum);
                totals.merge(p.get("product_id").getAsString(), sum, BigDecimal::add);
                confirmNum += num;
            }
        }
        BigDecimal off = reduction(s, totals);
        JsonObject d = new JsonObject();
        d.addProperty("cart_num", String.valueOf(cartNum));
        JsonArray normal = new JsonArray();
        for (JsonObject g : groups.values()) normal.add(g);
        d.add("normal_products", normal);
        d.add("expired_products", expired);
        d.addProperty("confirm_jump_type", "1");
        d.addProperty("sale_type", "1");
        d.addProperty("confirm_integral_price", "0");
        d.addProperty("confirm_price", text(price.subtract(off)));
        d.addProperty("confirm_num", String.valueOf(confirmNum));
        d.addProperty("meet_reduce_price", text(off));
        d.add("recommend_products", new JsonArray());
        return d;
    }

    private static JsonObject newGroup(State s, String sellerId) {
        JsonObject store = s.find("stores", "seller_id", sellerId, "店铺");
        JsonObject seller = new JsonObject();
        seller.add("seller_id", store.get("seller_id"));
        seller.add("store_name", store.get("store_name"));
        seller.addProperty("s_ismyshop", "2");
        seller.add("is_dealer", store.get("is_dealer"));
        seller.addProperty("seller_type", "0");
        JsonObject g = new JsonObject();
        g.add("seller", seller);
        g.add("products", new JsonArray());
        g.add("promotions", new JsonArray());
        return g;
    }
}
