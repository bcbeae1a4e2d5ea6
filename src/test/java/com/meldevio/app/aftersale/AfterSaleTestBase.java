package com.meldevio.app.aftersale;

import static com.meldevio.app.testing.AppHost.tap;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.google.gson.JsonObject;
import com.meldevio.app.R;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.StubServer;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;


/**
 * Shared steps of the after-sale tests: a fresh stand-in with privacy consent given. Its starting data: the
 * customer 13800000000 has a return of order 8002 approved by the seller (waiting for the goods) and a pending
 * refund of the unshipped order 8003; both orders are of store 2, run by the dealer 13900000001.
 */
abstract class AfterSaleTestBase {
    static final String BUYER = "13800000000", DEALER = "13900000001";
    StubServer server;

    @Before
    public void startApp() {
        server = AppHost.startServer();
        EventBusManager.post(EventBusManager.createAgreePrivacyEvent());
    }

    List<JsonObject> refunds() {
        return server.state().byMobile(BUYER).list("refunds");
    }

    /** The buyer's newest request of the order. */
    JsonObject refundOf(String orderId) {
        for (JsonObject f : refunds()) if (f.get("order_id").getAsString().equals(orderId)) return f;
        return null;
    }

    static Intent intent(Class<?> screen, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return i;
    }

    static void click(Activity a, int id) {
        tap(a.findViewById(id));
        AppHost.settle();
    }

    /** Confirms the dialog shown last (its tv_confirm). */
    static void confirmDialog() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        AppHost.settle();
    }

    /** Whether the list holds n rows of data (its footer and load-more rows left out) and has laid out its first. */
    static boolean rows(RecyclerView list, int n) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == n && !list.hasPendingAdapterUpdates()
                && !list.isLayoutRequested() && list.getChildCount() > 0;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }
}
