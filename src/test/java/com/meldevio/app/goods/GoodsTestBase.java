package com.meldevio.app.goods;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralabex.middlelib.eventbus.EventBusManager;
import com.meldevio.app.R;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.server.State;
import com.meldevio.server.StubServer;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shared steps of the goods, store and group-buy tests: a fresh stand-in, privacy consent as SplashActivity
 * gives it, login through the app's login screen (a new customer), and a product opened the way home items open it.
 */
abstract class GoodsTestBase {
    static final String PHONE = "13700000001";
    StubServer server;

    @Before
    public void startApp() {
        server = AppHost.startServer();
        EventBusManager.post(EventBusManager.createAgreePrivacyEvent());
    }

    void login() {
        AppHost.login(PHONE);
    }

    State.Customer me() {
        return server.state().byMobile(PHONE);
    }

    NewCommodityDetailActivity openProduct(String id) {
        CommonUtil.goAnyWhere(RuntimeEnvironment.getApplication(), "product", id, "", "", "");
        NewCommodityDetailActivity detail = AppHost.next(NewCommodityDetailActivity.class);
        AppHost.idleUntil("product " + id, () -> {
            TextView title = detail.findViewById(R.id.sub_title_txt);
            return title != null && title.length() > 0;
        });
        return detail;
    }

    /** The dialog of that kind shown last (other dialogs, like the login one, may show later). */
    static <T extends Dialog> T dialog(Class<T> type) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (type.isInstance(shown.get(i))) return type.cast(shown.get(i));
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Every text the view tree shows, "|" between them. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out, null);
        return out.toString();
    }

    /** The first shown view with exactly this text. */
    static View withText(View root, String text) {
        View[] found = new View[1];
        collect(root, new StringBuilder(), v -> {
            if (found[0] == null && text.equals(((TextView) v).getText().toString())) found[0] = v;
        });
        return found[0];
    }

    private static void collect(View v, StringBuilder out, java.util.function.Consumer<View> each) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
            if (each != null) each.accept(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, each);
        }
    }
}
