package com.meldevio.app.dealer;

import static com.meldevio.app.testing.AppHost.tap;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dralabex.middlelib.eventbus.EventBusManager;
import com.google.gson.JsonObject;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.StubServer;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the dealer tests: a fresh stand-in, privacy consent, and the dealer's login through the
 * login entry the workbench's own login check opens.
 */
abstract class DealerTestBase {
    static final String DEALER = "13900000001";
    StubServer server;

    @Before
    public void startApp() {
        server = AppHost.startServer();
        EventBusManager.post(EventBusManager.createAgreePrivacyEvent());
        AppHost.settle();
    }

    /** The dealer's records in the stand-in. */
    JsonObject dealer() {
        return server.state().data("dealer/dealer").getAsJsonObject();
    }

    /** Logs in through the app's login entry with the SMS code the stand-in issued. */
    void login(String phone) {
        AppHost.login(phone);
    }

    /** The activity the app starts, once it has started it (after a network answer, say). */
    static <T extends Activity> T next(Class<T> type) {
        AppHost.idleUntil("start of " + type.getSimpleName(), () -> {
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            Intent i = app.peekNextStartedActivity();
            while (i != null && (i.getComponent() == null || !type.getName().equals(i.getComponent().getClassName()))) {
                app.getNextStartedActivity();
                i = app.peekNextStartedActivity();
            }
            return i != null;
        });
        return AppHost.next(type);
    }

    /** A tap, then the main looper runs: ButterKnife ignores a tap that comes before the last one settled. */
    static void click(View view) {
        tap(view);
        AppHost.settle();
    }

    /** Lets a pager slide to the page a tap chose: the phone's frames, each a little later, draw the slide on. */
    static void slide(ViewPager pager) {
        AppHost.slide("the page", pager, () -> pager.getScrollX() == pager.getCurrentItem() * pager.getWidth());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
