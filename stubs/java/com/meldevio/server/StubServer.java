// Stand-in for the app's own backend (the host behind NetEnvManager's base URLs): a JDK HttpServer on a free
// loopback port, started in-process by the tests and the start command, or by itself through main.
package com.meldevio.server;

import com.meldevio.server.modules.AfterSaleModule;
import com.meldevio.server.modules.BridgeModule;
import com.meldevio.server.modules.CartModule;
import com.meldevio.server.modules.ConfigModule;
import com.meldevio.server.modules.GroupBuyModule;
import com.meldevio.server.modules.StoreModule;
import com.meldevio.server.modules.StudioModule;
import com.meldevio.server.modules.GoodsModule;
import com.meldevio.server.modules.CouponModule;
import com.meldevio.server.modules.DealerModule;
import com.meldevio.server.modules.PurchaseModule;
import com.meldevio.server.modules.HomeModule;
import com.meldevio.server.modules.IncomeModule;
import com.meldevio.server.modules.MineModule;
import com.meldevio.server.modules.OrderModule;
import com.meldevio.server.modules.ScanModule;
import com.meldevio.server.modules.SearchModule;
import com.meldevio.server.modules.SettingModule;
import com.meldevio.server.modules.UserModule;
import com.meldevio.server.modules.VipModule;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class StubServer {
    private HttpServer server;
    private State state;

    /** The module registrars, one per module. */
    private static Module[] modules() {
        return new Module[]{new ConfigModule(), new HomeModule(), new UserModule(), new SettingModule(), new SearchModule(), new MineModule(), new CartModule(), new OrderModule(), new CouponModule(), new GoodsModule(), new StoreModule(), new GroupBuyModule(), new VipModule(), new AfterSaleModule(), new DealerModule(), new PurchaseModule(), new IncomeModule(), new BridgeModule(), new StudioModule(), new ScanModule()};
    }

    /** Starts on a free port with fresh state; returns the base URL, "http://<loopback>:<port>/". */
    public String start() throws IOException {
        return start(0);
    }

    public String start(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        state = new State("http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort() + "/");
        Router router = new Router(state);
        for (Module m : modules()) m.register(router);
        server.createContext("/", router);
        server.start();
        System.out.println("[stub-server] listening on " + state.base);
        return state.base;
    }

    public String baseUrl() {
        return state.base;
    }

    public State state() {
        return state;
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Runs the server alone: optional argument the port (default: a free one). */
    public static void main(String[] args) throws IOException {
        new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    }
}
