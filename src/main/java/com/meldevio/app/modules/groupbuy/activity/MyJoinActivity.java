/*
 * Shows the user's group-buy orders in six tabs, one GroupBuyListFragment per order state, and
 * keeps those lists in step. requireInitUIAndData builds the fragments, links the pager to the tab
 * bar, selects a starting tab from the "position" extra, and registers a broadcast receiver.
 * onDestroy unregisters that receiver. A broadcast with the matching action makes every fragment
 * that exists call refresh. onNewIntent selects a tab again when a new intent reaches an activity
 * that already exists.
 */
package com.meldevio.app.modules.groupbuy.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.widget.CommonTabLayout;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.modules.firstpager.HomeFragmentPagerAdapter;
import com.meldevio.app.modules.groupbuy.fragment.GroupBuyListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:我参与的拼单
 */
@Route(path = "/join/group/my_join")
public class MyJoinActivity extends FCBusinessActivity {
	@BindView(R.id.tab_layout)
	CommonTabLayout tabLayout;
	@BindView(R.id.view_pager)
	ViewPager viewPager;
	/**
	 * Tab labels by index; label i belongs to page i, so this order must match the order in which
	 * fragments are added below.
	 */
	String[] titles = new String[]{"全部", "待付款", "待成团", "待发货", "待收货", "待评价"};
	private List<Fragment> fragments;
	private HomeFragmentPagerAdapter mAdapter;
	private GroupBuyListFragment unPayFragment;
	private GroupBuyListFragment unDeliveryFragment;
	private GroupBuyListFragment unReceivedFragment;
	private GroupBuyListFragment allFragment;
	private GroupBuyListFragment unCompletedFragment;
	private GroupBuyListFragment sharedFragment;
	/**
	 * Action string used both to register the receiver and to check incoming intents; senders must
	 * broadcast exactly this string.
	 */
	String action = "refreshUnGroupFragment";
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// The filter already limits delivery to this action, so this check passes for every
			// broadcast the receiver gets.
			if (action.equals(MyJoinActivity.this.action)) {
				//刷新各列表
				if (null != allFragment)
					allFragment.refresh();
				if (null != unPayFragment)
					unPayFragment.refresh();
				if (null != sharedFragment)
					sharedFragment.refresh();
				if (null != unDeliveryFragment)
					unDeliveryFragment.refresh();
				if (null != unReceivedFragment)
					unReceivedFragment.refresh();
				if (null != unCompletedFragment)
					unCompletedFragment.refresh();
			}
		}
	};

	@Override
	protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
		navigationBar.setTitle(getString(R.string.my_join));
	}

	@Override
	protected int requireGetLayoutId() {
		return R.layout.activity_my_join;
	}

	@Override
	protected void requireInitUIAndData(Bundle savedInstanceState) {
		fragments = new ArrayList<>();
		allFragment = GroupBuyListFragment.getInstance(GroupBuyListFragment.ALL_ORDER);
		fragments.add(allFragment);
		unPayFragment = GroupBuyListFragment.getInstance(GroupBuyListFragment.UNPAID_ORDER);
		fragments.add(unPayFragment);
		sharedFragment = GroupBuyListFragment.getInstance(GroupBuyListFragment.TO_BE_SHARED);
		fragments.add(sharedFragment);
		unDeliveryFragment = GroupBuyListFragment.getInstance(GroupBuyListFragment.UNDELIVERY);
		fragments.add(unDeliveryFragment);
		unReceivedFragment = GroupBuyListFragment.getInstance(GroupBuyListFragment.UNRECIEVERED);
		fragments.add(unReceivedFragment);
		unCompletedFragment = GroupBuyListFragment.getInstance(GroupBuyListFragment.UNCOMMENTED);
		fragments.add(unCompletedFragment);
		// Only index 0 is added as selected, which matches the pager starting on its first page.
		for (int i = 0; i < titles.length; i++) {
			tabLayout.addTab(titles[i], 0 == i ? true : false);
		}
		mAdapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(mAdapter);
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
		tabLayout.setupWithViewPager(viewPager);
		// A limit of 5 with six pages keeps every fragment alive, so a broadcast refresh also
		// reaches lists that are not on screen.
		viewPager.setOffscreenPageLimit(5);
		//-----可以设置默认tab位置-----
		tabLayout.getTabLayout().getTabAt(Integer.parseInt(getBundleString("position"))).select();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(action);
		registerReceiver(mBroadcastReceiver, intentFilter);    //注册监听
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in requireInitUIAndData, so the receiver stays
		// registered only while the activity lives.
		unregisterReceiver(mBroadcastReceiver);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Bundle bundle = intent.getExtras();
		// Skipped when the intent has no extras; otherwise the same "position" rule applies as at
		// startup.
		if (bundle != null)
			tabLayout.getTabLayout().getTabAt(Integer.parseInt(bundle.getString("position"))).select();
	}
}
