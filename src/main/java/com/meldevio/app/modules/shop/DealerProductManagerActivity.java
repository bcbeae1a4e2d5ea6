/*
 * Shows the dealer's stock in two tabs, each backed by a product-list fragment inside a ViewPager,
 * with buttons for back, shipping and a filter screen. onCreate fills the parallel tabs and
 * fragments lists and links the pager to the tab bar; setTabName later rewrites a tab label with a
 * count in parentheses.
 */
package com.meldevio.app.modules.shop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselibrary.widget.CommonTabLayout;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.shop.adapter.CommonViewPagerAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/DealerProductManagerActivity")
public class DealerProductManagerActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.dealer_product_manager_tab)
    CommonTabLayout dealerProductManagerTab;
    @BindView(R.id.dealer_product_manager_viewpager)
    ViewPager dealerProductManagerViewpager;
    @BindView(R.id.dealer_product_manager_filter_text)
    TextView dealerProductManagerFilterText;

    /**
     * Index-aligned lists: entry i of each belongs to page i, and setTabName reads tabs by that
     * same position.
     */
    List<String> tabs = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_product_manager);
        // Binding must come before any use of the annotated fields below, which stay null until
        // then.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor("#FF6809")
                .init();
        tvTitle.setText("我的库存");
        dealerProductManagerFilterText.setVisibility(View.VISIBLE);
        tabs.add("经销品");
        tabs.add("轻创品");
        // The first tab is added selected; each page's fragment gets 1 as its first argument and i
        // + 2 as its type, so the two pages get types 2 and 3.
        for (int i = 0; i < tabs.size(); i++) {
            dealerProductManagerTab.addTab(tabs.get(i), i == 0);
            fragments.add(DealerProductManagerFragment.newInstance(1, i + 2));
        }
        dealerProductManagerViewpager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), fragments, tabs));
        // Moves the inner tab layout's selection when the pager is swiped.
        dealerProductManagerViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(dealerProductManagerTab.getTabLayout()));
        dealerProductManagerTab.setupWithViewPager(dealerProductManagerViewpager);
    }

    /**
     * Builds the label from the stored tab name rather than the current text, so repeated calls
     * don't stack counts; position 1 with total "5" yields the second name followed by "(5)". The
     * last argument is true only when type matches the shown page: current item 1 with type 3
     * gives true, with type 2 false.
     */
    public void setTabName(int position, String total, int type) {
        // Tab types are the tab position plus 2.
        dealerProductManagerTab.refreshTab(position, new StringBuffer(tabs.get(position)).append("(").append(total).append(")").toString(), dealerProductManagerViewpager.getCurrentItem() + 2 == type);
    }

    @OnClick({R.id.dealer_product_manager_back, R.id.dealer_product_manager_filter_text, R.id.dealer_product_manager_shipping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dealer_product_manager_back:
                finish();
                break;
            case R.id.dealer_product_manager_shipping:
                ARouter.getInstance().build("/shop/DealerShippingManagerActivity").navigation();
                break;
            case R.id.dealer_product_manager_filter_text:
                ARouter.getInstance().build("/shop/DealerSoldOutProductActivity").navigation();
                break;
        }
    }
}
