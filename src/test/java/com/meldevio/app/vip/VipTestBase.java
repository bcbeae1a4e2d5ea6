package com.meldevio.app.vip;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralabex.middlelib.eventbus.EventBusManager;
import com.meldevio.app.MainActivity;
import com.meldevio.app.businessmodule.vipmodule.fragment.VipCenterFragment;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.State;
import com.meldevio.server.StubServer;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;


/**
 * Shared steps of the VIP tests: a fresh stand-in, privacy consent as SplashActivity gives it, login through the
 * app's login screen, and the VIP center tab (MainActivity tab 1).
 */
abstract class VipTestBase {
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

    VipCenterFragment openVipTab() {
        AppHost.login(PHONE);
        MainActivity main = AppHost.open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", "1"));
        VipCenterFragment vip = (VipCenterFragment) main.currentFragment;
        AppHost.idleUntil("VIP center", () -> vip.getView() != null && text(vip.getView(), com.meldevio.app.R.id.name_tv).length() > 0);
        return vip;
    }

    static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view under root showing exactly this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row's view at the adapter position, after laying the list out tall enough to hold every row. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(View root, int recyclerId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(recyclerId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }
}
