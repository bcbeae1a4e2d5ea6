/*
 * Shows the sunflower coin balance above two tabbed record pages, income and expense, and is
 * reachable by the route /mine/gongzhubi. The balance and the explanation url are not loaded here;
 * the income fragment reports them through its data listener. The rule text opens the explanation
 * in BridgeActivity only after a url has arrived.
 */
package com.meldevio.app.businessmodule.minemodule.redpack;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.widget.EnhanceTabLayout;
import com.dralabex.uikit.adapter.simplepage.SimplePagerAdapter;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.minemodule.redpack.fragment.RedPackedFromFragment;
import com.meldevio.app.businessmodule.minemodule.redpack.fragment.RedPackedPayforFragment;
import com.meldevio.app.modules.bridge.BridgeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 向日葵币：余额（来自收入列表的应答）、说明，收入/支出两个记录页。
 */
@Route(path = "/mine/gongzhubi")
public class RedPackedActivity extends FCBusinessActivity {
    private TextView tvMoney;
    /**
     * Filled by the income fragment's callback and null until then, so tapping the rule text
     * before that does nothing.
     */
    private String introduceUrl;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_red_packed;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("向日葵币");
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        tvMoney = findViewById(R.id.tv_money);
        Utils.setDin(tvMoney, this);
        findViewById(R.id.tv_rule).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(introduceUrl)) {
                startActivitry(BridgeActivity.class, new String[]{"url", introduceUrl}, new String[]{"title", "向日葵币说明"});
            }
        });
        RedPackedFromFragment fromFragment = RedPackedFromFragment.getInstance();
        // The listener is set before the fragment goes into the pager, so it is already in place
        // whenever the fragment reports its data; money goes straight to the balance text, and
        // details is kept as the explanation url.
        fromFragment.setOnDataListerner((money, details) -> {
            tvMoney.setText(money);
            introduceUrl = details;
        });
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(fromFragment);
        fragments.add(RedPackedPayforFragment.getInstance());
        EnhanceTabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPager = findViewById(R.id.view_pager);
        String[] titles = {"收入明细", "支出明细"};
        for (int i = 0; i < titles.length; i++) {
            // Only the first tab, income, is added as selected, which matches the pager's first
            // page.
            tabLayout.addTab(titles[i], i == 0);
        }
        viewPager.setAdapter(new SimplePagerAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the two fragments keeps both pages alive when the user swipes between
        // them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);
    }
}
