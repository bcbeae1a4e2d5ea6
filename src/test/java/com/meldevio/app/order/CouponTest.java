package com.meldevio.app.order;

import static com.meldevio.app.testing.AppHost.tap;
import static com.meldevio.app.order.OrderTestSupport.loggedIn;
import static com.meldevio.app.order.OrderTestSupport.near;
import static com.meldevio.app.order.OrderTestSupport.page;
import static com.meldevio.app.order.OrderTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;


import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.coupon.CouponActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.server.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J21: my coupons by state, and the coupon center: a coupon taken there moves to my unused coupons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class CouponTest {
    private State.Customer me;

    @Before
    public void setUp() {
        me = loggedIn();
    }

    private CouponActivity myCoupons() {
        CommonUtil.goAnyWhere(RuntimeEnvironment.getApplication(), "tool_coupon", "", "", "", "");
        return AppHost.next(CouponActivity.class);
    }

    @Test
    public void myCouponsByState() {
        CouponActivity coupons = myCoupons();
        AppHost.idleUntil("unused coupons", () -> text(page(coupons, R.id.viewPager, 0), "满50减5元") != null);
        assertNull(text(page(coupons, R.id.viewPager, 0), "满100减15元"));
        AppHost.idleUntil("used coupons", () -> text(page(coupons, R.id.viewPager, 1), "满100减15元") != null);
        AppHost.idleUntil("expired coupons", () -> text(page(coupons, R.id.viewPager, 2), "鲜果专享券") != null);
    }

    @Test
    public void takeACouponInTheCenter() {
        CommonUtil.goAnyWhere(RuntimeEnvironment.getApplication(), "tool_coupon_center", "", "", "", "");
        FragmentHostActivity center = AppHost.next(FragmentHostActivity.class);
        AppHost.idleUntil("the coupon center", () -> text(center, "满100减15元") != null);
        // The coupon already held shows no button.
        assertFalse(near(center, "满50减5元", R.id.tv_btn).isShown());
        tap(near(center, "满100减15元", R.id.tv_btn));
        AppHost.idleUntil("taken", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("unused", me.list("coupons").get(0).get("state").getAsString());
        AppHost.idleUntil("no more button", () -> !near(center, "满100减15元", R.id.tv_btn).isShown());

        CouponActivity coupons = myCoupons();
        AppHost.idleUntil("the new coupon", () -> text(page(coupons, R.id.viewPager, 0), "满100减15元") != null);
    }
}
