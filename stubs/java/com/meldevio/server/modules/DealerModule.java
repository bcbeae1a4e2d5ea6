// Stand-in for the app's backend: the dealer's workbench, shop settings, products (on sale / sold out), stock
// (in-store stock = the shop's spec stock plus what paid orders hold; warehouse stock = custody) with change
// records and filters, shipping templates, and the sale orders (the customers' orders of the dealer's store):
// ship with courier and number, change the logistics, pass to the upstream to dropship ("auto" orders), or for a
// lower-level dealer (a dealer the dealer invited) fill its stock instead of shipping (transfer stock), or ship it
// from the goods the warehouse keeps (a pick-up order, sale type 6, takes them out of custody).
// The dealer account, its shop and records come from /server/dealer/dealer.json; a lower-level dealer gets its own
// stock, custody and records on its first transfer (kept in its list "dealer"), the rest as its upstream's.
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class DealerModule implements Module {
    private static final String[] STOCK_TITLES = {"", "店内", "店内", "仓库", "仓库"};

    @Override
    public void register(Router r) {
        State s = r.state;
        JsonObject d = s.data("dealer/dealer").getAsJsonObject();
        State.Customer dealer = s.register(d.get("mobile").getAsString());
        dealer.pwd = d.get("pwd").getAsString();
        for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("profile").entrySet()) dealer.profile.add(e.getKey(), e.getValue());

        r.get("v1/dealer/index/get", q -> Json.ok(bench(q, data(q))));
        r.get("v1/dealer/shop/detail/get", q -> {
            JsonObject shop = data(q).getAsJsonObject("shop").deepCopy();
            shop.addProperty("has_address", q.login().list("addresses").isEmpty() ? "0" : "1");
            return Json.ok(shop);
        });
        r.post("v1/dealer/shop/edit/do", q -> {
            JsonObject data = data(q), shop = data.getAsJsonObject("shop");
            String name = q.require("name", "店铺名称在2-15个字以内");
            if (name.length() < 2 || name.length() > 15) throw new Json.Fail(400, "店铺名称在2-15个字以内");
            String logo = "1".equals(q.param("is_default_logo")) ? "" : q.require("logo", "请上传店铺logo");
            shop.addProperty("name", name);
            shop.addProperty("logo", logo);
            // The store page shows the same name and logo.
            JsonObject store = s.find("stores", "seller_id", data.get("seller_id").getAsString(), "店铺");
            store.addProperty("store_name", name);
            store.addProperty("logo", logo.isEmpty() ? shop.get("default_logo").getAsString() : logo);
            return Json.ok();
        });
        registerProducts(r, s);
        registerStock(r, s);
        registerTemplates(r);
        registerSaleOrders(r, s);
    }

    /** The dealer data of the logged-in customer, or a refusal when the customer is no dealer. */
    static JsonObject data(Req q) {
        State.Customer c = q.login();
        JsonObject d = q.state.data("dealer/dealer").getAsJsonObject();
        if (c.mobile.equals(d.get("mobile").getAsString())) return d;
        if (c.list("dealer").isEmpty()) throw new Json.Fail(403, "您还不是经销商");
        return c.list("dealer").get(0);
    }

    /** A lower-level dealer's data, made on first use: no store of its own, its own stock ("stock"), custody and records. */
    private static JsonObject lowerData(State s, JsonObject upstream, JsonObject buyer) {
        for (State.Customer c : s.customers.values()) {
            if (c.profile != buyer) continue;
            if (c.list("dealer").isEmpty()) {
                JsonObject d = upstream.deepCopy();
                d.addProperty("mobile", c.mobile);
                d.addProperty("seller_id", "");
                d.getAsJsonObject("shop").add("name", buyer.get("nick_name"));
                for (String own : new String[]{"custody", "stock", "product_delivery"}) d.add(own, new JsonObject());
                for (String own : new String[]{"stock_records", "purchase_orders"}) d.add(own, new JsonArray());
                d.add("purchase", upstream.get("purchase"));
                c.list("dealer").add(d);
            }
            return c.list("dealer").get(0);
        }
        throw new Json.Fail(404, "经销商不存在");
    }

    private static JsonObject bench(Req q, JsonObject d) {
        List<JsonObject[]> sales = sales(q.state, d);
        JsonObject shop = d.getAsJsonObject("shop"), b = new JsonObject();
        JsonObject shopInfo = new JsonObject();
        shopInfo.add("name", shop.get("name"));
        shopInfo.addProperty("logo", logo(shop));
        b.add("shop_info", shopInfo);
        JsonObject auto = new JsonObject();
        auto.addProperty("left_title", "自动代发单");
        auto.addProperty("auto_order_num", String.valueOf(count(sales, o -> o.has("up_reserve"))));
        auto.addProperty("left_sub_title", "单");
        auto.addProperty("right_title", "上级代发 省心省力");
        b.add("auto_order_info", auto);
        b.add("notice_adv", d.get("notices"));
        b.add("tools_adv", d.get("tools"));
        JsonObject sums = new JsonObject();
        sums.addProperty("paying_order_sum", String.valueOf(count(sales, o -> state(o).equals("pending"))));
        sums.addProperty("paid_order_sum", String.valueOf(count(sales, o -> state(o).equals("no_shipped") && !o.has("up_reserve"))));
        sums.addProperty("shipping_order_sum", String.valueOf(count(sales, o -> state(o).equals("shipped"))));
        // After-sales of the store's orders waiting for the dealer: to review, or goods sent back to receive.
        int afterSales = 0;
        for (State.Customer c : q.state.customers.values()) {
            for (JsonObject f : c.list("refunds")) {
                if (f.has("seller_id") && f.get("seller_id").getAsString().equals(d.get("seller_id").getAsString())
                        && f.has("status") && ("0".equals(f.get("status").getAsString()) || "2".equals(f.get("status").getAsString()))) afterSales++;
            }
        }
        sums.addProperty("after_sale_order_sum", String.valueOf(afterSales));
        b.add("order_sum_info", sums);
        JsonObject invite = d.getAsJsonObject("invite").deepCopy();
        JsonObject share = invite.getAsJsonObject("share_shop").getAsJsonObject("share_info");
        share.add("share_title", shop.get("name"));
        share.addProperty("shop_logo", logo(shop));
        b.add("invite_info", invite);
        return b;
    }

    private static String logo(JsonObject shop) {
        String logo = shop.get("logo").getAsString();
        return logo.isEmpty() ? shop.get("default_logo").getAsString() : logo;
    }

    // ---------------------------------------------------------------- products and stock

    /** The products of the dealer's store, or of a lower-level dealer's own stock. */
    private static List<JsonObject> products(State s, JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.array("products")) {
            boolean held = false;
            for (JsonElement spec : e.getAsJsonObject().getAsJsonArray("specs")) held |= d.has("stock") && d.getAsJsonObject("stock").has(spec.getAsJsonObject().get("spec_id").getAsString());
            if (held || e.getAsJsonObject().get("seller_id").getAsString().equals(d.get("seller_id").getAsString())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject product(State s, JsonObject d, String id) {
        for (JsonObject p : products(s, d)) if (p.get("product_id").getAsString().equals(id)) return p;
        throw new Json.Fail(404, "商品不存在");
    }

    /** Units of the spec that paid, not yet shipped orders hold (still in the dealer's hands). */
    private static int hold(State s, JsonObject d, String specId) {
        int n = 0;
        for (JsonObject[] sale : sales(s, d)) {
            if (!state(sale[1]).equals("no_shipped") || sale[1].has("up_reserve")) continue;
            for (JsonElement p : sale[1].getAsJsonArray("products")) {
                if (p.getAsJsonObject().get("product_id").getAsString().equals(specId)) n += p.getAsJsonObject().get("num").getAsInt();
            }
        }
        return n;
    }

    /** In-store stock of a spec: what customers can buy (a lower-level dealer's own stock) plus what paid orders hold. */
    private static int homeStock(State s, JsonObject d, JsonObject spec) {
        String id = spec.get("spec_id").getAsString();
        int own = !d.has("stock") ? spec.get("stock").getAsInt() : d.getAsJsonObject("stock").has(id) ? d.getAsJsonObject("stock").get(id).getAsInt() : 0;
        return own + hold(s, d, id);
    }

    static int custody(JsonObject d, String specId) {
        JsonObject custody = d.getAsJsonObject("custody");
        return custody.has(specId) ? custody.get(specId).getAsInt() : 0;
    }

    private void registerProducts(Router r, State s) {
        r.get("v1/dealer/product/list", q -> {
            JsonObject d = data(q);
            String status = q.param("status"), type = q.param("product_biz_type");
            JsonArray rows = new JsonArray();
            int[] totals = new int[2];
            for (JsonObject p : products(s, d)) {
                JsonObject row = productRow(s, d, p);
                if (!row.get("status").getAsString().equals(status)) continue;
                String biz = row.get("product_biz_type").getAsString();
                totals["2".equals(biz) ? 0 : 1]++;
                if (biz.equals(type)) rows.add(row);
            }
            JsonObject out = new JsonObject();
            out.addProperty("dealer_total", totals[0]);
            out.addProperty("wares_total", totals[1]);
            out.add("list", page(rows, q));
            out.addProperty("title_info", "2".equals(type) ? "经销品由您发货，库存不足时可让上级代发" : "轻创品由公司发货，您分享即可赚取收益");
            out.addProperty("status", status);
            out.addProperty("product_biz_type", type);
            return Json.ok(out);
        });
        r.get("v1/product/share/info/get", q -> {
            JsonObject p = product(s, data(q), q.require("product_id", "商品不存在"));
            JsonObject share = new JsonObject();
            share.add("title", p.get("name"));
            share.addProperty("url", s.base + "h5/product-" + p.get("product_id").getAsString() + ".html");
            share.add("desc", p.get("title"));
            share.addProperty("jump_type", "1");
            share.addProperty("path", "pages/goods/detail?id=" + p.get("product_id").getAsString());
            share.add("mini_program_image", p.get("image"));
            JsonObject tag = new JsonObject();
            tag.addProperty("market_price_tag", "市场价");
            tag.addProperty("base_price_tag", "日常价");
            tag.addProperty("activity_price_tag", "会员价");
            JsonObject out = new JsonObject();
            out.add("share", share);
            out.add("price_tag", tag);
            out.addProperty("product_type", "1");
            out.add("price", p.get("price"));
            out.add("market_price", p.get("market_price"));
            out.add("daily_price", p.get("price"));
            out.addProperty("integral_price", "0");
            out.addProperty("commission", "0");
            out.addProperty("max_commission", "0");
            out.addProperty("max_double_commission", "0");
            return Json.ok(out);
        });
    }

    private static JsonObject productRow(State s, JsonObject d, JsonObject p) {
        int home = 0, store = 0;
        for (JsonElement e : p.getAsJsonArray("specs")) {
            home += homeStock(s, d, e.getAsJsonObject());
            store += custody(d, e.getAsJsonObject().get("spec_id").getAsString());
        }
        String id = p.get("product_id").getAsString();
        int sold = 0;
        for (JsonObject[] sale : sales(s, d)) {
            for (JsonElement e : sale[1].getAsJsonArray("products")) {
                if (e.getAsJsonObject().get("product_main_id").getAsString().equals(id) && !state(sale[1]).equals("cancelled")) sold += e.getAsJsonObject().get("num").getAsInt();
            }
        }
        JsonObject delivery = template(d, d.getAsJsonObject("product_delivery").has(id) ? d.getAsJsonObject("product_delivery").get(id).getAsString() : "");
        JsonObject row = new JsonObject();
        row.addProperty("product_id", id);
        row.add("name", p.get("name"));
        row.add("image", p.get("image"));
        row.add("price", p.get("price"));
        row.addProperty("product_type", "1");
        row.addProperty("product_biz_type", d.getAsJsonObject("biz_types").get(id).getAsString());
        row.addProperty("status", home + store > 0 ? "1" : "2");
        row.addProperty("home_stock", String.valueOf(home));
        row.addProperty("store_stock", String.valueOf(store));
        row.addProperty("total_stock", String.valueOf(home + store));
        row.addProperty("total_sold", p.get("sales").getAsString());
        row.addProperty("my_sold", String.valueOf(sold));
        row.addProperty("delivery_id", delivery == null ? "" : delivery.get("delivery_id").getAsString());
        row.addProperty("delivery_name", delivery == null ? "" : delivery.get("title").getAsString());
        return row;
    }

    private void registerStock(Router r, State s) {
        r.get("v1/dealer/product/stock/manage", q -> {
            JsonObject d = data(q);
            JsonArray rows = new JsonArray();
            for (JsonElement e : product(s, d, q.require("product_id", "商品不存在")).getAsJsonArray("specs")) {
                JsonObject spec = e.getAsJsonObject(), row = new JsonObject();
                int home = homeStock(s, d, spec), store = custody(d, spec.get("spec_id").getAsString());
                row.add("attribute", spec.get("name"));
                row.addProperty("qty", String.valueOf(home));
                row.addProperty("storage_qty", String.valueOf(store));
                row.addProperty("qty_total", String.valueOf(home + store));
                rows.add(row);
            }
            return Json.ok(rows);
        });
        r.get("v1/dealer/product/stock/detail", q -> {
            JsonObject d = data(q);
            JsonObject p = product(s, d, q.require("product_id", "商品不存在"));
            JsonArray skus = new JsonArray();
            int home = 0, store = 0;
            for (JsonElement e : p.getAsJsonArray("specs")) {
                JsonObject spec = e.getAsJsonObject(), sku = new JsonObject();
                String specId = spec.get("spec_id").getAsString();
                int h = homeStock(s, d, spec), c = custody(d, specId);
                sku.addProperty("sku_id", specId);
                sku.add("attribute", spec.get("name"));
                sku.addProperty("home_stock", String.valueOf(h));
                sku.addProperty("store_stock", String.valueOf(c));
                sku.addProperty("total_stock", String.valueOf(h + c));
                sku.addProperty("hold_qty", String.valueOf(hold(s, d, specId)));
                sku.addProperty("custody_hold_qty", "0");
                sku.addProperty("is_dealer_gift", false);
                skus.add(sku);
                home += h;
                store += c;
            }
            JsonObject stat = new JsonObject();
            stat.addProperty("title", "合计");
            stat.addProperty("home_stock", String.valueOf(home));
            stat.addProperty("store_stock", String.valueOf(store));
            stat.addProperty("total_stock", String.valueOf(home + store));
            JsonObject out = new JsonObject();
            out.add("sku_list", skus);
            out.add("statistics", stat);
            out.addProperty("explain_url", s.base + "h5/stock-explain.html");
            out.addProperty("modify_notice", "店内库存只能减少，且不能少于待发货订单占用的数量");
            return Json.ok(out);
        });
        r.post("v1/dealer/stock/change", q -> {
            JsonObject d = data(q);
            JsonObject[] ps = CartModule.spec(s, q.require("product_id", "规格不存在"));
            JsonObject spec = ps[1];
            product(s, d, ps[0].get("product_id").getAsString());
            int num, home = homeStock(s, d, spec), hold = hold(s, d, spec.get("spec_id").getAsString());
            try {
                num = Integer.parseInt(q.require("num", "请输入库存数量"));
            } catch (NumberFormatException e) {
                throw new Json.Fail(400, "请输入库存数量");
            }
            if (num > home) throw new Json.Fail(400, "修改数量不能大于当前库存");
            if (num < hold) throw new Json.Fail(400, "修改数量不能少于占用库存");
            if (num == home) throw new Json.Fail(400, "库存数量没有变化");
            if (d.has("stock")) d.getAsJsonObject("stock").addProperty(spec.get("spec_id").getAsString(), num - hold);
            else spec.addProperty("stock", num - hold);
            record(d, spec.get("spec_id").getAsString(), "2", num - home, "", "手动修改库存", q.param("reason") == null ? "" : q.param("reason"), "", "");
            return Json.ok();
        });
        r.get("v1/dealer/stock/change/record", q -> Json.ok(records(s, data(q), q)));
        r.get("v1/dealer/stock/explain", q -> Json.ok(data(q).get("stock_explain")));
    }

    /** Adds a stock change record (stock_type 1 in-store in, 2 in-store out, 3 warehouse in, 4 warehouse out). */
    static void record(JsonObject d, String specId, String stockType, int change, String bizNo, String reason, String desc, String redirectType, String orderNo) {
        JsonObject o = new JsonObject();
        o.addProperty("spec_id", specId);
        o.addProperty("stock_type", stockType);
        o.addProperty("change_count", change);
        o.addProperty("biz_no", bizNo);
        o.addProperty("change_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.addProperty("reason_title", reason);
        o.addProperty("reason_desc", desc);
        o.addProperty("redirect_type", redirectType);
        o.addProperty("order_no", orderNo);
        d.getAsJsonArray("stock_records").add(o);
    }

    private static JsonObject records(State s, JsonObject d, Req q) {
        JsonObject p = product(s, d, q.require("product_id", "商品不存在"));
        String spec = all(q.param("spec")), change = all(q.param("change_type")), stock = all(q.param("stock_type")), time = all(q.param("time_type"));
        String from = "", to = "9";
        if ("99".equals(time)) {
            from = q.require("time_start", "请选择开始时间");
            to = q.require("time_end", "请选择结束时间") + " 23:59:59";
        } else if (!time.isEmpty()) {
            from = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - Long.parseLong(time) * 86400000L));
        }
        List<String> specs = new ArrayList<>();
        JsonArray specOptions = new JsonArray();
        specOptions.add(option("全部规格", "0"));
        for (JsonElement e : p.getAsJsonArray("specs")) {
            specs.add(e.getAsJsonObject().get("spec_id").getAsString());
            specOptions.add(option(e.getAsJsonObject().get("name").getAsString(), e.getAsJsonObject().get("spec_id").getAsString()));
        }
        JsonArray rows = new JsonArray();
        int homeSum = 0, storeSum = 0;
        JsonArray records = d.getAsJsonArray("stock_records");
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject o = records.get(i).getAsJsonObject();
            String specId = o.get("spec_id").getAsString(), type = o.get("stock_type").getAsString(), at = o.get("change_time").getAsString();
            int n = o.get("change_count").getAsInt();
            if (!specs.contains(specId) || !spec.isEmpty() && !spec.equals(specId) || !change.isEmpty() && !change.equals(n > 0 ? "1" : "2")
                    || !stock.isEmpty() && !stock.equals(type.equals("1") || type.equals("2") ? "1" : "2") || at.compareTo(from) < 0 || at.compareTo(to) > 0) continue;
            if (type.equals("1") || type.equals("2")) homeSum += n;
            else storeSum += n;
            JsonObject row = new JsonObject();
            row.addProperty("title", STOCK_TITLES[Integer.parseInt(type)] + " " + o.get("reason_title").getAsString());
            row.addProperty("stock_type", type);
            row.addProperty("stock_type_title", STOCK_TITLES[Integer.parseInt(type)]);
            row.addProperty("change_count", (n > 0 ? "+" : "") + n);
            row.add("spec", CartModule.spec(s, specId)[1].get("name"));
            row.add("biz_no", o.get("biz_no"));
            row.addProperty("change_time", at);
            row.add("reason_title", o.get("reason_title"));
            row.add("reason_desc", o.get("reason_desc"));
            row.add("redirect_type", o.get("redirect_type"));
            JsonObject params = new JsonObject();
            params.add("order_no", o.get("order_no"));
            row.add("redirect_params", params);
            rows.add(row);
        }
        int pageSize = q.intParam("page_size", 20), offset = (q.intParam("page", 1) - 1) * pageSize;
        JsonObject search = new JsonObject();
        search.add("spec", filter(specOptions));
        search.add("change_type", filter(options("全部变更", "0", "增加", "1", "减少", "2")));
        search.add("stock_type", filter(options("全部库存", "0", "店内库存", "1", "仓库库存", "2")));
        search.add("time_type", filter(options("全部时间", "0", "近7天", "7", "近30天", "30")));
        JsonObject out = new JsonObject();
        int home = 0, store = 0;
        for (JsonElement e : p.getAsJsonArray("specs")) {
            home += homeStock(s, d, e.getAsJsonObject());
            store += custody(d, e.getAsJsonObject().get("spec_id").getAsString());
        }
        out.addProperty("total_stock", String.valueOf(home + store));
        out.addProperty("home_stock", (homeSum > 0 ? "+" : "") + homeSum);
        out.addProperty("store_stock", (storeSum > 0 ? "+" : "") + storeSum);
        out.add("change_list", page(rows, q));
        out.addProperty("has_more", rows.size() > offset + pageSize);
        out.add("search_select", search);
        return out;
    }

    /** A filter value meaning "all" ("-1", "0" or none) as "". */
    private static String all(String v) {
        return v == null || v.equals("-1") || v.equals("0") ? "" : v;
    }

    private static JsonObject option(String title, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("value", value);
        return o;
    }

    private static JsonArray options(String... titleValues) {
        JsonArray a = new JsonArray();
        for (int i = 0; i + 1 < titleValues.length; i += 2) a.add(option(titleValues[i], titleValues[i + 1]));
        return a;
    }

    private static JsonObject filter(JsonArray list) {
        JsonObject f = new JsonObject();
        f.add("list", list);
        f.add("default", list.get(0));
        return f;
    }

    /** The page of rows the "page" / "page_size" (or "pageSize") parameters name. */
    static JsonArray page(JsonArray rows, Req q) {
        int size = q.intParam("page_size", q.intParam("pageSize", 20)), from = (q.intParam("page", 1) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < rows.size() && i < from + size; i++) out.add(rows.get(i));
        return out;
    }

    // ---------------------------------------------------------------- shipping templates

    private static JsonObject template(JsonObject d, String id) {
        for (JsonElement e : d.getAsJsonArray("templates")) if (e.getAsJsonObject().get("delivery_id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private void registerTemplates(Router r) {
        r.get("v1/dealer/product/delivery/list", q -> {
            String chosen = q.param("delivery_id") == null ? "" : q.param("delivery_id");
            JsonArray list = new JsonArray();
            for (JsonElement e : data(q).getAsJsonArray("templates")) {
                JsonObject t = e.getAsJsonObject(), row = new JsonObject();
                row.add("delivery_id", t.get("delivery_id"));
                row.add("title", t.get("title"));
                row.add("is_default", t.get("is_default"));
                row.addProperty("check_delivery", chosen.equals(t.get("delivery_id").getAsString()) ? "1" : "0");
                list.add(row);
            }
            JsonObject out = new JsonObject();
            out.add("list", list);
            return Json.ok(out);
        });
        r.post("v1/dealer/product/delivery/view", q -> {
            JsonObject t = template(data(q), q.require("delivery_id", "运费模板不存在"));
            if (t == null) throw new Json.Fail(404, "运费模板不存在");
            return Json.ok(t);
        });
        r.post("v1/dealer/product/delivery/update", q -> {
            JsonObject d = data(q);
            product(q.state, d, q.require("product_id", "商品不存在"));
            if (template(d, q.require("delivery_id", "请选择运费模板")) == null) throw new Json.Fail(404, "运费模板不存在");
            d.getAsJsonObject("product_delivery").addProperty(q.param("product_id"), q.param("delivery_id"));
            return Json.ok();
        });
        r.post("v1/dealer/product/delivery/default/set", q -> {
            JsonObject d = data(q);
            if (template(d, q.require("delivery_id", "请选择运费模板")) == null) throw new Json.Fail(404, "运费模板不存在");
            for (JsonElement e : d.getAsJsonArray("templates")) {
                e.getAsJsonObject().addProperty("is_default", e.getAsJsonObject().get("delivery_id").getAsString().equals(q.param("delivery_id")) ? "1" : "0");
            }
            return Json.ok();
        });
        r.post("v1/trade/delivery/dealer/add/shipment", q -> {
            JsonObject d = data(q);
            String title = q.require("title", "请输入模板名称");
            String first = money(q.require("first_price", "请输入首件和续件运费")), second = money(q.require("second_price", "请输入首件和续件运费"));
            JsonObject t = new JsonObject();
            t.addProperty("delivery_id", q.state.nextId());
            t.addProperty("title", title);
            t.addProperty("is_default", "0");
            t.addProperty("delivery_type", "1");
            t.addProperty("open_default", "1");
            t.addProperty("first_weight", "1");
            t.addProperty("first_price", first);
            t.addProperty("second_weight", "1");
            t.addProperty("second_price", second);
            t.add("area_group_infos", new JsonArray());
            d.getAsJsonArray("templates").add(t);
            return Json.ok();
        });
    }

    private static String money(String v) {
        try {
            BigDecimal m = new BigDecimal(v);
            if (m.signum() < 0) throw new NumberFormatException();
            return m.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            throw new Json.Fail(400, "运费金额不正确");
        }
    }

    // ---------------------------------------------------------------- sale orders

    /** The customers' orders from the dealer's store, each with its buyer: {buyer profile, order}; the dealer's own restock orders are none. */
    private static List<JsonObject[]> sales(State s, JsonObject d) {
        List<JsonObject[]> out = new ArrayList<>();
        for (State.Customer c : s.customers.values()) {
            if (c.mobile.equals(d.get("mobile").getAsString())) continue;
            for (JsonObject o : c.list("orders")) {
                if (o.has("order_id") && !o.has("special_cart_type") && o.has("seller_id")
                        && o.get("seller_id").getAsString().equals(d.get("seller_id").getAsString())) out.add(new JsonObject[]{c.profile, o});
            }
        }
        return out;
    }

    private static JsonObject[] sale(Req q, String key, String value) {
        for (JsonObject[] sale : sales(q.state, data(q))) if (sale[1].get(key).getAsString().equals(value)) return sale;
        throw new Json.Fail(404, "订单不存在");
    }

    /** The sale order with this id, {buyer, order}, while it offers the button; refused once the order has moved on. */
    static JsonObject[] offered(Req q, String orderId, String button) {
        JsonObject[] sale = sale(q, "order_id", orderId);
        if (!buttons(q, sale[0], sale[1]).get(button).getAsString().equals("1")) throw new Json.Fail(400, "订单状态已变更，请刷新");
        return sale;
    }

    private static String state(JsonObject o) {
        return o.get("state").getAsString();
    }

    private static int count(List<JsonObject[]> sales, Predicate<JsonObject> p) {
        int n = 0;
        for (JsonObject[] sale : sales) if (p.test(sale[1])) n++;
        return n;
    }

    /** The tab code of an order: 0 to pay, 1 to ship, 2 shipped, 8 done, 4 cancelled. */
    private static String status(JsonObject o) {
        switch (state(o)) {
            case "pending": return "0";
            case "no_shipped": return "1";
            case "shipped": return "2";
            case "cancelled": return "4";
            default: return "8";
        }
    }

    private static String label(Req q, JsonObject o) {
        if (o.has("up_reserve") && state(o).equals("no_shipped")) return "上级代发中";
        if (state(o).equals("no_shipped") && pickUp(q, o) != null) return "仓库发货中";
        return new String[]{"待付款", "待发货", "待收货", "", "已取消", "", "", "", "已完成"}[Integer.parseInt(status(o))];
    }

    /**
     * Seller buttons: ship or pass up while it waits to be shipped, ship it from custody when the warehouse keeps
     * its goods, and for a lower-level dealer's order also fill its stock instead (transfer stock); logistics once
     * shipped by the dealer.
     */
    private static JsonObject buttons(Req q, JsonObject buyer, JsonObject o) {
        boolean toShip = state(o).equals("no_shipped") && !o.has("up_reserve") && pickUp(q, o) == null, shipped = o.has("express");
        boolean kept = true;
        for (JsonElement p : o.getAsJsonArray("products")) kept &= custody(data(q), p.getAsJsonObject().get("product_id").getAsString()) > 0;
        JsonObject b = new JsonObject();
        b.addProperty("send_btn", toShip ? "1" : "0");
        b.addProperty("up_reserve_btn", toShip ? "1" : "0");
        b.addProperty("pick_up_btn", toShip && kept ? "1" : "0");
        b.addProperty("delivery_btn", toShip && lowerDealer(q, buyer) ? "1" : "0");
        b.addProperty("add_track_btn", shipped && state(o).equals("shipped") ? "1" : "0");
        b.addProperty("view_track_btn", shipped ? "1" : "0");
        return b;
    }

    /** The logged-in dealer's pick-up order that ships this sale order from custody, unless cancelled; null when none. */
    private static JsonObject pickUp(Req q, JsonObject o) {
        for (JsonObject p : q.login().list("orders")) {
            if ("6".equals(p.has("sale_type") ? p.get("sale_type").getAsString() : "") && !state(p).equals("cancelled")
                    && p.has("relation_order_id") && p.get("relation_order_id").getAsString().equals(o.get("order_id").getAsString())) return p;
        }
        return null;
    }

    /** Whether the buyer is a lower-level dealer of the logged-in dealer: invited by it, with its role level. */
    private static boolean lowerDealer(Req q, JsonObject buyer) {
        State.Customer dealer = q.login();
        return buyer.has("inviter_id") && buyer.get("inviter_id").getAsString().equals(dealer.id)
                && dealer.profile.get("customer_role_level").equals(buyer.get("customer_role_level"));
    }

    private static JsonObject saleRow(Req q, JsonObject buyer, JsonObject o) {
        JsonArray products = new JsonArray();
        int num = 0;
        for (JsonElement e : o.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject(), m = new JsonObject();
            m.add("id", p.get("order_product_id"));
            m.add("product_id", p.get("product_main_id"));
            m.add("name", p.get("name"));
            m.add("image", p.get("image"));
            m.add("price", p.get("price"));
            m.addProperty("buy_qty", p.get("num").getAsString());
            m.addProperty("integral", "0");
            m.addProperty("biz_type", "0");
            m.addProperty("aftersale_status_label", "");
            m.add("attribute_desc", p.get("spec_name"));
            products.add(m);
            num += p.get("num").getAsInt();
        }
        JsonObject order = new JsonObject();
        order.add("id", o.get("order_id"));
        order.add("order_no", o.get("order_no"));
        order.add("trade_id", o.get("trade_no"));
        order.addProperty("type", "1");
        order.addProperty("order_type", "1");
        order.addProperty("status", status(o));
        order.addProperty("status_label", label(q, o));
        order.add("create_at", o.get("create_at"));
        order.add("subtotal", o.get("pay_price"));
        order.add("should_pay_price", o.get("pay_price"));
        order.add("discount_amount", o.get("discount"));
        order.add("shipping_amount", o.get("freight"));
        order.addProperty("buyer_name_prefix", "买家");
        order.add("buyer_name", buyer.get("nick_name"));
        JsonObject seller = new JsonObject();
        seller.add("id", o.get("seller_id"));
        seller.add("store_name", o.get("store_name"));
        seller.addProperty("seller_tag", "");
        order.add("seller", seller);
        order.addProperty("product_num", String.valueOf(num));
        order.add("products", products);
        JsonObject row = new JsonObject();
        row.addProperty("order_type", "1");
        row.addProperty("product_num", String.valueOf(num));
        row.add("order", order);
        row.add("button", buttons(q, buyer, o));
        return row;
    }

    private void registerSaleOrders(Router r, State s) {
        r.get("v1/dealer/seller_order/need/list", q -> saleList(q, false));
        r.get("v1/dealer/seller_order/not/need/list", q -> saleList(q, true));
        r.get("v1/dealer/seller_order/detail", q -> {
            JsonObject[] sale = sale(q, "order_no", q.require("order_no", "订单不存在"));
            JsonObject o = sale[1], row = saleRow(q, sale[0], o), a = o.getAsJsonObject("address"), out = new JsonObject();
            out.add("id", o.get("order_id"));
            out.addProperty("type", "1");
            out.addProperty("order_type", "1");
            JsonObject tip = new JsonObject();
            tip.addProperty("label", label(q, o));
            tip.addProperty("text", o.has("up_reserve") ? "已交给上级代发，上级发货后买家可查看物流" : "");
            out.add("tip", tip);
            out.add("product_total", o.get("goods_total"));
            out.add("shipping_amount", o.get("freight"));
            out.add("subtotal", o.get("pay_price"));
            out.add("product_num", row.get("product_num"));
            out.addProperty("count_down_second", 0);
            out.addProperty("show_refund_btn", "0");
            JsonObject address = new JsonObject();
            address.add("receiver_name", a.get("name"));
            address.add("receiver_phone", a.get("mobile"));
            address.add("receiver_address", a.get("text"));
            out.add("address", address);
            JsonObject buyerInfo = new JsonObject();
            buyerInfo.add("show_name", sale[0].get("nick_name"));
            out.add("buyer_info", buyerInfo);
            JsonArray products = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject(), m = new JsonObject();
                m.add("order_product_id", p.get("order_product_id"));
                m.add("parent_product_id", p.get("product_main_id"));
                m.add("name", p.get("name"));
                m.add("image", p.get("image"));
                m.add("price", p.get("price"));
                m.addProperty("buy_qty", p.get("num").getAsString());
                m.addProperty("integral", "0");
                m.add("attribute_desc", p.get("spec_name"));
                m.addProperty("show_refund_btn", "0");
                products.add(m);
            }
            out.add("products", products);
            JsonArray info = new JsonArray();
            info.add(content("订单编号", o.get("order_no").getAsString()));
            info.add(content("下单时间", o.get("create_at").getAsString()));
            if (o.has("express")) info.add(content("物流单号", o.getAsJsonObject("express").get("company").getAsString() + " " + o.getAsJsonObject("express").get("track_no").getAsString()));
            out.add("content_arr", info);
            out.add("button", buttons(q, sale[0], o));
            return Json.ok(out);
        });
        r.get("v1/dealer/seller_order/delivery/check", q -> Json.ok(check(q, "send_btn")));
        r.get("v1/dealer/order/delivery/check", q -> Json.ok(check(q, "delivery_btn")));
        r.get("v1/dealer/lading/behalf/check", q -> {
            JsonObject out = check(q, "pick_up_btn");
            for (JsonElement e : sale(q, "order_id", q.param("order_id"))[1].getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                if (!out.has("error_tips") && custody(data(q), p.get("product_id").getAsString()) < p.get("num").getAsInt()) {
                    out.addProperty("error_tips", "仓库库存不足，请先采购");
                    out.addProperty("jump_type", "1");
                }
            }
            return Json.ok(out);
        });
        r.post("v1/dealer/order/delivery", q -> {
            JsonObject d = data(q);
            JsonObject[] sale = offered(q, q.require("order_id", "订单不存在"), "delivery_btn");
            JsonObject o = sale[1];
            // The units the order holds go to the lower-level dealer's own stock: a record per product on each side, and the order is done.
            JsonObject lower = lowerData(s, d, sale[0]);
            for (JsonElement e : o.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                String specId = p.get("product_id").getAsString();
                record(d, specId, "2", -p.get("num").getAsInt(), o.get("order_no").getAsString(), "给下级充库存", "库存划转给下级经销商", "3", o.get("order_no").getAsString());
                JsonObject stock = lower.getAsJsonObject("stock");
                stock.addProperty(specId, (stock.has(specId) ? stock.get(specId).getAsInt() : 0) + p.get("num").getAsInt());
                record(lower, specId, "1", p.get("num").getAsInt(), o.get("order_no").getAsString(), "上级充库存", "上级经销商划转的库存", "", "");
            }
            o.addProperty("state", "done");
            JsonObject info = new JsonObject(), out = new JsonObject();
            info.add("button", buttons(q, sale[0], o));
            info.addProperty("status", status(o));
            info.addProperty("status_label", label(q, o));
            out.add("order_info", info);
            return Json.ok(out);
        });
        r.post("v1/dealer/seller_order/up/purchase", q -> {
            offered(q, q.require("id", "订单不存在"), "up_reserve_btn")[1].addProperty("up_reserve", true);
            return Json.ok();
        });
        r.get("v1/trade/delivery/detail", q -> {
            JsonObject o = sale(q, "order_id", q.require("order_id", "订单不存在"))[1], a = o.getAsJsonObject("address");
            JsonObject receive = new JsonObject(), out = new JsonObject();
            receive.add("name", a.get("name"));
            receive.add("mobile", a.get("mobile"));
            receive.add("address", a.get("text"));
            out.add("receive_info", receive);
            if (o.has("express")) {
                JsonObject e = o.getAsJsonObject("express"), express = new JsonObject();
                express.add("carrier_code", e.get("carrier_code"));
                express.add("shipment_name", e.get("company"));
                express.add("track_no", e.get("track_no"));
                out.add("express_info", express);
            }
            return Json.ok(out);
        });
        r.post("v1/trade/delivery/dealer_delivery", q -> {
            JsonObject d = data(q);
            JsonObject[] sale = offered(q, q.require("order_id", "订单不存在"), "send_btn");
            JsonObject o = sale[1];
            ship(s, o, q);
            // The units leave the dealer's hands: a record per product.
            for (JsonElement e : o.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                record(d, p.get("product_id").getAsString(), "2", -p.get("num").getAsInt(), o.get("order_no").getAsString(), "销售发货", "买家订单发货", "3", o.get("order_no").getAsString());
            }
            o.addProperty("state", "shipped");
            return Json.ok();
        });
        r.post("v1/trade/express/modify", q -> {
            ship(s, offered(q, q.require("order_id", "订单不存在"), "add_track_btn")[1], q);
            return Json.ok();
        });
    }

    /** The answer of a button's check before its action: an error tip when the order no longer offers the button. */
    private static JsonObject check(Req q, String button) {
        JsonObject[] sale = sale(q, "order_id", q.require("order_id", "订单不存在"));
        JsonObject out = new JsonObject();
        if (!buttons(q, sale[0], sale[1]).get(button).getAsString().equals("1")) out.addProperty("error_tips", "订单状态已变更，请刷新");
        return out;
    }

    /** Sets the order's logistics from the courier code (of the courier list) and the tracking number. */
    private static void ship(State s, JsonObject o, Req q) {
        String trackNo = q.require("track_no", "请输入快递单号"), code = q.require("carrier_code", "请选择快递公司");
        String company = null;
        for (JsonElement e : s.data("vip/center").getAsJsonObject().getAsJsonArray("couriers")) {
            if (e.getAsJsonObject().get("sh_code").getAsString().equals(code)) company = e.getAsJsonObject().get("sh_name").getAsString();
        }
        if (company == null) throw new Json.Fail(404, "快递公司不存在");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject express = new JsonObject(), trace = new JsonObject();
        JsonArray traces = new JsonArray();
        trace.addProperty("context", "商家已发货，" + company + " " + trackNo);
        trace.addProperty("time", now);
        traces.add(trace);
        express.addProperty("company", company);
        express.addProperty("carrier_code", code);
        express.addProperty("track_no", trackNo);
        express.addProperty("status", "已发货");
        express.add("traces", traces);
        o.add("express", express);
    }

    private static JsonObject content(String label, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("text", text);
        return o;
    }

    private static JsonObject saleList(Req q, boolean auto) {
        JsonObject d = data(q);
        String status = q.param("status") == null ? "" : q.param("status");
        JsonArray rows = new JsonArray();
        List<JsonObject[]> sales = sales(q.state, d);
        sales.sort((a, b) -> b[1].get("create_at").getAsString().compareTo(a[1].get("create_at").getAsString()));
        for (JsonObject[] sale : sales) {
            if (sale[1].has("up_reserve") != auto || !status.isEmpty() && !status.equals(status(sale[1]))) continue;
            rows.add(saleRow(q, sale[0], sale[1]));
        }
        JsonObject data = new JsonObject();
        data.add("list", page(rows, q));
        data.addProperty("total_rows", String.valueOf(rows.size()));
        data.addProperty("order_desc", auto ? "" : "买家付款后请尽快发货，库存不足时可让上级代发");
        data.addProperty("help_url", q.state.base + "h5/sale-order-help.html");
        data.add("auto_order_info", bench(q, d).get("auto_order_info"));
        return Json.ok(data);
    }
}
