// Stand-in for the app's backend: SMS code, login by code or password, password reset, and the customer's
// profile and Mine-page counters (computed from the customer's lists).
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class UserModule implements Module {
    /** Order states counted on the Mine page; an order in the customer's "orders" list carries one as "state". */
    private static final String[] ORDER_STATES = {"pending", "no_shipped", "shipped", "no_review"};
    /** Customers who joined by a code login here (not the data files' customers): asked for an inviter until one is bound. */
    private final Set<String> newcomers = new HashSet<>();

    @Override
    public void register(Router r) {
        State s = r.state;
        r.post("v1/customer/sms_captcha_get", q -> {
            s.issueCode(mobile(q));
            return Json.ok();
        });
        r.post("v1/customer/sms_captcha_check", q -> {
            s.checkCode(mobile(q), q.require("captcha", "请输入验证码"));
            return Json.ok();
        });
        r.post("v1/customer/sms_captcha_login", q -> {
            String mobile = mobile(q);
            s.checkCode(mobile, q.require("captcha", "请输入验证码"));
            s.useCode(mobile);
            State.Customer c = s.byMobile(mobile);
            if (c == null) {
                c = s.register(mobile);
                newcomers.add(c.id);
            }
            JsonObject d = login(s, c);
            d.addProperty("is_show_code_select_pop", newcomers.contains(c.id) && !c.profile.has("inviter_id"));
            return Json.ok(d);
        });
        r.post("1/customer/login", q -> {
            State.Customer c = s.byMobile(mobile(q));
            String pwd = q.require("pwd", "请输入密码");
            if (c == null) throw new Json.Fail(404, "该手机号未注册");
            if (c.pwd == null) throw new Json.Fail(400, "未设置密码，请使用验证码登录");
            if (!c.pwd.equals(pwd)) throw new Json.Fail(400, "密码错误");
            return Json.ok(login(s, c));
        });
        r.post("v1/customer/forgot_set_pwd", q -> {
            String mobile = mobile(q);
            s.checkCode(mobile, q.require("captcha", "请输入验证码"));
            String pwd = q.require("pwd", "请输入密码");
            if (pwd.length() < 6 || pwd.length() > 20) throw new Json.Fail(400, "密码长度为6-20位");
            State.Customer c = s.byMobile(mobile);
            if (c == null) throw new Json.Fail(404, "该手机号未注册");
            s.useCode(mobile);
            c.pwd = pwd;
            return Json.ok(login(s, c));
        });
        r.get("v1/customer/info", q -> Json.ok(info(q.login())));
        r.get("v1/customer/order/index", q -> {
            State.Customer c = q.customer();
            if (c == null) {
                // Logged out: the tools every customer has, and no customer (the Mine tab then words its head 注册/登录).
                JsonObject out = new JsonObject();
                out.add("common_tools", s.array("mine/tools").deepCopy());
                return Json.ok(out);
            }
            JsonObject d = info(c);
            for (String state : ORDER_STATES) d.addProperty(state + "_num", String.valueOf(count(c.list("orders"), "state", state)));
            d.addProperty("refund_num", String.valueOf(AfterSaleModule.open(c)));
            d.addProperty("salesrule_num", String.valueOf(count(c.list("coupons"), "state", "unused")));
            d.addProperty("message_num", String.valueOf(count(c.list("messages"), "read", "false")));
            d.addProperty("status", c.disabled ? "2" : "1");
            // What the paid orders saved (their discounts), worded for the header; nothing when none.
            BigDecimal saved = BigDecimal.ZERO;
            for (JsonObject o : c.list("orders")) {
                if (o.has("discount") && o.has("state") && !"pending".equals(o.get("state").getAsString()) && !"cancelled".equals(o.get("state").getAsString())) {
                    saved = saved.add(new BigDecimal(o.get("discount").getAsString()));
                }
            }
            d.addProperty("total_save_money", saved.signum() > 0 ? "已为您节省 ¥" + saved.setScale(2).toPlainString() : "");
            d.add("ad_list", new JsonArray());
            d.add("medal_list", new JsonArray());
            // A streamer's room that has not ended: the Mine tab's 发表直播 opens it.
            for (JsonElement e : s.array("studio/rooms")) {
                JsonObject room = e.getAsJsonObject();
                if (c.mobile.equals(room.get("streamer_mobile").getAsString()) && !"2".equals(room.get("live_status").getAsString())) {
                    JsonObject live = new JsonObject();
                    live.addProperty("live_btn_hidden", false);
                    live.addProperty("target", "live_start");
                    live.addProperty("target_id", room.get("id").getAsString());
                    d.add("live_info", live);
                }
            }
            // The tools every customer has (/server/mine/tools.json), then the customer's own (a dealer's workbench).
            JsonArray tools = s.array("mine/tools").deepCopy();
            if (d.has("common_tools")) tools.addAll(d.getAsJsonArray("common_tools"));
            d.add("common_tools", tools);
            return Json.ok(d);
        });
    }

    /** The required, well-formed "mobile" parameter. */
    static String mobile(Req q) {
        String mobile = q.require("mobile", "请输入手机号").replace(" ", "");
        if (!mobile.matches("1\\d{10}")) throw new Json.Fail(400, "手机号格式不正确");
        return mobile;
    }

    /** The login answer's data: a new token for the customer, and the ban state. */
    private static JsonObject login(State s, State.Customer c) {
        JsonObject d = new JsonObject();
        d.addProperty("customer_id", c.id);
        d.addProperty("token", s.newToken(c));
        d.addProperty("is_disable", c.disabled);
        d.addProperty("freeze_reason", c.freezeReason);
        d.addProperty("is_show_code_select_pop", false);
        d.addProperty("is_show_user_info_pop", false);
        c.nonce = UUID.randomUUID().toString();
        d.addProperty("nonce", c.nonce);
        return d;
    }

    private static JsonObject info(State.Customer c) {
        JsonObject d = c.profile.deepCopy();
        d.addProperty("customer_id", c.id);
        d.addProperty("mobile", c.mobile);
        return d;
    }

    /** How many items of the list have field key equal to value. */
    static int count(List<JsonObject> list, String key, String value) {
        int n = 0;
        for (JsonObject o : list) if (o.has(key) && value.equals(o.get(key).getAsString())) n++;
        return n;
    }
}
