// Stand-in for the app's backend: the Mine tab's own records — invite card, medals, addresses (with address
// recognition from pasted text), favorites lists, gift notices, wallet (records, withdraw with SMS code),
// gold coins (balance, records, exchange records, exchange products) and "bupiao" coins. A customer's records
// start from /server/mine/accounts.json (by phone) and live in the customer's lists; balances are summed from them.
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
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the Mine tab's routes from per-customer JSON lists. register keeps the router's state,
 * copies each listed phone's starting records from the mine/accounts data into that customer's
 * named lists (phones with no customer are skipped), then hooks up the route groups. Handlers log
 * the caller in and read or change those lists, while wallet balance, frozen amount, gold coins
 * and bupiao totals are summed from the records on every request. A withdrawal needs the SMS code,
 * a bound card and an amount from 10 up to the available balance; it then uses the code and puts a
 * pending, frozen cash record first.
 */
public final class MineModule implements Module {
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private State s;

    @Override
    public void register(Router r) {
        s = r.state;
        // The starting records of the customers the data files list, by phone.
        for (Map.Entry<String, JsonElement> account : s.data("mine/accounts").getAsJsonObject().entrySet()) {
            State.Customer c = s.byMobile(account.getKey());
            if (c == null) continue;
            for (Map.Entry<String, JsonElement> e : account.getValue().getAsJsonObject().entrySet()) {
                for (JsonElement o : e.getValue().getAsJsonArray()) c.list(e.getKey()).add(o.getAsJsonObject().deepCopy());
            }
        }
        registerHub(r);
        registerAddresses(r);
        registerWallet(r);
        registerCoins(r);
        registerGoldCardOrders(r);
    }

    /** Invite card, medals, favorites and gift notices. */
    private void registerHub(Router r) {
        r.get("v1/customer/share", q -> {
            State.Customer c = q.login();
            JsonObject d = new JsonObject();
            String code = c.profile.get("invite_code").getAsString();
            d.addProperty("share_url", s.base + "h5/invite.html?code=" + code);
            d.addProperty("share_title", "邀请你一起来逛逛");
            d.addProperty("share_desc", "好货只卖成本价");
            d.addProperty("share_img", s.base + "img/share.png");
            d.addProperty("share_bg", s.base + "img/share-bg.png");
            d.addProperty("share_code_image", s.base + "img/qr-" + code + ".png");
            d.addProperty("nick_name", c.profile.get("nick_name").getAsString());
            d.addProperty("headimgurl", c.profile.get("headimgurl").getAsString());
            d.addProperty("invite_code", code);
            return Json.ok(d);
        });
        r.get("v1/customer/medal/info/get", q -> {
            State.Customer c = q.login();
            JsonObject d = s.find("mine/medals", "medal_id", q.require("medal_id", "缺少勋章"), "勋章").deepCopy();
            JsonObject mine = byKey(c.list("medals"), "medal_id", d.get("medal_id").getAsString());
            d.addProperty("get_time", mine == null ? "未获得" : mine.get("get_time").getAsString() + " 获得");
            return Json.ok(d);
        });
        r.post("1/customer/favorite_product_items", q -> {
            JsonArray items = new JsonArray();
            for (JsonObject f : q.login().list("favorite_products")) {
                JsonObject p = s.productCard(f.get("product_id").getAsString());
                JsonObject o = new JsonObject();
                o.add("sh_id", p.get("product_id"));
                o.add("sh_product_id", p.get("product_id"));
                o.add("sh_name", p.get("name"));
                o.add("sh_image", p.get("image"));
                o.add("sh_show_price", p.get("price"));
                o.add("sh_price", p.get("price"));
                o.add("sh_line_price", p.get("market_price"));
                items.add(o);
            }
            JsonObject d = new JsonObject();
            d.addProperty("sh_total", String.valueOf(items.size()));
            d.add("sh_products", page(items, q));
            return Json.ok(d);
        });
        r.post("1/customer/favorite_seller_items", q -> {
            JsonArray shops = new JsonArray();
            for (JsonObject f : q.login().list("favorite_sellers")) {
                JsonObject st = s.find("stores", "seller_id", f.get("seller_id").getAsString(), "店铺");
                JsonObject o = new JsonObject();
                o.add("sh_id", st.get("seller_id"));
                o.add("sh_store_name", st.get("store_name"));
                o.add("sh_logo", st.get("logo"));
                o.add("sh_business_scope", st.get("desc"));
                shops.add(o);
            }
            JsonObject d = new JsonObject();
            d.addProperty("sh_total", String.valueOf(shops.size()));
            d.addProperty("sh_page", String.valueOf(q.intParam("page", 1)));
            d.addProperty("sh_page_size", String.valueOf(q.intParam("page_size", 20)));
            d.add("sh_shops", page(shops, q));
            return Json.ok(d);
        });
        r.get("v1/event/presentation/notice/list", q -> {
            JsonObject d = new JsonObject();
            d.add("list", array(q.login().list("gift_notices")));
            return Json.ok(d);
        });
    }

