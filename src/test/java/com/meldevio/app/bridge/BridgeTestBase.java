package com.meldevio.app.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dralabex.middlelib.eventbus.EventBusManager;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.State;
import com.meldevio.server.StubServer;

import org.junit.Before;

import static org.robolectric.Shadows.shadowOf;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the bridge, push, scan and live tests: fresh stand-in, privacy consent, login, texts on screen. */
abstract class BridgeTestBase {
    static final String PHONE = "13700000002";
    StubServer server;

    @Before
    public void startApp() {
        server = AppHost.startServer();
        EventBusManager.post(EventBusManager.createAgreePrivacyEvent());
    }

    State.Customer login(String phone) {
        AppHost.login(phone);
        return server.state().byMobile(phone);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The intent the app has started the product detail with (the screen itself is the goods tests' business). */
    static Intent productDetail() {
        Intent[] found = new Intent[1];
        AppHost.idleUntil("the product detail", () -> {
            for (Intent i = shadowOf(app()).getNextStartedActivity(); i != null; i = shadowOf(app()).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().endsWith(".NewCommodityDetailActivity")) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static String texts(View v) {
        return AppHost.texts(v);
    }
}
