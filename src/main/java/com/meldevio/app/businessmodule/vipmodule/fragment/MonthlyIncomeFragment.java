/*
 * Shows one month's commission or income total and a three-column grid of daily amounts, with a
 * year-month picker for choosing another month. requireInitUIAndData reads the type argument, sets
 * the labels, builds the grid and asks the presenter for data using the current month text. The
 * presenter answers through getMonthlyIncomeData, which fills the total, defaults the month,
 * stores the allowed month range and refreshes the adapter. Picking a month writes it into tvTime
 * and repeats the request, and every request reads its month from tvTime's text.
 */
package com.meldevio.app.businessmodule.vipmodule.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.widget.PriceIntegralLayout;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.adapter.MonthlyIncomeAdapter;
import com.meldevio.app.businessmodule.vipmodule.bean.MonthlyIncomeBean;
import com.meldevio.app.businessmodule.vipmodule.persenter.MonthlyIncomeContract;
import com.meldevio.app.businessmodule.vipmodule.persenter.MonthlyIncomePresenter;
import com.meldevio.app.utils.Helper;
import com.sobot.chat.widget.timePicker.SobotTimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MonthlyIncomeFragment extends FCBaseFragment<MonthlyIncomePresenter> implements MonthlyIncomeContract.View {
    @BindView(R.id.ll_price)
    PriceIntegralLayout llPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_income_at_glance)
    TextView tvIncomeAtGlance;

    private MonthlyIncomeAdapter adapter;
    /**
     * 0 selects the commission labels and any other value selects the income labels; it stays 0 if
     * no arguments were set.
     */
    private int type;
    /**
     * Earliest and latest selectable months, copied from each response; the picker opens only once
     * both are non-empty.
     */
    private String startTime;
    private String endTime;

    /**
     * Stores type in the arguments bundle so requireInitUIAndData can read it back, including
     * after the fragment is recreated.
     */
    public static MonthlyIncomeFragment newInstance(int type) {
        MonthlyIncomeFragment fragment = new MonthlyIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar customNavigationBar) {
        customNavigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
        }
        if (type == 0) {
            tvTotalMoney.setText(getString(R.string.total_commission));
            tvIncomeAtGlance.setText(getString(R.string.list_of_daily_commissions));
        } else {
            tvTotalMoney.setText(getString(R.string.total_income));
            tvIncomeAtGlance.setText(getString(R.string.daily_income_at_glance));
        }

        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Adds 20 pixels on every side of each cell, so neighbouring cells sit 40 pixels apart and
        // outer cells 20 pixels from the list edge.
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = 20;
                outRect.left = 20;
                outRect.top = 20;
                outRect.bottom = 20;
            }
        };
        mRecyclerView.addItemDecoration(decoration);
        adapter = new MonthlyIncomeAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        // On first load tvTime holds whatever the layout set, possibly empty text; the response
        // then fills in the default month.
        mPresenter.getMonthlyIncomeData(type, tvTime.getText().toString());
    }

    @OnClick(R.id.ll_select_time)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_time:
                showDate("选择月份", tvTime);
                break;
        }
    }

    @Override
    public void getMonthlyIncomeData(MonthlyIncomeBean data) {
        if (data != null) {
            llPrice.setData("", data.getTotal_amount());
            // Only fills the default month when none is shown yet, so a month the user picked is
            // not overwritten by later responses.
            if (TextUtils.isEmpty(tvTime.getText().toString())) {
                tvTime.setText(data.getDefault_month());
            }

            startTime = data.getStart_month();
            endTime = data.getEnd_month();

            // Runs after tvTime is settled, so the month text split by Helper and passed to the
            // adapter is the one just displayed.
            adapter.refreshData(Helper.getMonthLastDay(Helper.getInterceptIntercept(tvTime.getText().toString()), Helper.getInterceptAfter(tvTime.getText().toString())), data.getIncome_list(), tvTime.getText().toString());
        }
    }

    private void showDate(String type, TextView textView) {
        // Clicks before the first response, or while either end of the range is missing, do
        // nothing.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {

            // The flags show only the year and month columns; the picker starts at the month in
            // textView and is limited to the startTime to endTime range.
            SobotTimePickerView timePickerView = new SobotTimePickerView.Builder(getActivity(), new SobotTimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // show is handed textView, and the listener only writes the picked month and
                    // reloads when the view it gets back is a TextView.
                    if (null != v) {
                        if (v instanceof TextView) {
                            ((TextView) v).setText(getTime(date));
                            selectTime();
                        }
                    }
                }
            }).setType(new boolean[]{true, true, false, false, false, false})
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setTitleText(type)
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(Color.BLACK)
                    .setCancelColor(Color.BLACK)
                    .setTitleBgColor(Color.WHITE)
                    .setDate(Helper.setMonthCalendars(textView.getText().toString()))
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false)
                    .setRangDate(Helper.setMonthCalendar(startTime), Helper.setMonthCalendar(endTime))
                    .build();
            timePickerView.show(textView);
        }

    }

    /**
     * Must run after tvTime holds the new month, since the request reads the month from there.
     */
    private void selectTime() {
        mPresenter.getMonthlyIncomeData(type, tvTime.getText().toString());
    }

    private String getTime( Date date) {
        // A new formatter is built on each call, and MM pads months below ten to two digits; the
        // result becomes tvTime's text and is sent to the presenter as the month.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    @Override
    public void error(String msg) {
        // Errors only show a toast; the total, month and grid keep their previous content.
        showToast(msg);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_monthly_income;
    }
}