    private void registerAddresses(Router r) {
        r.post("1/customer/get_address_list", q -> {
            JsonObject d = new JsonObject();
            d.add("sh_items", array(q.login().list("addresses")));
            return Json.ok(d);
        });
        r.post("1/customer/add_address", q -> {
            List<JsonObject> list = q.login().list("addresses");
            JsonObject a = new JsonObject();
            fillAddress(a, q);
            a.addProperty("sh_id", s.nextId());
            list.add(a);
            setDefault(list, "1".equals(q.param("default")) || list.size() == 1 ? a : null);
            JsonObject d = new JsonObject();
            d.add("sh_address_id", a.get("sh_id"));
            return Json.ok(d);
        });
        r.post("1/customer/update_address", q -> {
            List<JsonObject> list = q.login().list("addresses");
            JsonObject a = address(list, q);
            fillAddress(a, q);
            if ("1".equals(q.param("default"))) setDefault(list, a);
            return Json.ok(new JsonObject());
        });
        r.post("1/customer/remove_address", q -> {
            List<JsonObject> list = q.login().list("addresses");
            JsonObject a = address(list, q);
            list.remove(a);
            if ("1".equals(a.get("sh_is_default").getAsString()) && !list.isEmpty()) setDefault(list, list.get(0));
            return Json.ok();
        });
        r.post("1/customer/set_address_default", q -> {
            List<JsonObject> list = q.login().list("addresses");
            setDefault(list, address(list, q));
            return Json.ok();
        });
        r.post("v1/tool/address/identification", q -> {
            q.login();
            return Json.ok(recognize(q.require("address", "请输入识别内容")));
        });
    }

