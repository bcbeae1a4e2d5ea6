/*
 * Shows coupons in three tabs (unused, used and expired), each backed by a CouponFragment created
 * with the matching type constant. The pager adapter gets the fragments and titles in the same
 * order, and the tab layout is linked to the ViewPager so that swiping and tapping stay in sync.
 * setIndicator is a separate helper that reaches into a TabLayout's private tab strip by
 * reflection to space its tabs.
 */
package com.meldevio.app.modules.coupon;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselibrary.widget.EnhanceTabLayout;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.coupon.adapter.CouponPagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tabLayout)
    EnhanceTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private CouponPagerAdapter pagerAdapter;
    private List<Fragment> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        list = new ArrayList<>();
        // The fragment order matches the titles array below, with index 0 holding unused coupons.
        list.add(CouponFragment.getInstance(CouponFragment.UNUSE));
        list.add(CouponFragment.getInstance(CouponFragment.USED));
        list.add(CouponFragment.getInstance(CouponFragment.USELESS));
        String[] titles = {"未使用", "已使用", "已过期"};
        pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), list, titles);
        for (int i = 0; i < titles.length; i++) {
            // Only the first tab is added as selected, which matches the ViewPager's default page
            // 0.
            tabLayout.addTab(titles[i], i == 0);
        }
        viewPager.setAdapter(pagerAdapter);
        // Page swipes update the selection of the wrapped TabLayout.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.rl_back)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Reads the private mTabStrip field, the LinearLayout that holds the tab views.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels with the system display density, so 8 dip at density 2.0 becomes
        // 16 px, and the int cast drops any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip, and the margins
            // then set the gap on each side of a tab.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
