// Stand-in for the app's backend: one request with its parameters (path, query, form, JSON body, multipart)
// and the customer its `token` / `customer-id` headers name.
package com.meldevio.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Req {
    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    public final State state;
    /** Path parameters, query, form fields, text parts and the JSON body's top-level primitives, as text. */
    public final Map<String, String> params = new HashMap<>();
    /** Uploaded files of a multipart body, by part name. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** The file name each uploaded file was sent under, by part name. */
    public final Map<String, String> fileNames = new HashMap<>();
    /** The JSON body (empty when there is none), for nested values. */
    public JsonObject json = new JsonObject();
    private final Headers headers;

    Req(HttpExchange ex, State state) throws IOException {
        this.state = state;
        headers = ex.getRequestHeaders();
        form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(header("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("application/json") && body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                json = e.getAsJsonObject();
                for (Map.Entry<String, JsonElement> f : json.entrySet()) {
                    if (f.getValue().isJsonPrimitive()) params.put(f.getKey(), f.getValue().getAsString());
                }
            }
        } else if (type.startsWith("multipart/form-data")) {
            multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        }
    }

    private void form(String text) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            // a repeated array field (images[]=a&images[]=b) keeps every value, joined by commas
            if (k.endsWith("[]")) params.merge(k, v, (a, b) -> a + "," + b);
            else params.put(k, v);
        }
    }

    private void multipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            Matcher name = PART_NAME.matcher(head);
            if (!name.find()) continue;
            String content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = FILE_NAME.matcher(head);
            if (file.find()) {
                files.put(name.group(1), bytes);
                fileNames.put(name.group(1), file.group(1));
            } else params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public String param(String name) {
        return params.get(name);
    }

    /** The trimmed parameter, or a code-400 answer with msg when it is missing or blank. */
    public String require(String name, String msg) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) throw new Json.Fail(400, msg);
        return v.trim();
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The customer of this request's token (and customer-id, when sent), or null. */
    public State.Customer customer() {
        State.Customer c = state.customerByToken(header("token"));
        String id = header("customer-id");
        return c == null || id == null || id.isEmpty() || id.equals(c.id) ? c : null;
    }

    /** The logged-in customer, or a code-401 answer. */
    public State.Customer login() {
        State.Customer c = customer();
        if (c == null) throw new Json.Fail(401, "请先登录");
        return c;
    }
}
