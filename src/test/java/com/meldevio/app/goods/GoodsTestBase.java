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

    static String texts(View view) {
        return AppHost.texts(view);
    }

    /** The first shown view with exactly this text. */
    static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
