// Stand-in for the app's backend: order confirmation and its recomputation (address, coupon, customs name),
// order creation from the cart or "buy now", payment requests (which never pay: orders stay "pending"), my
// orders by state with cancel / receipt / delete / address change, detail, review and tracking, and the
// cashier of third-party H5 orders. Orders live in the customer's list "orders" ("state" ∈ pending, no_shipped,
// shipped, no_review, done, cancelled); /server/order/orders.json holds the starting orders, by phone. A dealer's
// restock (sale_type 4) buys from the purchase catalogue at its stepped prices and is listed with the purchase
// orders; a pick-up (sale_type 6) takes goods the warehouse keeps for the dealer, paying only the freight, and with
// relation_order_id takes the goods of that sale order and ships them to its buyer. A group
// buy (is_spell_group 1) is at the group price and joins the product's group (GroupBuyModule). A top-up (buy_type 3,
// from the H5 pages) credits the account it names (charge_account, a phone number): no address, nothing shipped.
// A shipped order holds its parcel in "express", or several in "parcels" when its goods went out split. An order's
// "order_type" (1 when none is given) is the kind the lists hand on: the app lists the shipments of a kind 4 order
// instead of tracking one parcel.
package com.meldevio.server.modules;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldevio.server.Json;
import com.meldevio.server.Module;
import com.meldevio.server.Req;
import com.meldevio.server.Router;
import com.meldevio.server.State;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OrderModule implements Module {
    private static final List<String> STATES = Arrays.asList("pending", "no_shipped", "shipped", "no_review", "done", "cancelled");
    private static final String[] LABELS = {"待付款", "待发货", "待收货", "待评价", "已完成", "已取消"};
    private static final Map<String, String> TABS = new LinkedHashMap<>();
    private static final BigDecimal FREE_SHIPPING = new BigDecimal("49"), FREIGHT = new BigDecimal("8.00");

    static {
        TABS.put("get_order_list", null);
        TABS.put("get_unpaid_order", "pending");
        TABS.put("get_paid_order", "no_shipped");
        TABS.put("get_shipping_order", "shipped");
        TABS.put("get_review_order", "no_review");
    }

    private State s;

    @Override
    public void register(Router r) {
        s = r.state;
        for (State.Customer c : s.customers.values()) {
            JsonElement start = s.data("order/orders").getAsJsonObject().get(c.mobile);
            if (start != null) for (JsonElement o : start.getAsJsonArray()) c.list("orders").add(o.getAsJsonObject().deepCopy());
        }
        r.post("v1/trade/order/confirm", q -> Json.ok(confirm(q, q.login())));
        r.post("v1/trade/order/refresh", q -> Json.ok(confirm(q, q.login())));
        r.post("v1/trade/order/create", q -> Json.ok(create(q, q.login())));
        r.post("v1/trade/payment/list", q -> {
            String tradeNo = q.require("trade_no", "订单不存在");
            if (byTrade(q.login(), tradeNo, "pending").isEmpty()) throw new Json.Fail(400, "订单已支付或已关闭");
            JsonObject d = new JsonObject();
            d.addProperty("sh_trade_no", tradeNo);
            return Json.ok(d);
        });
        r.post("v1/trade/payment/commit", q -> {
            String tradeNo = q.require("trade_no", "订单不存在");
            if (byTrade(q.login(), tradeNo, "pending").isEmpty()) throw new Json.Fail(400, "订单已支付或已关闭");
            JsonObject d = new JsonObject();
            d.addProperty("payment_id", payment(q.require("payment_id", "请选择支付方式")));
            d.add("pay_param", payParam(tradeNo, "package"));
            return Json.ok(d);
        });
        for (Map.Entry<String, String> tab : TABS.entrySet()) {
            r.post("1/order/" + tab.getKey(), q -> list(q, tab.getValue(), null));
        }
        r.post("1/order/order_search", q -> list(q, null, q.require("keyword", "请输入搜索内容")));
        r.get("v1/search/order/list/get", q -> list(q, null, q.require("keyword", "请输入搜索内容")));
        r.post("1/order/set_trade_cancel", q -> {
            State.Customer c = q.login();
            List<JsonObject> orders = byTrade(c, q.require("trade_no", "订单不存在"), "pending");
            if (orders.isEmpty()) throw new Json.Fail(400, "订单不能取消");
            for (JsonObject o : orders) {
                o.addProperty("state", "cancelled");
                for (JsonElement e : o.getAsJsonArray("products")) {
                    JsonObject p = e.getAsJsonObject();
                    stock(q, str(o, "sale_type"), p.get("product_id").getAsString(), (p.has("num") ? p.get("num") : p.get("buy_qty")).getAsInt());
                }
            }
            for (JsonObject coupon : c.list("coupons")) {
                if (coupon.has("trade_no") && coupon.get("trade_no").getAsString().equals(orders.get(0).get("trade_no").getAsString())) {
                    coupon.addProperty("state", "unused");
                    coupon.remove("trade_no");
                }
            }
            return Json.ok();
        });
        r.post("1/order/receiver_order", q -> {
            JsonObject o = order(q.login(), "order_id", q.require("id", "订单不存在"));
            if (!"shipped".equals(o.get("state").getAsString())) throw new Json.Fail(400, "订单未发货");
            o.addProperty("state", "no_review");
            return Json.ok();
        });
        r.post("1/order/remove_order", q -> {
            State.Customer c = q.login();
            JsonObject o = order(c, "order_no", q.require("order_no", "订单不存在"));
            if (Arrays.asList("pending", "no_shipped", "shipped").contains(o.get("state").getAsString())) throw new Json.Fail(400, "订单不能删除");
            c.list("orders").remove(o);
            return Json.ok();
        });
        r.post("v1/trade/order/modify_address", q -> {
            State.Customer c = q.login();
            // The app sends this JSON body labelled as a form: it arrives as a single form key.
            JsonObject b = q.json;
            for (String key : q.params.keySet()) if (key.startsWith("{")) b = JsonParser.parseString(key).getAsJsonObject();
            String addressId = b.has("address_id") ? b.get("address_id").getAsString() : "";
            if (addressId.isEmpty()) throw new Json.Fail(400, "请选择收货地址");
            JsonObject address = address(c, addressId);
            String orderId = b.has("order_id") ? b.get("order_id").getAsString() : "";
            List<JsonObject> orders = !orderId.isEmpty() ? Arrays.asList(order(c, "order_id", orderId))
                    : byTrade(c, b.has("trade_id") ? b.get("trade_id").getAsString() : "", null);
            if (orders.isEmpty()) throw new Json.Fail(404, "订单不存在");
            for (JsonObject o : orders) {
                if (!Arrays.asList("pending", "no_shipped").contains(o.get("state").getAsString())) throw new Json.Fail(400, "订单已发货，不能修改地址");
                o.add("address", receiver(address));
            }
            JsonObject ok = Json.ok();
            ok.addProperty("msg", "修改地址成功");
            return ok;
        });
        r.post("1/order_refund/orderDetail", q -> {
            State.Customer c = q.login();
            // The dealer's purchase orders open here too.
            JsonObject o = AfterSaleModule.order(s, c, "order_no", q.require("order_no", "订单不存在"));
            return Json.ok(AfterSaleModule.orderButtons(c, o, detail(o)));
        });
        r.post("1/order/get_review_product", q -> {
            JsonObject o = order(q.login(), "order_no", q.require("order_no", "订单不存在"));
            JsonArray products = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject(), row = new JsonObject();
                row.add("sh_order_product_id", p.get("order_product_id"));
                row.add("sh_product_id", p.get("product_main_id"));
                row.add("sh_name", p.get("name"));
                row.add("sh_image", p.get("image"));
                row.add("sh_price", p.get("price"));
                products.add(row);
            }
            JsonObject d = new JsonObject();
            d.add("sh_products", products);
            return Json.ok(d);
        });
        r.post("1/order/add_order_review", q -> {
            JsonObject o = order(q.login(), "order_no", q.require("order_no", "订单不存在"));
            if (!"no_review".equals(o.get("state").getAsString())) throw new Json.Fail(400, "该订单不能评价");
            JsonObject levels = JsonParser.parseString(q.require("rating_level", "请给商品评分")).getAsJsonObject();
            if (levels.size() == 0) throw new Json.Fail(400, "请给商品评分");
            JsonObject review = new JsonObject();
            review.add("rating_level", levels);
            review.add("content", JsonParser.parseString(q.require("content", "请填写评价内容")));
            review.add("image", JsonParser.parseString(q.param("image") == null ? "{}" : q.param("image")));
            o.add("review", review);
            o.addProperty("state", "done");
            return Json.ok();
        });
        r.get("v1/trade/express/track/detail", q -> {
            if ("2".equals(q.param("biz_type"))) return Json.ok(AfterSaleModule.returnTrack(q));
            JsonObject express = express(order(q.login(), "order_id", q.require("order_id", "订单不存在")), q.param("track_no"));
            JsonObject d = new JsonObject();
            d.add("shipment_company", express.get("company"));
            d.add("track_no", express.get("track_no"));
            d.add("track_status_desc", express.get("status"));
            d.add("track_list", express.get("traces"));
            return Json.ok(d);
        });
        r.get("v1/trade/express/track/list", q -> {
            JsonObject o = order(q.login(), "order_id", q.require("order_id", "订单不存在"));
            JsonArray list = new JsonArray();
            for (JsonObject parcel : parcels(o)) {
                JsonObject e = new JsonObject();
                e.add("express_no", parcel.get("track_no"));
                e.add("express_company", parcel.get("company"));
                e.add("express_track_desc", parcel.get("status"));
                e.add("express_last_track_str", parcel.getAsJsonArray("traces").get(0).getAsJsonObject().get("context"));
                list.add(e);
            }
            JsonObject express = express(o, null);
            String last = express.getAsJsonArray("traces").get(0).getAsJsonObject().get("context").getAsString();
            JsonArray products = new JsonArray();
            int num = 0;
            for (JsonElement p : o.getAsJsonArray("products")) {
                JsonObject row = new JsonObject();
                row.add("name", p.getAsJsonObject().get("name"));
                row.add("image", p.getAsJsonObject().get("image"));
                row.add("price", p.getAsJsonObject().get("price"));
                row.addProperty("qty_ordered", p.getAsJsonObject().get("num").getAsString());
                row.add("express_no", express.get("track_no"));
                row.add("express_company", express.get("company"));
                row.add("express_status", express.get("status"));
                row.addProperty("express_last_track_str", last);
                products.add(row);
                num += p.getAsJsonObject().get("num").getAsInt();
            }
            JsonObject d = new JsonObject();
            d.add("order_id", o.get("order_id"));
            d.add("order_no", o.get("order_no"));
            d.addProperty("product_num", String.valueOf(num));
            d.addProperty("shipment_num", String.valueOf(list.size()));
            d.addProperty("shipment_type", "1");
            d.add("express_list", list);
            d.add("product_list", products);
            return Json.ok(d);
        });
        r.post("v1/third_party/payment/get_payment_info", q -> {
            q.require("pay_order_no", "支付订单不存在");
            if (q.intParam("pay_amount", 0) <= 0) throw new Json.Fail(400, "支付金额有误");
            return Json.ok();
        });
        r.post("v1/third_party/payment/get_alipay_prepay", q -> Json.ok(payParam(q.require("order_no", "支付订单不存在"), "wx_package")));
        r.post("v1/third_party/payment/get_wx_prepay", q -> Json.ok(payParam(q.require("order_no", "支付订单不存在"), "wx_package")));
    }

    /** Payment parameters for the SDKs; the stand-in never reports them paid. packageKey is how the bean names WeChat's package. */
    private JsonObject payParam(String tradeNo, String packageKey) {
        JsonObject p = new JsonObject();
        p.addProperty("request_url", "app_id=standin&biz_content=" + tradeNo);
        p.addProperty("app_id", "wx-standin");
        p.addProperty("partner_id", "standin");
        p.addProperty("prepay_id", "prepay-" + tradeNo);
        p.addProperty("nonce_str", s.nextId());
        p.addProperty(packageKey, "Sign=WXPay");
        p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.addProperty("sign", "standin");
        return p;
    }

    private static String payment(String id) {
        if (!"1".equals(id) && !"2".equals(id)) throw new Json.Fail(400, "请选择支付方式");
        return id;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static List<JsonObject> byTrade(State.Customer c, String no, String state) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : c.list("orders")) {
            if ((no.equals(str(o, "trade_no")) || no.equals(str(o, "order_no")))
                    && (state == null || state.equals(o.get("state").getAsString()))) found.add(o);
        }
        return found;
    }

    /** Moves by delta and returns the stock a line draws on: the purchase catalogue's for a restock, the custody's for a pick-up, else the spec's. */
    private int stock(Req q, String saleType, String specId, int delta) {
        JsonObject d = "4".equals(saleType) || "6".equals(saleType) ? DealerModule.data(q) : null;
        JsonObject holder = "4".equals(saleType) ? PurchaseModule.item(d, specId) : "6".equals(saleType) ? d.getAsJsonObject("custody") : CartModule.spec(s, specId)[1];
        String key = "6".equals(saleType) ? specId : "stock";
        int n = (holder.has(key) ? holder.get(key).getAsInt() : 0) + delta;
        if (delta != 0) holder.addProperty(key, n);
        return n;
    }

    private static JsonObject order(State.Customer c, String key, String value) {
        for (JsonObject o : c.list("orders")) if (value.equals(str(o, key))) return o;
        throw new Json.Fail(404, "订单不存在");
    }

    /** The order's parcels: those of a shipment split into several ("parcels"), else its one "express", else none. */
    static List<JsonObject> parcels(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has("parcels")) for (JsonElement e : o.getAsJsonArray("parcels")) out.add(e.getAsJsonObject());
        else if (o.has("express")) out.add(o.getAsJsonObject("express"));
        return out;
    }

    /** The order's parcel with this tracking number, or its first when no number is given. */
    private static JsonObject express(JsonObject o, String trackNo) {
        for (JsonObject e : parcels(o)) if (trackNo == null || trackNo.isEmpty() || trackNo.equals(str(e, "track_no"))) return e;
        throw new Json.Fail(400, "暂无物流信息");
    }

    private static JsonObject address(State.Customer c, String id) {
        for (JsonObject a : c.list("addresses")) if (id.equals(a.get("sh_id").getAsString())) return a;
        throw new Json.Fail(404, "收货地址不存在");
    }

    /** A top-up's receiver: the account it credits. */
    private static JsonObject topUpReceiver(String account) {
        JsonObject r = new JsonObject();
        r.addProperty("address_id", "");
        r.addProperty("name", "");
        r.addProperty("mobile", account);
        r.addProperty("text", "");
        return r;
    }

    private static JsonObject receiver(JsonObject a) {
        JsonObject r = new JsonObject();
        r.add("address_id", a.get("sh_id"));
        r.add("name", a.get("sh_full_name"));
        r.add("mobile", a.get("sh_mobile"));
        r.addProperty("text", a.get("sh_province").getAsString() + " " + a.get("sh_city").getAsString() + " "
                + a.get("sh_area").getAsString() + " " + a.get("sh_address").getAsString());
        return r;
    }

    // ---------------------------------------------------------------- confirmation

    /** What the confirmation shows for the request's goods and choices; create() reads the same. */
    private JsonObject confirm(Req q, State.Customer c) {
        JsonObject buy = q.json.has("buy_product") && q.json.get("buy_product").isJsonObject() ? q.json.getAsJsonObject("buy_product") : new JsonObject();
        JsonObject relation = relation(q);
        if (relation != null) {
            buy = new JsonObject();
            for (JsonElement e : relation.getAsJsonArray("products")) buy.add(e.getAsJsonObject().get("product_id").getAsString(), e.getAsJsonObject().get("num"));
        }
        if (buy.size() == 0) throw new Json.Fail(400, "请选择商品");
        boolean topUp = "3".equals(q.param("buy_type"));
        if (topUp) q.require("charge_account", "请填写充值账号");
        List<String> crossBorder = new ArrayList<>();
        for (JsonElement e : s.data("order/cross_border").getAsJsonObject().getAsJsonArray("product_ids")) crossBorder.add(e.getAsString());
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        Map<String, BigDecimal> totals = new LinkedHashMap<>(), storeTotals = new LinkedHashMap<>();
        BigDecimal goods = BigDecimal.ZERO, freight = BigDecimal.ZERO;
        boolean cross = false;
        String saleType = q.param("sale_type");
        JsonObject dealer = "4".equals(saleType) || "6".equals(saleType) ? DealerModule.data(q) : null;
        boolean spellGroup = "1".equals(q.param("is_spell_group"));
        for (Map.Entry<String, JsonElement> e : buy.entrySet()) {
            JsonObject[] ps = CartModule.spec(s, e.getKey());
            JsonObject p = ps[0], spec = ps[1];
            int num = e.getValue().getAsInt();
            if (!"1".equals(p.get("status").getAsString())) throw new Json.Fail(400, p.get("name").getAsString() + "已下架");
            if (num < 1 || num > stock(q, saleType, e.getKey(), 0)) throw new Json.Fail(400, p.get("name").getAsString() + "库存不足");
            // A group buy is at the group price of the product's rule.
            JsonObject rule = spellGroup ? GoodsModule.extra(s, p.get("product_id").getAsString()).getAsJsonObject("spell_group") : null;
            if (spellGroup && rule == null) throw new Json.Fail(400, "该商品没有拼团活动");
            BigDecimal unit = rule != null ? CartModule.money(rule.get("price").getAsString()) : dealer == null ? CartModule.money(spec.get("price").getAsString())
                    : "4".equals(saleType) ? PurchaseModule.price(PurchaseModule.item(dealer, e.getKey()), num) : BigDecimal.ZERO;
            JsonObject seller = dealer == null ? s.find("stores", "seller_id", p.get("seller_id").getAsString(), "店铺")
                    : dealer.getAsJsonObject("purchase").getAsJsonObject("seller");
            String sellerId = dealer == null ? p.get("seller_id").getAsString() : seller.get("id").getAsString();
            JsonObject g = groups.computeIfAbsent(sellerId, id -> group(id, seller.get("store_name")));
            JsonObject o = new JsonObject();
            o.add("product_id", spec.get("spec_id"));
            o.add("product_main_id", p.get("product_id"));
            o.add("title", p.get("name"));
            o.add("image", p.get("image"));
            o.addProperty("price", unit.setScale(2).toPlainString());
            o.addProperty("num", String.valueOf(num));
            o.addProperty("product_type", "1");
            o.addProperty("biz_type", "0");
            o.addProperty("is_delivery", true);
            JsonArray properties = new JsonArray();
            JsonObject property = new JsonObject();
            property.addProperty("attribute_label", "规格");
            property.add("alias_name", spec.get("name"));
            properties.add(property);
            o.add("properties", properties);
            g.getAsJsonArray("products").add(o);
            if (crossBorder.contains(p.get("product_id").getAsString())) {
                g.getAsJsonObject("seller").addProperty("seller_type", "2");
                cross = true;
            }
            BigDecimal sum = unit.multiply(BigDecimal.valueOf(num));
            totals.merge(p.get("product_id").getAsString(), sum, BigDecimal::add);
            storeTotals.merge(sellerId, sum, BigDecimal::add);
            goods = goods.add(sum);
            g.addProperty("goods", new BigDecimal(g.get("goods").getAsString()).add(sum).toPlainString());
            g.addProperty("num", String.valueOf(Integer.parseInt(g.get("num").getAsString()) + num));
        }
        JsonArray orders = new JsonArray();
        for (JsonObject g : groups.values()) {
            BigDecimal groupGoods = new BigDecimal(g.remove("goods").getAsString());
            // Goods the warehouse keeps for the dealer are not shipped, nor is a top-up.
            BigDecimal f = topUp || groupGoods.compareTo(FREE_SHIPPING) >= 0 || "1".equals(q.param("is_custody")) ? BigDecimal.ZERO : FREIGHT;
            freight = freight.add(f);
            JsonObject fo = new JsonObject();
            fo.addProperty("price", f.setScale(2).toPlainString());
            fo.addProperty("tip", f.signum() == 0 ? "快递 包邮" : "快递 满49元包邮");
            g.add("freight", fo);
            JsonObject prices = new JsonObject();
            prices.addProperty("pay_price", groupGoods.add(f).setScale(2).toPlainString());
            g.add("prices", prices);
            orders.add(g);
        }
        BigDecimal promotion = dealer == null ? CartModule.reduction(s, totals) : BigDecimal.ZERO;
        // Coupons: the customer's unused ones, usable when the goods after promotions reach their threshold;
        // a store's coupon (redirect_attribute "seller") counts only that store's goods.
        JsonArray valids = new JsonArray(), invalids = new JsonArray();
        BigDecimal couponOff = BigDecimal.ZERO;
        String couponId = q.param("coupon_id");
        for (JsonObject mine : c.list("coupons")) {
            if (dealer != null || !"unused".equals(mine.get("state").getAsString())) continue;
            JsonObject t = CouponModule.template(s, mine.get("coupon_code").getAsString());
            BigDecimal amount = new BigDecimal(t.get("discount_amount").getAsString());
            BigDecimal base = "seller".equals(str(t, "redirect_attribute")) ? storeTotals.getOrDefault(str(t, "redirect_id"), BigDecimal.ZERO) : goods.subtract(promotion);
            boolean usable = base.compareTo(new BigDecimal(t.get("threshold").getAsString())) >= 0;
            boolean chosen = usable && mine.get("id").getAsString().equals(couponId);
            JsonObject m = new JsonObject();
            m.add("couponId", mine.get("id"));
            m.add("coupon_code", t.get("coupon_code"));
            m.add("name", t.get("name"));
            m.add("subName", t.get("sub_name"));
            m.add("simple_action", t.get("simple_action"));
            m.add("discount_amount", t.get("discount_amount"));
            m.add("amount", t.get("discount_amount"));
            m.add("detailDesc", t.get("detail_desc"));
            m.add("conponDesc", t.get("conpon_desc"));
            m.addProperty("font_coupon_desc", mine.get("start_at").getAsString() + "至" + mine.get("end_at").getAsString());
            m.addProperty("coupon_discount_total", amount.setScale(2).toPlainString());
            m.addProperty("select_status", chosen);
            (usable ? valids : invalids).add(m);
            if (chosen) couponOff = amount;
        }
        JsonObject coupon = new JsonObject();
        coupon.add("valids", valids);
        coupon.add("invalids", invalids);
        BigDecimal pay = goods.add(freight).subtract(promotion).subtract(couponOff).max(BigDecimal.ZERO);
        JsonObject price = new JsonObject();
        price.addProperty("products_price_total", goods.setScale(2).toPlainString());
        price.addProperty("freight_price", freight.setScale(2).toPlainString());
        price.addProperty("promotion_deduction", promotion.setScale(2).toPlainString());
        price.addProperty("coupon_discount_amount", couponOff.setScale(2).toPlainString());
        price.addProperty("pay_price", pay.setScale(2).toPlainString());
        for (String zero : new String[]{"use_balance", "use_bupiao", "deduction_amount", "integral_deduction", "pay_integral", "pay_integral_deduction"}) {
            price.addProperty(zero, "0");
        }
        JsonObject d = new JsonObject();
        d.add("orders", orders);
        d.add("price", price);
        d.add("coupon", coupon);
        d.addProperty("display_coupon", dealer == null);
        d.add("address", relation != null ? buyerAddress(relation) : confirmAddress(c, q.param("address_id")));
        d.addProperty("address_modify_enable", relation == null);
        d.addProperty("is_hidden_address", topUp ? "1" : "0");
        d.addProperty("is_hidden_remark", "0");
        d.addProperty("has_cross_seller", cross);
        d.addProperty("clearance_agreement", cross);
        if (cross) d.add("customs_clearance", customs(c, q.param("customs_clearance_id")));
        JsonArray payments = new JsonArray();
        for (String id : new String[]{"1", "2"}) {
            JsonObject m = new JsonObject();
            m.addProperty("payment_id", id);
            payments.add(m);
        }
        d.add("payments", payments);
        JsonObject account = new JsonObject();
        account.addProperty("integral", "0");
        account.addProperty("balance", "0");
        account.addProperty("bupiao", "0");
        d.add("customer_account", account);
        JsonObject instruction = new JsonObject();
        instruction.addProperty("invoice_introduce", s.base + "h5/invoice-rule.html");
        instruction.addProperty("cross_border_introduce", s.data("order/cross_border").getAsJsonObject().get("agreement").getAsString());
        instruction.addProperty("balance_introduce", "钱包余额可用于抵扣订单金额");
        instruction.addProperty("gold_introduce", "100金币可抵扣1元");
        instruction.addProperty("bupiao_introduce", "向日葵币可用于抵扣订单金额");
        d.add("instruction", instruction);
        // What the product detail was opened with (a live room, ...), handed back for the order page to send on.
        d.addProperty("extra_params", q.param("extra_params"));
        return d;
    }

    /** The dealer's sale order a pick-up ships (relation_order_id), while it still offers that; null for other orders. */
    private static JsonObject relation(Req q) {
        String id = q.param("relation_order_id");
        if (!"6".equals(q.param("sale_type")) || id == null || id.isEmpty()) return null;
        return DealerModule.offered(q, id, "pick_up_btn")[1];
    }

    /** A sale order's receiver ("province city area detail") as the confirmation shows an address; the order's id stands for it. */
    private static JsonObject buyerAddress(JsonObject order) {
        JsonObject receiver = order.getAsJsonObject("address");
        String[] parts = receiver.get("text").getAsString().split(" ", 4);
        JsonObject m = new JsonObject();
        m.add("address_id", order.get("order_id"));
        m.add("full_name", receiver.get("name"));
        m.add("mobile", receiver.get("mobile"));
        m.addProperty("province", parts.length == 4 ? parts[0] : "");
        m.addProperty("city", parts.length == 4 ? parts[1] : "");
        m.addProperty("area", parts.length == 4 ? parts[2] : "");
        m.addProperty("address", parts[parts.length - 1]);
        m.addProperty("is_default", "0");
        return m;
    }

    private static JsonObject group(String sellerId, JsonElement storeName) {
        JsonObject seller = new JsonObject();
        seller.addProperty("seller_id", sellerId);
        seller.add("store_name", storeName);
        seller.addProperty("seller_type", "0");
        JsonArray invoiceTypes = new JsonArray();
        invoiceTypes.add("1");
        invoiceTypes.add("2");
        seller.add("invoice_type", invoiceTypes);
        seller.addProperty("remark", "");
        JsonObject g = new JsonObject();
        g.add("seller", seller);
        g.add("products", new JsonArray());
        g.addProperty("num", "0");
        g.addProperty("goods", "0");
        return g;
    }

    /** The chosen address, else the default one, else the first; an empty object when there is none. */
    private static JsonObject confirmAddress(State.Customer c, String id) {
        JsonObject a = null;
        for (JsonObject o : c.list("addresses")) {
            if (id != null && !id.isEmpty() ? id.equals(o.get("sh_id").getAsString()) : a == null || "1".equals(o.get("sh_is_default").getAsString())) a = o;
        }
        JsonObject m = new JsonObject();
        if (a == null) return m;
        m.add("address_id", a.get("sh_id"));
        m.add("full_name", a.get("sh_full_name"));
        m.add("mobile", a.get("sh_mobile"));
        m.add("province", a.get("sh_province"));
        m.add("city", a.get("sh_city"));
        m.add("area", a.get("sh_area"));
        m.add("address", a.get("sh_address"));
        m.add("is_default", a.get("sh_is_default"));
        return m;
    }

    /** The chosen customs name, else the default one; null when there is none. */
    private static JsonObject customs(State.Customer c, String id) {
        JsonObject found = null;
        for (JsonObject o : c.list("cross_border")) {
            if (id != null && !id.isEmpty() ? id.equals(o.get("customs_clearance_id").getAsString()) : found == null || o.get("is_default").getAsBoolean()) found = o;
        }
        if (found == null) return null;
        JsonObject m = new JsonObject();
        m.add("customs_clearance_id", found.get("customs_clearance_id"));
        m.add("real_name", found.get("real_name"));
        String card = found.get("identity_card").getAsString();
        m.addProperty("identity_card", card.length() > 8 ? card.substring(0, 4) + "**********" + card.substring(card.length() - 4) : card);
        return m;
    }

    // ---------------------------------------------------------------- creation

    private JsonObject create(Req q, State.Customer c) {
        JsonObject confirm = confirm(q, c);
        JsonObject address = confirm.getAsJsonObject("address");
        boolean topUp = "3".equals(q.param("buy_type"));
        if (!topUp && !address.has("address_id")) throw new Json.Fail(400, "请选择收货地址");
        if (confirm.get("has_cross_seller").getAsBoolean() && !confirm.has("customs_clearance")) throw new Json.Fail(400, "请填写清关实名信息");
        BigDecimal pay = new BigDecimal(confirm.getAsJsonObject("price").get("pay_price").getAsString());
        String paymentId = pay.signum() > 0 ? payment(q.param("payment_id")) : "";
        String tradeNo = "T" + s.nextId();
        BigDecimal discount = new BigDecimal(confirm.getAsJsonObject("price").get("promotion_deduction").getAsString())
                .add(new BigDecimal(confirm.getAsJsonObject("price").get("coupon_discount_amount").getAsString()));
        JsonObject remarks = q.json.has("remarks") ? q.json.getAsJsonObject("remarks") : new JsonObject();
        JsonObject invoices = q.json.has("invoices") ? q.json.getAsJsonObject("invoices") : new JsonObject();
        JsonObject relation = relation(q);
        JsonObject receiver = relation != null ? relation.getAsJsonObject("address") : topUp ? topUpReceiver(q.param("charge_account"))
                : receiver(address(c, address.get("address_id").getAsString()));
        List<String> bought = new ArrayList<>();
        for (JsonElement e : confirm.getAsJsonArray("orders")) {
            JsonObject g = e.getAsJsonObject();
            String sellerId = g.getAsJsonObject("seller").get("seller_id").getAsString();
            BigDecimal total = new BigDecimal(g.getAsJsonObject("prices").get("pay_price").getAsString());
            BigDecimal off = discount.min(total);
            discount = discount.subtract(off);
            JsonObject o = new JsonObject();
            o.addProperty("order_id", s.nextId());
            o.addProperty("order_no", "O" + s.nextId());
            o.addProperty("trade_no", tradeNo);
            o.addProperty("state", pay.signum() > 0 ? "pending" : "no_shipped");
            o.addProperty("create_at", now());
            o.addProperty("pay_deadline", System.currentTimeMillis() + 30 * 60 * 1000L);
            o.addProperty("seller_id", sellerId);
            o.addProperty("sale_type", str(q.json, "sale_type"));
            o.addProperty("is_custody", str(q.json, "is_custody"));
            if (relation != null) o.add("relation_order_id", relation.get("order_id"));
            if (topUp) o.addProperty("charge_account", q.param("charge_account"));
            o.add("store_name", g.getAsJsonObject("seller").get("store_name"));
            o.add("address", receiver);
            if (confirm.has("customs_clearance")) o.add("customs", confirm.get("customs_clearance"));
            if (q.param("extra_params") != null) o.addProperty("extra_params", q.param("extra_params"));
            // A group-buy order joins its product's gathering group, whose progress then counts it.
            if ("1".equals(q.param("is_spell_group"))) {
                String productId = g.getAsJsonArray("products").get(0).getAsJsonObject().get("product_main_id").getAsString();
                o.addProperty("spell_group_id", GroupBuyModule.join(s, c, productId));
            }
            JsonArray products = new JsonArray();
            BigDecimal goods = BigDecimal.ZERO;
            for (JsonElement pe : g.getAsJsonArray("products")) {
                JsonObject p = pe.getAsJsonObject(), line = new JsonObject();
                line.addProperty("order_product_id", s.nextId());
                line.add("product_id", p.get("product_id"));
                line.add("product_main_id", p.get("product_main_id"));
                line.add("name", p.get("title"));
                line.add("image", p.get("image"));
                line.add("price", p.get("price"));
                line.add("spec_name", p.getAsJsonArray("properties").get(0).getAsJsonObject().get("alias_name"));
                line.addProperty("num", p.get("num").getAsInt());
                products.add(line);
                goods = goods.add(new BigDecimal(p.get("price").getAsString()).multiply(new BigDecimal(p.get("num").getAsString())));
                bought.add(p.get("product_id").getAsString());
                stock(q, str(o, "sale_type"), p.get("product_id").getAsString(), -p.get("num").getAsInt());
            }
            o.add("products", products);
            o.addProperty("goods_total", goods.setScale(2).toPlainString());
            o.add("freight", g.getAsJsonObject("freight").get("price"));
            o.addProperty("discount", off.setScale(2).toPlainString());
            o.addProperty("pay_price", total.subtract(off).setScale(2).toPlainString());
            o.addProperty("payment_id", paymentId);
            o.addProperty("remark", remarks.has(sellerId) ? remarks.get(sellerId).getAsString() : "");
            if (invoices.has(sellerId)) o.add("invoice", invoices.get(sellerId));
            c.list("orders").add(0, o);
        }
        for (JsonObject coupon : c.list("coupons")) {
            if (coupon.get("id").getAsString().equals(q.param("coupon_id")) && "unused".equals(coupon.get("state").getAsString())
                    && new BigDecimal(confirm.getAsJsonObject("price").get("coupon_discount_amount").getAsString()).signum() > 0) {
                coupon.addProperty("state", "used");
                coupon.addProperty("trade_no", tradeNo);
            }
        }
        if ("1".equals(q.param("buy_type"))) c.list("4".equals(q.param("sale_type")) ? "purchase_cart" : "cart").removeIf(line -> bought.contains(line.get("product_id").getAsString()));
        JsonObject d = new JsonObject();
        d.addProperty("trade_no", tradeNo);
        d.addProperty("payment_id", paymentId);
        d.addProperty("pay_status", pay.signum() == 0);
        d.add("pay_param", payParam(tradeNo, "wx_package"));
        return d;
    }

    // ---------------------------------------------------------------- my orders

    private JsonObject list(Req q, String state, String keyword) {
        State.Customer c = q.login();
        // type 99 is "my group orders": only group-buy orders, each with its group.
        boolean groupBuy = "99".equals(q.param("type"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : c.list("orders")) {
            // Other kinds of order in the list (gold-card, restock) are not shown here.
            if (!o.has("order_id") || o.has("special_cart_type") || "4".equals(str(o, "sale_type")) || state != null && !state.equals(o.get("state").getAsString())) continue;
            if (keyword != null && !matches(o, keyword) || groupBuy && !o.has("spell_group_id")) continue;
            JsonObject row = row(o);
            if (groupBuy) {
                JsonObject group = new JsonObject();
                group.add("sh_id", o.get("spell_group_id"));
                row.add("sh_spell_group_info", group);
            }
            rows.add(row);
        }
        int page = Math.max(1, q.intParam("page", 1));
        int size = Math.max(1, q.intParam("page_size", q.intParam("pageSize", 20)));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) data.add(rows.get(i));
        JsonObject d = new JsonObject();
        d.addProperty("sh_page", String.valueOf(page));
        d.addProperty("sh_page_size", String.valueOf(size));
        d.addProperty("sh_total_rows", String.valueOf(rows.size()));
        d.add("sh_data", data);
        return Json.ok(d);
    }

    private static boolean matches(JsonObject o, String keyword) {
        if (o.get("order_no").getAsString().contains(keyword) || o.get("store_name").getAsString().contains(keyword)) return true;
        for (JsonElement p : o.getAsJsonArray("products")) if (p.getAsJsonObject().get("name").getAsString().contains(keyword)) return true;
        return false;
    }

    private static String label(JsonObject o) {
        return LABELS[STATES.indexOf(o.get("state").getAsString())];
    }

    private static int num(JsonObject o) {
        int n = 0;
        for (JsonElement p : o.getAsJsonArray("products")) n += p.getAsJsonObject().get("num").getAsInt();
        return n;
    }

    private static JsonArray property(JsonObject p, String prefix) {
        JsonObject property = new JsonObject();
        property.addProperty(prefix + "attribute_label", "规格");
        property.add(prefix + "alias_name", p.get("spec_name"));
        JsonArray a = new JsonArray();
        a.add(property);
        return a;
    }

    /** An ordered product in the sh_ names that the list and the detail share. */
    private static JsonObject product(JsonObject p) {
        JsonObject m = new JsonObject();
        m.add("sh_name", p.get("name"));
        m.add("sh_image", p.get("image"));
        m.add("sh_price", p.get("price"));
        m.addProperty("sh_buy_qty", p.get("num").getAsString());
        m.addProperty("sh_integral", "0");
        m.addProperty("sh_biz_type", "0");
        m.add("sh_property", property(p, "sh_"));
        return m;
    }

    /** A row of my orders, in the list's sh_ names, with the buttons the order's state allows. */
    private static JsonObject row(JsonObject o) {
        String state = o.get("state").getAsString();
        JsonObject seller = new JsonObject();
        seller.add("sh_id", o.get("seller_id"));
        seller.add("sh_store_name", o.get("store_name"));
        seller.addProperty("sh_seller_tag", "");
        seller.addProperty("sh_mobile", "");
        JsonArray products = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject(), m = product(p);
            m.add("sh_id", p.get("order_product_id"));
            m.add("sh_product_id", p.get("product_main_id"));
            m.addProperty("sh_aftersale_status_label", "");
            products.add(m);
        }
        JsonObject order = new JsonObject();
        order.add("sh_id", o.get("order_id"));
        order.add("sh_order_no", o.get("order_no"));
        order.add("sh_trade_id", o.get("trade_no"));
        order.addProperty("sh_type", "1");
        order.addProperty("sh_order_type", o.has("order_type") ? str(o, "order_type") : "1");
        order.addProperty("sh_status", String.valueOf(STATES.indexOf(state) + 1));
        order.addProperty("sh_status_label", label(o));
        order.add("sh_create_at", o.get("create_at"));
        order.add("sh_subtotal", o.get("pay_price"));
        order.add("sh_should_pay_price", o.get("pay_price"));
        order.add("sh_discount_amount", o.get("discount"));
        order.add("sh_shipping_amount", o.get("freight"));
        order.addProperty("sh_grand_integral", "0");
        order.addProperty("sh_shipment_num", parcels(o).size());
        order.add("sh_seller", seller);
        order.add("sh_products", products);
        JsonObject button = new JsonObject();
        button.addProperty("sh_payment_btn", flag(state.equals("pending")));
        button.addProperty("sh_cancel_btn", flag(state.equals("pending")));
        button.addProperty("sh_modify_address_btn", flag(state.equals("pending") || state.equals("no_shipped")));
        button.addProperty("sh_confirm_btn", flag(state.equals("shipped")));
        button.addProperty("sh_trade_btn", flag(!parcels(o).isEmpty()));
        button.addProperty("sh_review_btn", flag(state.equals("no_review")));
        button.addProperty("sh_delete_btn", flag(Arrays.asList("no_review", "done", "cancelled").contains(state)));
        button.addProperty("sh_share", "0");
        JsonObject d = new JsonObject();
        d.addProperty("sh_order_type", "order");
        d.addProperty("sh_product_num", String.valueOf(num(o)));
        d.add("sh_order", order);
        d.add("sh_button", button);
        return d;
    }

    private static String flag(boolean on) {
        return on ? "1" : "0";
    }

    private JsonObject detail(JsonObject o) {
        String state = o.get("state").getAsString();
        JsonObject d = new JsonObject();
        d.add("sh_id", o.get("order_id"));
        d.add("sh_order_no", o.get("order_no"));
        d.add("sh_create_at", o.get("create_at"));
        d.addProperty("sh_status", String.valueOf(STATES.indexOf(state) + 1));
        d.addProperty("sh_type", "1");
        d.addProperty("sh_order_type", o.has("order_type") ? str(o, "order_type") : "1");
        d.addProperty("sh_product_num", String.valueOf(num(o)));
        d.add("sh_product_total", o.get("goods_total"));
        d.add("sh_shipping_amount", o.get("freight"));
        d.add("sh_coupon_discount_amount", o.get("discount"));
        d.add("sh_should_pay_price", o.get("pay_price"));
        d.addProperty("sh_grand_integral", "0");
        d.addProperty("sh_integral_deduction", "0");
        d.add("sh_remark", o.get("remark"));
        d.addProperty("sh_payment", "1".equals(str(o, "payment_id")) ? "支付宝" : "2".equals(str(o, "payment_id")) ? "微信支付" : "");
        JsonObject tip = new JsonObject();
        tip.addProperty("sh_label", label(o));
        tip.addProperty("sh_text", label(o));
        tip.addProperty("sh_logo", s.base + "img/order-" + state + ".png");
        if (state.equals("pending") && o.has("pay_deadline")) {
            tip.addProperty("sh_time", String.valueOf(Math.max(0, (o.get("pay_deadline").getAsLong() - System.currentTimeMillis()) / 1000)));
        } else if (!parcels(o).isEmpty()) {
            tip.add("sh_subtext", express(o, null).getAsJsonArray("traces").get(0).getAsJsonObject().get("context"));
        }
        d.add("sh_tip", tip);
        // A purchase order kept in the warehouse has no address.
        if (o.has("address")) {
            JsonObject address = new JsonObject();
            address.add("sh_receiver_name", o.getAsJsonObject("address").get("name"));
            address.add("sh_receiver_phone", o.getAsJsonObject("address").get("mobile"));
            address.add("sh_receiver_address", o.getAsJsonObject("address").get("text"));
            d.add("sh_address", address);
        }
        JsonObject seller = new JsonObject();
        seller.add("sh_store_name", o.get("store_name"));
        seller.addProperty("sh_seller_tag", "");
        seller.addProperty("sh_is_jump", true);
        seller.addProperty("sh_sobot_app_key", "");
        d.add("sh_seller", seller);
        JsonObject refund = new JsonObject();
        refund.addProperty("sh_is_refund_btn", "0");
        refund.addProperty("sh_is_refund_btn_txt", "");
        d.add("sh_refund_button", refund);
        if (o.has("invoice")) {
            JsonObject i = o.getAsJsonObject("invoice"), inv = new JsonObject();
            inv.addProperty("sh_type_label", "2".equals(str(i, "type")) ? "纸质发票" : "电子发票");
            inv.addProperty("sh_name_type_label", "2".equals(str(i, "name_type")) ? "公司" : "个人");
            for (String k : new String[]{"name", "email", "duty_paragraph", "address", "bank_name", "bank_number"}) inv.addProperty("sh_" + k, str(i, k));
            d.add("sh_invoice", inv);
        }
        JsonArray products = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject(), m = product(p);
            m.add("sh_order_product_id", p.get("order_product_id"));
            m.add("sh_product_main_id", p.get("product_main_id"));
            m.addProperty("sh_is_refund_btn", "0");
            products.add(m);
        }
        d.add("sh_products", products);
        return d;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