    /** Wallet: balance records of three kinds (gain, order = spent, cash = withdrawn), bind phone, withdraw. */
    private void registerWallet(Router r) {
        r.post("1/customer/get_balance_gain", q -> walletPage(q, "gain"));
        r.post("1/customer/get_balance_order", q -> walletPage(q, "order"));
        r.post("1/customer/get_balance_cash", q -> walletPage(q, "cash"));
        r.post("1/customer/get_balance_detail", q -> {
            JsonObject o = record(q.login().list("wallet"), "sh_id", q.require("id", "缺少记录"));
            JsonObject d = new JsonObject();
            d.add("sh_amount", o.get("sh_amount"));
            d.add("sh_type_reason", o.get("sh_type_reason"));
            d.add("sh_tip", o.get("tips"));
            return Json.ok(d);
        });
        r.post("1/customer/get_balance_cash_info", q -> {
            JsonObject d = record(q.login().list("wallet"), "sh_id", q.require("id", "缺少记录")).deepCopy();
            d.add("sh_status", d.get("status"));
            return Json.ok(d);
        });
        r.post("1/customer/bind_mobile", q -> {
            State.Customer c = q.login();
            String mobile = UserModule.mobile(q);
            s.checkCode(mobile, q.require("captcha", "请输入验证码"));
            State.Customer other = s.byMobile(mobile);
            if (other != null && other != c) throw new Json.Fail(400, "该手机号已被绑定");
            s.useCode(mobile);
            c.mobile = mobile;
            return Json.ok();
        });
        r.post("v1/customer/balance/withdraw/apply", q -> {
            State.Customer c = q.login();
            s.checkCode(c.mobile, q.require("captcha", "请输入验证码"));
            JsonObject card = byKey(c.list("bankcards"), "bankcard_certification_id", q.require("bankcard_certification_id", "请绑定一张银行卡"));
            if (card == null) throw new Json.Fail(400, "请绑定一张银行卡");
            BigDecimal amount = money(q.require("balance", "请输入提现金额"));
            if (amount.compareTo(BigDecimal.TEN) < 0) throw new Json.Fail(400, "提现金额不可小于 10 元");
            if (amount.compareTo(wallet(c)[0]) > 0) throw new Json.Fail(400, "您的金额已超出可提现额度");
            s.useCode(c.mobile);
            if ("1".equals(q.param("is_sign_contract")) && c.list("withdraw_contract").isEmpty()) c.list("withdraw_contract").add(new JsonObject());
            JsonObject o = new JsonObject();
            o.addProperty("sh_id", Integer.parseInt(s.nextId()));
            o.addProperty("kind", "cash");
            o.addProperty("sh_cash_no", "W" + o.get("sh_id").getAsString());
            o.addProperty("sh_amount", amount.setScale(2).toPlainString());
            o.add("sh_acount", card.get("bankcard_number"));
            o.addProperty("sh_real_name", c.profile.get("idcard_real_name").getAsString());
            o.addProperty("sh_id_card_no", c.profile.get("idcard_id_number").getAsString());
            o.addProperty("sh_create_at", now());
            o.addProperty("status", "0");
            o.addProperty("sh_status_label", "审核中");
            o.addProperty("sh_verify_at", "");
            o.addProperty("sh_done_at", "");
            o.addProperty("sh_refuse_resaon", "");
            c.list("wallet").add(0, o);
            JsonObject answer = Json.ok();
            answer.addProperty("msg", "提现申请已提交");
            return answer;
        });
    }

