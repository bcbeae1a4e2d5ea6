/*
 * Shows the coupons passed in under the "cards" extra in two swipeable tabs, one for usable and
 * one for unusable coupons, each backed by a CouponChooseFragment. onCreate reads the serialized
 * ConfirmOrderCoupons and marks each coupon with setValid. It then splits them into two lists,
 * builds one fragment per list and links the tab strip and pager in both directions. Finally it
 * selects the tab named by the "position" extra. This screen itself only finishes on back; the
 * chosen coupon's result is set by the fragment.
 */
package com.meldevio.app.modules.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselibrary.bean.goods.CouponMessage;
import com.dralabex.baselibrary.bean.order.ConfirmOrderCoupons;
import com.dralabex.baselibrary.widget.EnhanceTabLayout;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.coupon.adapter.CouponPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponChooseActivity extends BaseActivity {
    /**
     * Valid coupons go here and invalid ones into inValidList; both lists are filled once in
     * onCreate and then handed to the fragments.
     */
    private List<CouponMessage> list = new ArrayList<>();
    private List<CouponMessage> inValidList = new ArrayList<>();

    @BindView(R.id.tabLayout)
    EnhanceTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private CouponPagerAdapter pagerAdapter;
    private List<Fragment> fragmentList;
    ConfirmOrderCoupons data;
    Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_choose);
        ButterKnife.bind(this);
        intent = getIntent();

        // The extras bundle is used without a null check, so callers must always start this
        // activity with extras.
        Bundle bundle = this.getIntent().getExtras();
        data = (ConfirmOrderCoupons) bundle.getSerializable("cards");
        // Without "cards" both lists stay empty and both tab titles show a count of 0.
        if (null != data) {
            if (data.getValids() != null) {
                for (CouponMessage coupons : data.getValids()) {
                    coupons.setValid(true);
                    list.add(coupons);
                }
            }
            if (data.getInvalids() != null) {
                for (CouponMessage coupons : data.getInvalids()) {
                    coupons.setValid(false);
                    inValidList.add(coupons);
                }
            }
        }

        fragmentList = new ArrayList<>();
        fragmentList.add(CouponChooseFragment.getInstance(CouponChooseFragment.UNUSE, list));
        fragmentList.add(CouponChooseFragment.getInstance(CouponChooseFragment.USELESS, inValidList));
        // Titles embed the list sizes; for example, 3 valid and 1 invalid coupons give "(3)" and
        // "(1)". The order matches fragmentList, so tab 0 is the usable list.
        String[] titles = {"可用券("+list.size()+")", "不可用券("+inValidList.size()+")"};
        pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        for (int i = 0; i < titles.length; i++) {
            // Only the first tab is added in the selected state.
            tabLayout.addTab(titles[i], i == 0 ? true : false);
        }
        viewPager.setAdapter(pagerAdapter);
        // This listener moves the tab indicator on swipes; setupWithViewPager below handles taps
        // on tabs.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);
        // "position" defaults to 0 and must be 0 or 1, because getTabAt returns null for any other
        // index and select() would then fail.
        tabLayout.getTabLayout().getTabAt(bundle.getInt("position",0)).select();
    }

    @OnClick({R.id.view_back})
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_back) {
            finish();

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Finishing without setResult leaves the caller with the default cancelled result;
            // returning false reports the key as not handled.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
