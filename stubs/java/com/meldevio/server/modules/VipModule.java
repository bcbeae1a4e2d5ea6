// Stand-in for the app's backend: the VIP module — the VIP center, promotion profits and agent income with their
// statistics by day, month and year, the sales statistics, the VIP withdraw to a bank card with its record, and the
// agent's sale and after-sale orders (push to the dealer, ship by self with a courier and number, company delivery
// once the freight is paid; the freight payment stays unpaid). Each customer's VIP data starts as a copy of the data
// files /server/vip/*.json, dates counted back from today ("days_ago"); products come from the catalogue.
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

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class VipModule implements Module {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MONTH_LABEL = DateTimeFormatter.ofPattern("yyyy年MM月");
    private static final String[] SEED_FILES = {"orders", "profits", "refunds"};
    /** Customers whose lists "vip_orders", "vip_profits", "vip_refunds" hold their copy of the data files. */
    private final Set<String> seeded = new HashSet<>();

    @Override
    public void register(Router r) {
        State s = r.state;
        r.get("v1/vip/center", q -> Json.ok(center(s, vip(q))));

        // promotion profits, agent income and the statistics
        r.get("v1/vip/profits/list", q -> {
            State.Customer c = vip(q);
            boolean reward = "60".equals(q.param("profit_type"));
            List<JsonObject> mine = profits(c, reward);
            JsonObject d = new JsonObject();
            d.addProperty("wait_settle_profit", money(sum(mine, p -> status(p) == 10, "all_money")));
            d.addProperty("settle_profit", money(sum(mine, p -> status(p) == 20, "all_money")));
            d.addProperty("balance", money(withdrawn(c, reward ? "5" : "1")));
            d.addProperty("total_balance", money(sum(mine, p -> status(p) != 30, "all_money")));
            d.addProperty("commission_statistics_btn", 1);
            d.addProperty("commission_statistics_tip", "佣金统计");
            d.addProperty("reward_statistics_btn", 1);
            d.addProperty("reward_statistics_tip", "奖励统计");
            int wanted = q.intParam("profit_status", 10);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : mine) if (status(p) == wanted) rows.add(profitRow(s, p));
            d.add("orders", page(rows, q));
            return Json.ok(d);
        });
        r.get("v1/vip/income/list", q -> {
            State.Customer c = vip(q);
            List<JsonObject> rows = incomeRows(s, c);
            JsonObject d = new JsonObject();
            BigDecimal settled = sum(rows, o -> settlement(o) == 2, "income_amount");
            BigDecimal paid = withdrawn(c, "2");
            d.addProperty("wait_settle_income", money(sum(rows, o -> settlement(o) == 1, "income_amount")));
            d.addProperty("settle_income", money(settled));
            d.addProperty("balance", money(paid));
            d.addProperty("total_balance", money(sum(rows, o -> settlement(o) != 3, "income_amount")));
            d.addProperty("unpaid_income", money(settled.subtract(paid)));
            d.addProperty("paid_income", money(paid));
            d.addProperty("income_statistics_btn", 1);
            d.addProperty("income_statistics_btn_tip", "收益统计");
            int wanted = q.intParam("settlement_status", 1);
            rows.removeIf(o -> settlement(o) != wanted);
            d.add("orders", page(rows, q));
            return Json.ok(d);
        });
        r.get("v1/vip/profit/order/detail/get", q -> Json.ok(promoteDetail(s, find(vip(q).list("vip_profits"), "order_no", q.param("order_no"), "订单"))));
        r.get("v1/statistics/dealer/income/data_by_day", q -> {
            List<JsonObject> rows = statRows(s, vip(q), q.intParam("type", 0));
            LocalDate today = LocalDate.now();
            String from = blank(q.param("start_date")) ? today.minusDays(29).toString() : q.param("start_date");
            String to = blank(q.param("end_date")) ? today.toString() : q.param("end_date");
            rows.removeIf(o -> day(o).compareTo(from) < 0 || day(o).compareTo(to) > 0);
            JsonObject d = new JsonObject();
            d.addProperty("total_amount", money(sum(rows, o -> true, "income_amount")));
            d.addProperty("default_start_date", today.minusDays(29).toString());
            d.addProperty("default_end_date", today.toString());
            d.addProperty("start_date", today.minusYears(2).toString());
            d.addProperty("end_date", today.toString());
            d.add("orders", page(rows, q));
            return Json.ok(d);
        });
        r.get("v1/statistics/dealer/income/data_by_month", q -> {
            List<JsonObject> rows = statRows(s, vip(q), q.intParam("type", 0));
            YearMonth now = YearMonth.now();
            YearMonth month = blank(q.param("month")) ? now : YearMonth.parse(q.param("month"), MONTH_LABEL);
            int days = month.equals(now) ? LocalDate.now().getDayOfMonth() : month.isAfter(now) ? 0 : month.lengthOfMonth();
            JsonArray list = new JsonArray();
            for (int i = 1; i <= days; i++) {
                String day = month.atDay(i).toString();
                list.add(money(sum(rows, o -> day(o).equals(day), "income_amount")));
            }
            JsonObject d = new JsonObject();
            d.addProperty("total_amount", money(sum(rows, o -> day(o).startsWith(month.toString()), "income_amount")));
            d.addProperty("default_month", now.format(MONTH_LABEL));
            d.addProperty("start_month", now.minusMonths(23).format(MONTH_LABEL));
            d.addProperty("end_month", now.format(MONTH_LABEL));
            d.add("income_list", list);
            return Json.ok(d);
        });
        r.get("v1/statistics/dealer/income/data_by_year", q -> {
            List<JsonObject> rows = statRows(s, vip(q), q.intParam("type", 0));
            YearMonth now = YearMonth.now();
            int year = blank(q.param("year")) ? now.getYear() : Integer.parseInt(q.param("year").trim());
            int months = year == now.getYear() ? now.getMonthValue() : year > now.getYear() ? 0 : 12;
            JsonArray list = new JsonArray();
            for (int i = 1; i <= months; i++) {
                String month = YearMonth.of(year, i).toString();
                list.add(money(sum(rows, o -> day(o).startsWith(month), "income_amount")));
            }
            JsonObject d = new JsonObject();
            d.addProperty("total_amount", money(sum(rows, o -> day(o).startsWith(year + "-"), "income_amount")));
            d.addProperty("default_year", String.valueOf(now.getYear()));
            d.addProperty("start_year", String.valueOf(now.getYear() - 1));
            d.addProperty("end_year", String.valueOf(now.getYear()));
            d.add("income_list", list);
            return Json.ok(d);
        });
        r.post("v1/statistics/dealer/sales/data", q -> salesData(s, vip(q), q));

        // VIP withdraw and its bank cards
        r.get("v1/vip/cash/info", q -> {
            State.Customer c = vip(q);
            JsonObject conf = s.data("vip/center").getAsJsonObject();
            JsonObject d = new JsonObject();
            d.addProperty("available_balance", available(s, c, q.param("source")));
            if (!c.list("vip_bankcards").isEmpty()) {
                JsonObject card = c.list("vip_bankcards").get(0);
                d.add("bankcard_cert_id", card.get("bankcardCertId"));
                d.add("bankcard_icon", card.get("cardBg"));
                d.add("bank_short_name", card.get("bankShort"));
            }
            d.add("protocol_target", conf.get("cash_protocol_url"));
            d.addProperty("sign_contract", "");
            d.add("tips", conf.get("cash_tips"));
            return Json.ok(d);
        });
        r.post("v1/vip/cash/apply", q -> {
            State.Customer c = vip(q);
            String source = blank(q.param("source")) ? "1" : q.param("source");
            BigDecimal amount;
            try {
                amount = new BigDecimal(q.require("amount", "请输入提现金额"));
            } catch (NumberFormatException e) {
                throw new Json.Fail(400, "提现金额有误");
            }
            if (amount.signum() <= 0) throw new Json.Fail(400, "提现金额有误");
            if (amount.compareTo(BigDecimal.valueOf(available(s, c, source))) > 0) throw new Json.Fail(400, "金额超过可提余额");
            JsonObject card = find(c.list("vip_bankcards"), "bankcardCertId", q.require("bankcard_cert_id", "请选择银行卡"), "银行卡");
            s.checkCode(c.mobile, q.require("captcha", "请输入验证码"));
            s.useCode(c.mobile);
            JsonObject rec = new JsonObject();
            rec.addProperty("source", source);
            rec.addProperty("amount", money(amount));
            rec.add("bank_short_name", card.get("bankShort"));
            rec.addProperty("status", "0");
            rec.addProperty("status_desc", "提现中");
            rec.addProperty("create_at", LocalDateTime.now().format(TIME));
            c.list("vip_cash").add(0, rec);
            return ok("提现申请已提交");
        });
        r.get("v1/vip/cash/record", q -> {
            State.Customer c = vip(q);
            String source = blank(q.param("source")) ? "1" : q.param("source");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : c.list("vip_cash")) if (source.equals(str(o, "source"))) rows.add(o);
            JsonObject d = page(rows, q);
            d.addProperty("wait_total", money(sum(rows, o -> "0".equals(str(o, "status")), "amount")));
            d.addProperty("success_total", money(sum(rows, o -> "1".equals(str(o, "status")), "amount")));
            return Json.ok(d);
        });
        r.get("v1/vip/bank_card/list", q -> Json.ok(vip(q).list("vip_bankcards")));
        r.get("v1/vip/bank_card/banks", q -> Json.ok(s.data("vip/center").getAsJsonObject().get("banks")));
        r.post("v1/vip/bank_card/add", q -> {
            State.Customer c = vip(q);
            if (!"1".equals(str(c.profile, "check_idcard_status"))) throw new Json.Fail(400, "请先完成实名认证");
            String bank = q.require("bank_name", "请选择银行");
            JsonArray banks = s.data("vip/center").getAsJsonObject().getAsJsonArray("banks");
            int index = 0;
            while (index < banks.size() && !banks.get(index).getAsString().equals(bank)) index++;
            if (index == banks.size()) throw new Json.Fail(400, "暂不支持该银行");
            String cardNo = q.require("card_no", "请输入银行卡号");
            if (!cardNo.matches("\\d{12,19}")) throw new Json.Fail(400, "银行卡号格式不正确");
            for (JsonObject o : c.list("vip_bankcards")) if (cardNo.equals(str(o, "cardNo"))) throw new Json.Fail(400, "该银行卡已添加");
            String mobile = UserModule.mobile(q);
            s.checkCode(mobile, q.require("captcha", "请输入验证码"));
            s.useCode(mobile);
            JsonObject card = new JsonObject();
            card.addProperty("bankcardCertId", s.nextId());
            card.addProperty("bankShort", bank);
            card.addProperty("cardBg", s.base + "img/bank-" + index + ".png");
            card.addProperty("cardTail", cardNo.substring(cardNo.length() - 4));
            card.addProperty("cardNo", cardNo);
            c.list("vip_bankcards").add(card);
            return ok("添加成功");
        });

        // the agent's sale orders
        r.get("v1/distribution/seller_order/need/list", q -> {
            String status = q.param("status") == null ? "" : q.param("status");
            return orderList(s, vip(q), q, o -> !bool(o, "pushed") && (status.isEmpty()
                    || ("-2".equals(status) ? bool(o, "wait_audit") : status.equals(str(o, "status")))));
        });
        r.get("v1/distribution/seller_order/not/need/list", q -> orderList(s, vip(q), q, o -> bool(o, "pushed")));
        r.get("v1/search/seller_order/list/get", q -> {
            String key = q.require("keyword", "请输入搜索内容");
            return orderList(s, vip(q), q, o -> matches(s, o, key));
        });
        r.get("v1/distribution/seller_order/detail/get", q -> Json.ok(orderDetail(s, vip(q), find(vip(q).list("vip_orders"), "order_no", q.param("order_no"), "订单"))));
        r.post("v1/distribution/seller_order/push", q -> {
            JsonObject o = toShip(vip(q), q);
            if (bool(o, "stock_short")) throw new Json.Fail(400, "库存不足，请先补货");
            if (o.has("shipment_type")) throw new Json.Fail(400, "该订单已选择发货方式");
            o.addProperty("pushed", true);
            return ok("已推送给经销商发货");
        });
        r.post("v1/distribution/seller_order/shipment/update", q -> {
            JsonObject o = toShip(vip(q), q);
            String type = q.require("shipment_type", "请选择发货方式");
            if (!type.equals("1") && !type.equals("2")) throw new Json.Fail(400, "发货方式有误");
            if (type.equals("2") && freight(o).signum() > 0 && !bool(o, "freight_paid")) throw new Json.Fail(400, "请先支付运费");
            o.addProperty("shipment_type", type);
            return ok(type.equals("1") ? "已选择自己发货，请填写物流信息" : "已确认公司发货");
        });
        r.post("v1/distribution/seller_order/dealerfreight/create", q -> {
            State.Customer c = vip(q);
            JsonObject o = toShip(c, q);
            if (freight(o).signum() <= 0) throw new Json.Fail(400, "该订单无需支付运费");
            String payment = q.require("payment_id", "请选择支付方式");
            if (!payment.equals("1") && !payment.equals("2")) throw new Json.Fail(400, "支付方式有误");
            String tradeNo = "YF" + s.nextId();
            JsonObject pay = new JsonObject();
            pay.addProperty("trade_no", tradeNo);
            pay.add("order_id", o.get("id"));
            pay.addProperty("payment_id", payment);
            pay.addProperty("amount", money(freight(o)));
            pay.addProperty("paid", false);
            c.list("vip_freight_payments").add(pay);
            JsonObject param = new JsonObject();
            param.addProperty("request_url", "out_trade_no=" + tradeNo + "&total_amount=" + money(freight(o)) + "&subject=运费");
            param.addProperty("app_id", "stub-wechat-app");
            param.addProperty("partner_id", "stub-partner");
            param.addProperty("prepay_id", tradeNo);
            param.addProperty("nonce_str", tradeNo);
            param.addProperty("wx_package", "Sign=WXPay");
            param.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            param.addProperty("sign", "");
            param.addProperty("sign_type", "RSA");
            JsonObject d = new JsonObject();
            d.addProperty("payment_id", payment);
            d.addProperty("trade_no", tradeNo);
            d.addProperty("pay_status", false);
            d.add("pay_param", param);
            return Json.ok(d);
        });
        r.post("v1/distribution/seller_order/express/add", q -> {
            JsonObject o = toShip(vip(q), q);
            String code = q.require("express_code", "请选择快递公司");
            boolean pickup = code.equals("ztortcps");
            if (!pickup) find(couriers(s), "sh_code", code, "快递公司");
            String trackNo = q.param("track_no") == null ? "" : q.param("track_no").trim();
            if (!pickup && trackNo.isEmpty()) throw new Json.Fail(400, "请填写物流单号");
            if (!"1".equals(str(o, "shipment_type"))) throw new Json.Fail(400, "请先选择自己发货");
            o.addProperty("express_code", code);
            o.addProperty("track_no", trackNo);
            o.addProperty("status", 2);
            return ok("发货成功");
        });
        r.post("1/helper/shipmentList", q -> {
            JsonArray list = new JsonArray();
            for (JsonObject e : couriers(s)) list.add(e);
            if (q.intParam("with_zt", 0) == 1) {
                JsonObject pickup = new JsonObject();
                pickup.addProperty("sh_name", "到店自提");
                pickup.addProperty("sh_code", "ztortcps");
                list.add(pickup);
            }
            JsonObject d = new JsonObject();
            d.add("sh_shipment_companys", list);
            return Json.ok(d);
        });

        // the agent's after-sale orders
        r.get("v1/distribution/seller_refund/list/get", q -> {
            String status = q.param("status") == null ? "" : q.param("status");
            return refundList(s, vip(q), q, f -> status.isEmpty() || status.equals(str(f, "refund_status")));
        });
        r.get("v1/search/seller_refund/list/get", q -> {
            State.Customer c = vip(q);
            String key = q.require("keyword", "请输入搜索内容");
            return refundList(s, c, q, f -> str(f, "refund_no").contains(key) || matches(s, order(c, f), key));
        });
    }

    /** The logged-in customer, with the VIP data files copied into their lists on first use. */
    private State.Customer vip(Req q) {
        State.Customer c = q.login();
        if (seeded.add(c.id)) {
            for (String name : SEED_FILES) {
                for (JsonElement e : q.state.array("vip/" + name)) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.addProperty("create_at", LocalDateTime.now().withHour(10).withMinute(0).withSecond(0)
                            .minusDays(o.remove("days_ago").getAsInt()).format(TIME));
                    c.list("vip_" + name).add(o);
                }
            }
        }
        return c;
    }

    private static JsonObject center(State s, State.Customer c) {
        JsonObject m = s.data("vip/center").getAsJsonObject().getAsJsonObject("member").deepCopy();
        int level = m.get("level").getAsInt();
        for (JsonElement e : m.getAsJsonArray("level_list")) {
            JsonObject l = e.getAsJsonObject();
            int at = l.get("level").getAsInt();
            l.addProperty("check", at == level);
            l.add("customer_exp", at < level ? l.get("level_exp") : at == level ? m.get("customer_exp") : new JsonPrimitive("0"));
        }
        m.add("nick_name", c.profile.get("nick_name"));
        m.add("avatar", c.profile.get("headimgurl"));
        List<JsonObject> orders = c.list("vip_orders");
        m.addProperty("total_order_count", String.valueOf(orders.size()));
        m.addProperty("total_profits", money(sum(profits(c, false), p -> status(p) != 30, "all_money")));
        m.addProperty("total_promotion_rewards", money(sum(profits(c, true), p -> status(p) != 30, "all_money")));
        m.addProperty("check_profit_show", true);
        m.addProperty("check_profit_reward_show", true);
        m.addProperty("is_dealer", "0");
        m.addProperty("dealer_profit", money(sum(incomeRows(s, c), o -> settlement(o) != 3, "income_amount")));
        JsonObject num = new JsonObject();
        num.addProperty("dealer_pend_count", count(orders, o -> !bool(o, "pushed") && status(o) == 0));
        num.addProperty("dealer_paid_count", count(orders, o -> !bool(o, "pushed") && status(o) == 1));
        num.addProperty("dealer_ship_count", count(orders, o -> !bool(o, "pushed") && status(o) == 2));
        num.addProperty("dealer_complete_count", count(orders, o -> !bool(o, "pushed") && status(o) >= 8));
        num.addProperty("dealer_wait_audit", count(orders, o -> !bool(o, "pushed") && bool(o, "wait_audit")));
        m.add("seller_order_num", num);
        List<JsonObject> refunds = c.list("vip_refunds");
        JsonObject rn = new JsonObject();
        rn.addProperty("refund_wait_approve_count", count(refunds, f -> "0".equals(str(f, "refund_status"))));
        rn.addProperty("refund_wait_pay_count", count(refunds, f -> "5".equals(str(f, "refund_status"))));
        rn.addProperty("refund_done_count", count(refunds, f -> "6".equals(str(f, "refund_status"))));
        m.add("seller_refund_num", rn);
        return m;
    }

    /** The promotion profits of one kind: the rewards (profit_type "60") or the commissions. */
    private static List<JsonObject> profits(State.Customer c, boolean reward) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : c.list("vip_profits")) if (reward == "60".equals(str(p, "profit_type"))) out.add(p);
        return out;
    }

    /** A promotion profit as the profit list and the statistics show it (amount under both keys). */
    private static JsonObject profitRow(State s, JsonObject p) {
        JsonObject row = new JsonObject();
        row.addProperty("profit_status_desc", status(p) == 10 ? "待结算" : status(p) == 20 ? "已结算" : "已流失");
        row.add("order_no", p.get("order_no"));
        row.add("order_create_at", p.get("create_at"));
        row.addProperty("order_subtotal", money(subtotal(s, p)));
        row.add("all_money", p.get("all_money"));
        row.add("income_amount", p.get("all_money"));
        buyer(s, row, p.getAsJsonObject("buyer"));
        row.add("is_spell_group", p.get("is_spell_group"));
        JsonArray members = new JsonArray();
        for (JsonObject member : groupMembers(s, p)) {
            JsonObject avatar = new JsonObject();
            avatar.add("headimgurl", member.get("headimgurl"));
            members.add(avatar);
        }
        JsonObject inner = new JsonObject();
        inner.add("customer_list", members);
        JsonObject group = new JsonObject();
        group.add("spell_group_info", inner);
        row.add("spell_group_info", group);
        return row;
    }

    private static List<JsonObject> groupMembers(State s, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        if (!p.has("group")) return out;
        for (JsonElement e : p.getAsJsonObject("group").getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("headimgurl", s.base + "img/buyer-" + str(m, "mobile") + ".png");
            m.add("create_at", p.get("create_at"));
            out.add(m);
        }
        return out;
    }

    private static JsonObject promoteDetail(State s, JsonObject p) {
        JsonObject d = new JsonObject();
        d.add("products", products(s, p));
        d.add("summary_info", summary(s, p));
        JsonArray content = new JsonArray();
        content.add(label("订单编号", str(p, "order_no"), true));
        content.add(label("下单时间", str(p, "create_at"), false));
        content.add(label("下单用户", str(p.getAsJsonObject("buyer"), "name"), false));
        d.add("content_arr", content);
        d.add("commission", p.get("all_money"));
        d.add("promotion_rewards", p.get("all_money"));
        d.addProperty("sub_commission", "");
        d.addProperty("product_num", String.valueOf(quantity(p)));
        d.addProperty("subtotal", money(subtotal(s, p)));
        d.add("is_spell_group", p.get("is_spell_group"));
        JsonObject group = p.has("group") ? p.getAsJsonObject("group").deepCopy() : new JsonObject();
        if (!group.has("status")) {
            group.addProperty("status", "0");
            group.addProperty("status_label", "");
        }
        JsonArray members = new JsonArray();
        for (JsonObject m : groupMembers(s, p)) members.add(m);
        group.remove("members");
        group.add("customer_list", members);
        d.add("spell_group_info", group);
        return d;
    }

    /** The paid sale orders as income rows (settlement 1 to be accounted, 2 arrived, 3 lost). */
    private static List<JsonObject> incomeRows(State s, State.Customer c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : c.list("vip_orders")) {
            if (status(o) == 0) continue;
            JsonObject row = new JsonObject();
            int settlement = status(o) == 3 ? 3 : status(o) >= 8 ? 2 : 1;
            row.addProperty("settlement", settlement);
            String desc = settlement == 1 ? "待入账" : settlement == 2 ? "已到账" : "已流失";
            row.addProperty("order_desc", desc);
            row.addProperty("profit_status_desc", desc);
            row.add("order_no", o.get("order_no"));
            row.add("order_create_at", o.get("create_at"));
            row.addProperty("order_subtotal", money(subtotal(s, o)));
            row.add("income_amount", o.get("income"));
            buyer(s, row, o.getAsJsonObject("buyer"));
            row.addProperty("is_spell_group", "0");
            rows.add(row);
        }
        return rows;
    }

    /** The rows the statistics count: type 0 the commissions, else the income; lost ones left out. */
    private static List<JsonObject> statRows(State s, State.Customer c, int type) {
        List<JsonObject> rows = new ArrayList<>();
        if (type == 0) {
            for (JsonObject p : profits(c, false)) if (status(p) != 30) rows.add(profitRow(s, p));
        } else {
            for (JsonObject o : incomeRows(s, c)) if (settlement(o) != 3) rows.add(o);
        }
        return rows;
    }

    /** Sales of one month ("yyyy-MM", default this month): figures, the last 6 months, and the buyers by amount. */
    private static JsonObject salesData(State s, State.Customer c, Req q) {
        YearMonth now = YearMonth.now();
        String month = blank(q.param("month")) ? now.toString() : q.param("month");
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject o : c.list("vip_orders")) if (status(o) != 0 && status(o) != 3) paid.add(o);
        Map<String, BigDecimal> byBuyer = new LinkedHashMap<>();
        Map<String, JsonObject> buyers = new LinkedHashMap<>();
        int orders = 0;
        int newUsers = 0;
        for (JsonObject o : paid) {
            if (!day(o).startsWith(month)) continue;
            orders++;
            JsonObject b = o.getAsJsonObject("buyer");
            String id = str(b, "customer_id");
            if (!byBuyer.containsKey(id)) {
                boolean before = false;
                for (JsonObject e : paid) before |= id.equals(str(e.getAsJsonObject("buyer"), "customer_id")) && day(e).compareTo(month) < 0;
                if (!before) newUsers++;
                byBuyer.put(id, BigDecimal.ZERO);
                buyers.put(id, b);
            }
            byBuyer.put(id, byBuyer.get(id).add(subtotal(s, o)));
        }
        BigDecimal sales = BigDecimal.ZERO;
        for (BigDecimal v : byBuyer.values()) sales = sales.add(v);
        JsonObject figures = new JsonObject();
        figures.addProperty("sales_amount", money(sales));
        figures.addProperty("place_order_total_user", String.valueOf(byBuyer.size()));
        figures.addProperty("place_order_new_user", String.valueOf(newUsers));
        figures.addProperty("place_order_old_user", String.valueOf(byBuyer.size() - newUsers));
        figures.addProperty("place_order_total", String.valueOf(orders));
        figures.addProperty("guest_unit_price", money(byBuyer.isEmpty() ? BigDecimal.ZERO
                : sales.divide(BigDecimal.valueOf(byBuyer.size()), 2, BigDecimal.ROUND_HALF_UP)));
        JsonArray months = new JsonArray();
        for (int i = 0; i < 6; i++) {
            YearMonth m = now.minusMonths(i);
            JsonObject item = new JsonObject();
            item.addProperty("month_label", m.format(MONTH_LABEL));
            item.addProperty("month", m.toString());
            item.addProperty("is_selected", m.toString().equals(month));
            months.add(item);
        }
        List<JsonObject> ranking = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> e : byBuyer.entrySet()) {
            JsonObject user = new JsonObject();
            user.addProperty("customer_id", e.getKey());
            user.add("nick_name", buyers.get(e.getKey()).get("name"));
            user.addProperty("headimgurl", s.base + "img/buyer-" + str(buyers.get(e.getKey()), "mobile") + ".png");
            JsonObject row = new JsonObject();
            row.addProperty("id", e.getKey());
            row.add("user_info", user);
            row.addProperty("payment_amount", money(e.getValue()));
            ranking.add(row);
        }
        ranking.sort((a, b) -> new BigDecimal(str(b, "payment_amount")).compareTo(new BigDecimal(str(a, "payment_amount"))));
        JsonObject page = page(ranking, q);
        JsonObject d = new JsonObject();
        d.add("has_more", page.get("has_more"));
        d.addProperty("last_update_time", LocalDateTime.now().format(TIME));
        d.add("month_sales_data", figures);
        d.add("month_list", months);
        d.add("month_contribution_list", page.get("list"));
        return Json.ok(d);
    }

    /** What can be withdrawn for the source: the settled amount (1 commissions, 5 rewards, 2 income) less the withdrawals. */
    private static double available(State s, State.Customer c, String source) {
        BigDecimal settled = "2".equals(source) ? sum(incomeRows(s, c), o -> settlement(o) == 2, "income_amount")
                : sum(profits(c, "5".equals(source)), p -> status(p) == 20, "all_money");
        return settled.subtract(withdrawn(c, blank(source) ? "1" : source)).doubleValue();
    }

    private static BigDecimal withdrawn(State.Customer c, String source) {
        return sum(c.list("vip_cash"), o -> source.equals(str(o, "source")), "amount");
    }

    private static JsonObject orderList(State s, State.Customer c, Req q, Predicate<JsonObject> which) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : c.list("vip_orders")) if (which.test(o)) rows.add(saleOrder(s, o));
        return Json.ok(page(rows, q));
    }

    /** A sale order as the list shows it: the order, its buttons and the freight payment methods. */
    private static JsonObject saleOrder(State s, JsonObject o) {
        JsonObject order = new JsonObject();
        order.add("id", o.get("id"));
        order.add("order_no", o.get("order_no"));
        order.addProperty("type", "1");
        order.addProperty("order_type", "1");
        order.add("buyer_name", o.getAsJsonObject("buyer").get("name"));
        order.addProperty("buyer_headimage", s.base + "img/buyer-" + str(o.getAsJsonObject("buyer"), "mobile") + ".png");
        order.addProperty("product_num", String.valueOf(quantity(o)));
        order.addProperty("subtotal", money(subtotal(s, o)));
        order.add("arrival_amount", o.get("income"));
        order.addProperty("status", String.valueOf(status(o)));
        order.addProperty("status_label", statusLabel(status(o)));
        order.add("create_at", o.get("create_at"));
        order.addProperty("payment_notice", "公司发货需先支付运费¥" + money(freight(o)) + "，支付后由公司安排发货");
        order.addProperty("dealer_freight_price", freight(o).doubleValue());
        order.addProperty("shipment_num", o.has("track_no") ? 1 : 0);
        order.add("products", products(s, o));
        JsonObject d = new JsonObject();
        d.addProperty("order_type", "1");
        d.add("order", order);
        d.add("button", buttons(o));
        JsonArray payments = new JsonArray();
        for (String id : new String[]{"1", "2"}) {
            JsonObject p = new JsonObject();
            p.addProperty("id", id);
            payments.add(p);
        }
        d.add("payments", payments);
        return d;
    }

    /**
     * A paid order waiting to ship offers: push to the dealer (ship now), ship by self, or company delivery; after
     * "ship by self" the courier and number, or a change to company delivery; pushed or company orders show the tip.
     */
    private static JsonObject buttons(JsonObject o) {
        boolean open = status(o) == 1;
        boolean handed = bool(o, "pushed") || "2".equals(str(o, "shipment_type"));
        boolean self = "1".equals(str(o, "shipment_type"));
        boolean choose = open && !handed && !self;
        JsonObject b = new JsonObject();
        b.addProperty("show_delivery_tip", open && handed ? 1 : 0);
        b.addProperty("replenish_btn", choose && bool(o, "stock_short") ? 1 : 0);
        b.addProperty("delivery_btn", choose && !bool(o, "stock_short") ? 1 : 0);
        b.addProperty("ship_byself_btn", choose ? 1 : 0);
        b.addProperty("ship_bycompany_btn", choose ? 1 : 0);
        b.addProperty("ship_change_bycompany_btn", open && self ? 1 : 0);
        b.addProperty("add_express_btn", open && self ? 1 : 0);
        b.addProperty("view_track_btn", o.has("track_no") ? 1 : 0);
        return b;
    }

    private static JsonObject orderDetail(State s, State.Customer c, JsonObject o) {
        JsonObject list = saleOrder(s, o);
        JsonObject d = list.getAsJsonObject("order").deepCopy();
        d.addProperty("status", status(o));
        d.add("button", list.get("button"));
        d.add("payments", list.get("payments"));
        d.addProperty("is_purchase_order", false);
        d.add("address", o.get("address"));
        JsonObject b = o.getAsJsonObject("buyer");
        JsonObject buyer = new JsonObject();
        buyer.add("show_headimgurl", d.get("buyer_headimage"));
        buyer.add("show_name", b.get("name"));
        buyer.add("level", b.get("level"));
        buyer.add("mobile", b.get("mobile"));
        d.add("buyer_info", buyer);
        d.add("order_remark", o.get("remark"));
        d.add("summary_info", summary(s, o));
        JsonArray content = new JsonArray();
        content.add(label("订单编号", str(o, "order_no"), true));
        content.add(label("下单时间", str(o, "create_at"), false));
        if (o.has("track_no")) content.add(label("物流单号", str(o, "track_no"), true));
        d.add("content_arr", content);
        d.addProperty("refund_amount", refunded(s, c, o));
        d.add("income", o.get("income"));
        d.add("commission", o.get("commission"));
        JsonObject tip = new JsonObject();
        tip.addProperty("label", statusLabel(status(o)));
        tip.addProperty("text", status(o) != 1 ? statusLabel(status(o)) : bool(o, "pushed") ? "已推送给经销商，等待经销商发货"
                : "2".equals(str(o, "shipment_type")) ? "已确认公司发货，等待公司发货"
                : "1".equals(str(o, "shipment_type")) ? "请填写物流信息" : "买家已付款，请尽快发货");
        d.add("tip", tip);
        return d;
    }

    /** The refunded amount of the order, "0" when none. */
    private static String refunded(State s, State.Customer c, JsonObject o) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject f : c.list("vip_refunds")) {
            if (str(f, "order_id").equals(str(o, "id")) && "6".equals(str(f, "refund_status"))) sum = sum.add(refundAmount(s, o, f));
        }
        return sum.signum() == 0 ? "0" : money(sum);
    }

    /** The order of the request's order_id, if it still waits to ship. */
    private static JsonObject toShip(State.Customer c, Req q) {
        JsonObject o = find(c.list("vip_orders"), "id", q.require("order_id", "缺少订单"), "订单");
        if (status(o) != 1 || bool(o, "pushed")) throw new Json.Fail(400, "该订单当前不可发货");
        return o;
    }

    private static JsonObject refundList(State s, State.Customer c, Req q, Predicate<JsonObject> which) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : c.list("vip_refunds")) {
            if (!which.test(f)) continue;
            JsonObject o = order(c, f);
            JsonObject row = new JsonObject();
            row.add("refund_no", f.get("refund_no"));
            row.add("refund_status", f.get("refund_status"));
            row.addProperty("refund_status_desc", refundLabel(str(f, "refund_status")));
            row.add("refund_reason", f.get("refund_reason"));
            row.add("nick_name", o.getAsJsonObject("buyer").get("name"));
            row.addProperty("headimgurl", s.base + "img/buyer-" + str(o.getAsJsonObject("buyer"), "mobile") + ".png");
            row.add("product_num", f.get("qty"));
            row.addProperty("refund_amount", money(refundAmount(s, o, f)));
            row.add("create_at", f.get("create_at"));
            JsonArray product = new JsonArray();
            JsonObject p = products(s, o).get(0).getAsJsonObject();
            p.add("buy_qty", f.get("qty"));
            product.add(p);
            row.add("product_list", product);
            rows.add(row);
        }
        JsonObject page = page(rows, q);
        JsonObject d = new JsonObject();
        d.add("has_more", page.get("has_more"));
        d.add("refund_list", page.get("list"));
        return Json.ok(d);
    }

    /** A refund covers qty of the order's first product. */
    private static BigDecimal refundAmount(State s, JsonObject o, JsonObject f) {
        JsonObject first = o.getAsJsonArray("items").get(0).getAsJsonObject();
        return new BigDecimal(str(spec(s, first), "price")).multiply(new BigDecimal(str(f, "qty")));
    }

    private static JsonObject order(State.Customer c, JsonObject refund) {
        return find(c.list("vip_orders"), "id", str(refund, "order_id"), "订单");
    }

    /** Whether the order number, the buyer's name or phone, or a product name contains the keyword. */
    private static boolean matches(State s, JsonObject o, String key) {
        JsonObject b = o.getAsJsonObject("buyer");
        if (str(o, "order_no").contains(key) || str(b, "name").contains(key) || str(b, "mobile").contains(key)) return true;
        for (JsonElement p : products(s, o)) if (str(p.getAsJsonObject(), "name").contains(key)) return true;
        return false;
    }

    private static List<JsonObject> couriers(State s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data("vip/center").getAsJsonObject().getAsJsonArray("couriers")) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    /** The products of an order or profit ("items": product, spec and quantity) as the screens show them. */
    private static JsonArray products(State s, JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = s.find("products", "product_id", str(item, "product_id"), "商品");
            JsonObject spec = spec(s, item);
            JsonObject row = new JsonObject();
            row.add("product_id", p.get("product_id"));
            row.add("image", p.get("image"));
            row.add("name", p.get("name"));
            row.add("price", spec.get("price"));
            row.addProperty("buy_qty", str(item, "qty"));
            row.add("attribute_desc", spec.get("name"));
            row.addProperty("refund_qty", "0");
            out.add(row);
        }
        return out;
    }

    private static JsonObject spec(State s, JsonObject item) {
        for (JsonElement e : s.find("products", "product_id", str(item, "product_id"), "商品").getAsJsonArray("specs")) {
            if (str(e.getAsJsonObject(), "spec_id").equals(str(item, "spec_id"))) return e.getAsJsonObject();
        }
        throw new Json.Fail(404, "商品规格不存在");
    }

    private static BigDecimal subtotal(State s, JsonObject o) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : o.getAsJsonArray("items")) {
            sum = sum.add(new BigDecimal(str(spec(s, e.getAsJsonObject()), "price")).multiply(new BigDecimal(str(e.getAsJsonObject(), "qty"))));
        }
        return sum;
    }

    private static int quantity(JsonObject o) {
        int n = 0;
        for (JsonElement e : o.getAsJsonArray("items")) n += e.getAsJsonObject().get("qty").getAsInt();
        return n;
    }

    private static JsonArray summary(State s, JsonObject o) {
        JsonArray out = new JsonArray();
        out.add(label("商品总额", money(subtotal(s, o)), false));
        out.add(label("运费", "0.00", false));
        return out;
    }

    private static JsonObject label(String label, String text, boolean copyable) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("text", text);
        o.addProperty("copyable", copyable);
        return o;
    }

    private static void buyer(State s, JsonObject row, JsonObject b) {
        row.add("show_name", b.get("name"));
        row.add("nick_name", b.get("name"));
        row.add("mobile", b.get("mobile"));
        row.addProperty("avatar", s.base + "img/buyer-" + str(b, "mobile") + ".png");
    }

    private static String statusLabel(int status) {
        switch (status) {
            case 0: return "待付款";
            case 1: return "待发货";
            case 2: return "待收货";
            case 3: return "交易关闭";
            default: return "已完成";
        }
    }

    private static String refundLabel(String status) {
        switch (status) {
            case "0": return "待审核";
            case "2": return "待买家退货";
            case "3": return "待卖家收货";
            case "5": return "待退款";
            case "6": return "退款成功";
            default: return "已关闭";
        }
    }

    /** One page by the request's page and page_size: {"list", "has_more"}. */
    private static JsonObject page(List<JsonObject> rows, Req q) {
        int size = Math.max(1, q.intParam("page_size", 15));
        int from = Math.max(0, q.intParam("page", 1) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) list.add(rows.get(i));
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("has_more", from + size < rows.size());
        return d;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value, String what) {
        for (JsonObject o : list) if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        throw new Json.Fail(404, what + "不存在");
    }

    private static JsonObject ok(String msg) {
        JsonObject o = Json.ok();
        o.addProperty("msg", msg);
        return o;
    }

    private static BigDecimal sum(List<JsonObject> rows, Predicate<JsonObject> which, String key) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : rows) if (which.test(o) && !blank(str(o, key))) sum = sum.add(new BigDecimal(str(o, key)));
        return sum;
    }

    private static String count(List<JsonObject> rows, Predicate<JsonObject> which) {
        int n = 0;
        for (JsonObject o : rows) if (which.test(o)) n++;
        return String.valueOf(n);
    }

    private static BigDecimal freight(JsonObject o) {
        return new BigDecimal(str(o, "dealer_freight_price"));
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static int status(JsonObject o) {
        return o.has("profit_status") ? o.get("profit_status").getAsInt() : o.get("status").getAsInt();
    }

    private static int settlement(JsonObject row) {
        return row.get("settlement").getAsInt();
    }

    private static String day(JsonObject row) {
        String at = row.has("order_create_at") ? str(row, "order_create_at") : str(row, "create_at");
        return at.substring(0, 10);
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }
}
