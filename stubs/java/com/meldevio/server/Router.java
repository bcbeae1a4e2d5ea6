// Stand-in for the app's backend: routes "METHOD path" (segments like {id} are path parameters) to module handlers.
// "v1/x" and "/v1/x" are the same route, since the app's base URL is a bare host.
package com.meldevio.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Router implements HttpHandler {
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A non-JSON answer: images and pages. */
    public static final class Raw {
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    private static final class Route {
        final String method;
        final String[] segs;
        final Handler handler;

        Route(String method, String[] segs, Handler handler) {
            this.method = method;
            this.segs = segs;
            this.handler = handler;
        }
    }

    public final State state;
    private final List<Route> routes = new ArrayList<>();

    Router(State state) {
        this.state = state;
    }

    public void get(String path, Handler h) {
        add("GET", path, h);
    }

    public void post(String path, Handler h) {
        add("POST", path, h);
    }

    /** Two modules registering the same route is a mistake: it fails at start. */
    private void add(String method, String path, Handler h) {
        for (Route r : routes) {
            if (r.method.equals(method) && Arrays.equals(r.segs, segs(path))) throw new IllegalStateException("route registered twice: " + method + " " + path);
        }
        routes.add(new Route(method, segs(path), h));
    }

    private static String[] segs(String path) {
        path = path.replaceAll("^/+|/+$", "");
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    /** The matching route with the fewest path parameters, its parameters put into params. */
    private Route match(String method, String[] segs, Map<String, String> params) {
        Route best = null;
        int bestVars = Integer.MAX_VALUE;
        Map<String, String> found = new HashMap<>();
        for (Route r : routes) {
            if (!r.method.equals(method) || r.segs.length != segs.length) continue;
            found.clear();
            int i = 0;
            for (; i < segs.length; i++) {
                String p = r.segs[i];
                if (p.startsWith("{") && p.endsWith("}")) found.put(p.substring(1, p.length() - 1), segs[i]);
                else if (!p.equals(segs[i])) break;
            }
            if (i == segs.length && found.size() < bestVars) {
                best = r;
                bestVars = found.size();
                params.clear();
                params.putAll(found);
            }
        }
        return best;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String what = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
        int status = 200;
        Object out;
        try {
            Map<String, String> pathParams = new HashMap<>();
            Route route = match(ex.getRequestMethod(), segs(ex.getRequestURI().getPath()), pathParams);
            if (route == null) {
                System.out.println("[stub-server] no handler for " + what);
                status = 404;
                out = Json.fail(404, "no handler for " + what);
            } else {
                Req req = new Req(ex, state);
                req.params.putAll(pathParams);
                out = route.handler.handle(req);
            }
        } catch (Json.Fail f) {
            out = Json.fail(f.code, f.getMessage());
        } catch (Exception e) {
            System.out.println("[stub-server] " + what + " failed");
            e.printStackTrace(System.out);
            status = 500;
            out = Json.fail(500, String.valueOf(e));
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw("application/json; charset=utf-8", Json.GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.body);
        }
    }
}
