/*
 * Checks the home tab of MainActivity against the server's home data: the modules and feed it
 * shows, pull-to-refresh picking up changed data, and where each tap leads. @Before starts the
 * server with consent given, opens MainActivity and waits for a late module's product, so every
 * test starts from a loaded home. Taps are checked through the intent the app starts, read by
 * HomeViews.started, without running the started screen.
 */
package com.meldevio.app.home;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.meldevio.app.modules.category.CategoryDetailActivity;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.app.widget.ImageDialog;
import com.meldevio.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home tab shows the stand-in's CMS modules and leads on to products, categories, stores and login. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private StubServer server;
    private MainActivity main;

    @Before
    public void openHome() {
        server = HomeViews.start();
        main = AppHost.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.idleUntil("home feed", () -> HomeViews.shows(main, "竹纤维抽纸 24包"));
    }

    @Test
    public void showsTheModulesAndTheFeed() {
        for (String shown : new String[]{"水果生鲜", "全部分类", "赣南脐橙 5斤装", "抢购中", "每日坚果 30袋", "氨基酸洁面乳 120g", "立即登录", "手撕面包 1kg", "没有更多数据了"}) {
            assertTrue(shown, HomeViews.shows(main, shown));
        }
        // The feed leaves out an off-shelf product and shows names rather than subtitles.
        assertFalse("off-shelf product stays out of the feed", HomeViews.shows(main, "不锈钢保温杯 500ml"));
        assertFalse("the feed's rows are named, not subtitled", HomeViews.shows(main, "早餐代餐 松软香甜"));
        assertTrue("the newcomer popup", ShadowDialog.getLatestDialog() instanceof ImageDialog);
    }

    @Test
    public void pullToRefreshShowsWhatTheServerHoldsNow() {
        // The server's home data is changed in place. The first zone's title becomes 鲜果直送, which
        // the screen can only show after reloading.
        JsonObject zone = server.state().data("home").getAsJsonObject().getAsJsonObject("diamonds")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        zone.addProperty("title", "鲜果直送");
        View refresh = main.findViewById(R.id.home_swipeLayout);
        // A press, two moves down to y 1500 at one x, and a lift pull the swipe layout far enough
        // to start a refresh.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 800, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_MOVE, 500, 1500, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, 1500, 0));
        AppHost.idleUntil("refreshed zone", () -> HomeViews.shows(main, "鲜果直送"));
    }

    @Test
    public void tapsOpenProductCategoryStoreAndLogin() {
        HomeViews.tap(main, "赣南脐橙 5斤装");
        // Each tap is followed by started(), which pops the intent, so every check reads the
        // intent of its own tap.
        Intent saleRow = HomeViews.started();
        assertEquals("1001", saleRow.getStringExtra("id"));
        // source_module names the home module the tap came from, here the flash-sale strip.
        assertEquals("限时购", saleRow.getStringExtra("source_module"));

        HomeViews.tap(main, "竹纤维抽纸 24包");
        Intent reputationRow = HomeViews.started();
        assertEquals("1007", reputationRow.getStringExtra("id"));
        // A reputation row passes reputation_rank in its extra params.
        assertTrue(reputationRow.getStringExtra("extra_params").contains("reputation_rank"));

        HomeViews.tap(main, "烟台红富士苹果");
        Intent cmsProduct = HomeViews.started();
        assertEquals("1002", cmsProduct.getStringExtra("id"));
        assertEquals("精选活动", cmsProduct.getStringExtra("source_module"));

        HomeViews.tap(main, "水果生鲜");
        Intent category = HomeViews.started();
        assertEquals(CategoryDetailActivity.class.getName(), category.getComponent().getClassName());
        // cid carries the category id, 1 for the 水果生鲜 zone.
        assertEquals("1", category.getStringExtra("cid"));

        tap(main.findViewById(R.id.iv_right));
        Intent store = HomeViews.started();
        assertTrue(store.getComponent().getClassName().endsWith("StoreActivity"));
        assertEquals("1", store.getStringExtra("store_id"));

        HomeViews.tap(main, "立即登录");
        assertEquals(QuickLoginActivity.class.getName(), HomeViews.started().getComponent().getClassName());

        // The feed ends the home list: scrolled to, its row shows the product's name, and opens the product.
        View screen = AppHost.layOut(main.getWindow().getDecorView());
        RecyclerView home = main.findViewById(R.id.home_recycler);
        // Scrolling to the last adapter position brings the feed's end into view. The name is then
        // found by its tv_sub_title id, and the row holding it is tapped.
        home.scrollToPosition(home.getAdapter().getItemCount() - 1);
        HomeViews.tapRow(HomeViews.text(AppHost.layOut(screen), R.id.tv_sub_title, "手撕面包 1kg"), "手撕面包 1kg");
        Intent product = HomeViews.started();
        assertEquals(NewCommodityDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1004", product.getStringExtra("id"));
    }
}
