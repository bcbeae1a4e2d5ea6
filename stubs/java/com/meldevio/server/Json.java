// Stand-in for the app's backend: the response envelope {"code","msg","data"} that CommonBaseResponse (int code)
// and the CommonBaseBean-style beans (String code) both read; Gson turns the number 0 into "0" for the latter.
package com.meldevio.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public final class Json {
    static final Gson GSON = new Gson();

    /** Thrown by handlers for an error answer the presenters handle: non-zero code with a message. */
    public static final class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private Json() {
    }

    public static JsonObject ok(Object data) {
        JsonObject o = fail(0, "");
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject ok() {
        return ok(null);
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }
}
