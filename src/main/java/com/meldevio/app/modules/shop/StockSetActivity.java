/*
 * Hosts two tabs for one product, stock details and stock changes, in a view pager, with a
 * navigation bar whose right button opens the stock explanation. The details fragment reports the
 * explanation URL through its callback into explainUrl, which the right button then opens. Before
 * any report arrives, the empty default is passed instead.
 */
package com.meldevio.app.modules.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.widget.EnhanceTabLayout;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.modules.coupon.adapter.CouponPagerAdapter;
import com.meldevio.app.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/stock_set")
public class StockSetActivity extends FCBusinessActivity {
    @Autowired(name = "productId")
    String productId;
    @BindView(R.id.tab_layout)
    EnhanceTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar customNavigationBar) {
        customNavigationBar.setTitle("库存设置")
                .setLineHidden(true);

        customNavigationBar.setRightBtnText("库存说明");
        customNavigationBar.setGzgNavigationListener(index -> {

            // Index 1 is the right button and 0 the left one, which closes the screen.
            if (index == 1) {//右
                CommonUtil.goAnyWhere(this,explainUrl,"","","","");
            } else if (index == 0) {
                finish();
            }
        });
        customNavigationBar.setRightBtnTextColor(Color.parseColor("#525866"));
        customNavigationBar.setRightBtnTextSize(13);

    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        List<Fragment> alFragments = new ArrayList<>();

        // Both fragments get the injected productId, which is null if the launching intent had no
        // such extra.
        StockDetailsFragment stockDetailsFragment = StockDetailsFragment.getInstance(productId);
        stockDetailsFragment.setCallBackListener(new StockDetailsFragment.CallBack(){

            @Override
            public void getUrl(String explainUrls) {
                explainUrl = explainUrls;
            }
        });
        alFragments.add(stockDetailsFragment);
        alFragments.add(StockChangeFragment.getInstance(productId));
        String[] strings = {"库存管理", "库存变更"};
        CouponPagerAdapter fragmentAdapter = new CouponPagerAdapter(getSupportFragmentManager(), alFragments, strings);
        // Only the first tab is added as selected, matching the pager's starting page 0.
        for (int i = 0; i < strings.length; i++) {
            tabLayout.addTab(strings[i], i == 0);
        }
        viewPager.setAdapter(fragmentAdapter);
        // Page swipes move the selection in the inner tab layout.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);
    }
    /**
     * Empty until the details fragment reports a URL; each later report overwrites it.
     */
    private String explainUrl = "";

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_stock_set;
    }
}
