// Stand-in for the app's backend: product search (hot words of search.json, suggestions, results with brand,
// category and price filters and sorting) and the category pages (tree of categories.json, a category's products).
package com.meldevio.server.modules;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.meldevio.server.Json;
import com.meldevio.server.Module;
import com.meldevio.server.Req;
import com.meldevio.server.Router;
import com.meldevio.server.State;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class SearchModule implements Module {
    @Override
    public void register(Router r) {
        State s = r.state;
        r.get("1/search/hot_keyword.html", q -> {
            JsonObject search = s.data("search").getAsJsonObject(), d = new JsonObject();
            d.add("sh_search_keyword", search.get("default_keyword"));
            d.add("sh_hot_keyword", search.get("hot"));
            return Json.ok(d);
        });
        // Suggestions: categories whose name holds the input open that category; product names holding it are searched.
        r.get("v1/search/hot_search_word", q -> {
            String kw = q.require("keyword", "请输入搜索内容");
            JsonArray words = new JsonArray();
            for (JsonElement e : s.array("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("name").getAsString().contains(kw)) words.add(word(c.get("name").getAsString(), "category", c.get("id").getAsString()));
            }
            for (JsonObject p : onSale(s)) {
                if (p.get("name").getAsString().contains(kw)) words.add(word(p.get("name").getAsString(), "", ""));
            }
            JsonObject d = new JsonObject();
            d.add("sh_hot_keyword", words);
            return Json.ok(d);
        });
        r.get("1/search/search", q -> {
            String kw = q.param("kw") == null ? "" : q.param("kw").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : onSale(s)) {
                if (p.get("name").getAsString().contains(kw) || p.get("title").getAsString().contains(kw)) found.add(p);
            }
            JsonArray brands = new JsonArray(), categorys = new JsonArray();
            for (String id : distinct(found, "brand_id")) {
                JsonObject b = new JsonObject();
                b.addProperty("sh_id", id);
                b.add("sh_name", s.find("brands", "id", id, "品牌").get("name"));
                brands.add(b);
            }
            for (String id : distinct(found, "category_id")) {
                JsonObject c = new JsonObject();
                c.addProperty("sh_cid", id);
                c.add("sh_name", s.find("categories", "id", id, "分类").get("name"));
                categorys.add(c);
            }
            List<JsonObject> list = filter(found, q, p -> in(q.param("brand_ids"), p.get("brand_id")) && in(q.param("cids"), p.get("category_id")));
            JsonObject d = page(list, q, "sh_products");
            d.addProperty("sh_has_more", d.remove("more").getAsBoolean() ? "1" : "0");
            d.add("sh_brands", brands);
            d.add("sh_categorys", categorys);
            return Json.ok(d);
        });
        r.get("1/category/all_index.html", q -> {
            JsonArray tree = new JsonArray();
            for (JsonElement e : s.array("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (!"0".equals(c.get("parent_id").getAsString())) continue;
                JsonObject t = item(c.get("id"), c.get("name"), c.get("image"));
                JsonArray childs = new JsonArray(), brands = new JsonArray();
                for (JsonObject sub : subs(s, c.get("id").getAsString())) childs.add(item(sub.get("id"), sub.get("name"), sub.get("image")));
                for (String id : distinct(inCategory(s, c.get("id").getAsString()), "brand_id")) {
                    JsonObject b = s.find("brands", "id", id, "品牌");
                    brands.add(item(b.get("id"), b.get("name"), b.get("logo")));
                }
                t.add("sh_childs", childs);
                t.add("sh_brands", brands);
                tree.add(t);
            }
            JsonObject d = new JsonObject();
            d.add("sh_categorys", tree);
            return Json.ok(d);
        });
        // type 0: tabs are the sub-categories (cid), the drawer filters by brand (brand_ids);
        // type 1: tabs are the brands (bid), the drawer filters by sub-category (cids).
        r.get("1/category/search_product_list.html", q -> {
            JsonObject top = s.find("categories", "id", q.require("top_cid", "缺少分类"), "分类");
            boolean byBrand = "1".equals(q.param("type"));
            List<JsonObject> all = inCategory(s, top.get("id").getAsString());
            JsonArray tabs = new JsonArray(), drawer = new JsonArray();
            for (JsonObject sub : subs(s, top.get("id").getAsString())) {
                JsonObject o = new JsonObject();
                o.add(byBrand ? "sh_cid" : "sh_id", sub.get("id"));
                o.add("sh_name", sub.get("name"));
                (byBrand ? drawer : tabs).add(o);
            }
            for (String id : distinct(all, "brand_id")) {
                JsonObject o = new JsonObject();
                o.addProperty("sh_id", id);
                o.add("sh_name", s.find("brands", "id", id, "品牌").get("name"));
                (byBrand ? tabs : drawer).add(o);
            }
            String tab = byBrand ? q.param("bid") : q.param("cid");
            List<JsonObject> list = filter(all, q, p -> (byBrand ? in(tab, p.get("brand_id")) : inSub(s, tab, p))
                    && (byBrand ? anySub(s, q.param("cids"), p) : in(q.param("brand_ids"), p.get("brand_id"))));
            JsonObject items = page(list, q, "sh_products");
            items.remove("more");
            items.addProperty("sh_page", String.valueOf(Math.max(1, q.intParam("page", 1))));
            items.addProperty("sh_total", String.valueOf(list.size()));
            items.add(byBrand ? "sh_categorys" : "sh_brands", drawer);
            JsonObject d = new JsonObject();
            d.add("sh_title_name", top.get("name"));
            d.add("sh_banner", top.get("image"));
            d.add("sh_top_arr", tabs);
            d.add("sh_items", items);
            return Json.ok(d);
        });
    }

    private static JsonObject word(String keyword, String target, String targetId) {
        JsonObject w = new JsonObject();
        w.addProperty("sh_keyword", keyword);
        w.addProperty("sh_target", target);
        w.addProperty("sh_target_id", targetId);
        return w;
    }

    private static JsonObject item(JsonElement id, JsonElement name, JsonElement image) {
        JsonObject o = new JsonObject();
        o.add("sh_id", id);
        o.add("sh_name", name);
        o.add("sh_image", image);
        return o;
    }

    private static List<JsonObject> onSale(State s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.array("products")) {
            if ("1".equals(e.getAsJsonObject().get("status").getAsString())) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static List<JsonObject> inCategory(State s, String topId) {
        List<JsonObject> list = onSale(s);
        list.removeIf(p -> !topId.equals(p.get("category_id").getAsString()));
        return list;
    }

    private static List<JsonObject> subs(State s, String parentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.array("categories")) {
            if (parentId.equals(e.getAsJsonObject().get("parent_id").getAsString())) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** Whether the comma-separated ids (none = any) hold the value. */
    private static boolean in(String ids, JsonElement value) {
        return ids == null || ids.trim().isEmpty() || Arrays.asList(ids.split(",")).contains(value.getAsString());
    }

    /** Whether the product belongs to the sub-category (none = any). */
    private static boolean inSub(State s, String subId, JsonObject p) {
        return subId == null || subId.isEmpty() || s.find("categories", "id", subId, "分类").getAsJsonArray("product_ids").contains(p.get("product_id"));
    }

    private static boolean anySub(State s, String subIds, JsonObject p) {
        if (subIds == null || subIds.trim().isEmpty()) return true;
        for (String id : subIds.split(",")) if (inSub(s, id, p)) return true;
        return false;
    }

    private static List<String> distinct(List<JsonObject> products, String key) {
        Map<String, Boolean> ids = new LinkedHashMap<>();
        for (JsonObject p : products) ids.put(p.get(key).getAsString(), true);
        return new ArrayList<>(ids.keySet());
    }

    /** The products that pass the test and the price range, in the requested order. */
    private static List<JsonObject> filter(List<JsonObject> products, Req q, Predicate<JsonObject> test) {
        double min = price(q.param("start_price"), 0), max = price(q.param("end_price"), Double.MAX_VALUE);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products) {
            double price = p.get("price").getAsDouble();
            if (test.test(p) && price >= min && price <= max) list.add(p);
        }
        String sort = q.param("sort") == null ? "" : q.param("sort");
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(p -> p.get("price").getAsDouble());
        if ("hot".equals(sort)) list.sort(Comparator.comparingInt((JsonObject p) -> p.get("sales").getAsInt()).reversed());
        else if ("price_asc".equals(sort)) list.sort(byPrice);
        else if ("price_desc".equals(sort)) list.sort(byPrice.reversed());
        else list.sort(Comparator.comparing((JsonObject p) -> p.get("product_id").getAsString()).reversed());
        return list;
    }

    private static double price(String text, double def) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** One page of the list as the goods grids show it (sh_ fields), and whether more follow. */
    private static JsonObject page(List<JsonObject> list, Req q, String key) {
        int page = Math.max(1, q.intParam("page", 1)), size = Math.max(1, q.intParam("page_size", 20));
        JsonArray products = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            JsonObject p = list.get(i), g = new JsonObject();
            g.add("sh_id", p.get("product_id"));
            g.add("sh_name", p.get("name"));
            g.add("sh_image", p.get("image"));
            g.add("sh_price", p.get("price"));
            g.add("sh_line_price", p.get("market_price"));
            g.addProperty("sh_is_new", p.getAsJsonArray("product_tags").contains(new JsonPrimitive("新品")) ? "1" : "0");
            products.add(g);
        }
        JsonObject d = new JsonObject();
        d.add(key, products);
        d.addProperty("more", page * size < list.size());
        return d;
    }
}
