package com.meldevio.app.income;

import static com.meldevio.app.testing.AppHost.tap;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.baselibrary.utils.DoubleClickUtil;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.google.gson.JsonObject;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.testing.AppHost;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.server.StubServer;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Shared steps of the dealer income tests: a fresh stand-in whose dealer has passed the real-name check,
 * privacy consent as SplashActivity gives it, the dealer's login and the income center opened by the
 * workbench's target "dealer_income".
 */
abstract class IncomeTestBase {
    static final String DEALER = "13900000001";
    StubServer server;

    @Before
    public void startApp() {
        // DoubleClickUtil keeps the last tap's clock time in a static, and each test's clock starts again
        ReflectionHelpers.setStaticField(DoubleClickUtil.class, "lastClick", 0L);
        server = AppHost.startServer();
        JsonObject p = server.state().byMobile(DEALER).profile;
        p.addProperty("idcard_real_name", "王好物");
        p.addProperty("idcard_id_number", "110101199003071234");
        p.addProperty("check_idcard_status", "1");
        EventBusManager.post(EventBusManager.createAgreePrivacyEvent());
    }

    /**
     * The income center of the logged-in dealer, once its balance shows. The dealer comes from the Mine tab (whose
     * tool opens the workbench), which loads the account's details the bank-card screens read.
     */
    View openCenter() {
        AppHost.login(DEALER);
        AppHost.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", "3"));
        AppHost.idleUntil("the account's details", () -> !UserDataManager.getInstance().getIdCardNo().isEmpty());
        CommonUtil.goAnyWhere(RuntimeEnvironment.getApplication(), "dealer_income", "", "", "", "");
        View center = host();
        AppHost.idleUntil("the balance", () -> !text(center, R.id.tv_income_total).isEmpty());
        return center;
    }

    /** The next fragment the app opens in the fragment host. */
    static View host() {
        return AppHost.next(FragmentHostActivity.class).getWindow().getDecorView();
    }

    JsonObject income() {
        return server.state().data("income/income").getAsJsonObject();
    }

    /**
     * Taps the view. ButterKnife keeps "a click is being handled" in a static until a reset posted to the tapped
     * view runs, which never happens when that view's screen closed; each tap starts clear.
     */
    static void click(View view) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        tap(view);
    }

    static RecyclerView list(View root, int id, int rows) {
        RecyclerView list = root.findViewById(id);
        AppHost.idleUntil(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows && list.getChildCount() >= Math.min(rows, 1));
        return list;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
