/*
 * Shows after-sale orders in seven tabs. Each tab is an OrderFragment built with 1 and a status
 * code, and the pages sit in a ViewPager kept in step with the tab layout in both directions. An
 * optional "target" extra chooses the tab shown first, and the navigation bar's right button opens
 * the keyword search screen.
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
import com.meldevio.app.businessmodule.vipmodule.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class ServiceOrderActivity extends FCBusinessActivity{

    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Value of the "target" intent extra. It is null when the extra is absent, which leaves the
     * first tab selected.
     */
    private String target;
    /**
     * Index of the shown tab. It is set from target at start and then updated on each tab
     * selection.
     */
    private int currentItem;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navBar) {
        navBar.setTitle("售后")
                .setRightImageBtn(R.mipmap.search_order);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        target = getIntent().getStringExtra("target");
        initFragment();
    }

    private void initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> tabStr = new ArrayList<>();
        tabStr.add("全部");
        tabStr.add("待审核");
        tabStr.add("待买家退货");
        tabStr.add("待卖家收货");
        tabStr.add("待退款");
        tabStr.add("退款成功");
        tabStr.add("已关闭");
        // Status codes matched by index to tabStr, so both lists must keep the same length and
        // order. The empty string goes with the first tab.
        List<String> statusList = new ArrayList<>();
        statusList.add("");
        statusList.add("0");
        statusList.add("2");
        statusList.add("3");
        statusList.add("5");
        statusList.add("6");
        statusList.add("9");

        for (int i = 0; i < tabStr.size(); i++) {
            // Only the first tab is added as selected.
            tabLayout.addTab(tabStr.get(i), i == 0);
            fragmentList.add(OrderFragment.newInstance(1, statusList.get(i)));
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList,tabStr);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);
        // Keeps up to five pages on each side of the current one alive. For example, from page 0,
        // pages 1 to 5 are retained and only page 6 can be destroyed.
        viewPager.setOffscreenPageLimit(5);

        // Unknown or absent values leave currentItem at 0. For example, "pending_refund" opens
        // index 4, the fifth entry in tabStr.
        if ("pending_review".equals(target)) {
            currentItem = 1;
        } else if ("pending_refund".equals(target)) {
            currentItem = 4;
        } else if ("refunded".equals(target)) {
            currentItem = 5;
        }
        // Passing false switches pages without the scroll animation.
        viewPager.setCurrentItem(currentItem, false);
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
    protected void onNavigationRightClick() {
        super.onNavigationRightClick();
        // Opens the search screen after the base class has handled the click.
        startActivity(new Intent(this, SearchServiceOrderActivity.class));
    }



    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_sale_order;
    }
}
