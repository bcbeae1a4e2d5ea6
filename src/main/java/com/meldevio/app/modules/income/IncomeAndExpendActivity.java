/*
 * Hosts three WithdrawListFragment pages behind three titled tabs, with a header showing total
 * income and expenses. Each page reports its totals through its own OnRefreshSuccessListener, and
 * the shared header shows the totals from whichever page refreshed last. The adapter receives the
 * fragments and titles in the same order. The page change listener and setupWithViewPager keep the
 * selected tab and page in step.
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

@Route(path = "/income/IncomeAndExpendActivity")
public class IncomeAndExpendActivity extends BaseActivity {

    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.tv_total_expenses)
    TextView tvTotalExpenses;
    @BindView(R.id.view_head)
    View viewHead;
    @BindView(R.id.tab_layout)
    EnhanceTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_and_expend);
        ButterKnife.bind(this);
        List<Fragment> fragmentList = new ArrayList<>();
        // The types passed to newInstance are "0", "1" and "2", in the same order as titles, so
        // fragment index i pairs with titles[i].
        WithdrawListFragment withdrawListAllFrag = WithdrawListFragment.newInstance("0");
        // Hides the header when both totals are empty and otherwise shows both. For example,
        // strIncome "" and strPay "12.00" show the header with a blank income field. The other two
        // pages use identical listeners.
        withdrawListAllFrag.setOnRefreshSuccessListener((strIncome, strPay) -> {
            if (TextUtils.isEmpty(strIncome) && TextUtils.isEmpty(strPay)) {
                viewHead.setVisibility(View.GONE);
            } else {
                viewHead.setVisibility(View.VISIBLE);
                tvTotalIncome.setText(strIncome);
                tvTotalExpenses.setText(strPay);
            }
        });
        fragmentList.add(withdrawListAllFrag);
        WithdrawListFragment withdrawListInComeFrag = WithdrawListFragment.newInstance("1");
        withdrawListInComeFrag.setOnRefreshSuccessListener((strIncome, strPay) -> {
            if (TextUtils.isEmpty(strIncome) && TextUtils.isEmpty(strPay)) {
                viewHead.setVisibility(View.GONE);
            } else {
                viewHead.setVisibility(View.VISIBLE);
                tvTotalIncome.setText(strIncome);
                tvTotalExpenses.setText(strPay);
            }
        });
        fragmentList.add(withdrawListInComeFrag);
        WithdrawListFragment withdrawListExpendFrag = WithdrawListFragment.newInstance("2");
        withdrawListExpendFrag.setOnRefreshSuccessListener((strIncome, strPay) -> {
            if (TextUtils.isEmpty(strIncome) && TextUtils.isEmpty(strPay)) {
                viewHead.setVisibility(View.GONE);
            } else {
                viewHead.setVisibility(View.VISIBLE);
                tvTotalIncome.setText(strIncome);
                tvTotalExpenses.setText(strPay);
            }
        });
        fragmentList.add(withdrawListExpendFrag);
        // The order of the titles must match the order of fragmentList, because the adapter and
        // the tabs pair them by index.
        String[] titles = {"全部", "收入", "支出"};
        CouponPagerAdapter couponAdapter = new CouponPagerAdapter(getSupportFragmentManager(),
                fragmentList, titles);
        for (int i = 0; i < titles.length; i++) {
            // Only index 0 is added as selected, matching the pager's first page.
            tabLayout.addTab(titles[i], i == 0);
        }
        viewPager.setAdapter(couponAdapter);
        /* Use setting ViewPage popup tab-layout of tab to switch*/
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);

    }

    @OnClick({R.id.rl_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

}
