/*
 * Drives the cart through the real screens under Robolectric, against the StubServer's state for
 * one logged-in customer. Each test first seeds cart lines with OrderTestSupport.inCart. It then
 * opens the cart either on its own, through the ARouter route in a FragmentHostActivity
 * (openCart), or as MainActivity's cart tab. AppHost.idleUntil waits for the server's reply to
 * appear before anything is tapped. Results are checked both on screen and in the customer's
 * server-side lists, such as cart and favorite_products.
 */
package com.meldevio.app.order;

import static com.meldevio.app.testing.AppHost.tap;
import static com.meldevio.app.order.OrderTestSupport.inCart;
import static com.meldevio.app.order.OrderTestSupport.loggedIn;
import static com.meldevio.app.order.OrderTestSupport.near;
import static com.meldevio.app.order.OrderTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.fragment.HomePageNewFragment;
import com.meldevio.app.modules.cart.ShopCartFragment;
import com.meldevio.app.modules.order.activity.SubmitOrderActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.app.testing.AppStart;
import com.meldevio.server.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The cart tab and the cart screen: the cart shows what product detail added, by store; select, quantity, delete, favorites,
 * add-on goods, settle.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * The customer's server-side state: tests write cart lines into it before opening screens and
     * read it back to see what the app sent.
     */
    private State.Customer me;
    /**
     * Set only by openCart, so only tests that call openCart may read it.
     */
    private FragmentHostActivity cart;

    @Before
    public void setUp() {
        // loggedIn starts the server and logs in through the login screen, so the customer exists
        // before any test seeds data into it.
        me = loggedIn();
    }

    private void openCart() {
        // ARouter's navigation() returns Object, so the result is cast to the support Fragment
        // that FragmentHostActivity.openFragment takes.
        Fragment f = (Fragment) ARouter.getInstance().build("/cart/ShopCartFragment").withString("from", "activity").navigation();
        FragmentHostActivity.openFragment(RuntimeEnvironment.getApplication(), f);
        // openFragment starts the host activity, and AppHost.next fetches that started instance.
        cart = AppHost.next(FragmentHostActivity.class);
    }

    /**
     * Returns the total without its currency sign, which sits in tv_money_flag.
     */
    private String sum() {
        return ((TextView) cart.findViewById(R.id.tv_sum)).getText().toString();
    }

    @Test
    public void cartByStoreSelectChangeDeleteFavoriteSettle() {
        // Two lines from two stores: 2 of spec 1001-1 and 1 of spec 1003-1.
        inCart(me, "c1", "1001-1", 2);
        inCart(me, "c2", "1003-1", 1);
        openCart();
        AppHost.idleUntil("the cart", () -> text(cart, "好物生活馆") != null);
        assertNotNull(text(cart, "鲜果旗舰店"));
        assertNotNull(text(cart, "赣南脐橙 5斤装"));
        // The title counts pieces, not lines: 2 + 1 = 3, although there are only 2 lines.
        assertEquals("购物车 (3)", ((TextView) cart.findViewById(R.id.tv_title)).getText().toString());
        // Nothing selected: one sign beside the total.
        assertEquals("¥0.00", ((TextView) cart.findViewById(R.id.tv_money_flag)).getText() + sum());

        // Select the fruit store: the server computes 2 x 29.90 less the 10.00 of 满59减10.
        tap(near(cart, "鲜果旗舰店", R.id.checkBox));
        // The total changes only after the server answers the selection, hence the wait: 2 × 29.90
        // = 59.80, which reaches 59, and 59.80 − 10.00 = 49.80.
        AppHost.idleUntil("the total", () -> "49.80".equals(sum()));

        tap(near(cart, "赣南脐橙 5斤装", R.id.iv_plus));
        AppHost.idleUntil("quantity 3", () -> me.list("cart").get(0).get("num").getAsInt() == 3 && "79.70".equals(sum()));

        tap(near(cart, "每日坚果 30袋", R.id.tv_collect));
        AppHost.idleUntil("moved to favorites", () -> text(cart, "每日坚果 30袋") == null);
        // The favorite is matched by product id 1003, not by the cart's spec id 1003-1.
        assertTrue(me.list("favorite_products").stream().anyMatch(f -> "1003".equals(f.get("product_id").getAsString())));

        // Only the selected fruit store's goods are settled, so the submit screen must show the
        // orange.
        tap(cart.findViewById(R.id.tv_confirm));
        SubmitOrderActivity submit = AppHost.next(SubmitOrderActivity.class);
        AppHost.idleUntil("the goods", () -> text(submit, "赣南脐橙 5斤装") != null);
    }

    @Test
    public void cartTabFromTheHomeTab_andBack() {
        inCart(me, "c1", "1002-1", 1);
        MainActivity main = AppStart.launch();
        tap(main.findViewById(R.id.rb_main_cart));
        AppHost.idleUntil("the cart tab", () -> text(main, "烟台红富士苹果") != null);
        assertTrue(main.currentFragment instanceof ShopCartFragment);
        // rl_back is still in the fragment's layout when the cart is a tab, but it must not be
        // shown.
        assertFalse(main.currentFragment.getView().findViewById(R.id.rl_back).isShown());
        tap(main.findViewById(R.id.rb_main_home));
        // text() matches only shown views, so a null here means the cart fragment is hidden.
        AppHost.idleUntil("the home tab", () -> text(main, "烟台红富士苹果") == null);
        assertTrue(main.currentFragment instanceof HomePageNewFragment);
    }

    @Test
    public void cartTabAlone_afterTheScreenIsRecreated() {
        inCart(me, "c1", "1002-1", 1);
        // The position extra "2" selects the cart tab, and setup() runs the activity through its
        // lifecycle before recreate().
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", "2")).setup();
        controller.recreate();
        MainActivity main = controller.get();
        AppHost.idleUntil("the cart tab", () -> text(main, "烟台红富士苹果") != null);
        // Exactly one cart fragment: the fragment restored after recreation must not be joined by
        // a second added one.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ShopCartFragment).count());
        // The visible fragment and the checked bottom-bar button must agree after recreation.
        assertTrue(main.currentFragment instanceof ShopCartFragment && ((RadioButton) main.findViewById(R.id.rb_main_cart)).isChecked());
    }

    @Test
    public void deleteAndEmptyCart() {
        inCart(me, "c1", "1002-1", 1);
        openCart();
        AppHost.idleUntil("the cart", () -> text(cart, "烟台红富士苹果") != null);
        tap(near(cart, "烟台红富士苹果", R.id.tv_delete));
        // Deleting asks for confirmation in a dialog, and nothing is removed until its tv_confirm
        // is tapped.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        AppHost.idleUntil("empty cart", () -> me.list("cart").isEmpty() && text(cart, "烟台红富士苹果") == null);
        // tvGotoSee belongs to the empty-cart view, which replaces the list once the last line is
        // gone.
        assertNotNull(cart.findViewById(R.id.tvGotoSee));
    }

    @Test
    public void quantityStopsAtStock() {
        // The line is seeded at 60; the test relies on 60 already being this spec's stock on the
        // server, so one more is refused.
        inCart(me, "c1", "1002-1", 60);
        openCart();
        AppHost.idleUntil("the cart", () -> text(cart, "烟台红富士苹果") != null);
        tap(near(cart, "烟台红富士苹果", R.id.iv_plus));
        assertEquals("没有更多库存了", ShadowToast.getTextOfLatestToast());
        // The refusal must not reach the server, so the quantity stays 60.
        assertEquals(60, me.list("cart").get(0).get("num").getAsInt());
    }

    @Test
    public void settleNeedsASelection() {
        inCart(me, "c1", "1002-1", 1);
        openCart();
        AppHost.idleUntil("the cart", () -> text(cart, "烟台红富士苹果") != null);
        // No line is selected by default, so settling is refused with a toast and no order screen
        // opens.
        tap(cart.findViewById(R.id.tv_confirm));
        assertEquals("请至少购买一件哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addOnGoodsOfThePromotion() {
        // One orange at 29.90 is under the 59 threshold, so the promotion row offers 去凑单.
        inCart(me, "c1", "1001-1", 1);
        openCart();
        AppHost.idleUntil("the promotion row", () -> text(cart, "满59元减10元") != null);
        tap(text(cart, "去凑单"));
        FragmentHostActivity gather = AppHost.next(FragmentHostActivity.class);
        // The add-on page must list goods beyond the one in the cart.
        AppHost.idleUntil("add-on goods", () -> text(gather, "手撕面包 1kg") != null && text(gather, "烟台红富士苹果") != null);
        assertTrue(text(gather, "满59元减10元") != null);
    }
}
