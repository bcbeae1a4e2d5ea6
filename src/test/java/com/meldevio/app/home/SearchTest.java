/*
 * Drives the app's search from the home search bar through the history screen, the results screen
 * and the results screen's filter drawer, reading what the screens show and the results adapter's
 * products. The @Before step opens the home, taps its search bar and keeps the search screen that
 * follows, waiting for its three hot words. The first test uses that screen; the others open the
 * results screen directly with a "keyword" extra. products() is the one way the tests read
 * results, and it settles pending work before each read, so it is called inside the wait
 * conditions.
 */
package com.meldevio.app.home;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselibrary.bean.goods.ProductBean;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.search.SearchHistoryActivity;
import com.meldevio.app.modules.search.SearchResultActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.app.widget.FlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Search from the home bar: hot words, suggestions, history, results for two keywords and for none. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * The search screen reached from the home bar in openSearch; only
     * hotWordsSuggestionsHistoryAndResults reads it.
     */
    private SearchHistoryActivity search;

    @Before
    public void openSearch() {
        HomeViews.start();
        MainActivity main = AppHost.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Each test starts only after the home has loaded and, below, after the search screen
        // shows its three hot words.
        AppHost.idleUntil("home", () -> HomeViews.shows(main, "水果生鲜"));
        tap(main.findViewById(R.id.rl_search));
        search = AppHost.next(SearchHistoryActivity.class);
        AppHost.idleUntil("hot words", () -> ((FlowLayout) search.findViewById(R.id.flow_hot)).getChildCount() == 3);
    }

    @Test
    public void hotWordsSuggestionsHistoryAndResults() {
        assertTrue(HomeViews.shows(search, "限时抢购"));
        EditText input = search.findViewById(R.id.et_search_text);
        // A single character is enough to bring the suggestion list up, and the wait needs it
        // visible with six entries.
        input.setText("面");
        RecyclerView suggestions = search.findViewById(R.id.recycler_search_associate);
        AppHost.idleUntil("suggestions", () -> suggestions.getVisibility() == View.VISIBLE && suggestions.getAdapter().getItemCount() == 6);

        HomeViews.tap(search, "补水保湿面膜 10片");
        // The tapped suggestion's keyword is in the "search_history" preference by the time this
        // line runs, before the results screen is picked up.
        assertTrue(SPUtils.getInstance().getString("search_history").contains("面膜"));
        SearchResultActivity result = AppHost.next(SearchResultActivity.class);
        assertEquals("补水保湿面膜 10片", products(result).get(0).getSh_name());

        EditText again = result.findViewById(R.id.et_search_text);
        // The next keyword is searched from the results screen's own box, so the same activity
        // reloads and result stays the screen being checked.
        AppHost.search(result, again, "脐橙");
        AppHost.idleUntil("second keyword", () -> products(result).size() == 1 && "赣南脐橙 5斤装".equals(products(result).get(0).getSh_name()));

        AppHost.search(result, again, "火箭");
        AppHost.idleUntil("no results", () -> products(result).isEmpty());
        // The no-results text is looked for only after HomeViews.layOut has run on the results
        // screen.
        HomeViews.layOut(result);
        assertTrue(HomeViews.shows(result, "换个词，说不定可行"));
    }

    @Test
    public void emptyInputIsRefused() {
        // Opening the results screen straight from an Intent with the "keyword" extra skips home
        // and search, though openSearch has still run first.
        SearchResultActivity result = AppHost.open(SearchResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("keyword", "面膜"));
        // An empty keyword is refused with a toast at once, so no wait comes before the check.
        AppHost.search(result, result.findViewById(R.id.et_search_text), "");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the filter button and waits until the filter drawer has slid open. */
    private static void openFilter(SearchResultActivity result) {
        DrawerLayout drawer = result.findViewById(R.id.drawerLayout);
        tap(result.findViewById(R.id.tv_filt_layout));
        AppHost.slide("the filter", drawer, () -> drawer.isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void filterByTwoCategories() {
        SearchResultActivity result = AppHost.open(SearchResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("keyword", "面"));
        // The grids are read only once "面" has loaded its three results.
        AppHost.idleUntil("results", () -> products(result).size() == 3);
        GridView categories = result.findViewById(R.id.noScrollCate);
        openFilter(result);
        // the category header folds and unfolds a grid of two categories
        tap(result.findViewById(R.id.rl_cate_nine));
        tap(result.findViewById(R.id.rl_cate_nine));
        AppHost.tapRow(categories, "休闲零食");
        tap(result.findViewById(R.id.tv_complete));
        // Worked numbers: of the three "面" results one lies in the first category, so after
        // tv_complete one product is left.
        AppHost.idleUntil("one category", () -> products(result).size() == 1);

        openFilter(result);
        AppHost.tapRow(categories, "个护美妆");
        tap(result.findViewById(R.id.tv_complete));
        // The first category is still checked when the drawer reopens, so adding the second brings
        // the list back to 1 + 2 = 3.
        AppHost.idleUntil("both categories", () -> products(result).size() == 3);
    }

    /** The filter's brand grid lists the results' brands, and each checked brand is kept. */
    @Test
    public void filterByTwoBrands() {
        SearchResultActivity result = AppHost.open(SearchResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("keyword", "面"));
        AppHost.idleUntil("results", () -> products(result).size() == 3);
        GridView brands = result.findViewById(R.id.noScrollBrand);
        openFilter(result);
        AppHost.tapRow(brands, "小馋猫");
        tap(result.findViewById(R.id.tv_complete));
        // Of the three "面" results only the bread belongs to the first brand.
        AppHost.idleUntil("one brand", () -> products(result).size() == 1 && "手撕面包 1kg".equals(products(result).get(0).getSh_name()));

        openFilter(result);
        AppHost.tapRow(brands, "清水源");
        tap(result.findViewById(R.id.tv_complete));
        // As with categories, the first brand stays checked and the second brings back the other
        // two, 3 in all.
        AppHost.idleUntil("both brands", () -> products(result).size() == 3);
    }

    @SuppressWarnings("unchecked")
    private static List<ProductBean> products(SearchResultActivity result) {
        // Settling before each read lets the adapter's data reflect work still pending when a wait
        // condition is checked.
        AppHost.settle();
        RecyclerView list = result.findViewById(R.id.recyclerView);
        // The cast is unchecked because the results adapter is only known as a RecyclerView
        // adapter; its data list is returned as the adapter holds it.
        return ((BaseQuickAdapter<ProductBean, ?>) list.getAdapter()).getData();
    }
}
