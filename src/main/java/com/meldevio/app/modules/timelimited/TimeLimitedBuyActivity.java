/*
 * Shows a flash-sale page whose tabs and pages are built from data the presenter returns for a
 * target id read from the launching bundle. onCreate binds the views, hides the empty-state view,
 * reads the extras and registers the tab listener, then requests the tabs. Results arrive through
 * showData, loadFail or loadError. showData creates one tab and one TimeLimitedBuyFragment per
 * entry, links the tab strip and pager both ways, and selects the entry the data flags.
 * set_time_tab restyles every tab from the selected position and each entry's start and end times,
 * both on first load and on each tab selection.
 */
package com.meldevio.app.modules.timelimited;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dralabex.baselib.utils.status.StatusBarUtil;
import com.dralabex.baselib.widget.empty.FCPageStateView;
import com.dralabex.baselibrary.utils.TimeUtil;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.timelimited.adapter.ViewPagerAdapter;
import com.meldevio.app.modules.timelimited.contract.TimeLimitedTabContract;
import com.meldevio.app.modules.timelimited.contract.TimeLimitedTabContractPresenter;
import com.meldevio.app.modules.timelimited.model.TimeLimitedTab;
import com.meldevio.app.modules.timelimited.model.TimeTabData;

import java.util.ArrayList;
import java.util.List;

