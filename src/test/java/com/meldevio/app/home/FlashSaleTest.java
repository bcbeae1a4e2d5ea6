/*
 * Tests the flash-sale page opened from the home strip: its sessions, and the remind-me button of
 * a session still to come. openSale opens MainActivity, waits for the strip, taps its more link
 * and waits for the session tabs. comingSession selects the third tab and waits until the pager
 * has scrolled to that page. The server is kept from @Before so a test can read the reminder
 * written for the logged-in phone. The second test skips login and expects the login screen.
 */
package com.meldevio.app.home;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonObject;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.meldevio.app.modules.timelimited.TimeLimitedBuyActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The flash-sale sessions from the home strip, and "remind me" for a session to come. */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleTest {
    /**
     * The server state is keyed by this phone, so login and the reminder lookup must use the same
     * number.
     */
    private static final String PHONE = "13600000013";
    private StubServer server;

    @Before
    public void startApp() {
        server = HomeViews.start();
    }

    @Test
    public void sessionsAndRemindMe() {
        AppHost.login(PHONE);
        TimeLimitedBuyActivity sale = openSale();
        // The session on sale lists a sold-out product among its items.
        assertTrue(HomeViews.shows(sale, "每日坚果 30袋") && HomeViews.shows(sale, "已抢光"));

        comingSession(sale);
        AppHost.idleUntil("coming session", () -> HomeViews.shows(sale, "补水保湿面膜 10片") && HomeViews.shows(sale, "提醒我"));
        HomeViews.tap(sale, "提醒我");
        AppHost.idleUntil("reminder kept", () -> HomeViews.shows(sale, "取消提醒"));
        // a reminded product's button is drawn grey, apart from the white 提醒我
        assertEquals(0xff999999, HomeViews.text(sale.getWindow().getDecorView(), "取消提醒").getCurrentTextColor());
        // The reminder is stored under this phone's user and must hold exactly product 1006.
        List<JsonObject> reminders = server.state().byMobile(PHONE).list("sale_reminders");
        assertEquals(1, reminders.size());
        assertEquals("1006", reminders.get(0).get("product_id").getAsString());
    }

    @Test
    public void remindMeNeedsLogin() {
        TimeLimitedBuyActivity sale = openSale();
        comingSession(sale);
        AppHost.idleUntil("coming session", () -> HomeViews.shows(sale, "提醒我"));
        HomeViews.tap(sale, "提醒我");
        assertEquals(QuickLoginActivity.class.getName(), HomeViews.started().getComponent().getClassName());
    }

    /** The third session's tab tapped: the pager slides over to its page. */
    private static void comingSession(TimeLimitedBuyActivity sale) {
        ((TabLayout) sale.findViewById(R.id.tabLayout)).getTabAt(2).select();
        ViewPager pager = sale.findViewById(R.id.viewPager);
        // The page is the view of the fragment at position 2.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        // Once the slide ends, the page's left edge equals the pager's scroll offset.
        AppHost.slide("the coming session's page", pager, () -> page.getLeft() == pager.getScrollX());
    }

    /** The home strip's "more" opens the sessions page on the session that is on sale. */
    private TimeLimitedBuyActivity openSale() {
        MainActivity main = AppHost.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.idleUntil("flash-sale strip", () -> HomeViews.shows(main, "抢购中"));
        tap(main.findViewById(R.id.time_more_layout));
        TimeLimitedBuyActivity sale = AppHost.next(TimeLimitedBuyActivity.class);
        // Waiting for both a coming session's tab and an on-sale product means the tabs and the
        // first list have loaded.
        AppHost.idleUntil("sessions", () -> HomeViews.shows(sale, "即将开始") && HomeViews.shows(sale, "赣南脐橙 5斤装"));
        return sale;
    }
}
