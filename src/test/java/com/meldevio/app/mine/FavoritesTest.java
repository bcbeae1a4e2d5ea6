/*
 * Checks the favorites screens against the server's state for the customer. A logged-in customer's
 * two favorite products are listed. Tapping the first opens its product page, and the favorite
 * icon there removes it on the server. Reopening the list then shows only the other product. A
 * customer logged in with a number other than PHONE gets the adapter's empty view and no rows. The
 * followed-store screen, opened directly by intent, lists one store.
 */
package com.meldevio.app.mine;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselibrary.bean.goods.ProductBean;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.collection.MyCollectionActivity;
import com.meldevio.app.businessmodule.minemodule.index.PersonalFragment;
import com.meldevio.app.businessmodule.minemodule.store.StoreFavoriteActivity;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;
import com.meldevio.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Favorite products and followed stores, and removing a favorite. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest extends MineTestBase {

    /**
     * Reads the BaseQuickAdapter behind the RecyclerView with the given id. The product list uses
     * recyclerView, while the store list uses recycler_view.
     */
    private static BaseQuickAdapter<?, ?> adapter(android.app.Activity a, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    @Test
    public void products_showFavorites_andUnfavoritingOneRemovesIt() {
        login();
        PersonalFragment mine = openMineTab();
        tapTool(mine, 3);
        MyCollectionActivity favorites = AppHost.next(MyCollectionActivity.class);
        AppHost.idleUntil("favorites", () -> adapter(favorites, R.id.recyclerView).getData().size() == 2);
        assertEquals("赣南脐橙 5斤装", ((ProductBean) adapter(favorites, R.id.recyclerView).getData().get(0)).getSh_name());

        tapRow(favorites.findViewById(R.id.recyclerView), 0);
        NewCommodityDetailActivity detail = AppHost.next(NewCommodityDetailActivity.class);
        AppHost.settle();
        tap(detail.findViewById(R.id.iv_favorite));
        // The removal is checked on the server's favorite_products list for this customer, which
        // must drop from two entries to one.
        AppHost.idleUntil("removed", () -> me().list("favorite_products").size() == 1);

        // The same Mine fragment is reused. Tapping the tool again starts a new favorites screen,
        // whose only row must now be the product that was not removed.
        tapTool(mine, 3);
        MyCollectionActivity again = AppHost.next(MyCollectionActivity.class);
        AppHost.idleUntil("one left", () -> adapter(again, R.id.recyclerView).getData().size() == 1);
        assertEquals("每日坚果 30袋", ((ProductBean) adapter(again, R.id.recyclerView).getData().get(0)).getSh_name());
    }

    @Test
    public void newCustomer_seesTheEmptyState() {
        // This number differs from PHONE, so the login is not the customer that me() returns, and
        // the list holds zero rows.
        AppHost.login("13911112222");
        tapTool(openMineTab(), 3);
        MyCollectionActivity favorites = AppHost.next(MyCollectionActivity.class);
        AppHost.idleUntil("empty state", () -> adapter(favorites, R.id.recyclerView).getEmptyView().getVisibility() == android.view.View.VISIBLE);
        assertEquals(0, adapter(favorites, R.id.recyclerView).getData().size());
    }

    @Test
    public void stores_showFollowed() {
        login();
        StoreFavoriteActivity stores = AppHost.open(StoreFavoriteActivity.class, new Intent(RuntimeEnvironment.getApplication(), StoreFavoriteActivity.class));
        AppHost.idleUntil("stores", () -> adapter(stores, R.id.recycler_view).getData().size() == 1);
    }
}
