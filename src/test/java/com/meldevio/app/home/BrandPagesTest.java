/*
 * Opens pages that the app reaches by route or from the specials list, and checks that their lists
 * load. Each test gets a running server and given privacy consent from HomeViews.start in @Before.
 * Brand pages are started through ARouter paths and checked by the size of their adapter's data
 * after the main looper has run on. The specials list is tapped by row text, and the intent it
 * starts is checked for the bridge activity and its URL.
 */
package com.meldevio.app.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldevio.app.R;
import com.meldevio.app.modules.brand.carefully.BrandCarefullyActivity;
import com.meldevio.app.modules.brand.grass.BrandGrassSpecialActivity;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.modules.firstpager.fragments.AllSpecialListActivity;
import com.meldevio.app.testing.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The brand pages reached by their routes, and the specials list with its H5 pages. */
@RunWith(RobolectricTestRunner.class)
public class BrandPagesTest {

    @Before
    public void startApp() {
        HomeViews.start();
    }

    @Test
    public void brandPagesByRoute() {
        // The path must match the one the activity is registered under; navigation() starts it and
        // AppHost.next takes it up.
        ARouter.getInstance().build("/brand/BrandCarefullyActivity").navigation();
        BrandCarefullyActivity carefully = AppHost.next(BrandCarefullyActivity.class);
        // Moving the main looper clock 900 ms lets delayed loading work run before the adapter is
        // counted.
        HomeViews.idleFor(900);
        assertEquals(4, ((BaseQuickAdapter<?, ?>) ((RecyclerView) carefully.findViewById(R.id.recyclerView)).getAdapter()).getData().size());

        ARouter.getInstance().build("/brand/BrandGrassSpecialActivity").navigation();
        BrandGrassSpecialActivity grass = AppHost.next(BrandGrassSpecialActivity.class);
        HomeViews.idleFor(900);
        // The grass page's list holds five items, the carefully-chosen page's four.
        assertEquals(5, ((BaseQuickAdapter<?, ?>) ((RecyclerView) grass.findViewById(R.id.recycler_view)).getAdapter()).getData().size());
    }

    @Test
    public void specialsListOpensItsPage() {
        AllSpecialListActivity specials = AppHost.open(AllSpecialListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllSpecialListActivity.class));
        AppHost.idleUntil("specials", () -> HomeViews.shows(specials, "居家好物专题"));
        // HomeViews.tap scrolls the list if the row is not laid out yet.
        HomeViews.tap(specials, "当季鲜果专题");
        Intent page = HomeViews.started();
        assertEquals(BridgeActivity.class.getName(), page.getComponent().getClassName());
        // The special opens as an H5 page under the server's base URL, handed to BridgeActivity in
        // the url extra.
        assertEquals(AppHost.server().baseUrl() + "h5/special-fruit", page.getStringExtra("url"));
    }
}
