/*
 * Builds the flash-sale header block of a vlayout home page: a row of session tabs, a countdown
 * for the chosen session, a "more" link and a non-scrolling product list served by a
 * TimeLimitedProductAdapter. onBindViewHolder finds the header's views and keeps them in fields,
 * builds the tabs from the FlashSaleTabBean list and creates the child adapter. Later calls such
 * as refreshChildData, setVisibility and initCountDownTimer work on those kept views, so they rely
 * on a bind having happened first. The field select holds the index of the chosen session and is
 * read by the tab listener, the timers, the more link and the child refresh. Timers write the
 * remaining seconds back into the beans and redraw the clock only for the selected session, while
 * taps and finished countdowns are reported to the host through OnClickStatusListener.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.saletab;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.commonbean.product.ProductMessage;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.bean.saletabs.FlashSaleTabBean;
import com.meldevio.app.businessmodule.homemodule.view.holder.HomeViewHolder;
import com.meldevio.app.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时抢购的head
 */
public class HomePageXTimeLimitedHeadAdapter extends DelegateAdapter.Adapter<HomeViewHolder> {

    /**
     * The views below are looked up again on every bind and kept here so that timers and refresh
     * methods running outside the bind can update them.
     */
    private View time_layout;
    private View time_limited_listview_layout, time_limited_layout;
    private View time_limited_title;
    /**
     * The child adapter for the product list stays null until the first bind, which is why
     * refreshChildData checks it.
     */
    private TimeLimitedProductAdapter adapter;
    private int index;
    private View day_layout;
    private TextView desc;
    private Context mContext;
    /**
     * The item count reported to vlayout comes from the constructor or from refreshAll, not from
     * the size of the session list.
     */
    private int mCount = 0;
    private LayoutHelper mLayoutHelper;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    private List<FlashSaleTabBean> shTimeProductDataList;
    private RecyclerView timeRecyclerView;
    private TextView day, hour, minute, seconds;
    private LinearLayout timeMoreLayout;
    private TabLayout tabLayout0;
    /**
     * Index of the selected session, 0 by default. It is updated by the bind loop and by
     * set_time_tab0, and every timer tick reads it to decide whether to redraw.
     */
    private int select;
    /**
     * Tick period in milliseconds for each session timer, giving one update per second.
     */
    private long countDownInterval = 1000;
    /**
     * Holds the timers started by initCountDownTimer so that destroy_timer can cancel them.
     */
    private List<CountDownTimer> countDownTimers = new ArrayList<>();
    private OnClickStatusListener clickStatusListener;// 状态接口

    /**
     * Only stores the layout inputs; no views exist until onBindViewHolder runs.
     */
    public HomePageXTimeLimitedHeadAdapter(Context mContext, LayoutHelper mLayoutHelper, int mCount,
                                           @NonNull VirtualLayoutManager.LayoutParams mLayoutParams, List<FlashSaleTabBean> shTimeProductDataList) {
        this.mContext = mContext;
        this.mLayoutHelper = mLayoutHelper;
        this.mCount = mCount;
        this.mLayoutParams = mLayoutParams;
        this.shTimeProductDataList = shTimeProductDataList;
    }

    /**
     * Swaps in a new session list and rebinds, which rebuilds the tabs and the child adapter.
     * Running timers still hold the beans of the old list until initCountDownTimer runs again.
     */
    public void refreshData(List<FlashSaleTabBean> shTimeProductDataList) {
        this.shTimeProductDataList = shTimeProductDataList;
        notifyDataSetChanged();
    }