public class TimeLimitedBuyActivity extends BaseActivity<TimeLimitedTabContractPresenter> implements TimeLimitedTabContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * One fragment per tab entry, in tab order, so a tab's position equals its pager position.
     */
    private List<Fragment> fragments;
    @BindView(R.id.empty_view)
    FCPageStateView empty_layout;
    @BindView(R.id.ll_content)
    View ll_content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_limited_buy);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarColor(getActivity(), Color.parseColor("#FFFFFF"));
        // Configured up front but hidden; it appears only on failure or an empty list.
        empty_layout.setViewState(1,R.mipmap.icon_empty_limit,"最近暂无新活动，敬请期待活动上新通知");
        empty_layout.setVisibility(View.GONE);
        init();
        addListener();
        // Listeners are registered before the request, so the tab listener exists when showData
        // adds and selects tabs.
        getTab();
    }

    /**
     * targetId is the key sent to the presenter; intentSource is passed unchanged to each
     * fragment.
     */
    private String targetId;
    private String intentSource;
    private void init() {
        intentSource = getBundleString("intentSource");
        targetId = getBundleString("target_id");
        fragments = new ArrayList<>();
    }

    private void addListener() {
        // Selecting a tab restyles all tabs and moves the pager; it reads timeLimitedTab, which
        // showData assigns before adding any tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                TimeLimitedBuyActivity.this.set_time_tab(position, true);
                TimeLimitedBuyActivity.this.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void getTab() {
        mPresenter.getTabData(targetId);

    }

    @OnClick(R.id.rl_back)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

        }
    }

    private TimeLimitedTab timeLimitedTab;

    @Override
    public void showData(TimeLimitedTab timeLimitedTab) {
        // Stored before tabs are added, because adding the first tab can select it and fire the
        // listener, which reads this field.
        this.timeLimitedTab = timeLimitedTab;
        tabLayout.removeAllTabs();
        if (timeLimitedTab.getSh_list() != null && timeLimitedTab.getSh_list().size() > 0) {
            empty_layout.setVisibility(View.GONE);
            ll_content.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(timeLimitedTab.getSh_banner()).into(image);
            //默认加载的选中第一项
            int select = -1;
            for (int i = 0; i < timeLimitedTab.getSh_list().size(); i++) {
                tabLayout.addTab(tabLayout.newTab());
                TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                TimeTabData timeTab = timeLimitedTab.getSh_list().get(i);
                if (tabAt != null) {
                    tabAt.setCustomView(R.layout.home_time_tab_first_item);
                    View customView = tabAt.getCustomView();
                    TextView startTime = customView.findViewById(R.id.startTime);
                    TextView status = customView.findViewById(R.id.status);
                    startTime.setText(timeTab.getSh_title());
                    status.setText(timeTab.getSh_status_title());
                    if (timeTab.isSh_is_selected()) {
                        select = i;
                    }
                }
                // The fragment is added even if the tab lookup failed, keeping fragment and tab
                // counts equal.
                fragments.add(TimeLimitedBuyFragment.getInstance(timeTab.getSh_location(), timeTab.getSh_status(), timeTab.getSh_lifetime(), timeTab.getSh_event_map_id(), timeTab.getSh_status_title(), timeTab.getSh_s_flashsale_starttime(), timeTab.getSh_s_flashsale_endtime(), intentSource));
            }
            //没有选中项时，默认选中第一项
            if (select == -1) {
                select = 0;
            }
            ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            // Two-way link: tapping a tab switches pages, and swiping a page selects its tab.
            tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            // Keeps every page alive, e.g. 5 entries keep all 5 fragments.
            viewPager.setOffscreenPageLimit(fragments.size());
            if (tabLayout.getTabAt(select) != null) {
                tabLayout.getTabAt(select).select();
            }
            // Styled explicitly because selecting an already selected tab, such as position 0
            // after the first addTab, goes to onTabReselected, which does nothing.
            set_time_tab(select, false);

        } else {
            empty_layout.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.GONE);
        }
    }

    private void set_time_tab(int position, boolean isCLick) {
        int tempPosition = position;
        for (int i = 0; i < timeLimitedTab.getSh_list().size(); i++) {
            View customView = tabLayout.getTabAt(i).getCustomView();
            // Adding the first tab can select it before its custom view is set, so this return
            // ends that pass early instead of failing.
            if (customView == null) {
                return;
            }
            TextView startTime = customView.findViewById(R.id.startTime);
            TextView status = customView.findViewById(R.id.status);
            View ll_state_bg = customView.findViewById(R.id.ll_state_bg);
            // The selected tab gets the dark styling whatever its times are.
            if (tempPosition == i) {
                startTime.setTextColor(Color.parseColor("#FFFFFF"));
                status.setTextColor(Color.parseColor("#FFFFFF"));
                ll_state_bg.setBackgroundColor(Color.parseColor("#212121"));
                continue;
            }
            // Tabs whose start is not before now, and tabs that have started but not ended, get
            // the same light styling; the ended test runs last, so its grey styling overrides
            // both.
            if (!TimeUtil.isBeforeNow(timeLimitedTab.getSh_list().get(i).getSh_s_flashsale_starttime())) {
                startTime.setTextColor(Color.parseColor("#333333"));
                status.setTextColor(Color.parseColor("#333333"));
                ll_state_bg.setBackgroundColor(Color.parseColor("#FFEBB3"));
            }

            if (TimeUtil.isBeforeNow(timeLimitedTab.getSh_list().get(i).getSh_s_flashsale_starttime()) && (!TimeUtil.isBeforeNow(timeLimitedTab.getSh_list().get(i).getSh_s_flashsale_endtime()))) {
                startTime.setTextColor(Color.parseColor("#333333"));
                status.setTextColor(Color.parseColor("#333333"));
                ll_state_bg.setBackgroundColor(Color.parseColor("#FFEBB3"));

            }

            if (TimeUtil.isBeforeNow(timeLimitedTab.getSh_list().get(i).getSh_s_flashsale_endtime())) {
                startTime.setTextColor(Color.parseColor("#868D9D"));
                status.setTextColor(Color.parseColor("#868D9D"));
                ll_state_bg.setBackgroundColor(Color.parseColor("#DCE3ED"));
            }
        }

    }

    @Override
    public void loadFail(String err) {
        // Failure and error both swap the content for the empty view, and the message is not
        // shown.
        empty_layout.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.GONE);
    }

    @Override
    public void loadError(String err) {
        empty_layout.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.GONE);

    }
}
