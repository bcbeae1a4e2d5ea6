/*
 * Shows frozen and unfrozen records in three swipeable tabs. Each tab is an UnfreezeListFragment
 * created with the argument "0", "3" or "4". Each fragment reports a message through its
 * refresh-success listener. All three listeners write to the same header: a non-empty message
 * shows viewHead with that text, and an empty one hides it. The tab bar and ViewPager are linked
 * so that swiping and tab selection follow each other.
 */
package com.meldevio.app.modules.income;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselibrary.widget.EnhanceTabLayout;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.coupon.adapter.CouponPagerAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/income/UnfreezeActivity")
public class UnfreezeActivity extends BaseActivity {


    @BindView(R.id.view_head)
    View viewHead;
    @BindView(R.id.tab_layout)
    EnhanceTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.tv_total_expenses)
    TextView tvTotalExpenses;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the income-and-expense layout. Total income is hidden, so only tvTotalExpenses
        // carries the fragments' messages.
        setContentView(R.layout.activity_income_and_expend);
        // Binding must come before the first field use below.
        ButterKnife.bind(this);
        tvTitle.setText("冻结/解冻");
        tvTotalIncome.setVisibility(View.GONE);

        List<Fragment> fragmentList=new ArrayList<>();

        // Fragment order must match the titles array, because the pager adapter pairs them by
        // index.
        UnfreezeListFragment unfreezeListFragment=UnfreezeListFragment.newInstance("0");
        // Null and empty messages both hide the header. The shared header shows whichever fragment
        // reported last.
        unfreezeListFragment.setOnRefreshSuccessListener(msg -> {
            if(!TextUtils.isEmpty(msg)){
                viewHead.setVisibility(View.VISIBLE);
                tvTotalExpenses.setText(msg);
            }else{
                viewHead.setVisibility(View.GONE);
            }
        });
        fragmentList.add(unfreezeListFragment);

        UnfreezeListFragment unfreezeListFragment1=UnfreezeListFragment.newInstance("3");
        unfreezeListFragment1.setOnRefreshSuccessListener(msg -> {
            if(!TextUtils.isEmpty(msg)){
                viewHead.setVisibility(View.VISIBLE);
                tvTotalExpenses.setText(msg);
            }else{
                viewHead.setVisibility(View.GONE);
            }
        });
        fragmentList.add(unfreezeListFragment1);

        UnfreezeListFragment unfreezeListFragment2=UnfreezeListFragment.newInstance("4");
        unfreezeListFragment2.setOnRefreshSuccessListener(msg -> {
            if(!TextUtils.isEmpty(msg)){
                viewHead.setVisibility(View.VISIBLE);
                tvTotalExpenses.setText(msg);
            }else{
                viewHead.setVisibility(View.GONE);
            }
        });
        fragmentList.add(unfreezeListFragment2);


        String[] titles = {"全部", "冻结", "解冻"};
        CouponPagerAdapter adapter=new CouponPagerAdapter(getSupportFragmentManager(),fragmentList,titles);

        for (int i = 0; i < titles.length; i++) {
            // true is passed only for index 0, the first title.
            tabLayout.addTab(titles[i],i==0);
        }

        viewPager.setAdapter(adapter);
        // The page-change listener moves the tab indicator as pages scroll, while
        // setupWithViewPager connects the tab bar to the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);

    }


    @OnClick({R.id.rl_back})
    void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