    /** Gold coins (integral) and "bupiao" coins. */
    private void registerCoins(Router r) {
        r.get("v1/integral/customer/index", q -> {
            State.Customer c = q.login();
            JsonObject cfg = s.data("mine/integral").getAsJsonObject();
            JsonObject d = new JsonObject();
            d.addProperty("integral", String.valueOf(integral(c)));
            d.addProperty("integral_rule", s.base + "h5/integral-rule.html");
            d.addProperty("sign_url", s.base + "h5/sign.html");
            d.addProperty("sh_is_bind_mobile", c.mobile == null || c.mobile.isEmpty() ? 0 : 1);
            d.addProperty("integral_expiring", "");
            d.add("nav_list", cfg.get("nav_list"));
            return Json.ok(d);
        });
        r.get("1/integral/get_integral_list", q -> {
            String type = q.param("type") == null ? "1" : q.param("type");
            JsonArray rows = new JsonArray();
            for (JsonObject o : q.login().list("integral_records")) {
                if (!type.equals(o.get("type").getAsString())) continue;
                JsonObject row = new JsonObject();
                row.add("sh_type_reason", o.get("sh_type_reason"));
                row.addProperty("sh_integral", ("1".equals(type) ? "+" : "-") + o.get("integral").getAsInt());
                row.add("sh_create_at", o.get("sh_create_at"));
                rows.add(row);
            }
            JsonObject d = new JsonObject();
            d.add("sh_integral_list", page(rows, q));
            d.addProperty("sh_has_more", hasMore(rows, q));
            return Json.ok(d);
        });
        r.get("1/integral/get_exchange_list", q -> {
            JsonArray rows = array(q.login().list("integral_exchanges"));
            JsonObject d = new JsonObject();
            d.add("sh_list", page(rows, q));
            d.addProperty("sh_has_more", hasMore(rows, q));
            return Json.ok(d);
        });
        r.get("1/integral/get_product_list", q -> {
            String cid = q.param("cid");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.data("mine/integral").getAsJsonObject().getAsJsonArray("products")) {
                JsonObject ip = e.getAsJsonObject();
                if (cid != null && !cid.isEmpty() && !cid.equals(ip.get("cid").getAsString())) continue;
                JsonObject p = s.productCard(ip.get("product_id").getAsString());
                JsonObject row = new JsonObject();
                row.add("sh_id", p.get("product_id"));
                row.add("sh_name", p.get("name"));
                row.add("sh_image", p.get("image"));
                row.add("sh_integral", ip.get("integral"));
                row.add("sh_price", ip.get("price"));
                rows.add(row);
            }
            JsonObject d = new JsonObject();
            d.add("sh_list", page(rows, q));
            d.addProperty("sh_has_more", hasMore(rows, q));
            return Json.ok(d);
        });
        r.post("1/customer/get_bupiao_obtain_list", q -> bupiaoPage(q, "obtain"));
        r.post("1/customer/get_bupiao_spending_list", q -> bupiaoPage(q, "spending"));
        r.post("1/customer/get_bupiao_detail", q -> {
            JsonObject o = record(q.login().list("bupiao"), "sh_id", q.require("id", "缺少记录"));
            JsonObject d = o.getAsJsonObject("detail").deepCopy();
            d.add("sh_amount", o.get("sh_amount"));
            return Json.ok(d);
        });
    }

    /** The customer's gold-card (member purchase) orders: the orders marked special_cart_type 4, by status. */
    private void registerGoldCardOrders(Router r) {
        r.get("v1/dealer/buyer_order/purchase/list", q -> {
            String status = q.param("status") == null ? "" : q.param("status");
            JsonArray rows = new JsonArray();
            for (JsonObject o : q.login().list("orders")) {
                if (!o.has("special_cart_type") || o.get("special_cart_type").getAsInt() != q.intParam("special_cart_type", 4)) continue;
                String[] st = GOLD_CARD_STATES.getOrDefault(o.get("state").getAsString(), new String[]{"", o.get("state").getAsString(), "0", "0", "0"});
                if (!status.isEmpty() && !status.equals(st[0])) continue;
                rows.add(goldCardOrder(o, st));
            }
            JsonObject d = new JsonObject();
            d.add("list", page(rows, q));
            return Json.ok(d);
        });
    }

    /** Order state -> {status code of the tabs, label, buttons cancel/delete/pay}. */
    private static final Map<String, String[]> GOLD_CARD_STATES = new HashMap<>();

    static {
        GOLD_CARD_STATES.put("pending", new String[]{"0", "待付款", "1", "0", "1"});
        GOLD_CARD_STATES.put("no_shipped", new String[]{"1", "待发货", "0", "0", "0"});
        GOLD_CARD_STATES.put("shipped", new String[]{"2", "待收货", "0", "0", "0"});
        GOLD_CARD_STATES.put("no_review", new String[]{"8", "已完成", "0", "1", "0"});
        GOLD_CARD_STATES.put("done", new String[]{"8", "已完成", "0", "1", "0"});
        GOLD_CARD_STATES.put("cancelled", new String[]{"4", "已取消", "0", "1", "0"});
    }

    private static JsonObject goldCardOrder(JsonObject o, String[] st) {
        JsonArray products = new JsonArray();
        int num = 0;
        for (JsonElement e : o.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("name", p.get("name"));
            row.add("image", p.get("image"));
            row.add("price", p.get("price"));
            row.add("buy_qty", p.get("buy_qty"));
            row.add("attribute_desc", p.get("spec"));
            products.add(row);
            num += p.get("buy_qty").getAsInt();
        }
        JsonObject order = new JsonObject();
        order.add("order_no", o.get("order_no"));
        order.add("trade_no", o.get("trade_no"));
        order.add("create_at", o.get("create_at"));
        order.addProperty("status", st[0]);
        order.addProperty("status_label", st[1]);
        order.add("subtotal", o.get("subtotal"));
        order.addProperty("product_num", String.valueOf(num));
        order.add("products", products);
        JsonObject button = new JsonObject();
        button.addProperty("cancel_btn", st[2]);
        button.addProperty("delete_btn", st[3]);
        button.addProperty("payment_btn", st[4]);
        JsonObject d = new JsonObject();
        d.addProperty("order_type", "4");
        d.add("order", order);
        d.addProperty("product_num", num);
        d.add("button", button);
        return d;
    }

    private JsonObject walletPage(Req q, String kind) {
        State.Customer c = q.login();
        JsonArray rows = new JsonArray();
        for (JsonObject o : c.list("wallet")) {
            if (!kind.equals(o.get("kind").getAsString())) continue;
            JsonObject row = o.deepCopy();
            // A withdrawal row shows its status as text; its detail gives the code.
            if (row.has("status")) row.add("sh_status", row.get("sh_status_label"));
            rows.add(row);
        }
        BigDecimal[] w = wallet(c);
        JsonObject info = new JsonObject();
        info.addProperty("sh_user_balance", w[0].toPlainString());
        info.addProperty("sh_freeze_amount", w[1].toPlainString());
        info.addProperty("sh_delete_status", "1");
        info.addProperty("sh_descs", "");
        JsonObject d = new JsonObject();
        d.addProperty("sh_total_rows", String.valueOf(rows.size()));
        d.add("sh_items", page(rows, q));
        d.add("sh_balance_info", info);
        d.addProperty("sh_balance_introduce", s.base + "h5/wallet-rule.html");
        d.addProperty("sh_is_bind_mobile", c.mobile == null || c.mobile.isEmpty() ? 0 : 1);
        d.addProperty("sh_cash_withdrawal_status", w[0].signum() > 0);
        d.addProperty("sh_cash_withdrawal_message", w[0].signum() > 0 ? "" : "暂无可提现金额");
        return Json.ok(d);
    }

    /** {available balance, frozen}: gains less spending and withdrawals not refused; pending withdrawals are frozen. */
    private static BigDecimal[] wallet(State.Customer c) {
        BigDecimal balance = BigDecimal.ZERO.setScale(2);
        BigDecimal frozen = BigDecimal.ZERO.setScale(2);
        for (JsonObject o : c.list("wallet")) {
            BigDecimal a = money(o.get("sh_amount").getAsString());
            String kind = o.get("kind").getAsString();
            if (kind.equals("gain")) balance = balance.add(a);
            else if (kind.equals("order") || !"3".equals(o.get("status").getAsString())) balance = balance.subtract(a);
            if (kind.equals("cash") && "0".equals(o.get("status").getAsString())) frozen = frozen.add(a);
        }
        return new BigDecimal[]{balance, frozen};
    }

    private static int integral(State.Customer c) {
        int n = 0;
        for (JsonObject o : c.list("integral_records")) n += ("1".equals(o.get("type").getAsString()) ? 1 : -1) * o.get("integral").getAsInt();
        return n;
    }

    private JsonObject bupiaoPage(Req q, String kind) {
        State.Customer c = q.login();
        JsonArray rows = new JsonArray();
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (JsonObject o : c.list("bupiao")) {
            BigDecimal a = money(o.get("sh_amount").getAsString());
            total = "obtain".equals(o.get("kind").getAsString()) ? total.add(a) : total.subtract(a);
            if (!kind.equals(o.get("kind").getAsString())) continue;
            JsonObject row = o.deepCopy();
            row.remove("detail");
            rows.add(row);
        }
        JsonObject d = new JsonObject();
        d.addProperty("sh_total_rows", String.valueOf(rows.size()));
        d.addProperty("sh_bupiao", total.toPlainString());
        d.addProperty("sh_bupiao_introduce", s.base + "h5/bupiao-rule.html");
        d.add("sh_items", page(rows, q));
        return Json.ok(d);
    }

    /** The address fields of an add or update form; a_id is the chosen area, its city and province follow from it. */
    private void fillAddress(JsonObject a, Req q) {
        String areaId = q.require("a_id", "请选择所在地区");
        String address = q.require("address", "请填写详细地址");
        String name = q.require("full_name", "请填写收货人");
        String mobile = q.require("mobile", "请输入手机号");
        if (!MOBILE.matcher(mobile).matches()) throw new Json.Fail(400, "手机号格式不正确");
        JsonObject area = s.find("setting/regions", "id", areaId, "地区");
        JsonObject city = s.find("setting/regions", "id", area.get("parent").getAsString(), "地区");
        JsonObject province = s.find("setting/regions", "id", city.get("parent").getAsString(), "地区");
        a.addProperty("sh_full_name", name);
        a.addProperty("sh_mobile", mobile);
        a.addProperty("sh_address", address);
        a.add("sh_province", province.get("name"));
        a.add("sh_city", city.get("name"));
        a.add("sh_area", area.get("name"));
        a.addProperty("sh_area_id", areaId);
        a.add("sh_city_id", city.get("id"));
        if (!a.has("sh_is_default")) a.addProperty("sh_is_default", "0");
    }

    private static void setDefault(List<JsonObject> list, JsonObject a) {
        if (a == null) return;
        for (JsonObject o : list) o.addProperty("sh_is_default", o == a ? "1" : "0");
    }

    private static JsonObject address(List<JsonObject> list, Req q) {
        return record(list, "sh_id", q.require("id", "请选择地址"));
    }

    /**
     * Splits pasted text like "张三 13800000000 广东省深圳市南山区科技园1号" into the mobile, the regions the text
     * names (area code of the deepest), the person before them and the street address after them.
     */
    private JsonObject recognize(String text) {
        JsonObject d = new JsonObject();
        // Regions the text doesn't name stay empty.
        for (String key : new String[]{"province", "city", "county", "county_code"}) d.addProperty(key, "");
        Matcher m = MOBILE.matcher(text);
        String rest = text;
        if (m.find()) {
            d.addProperty("mobile", m.group());
            rest = rest.replace(m.group(), " ");
        }
        String parent = "0";
        int start = -1, end = -1;
        for (String key : new String[]{"province", "city", "county"}) {
            JsonObject found = null;
            for (JsonElement e : s.array("setting/regions")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("parent").getAsString().equals(parent) && rest.contains(o.get("name").getAsString())) found = o;
            }
            if (found == null) break;
            String name = found.get("name").getAsString();
            d.addProperty(key, name);
            d.add("county_code", found.get("id"));
            parent = found.get("id").getAsString();
            if (start < 0) start = rest.indexOf(name);
            end = Math.max(end, rest.indexOf(name) + name.length());
        }
        String[] words = (start < 0 ? rest : rest.substring(0, start)).trim().split("[\\s,，:：]+");
        d.addProperty("person", words[0]);
        String street = end < 0 ? String.join("", Arrays.asList(words).subList(1, words.length)) : rest.substring(end);
        d.addProperty("detail", street.replaceAll("[\\s,，]+", ""));
        return d;
    }

    private static JsonObject record(List<JsonObject> list, String key, String value) {
        JsonObject o = byKey(list, key, value);
        if (o == null) throw new Json.Fail(404, "记录不存在");
        return o;
    }

    private static JsonObject byKey(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        return null;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    /** The page (1-based "page", "page_size" default 20) of the rows. */
    private static JsonArray page(JsonArray rows, Req q) {
        int size = q.intParam("page_size", 20);
        int from = (q.intParam("page", 1) - 1) * size;
        JsonArray a = new JsonArray();
        for (int i = Math.max(from, 0); i < rows.size() && i < from + size; i++) a.add(rows.get(i));
        return a;
    }

    private static boolean hasMore(JsonArray rows, Req q) {
        return q.intParam("page", 1) * q.intParam("page_size", 20) < rows.size();
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new Json.Fail(400, "金额格式不正确");
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