    /**
     * Refreshes only the product list of the selected session, passing its products, event map id,
     * start time and the given status. Does nothing before the first bind or when the list is
     * empty.
     */
    public void refreshChildData(List<FlashSaleTabBean> shTimeProductDataList, String status) {
        if (adapter != null) {
            if (shTimeProductDataList.size() > 0) {
                adapter.refreshData(shTimeProductDataList.get(select).getExtShopList().getList(),
                        shTimeProductDataList.get(select).getEvent_map_id(),
                        shTimeProductDataList.get(select).getS_flashsale_starttime(),
                        status);
                // Visibility is applied again because the selected session's show_more flag
                // decides whether the more link appears.
                setVisibility();
            }
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * Unlike refreshData, this also changes the item count and cancels all timers, so
     * initCountDownTimer must be called again to restart the clocks.
     */
    public void refreshAll(int count, List<FlashSaleTabBean> shTimeProductDataList) {
        mCount = count;
        this.shTimeProductDataList.clear();
        this.shTimeProductDataList = shTimeProductDataList;
        destroy_timer();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        // Each bound item gets a copy of the configured params, so vlayout sizes the header as it
        // was set up at construction.
        if (mLayoutParams != null) {
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        tabLayout0 = holder.itemView.findViewById(R.id.tabLayout0);
        timeRecyclerView = holder.itemView.findViewById(R.id.timeRecyclerView);
        time_limited_title = holder.itemView.findViewById(R.id.time_limited_title);
        time_limited_listview_layout = holder.itemView.findViewById(R.id.time_limited_listview_layout);
        time_limited_layout = holder.itemView.findViewById(R.id.time_limited_layout);
        desc = holder.itemView.findViewById(R.id.desc);
        day_layout = holder.itemView.findViewById(R.id.day_layout);
        time_layout = holder.itemView.findViewById(R.id.time_layout);
        day = holder.itemView.findViewById(R.id.day);
        hour = holder.itemView.findViewById(R.id.hour);
        minute = holder.itemView.findViewById(R.id.minute);
        seconds = holder.itemView.findViewById(R.id.seconds);
        timeMoreLayout = holder.itemView.findViewById(R.id.time_more_layout);

        // 字体
        Utils.setDin(seconds, mContext);
        Utils.setDin(hour, mContext);
        Utils.setDin(minute, mContext);
        // Tabs from an earlier bind are removed so that a rebind does not add them twice.
        tabLayout0.removeAllTabs();

        if (shTimeProductDataList != null) {
            for (int i = 0; i < shTimeProductDataList.size(); i++) {
                tabLayout0.addTab(tabLayout0.newTab());
                TabLayout.Tab Tab = tabLayout0.getTabAt(i);
                FlashSaleTabBean data = shTimeProductDataList.get(i);
                if (Tab != null) {
                    Tab.setCustomView(R.layout.home_time_tab_item);
                    View customView = Tab.getCustomView();

                    TextView startTime = customView.findViewById(R.id.startTime);
                    TextView status = customView.findViewById(R.id.status);

                    // The tab title turns "=>" into ":", so "10=>00" shows as "10:00".
                    startTime.setText(data.getTitle().replaceAll("=>", ":"));
                    Utils.setDin(startTime, mContext);
                    status.setText(data.getStatus_title());
                    // The session flagged as selected becomes select, and if several are flagged
                    // the last one wins. The delayed runnable reads select only when it runs 100
                    // ms later, so it selects whatever index is current at that moment.
                    if (data.isIs_selected()) {
                        select = i;
                        tabLayout0.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tabLayout0.getTabAt(select).select();
                            }
                        }, 100);
                    }
                }
            }

            // Keeps select inside the list; for example, an index left over from a longer earlier
            // list falls back to 0.
            if (select == -1 || select >= shTimeProductDataList.size()) {
                select = 0;
            }
            // Up to five sessions share the width in fixed mode, while six or more form a
            // scrollable row.
            if (shTimeProductDataList.size() > 5) {
                tabLayout0.setTabMode(TabLayout.MODE_SCROLLABLE);
                tabLayout0.setTabGravity(TabLayout.GRAVITY_FILL);
            } else {
                tabLayout0.setTabMode(TabLayout.MODE_FIXED);
                tabLayout0.setTabGravity(TabLayout.GRAVITY_FILL);
            }
            if (tabLayout0.getTabAt(select) != null) {
                tabLayout0.getTabAt(select).select();
            }
            // Colours the tabs and draws either the clock or the ended message for select, without
            // notifying the host.
            set_time_tab0(select, false);
            index = select;
            index = index > 2 ? index - 2 : index;
            List<ProductMessage> lists = null;
            String status = "";
            // A failure while reading the selected session, such as a non-numeric lifetime, is
            // caught. lists then falls back to an empty list, and status keeps whatever was
            // assigned before the failure.
            try {
                lists = shTimeProductDataList.get(select).getExtShopList().getList();
                status = shTimeProductDataList.get(select).getStatus();
                // A session with zero seconds left is passed to the product list with status "2",
                // whatever its own status says.
                if (Integer.valueOf(shTimeProductDataList.get(select).getLifetime()) == 0) {
                    status = "2";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (lists == null) {
                lists = new ArrayList<>();
            }
            if (lists != null) {
                // A new child adapter is created on every bind and replaces the one that
                // refreshChildData updates.
                adapter = new TimeLimitedProductAdapter(mContext, lists, status, "首页",
                        shTimeProductDataList.get(select).getS_flashsale_starttime(),
                        shTimeProductDataList.get(select).getEvent_map_id());
            }
            // Product button taps are forwarded to the host with the selected session index added.
            adapter.setOnClickStatusListener(new TimeLimitedProductAdapter.OnClickStatusListener() {

                @Override
                public void clickStatusBtn(String product_id, String status, String price, String json_ext_info) {
                    clickStatusListener.clickStatusBtn(product_id, status, price, select, json_ext_info);
                }
            });
            // The product list cannot scroll by itself, so its rows move with the outer page.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            timeRecyclerView.setLayoutManager(linearLayoutManager);
            timeRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        setVisibility();

        // The more link opens the target and target id of the selected session's shop list through
        // CommonUtil.goAnyWhere.
        timeMoreLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (shTimeProductDataList != null) {
                    CommonUtil.goAnyWhere(mContext, shTimeProductDataList.get(select).getExtShopList().getTarget(),
                            shTimeProductDataList.get(select).getExtShopList().getTarget_id(), "", "", "");
                }

            }
        });
        // The listener from the previous bind is removed so that each tab change is handled only
        // once.
        tabLayout0.clearOnTabSelectedListeners();
        tabLayout0.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // set_time_tab0 sets select to position, so the bean read below for the event map
                // id is the tapped session. The status follows the same zero-lifetime rule as the
                // bind.
                set_time_tab0(position, true);
                String status = shTimeProductDataList.get(position).getStatus();
                if (Integer.valueOf(shTimeProductDataList.get(position).getLifetime()) == 0) {
                    status = "2";
                }
                FlashSaleTabBean sessionDataEx = shTimeProductDataList.get(select);
                if (clickStatusListener != null) {
                    clickStatusListener.onClickTab(sessionDataEx.getEvent_map_id(), select, status);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * With no sessions, the tabs, title, list areas and more link are hidden. Otherwise they are
     * shown, and the more link appears only when the selected session's shop list sets show_more.
     */
    private void setVisibility() {
        if (shTimeProductDataList == null || shTimeProductDataList.size() == 0) {
            timeMoreLayout.setVisibility(View.GONE);
            tabLayout0.setVisibility(View.GONE);
            time_limited_title.setVisibility(View.GONE);
            time_limited_listview_layout.setVisibility(View.GONE);
            time_limited_layout.setVisibility(View.GONE);
        } else {
            if (shTimeProductDataList.get(select).getExtShopList().isShow_more()) {
                timeMoreLayout.setVisibility(View.VISIBLE);
            } else {
                timeMoreLayout.setVisibility(View.GONE);
            }
            tabLayout0.setVisibility(View.VISIBLE);
            time_limited_title.setVisibility(View.VISIBLE);
            time_limited_listview_layout.setVisibility(View.VISIBLE);
            time_limited_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancels the old timers and starts one CountDownTimer for each session whose lifetime in
     * seconds is not zero. A session already at zero gets no timer and, if selected, shows the
     * ended message instead. Each tick stores the remaining whole seconds in its bean, so
     * switching tabs later shows the current time left. When a timer finishes, the host's
     * onRefreshData is called one second later.
     */
    public void initCountDownTimer() {
        destroy_timer();
        countDownTimers.clear();
        for (int i = 0; i < shTimeProductDataList.size(); i++) {
            final int position = i;
            final FlashSaleTabBean sessionDataEx = shTimeProductDataList.get(i);
            // Lifetime is given in seconds, so "90" gives a timer of 90000 ms.
            long lifetime = Long.valueOf(sessionDataEx.getLifetime()) * 1000;
            final String status = sessionDataEx.getStatus();
            if (lifetime == 0) {
                // 倒计时结束
                if (i == select) {
                    if (desc != null) {
                        desc.setText("本场已结束,下次早点吧～");
                        day_layout.setVisibility(View.GONE);
                        time_layout.setVisibility(View.GONE);
                    }
                }
            } else {
                CountDownTimer countDownTimer = new CountDownTimer(lifetime, countDownInterval) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (sessionDataEx != null) {
                            sessionDataEx.setLifetime(String.valueOf(millisUntilFinished / 1000));
                        }
                        // The check uses the field at tick time, so after a tab change only the
                        // newly selected session's timer redraws the clock, while the others only
                        // update their beans.
                        if (position != select) {
                            return;
                        }
                        updateTime(millisUntilFinished, status);
                    }

                    @Override
                    public void onFinish() {
                        // 倒计时结束
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {

                                if (clickStatusListener != null) {
                                    clickStatusListener.onRefreshData();
                                }
                            }
                        }, 1000);
                    }
                };
                countDownTimer.start();
                countDownTimers.add(countDownTimer);
            }
        }
    }

