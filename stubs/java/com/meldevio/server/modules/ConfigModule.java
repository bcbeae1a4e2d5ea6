// Stand-in for the app's backend: system config (start image, version, bottom tabs, flags, H5 URLs),
// server clock, and the generated images and H5 pages the data files link to.
package com.meldevio.server.modules;

import com.meldevio.server.Json;
import com.meldevio.server.Module;
import com.meldevio.server.Router;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public final class ConfigModule implements Module {
    @Override
    public void register(Router r) {
        r.get("v1/system/config", q -> Json.ok(r.state.data("config")));
        r.get("v1/system/time", q -> Json.ok(System.currentTimeMillis()));
        r.get("img/{name}", q -> new Router.Raw("image/png", png(q.param("name"))));
        r.get("h5/{page}", q -> new Router.Raw("text/html; charset=utf-8",
                ("<html><body><h1>" + q.param("page").replace("<", "") + "</h1></body></html>").getBytes(StandardCharsets.UTF_8)));
    }

    /** A solid 120x120 PNG whose colour follows from the name, so each picture looks different. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.5f, 0.85f);
        for (int y = 0; y < 120; y++) for (int x = 0; x < 120; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
