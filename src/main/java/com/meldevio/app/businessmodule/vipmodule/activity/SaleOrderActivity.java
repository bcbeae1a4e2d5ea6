/*
 * Shows sales orders in seven tabs, each an OrderFragment, with a search button in the navigation
 * bar that opens SearchSaleOrderActivity. The "target" intent extra picks the starting tab, and
 * currentItem then follows tab selections. When an Order event arrives on the main thread, only
 * the fragment at currentItem is refreshed, so currentItem has to stay a valid index into
 * fragments.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.widget.CommonTabLayout;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.vipmodule.adapter.FragmentAdapter;
import com.meldevio.app.businessmodule.vipmodule.bean.Order;
import com.meldevio.app.businessmodule.vipmodule.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleOrderActivity extends FCBusinessActivity {

    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragments;
    /**
     * Index of the visible tab: 0 by default, set from target at start and updated by the tab
     * listener.
     */
    private int currentItem;
    private String target;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        bar.setTitle(getString(R.string.sale_order_management)).setRightImageBtn(R.mipmap.search_order);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        target = getIntent().getStringExtra("target");
        initFragment();
    }

    private void initFragment() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.tab_all));
        titles.add(getString(R.string.tab_pending_payment));
        titles.add(getString(R.string.pending_review));
        titles.add(getString(R.string.tab_to_be_delivered));
        titles.add(getString(R.string.tab_to_be_received));
        titles.add(getString(R.string.tab_completed));
        titles.add(getString(R.string.tab_handed_over));
        for (int i = 0; i < titles.size(); i++) {
            // Tabs are added unselected; the selected tab comes from the ViewPager position set
            // below.
            tabLayout.addTab(titles.get(i), false);
        }
        fragments = new ArrayList<>();
        // Fragments follow the same order as titles, so index i is the list for title i; the
        // second argument is the value that sets each tab apart.
        fragments.add(OrderFragment.newInstance(0,""));
        fragments.add(OrderFragment.newInstance(0,"0"));
        fragments.add(OrderFragment.newInstance(0,"-2"));
        fragments.add(OrderFragment.newInstance(0,"1"));
        fragments.add(OrderFragment.newInstance(0,"2"));
        fragments.add(OrderFragment.newInstance(0,"8"));
        fragments.add(OrderFragment.newInstance(0,"-1"));
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);

        // These comparisons are null-safe: a missing or unknown target keeps currentItem at 0, the
        // all-orders tab. For example, "pending_review" maps to 2, the third tab.
        if ("dealer_paid_count".equals(target)) {
            currentItem = 3;
        } else if ("dealer_pend_count".equals(target)) {
            currentItem = 1;
        } else if ("dealer_ship_count".equals(target)) {
            currentItem = 4;
        } else if ("dealer_complete_count".equals(target)) {
            currentItem = 5;
        } else if ("pending_review".equals(target)) {
            currentItem = 2;
        }
        // Passing false skips the page animation when the screen opens on a tab other than the
        // first.
        viewPager.setCurrentItem(currentItem,false);

        // The listener is added after the first page is set, so currentItem for that page comes
        // from the mapping above, not from this listener.
        addOnTabSelectedListener();
    }

    private void addOnTabSelectedListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                currentItem = position;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onNavigationRightClick() {
        super.onNavigationRightClick();
        startActivity(new Intent(this,SearchSaleOrderActivity.class));
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_sale_order;
    }

    /**
     * The cast holds because initFragment fills fragments only with OrderFragment instances; the
     * event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Order mor) {
        ((OrderFragment)fragments.get(currentItem)).refresh();
    }
}
