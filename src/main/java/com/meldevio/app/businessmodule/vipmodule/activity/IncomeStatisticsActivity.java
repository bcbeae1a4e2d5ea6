/*
 * Shows a statistics screen with three tabs (daily, monthly and annual), each backed by a fragment
 * in a ViewPager. The screen sits under an AppBarLayout whose custom top bar fades in as the
 * content scrolls up. The type value injected through ARouter chooses the tab labels and is passed
 * on to every fragment. The base-class hooks use the ButterKnife-bound views, so those views must
 * already be bound when the hooks run. A click on back_iv closes the activity.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.utils.status.StatusBarUtil;
import com.dralabex.baselib.utils.status.StatusBarUtils;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.widget.CommonTabLayout;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.vipmodule.adapter.FragmentAdapter;
import com.meldevio.app.businessmodule.vipmodule.fragment.AnnualIncomeFragment;
import com.meldevio.app.businessmodule.vipmodule.fragment.DailyIncomeFragment;
import com.meldevio.app.businessmodule.vipmodule.fragment.MonthlyIncomeFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc : 收益统计
 */
@Route(path = "/income/statistics")
public class IncomeStatisticsActivity extends FCBusinessActivity {
    @BindView(R.id.bar_view)
    FrameLayout barView;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Filled from the "type" intent extra by the ARouter injector; 0 selects the commission labels
     * and any other value selects the income labels.
     */
    @Autowired(name = "type")
    int type;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        // The shared navigation bar is hidden, and the layout's own bar_view, title and back
        // button take its place.
        navigationBar.setVisibility(View.GONE);
        tvTitleName.setText(getBundleString("title_name"));
        StatusBarUtils.immersive(this);
        StatusBarUtil.StatusBarLightMode(getActivity());
        // The padding equals the status bar height, so the custom bar's content starts below the
        // status bar that the immersive mode draws over.
        int statusbarHeight = ImmersionBar.getStatusBarHeight(this);
        barView.setPadding(0, statusbarHeight, 0, 0);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        initFragment();
        addOnOffsetChangedListener();
    }

    private void initFragment() {
        List<String> tabs = new ArrayList<>(3);
        // type 0 shows commission tabs, any other value shows income tabs
        if (type == 0) {
            tabs.add(getString(R.string.daily_commission));
            tabs.add(getString(R.string.monthly_commission));
            tabs.add(getString(R.string.annual_commission));
        } else {
            tabs.add(getString(R.string.daily_income));
            tabs.add(getString(R.string.monthly_income));
            tabs.add(getString(R.string.annual_income));
        }

        List<Integer> tabTypes = new ArrayList<>(3);
        tabTypes.add(1);
        tabTypes.add(2);
        tabTypes.add(3);
        for (int i = 0; i < tabs.size(); i++) {
            // Only index 0 is passed true, so the daily tab starts selected.
            tabLayout.addTab(tabs.get(i), i == 0);
        }
        List<Fragment> fragmentList = new ArrayList<>(3);
        // The fragment order must match the tab order (daily, monthly, annual) because the adapter
        // receives both lists side by side.
        fragmentList.add(DailyIncomeFragment.newInstance(type));
        fragmentList.add(MonthlyIncomeFragment.newInstance(type));
        fragmentList.add(AnnualIncomeFragment.newInstance(type));
        FragmentAdapter frgmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, tabs);
        viewPager.setAdapter(frgmentAdapter);
        // Page swipes update the selection of the TabLayout wrapped inside CommonTabLayout.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 监听滚动
     */
    private void addOnOffsetChangedListener() {
        // The listener is registered only on API 23 and above; on older versions the bar
        // background keeps the alpha set in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
                // i is the vertical offset: 0 when fully expanded, negative when scrolled. The
                // alpha grows with the offset relative to the total scroll range, from 0 to 255,
                // clamped to 255.
                float alpha = Math.abs(i) * 255.0F / appBarLayout.getTotalScrollRange();
                alpha = alpha >= 255.0F ? 255.0F : alpha;
                // Example: with a total scroll range of 300 and an offset of -150, alpha is 127.5
                // and the cast truncates it to 127.
                setAlpha((int) alpha);
            });
        }
    }

    private void setAlpha(int alpha) {
        // mutate() gives this view its own drawable state, so the alpha change does not spread to
        // other views that share the same background resource.
        barView.getBackground().mutate().setAlpha(alpha);
    }


    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_income_statistics;
    }


    @OnClick({R.id.back_iv})
    public void onViewClicked(View view) {
        // back_iv is the only ID handled, and it finishes the activity.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
