package com.meldevio.app.mine;

import static com.meldevio.app.testing.AppHost.tap;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralabex.middlelib.eventbus.EventBusManager;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.index.PersonalFragment;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.State;
import com.meldevio.server.StubServer;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared steps of the Mine tests: a fresh stand-in, privacy consent as SplashActivity gives it, login through
 * the app's login screen and the Mine tab (MainActivity tab 3).
 */
abstract class MineTestBase {
    static final String PHONE = "13800000000";
    StubServer server;

    @Before
    public void startApp() {
        server = AppHost.startServer();
        EventBusManager.post(EventBusManager.createAgreePrivacyEvent());
    }

    State.Customer me() {
        return server.state().byMobile(PHONE);
    }

    void login() {
        AppHost.login(PHONE);
    }

    PersonalFragment openMineTab() {
        MainActivity main = AppHost.open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", "3"));
        AppHost.settle();
        return (PersonalFragment) main.currentFragment;
    }

    /** Taps the Mine tab's tool (0 coupons ... 2 addresses, 3 favorites, 4 tutor, 5 gold card, 6 gold coins, 7 red packets (向日葵币)). */
    void tapTool(PersonalFragment mine, int index) {
        RecyclerView tools = mine.getView().findViewById(R.id.person_func_view).findViewById(R.id.recyclerView);
        AppHost.idleUntil("tools", () -> tools.getChildCount() > index);
        tap(tools.getChildAt(index));
    }

    /** The intent of the activity the app started last, without starting it. */
    static Intent started(Class<?> type) {
        Intent intent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        org.junit.Assert.assertNotNull("the app started " + type.getSimpleName(), intent);
        return intent;
    }

    /** Taps data row position of a BaseQuickAdapter list, once the list has laid it out. */
    static void tapRow(RecyclerView list, int position) {
        int row = position + ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        AppHost.idleUntil("row " + position, () -> list.findViewHolderForAdapterPosition(row) != null);
        tap(list.findViewHolderForAdapterPosition(row).itemView);
    }

    static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
