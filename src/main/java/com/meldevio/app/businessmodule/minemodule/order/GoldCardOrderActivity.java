/*
 * Screen for the route "/mine/gold_card/order_list" that shows gold card orders in swipeable tabs.
 * It builds one GoldCardOrderFragment per tab, pairing each tab name with the status code at the
 * same index. It then links the pager to the sliding tab bar and opens the tab chosen by position.
 */
package com.meldevio.app.businessmodule.minemodule.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.meldevio.app.R;
import com.meldevio.app.modules.shop.adapter.CommonViewPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/mine/gold_card/order_list")
public class GoldCardOrderActivity extends FCBaseActivity {

    /**
     * Index of the tab to open first, set from the "position" intent extra. 0 selects the first
     * tab.
     */
    @Autowired(name = "position")
    int position = 0;

    @BindView(R.id.sale_order_tab)
    SlidingTabLayout saleOrderTab;


    @BindView(R.id.sale_order_pager)
    ViewPager saleOrderPager;


    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_gold_card_order;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(getString(R.string.gold_card_order));
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        String[] tabs = getResources().getStringArray(R.array.gold_card_order_tabs_name);
        for (int i=0;i<tabs.length;i++){
            // The codes array is indexed by the names array, so it needs at least as many entries,
            // and name 2 gets code 2.
            String status =  getResources().getStringArray(R.array.gold_card_order_tabs_code)[i];
            GoldCardOrderFragment fragment = GoldCardOrderFragment.newInstance(status);
            fragments.add(fragment);
        }
        CommonViewPagerAdapter viewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabs));
        saleOrderPager.setAdapter(viewPagerAdapter);
        // The cast holds because the list was created as an ArrayList.
        saleOrderTab.setViewPager(saleOrderPager, tabs, this, (ArrayList<Fragment>) fragments);
        // Position must be a valid tab index, from 0 to one less than the number of tab names.
        saleOrderTab.setCurrentTab(position);
    }

}
