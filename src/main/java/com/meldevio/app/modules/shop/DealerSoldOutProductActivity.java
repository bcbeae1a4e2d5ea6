/*
 * Lists sold-out products on two swipeable pages, reusing the dealer product manager layout with
 * its filter and shipping entries hidden. onCreate builds one tab name and one
 * DealerSoldOutProductFragment per page, then links the tab strip and the ViewPager so that a
 * swipe or a tap on either one moves the other. setTabName rebuilds a tab's label with a total and
 * works out whether the reporting page is the one now in view.
 */
package com.meldevio.app.modules.shop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselibrary.widget.CommonTabLayout;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.shop.adapter.CommonViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 已售罄商品：经销品 / 轻创品两页（同我的库存页的布局，不显示筛选和运费入口）
 */
@Route(path = "/shop/DealerSoldOutProductActivity")
public class DealerSoldOutProductActivity extends BaseActivity {
    /**
     * Holds the bare tab names, without totals, so setTabName can rebuild a label from the name
     * each time instead of adding a second total.
     */
    private final List<String> tabs = new ArrayList<>();
    private CommonTabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_product_manager);
        ((TextView) findViewById(R.id.tv_title)).setText("已售罄商品");
        findViewById(R.id.dealer_product_manager_filter_text).setVisibility(View.GONE);
        findViewById(R.id.dealer_product_manager_shipping).setVisibility(View.GONE);
        findViewById(R.id.dealer_product_manager_back).setOnClickListener(v -> finish());
        tabLayout = findViewById(R.id.dealer_product_manager_tab);
        viewPager = findViewById(R.id.dealer_product_manager_viewpager);
        tabs.add("经销品");
        tabs.add("轻创品");
        List<Fragment> fragments = new ArrayList<>();
        // Status 2 lists the sold-out products; tab i shows product type i + 2, as on the stock page.
        for (int i = 0; i < tabs.size(); i++) {
            // Only the first tab starts selected, which matches the pager's starting page 0.
            tabLayout.addTab(tabs.get(i), i == 0);
            // Page 0 gets type 2 and page 1 gets type 3; setTabName relies on this same offset of
            // 2.
            fragments.add(DealerSoldOutProductFragment.newInstance(2, i + 2));
        }
        viewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), fragments, tabs));
        // The page listener keeps the tab indicator in step with swipes, and setupWithViewPager
        // below links the tab strip to the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Tab position gets its name with the total, e.g. "经销品(3)"; type is the page's product type.
     */
    public void setTabName(int position, String total, int type) {
        // The third argument is true only when the reporting type is the page in view, e.g.
        // current item 1 + 2 = 3 matches type 3; position 0 with total "5" gives "经销品(5)".
        tabLayout.refreshTab(position, tabs.get(position) + "(" + total + ")", viewPager.getCurrentItem() + 2 == type);
    }
}
