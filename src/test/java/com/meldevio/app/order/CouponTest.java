/*
 * Tests my coupons, the coupon center and coupon choice at checkout against the StubServer's state
 * for one logged-in customer. Views are found by their text, and page() switches a ViewPager to a
 * tab and returns the page laid out there. On both coupon screens, pages 0, 1 and 2 of the pager
 * hold unused, used and expired coupons, or usable and unusable ones. OrderTestSupport.tap settles
 * a frame before each tap, so taps in quick succession are not dropped.
 */
package com.meldevio.app.order;

import static com.meldevio.app.order.OrderTestSupport.tap;
import static com.meldevio.app.order.OrderTestSupport.loggedIn;
import static com.meldevio.app.order.OrderTestSupport.near;
import static com.meldevio.app.order.OrderTestSupport.page;
import static com.meldevio.app.order.OrderTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;


import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.google.gson.JsonObject;
import com.meldevio.app.R;
import com.meldevio.app.modules.coupon.CouponActivity;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;
import com.meldevio.app.modules.order.CouponChooseActivity;
import com.meldevio.app.modules.order.activity.SubmitOrderActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.server.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My coupons by state, the coupon center (a coupon taken there moves to my unused coupons), a store's coupon at checkout. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    /**
     * The customer's server-side state, seeded with extra coupons and read back after a coupon is
     * taken.
     */
    private State.Customer me;

    @Before
    public void setUp() {
        me = loggedIn();
    }

    private CouponActivity myCoupons() {
        // Opens my coupons through the app's own CommonUtil.goAnyWhere dispatch with key
        // tool_coupon; the remaining arguments are not needed here and stay empty.
        CommonUtil.goAnyWhere(RuntimeEnvironment.getApplication(), "tool_coupon", "", "", "", "");
        return AppHost.next(CouponActivity.class);
    }

    @Test
    public void myCouponsByState() {
        CouponActivity coupons = myCoupons();
        AppHost.idleUntil("unused coupons", () -> text(page(coupons, R.id.viewPager, 0), "满50减5元") != null);
        // The used coupon's title must not leak onto the unused page.
        assertNull(text(page(coupons, R.id.viewPager, 0), "满100减15元"));
        // Each page loads on its own, so every tab gets its own wait.
        AppHost.idleUntil("used coupons", () -> text(page(coupons, R.id.viewPager, 1), "满100减15元") != null);
        AppHost.idleUntil("expired coupons", () -> text(page(coupons, R.id.viewPager, 2), "鲜果专享券") != null);
    }

    @Test
    public void aStoresCouponIsNotOfferedOnAnotherStoresOrder() {
        // An extra unused coupon with code C03, whose end lies far in the future so that it still
        // counts as valid.
        JsonObject fresh = new JsonObject();
        fresh.addProperty("id", "9010");
        fresh.addProperty("coupon_code", "C03");
        fresh.addProperty("state", "unused");
        fresh.addProperty("start_at", "2024-03-01 00:00:00");
        fresh.addProperty("end_at", "2099-12-31 23:59:59");
        me.list("coupons").add(fresh);
        // Buy now: 每日坚果 30袋 of 好物生活馆 at 89.00, over both coupons' thresholds.
        CommonUtil.goAnyWhere(RuntimeEnvironment.getApplication(), "product", "1003", "", "", "");
        NewCommodityDetailActivity detail = AppHost.next(NewCommodityDetailActivity.class);
        // The buy-now button gets its label only after the product has loaded, so a non-empty
        // label means the button is ready.
        AppHost.idleUntil("the product", () -> ((TextView) detail.findViewById(R.id.normal_buy_now_btn)).length() > 0);
        tap(detail.findViewById(R.id.normal_buy_now_btn));
        // The spec picker is a dialog, so its views are searched from its window's decor view.
        View sku = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(text(sku, "原味 30袋"));
        tap(sku.findViewById(R.id.right_button));
        SubmitOrderActivity submit = AppHost.next(SubmitOrderActivity.class);
        AppHost.idleUntil("the coupons", () -> text(submit, "张可用") != null);
        // Of the customer's coupons, exactly one applies to this store's order.
        assertNotNull(text(submit, "1张可用"));

        tap(submit.findViewById(R.id.rl_yhq));
        CouponChooseActivity choose = AppHost.next(CouponChooseActivity.class);
        assertNotNull(text(choose, "选择优惠券"));
        AppHost.idleUntil("usable coupons", () -> text(page(choose, R.id.viewPager, 0), "满50减5元") != null);
        // The fruit store's coupon must not be offered as usable for another store's goods, but
        // must still be listed on the unusable page.
        assertNull(text(page(choose, R.id.viewPager, 0), "鲜果专享券"));
        AppHost.idleUntil("unusable coupons", () -> text(page(choose, R.id.viewPager, 1), "鲜果专享券") != null);
    }

    @Test
    public void takeACouponInTheCenter() {
        // The tools grid of the Mine tab; its items appear only after loading, hence the wait.
        RecyclerView tools = OrderTestSupport.mineTab().findViewById(R.id.person_func_view).findViewById(R.id.recyclerView);
        AppHost.idleUntil("the tools", () -> text(tools, "领券中心") != null);
        // The click is taken by the whole row, so the tap goes to the item view that contains the
        // label.
        tap(tools.findContainingItemView(text(tools, "领券中心")));
        FragmentHostActivity center = AppHost.next(FragmentHostActivity.class);
        AppHost.idleUntil("the coupon center", () -> text(center, "满100减15元") != null);
        // The coupon already held shows no button.
        assertFalse(near(center, "满50减5元", R.id.tv_btn).isShown());
        tap(near(center, "满100减15元", R.id.tv_btn));
        // The toast shows only after the server answers the request to take the coupon.
        AppHost.idleUntil("taken", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads element 0 of the customer's coupons, so the taken coupon is expected at the head
        // of that list.
        assertEquals("unused", me.list("coupons").get(0).get("state").getAsString());
        // After taking a coupon, its button hides, just as it is for the coupon already held.
        AppHost.idleUntil("no more button", () -> !near(center, "满100减15元", R.id.tv_btn).isShown());

        // Opening a new my-coupons screen reloads from the server, showing that the taken coupon
        // is stored there and not only on screen.
        CouponActivity coupons = myCoupons();
        AppHost.idleUntil("the new coupon", () -> text(page(coupons, R.id.viewPager, 0), "满100减15元") != null);
    }
}
