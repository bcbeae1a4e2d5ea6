// Stand-in for the app's backend: the dealer's income center. Its ledger (/server/income/income.json, then
// what the dealer does) holds income (type 1), withdrawals (2), freezes (3), unfreezes (4) and returned
// withdrawals (5); the balance, the frozen and unsettled totals and the bills are computed from it. Withdrawing
// needs a bound card and the SMS code of the dealer's phone; cards are bound with an SMS code sent to the
// bank's phone number. Only the dealer account (DealerModule) has an income center.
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
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

public final class IncomeModule implements Module {
    private static final String INCOME_CENTER = "v1/dealer/income_center/";

    @Override
    public void register(Router r) {
        State s = r.state;
        r.get(INCOME_CENTER + "index", q -> {
            JsonObject d = income(q);
            BigDecimal frozen = sum(d, "3").subtract(sum(d, "4")), unsettled = BigDecimal.ZERO;
            for (JsonElement e : d.getAsJsonArray("wait_settle")) unsettled = unsettled.add(dec(e.getAsJsonObject(), "amount"));
            JsonObject out = new JsonObject();
            out.addProperty("available_balance", money(balance(d)));
            out.addProperty("available_withdraw_tips", "待结算 ¥" + money(unsettled) + "，冻结中 ¥" + money(frozen));
            out.add("bank_bind_tips", d.get("bank_bind_tips"));
            out.addProperty("faq_url", s.base + "h5/income-faq.html");
            out.addProperty("withdraw_enable", withdrawsThisMonth(d) < d.get("monthly_withdraw_times").getAsInt());
            out.addProperty("is_bank_cert", d.getAsJsonArray("cards").size() > 0);
            out.addProperty("is_identity_cert", "1".equals(str(q.login().profile, "check_idcard_status")));
            return Json.ok(out);
        });
        r.get(INCOME_CENTER + "wait_settle_list", q -> {
            JsonObject d = income(q);
            JsonArray rows = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement e : d.getAsJsonArray("wait_settle")) {
                JsonObject o = e.getAsJsonObject(), row = new JsonObject();
                total = total.add(dec(o, "amount"));
                row.add("trans_id", o.get("trans_id"));
                row.add("headimgurl", o.get("headimgurl"));
                row.add("show_name", o.get("buyer"));
                row.add("amount", o.get("amount"));
                row.add("order_type", o.get("order_type"));
                row.add("order_time", o.get("order_time"));
                row.add("refund_desc", o.get("refund_desc"));
                row.add("order_image", o.get("products"));
                rows.add(row);
            }
            JsonObject out = page(rows, q);
            out.addProperty("total_amount", money(total));
            return Json.ok(out);
        });
        r.get(INCOME_CENTER + "wait_settle_detail", q -> {
            JsonObject o = null;
            for (JsonElement e : income(q).getAsJsonArray("wait_settle")) {
                if (e.getAsJsonObject().get("trans_id").getAsString().equals(q.param("trans_id"))) o = e.getAsJsonObject();
            }
            if (o == null) throw new Json.Fail(404, "记录不存在");
            JsonObject out = new JsonObject();
            out.addProperty("title", "买家确认收货7天后结算，预计" + str(o, "settle_date") + "到账");
            out.add("wait_settle_amount", o.get("amount"));
            out.addProperty("detail_title", "待结算金额(元)");
            JsonArray content = new JsonArray();
            content.add(row("订单编号", str(o, "order_no")));
            content.add(row("订单类型", str(o, "order_type")));
            content.add(row("下单时间", str(o, "order_time")));
            content.add(row("买家", str(o, "buyer")));
            out.add("content_list", content);
            out.add("content_withdraw", o.get("refunds"));
            return Json.ok(out);
        });
        r.get(INCOME_CENTER + "bill_list", q -> {
            JsonObject d = income(q);
            String type = q.param("biz_type") == null ? "0" : q.param("biz_type");
            JsonArray rows = new JsonArray();
            for (JsonObject o : records(d, o -> "1".equals(type) ? is(o, "1", "5") : "2".equals(type) ? is(o, "2") : is(o, "1", "2", "5"))) {
                JsonObject row = new JsonObject();
                row.add("bill_id", o.get("id"));
                row.add("bill_title", o.get("title"));
                row.add("create_at", o.get("at"));
                row.add("biz_type", o.get("type"));
                row.add("amount", o.get("amount"));
                rows.add(row);
            }
            JsonObject out = page(rows, q);
            out.addProperty("income_total_title", "收入 ¥" + money(sum(d, "1").add(sum(d, "5"))));
            out.addProperty("expenses_total_title", "支出 ¥" + money(sum(d, "2")));
            return Json.ok(out);
        });
        r.get(INCOME_CENTER + "detail", q -> {
            JsonObject o = record(income(q), q.param("book_id"), "1");
            JsonArray content = new JsonArray();
            content.add(row("收入类型", str(o, "title")));
            content.add(row("关联订单", str(o, "order_no")));
            content.add(row("结算时间", str(o, "at")));
            content.add(row("说明", str(o, "reason")));
            return Json.ok(detail(o, "收入金额(元)", content));
        });
        r.get(INCOME_CENTER + "back_detail", q -> {
            JsonObject o = record(income(q), q.param("book_id"), "5");
            JsonArray content = new JsonArray();
            content.add(row("退回原因", str(o, "reason")));
            JsonObject withdraw = row("原提现单", "TX" + str(o, "withdraw_id"));
            withdraw.addProperty("jump_type", "4");
            withdraw.add("jump", o.get("withdraw_id"));
            content.add(withdraw);
            content.add(row("退回时间", str(o, "at")));
            return Json.ok(detail(o, "退回金额(元)", content));
        });
        r.get(INCOME_CENTER + "withdraw_detail_get", q -> Json.ok(withdrawDetail(record(income(q), q.param("book_id"), "2"))));
        r.get(INCOME_CENTER + "frozen_list", q -> {
            JsonObject d = income(q);
            String type = q.param("biz_type") == null ? "0" : q.param("biz_type");
            JsonArray rows = new JsonArray();
            for (JsonObject o : records(d, o -> "3".equals(type) || "4".equals(type) ? is(o, type) : is(o, "3", "4"))) {
                JsonObject row = new JsonObject();
                row.add("frozen_id", o.get("id"));
                row.add("frozen_title", o.get("title"));
                row.add("create_at", o.get("at"));
                row.add("amount", o.get("amount"));
                row.add("biz_type", o.get("type"));
                row.addProperty("frozen_no", "DJ" + str(o, "id"));
                rows.add(row);
            }
            JsonObject out = page(rows, q);
            out.addProperty("frozen_total_title", "冻结中 ¥" + money(sum(d, "3").subtract(sum(d, "4"))));
            return Json.ok(out);
        });
        r.get(INCOME_CENTER + "frozen_detail", q -> {
            JsonObject d = income(q), o = record(d, q.param("id"), "3", "4");
            JsonObject out = new JsonObject();
            out.addProperty("frozen_title", str(o, "title") + " ¥" + str(o, "amount"));
            out.add("frozen_message", o.get("reason"));
            JsonArray content = new JsonArray();
            content.add(info("金额", str(o, "amount"), false));
            content.add(info("原因", str(o, "reason"), false));
            content.add(info("关联订单", str(o, "order_no"), true));
            content.add(info("单号", "DJ" + str(o, "id"), true));
            content.add(info("时间", str(o, "at"), false));
            out.add("content_list", content);
            return Json.ok(out);
        });
        registerWithdraw(r, s);
        registerCards(r, s);
    }

    private void registerWithdraw(Router r, State s) {
        r.get(INCOME_CENTER + "withdraw_preview", q -> {
            JsonObject d = income(q), card = null;
            for (JsonElement e : d.getAsJsonArray("cards")) if ("1".equals(str(e.getAsJsonObject(), "is_default"))) card = e.getAsJsonObject();
            if (card == null) throw new Json.Fail(400, "请先绑定银行卡");
            JsonObject out = new JsonObject();
            out.addProperty("available_balance", money(balance(d)));
            out.add("min_amount", d.get("min_amount"));
            out.add("bankcard_cert_id", card.get("id"));
            out.add("bank_short_name", bank(d, str(card, "bank")).get("short_name"));
            String no = str(card, "card_no");
            out.addProperty("bank_card", no.substring(0, 4) + " **** **** **** " + no.substring(no.length() - 4));
            return Json.ok(out);
        });
        r.post(INCOME_CENTER + "withdraw_toast", q -> {
            JsonObject d = income(q);
            BigDecimal amount = amount(d, q), charge = charge(d, amount);
            JsonObject out = new JsonObject();
            out.addProperty("total_amount", money(amount));
            out.addProperty("withdraw_amount", money(amount.subtract(charge)));
            out.addProperty("withdraw_charge_amount", money(charge));
            out.addProperty("mobile", q.login().mobile);
            out.addProperty("withdraw_desc", "手续费按提现金额的0.6%收取\\n预计1-3个工作日到账");
            return Json.ok(out);
        });
        r.post(INCOME_CENTER + "withdraw_apply", q -> {
            JsonObject d = income(q), card = card(d, q.param("bankcard_cert_id"));
            if (withdrawsThisMonth(d) >= d.get("monthly_withdraw_times").getAsInt()) throw new Json.Fail(400, "本月提现次数已用完");
            BigDecimal amount = amount(d, q);
            String mobile = q.login().mobile;
            s.checkCode(mobile, q.require("captcha", "请输入验证码"));
            s.useCode(mobile);
            JsonObject o = new JsonObject();
            o.addProperty("id", s.nextId());
            o.addProperty("type", "2");
            o.addProperty("title", "提现");
            o.addProperty("amount", money(amount));
            o.addProperty("charge", money(charge(d, amount)));
            o.addProperty("at", now());
            o.addProperty("status", "3");
            String no = str(card, "card_no");
            o.addProperty("bank", bank(d, str(card, "bank")).get("short_name").getAsString() + "(" + no.substring(no.length() - 4) + ")");
            d.getAsJsonArray("records").add(o);
            JsonObject out = new JsonObject();
            out.add("book_id", o.get("id"));
            return Json.ok(out);
        });
    }

    private void registerCards(Router r, State s) {
        r.get(INCOME_CENTER + "bank_card_list", q -> {
            JsonObject d = income(q);
            JsonArray out = new JsonArray();
            for (String isDefault : new String[]{"1", "0"}) { // the default card first
                for (JsonElement e : d.getAsJsonArray("cards")) {
                    JsonObject c = e.getAsJsonObject(), b = bank(d, str(c, "bank")), row = new JsonObject();
                    if (!isDefault.equals(str(c, "is_default"))) continue;
                    row.add("bankcard_cert_id", c.get("id"));
                    row.add("bank_short", b.get("short_name"));
                    row.add("cardbg", b.get("cardbg"));
                    row.add("is_default", c.get("is_default"));
                    row.addProperty("card", "**** **** **** " + str(c, "card_no").substring(str(c, "card_no").length() - 4));
                    out.add(row);
                }
            }
            return Json.ok(out);
        });
        r.get(INCOME_CENTER + "bank_card_bind_info", q -> {
            JsonObject d = income(q), p = certified(q), out = new JsonObject();
            String id = str(p, "idcard_id_number");
            out.add("real_name", p.get("idcard_real_name"));
            out.addProperty("id_no", id.length() > 8 ? id.substring(0, 4) + "**********" + id.substring(id.length() - 4) : id);
            out.add("bank_list", d.get("banks"));
            return Json.ok(out);
        });
        r.post(INCOME_CENTER + "bank_card_bind", q -> {
            s.issueCode(newCard(q).get("mobile").getAsString());
            return Json.ok();
        });
        r.post(INCOME_CENTER + "bank_card_bind_verify", q -> {
            JsonObject d = income(q), c = newCard(q);
            s.checkCode(str(c, "mobile"), q.require("captcha", "请输入验证码"));
            s.useCode(str(c, "mobile"));
            c.addProperty("id", s.nextId());
            c.addProperty("is_default", d.getAsJsonArray("cards").size() == 0 ? "1" : "0");
            d.getAsJsonArray("cards").add(c);
            JsonObject out = new JsonObject();
            out.add("bankcard_cert_id", c.get("id"));
            out.add("bank_short_name", bank(d, str(c, "bank")).get("short_name"));
            out.add("bank_card", c.get("card_no"));
            return Json.ok(out);
        });
        r.post(INCOME_CENTER + "bank_card_unbinding", q -> {
            JsonObject d = income(q), c = card(d, q.param("bankcard_cert_id"));
            JsonArray cards = d.getAsJsonArray("cards");
            cards.remove(c);
            if ("1".equals(str(c, "is_default")) && cards.size() > 0) cards.get(0).getAsJsonObject().addProperty("is_default", "1");
            return Json.ok();
        });
        r.post(INCOME_CENTER + "bank_card_default", q -> {
            JsonObject d = income(q), c = card(d, q.param("bankcard_cert_id"));
            for (JsonElement e : d.getAsJsonArray("cards")) e.getAsJsonObject().addProperty("is_default", e == c ? "1" : "0");
            return Json.ok();
        });
    }

    /** The income center of the logged-in dealer, or a refusal for others. */
    private static JsonObject income(Req q) {
        DealerModule.data(q);
        return q.state.data("income/income").getAsJsonObject();
    }

    private static JsonObject certified(Req q) {
        JsonObject p = q.login().profile;
        if (!"1".equals(str(p, "check_idcard_status"))) throw new Json.Fail(400, "请先完成实名认证");
        return p;
    }

    /** The card the request describes, checked; not yet added. */
    private static JsonObject newCard(Req q) {
        JsonObject d = income(q), p = certified(q);
        String bankId = q.require("bankcard_cert_id", "请选择银行"), no = q.require("bank_card", "请输入银行卡号");
        String mobile = q.require("mobile", "请输入银行预留手机号");
        bank(d, bankId);
        if (!no.matches("\\d{12,19}")) throw new Json.Fail(400, "银行卡号格式不正确");
        if (!mobile.matches("1\\d{10}")) throw new Json.Fail(400, "手机号格式不正确");
        JsonArray cards = d.getAsJsonArray("cards");
        if (cards.size() >= 10) throw new Json.Fail(400, "最多绑定10张银行卡");
        for (JsonElement e : cards) if (no.equals(str(e.getAsJsonObject(), "card_no"))) throw new Json.Fail(400, "该银行卡已绑定");
        JsonObject c = new JsonObject();
        c.addProperty("bank", bankId);
        c.addProperty("card_no", no);
        c.addProperty("mobile", mobile);
        c.add("real_name", p.get("idcard_real_name"));
        return c;
    }

    private static JsonObject bank(JsonObject d, String id) {
        for (JsonElement e : d.getAsJsonArray("banks")) if (e.getAsJsonObject().get("bankcard_cert_id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new Json.Fail(400, "暂不支持该银行");
    }

    private static JsonObject card(JsonObject d, String id) {
        for (JsonElement e : d.getAsJsonArray("cards")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new Json.Fail(400, "请选择银行卡");
    }

    /** The amount asked for, within the minimum and the balance. */
    private static BigDecimal amount(JsonObject d, Req q) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(q.require("amount", "请输入提现金额")).setScale(2, RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            throw new Json.Fail(400, "请输入正确的提现金额");
        }
        if (amount.compareTo(dec(d, "min_amount")) < 0) throw new Json.Fail(400, "最小提现金额为" + str(d, "min_amount") + "元");
        if (amount.compareTo(balance(d)) > 0) throw new Json.Fail(400, "提现金额超出可用余额");
        return amount;
    }

    private static BigDecimal charge(JsonObject d, BigDecimal amount) {
        return amount.multiply(dec(d, "charge_rate")).setScale(2, RoundingMode.HALF_UP);
    }

    /** Income and returned withdrawals, less withdrawals and what stays frozen. */
    private static BigDecimal balance(JsonObject d) {
        return sum(d, "1").add(sum(d, "5")).add(sum(d, "4")).subtract(sum(d, "2")).subtract(sum(d, "3"));
    }

    private static BigDecimal sum(JsonObject d, String type) {
        BigDecimal n = BigDecimal.ZERO;
        for (JsonObject o : records(d, o -> is(o, type))) n = n.add(dec(o, "amount"));
        return n;
    }

    private static int withdrawsThisMonth(JsonObject d) {
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        return records(d, o -> is(o, "2") && str(o, "at").startsWith(month)).size();
    }

    /** The ledger entries that pass, newest first. */
    private static List<JsonObject> records(JsonObject d, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("records")) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        out.sort((a, b) -> str(b, "at").compareTo(str(a, "at")));
        return out;
    }

    private static JsonObject record(JsonObject d, String id, String... types) {
        for (JsonObject o : records(d, o -> is(o, types))) if (str(o, "id").equals(id)) return o;
        throw new Json.Fail(404, "记录不存在");
    }

    private static boolean is(JsonObject o, String... types) {
        for (String t : types) if (t.equals(str(o, "type"))) return true;
        return false;
    }

    private static JsonObject detail(JsonObject o, String title, JsonArray content) {
        JsonObject out = new JsonObject();
        out.addProperty("amount", "+" + str(o, "amount"));
        out.addProperty("detail_title", title);
        out.add("content_list", content);
        return out;
    }

    private static JsonObject withdrawDetail(JsonObject o) {
        String status = str(o, "status");
        JsonObject out = new JsonObject(), progress = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("withdraw_status", "1".equals(status) ? "已到账" : "3".equals(status) ? "处理中，预计1-3个工作日到账" : "提现失败，金额已退回");
        out.addProperty("title", "提现金额(元)");
        out.add("amount", o.get("amount"));
        JsonArray steps = new JsonArray();
        steps.add(step("6", "提交申请", str(o, "at"), ""));
        if ("2".equals(status)) {
            steps.add(step("3", "提现失败", "", str(o, "reason")));
        } else {
            steps.add(step("1".equals(status) ? "6" : "4", "银行处理中", "", ""));
            steps.add(step("1".equals(status) ? "6" : "5", "到账成功", str(o, "done_at"), ""));
        }
        progress.addProperty("title", "提现进度");
        progress.add("detail", steps);
        out.add("progress", progress);
        JsonArray content = new JsonArray();
        content.add(info("提现银行", str(o, "bank"), false));
        content.add(info("实际到账", money(dec(o, "amount").subtract(dec(o, "charge"))), false));
        content.add(info("手续费", str(o, "charge"), false));
        content.add(info("申请时间", str(o, "at"), false));
        content.add(info("提现单号", "TX" + str(o, "id"), false));
        out.add("context_list", content);
        return out;
    }

    private static JsonObject step(String status, String title, String date, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("title", title);
        o.addProperty("date", date);
        o.addProperty("desc", desc);
        return o;
    }

    /** A plain-text row of the income details. */
    private static JsonObject row(String title, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("content", content);
        o.addProperty("jump_type", "0");
        return o;
    }

    private static JsonObject info(String title, String value, boolean copyable) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("value", value);
        o.addProperty("copyable", copyable);
        return o;
    }

    /** The page of rows ("page", 20 a page) with has_more. */
    private static JsonObject page(JsonArray rows, Req q) {
        JsonObject out = new JsonObject();
        out.add("list", DealerModule.page(rows, q));
        out.addProperty("has_more", rows.size() > q.intParam("page", 1) * q.intParam("page_size", 20));
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static BigDecimal dec(JsonObject o, String key) {
        return new BigDecimal(str(o, key));
    }

    private static String money(BigDecimal n) {
        return n.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
