/*
 * Shows a user's orders in five tabs, each an OrderListFragment created for the "user" role.
 * onCreate builds the fragments in title order and links tabs and pager. It keeps all pages alive
 * and selects the tab given by the "position" extra. A broadcast with the action below makes each
 * fragment refresh; the receiver is registered in onCreate and unregistered in onDestroy.
 * onNewIntent reselects a tab when a new intent reaches the existing instance.
 */
package com.meldevio.app.modules.order;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselibrary.widget.EnhanceTabLayout;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.firstpager.HomeFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomerOrderActivity extends BaseActivity {

    OrderListFragment unPaidFragment;
    OrderListFragment unDeliveryFragment;
    OrderListFragment unReceivedFragment;
    OrderListFragment unComemtedFragment;
    OrderListFragment allFragment;

    private HomeFragmentPagerAdapter adapter;
    private List<Fragment> fragments;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tabLayout)
    EnhanceTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    /**
     * Titles must stay in the same order as the fragments added in onCreate; title i labels
     * fragments.get(i).
     */
    String[] titles = {"全部", "待付款", "待发货", "待收货", "待评价"};

    /**
     * Senders must use exactly this action string for the receiver to react.
     */
    String action = "refreshUnComemtedFagment";
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every tab is refreshed, not just one of them, and any fragment that is still null is
            // skipped.
            if (intent.getAction().equals(action)) {
                if (allFragment != null) {
                    allFragment.refresh();
                }

                if (unPaidFragment != null) {
                    unPaidFragment.refresh();
                }
                if (unDeliveryFragment != null) {
                    unDeliveryFragment.refresh();
                }
                if (unReceivedFragment != null) {
                    unReceivedFragment.refresh();
                }
                if (unComemtedFragment != null) {
                    unComemtedFragment.refresh();
                }
            }
        }
    };

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_order);
        ButterKnife.bind(this);

        fragments = new ArrayList<>();

        allFragment = OrderListFragment.getInstance(OrderListFragment.ALL_ORDER,"","user","");
        fragments.add(allFragment);

        unPaidFragment = OrderListFragment.getInstance(OrderListFragment.UNPAID_ORDER,"","user","");
        fragments.add(unPaidFragment);

        unDeliveryFragment = OrderListFragment.getInstance(OrderListFragment.UNDELIVERY,"","user","");
        fragments.add(unDeliveryFragment);

        unReceivedFragment = OrderListFragment.getInstance(OrderListFragment.UNRECIEVERED,"","user","");
        fragments.add(unReceivedFragment);

        unComemtedFragment = OrderListFragment.getInstance(OrderListFragment.UNCOMMENTED,"","user","");
        fragments.add(unComemtedFragment);

        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(titles[i], i == 0 ? true : false);
        }
        adapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 5 covers the at most 4 off-screen pages, so all five fragments stay alive and
        // receive refresh calls while hidden.
        viewPager.setOffscreenPageLimit(5);

        // "position" must parse as an integer from 0 to 4; for example "2" selects
        // unDeliveryFragment's tab. A non-numeric value makes parseInt throw.
        tabLayout.getTabLayout().getTabAt(Integer.parseInt(getBundleString("position"))).select();

        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        // Registration here is paired with the unregisterReceiver call in onDestroy.
        registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            // When extras are present, "position" must be a numeric string, because parseInt
            // throws on null or non-numeric text.
            tabLayout.getTabLayout().getTabAt(Integer.parseInt(bundle.getString("position"))).select();
        }
    }

    @OnClick({R.id.rl_back, R.id.iv_search})
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.iv_search) {
            // Search opens a separate activity and leaves this screen on the back stack.
            startActivity(new Intent(this, CommonSearchActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
