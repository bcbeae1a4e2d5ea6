// Stand-in for the app's backend: everything it holds for one run. The catalogue comes from the data files
// /server/<name>.json (the text "{base}" in them becomes this server's base URL); customers, SMS codes and
// each customer's own lists live in memory. A new State per start.
package com.meldevio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class State {
    public static final class Customer {
        public final String id;
        public String mobile;
        public String pwd;
        public boolean disabled;
        public String freezeReason = "";
        /** The nonce of the customer's last login answer, which the login's invite step sends back before the session starts. */
        public String nonce;
        /** The fields of the customer-info answer (nick_name, headimgurl, customer_role_level, ...). */
        public final JsonObject profile = new JsonObject();
        /** Read by the tests while the server's thread changes them, hence lists that allow both. */
        private final Map<String, List<JsonObject>> lists = new ConcurrentHashMap<>();

        Customer(String id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }

        /** The customer's own list by name ("addresses", "cart", "orders", ...), created empty on first use. */
        public List<JsonObject> list(String name) {
            return lists.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
        }
    }

    public final String base;
    public final Map<String, Customer> customers = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JsonElement> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long lastId = 10000;

    State(String base) {
        this.base = base;
        for (JsonElement e : array("customers")) {
            JsonObject o = e.getAsJsonObject();
            Customer c = register(o.get("mobile").getAsString());
            c.pwd = o.get("pwd").getAsString();
            for (Map.Entry<String, JsonElement> f : o.getAsJsonObject("profile").entrySet()) c.profile.add(f.getKey(), f.getValue());
        }
    }

    public String nextId() {
        return String.valueOf(++lastId);
    }

    /** The data file /server/name.json, read once per run; answers may change it (stock, ...). */
    public JsonElement data(String name) {
        JsonElement e = files.get(name);
        if (e == null) {
            try (InputStream in = State.class.getResourceAsStream("/server/" + name + ".json")) {
                if (in == null) throw new IllegalStateException("missing data file /server/" + name + ".json");
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                e = JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8).replace("{base}", base));
            } catch (IOException x) {
                throw new UncheckedIOException(x);
            }
            files.put(name, e);
        }
        return e;
    }

    public JsonArray array(String name) {
        return data(name).getAsJsonArray();
    }

    /** The object of the array file whose field key has this value, or a code-404 answer "<what>不存在". */
    public JsonObject find(String file, String key, String value, String what) {
        for (JsonElement e : array(file)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        throw new Json.Fail(404, what + "不存在");
    }

    /** A product as the lists show it: a copy with "id" and its stock summed over its specs. */
    public JsonObject productCard(String productId) {
        JsonObject p = find("products", "product_id", productId, "商品").deepCopy();
        int stock = 0;
        for (JsonElement s : p.getAsJsonArray("specs")) stock += s.getAsJsonObject().get("stock").getAsInt();
        p.addProperty("id", productId);
        p.addProperty("stock", stock);
        return p;
    }

    public Customer byMobile(String mobile) {
        for (Customer c : customers.values()) if (c.mobile.equals(mobile)) return c;
        return null;
    }

    public Customer register(String mobile) {
        Customer c = new Customer(nextId(), mobile);
        JsonObject p = c.profile;
        p.addProperty("nick_name", "用户" + mobile.substring(mobile.length() - 4));
        p.addProperty("headimgurl", base + "img/avatar-" + c.id + ".png");
        p.addProperty("level_app_bg", base + "img/level-bg.png");
        p.addProperty("idcard_real_name", "");
        p.addProperty("idcard_id_number", "");
        p.addProperty("check_idcard_status", "0");
        p.addProperty("check_idcard_message", "");
        p.addProperty("is_agent", false);
        p.addProperty("customer_role_level", "1");
        p.addProperty("invite_code", "I" + c.id);
        p.addProperty("check_refund_address", false);
        p.addProperty("integral", "0");
        p.addProperty("balance", "0.00");
        customers.put(c.id, c);
        return c;
    }

    /** A new session token for the customer. */
    public String newToken(Customer c) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, c.id);
        return token;
    }

    public Customer customerByToken(String token) {
        return token == null ? null : customers.get(tokens.get(token));
    }

    /** Makes a 6-digit SMS code for the phone and prints it in the server's log. */
    public String issueCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[stub-server] SMS code for " + mobile + ": " + code);
        return code;
    }

    /** The code issued last for the phone, as the log shows it (null when none is pending). */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** A code-400 answer unless code is the last one issued for the phone; useCode then spends it. */
    public void checkCode(String mobile, String code) {
        if (code == null || !code.trim().equals(smsCodes.get(mobile))) throw new Json.Fail(400, "验证码错误");
    }

    public void useCode(String mobile) {
        smsCodes.remove(mobile);
    }
}
