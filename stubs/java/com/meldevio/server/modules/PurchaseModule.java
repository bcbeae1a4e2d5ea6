// Stand-in for the app's backend: the dealer's restock — the purchase catalogue with stepped prices (the unit
// price follows the quantity), specs, the purchase list (cart) with quantities and selection totals — and the
// dealer's purchase orders, the goods the company warehouse keeps for the dealer (pick goods) and those custody
// orders. Catalogue, custody stock and starting orders come from /server/dealer/dealer.json.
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
import java.util.List;
import java.util.Map;

public final class PurchaseModule implements Module {

    @Override
    public void register(Router r) {
        State s = r.state;
        r.get("v1/dealer/purchase", q -> {
            JsonObject d = DealerModule.data(q), purchase = d.getAsJsonObject("purchase");
            JsonArray gifts = new JsonArray(), normal = new JsonArray();
            for (JsonElement e : purchase.getAsJsonArray("products")) {
                JsonObject item = e.getAsJsonObject(), p = s.find("products", "product_id", item.get("product_id").getAsString(), "商品");
                JsonArray steps = item.getAsJsonArray("steps");
                int bought = bought(d, item.get("product_id").getAsString());
                JsonObject row = new JsonObject();
                row.add("product_id", p.get("product_id"));
                row.add("title", p.get("name"));
                row.add("image", p.get("image"));
                row.addProperty("price", steps.get(0).getAsJsonArray().get(1).getAsString());
                row.addProperty("gift_text", item.get("gift").getAsBoolean() ? "礼包" : "");
                row.addProperty("purchased_text", bought > 0 ? "已拿货" + bought + "件" : "");
                String last = lastPrice(d, item.get("product_id").getAsString());
                row.addProperty("grand_text", last == null ? "" : "上次拿货价 ¥" + last);
                row.addProperty("next_price_desc", steps.size() > 1 ? "满" + steps.get(1).getAsJsonArray().get(0).getAsInt() + "件 ¥" + steps.get(1).getAsJsonArray().get(1).getAsString() : "");
                (item.get("gift").getAsBoolean() ? gifts : normal).add(row);
            }
            int total = 0;
            for (JsonObject o : orders(q, d)) if (!o.get("state").getAsString().equals("cancelled")) total += units(o);
            JsonObject out = new JsonObject();
            out.addProperty("dealer_cart_num", String.valueOf(q.login().list("purchase_cart").size()));
            out.add("gift_icon_url", purchase.get("gift_icon_url"));
            out.add("gift_products", gifts);
            out.add("normal_products", normal);
            out.addProperty("grand_total_num", String.valueOf(total));
            out.addProperty("grand_total_text_front", "已累计拿货");
            out.addProperty("grand_total_text_after", "件");
            out.add("notice_text", purchase.get("notice_text"));
            out.add("seller", purchase.get("seller"));
            return Json.ok(out);
        });
        r.get("v1/dealer/product/spec/detail", q -> {
            JsonObject item = item(DealerModule.data(q), q.require("product_id", "商品不存在"));
            JsonObject p = s.find("products", "product_id", item.get("product_id").getAsString(), "商品");
            JsonArray options = new JsonArray(), skus = new JsonArray(), steps = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("specs")) {
                JsonObject spec = e.getAsJsonObject(), option = new JsonObject(), sku = new JsonObject();
                option.add("option_id", spec.get("spec_id"));
                option.add("title", spec.get("name"));
                options.add(option);
                sku.add("product_id", spec.get("spec_id"));
                sku.add("sku_code", spec.get("spec_id"));
                sku.addProperty("stock", item.get("stock").getAsString());
                sku.add("image", p.get("image"));
                skus.add(sku);
            }
            JsonArray list = item.getAsJsonArray("steps");
            for (int i = 0; i < list.size(); i++) {
                int min = list.get(i).getAsJsonArray().get(0).getAsInt();
                JsonObject step = new JsonObject();
                step.addProperty("min_num", min);
                step.add("price", list.get(i).getAsJsonArray().get(1));
                step.addProperty("num_text", i + 1 < list.size() ? min + "-" + (list.get(i + 1).getAsJsonArray().get(0).getAsInt() - 1) + "件" : "≥" + min + "件");
                step.addProperty("price_text", "¥" + list.get(i).getAsJsonArray().get(1).getAsString());
                steps.add(step);
            }
            JsonObject attribute = new JsonObject();
            attribute.addProperty("label", "规格");
            attribute.add("options", options);
            JsonArray attributes = new JsonArray();
            attributes.add(attribute);
            JsonObject out = new JsonObject();
            out.add("image", p.get("image"));
            out.addProperty("price_desc", "采购价");
            out.add("attributes", attributes);
            out.add("child_products", skus);
            out.add("step_prices", steps);
            return Json.ok(out);
        });
        r.get("v1/product/simple/detail/get", q -> {
            JsonObject d = DealerModule.data(q), item = item(d, q.require("product_id", "商品不存在"));
            JsonObject p = s.find("products", "product_id", item.get("product_id").getAsString(), "商品");
            JsonObject seller = d.getAsJsonObject("purchase").getAsJsonObject("seller"), store = new JsonObject(), out = new JsonObject();
            store.add("store_name", seller.get("store_name"));
            store.add("logo", seller.get("logo"));
            store.addProperty("seller_notice", "");
            out.add("product_id", p.get("product_id"));
            out.add("title", p.get("name"));
            out.addProperty("price", item.getAsJsonArray("steps").get(0).getAsJsonArray().get(1).getAsString());
            out.addProperty("purchase_num", String.valueOf(q.login().list("purchase_cart").size()));
            out.add("seller", store);
            out.add("images", p.get("images"));
            out.addProperty("desc_image", "<p>" + p.get("title").getAsString() + "</p>");
            out.addProperty("video", "");
            return Json.ok(out);
        });
        registerCart(r, s);
        registerOrders(r, s);
    }

    /** The catalogue entry of a product (by its id, or by one of its spec ids). */
    static JsonObject item(JsonObject d, String id) {
        for (JsonElement e : d.getAsJsonObject("purchase").getAsJsonArray("products")) {
            String productId = e.getAsJsonObject().get("product_id").getAsString();
            if (id.equals(productId) || id.startsWith(productId + "-")) return e.getAsJsonObject();
        }
        throw new Json.Fail(404, "该商品暂不可采购");
    }

    /** The unit price for a quantity: the last step the quantity reaches. */
    static BigDecimal price(JsonObject item, int num) {
        String price = null;
        for (JsonElement step : item.getAsJsonArray("steps")) {
            if (step.getAsJsonArray().get(0).getAsInt() <= Math.max(num, 1)) price = step.getAsJsonArray().get(1).getAsString();
        }
        return new BigDecimal(price);
    }

    private static int quantity(Req q, JsonObject item) {
        int num = q.intParam("num", 0);
        if (num < 1) throw new Json.Fail(400, "请至少添加一件哦");
        if (num > item.get("stock").getAsInt()) throw new Json.Fail(400, "没有更多库存了");
        return num;
    }

    private void registerCart(Router r, State s) {
        r.post("v1/trade/dealer_cart/add", q -> {
            JsonObject d = DealerModule.data(q);
            String specId = q.require("product_id", "请选择规格");
            JsonObject item = item(d, specId);
            CartModule.spec(s, specId);
            List<JsonObject> cart = q.login().list("purchase_cart");
            JsonObject line = null;
            for (JsonObject o : cart) if (o.get("product_id").getAsString().equals(specId)) line = o;
            int num = quantity(q, item) + (line == null ? 0 : line.get("num").getAsInt());
            if (num > item.get("stock").getAsInt()) throw new Json.Fail(400, "没有更多库存了");
            if (line == null) {
                line = new JsonObject();
                line.addProperty("cart_id", s.nextId());
                line.addProperty("product_id", specId);
                cart.add(line);
            }
            line.addProperty("num", num);
            JsonObject out = new JsonObject();
            out.addProperty("cart_num", String.valueOf(cart.size()));
            return Json.ok(out);
        });
        r.post("v1/trade/dealer_cart/get/info", q -> {
            JsonObject d = DealerModule.data(q);
            List<String> chosen = ids(q.param("cart_ids"));
            JsonArray products = new JsonArray();
            int lines = 0, units = 0;
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject line : q.login().list("purchase_cart")) {
                JsonObject[] ps = CartModule.spec(s, line.get("product_id").getAsString());
                JsonObject item = item(d, line.get("product_id").getAsString()), group = null;
                int num = line.get("num").getAsInt();
                for (JsonElement g : products) if (g.getAsJsonObject().get("product_main_id").equals(ps[0].get("product_id"))) group = g.getAsJsonObject();
                if (group == null) {
                    group = new JsonObject();
                    group.add("product_main_id", ps[0].get("product_id"));
                    group.add("main_name", ps[0].get("name"));
                    group.add("main_image", ps[0].get("image"));
                    group.add("main_desc", ps[0].get("title"));
                    group.add("sku_info", new JsonArray());
                    products.add(group);
                }
                JsonObject sku = new JsonObject();
                sku.add("cart_id", line.get("cart_id"));
                sku.add("product_id", line.get("product_id"));
                sku.add("product_main_id", ps[0].get("product_id"));
                sku.addProperty("buy_qty", String.valueOf(num));
                sku.addProperty("stock", item.get("stock").getAsString());
                sku.add("attribute_text", ps[1].get("name"));
                sku.addProperty("price", price(item, num).toPlainString());
                group.getAsJsonArray("sku_info").add(sku);
                if (chosen.contains(line.get("cart_id").getAsString())) {
                    lines++;
                    units += num;
                    total = total.add(price(item, num).multiply(BigDecimal.valueOf(num)));
                }
            }
            JsonObject out = new JsonObject();
            out.add("products", products);
            out.addProperty("cart_num", String.valueOf(lines));
            out.addProperty("confirm_num", String.valueOf(units));
            out.addProperty("confirm_price", total.setScale(2).toPlainString());
            out.addProperty("top_tips_text", d.getAsJsonObject("purchase").get("notice_text").getAsString());
            out.addProperty("top_tips_url", s.base + "h5/purchase-rule.html");
            return Json.ok(out);
        });
        r.post("v1/trade/dealer_cart/update", q -> {
            JsonObject d = DealerModule.data(q), line = line(q, q.require("cart_id", "商品不存在"));
            line.addProperty("num", quantity(q, item(d, line.get("product_id").getAsString())));
            return Json.ok();
        });
        r.post("v1/trade/dealer_cart/delete", q -> {
            DealerModule.data(q);
            List<String> ids = ids(q.param("cart_ids"));
            if (ids.isEmpty()) throw new Json.Fail(400, "请选择要删除的商品");
            q.login().list("purchase_cart").removeIf(line -> ids.contains(line.get("cart_id").getAsString()));
            return Json.ok();
        });
    }

    private static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>();
        if (joined != null) for (String id : joined.split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        return ids;
    }

    private static JsonObject line(Req q, String cartId) {
        for (JsonObject o : q.login().list("purchase_cart")) if (o.get("cart_id").getAsString().equals(cartId)) return o;
        throw new Json.Fail(404, "商品不存在");
    }

    // ---------------------------------------------------------------- purchase orders, custody

    /**
     * The dealer's purchase orders: those of the data file, then orders the dealer placed as purchases
     * (sale_type 4) through the order confirmation.
     */
    private static List<JsonObject> orders(Req q, JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("purchase_orders")) out.add(e.getAsJsonObject());
        for (JsonObject o : q.login().list("orders")) if (o.has("sale_type") && "4".equals(o.get("sale_type").getAsString())) out.add(o);
        return out;
    }

    private static int units(JsonObject o) {
        int n = 0;
        for (JsonElement p : o.getAsJsonArray("products")) n += p.getAsJsonObject().get("num").getAsInt();
        return n;
    }

    /** Units of the product bought in purchase orders that were not cancelled. */
    private static int bought(JsonObject d, String productId) {
        int n = 0;
        for (JsonElement e : d.getAsJsonArray("purchase_orders")) {
            if (e.getAsJsonObject().get("state").getAsString().equals("cancelled")) continue;
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("products")) {
                if (p.getAsJsonObject().get("product_id").getAsString().startsWith(productId + "-")) n += p.getAsJsonObject().get("num").getAsInt();
            }
        }
        return n;
    }

    /** The unit price the product had in the latest purchase order that bought it, or null. */
    private static String lastPrice(JsonObject d, String productId) {
        String price = null, at = "";
        for (JsonElement e : d.getAsJsonArray("purchase_orders")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("products")) {
                String when = e.getAsJsonObject().get("create_at").getAsString();
                if (p.getAsJsonObject().get("product_id").getAsString().startsWith(productId + "-") && when.compareTo(at) > 0) {
                    price = p.getAsJsonObject().get("price").getAsString();
                    at = when;
                }
            }
        }
        return price;
    }

    private static final List<String> STATES = Arrays.asList("pending", "no_shipped", "shipped", "done", "cancelled");
    private static final String[] CODES = {"0", "1", "2", "8", "4"}, LABELS = {"待付款", "待发货", "待收货", "已完成", "已取消"};

    private void registerOrders(Router r, State s) {
        r.get("v1/dealer/order/purchase/list", q -> {
            JsonObject d = DealerModule.data(q), seller = d.getAsJsonObject("purchase").getAsJsonObject("seller");
            String status = q.param("status") == null ? "" : q.param("status");
            JsonArray rows = new JsonArray();
            for (JsonObject o : orders(q, d)) {
                // Any other state (to review) counts as done.
                int st = STATES.indexOf(o.get("state").getAsString());
                if (st < 0) st = 3;
                if (!status.isEmpty() && !status.equals(CODES[st])) continue;
                JsonArray products = new JsonArray();
                BigDecimal total = BigDecimal.ZERO;
                for (JsonElement e : o.getAsJsonArray("products")) {
                    JsonObject p = e.getAsJsonObject(), m = new JsonObject();
                    JsonObject[] ps = CartModule.spec(s, p.get("product_id").getAsString());
                    m.add("name", ps[0].get("name"));
                    m.add("image", ps[0].get("image"));
                    m.add("price", p.get("price"));
                    m.addProperty("buy_qty", p.get("num").getAsString());
                    m.addProperty("integral", "0");
                    m.addProperty("biz_type", "0");
                    m.addProperty("aftersale_status_label", "");
                    m.add("attribute_desc", ps[1].get("name"));
                    JsonObject property = new JsonObject();
                    property.addProperty("attribute_label", "规格");
                    property.add("alias_name", ps[1].get("name"));
                    JsonArray properties = new JsonArray();
                    properties.add(property);
                    m.add("property", properties);
                    products.add(m);
                    total = total.add(new BigDecimal(p.get("price").getAsString()).multiply(p.get("num").getAsBigDecimal()));
                }
                JsonObject store = new JsonObject(), order = new JsonObject(), row = new JsonObject();
                store.add("id", seller.get("id"));
                store.add("store_name", seller.get("store_name"));
                order.add("id", o.get("order_id"));
                order.add("order_no", o.get("order_no"));
                order.addProperty("type", "1".equals(str(o, "is_custody")) ? "26" : "1");
                order.addProperty("status", CODES[st]);
                order.addProperty("status_label", LABELS[st]);
                order.add("create_at", o.get("create_at"));
                order.addProperty("subtotal", total.setScale(2).toPlainString());
                order.addProperty("should_pay_price", total.setScale(2).toPlainString());
                order.addProperty("discount_amount", "0");
                order.addProperty("shipping_amount", "0.00");
                order.add("seller", store);
                order.add("products", products);
                row.addProperty("order_type", "1");
                row.addProperty("product_num", String.valueOf(units(o)));
                row.add("order", order);
                row.add("button", new JsonObject());
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", DealerModule.page(rows, q));
            data.addProperty("total_rows", String.valueOf(rows.size()));
            return Json.ok(data);
        });
        r.get("v1/dealer/lading/pick/up/get", q -> {
            JsonObject d = DealerModule.data(q);
            JsonArray items = new JsonArray();
            for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("custody").entrySet()) {
                if (e.getValue().getAsInt() < 1) continue;
                JsonObject[] ps = CartModule.spec(s, e.getKey());
                JsonObject item = new JsonObject();
                item.addProperty("product_id", e.getKey());
                item.add("parent_product_id", ps[0].get("product_id"));
                item.add("name", ps[0].get("name"));
                item.add("image", ps[0].get("image"));
                item.add("attribute_text", ps[1].get("name"));
                item.addProperty("custody_qty", e.getValue().getAsString());
                item.addProperty("max_num", e.getValue().getAsString());
                items.add(item);
            }
            JsonObject out = new JsonObject();
            out.addProperty("top_tips", "以下商品由公司仓库为您保管，选择数量后提货，仓库发货给您");
            out.add("items", items);
            return Json.ok(out);
        });
        r.get("v1/dealer/order/custody/list", q -> {
            JsonArray rows = new JsonArray();
            for (JsonObject o : custodyOrders(q)) {
                JsonObject row = new JsonObject();
                row.add("order_no", o.get("order_no"));
                row.addProperty("order_title", "托管" + units(o) + "件商品");
                row.add("show_at", o.get("create_at"));
                rows.add(row);
            }
            JsonArray page = DealerModule.page(rows, q);
            JsonObject out = new JsonObject();
            out.add("items", page);
            out.addProperty("has_more", (q.intParam("page", 1) - 1) * q.intParam("page_size", 20) + page.size() < rows.size());
            return Json.ok(out);
        });
        r.get("v1/dealer/order/custody/detail", q -> {
            String no = q.require("order_no", "订单不存在");
            for (JsonObject o : custodyOrders(q)) {
                if (!o.get("order_no").getAsString().equals(no)) continue;
                JsonArray products = new JsonArray();
                for (JsonElement e : o.getAsJsonArray("products")) {
                    JsonObject p = e.getAsJsonObject(), m = new JsonObject();
                    JsonObject[] ps = CartModule.spec(s, p.get("product_id").getAsString());
                    m.add("name", ps[0].get("name"));
                    m.add("attribute_text", ps[1].get("name"));
                    m.addProperty("custody_qty", p.get("num").getAsString());
                    products.add(m);
                }
                JsonObject out = new JsonObject();
                out.addProperty("top_tips", "该订单的商品已入公司仓库，可在「提货」中提货");
                out.add("seller_name", DealerModule.data(q).getAsJsonObject("purchase").getAsJsonObject("seller").get("store_name"));
                out.add("order_no", o.get("order_no"));
                out.add("show_at", o.get("create_at"));
                out.add("products", products);
                return Json.ok(out);
            }
            throw new Json.Fail(404, "订单不存在");
        });
    }

    /** Paid purchase orders whose goods went into the company warehouse. */
    private static List<JsonObject> custodyOrders(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders(q, DealerModule.data(q))) {
            String state = o.get("state").getAsString();
            if ("1".equals(str(o, "is_custody")) && !state.equals("pending") && !state.equals("cancelled")) out.add(o);
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }
}
