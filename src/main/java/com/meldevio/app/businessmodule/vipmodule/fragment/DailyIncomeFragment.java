/*
 * Shows a paged, date-filtered list of commission or income orders, chosen by the type argument,
 * with a total amount above it. requireInitUIAndData sets up the list, the empty view and the pull
 * gestures, then asks the presenter for page 1. The presenter answers through getDailyIncomeData
 * or error. The page counter is shared state: a refresh or search resets it to 1 through
 * selectTime, and each response that reports more data advances it, so the next load-more asks for
 * the following page. The first-page response also fills any empty date fields and sets the
 * startTime/endTime bounds the date picker needs before it will open.
 */
package com.meldevio.app.businessmodule.vipmodule.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.widget.PriceIntegralLayout;
import com.dralabex.uikit.header.MyRefreshHead;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.view.footer.HomeClassicFooter;
import com.meldevio.app.businessmodule.vipmodule.activity.SaleOrderDetailActivity;
import com.meldevio.app.businessmodule.vipmodule.adapter.IncomeStatisticsAdapter;
import com.meldevio.app.businessmodule.vipmodule.bean.DailyIncomeBean;
import com.meldevio.app.businessmodule.vipmodule.bean.IncomeStatisticsBean;
import com.meldevio.app.businessmodule.vipmodule.persenter.DailyIncomeContract;
import com.meldevio.app.businessmodule.vipmodule.persenter.DailyIncomePresenter;
import com.meldevio.app.utils.Helper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sobot.chat.widget.timePicker.SobotTimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DailyIncomeFragment extends FCBaseFragment<DailyIncomePresenter> implements DailyIncomeContract.View {
    @BindView(R.id.ll_price)
    PriceIntegralLayout llPrice;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private IncomeStatisticsAdapter incomeAdapter;
    private View emptyView;
    /**
     * Next page to request; when it is 1, the next response replaces the list instead of appending
     * to it.
     */
    private int page = 1;
    private int type;//0 佣金统计   1 收益统计
    /**
     * Picker bounds taken from the server's start_date and end_date on each first-page response;
     * while either is empty, showDate does nothing.
     */
    private String startTime, endTime;

    /**
     * Factory that stores type in the fragment arguments; requireInitUIAndData reads it back and
     * keeps 0 (commission) when there are no arguments.
     */
    public static DailyIncomeFragment newInstance(int type) {
        DailyIncomeFragment fragment = new DailyIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_daily_income;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar fcNavigationBar) {
        fcNavigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle bundle) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
        }
        // The total label follows type: 0 shows the commission caption, and any other value shows
        // the income caption.
        if (type == 0) {
            tvTotalMoney.setText(getString(R.string.total_commission));
        } else {
            tvTotalMoney.setText(getString(R.string.total_income));
        }
        MyRefreshHead header = new MyRefreshHead(getContext(), 1, "LOTTIE");
        header.changeBackColor(Color.parseColor("#212121"));
        header.changeTextColor(Color.parseColor("#FFFFFF"));
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setRefreshFooter(new HomeClassicFooter(getContext()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds an 8 dp gap under every row, converted to pixels at runtime.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = ScreenUtils.dp2px(8.0F);
            }
        });
        incomeAdapter = new IncomeStatisticsAdapter(type);
        // The empty view starts hidden so it does not show before the first response;
        // refreshEmptyStateAndMsg shows it only when a response leaves the adapter with no rows.
        emptyView = View.inflate(getActivity(), R.layout.null_income_statistics, null);
        TextView tvTip = (TextView) emptyView.findViewById(R.id.tv_tip);
        tvTip.setText("未搜索到相关数据");
        emptyView.setVisibility(View.GONE);
        incomeAdapter.setEmptyView(emptyView);
        incomeAdapter.bindToRecyclerView(mRecyclerView);
        // Type 0 rows open the order detail through the ARouter path with the row's order number;
        // other types open SaleOrderDetailActivity with the order number and the fixed type extra
        // "income".
        incomeAdapter.setOnItemClickListener(((adapter, view, position) -> {
            if (type == 0) {
                ARouter.getInstance()
                        .build("/vip/promote/order_detail")
                        .withString("order_no", incomeAdapter.getItem(position).getOrder_no())
                        .navigation();
            } else {
                Intent intent = new Intent(getActivity(), SaleOrderDetailActivity.class);
                intent.putExtra("order_no", incomeAdapter.getItem(position).getOrder_no());
                intent.putExtra("type", "income");
                startActivity(intent);
            }

        }));
        incomeAdapter.setOnItemViewClickListener(new IncomeStatisticsAdapter.OnItemViewClickListener() {
            @Override
            public void onCopyPhoneClickListener(String content) {
                // Empty or null content is ignored, so nothing is copied and no toast appears.
                if (!TextUtils.isEmpty(content)) {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText(null, content);
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.showToast(getString(R.string.copy_succeed));
                }
            }
        });

        setLoadMoreAndRefresh();
        // The first request uses whatever the date fields hold, which can be empty at this point;
        // the page-1 response then fills them with the server defaults.
        requestData();
    }

    /**
     * Fetches the current page for the shown date range; it serves both the first load and
     * load-more, so it relies on page having been advanced by the previous response.
     */
    private void requestData() {
        mPresenter.getDailyIncomeData(true, type, tvStartTime.getText().toString(), tvEndTime.getText().toString(), page);
    }

    private void setLoadMoreAndRefresh() {
        // A pull-to-refresh goes through selectTime, so the list restarts from page 1 with the
        // current dates instead of appending.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            selectTime();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            requestData();
        });
    }

    @OnClick({R.id.ll_start_time, R.id.tv_search, R.id.ll_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_time:
                showDate("选择开始时间", tvStartTime);
                break;
            case R.id.tv_search:
                // When Helper.timeCompare returns 1 for start versus end, the search stops with a
                // toast and no request is made.
                if (Helper.timeCompare(tvStartTime.getText().toString(), tvEndTime.getText().toString()) == 1) {
                    showToast("开始时间不能大于结束时间");
                    return;
                }
                if (Helper.timeCompare(tvStartTime.getText().toString(), tvEndTime.getText().toString()) == 1) {
                    showToast("结束时间不能小于开始时间");
                    return;
                }
                // A valid range reloads from page 1 through selectTime.
                selectTime();
                break;
            case R.id.ll_end_time:
                showDate("选择结束时间", tvEndTime);
                break;
        }
    }

    //显示时间
    private void showDate(String title, TextView tv) {
        // Without the range bounds from a first-page response the picker cannot be limited, so
        // taps are ignored until data has arrived.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return;
        }
        //时间选择器
        SobotTimePickerView pvTime = new SobotTimePickerView.Builder(getActivity(), new SobotTimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Writes the chosen day, formatted by getTime, into the TextView the callback
                // receives; the new date only takes effect when a search or refresh triggers a
                // reload.
                if (v != null && v instanceof TextView) {
                    ((TextView) v).setText(getTime(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText(title)//标题文字
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setDate(Helper.setCalendarDay(tv.getText().toString()))
                .setTitleBgColor(Color.WHITE)
                .isCenterLabel(false)
                .setRangDate(Helper.setCalendar(startTime), Helper.setCalendar(endTime))
                .build();
        // The picker opens preset to the date already in tv and limited to the startTime..endTime
        // range; tv is the view handed to show, and it is the field the selection belongs to.
        pvTime.show(tv);
    }

    /**
     * Restarts paging: page goes back to 1 and the no-more-data flag left by an earlier last page
     * is cleared, so load-more works again after a new search or refresh.
     */
    private void selectTime() {//选择成功刷新数据
        page = 1;
        smartRefreshLayout.resetNoMoreData();
        mPresenter.getDailyIncomeData(true, type, tvStartTime.getText().toString(), tvEndTime.getText().toString(), page);
    }

    /**
     * Formats as a four-digit year, two-digit month and two-digit day joined by dashes, the same
     * text the date fields hold and pass to the presenter.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void getDailyIncomeData(DailyIncomeBean dailyIncomeBean) {
        // A response with has_more advances page for the next load-more; otherwise, or when the
        // response is null, the footer switches to no more data, and a null response leaves the
        // list unchanged.
        if (dailyIncomeBean != null) {
            setData(dailyIncomeBean.getOrders().getList(), dailyIncomeBean);
            if (dailyIncomeBean.getOrders().isHas_more()) {
                page++;
            } else {
                smartRefreshLayout.setNoMoreData(true);
            }
        } else {
            smartRefreshLayout.setNoMoreData(true);
        }
        // Runs on every response to stop the refresh or load-more indicator and to update the
        // empty view.
        refreshEmptyStateAndMsg();
    }

    private void setData(List<IncomeStatisticsBean> data, DailyIncomeBean dailyIncomeBean) {
        // page still holds the value used for this request, because getDailyIncomeData advances it
        // only after setData returns; so page 1 replaces the list and resets the header, and later
        // pages append.
        if (page == 1) {
            llPrice.setData("", dailyIncomeBean.getTotal_amount());
            // Date fields are filled from the server defaults only when empty, so a range the user
            // picked is kept across reloads.
            if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                tvStartTime.setText(dailyIncomeBean.getDefault_start_date());
            }
            if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
                tvEndTime.setText(dailyIncomeBean.getDefault_end_date());
            }
            // The picker bounds are updated on every first page, even when the date fields were
            // already filled.
            startTime = dailyIncomeBean.getStart_date();
            endTime = dailyIncomeBean.getEnd_date();
            if (incomeAdapter != null) {
                incomeAdapter.setNewData(data);
            }
        } else {
            if (incomeAdapter != null) {
                incomeAdapter.addData(data);
            }
        }
    }


    private void refreshEmptyStateAndMsg() {
        // Both indicators are stopped because this runs after either a pull-to-refresh or a
        // load-more request.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        if (incomeAdapter != null && incomeAdapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void error(String msg) {
        // Clears the list when the first page fails so that the empty view appears.
        if (page == 1) {
            incomeAdapter.setNewData(null);
        }
        // Also runs after a failure so the refresh or load-more indicator stops; page is not
        // changed, so a retry asks for the same page.
        refreshEmptyStateAndMsg();
    }
}
