package com.meldevio.app.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralabex.middlelib.eventbus.EventBusManager;
import com.google.gson.JsonObject;
import com.meldevio.app.MainActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.State;
import com.meldevio.server.StubServer;

import org.robolectric.RuntimeEnvironment;

/** Shared steps of the cart, order and coupon tests: the stand-in, a logged-in customer, views by text. */
public final class OrderTestSupport {
    static final String PHONE = "13800000000";

    private OrderTestSupport() {
    }

    /** Fresh stand-in, privacy consent as SplashActivity gives it, and login through the app's login screen. */
    static State.Customer loggedIn() {
        StubServer server = AppHost.startServer();
        EventBusManager.post(EventBusManager.createAgreePrivacyEvent());
        AppHost.login(PHONE);
        return server.state().byMobile(PHONE);
    }

    /** The Mine tab (MainActivity tab 3), as the bottom bar's Mine shows it. */
    static View mineTab() {
        MainActivity main = AppHost.open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", "3"));
        AppHost.settle();
        return main.currentFragment.getView();
    }

    /** A tap after the previous one's frame has passed (ButterKnife ignores taps within one frame). */
    static void tap(android.view.View v) {
        AppHost.settle();
        AppHost.tap(v);
    }

    /** A cart line as product detail adds it. */
    static void inCart(State.Customer c, String cartId, String specId, int num) {
        JsonObject line = new JsonObject();
        line.addProperty("cart_id", cartId);
        line.addProperty("product_id", specId);
        line.addProperty("num", num);
        c.list("cart").add(line);
    }

    /** A default address in the address book (what the Mine tab's address screens keep). */
    public static void address(State.Customer c) {
        JsonObject a = new JsonObject();
        a.addProperty("sh_id", "501");
        a.addProperty("sh_full_name", "张三");
        a.addProperty("sh_mobile", "13900000000");
        a.addProperty("sh_province", "广东省");
        a.addProperty("sh_city", "深圳市");
        a.addProperty("sh_area", "南山区");
        a.addProperty("sh_address", "科技园1号");
        a.addProperty("sh_is_default", "1");
        c.list("addresses").add(a);
    }

    static JsonObject order(State.Customer c, String orderNo) {
        for (JsonObject o : c.list("orders")) if (o.has("order_no") && orderNo.equals(o.get("order_no").getAsString())) return o;
        return null;
    }

    /** The first shown view whose text contains text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static TextView text(Activity a, String text) {
        return text(a.getWindow().getDecorView(), text);
    }

    /** The page of the pager with this id that shows tab (pagers keep their other pages laid out beside it). */
    public static View page(Activity a, int pagerId, int tab) {
        android.support.v4.view.ViewPager pager = a.findViewById(pagerId);
        pager.setCurrentItem(tab, false);
        AppHost.settle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        return pager;
    }

    /** The view with this id in the nearest ancestor of the view showing text that holds one. */
    static View near(Activity a, String text, int id) {
        return near(a.getWindow().getDecorView(), text, id);
    }

    static View near(View root, String text, int id) {
        View v = text(root, text);
        while (v != null && v.findViewById(id) == null) v = (View) v.getParent();
        return v == null ? null : v.findViewById(id);
    }
}
