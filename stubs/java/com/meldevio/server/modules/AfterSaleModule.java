// Stand-in for the app's backend: after-sales. A customer (or a dealer for its purchase orders) applies for a refund,
// a return with refund or a reissue of a paid order's product (product "0": the whole order), edits or cancels it,
// and enters the courier and number of the goods sent back; the dealer running the order's store (the one of
// /server/dealer/dealer.json) sees the requests with a status filter and approves, refuses or confirms the returned
// goods. Each request lives in its buyer's list "refunds" with its products copied from the order (the dealer's
// purchase orders of dealer.json included). Reasons, return addresses and the starting requests come from
// /server/aftersale/base.json. Also: the shipments of an order (track/get) and the hooks OrderModule calls for an
// order detail's after-sale buttons and for tracking a return shipment (biz_type 2).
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
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class AfterSaleModule implements Module {
    /** Status codes: 0 waiting for the seller, 1 return approved (buyer ships), 2 shipped back, 3 done, 4 refused, 9 cancelled. */
    private static final List<String> OPEN = Arrays.asList("0", "1", "2");
    private static final List<String> PAID = Arrays.asList("no_shipped", "shipped", "no_review", "done");
    /** The VIP agent's refund_status of each status above (0-4): waiting review, buyer returns, seller receives, refunded, closed. */
    private static final String VIP_STATUS = "02369";
    private static final String[] TYPE_LABELS = {"仅退款", "退货退款", "补发", "退货退款"};

    private State s;

    @Override
    public void register(Router r) {
        s = r.state;
        for (JsonElement e : base().getAsJsonArray("refunds")) seed(e.getAsJsonObject());
        // my after-sales
        r.post("1/order_refund/refundApplyBase", q -> base(q, false));
        r.post("1/order_refund/reissue_apply_base", q -> base(q, false));
        r.post("1/order_refund/refundApplyPut", q -> apply(q.login(), q.params, false));
        r.post("1/order_refund/reissue_apply_put", q -> apply(q.login(), q.params, false));
        r.post("1/order_refund/refundList", q -> {
            // type 99: the requests of group-buy orders
            List<JsonObject> all = mine(q.login(), false);
            if ("99".equals(q.param("type"))) all.removeIf(f -> !f.get("group").getAsBoolean());
            JsonArray rows = new JsonArray();
            for (JsonObject f : page(all, q)) rows.add(listRow(f));
            JsonObject d = new JsonObject();
            d.addProperty("sh_total_rows", String.valueOf(all.size()));
            d.add("sh_items", rows);
            return Json.ok(d);
        });
        r.post("1/order_refund/refundDetail", q -> Json.ok(detail(latest(q.login(), false, q.param("order_id"), q.param("order_product_id")))));
        r.post("1/order_refund/refundBtn", q -> {
            JsonObject f = refund(q.login(), q.require("refund_id", "售后单不存在"));
            JsonObject d = new JsonObject();
            d.add("sh_button", buttons(f, "sh_", "add_ship_btn", "apply_btn", "cancel_btn", "edit_btn", "edit_ship_btn", "ship_view_btn"));
            d.addProperty("sh_tips", tips(f));
            return Json.ok(d);
        });
        r.post("1/order_refund/refundCancel", q -> cancel(refund(q.login(), q.require("refund_id", "售后单不存在"))));
        r.post("1/order_refund/refundShipmentSet", q -> ship(refund(q.login(), q.require("refund_id", "售后单不存在")), q.param("company"), q.param("code"), q.param("track_no")));
        r.post("v1/trade/refund/check/luckdraw", q -> {
            q.login();
            JsonObject d = new JsonObject();
            d.addProperty("message", "");
            d.addProperty("can_continue", true);
            return Json.ok(d);
        });

        // the dealer's after-sales of its purchase orders
        r.get("v1/dealer/buyer_refund/apply/base", q -> base(q, true));
        r.post("v1/dealer/buyer_refund/apply/put", q -> apply(q.login(), q.params, true));
        r.get("v1/dealer/buyer_refund/list", q -> {
            List<JsonObject> all = mine(q.login(), true);
            JsonArray items = new JsonArray();
            for (JsonObject f : page(all, q)) items.add(purchaseRow(f));
            JsonObject d = new JsonObject();
            d.add("items", items);
            d.addProperty("has_more", q.intParam("page", 1) * size(q) < all.size());
            return Json.ok(d);
        });
        r.post("v1/dealer/buyer_refund/detail", q -> Json.ok(purchaseDetail(latest(q.login(), true, q.param("order_id"), q.param("order_product_id")))));
        r.post("v1/dealer/buyer_refund/button/get", q -> {
            JsonObject f = refund(q.login(), q.require("refund_id", "售后单不存在"));
            JsonObject d = new JsonObject();
            d.add("button", buttons(f, "", "set_shipment_btn", "again_apply_btn", "cancel_btn", "update_btn", "set_shipment_btn", "view_shipment_btn"));
            d.addProperty("tips", tips(f));
            return Json.ok(d);
        });
        r.post("v1/dealer/buyer_refund/cancel", q -> cancel(refund(q.login(), q.require("refund_id", "售后单不存在"))));
        r.post("v1/dealer/buyer_refund/shipment/set", q -> ship(refund(q.login(), q.require("refund_id", "售后单不存在")), q.param("shipment_company"), q.param("shipment_code"), q.param("track_no")));

        // the seller's side
        r.get("v1/dealer/seller_refund/list/get", q -> {
            String status = q.param("status") == null || "10".equals(q.param("status")) ? "" : q.param("status");
            List<JsonObject> all = sold(q.login(), f -> status.isEmpty() || status.equals(str(f, "status")));
            JsonArray rows = new JsonArray();
            for (JsonObject f : page(all, q)) rows.add(sellerRow(f));
            JsonObject d = new JsonObject();
            d.add("status_map", base().get("status_map"));
            d.add("refund_list", rows);
            return Json.ok(d);
        });
        r.get("v1/distribution/seller_refund/detail/get", q -> Json.ok(sellerDetail(soldOne(q.login(), q.param("refund_no")))));
        r.post("v1/distribution/seller_refund/deal", q -> deal(q, q.login(), soldOne(q.login(), q.param("refund_no"))));

        // the shipments of an order
        r.get("v1/trade/order/track/get", q -> {
            JsonObject o = order(s, q.login(), "order_id", q.require("order_id", "订单不存在"));
            JsonObject d = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject e : OrderModule.parcels(o)) {
                JsonObject x = new JsonObject();
                x.add("id", o.get("order_id"));
                x.add("shipment_company", e.get("company"));
                x.add("track_no", e.get("track_no"));
                x.add("track_status_desc", e.get("status"));
                x.add("track_list", e.get("traces"));
                list.add(x);
            }
            d.add("express_list", list);
            d.addProperty("edit_shipment", "0");
            return Json.ok(d);
        });
    }

    // ---------------------------------------------------------------- hooks for OrderModule

    /**
     * The after-sale buttons of an order detail (the answer of "1/order_refund/orderDetail"): before shipping the whole
     * order can be refunded, after shipping each product can be refunded, returned or reissued; a product (or order)
     * with a request opens that request instead.
     */
    public static JsonObject orderButtons(State.Customer c, JsonObject order, JsonObject detail) {
        String state = str(order, "state");
        boolean shipped = PAID.contains(state) && !"no_shipped".equals(state);
        detail.add("sh_refund_button", button(c, order, "0", "no_shipped".equals(state), "[0]", "申请退款"));
        for (JsonElement e : detail.getAsJsonArray("sh_products")) {
            JsonObject p = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> b : button(c, order, str(p, "sh_order_product_id"), shipped, "[0,1,2]", "申请售后").entrySet()) p.add(b.getKey(), b.getValue());
        }
        return detail;
    }

    /**
     * The tracking answer (v1/trade/express/track/detail with biz_type 2, order_id the request's id) of the goods
     * sent back, for the buyer or the seller of the request.
     */
    public static JsonObject returnTrack(Req q) {
        State.Customer c = q.login();
        String id = q.require("order_id", "售后单不存在");
        JsonObject f = null;
        for (State.Customer b : q.state.customers.values()) {
            for (JsonObject x : b.list("refunds")) {
                if (id.equals(str(x, "id")) && (b == c || str(x, "seller_id").equals(storeOf(q.state, c)))) f = x;
            }
        }
        if (f == null || !f.has("shipment")) throw new Json.Fail(400, "暂无物流信息");
        JsonObject sh = f.getAsJsonObject("shipment"), d = new JsonObject();
        d.add("shipment_company", sh.get("company"));
        d.add("track_no", sh.get("track_no"));
        d.add("carrier_code", sh.get("code"));
        d.addProperty("track_status_desc", "3".equals(str(f, "status")) ? "已签收" : "运输中");
        JsonArray traces = new JsonArray();
        if ("3".equals(str(f, "status"))) traces.add(trace("商家已签收退回的商品", str(f, "done_at")));
        traces.add(trace("买家已寄出，" + str(sh, "company") + " " + str(sh, "track_no"), str(sh, "time")));
        d.add("track_list", traces);
        return d;
    }

    private static JsonObject button(State.Customer c, JsonObject order, String productId, boolean can, String types, String text) {
        JsonObject f = null;
        for (JsonObject x : c.list("refunds")) {
            if (str(x, "order_id").equals(str(order, "order_id")) && str(x, "order_product_id").equals(productId)) f = x;
        }
        boolean open = f != null && !Arrays.asList("4", "9").contains(str(f, "status"));
        JsonObject b = new JsonObject();
        b.addProperty("sh_is_refund_btn", can || open ? "1" : "0");
        b.addProperty("sh_is_refund_btn_txt", open ? ("3".equals(str(f, "status")) ? "售后完成" : "售后中") : text);
        b.addProperty("sh_is_refund", open ? "0" : "1");
        b.addProperty("sh_is_refund_tips", "");
        b.add("sh_refund_type_arr", JsonParser.parseString(types));
        return b;
    }

    // ---------------------------------------------------------------- applying

    private JsonObject base() {
        return s.data("aftersale/base").getAsJsonObject();
    }

    /** The application form: reasons, what can be refunded, the address for a reissue, and the request being edited. */
    private JsonObject base(Req q, boolean purchase) {
        State.Customer c = q.login();
        JsonObject o = order(s, c, "order_id", q.require("order_id", "订单不存在"));
        String productId = q.param("order_product_id") == null ? "0" : q.param("order_product_id");
        if (!PAID.contains(str(o, "state"))) throw new Json.Fail(400, "该订单不能申请售后");
        JsonObject d = new JsonObject();
        d.add("new_reason", base().get("reasons"));
        d.add("receive_status_list", base().get("receive_status_list"));
        d.add("refund_remark", base().get("refund_remark"));
        d.add("refund_notice", base().get("refund_notice"));
        d.addProperty("payment_name", "2".equals(str(o, "payment_id")) ? "微信支付" : "支付宝");
        BigDecimal freight = money(str(o, "freight"));
        if ("0".equals(productId)) {
            JsonObject whole = new JsonObject();
            whole.addProperty("should_pay_price", str(o, "pay_price"));
            whole.addProperty("refund_price", str(o, "pay_price"));
            whole.addProperty("shipping_amount", freight.setScale(2).toPlainString());
            for (String k : new String[]{"balance", "bupiao", "integral", "integral_deduction"}) whole.addProperty(k, "0");
            d.add("order", whole);
        } else {
            JsonObject p = product(o, productId), line = new JsonObject();
            BigDecimal share = share(o, p);
            int num = p.get("num").getAsInt();
            line.add("name", p.get("name"));
            line.add("image", p.get("image"));
            line.add("attribute_text", p.get("spec_name"));
            line.addProperty("qty_ordered", String.valueOf(num));
            line.addProperty("should_pay_price", share.toPlainString());
            line.addProperty("should_pay_price_avg", share.divide(BigDecimal.valueOf(num), 2, RoundingMode.DOWN).toPlainString());
            line.addProperty("refund_price", share.toPlainString());
            line.addProperty("refund_price_avg", share.divide(BigDecimal.valueOf(num), 2, RoundingMode.DOWN).toPlainString());
            line.addProperty("shipping_amount", "0");
            for (String k : new String[]{"balance", "bupiao", "integral", "integral_deduction"}) {
                line.addProperty(k, "0");
                line.addProperty(k + "_avg", "0");
            }
            d.add("product", line);
        }
        JsonObject address = defaultAddress(c, o);
        if (address != null) d.add("address", address);
        JsonObject f = findLatest(c, purchase, str(o, "order_id"), productId);
        if ("1".equals(q.param("update")) && f != null) {
            JsonObject info = new JsonObject();
            for (String k : new String[]{"id", "refund_no", "description", "receive_status", "relation_id", "amount", "balance_amount",
                    "bupiao_amount", "integral", "integral_deduction", "refund_type"}) info.addProperty(k, str(f, k));
            info.addProperty("qty_refunded", str(f, "qty"));
            info.addProperty("is_refund_shipping", str(f, "refund_shipping"));
            JsonArray images = new JsonArray();
            for (JsonElement e : f.getAsJsonArray("images")) {
                JsonObject i = new JsonObject();
                i.add("url", e);
                images.add(i);
            }
            info.add("images", images);
            d.add("refund_info", info);
        }
        return Json.ok(d);
    }

    private static JsonObject defaultAddress(State.Customer c, JsonObject o) {
        for (JsonObject a : c.list("addresses")) if ("1".equals(str(a, "sh_is_default"))) return a;
        JsonObject receiver = o.getAsJsonObject("address");
        if (receiver == null || str(receiver, "address_id").isEmpty()) return null;
        JsonObject a = new JsonObject();
        a.add("sh_id", receiver.get("address_id"));
        a.add("sh_full_name", receiver.get("name"));
        a.add("sh_mobile", receiver.get("mobile"));
        a.add("sh_address", receiver.get("text"));
        return a;
    }

    /** A new request, or the edit of the open one (update 1), from the form's fields; the form's checks come first. */
    private JsonObject apply(State.Customer c, Map<String, String> form, boolean purchase) {
        JsonObject o = order(s, c, "order_id", field(form, "order_id"));
        String productId = field(form, "order_product_id").isEmpty() ? "0" : field(form, "order_product_id");
        String type = field(form, "refund_type");
        if (!PAID.contains(str(o, "state")) || !Arrays.asList("0", "1", "2", "3").contains(type)) throw new Json.Fail(400, "该订单不能申请售后");
        JsonObject reason = reason(form.get("reason_id"));
        if (reason == null) throw new Json.Fail(400, "2".equals(type) ? "补发原因不能为空" : "请选择退款原因");
        List<JsonObject> lines = new ArrayList<>();
        int max = 0;
        for (JsonElement e : o.getAsJsonArray("products")) {
            if ("0".equals(productId) || productId.equals(str(e.getAsJsonObject(), "order_product_id"))) {
                lines.add(e.getAsJsonObject());
                max += e.getAsJsonObject().get("num").getAsInt();
            }
        }
        if (lines.isEmpty()) throw new Json.Fail(404, "商品不存在");
        int qty = field(form, "qty").matches("\\d+") ? Integer.parseInt(form.get("qty").trim()) : max;
        if (qty < 1 || qty > max) throw new Json.Fail(400, "申请数量有误");
        BigDecimal limit = "0".equals(productId) ? money(str(o, "pay_price")) : share(o, lines.get(0));
        BigDecimal amount = "2".equals(type) ? BigDecimal.ZERO
                : money(form.get("should_pay_amount")).add(money(form.get("balance_amount"))).add(money(form.get("bupiao_amount")));
        if (amount.compareTo(limit) > 0) throw new Json.Fail(400, "退款金额不能超过" + limit.toPlainString() + "元");
        JsonObject receiver = null;
        if ("2".equals(type)) {
            String addressId = field(form, "address_id");
            JsonObject a = defaultAddress(c, o);
            for (JsonObject x : c.list("addresses")) if (addressId.equals(str(x, "sh_id"))) a = x;
            if (a == null || !addressId.equals(str(a, "sh_id"))) throw new Json.Fail(400, "收货信息不能为空，请重新编辑");
            receiver = a;
        }
        JsonObject f = findLatest(c, purchase, str(o, "order_id"), productId);
        if (f != null && OPEN.contains(str(f, "status"))) {
            if (!"1".equals(form.get("update")) || !"0".equals(str(f, "status"))) throw new Json.Fail(400, "该商品的售后正在处理中");
        } else {
            f = new JsonObject();
            f.addProperty("id", s.nextId());
            f.addProperty("refund_no", "TK" + s.nextId());
            f.addProperty("purchase", purchase);
            f.addProperty("group", o.has("spell_group_id"));
            f.add("order_id", o.get("order_id"));
            f.add("order_no", o.get("order_no"));
            f.addProperty("order_product_id", productId);
            f.add("seller_id", o.get("seller_id"));
            f.add("store_name", o.get("store_name"));
            f.addProperty("buyer", c.profile.get("nick_name").getAsString());
            f.add("history", new JsonArray());
            c.list("refunds").add(0, f);
        }
        JsonArray products = new JsonArray();
        for (JsonObject p : lines) {
            JsonObject copy = p.deepCopy();
            if (!"0".equals(productId)) copy.addProperty("num", qty);
            products.add(copy);
        }
        f.add("products", products);
        f.addProperty("type", type);
        f.addProperty("status", "0");
        f.addProperty("create_at", now());
        f.addProperty("relation_id", str(reason, "relation_id"));
        f.add("reason", reason.get("reason_name"));
        f.addProperty("receive_status", field(form, "receive_status"));
        f.addProperty("description", field(form, "description"));
        f.addProperty("qty", String.valueOf(qty));
        f.addProperty("amount", amount.setScale(2).toPlainString());
        f.addProperty("balance_amount", money(form.get("balance_amount")).setScale(2).toPlainString());
        f.addProperty("bupiao_amount", money(form.get("bupiao_amount")).setScale(2).toPlainString());
        f.addProperty("integral", "0");
        f.addProperty("integral_deduction", "0");
        f.addProperty("refund_shipping", field(form, "refund_shipping"));
        JsonArray images = new JsonArray();
        String imageList = purchase ? form.get("images") : form.get("images[]");
        if (imageList != null && !imageList.isEmpty()) for (String url : imageList.split(",")) images.add(url);
        f.add("images", images);
        if (receiver != null) f.add("receiver", receiver);
        history(f, (f.getAsJsonArray("history").size() == 0 ? "买家提交" : "买家修改") + TYPE_LABELS[Integer.parseInt(type)] + "申请", "原因：" + str(f, "reason"));
        return Json.ok();
    }

    /** The trimmed form field, "" when it is missing. */
    private static String field(Map<String, String> form, String key) {
        return form.get(key) == null ? "" : form.get(key).trim();
    }

    /** A starting request of base.json: its buyer applies with the form's fields; status "1" has the return approved. */
    private void seed(JsonObject e) {
        State.Customer c = s.byMobile(str(e, "mobile"));
        Map<String, String> form = new HashMap<>();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject("form").entrySet()) form.put(x.getKey(), x.getValue().getAsString());
        apply(c, form, false);
        if ("1".equals(str(e, "status"))) approve(c.list("refunds").get(0), null);
    }

    private JsonObject reason(String relationId) {
        if (relationId == null) return null;
        for (Map.Entry<String, JsonElement> group : base().getAsJsonObject("reasons").entrySet()) {
            for (Map.Entry<String, JsonElement> list : group.getValue().getAsJsonObject().entrySet()) {
                for (JsonElement e : list.getValue().getAsJsonArray()) if (relationId.equals(str(e.getAsJsonObject(), "relation_id"))) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject cancel(JsonObject f) {
        if (!Arrays.asList("0", "1").contains(str(f, "status"))) throw new Json.Fail(400, "当前售后状态不能撤销");
        f.addProperty("status", "9");
        history(f, "买家撤销申请", "售后申请已撤销");
        return Json.ok();
    }

    private JsonObject ship(JsonObject f, String company, String code, String trackNo) {
        if (company == null || company.isEmpty()) throw new Json.Fail(400, "请选择快递公司");
        if (trackNo == null || trackNo.trim().isEmpty()) throw new Json.Fail(400, "请填写物流单号");
        if (!Arrays.asList("1", "2").contains(str(f, "status"))) throw new Json.Fail(400, "当前售后状态不能填写物流");
        JsonObject sh = new JsonObject();
        sh.addProperty("company", company);
        sh.addProperty("code", code == null ? "" : code);
        sh.addProperty("track_no", trackNo.trim());
        sh.addProperty("time", now());
        f.add("shipment", sh);
        f.addProperty("status", "2");
        history(f, "买家已寄回商品", company + " " + trackNo.trim());
        return Json.ok();
    }

    // ---------------------------------------------------------------- the seller's side

    /** The seller id of the store the customer runs as the dealer of /server/dealer/dealer.json, or "" for others. */
    private static String storeOf(State s, State.Customer c) {
        JsonObject d = s.data("dealer/dealer").getAsJsonObject();
        return c.mobile.equals(str(d, "mobile")) ? str(d, "seller_id") : "";
    }

    /** Requests on the orders of the store this customer runs. */
    private List<JsonObject> sold(State.Customer c, Predicate<JsonObject> which) {
        List<JsonObject> found = new ArrayList<>();
        for (State.Customer b : s.customers.values()) {
            for (JsonObject f : b.list("refunds")) if (str(f, "seller_id").equals(storeOf(s, c)) && which.test(f)) found.add(f);
        }
        return found;
    }

    private JsonObject soldOne(State.Customer c, String no) {
        List<JsonObject> found = sold(c, f -> str(f, "refund_no").equals(no) || str(f, "id").equals(no));
        for (JsonObject v : c.list("vip_refunds")) if (str(v, "refund_no").equals(no)) found.add(vipRefund(c, v));
        if (found.isEmpty()) throw new Json.Fail(404, "售后单不存在");
        return found.get(0);
    }

    /**
     * A refund of the VIP agent's list "vip_refunds" (refund_status, as VIP_STATUS, on a vip_orders order), given on
     * first look the fields of a request (a refund of the order's first product) so the seller's screens can use it.
     */
    private JsonObject vipRefund(State.Customer c, JsonObject v) {
        if (v.has("history")) return v;
        JsonObject o = null;
        for (JsonObject x : c.list("vip_orders")) if (str(x, "id").equals(str(v, "order_id"))) o = x;
        if (o == null) throw new Json.Fail(404, "订单不存在");
        JsonObject[] ps = CartModule.spec(s, str(o.getAsJsonArray("items").get(0).getAsJsonObject(), "spec_id"));
        JsonObject line = new JsonObject();
        line.add("name", ps[0].get("name"));
        line.add("image", ps[0].get("image"));
        line.add("spec_name", ps[1].get("name"));
        line.add("price", ps[1].get("price"));
        line.add("num", v.get("qty"));
        JsonArray products = new JsonArray();
        products.add(line);
        int status = VIP_STATUS.indexOf(str(v, "refund_status"));
        v.add("products", products);
        v.add("id", v.get("refund_no"));
        v.addProperty("type", "0");
        v.addProperty("status", String.valueOf(status < 0 ? 3 : status));
        v.add("order_no", o.get("order_no"));
        v.add("buyer", o.getAsJsonObject("buyer").get("name"));
        v.add("reason", v.get("refund_reason"));
        v.addProperty("description", "");
        v.addProperty("amount", money(str(ps[1], "price")).multiply(money(str(v, "qty"))).setScale(2).toPlainString());
        v.add("images", new JsonArray());
        v.add("history", new JsonArray());
        history(v, "买家提交仅退款申请", "原因：" + str(v, "refund_reason"));
        return v;
    }

    private JsonObject deal(Req q, State.Customer seller, JsonObject f) {
        String operate = q.require("operate", "请选择操作");
        JsonObject data = q.json.has("operate_data") && q.json.get("operate_data").isJsonObject() ? q.json.getAsJsonObject("operate_data") : new JsonObject();
        String reason = str(data, "reason").trim();
        String status = str(f, "status");
        boolean goods = "1".equals(str(f, "type"));
        if (operate.endsWith("_refuse_approve") || operate.equals("product_receive_refuse")) {
            if (reason.isEmpty()) throw new Json.Fail(400, "请输入拒绝原因");
            if (!(status.equals("0") || status.equals("2") && operate.equals("product_receive_refuse"))) throw new Json.Fail(400, "当前售后状态不能操作");
            f.addProperty("status", "4");
            f.addProperty("refuse_reason", reason);
            history(f, operate.equals("product_receive_refuse") ? "商家拒绝收货" : "商家拒绝申请", "原因：" + reason);
        } else if (operate.equals("money_pass_approve") && status.equals("0") && !goods) {
            done(f, "2".equals(str(f, "type")) ? "商家同意补发，补发商品将尽快发出" : "商家同意退款，¥" + str(f, "amount") + " 已原路退回");
        } else if (operate.equals("product_pass_approve") && status.equals("0") && goods) {
            JsonObject chosen = null;
            for (JsonObject a : seller.list("addresses")) if (str(a, "sh_id").equals(str(data, "address_id"))) chosen = a;
            approve(f, chosen);
        } else if (operate.equals("product_receive_confirm") && status.equals("2")) {
            done(f, "商家已收到退货，¥" + str(f, "amount") + " 已原路退回");
        } else {
            throw new Json.Fail(400, "当前售后状态不能操作");
        }
        if (f.has("refund_status")) f.addProperty("refund_status", String.valueOf(VIP_STATUS.charAt(Integer.parseInt(str(f, "status")))));
        return Json.ok();
    }

    /** The seller agrees to take the goods back, at the store's return address or the seller's chosen address. */
    private void approve(JsonObject f, JsonObject chosen) {
        JsonObject address = base().getAsJsonObject("return_addresses").getAsJsonObject(str(f, "seller_id")).deepCopy();
        if (chosen != null) {
            address.add("full_name", chosen.get("sh_full_name"));
            address.add("mobile", chosen.get("sh_mobile"));
            address.addProperty("address", str(chosen, "sh_province") + str(chosen, "sh_city") + str(chosen, "sh_area") + str(chosen, "sh_address"));
        }
        f.add("seller_address", address);
        f.addProperty("status", "1");
        history(f, "商家同意退货", "请将商品寄回：" + str(address, "address"));
    }

    private static void done(JsonObject f, String text) {
        f.addProperty("status", "3");
        f.addProperty("done_at", now());
        history(f, "售后完成", text);
    }

    // ---------------------------------------------------------------- answers

    private static String title(JsonObject f) {
        String status = str(f, "status");
        boolean reissue = "2".equals(str(f, "type"));
        switch (status) {
            case "0": return "等待商家处理";
            case "1": return "商家已同意，请寄回商品";
            case "2": return "等待商家收货";
            case "3": return reissue ? "补发成功" : "退款成功";
            case "4": return "商家已拒绝";
            default: return "售后已撤销";
        }
    }

    /** [step, 1 fine / 0 failed] on the five-step return track (type 1) or the three-step refund track. */
    private static JsonArray progress(JsonObject f) {
        String st = str(f, "status");
        boolean goods = "1".equals(str(f, "type"));
        int step = st.equals("1") ? 1 : st.equals("2") ? 2 : st.equals("3") ? (goods ? 4 : 2) : st.equals("4") ? (f.has("shipment") ? 3 : 1) : 0;
        JsonArray a = new JsonArray();
        a.add(step);
        a.add(st.equals("4") || st.equals("9") ? 0 : 1);
        return a;
    }

    /** The history, newest first, as the progress screen's lines: [title, text, time]. */
    private static JsonArray statusTip(JsonObject f) {
        JsonArray out = new JsonArray();
        JsonArray h = f.getAsJsonArray("history");
        for (int i = h.size() - 1; i >= 0; i--) out.add(h.get(i));
        return out;
    }

    private static void history(JsonObject f, String title, String text) {
        JsonArray line = new JsonArray();
        line.add(title);
        line.add(text);
        line.add(now());
        f.getAsJsonArray("history").add(line);
    }

    /** Which buttons the request's status allows, under the names given in the order add-ship, apply, cancel, edit, edit-ship, view-ship. */
    private static JsonObject buttons(JsonObject f, String prefix, String... names) {
        String st = str(f, "status");
        boolean[] on = {st.equals("1"), st.equals("4") || st.equals("9"), st.equals("0") || st.equals("1"), st.equals("0"), st.equals("2"), f.has("shipment")};
        JsonObject b = new JsonObject();
        for (int i = 0; i < names.length; i++) {
            if (on[i] || !b.has(prefix + names[i])) b.addProperty(prefix + names[i], flag(on[i]));
        }
        return b;
    }

    private static String tips(JsonObject f) {
        return "当前状态：" + title(f);
    }

    private static JsonArray property(JsonObject p) {
        JsonObject property = new JsonObject();
        property.add("sh_alias_name", p.get("spec_name"));
        JsonArray a = new JsonArray();
        a.add(property);
        return a;
    }

    private static String typeLabel(JsonObject f) {
        return TYPE_LABELS[Integer.parseInt(str(f, "type"))];
    }

    private static JsonObject listRow(JsonObject f) {
        JsonObject d = new JsonObject();
        d.add("sh_id", f.get("id"));
        d.add("sh_order_id", f.get("order_id"));
        d.add("sh_order_product_id", f.get("order_product_id"));
        d.add("sh_refund_no", f.get("refund_no"));
        d.add("sh_status", f.get("status"));
        d.addProperty("sh_status_label", title(f));
        d.add("sh_refund_amount", f.get("amount"));
        d.add("sh_create_at", f.get("create_at"));
        d.add("sh_refund_type", f.get("type"));
        d.addProperty("sh_refund_type_label", typeLabel(f));
        d.addProperty("sh_is_dealer", false);
        JsonObject seller = new JsonObject();
        seller.add("sh_store_name", f.get("store_name"));
        seller.addProperty("sh_seller_type", "1");
        seller.addProperty("sh_sobot_app_key", "");
        d.add("sh_seller", seller);
        JsonArray products = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject(), m = new JsonObject();
            m.add("sh_image", p.get("image"));
            m.add("sh_name", p.get("name"));
            m.add("sh_property", property(p));
            m.addProperty("sh_qty_ordered", str(p, "num"));
            m.add("sh_amount", p.get("price"));
            m.addProperty("sh_integral", "0");
            products.add(m);
        }
        d.add("sh_products", products);
        JsonObject button = new JsonObject();
        button.addProperty("sh_view_btn", "1");
        button.addProperty("sh_cancal_btn", Arrays.asList("0", "1").contains(str(f, "status")) ? "1" : "0");
        d.add("sh_button", button);
        return d;
    }

    private JsonObject detail(JsonObject f) {
        JsonObject d = new JsonObject();
        d.add("sh_id", f.get("id"));
        d.add("sh_refund_no", f.get("refund_no"));
        d.add("sh_create_at", f.get("create_at"));
        d.add("sh_status", f.get("status"));
        d.add("sh_status_progress", progress(f));
        d.add("sh_status_tip", statusTip(f));
        d.add("sh_refund_type", f.get("type"));
        d.addProperty("sh_refund_type_label", typeLabel(f));
        d.add("sh_refund_amount", f.get("amount"));
        d.addProperty("sh_real_show", "3".equals(str(f, "status")) ? "1" : "0");
        d.add("sh_real_refund_amount", f.get("amount"));
        for (String k : new String[]{"sh_integral", "sh_integral_deduction", "sh_real_integral", "sh_real_integral_deduction", "sh_shipping_amount"}) d.addProperty(k, "0");
        d.add("sh_reason_text", f.get("reason"));
        d.add("sh_refund_qty", f.get("qty"));
        d.addProperty("sh_reissue_order_no", "");
        d.add("sh_images", f.get("images"));
        d.addProperty("sh_is_dealer", false);
        d.addProperty("sh_is_combination", "0");
        d.addProperty("sh_sobot_app_key", "");
        d.add("sh_update_refund_type_arr", JsonParser.parseString("0".equals(str(f, "order_product_id")) ? "[0]" : "[0,1,2]"));
        if (f.has("shipment")) {
            d.add("sh_shipment_company", f.getAsJsonObject("shipment").get("company"));
            d.add("sh_shipment_code", f.getAsJsonObject("shipment").get("code"));
            d.add("sh_track_no", f.getAsJsonObject("shipment").get("track_no"));
        }
        if (f.has("seller_address")) {
            JsonObject a = f.getAsJsonObject("seller_address"), sa = new JsonObject();
            sa.add("sh_full_name", a.get("full_name"));
            sa.add("sh_mobile", a.get("mobile"));
            sa.add("sh_address", a.get("address"));
            d.add("sh_seller_address", sa);
        }
        if (f.has("receiver")) {
            JsonObject a = f.getAsJsonObject("receiver"), ra = new JsonObject();
            ra.add("sh_full_name", a.get("sh_full_name"));
            ra.add("sh_mobile", a.get("sh_mobile"));
            ra.add("sh_address", a.get("sh_address"));
            d.add("sh_order_address", ra);
        }
        JsonArray products = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject(), m = new JsonObject();
            m.add("sh_image", p.get("image"));
            m.add("sh_name", p.get("name"));
            m.add("sh_property", property(p));
            m.add("sh_parent_product_id", p.get("product_main_id"));
            m.add("sh_promotion", new JsonArray());
            products.add(m);
        }
        d.add("sh_products", products);
        JsonObject tip = new JsonObject();
        tip.addProperty("sh_label", title(f));
        tip.add("sh_time", ((JsonArray) statusTip(f).get(0)).get(2));
        tip.addProperty("sh_label_title", "4".equals(str(f, "status")) ? "拒绝原因" : "售后进度");
        tip.addProperty("sh_label_desc", "4".equals(str(f, "status")) ? str(f, "refuse_reason") : ((JsonArray) statusTip(f).get(0)).get(1).getAsString());
        tip.addProperty("sh_label_note", "1".equals(str(f, "status")) ? "请在7天内寄回商品并填写退货物流" : "");
        tip.add("sh_button", buttons(f, "sh_", "add_ship_btn", "apply_btn", "cancel_btn", "edit_btn", "edit_ship_btn", "ship_view_btn"));
        JsonArray tips = new JsonArray();
        tips.add(tip);
        d.add("sh_tip_items", tips);
        return d;
    }

    private static JsonArray promotionProducts(JsonObject f) {
        JsonArray products = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject(), m = new JsonObject();
            m.add("image", p.get("image"));
            m.add("name", p.get("name"));
            m.add("attribute_desc", p.get("spec_name"));
            m.addProperty("integral", "0");
            m.add("amount", p.get("price"));
            m.addProperty("qty_ordered", str(p, "num"));
            m.add("parent_product_id", p.get("product_main_id"));
            m.add("promotion", new JsonArray());
            products.add(m);
        }
        return products;
    }

    private static JsonObject purchaseRow(JsonObject f) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"order_id", "order_product_id", "refund_no", "status", "create_at"}) d.add(k, f.get(k));
        d.add("refund_amount", f.get("amount"));
        d.add("refund_type", f.get("type"));
        d.addProperty("refund_type_label", typeLabel(f));
        d.addProperty("status_label", title(f));
        d.addProperty("refund_mode", "");
        JsonObject seller = new JsonObject();
        seller.add("id", f.get("seller_id"));
        seller.add("store_name", f.get("store_name"));
        seller.addProperty("mobile", "");
        d.add("seller", seller);
        // Each product shows its part of the refund: the amount shared by the lines' value, the rest on the last line.
        JsonArray products = promotionProducts(f), lines = f.getAsJsonArray("products");
        BigDecimal amount = money(str(f, "amount")), left = amount, total = BigDecimal.ZERO;
        BigDecimal[] value = new BigDecimal[lines.size()];
        for (int i = 0; i < value.length; i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            total = total.add(value[i] = money(str(line, "price")).multiply(money(str(line, "num"))));
        }
        for (int i = 0; i < value.length; i++) {
            BigDecimal part = i == value.length - 1 || total.signum() == 0 ? left : amount.multiply(value[i]).divide(total, 2, RoundingMode.DOWN);
            left = left.subtract(part);
            products.get(i).getAsJsonObject().addProperty("amount", part.setScale(2).toPlainString());
        }
        d.add("products", products);
        JsonObject button = new JsonObject();
        button.addProperty("view_btn", "1");
        d.add("button", button);
        return d;
    }

    private JsonObject purchaseDetail(JsonObject f) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "refund_no", "status", "create_at", "images"}) d.add(k, f.get(k));
        d.add("refund_amount", f.get("amount"));
        d.add("refund_type", f.get("type"));
        d.addProperty("refund_mode", "");
        d.add("status_progress", progress(f));
        d.add("status_tip", statusTip(f));
        d.add("top_arr", top(f));
        d.add("remark_arr", remarks(f));
        d.add("products", promotionProducts(f));
        d.add("content_arr", content(f));
        d.add("button_arr", buttons(f, "", "set_shipment_btn", "again_apply_btn", "cancel_btn", "update_btn", "set_shipment_btn", "view_shipment_btn"));
        d.add("update_refund_type_arr", JsonParser.parseString("0".equals(str(f, "order_product_id")) ? "[0]" : "[0,1,2]"));
        if (f.has("seller_address")) d.add("seller_address", f.get("seller_address"));
        if (f.has("shipment")) {
            d.add("shipment_company", f.getAsJsonObject("shipment").get("company"));
            d.add("shipment_code", f.getAsJsonObject("shipment").get("code"));
            d.add("track_no", f.getAsJsonObject("shipment").get("track_no"));
        }
        return d;
    }

    private static JsonObject top(JsonObject f) {
        JsonObject top = new JsonObject();
        top.addProperty("title", title(f));
        top.add("description", ((JsonArray) statusTip(f).get(0)).get(1));
        return top;
    }

    private static JsonArray remarks(JsonObject f) {
        JsonArray a = new JsonArray();
        if (f.has("refuse_reason") && "4".equals(str(f, "status"))) {
            JsonObject r = new JsonObject();
            r.addProperty("text", "拒绝原因：" + str(f, "refuse_reason"));
            r.addProperty("color", "#F23051");
            a.add(r);
        }
        return a;
    }

    private static JsonArray content(JsonObject f) {
        JsonArray a = new JsonArray();
        String[][] rows = {{"售后单号", str(f, "refund_no")}, {"订单编号", str(f, "order_no")}, {"售后类型", typeLabel(f)},
                {"申请原因", str(f, "reason")}, {"问题描述", str(f, "description")}, {"申请数量", str(f, "qty")}, {"申请时间", str(f, "create_at")}};
        for (String[] row : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("label", row[0]);
            o.addProperty("text", row[1]);
            o.addProperty("copyable", row[0].endsWith("号"));
            a.add(o);
        }
        return a;
    }

    private static JsonObject sellerRow(JsonObject f) {
        JsonObject d = new JsonObject();
        d.add("refund_no", f.get("refund_no"));
        d.addProperty("refund_mode", "");
        d.addProperty("refund_status_desc", title(f));
        d.addProperty("refund_type_desc", typeLabel(f));
        d.add("refund_type", f.get("type"));
        d.addProperty("pay_type_desc", "原路退回");
        d.add("refund_reason", f.get("reason"));
        JsonArray products = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject(), m = new JsonObject();
            m.add("title", p.get("name"));
            m.addProperty("num", str(p, "num"));
            m.add("spec", p.get("spec_name"));
            m.add("image", p.get("image"));
            m.add("refund_amount", f.get("amount"));
            products.add(m);
        }
        d.add("product", products);
        return d;
    }

    private JsonObject sellerDetail(JsonObject f) {
        String st = str(f, "status");
        boolean goods = "1".equals(str(f, "type"));
        JsonObject d = new JsonObject();
        d.add("id", f.get("id"));
        d.add("order_id", f.get("order_id"));
        d.add("refund_type", f.get("type"));
        d.addProperty("biz_type", "2");
        d.add("refund_amount", f.get("amount"));
        d.add("images", f.get("images"));
        JsonArray progress = new JsonArray();
        for (JsonElement e : progress(f)) progress.add(e.getAsString());
        d.add("status_progress", progress);
        d.add("status_tip", statusTip(f));
        d.add("top_arr", top(f));
        d.add("remark_arr", remarks(f));
        if (f.has("seller_address")) {
            JsonObject a = f.getAsJsonObject("seller_address").deepCopy();
            a.addProperty("title", "退货地址");
            d.add("seller_address", a);
        } else if (goods && "0".equals(st)) {
            d.add("seller_address", base().getAsJsonObject("return_addresses").get(str(f, "seller_id")));
        }
        JsonArray products = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject(), m = new JsonObject();
            m.add("name", p.get("name"));
            m.addProperty("qty_ordered", str(p, "num"));
            m.add("attribute_desc", p.get("spec_name"));
            m.add("amount", p.get("price"));
            m.add("image", p.get("image"));
            products.add(m);
        }
        d.add("products", products);
        JsonArray info = new JsonArray();
        for (String[] row : new String[][]{{"订单编号", str(f, "order_no")}, {"买家", str(f, "buyer")}}) {
            JsonObject o = new JsonObject();
            o.addProperty("label", row[0]);
            o.addProperty("text", row[1]);
            o.addProperty("copyable", row[0].equals("订单编号"));
            info.add(o);
        }
        d.add("order_info", info);
        d.add("content_arr", content(f));
        JsonObject b = new JsonObject();
        b.addProperty("money_pass_approve_btn", flag(st.equals("0") && !goods));
        b.addProperty("money_refuse_approve_btn", flag(st.equals("0") && !goods));
        b.addProperty("product_pass_approve_btn", flag(st.equals("0") && goods));
        b.addProperty("product_refuse_approve_btn", flag(st.equals("0") && goods));
        b.addProperty("product_receive_confirm_btn", flag(st.equals("2")));
        b.addProperty("product_receive_refuse_btn", flag(st.equals("2")));
        b.addProperty("product_view_shipment_btn", flag(f.has("shipment")));
        d.add("button_arr", b);
        if (f.has("shipment")) d.add("track_no", f.getAsJsonObject("shipment").get("track_no"));
        return d;
    }

    // ---------------------------------------------------------------- lookups

    private static List<JsonObject> mine(State.Customer c, boolean purchase) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject f : c.list("refunds")) if (f.get("purchase").getAsBoolean() == purchase) found.add(f);
        return found;
    }

    /** How many of the customer's own after-sales are still open (the Mine tab's 退款/售后 badge). */
    static int open(State.Customer c) {
        int n = 0;
        for (JsonObject f : mine(c, false)) if (OPEN.contains(str(f, "status"))) n++;
        return n;
    }

    private static JsonObject findLatest(State.Customer c, boolean purchase, String orderId, String productId) {
        for (JsonObject f : mine(c, purchase)) {
            if (str(f, "order_id").equals(orderId) && str(f, "order_product_id").equals(productId)) return f;
        }
        return null;
    }

    private static JsonObject latest(State.Customer c, boolean purchase, String orderId, String productId) {
        JsonObject f = findLatest(c, purchase, String.valueOf(orderId), productId == null ? "0" : productId);
        if (f == null) throw new Json.Fail(404, "售后单不存在");
        return f;
    }

    private static JsonObject refund(State.Customer c, String id) {
        for (JsonObject f : c.list("refunds")) if (id.equals(str(f, "id"))) return f;
        throw new Json.Fail(404, "售后单不存在");
    }

    /** The customer's order whose key (order_id, order_no) has the value, or for the dealer one of its purchase orders of dealer.json, in the orders' fields. */
    static JsonObject order(State s, State.Customer c, String key, String value) {
        for (JsonObject o : c.list("orders")) if (value.equals(str(o, key))) return o;
        JsonObject d = s.data("dealer/dealer").getAsJsonObject();
        for (JsonElement e : c.mobile.equals(str(d, "mobile")) ? d.getAsJsonArray("purchase_orders") : new JsonArray()) {
            JsonObject po = e.getAsJsonObject();
            if (!value.equals(str(po, key))) continue;
            JsonObject o = po.deepCopy(), seller = d.getAsJsonObject("purchase").getAsJsonObject("seller");
            JsonArray products = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement pe : po.getAsJsonArray("products")) {
                JsonObject p = pe.getAsJsonObject(), line = p.deepCopy();
                JsonObject[] ps = CartModule.spec(s, str(p, "product_id"));
                line.add("order_product_id", p.get("product_id"));
                line.add("product_main_id", ps[0].get("product_id"));
                line.add("name", ps[0].get("name"));
                line.add("image", ps[0].get("image"));
                line.add("spec_name", ps[1].get("name"));
                products.add(line);
                total = total.add(money(str(p, "price")).multiply(p.get("num").getAsBigDecimal()));
            }
            o.add("products", products);
            o.addProperty("goods_total", total.setScale(2).toPlainString());
            o.addProperty("pay_price", total.setScale(2).toPlainString());
            o.addProperty("freight", "0.00");
            o.add("seller_id", seller.get("id"));
            o.add("store_name", seller.get("store_name"));
            return o;
        }
        throw new Json.Fail(404, "订单不存在");
    }

    private static JsonObject product(JsonObject o, String orderProductId) {
        for (JsonElement e : o.getAsJsonArray("products")) if (orderProductId.equals(str(e.getAsJsonObject(), "order_product_id"))) return e.getAsJsonObject();
        throw new Json.Fail(404, "商品不存在");
    }

    /** What the customer paid for the order line: its share of the order's payment without freight. */
    private static BigDecimal share(JsonObject o, JsonObject p) {
        BigDecimal goods = money(str(o, "goods_total"));
        if (goods.signum() == 0) return BigDecimal.ZERO.setScale(2);
        BigDecimal line = money(str(p, "price")).multiply(new BigDecimal(str(p, "num")));
        BigDecimal paid = money(str(o, "pay_price")).subtract(money(str(o, "freight")));
        return line.multiply(paid).divide(goods, 2, RoundingMode.DOWN);
    }

    private static List<JsonObject> page(List<JsonObject> all, Req q) {
        int page = Math.max(1, q.intParam("page", 1)), size = size(q);
        return all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
    }

    private static int size(Req q) {
        return Math.max(1, q.intParam("page_size", 20));
    }

    private static JsonObject trace(String context, String time) {
        JsonObject t = new JsonObject();
        t.addProperty("context", context);
        t.addProperty("time", time);
        return t;
    }

    private static BigDecimal money(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String flag(boolean on) {
        return on ? "1" : "0";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
