/*
 * Walks a store's pages: the store home reached from the home tab or through a route, its category
 * list, keyword search inside the store, and following it. openStore goes through
 * CommonUtil.goAnyWhere with the "store" target and waits for the home's 在售商品 text, which means
 * the store data has loaded. categories digs the recycler out of the StoreClassifyFragment.
 * Following is checked on the button label and in the server's favorite_sellers list, so login()
 * must run first.
 */
package com.meldevio.app.goods;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.shop.StoreActivity;
import com.meldevio.app.modules.shop.StoreClassifyFragment;
import com.meldevio.app.modules.shop.StoreSearchActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.app.utils.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A store's home, its categories, search inside it, following it. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest extends GoodsTestBase {

    private StoreActivity openStore(String id) {
        // goAnyWhere with the "store" target and this id starts StoreActivity, which AppHost.next
        // picks up.
        CommonUtil.goAnyWhere(RuntimeEnvironment.getApplication(), "store", id, "", "", "");
        StoreActivity store = AppHost.next(StoreActivity.class);
        AppHost.idleUntil("store home", () -> texts(store).contains("在售商品"));
        return store;
    }

    private static View categories(StoreActivity store) {
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            // Only a StoreClassifyFragment whose view exists holds the recycler.
            if (f instanceof StoreClassifyFragment && f.getView() != null) return f.getView().findViewById(R.id.store_classify_recycler);
        }
        // A bare View gives texts nothing to find, so polling goes on. The caller casts to
        // ViewGroup only after the wait has found the real recycler.
        return new View(store);
    }

    @Test
    public void home_showsCardCouponsAndProducts_andACategoryOpensItsProducts() {
        // The home tab's two-picture module: its right picture is the store's.
        MainActivity main = AppHost.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The home modules load after the activity opens, so the wait is for iv_right to exist
        // before it is tapped.
        AppHost.idleUntil("the home tab's store picture", () -> main.findViewById(R.id.iv_right) != null);
        tap(main.findViewById(R.id.iv_right));
        StoreActivity store = AppHost.next(StoreActivity.class);
        AppHost.idleUntil("store home", () -> texts(store).contains("在售商品"));
        String home = texts(store);
        // The expected strings are the store name, its slogan, the count of two products on sale,
        // the coupon, the hot list and both products.
        for (String s : new String[]{"鲜果旗舰店", "产地直发，坏果包赔", "在售商品2件", "鲜果专享券", "热销推荐", "赣南脐橙 5斤装", "烟台红富士苹果"}) {
            assertTrue(s + " in " + home, home.contains(s));
        }
        tap(store.findViewById(R.id.store_classify_ll));
        AppHost.idleUntil("categories", () -> texts(categories(store)).contains("水果生鲜"));
        // Tapping the first category row opens StoreSearchActivity listing that category's
        // products.
        tap(((ViewGroup) categories(store)).getChildAt(0));
        StoreSearchActivity category = AppHost.next(StoreSearchActivity.class);
        AppHost.idleUntil("category products", () -> texts(category).contains("烟台红富士苹果"));
    }

    @Test
    public void search_findsByKeyword_andRefusesAnEmptyOne() {
        StoreActivity store = openStore("1");
        tap(store.findViewById(R.id.search_ll));
        StoreSearchActivity search = AppHost.next(StoreSearchActivity.class);
        EditText edit = search.findViewById(R.id.store_search_edit);
        AppHost.search(search, edit, "");
        // An empty keyword is refused with this toast.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        AppHost.search(search, edit, "苹果");
        AppHost.idleUntil("results", () -> texts(search).contains("烟台红富士苹果"));
        // The keyword narrows the results: the orange does not match 苹果.
        assertFalse(texts(search).contains("赣南脐橙 5斤装"));
    }

    @Test
    public void follow_andUnfollowTheStore() {
        login();
        // Store 2 starts unfollowed, as the first label check requires.
        StoreActivity store = openStore("2");
        TextView follow = store.findViewById(R.id.tv_store_follow);
        assertEquals("关注", follow.getText().toString());
        tap(follow);
        AppHost.idleUntil("followed", () -> "已关注".equals(follow.getText().toString()));
        assertEquals(1, me().list("favorite_sellers").size());
        tap(follow);
        AppHost.idleUntil("unfollowed", () -> me().list("favorite_sellers").isEmpty());
    }
}