    // 更新时间
    private void updateTime(long millisUntilFinished, String status) {
        // Splits the milliseconds into hours, minutes and seconds. Hours are not folded into days,
        // and the day area is always hidden. For example, 90061000 ms gives d = 90061, s = 1, m =
        // 1501 % 60 = 1 and h = 25, shown as 25:01:01. Statuses "1" and "3" label the clock as
        // time until the session ends, "4" and "5" as time until it starts, and any other status
        // leaves the label unchanged.
        if (day_layout != null) {
            int d = (int) (millisUntilFinished / 1000);
            int s = d % 60;
            int m = d / 60 % 60;
            int h = d / 3600;
            day_layout.setVisibility(View.GONE);
            setTimeText(hour, h);
            setTimeText(minute, m);
            setTimeText(seconds, s);
            if ("3".equals(status) || "1".equals(status)) {
                desc.setText("距本场结束");
            } else if ("4".equals(status) | "5".equals(status)) {
                desc.setText("距本场开始");
            }
        }
    }

    /**
     * Cancels every stored timer but leaves them in the list; initCountDownTimer clears the list
     * afterwards.
     */
    public void destroy_timer() {
        for (CountDownTimer countDownTimer : countDownTimers) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * Single-digit values get a leading zero, so 5 shows as "05" and 12 as "12".
     */
    private void setTimeText(TextView tv, int time) {
        if (("" + time).length() == 1) {
            tv.setText("0" + time);
        } else {
            tv.setText("" + time);
        }
    }

    /**
     * The parameter hides the field, so it is copied into this.select first. The chosen tab turns
     * orange and the others grey. For the chosen tab the method shows the ended message when its
     * lifetime is 0, or else draws the remaining time once and shows the clock. It stops at the
     * first tab without a custom view, leaving later tabs uncoloured.
     */
    private void set_time_tab0(int select, boolean isClick) {

        this.select = select;
        for (int i = 0; i < shTimeProductDataList.size(); i++) {
            TabLayout.Tab tabAt = tabLayout0.getTabAt(i);
            View customView = tabAt.getCustomView();
            if (customView == null) {
                return;
            }
            TextView startTime = customView.findViewById(R.id.startTime);
            TextView status = customView.findViewById(R.id.status);

            FlashSaleTabBean sessionDataEx = shTimeProductDataList.get(this.select);
            if (select == i) {
                startTime.setTextColor(Color.parseColor("#FF6F20"));
                status.setTextColor(Color.parseColor("#FF6F20"));

                long lifetime = Long.valueOf(sessionDataEx.getLifetime()) * 1000;
                if (lifetime == 0) {
                    desc.setText("本场已结束,下次早点吧～");
                    day_layout.setVisibility(View.GONE);
                    time_layout.setVisibility(View.GONE);
                } else {
                    updateTime(lifetime, sessionDataEx.getStatus());
                    time_layout.setVisibility(View.VISIBLE);
                }
            } else {
                startTime.setTextColor(Color.parseColor("#CCCCCC"));
                status.setTextColor(Color.parseColor("#CCCCCC"));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count given by the host, independent of the number of sessions.
        return mCount;
    }

    @Override
    protected void onBindViewHolderWithOffset(HomeViewHolder holder, int position, int offsetTotal) {
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Host callbacks cover product button taps with the session index, a reload request after a
     * countdown ends, and tab changes carrying the chosen session's event map id, index and
     * status.
     */
    public interface OnClickStatusListener {
        void clickStatusBtn(String product_id, String status, String price, int position, String json_ext_info);

        void onRefreshData();

        void onClickTab(String eventMapId, int select, String status);
    }

    public void setOnClickStatusListener(OnClickStatusListener listener) {
        clickStatusListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same fixed view type.
        return 12;
    }

}
