/*
 * Follows one browsing path through categories in a single test. The home's all-categories entry
 * opens a FragmentHostActivity with the category tree, a sub-category opens
 * CategoryDetailActivity, and there the tabs, the price sort and the price filter change the
 * product list. productIds settles the looper and reads the ids from the list adapter, so each
 * wait compares the data the app holds rather than screen text. Every step starts from the list
 * state the step before left.
 */
package com.meldevio.app.home;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselibrary.bean.goods.ProductBean;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.meldevio.app.modules.category.CategoryDetailActivity;
import com.meldevio.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** All categories from the home zone, then a category's products with its tabs, sorting and price filter. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Test
    public void browseCategoryThenSortAndFilter() {
        HomeViews.start();
        MainActivity main = AppHost.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.idleUntil("home", () -> HomeViews.shows(main, "全部分类"));
        HomeViews.tap(main, "全部分类");
        FragmentHostActivity host = AppHost.next(FragmentHostActivity.class);
        AppHost.idleUntil("category tree", () -> HomeViews.shows(host, "家居日用") && HomeViews.shows(host, "苹果梨"));
        assertTrue(HomeViews.shows(host, "果园直采"));

        GridView subs = host.findViewById(R.id.noScrollCategory);
        // The second sub-category in the grid holds only product 1002.
        AppHost.tap(subs.getChildAt(1));
        CategoryDetailActivity detail = AppHost.next(CategoryDetailActivity.class);
        AppHost.idleUntil("sub-category products", () -> productIds(detail).equals(Arrays.asList("1002")));

        // Time moves on 300 ms before tab 0, the whole category, is selected, which lists both
        // products.
        HomeViews.idleFor(300);
        ((TabLayout) detail.findViewById(R.id.tl_tabs)).getTabAt(0).select();
        AppHost.idleUntil("whole category", () -> productIds(detail).size() == 2);
        // The first tap on price sorts high to low, the second low to high. 1002 costs more than
        // 1001.
        tap(detail.findViewById(R.id.tv_price));
        AppHost.idleUntil("price high to low", () -> productIds(detail).equals(Arrays.asList("1002", "1001")));
        tap(detail.findViewById(R.id.tv_price));
        AppHost.idleUntil("price low to high", () -> productIds(detail).equals(Arrays.asList("1001", "1002")));

        tap(detail.findViewById(R.id.tv_filt));
        DrawerLayout drawer = detail.findViewById(R.id.drawerLayout);
        // The filter fields sit in the end drawer, so slide runs the looper until the drawer has
        // opened.
        AppHost.slide("the filter", drawer, () -> drawer.isDrawerOpen(GravityCompat.END));
        ((EditText) detail.findViewById(R.id.et_min_price)).setText("30");
        tap(detail.findViewById(R.id.tv_complete));
        AppHost.idleUntil("price filter", () -> productIds(detail).equals(Arrays.asList("1002")));
    }

    @SuppressWarnings("unchecked")
    private static List<String> productIds(CategoryDetailActivity detail) {
        // Settling first lets any delivered response reach the adapter before its data is read.
        AppHost.settle();
        List<String> ids = new ArrayList<>();
        for (ProductBean p : ((BaseQuickAdapter<ProductBean, ?>) ((RecyclerView) detail.findViewById(R.id.recycler_view)).getAdapter()).getData()) {
            ids.add(p.getSh_id());
        }
        return ids;
    }
}
