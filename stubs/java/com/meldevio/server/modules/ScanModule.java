// Stand-in for the app's backend: what a scanned QR code leads to, and the welfare popup behind it.
// The codes are /server/scan/codes.json ({code, target, target_id, welfare}).
package com.meldevio.server.modules;

import com.google.gson.JsonObject;
import com.meldevio.server.Json;
import com.meldevio.server.Module;
import com.meldevio.server.Req;
import com.meldevio.server.Router;

public final class ScanModule implements Module {
    @Override
    public void register(Router r) {
        r.post("v1/promotion/qr_code/scan", q -> {
            JsonObject code = code(r, q), d = new JsonObject();
            d.add("target", code.get("target"));
            d.add("target_id", code.get("target_id"));
            return Json.ok(d);
        });
        r.post("v1/promotion/qr_code/popup", q -> Json.ok(code(r, q).get("welfare")));
    }

    private static JsonObject code(Router r, Req q) {
        return r.state.find("scan/codes", "code", q.require("code", "二维码无效"), "二维码");
    }
}
