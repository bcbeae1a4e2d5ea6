/*
 * Shows one flash-sale event's products in a paged list, with a header showing the event's start
 * or end time, and handles reminder sign-ups. initOnlyOnce reads the arguments that getInstance
 * packed, fills the header and builds the adapter and its listeners. onResume and pull-to-refresh
 * call refresh, which asks the presenter for page 1. Load-more asks for the next page while the
 * last response allowed it. The presenter answers through showData or loadFail, which append to or
 * roll back the shared list and page_no that the click handlers also read.
 */
package com.meldevio.app.modules.timelimited;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.firstpager.RecommendPagerBean;
import com.dralabex.baselibrary.utils.TimeUtil;
import com.dralabex.baselibrary.utils.UtilCollection;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.base.CashCommonDialog;
import com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;
import com.meldevio.app.modules.timelimited.adapter.TimeLimitedBuyAdapter;
import com.meldevio.app.modules.timelimited.contract.TimeLimitedProductsContract;
import com.meldevio.app.modules.timelimited.contract.TimeLimitedProductsContractPresenter;
import com.meldevio.app.modules.timelimited.model.TimeProductsBeanData;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class TimeLimitedBuyFragment extends BaseFragment<TimeLimitedProductsContractPresenter> implements TimeLimitedProductsContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Built once in initOnlyOnce from status, which may already have been forced to "2" there.
     */
    TimeLimitedBuyAdapter adapter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.hour)
    TextView hour;
    @BindView(R.id.minute)
    TextView minute;
    @BindView(R.id.seconds)
    TextView seconds;
    @BindView(R.id.day_layout)
    View day_layout;
    @BindView(R.id.time_layout)
    View time_layout;
    @BindView(R.id.time_left_layout)
    View time_left_layout;

    CountDownTimer timer;

    View emptyView;
    String location = "";
    String status = "";
    String sh_lifetime;
    String sh_event_map_id = "";
    String status_title = "";
    String start_time = "";
    String end_time = "";
    String intentSource = "";
    /**
     * Next-page flag from the latest response; load-more sends a request only while it is "1", and
     * "0" turns load-more off.
     */
    String sh_next_page = "1";
    /**
     * Page last requested; it goes up before a load-more request and is stepped back by loadFail.
     */
    private    int    page_no=1;
    /**
     * Items from every page loaded since the last refresh, in display order; null until the first
     * showData, and click positions index into it.
     */
    private List<RecommendPagerBean.ShProduct> list;
    /**
     * Remaining event time in milliseconds; zero marks the event as ended throughout initOnlyOnce.
     */
    long millisInFuture = 0;

    /**
     * Packs all eight strings under the keys that initOnlyOnce reads back, so any key renamed here
     * must change there too.
     */
    public static TimeLimitedBuyFragment getInstance(String location, String status, String sh_lifetime, String sh_event_map_id, String status_title, String start_time, String end_time, String intentSource) {
        TimeLimitedBuyFragment fragment = new TimeLimitedBuyFragment();
        Bundle                 bundle   = new Bundle();
        bundle.putString("location", location);
        bundle.putString("status", status);
        bundle.putString("sh_event_map_id", sh_event_map_id);
        bundle.putString("sh_lifetime", sh_lifetime);
        bundle.putString("status_title", status_title);
        bundle.putString("start_time", start_time);
        bundle.putString("end_time", end_time);
        bundle.putString("intentSource", intentSource);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_time_limited_buy, null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        location = (String) getArguments().get("location");
        status = (String) getArguments().get("status");
        sh_event_map_id = (String) getArguments().get("sh_event_map_id");
        sh_lifetime = getArguments().getString("sh_lifetime");
        status_title = getArguments().getString("status_title");
        start_time = getArguments().getString("start_time");
        end_time = getArguments().getString("end_time");
        intentSource = getArguments().getString("intentSource");
        // sh_lifetime holds seconds, so "90" becomes 90000 ms; Long.valueOf throws
        // NumberFormatException if it is null or not numeric.
        millisInFuture = Long.valueOf(sh_lifetime) * 1000;
        // The 200 ms margin is added only to nonzero values, so zero still means ended (90000
        // becomes 90200).
        if (millisInFuture != 0) {
            millisInFuture += 200L;
        }

        if (millisInFuture != 0) {
            // Status "4" or "5" shows the start time, and any other status shows the end time.
            if ((status.equals("4") | status.equals("5"))) {
                //开售
                try {
                    // A start_time that cannot be parsed is only printed, and the day text keeps
                    // its layout default.
                    day.setText(TimeUtil.formatTime(TimeUtil.strToLong(start_time), "yyyy年MM月dd日 HH:mm "));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                desc.setText("开售");
            } else {
                //结束
                try {
                    day.setText(TimeUtil.formatTime(TimeUtil.strToLong(end_time), "yyyy年MM月dd日 HH:mm "));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                desc.setText("结束");

            }


        }else{
            // The ended case hides both the date row and the time row and shows only the message.
            desc.setText("本场已结束,下次早点吧～");
            day_layout.setVisibility(View.GONE);
            time_layout.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Forcing status before the adapter and the first request means that both the adapter and
        // every later getProducts call use "2" for an ended event.
        if (millisInFuture == 0) {
            status = "2";
        }
        adapter = new TimeLimitedBuyAdapter(status);
        recyclerView.setAdapter(adapter);

        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.homepage_time_divider));
        recyclerView.addItemDecoration(decoration);

        adapter.bindToRecyclerView(recyclerView);
        emptyView = View.inflate(mContext, R.layout.empty_time_limited, null);
        // Hidden until showData gets an empty list or loadFail runs, so it does not show while the
        // first page is still loading.
        emptyView.setVisibility(View.GONE);
        TextView tv = (TextView) emptyView.findViewById(com.dralabex.uikit.R.id.tv_desc);
        tv.setText("未来的你会感谢现在正在奋斗的自己");
        adapter.setEmptyView(emptyView);

        swipeLayout.setOnRefreshListener(() -> refresh());
        // Example: after page 1 with sh_next_page "1", page_no becomes 2 and page 2 is requested;
        // if that fails, loadFail puts page_no back to 1.
        adapter.setOnLoadMoreListener(() -> {
            if ("1".equals(sh_next_page)) {
                page_no=page_no+1;
                mPresenter.getProducts(location, status, "" + page_no, sh_event_map_id);
            }

        }, recyclerView);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the product detail, passing the item's id, the fixed source page, the
                // item's flash-sale start time as source module, and the row position.
                startActivitryWithBundle(NewCommodityDetailActivity.class, new String[]{"id", list.get(position).getSh_id()}, new String[]{"source_page", "限时抢购"}, new String[]{"source_module", list.get(position).getSh_s_flashsale_starttime()}, new String[]{"source_position", "" + position});


            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.buy_btn) {
                // Stored in a field so setSaleRemainSuccess can check, after the async reply,
                // which state was sent.
                remindState = list.get(position).getSh_remind_state();
                switch (remindState) {
                    // State "0" behaves like a plain item click.
                    case "0":

                        startActivitryWithBundle(NewCommodityDetailActivity.class, new String[]{"id", list.get(position).getSh_id()}, new String[]{"source_page", "限时抢购"}, new String[]{"source_module", list.get(position).getSh_s_flashsale_starttime()}, new String[]{"source_position", "" + position});
                        break;

                    // State "1" needs a login; with notifications off it shows the tip dialog and
                    // sends nothing. Other state values do nothing.
                    case "1":
                        if (isLogin()) {
                            if (! UtilCollection.isNotificationEnabled(getActivity())) {
                                display_notification_tip_dialog();
                                return;
                            }
                            mPresenter.setSaleRemain(sh_event_map_id, list.get(position).getSh_id(), remindState);

                        } else {
                            startActivity(new Intent(mContext, QuickLoginActivity.class));
                        }


                        break;

                }
            }

        });


    }
    private CashCommonDialog ids_dialog;
    private String remindState;
    /**
     * The dialog is created once and reused, and its listener is set again on each call. Confirm
     * dismisses it and hands the activity to UtilCollection.requestNotify.
     */
    private void display_notification_tip_dialog() {
        if (ids_dialog == null) {
            ids_dialog = new CashCommonDialog(this.mContext, "系统通知未开启，活动开始后无法第一时间通知到您哦，快去开启通知吧！", "取消", "开启", 2);
        }
        ids_dialog.setOnChooseListerner(new CashCommonDialog.OnChooseListerner() {
            @Override
            public void cancel() {
                TimeLimitedBuyFragment.this.ids_dialog.dismiss();
            }

            @Override
            public void confirm() {
                TimeLimitedBuyFragment.this.ids_dialog.dismiss();
                UtilCollection.requestNotify(TimeLimitedBuyFragment.this.getActivity());
            }
        });
        ids_dialog.show();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the detail or login screen reloads page 1 with
        // the current remind states.
        refresh();
    }

    /**
     * Clears the list in place so the adapter, which holds the same list object, empties at once,
     * then resets to page 1.
     */
    private void refresh() {
        if (list != null) {
            list.clear();
            adapter.notifyDataSetChanged();
        }

        emptyView.setVisibility(View.GONE);
        page_no=1;
        mPresenter.getProducts(location, status, "" + page_no, sh_event_map_id);
    }

    @Override
    public void showData(TimeProductsBeanData data) {
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        // Pages build up here; page 1 replaces the old rows only because refresh cleared the list
        // first.
        list.addAll(data.getSh_list());
        adapter.setNewData(list);

        // An empty result shows the empty view and hides the time header.
        if(list.size()>0){
            time_left_layout.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.VISIBLE);
            time_left_layout.setVisibility(View.GONE);

        }
        sh_next_page = data.getSh_next_page();

        if ("0".equals(sh_next_page)) {
            adapter.setEnableLoadMore(false);
        }

    }

    @Override
    public void loadFail(String msg) {
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Only a failed load-more rolls back the page and marks the adapter's load-more as failed;
        // a failed first page keeps page_no at 1.
        if (page_no > 1) {
            page_no = page_no - 1;
            adapter.loadMoreFail();
        }
        // Any failure, first page or load-more, shows the empty view and hides the header.
        emptyView.setVisibility(View.VISIBLE);
        time_left_layout.setVisibility(View.GONE);

    }

    @Override
    public void loadError(String msg) {
        // Unlike loadFail, this only hides the header and leaves the page number and refresh
        // spinner untouched.
        time_left_layout.setVisibility(View.GONE);
    }

    @Override
    public void setSaleRemainSuccess() {
        // Reloads so each item's new remind state shows; the toast appears only when the request
        // sent state "1".
        refresh();
        if("1".equals(remindState)) {
            ToastUtil.showToast(this.getString(R.string.appointment_successful_tip));
        }
    }

    @Override
    public void setSaleRemainFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown if one was set, so it cannot tick after the fragment is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }
}
