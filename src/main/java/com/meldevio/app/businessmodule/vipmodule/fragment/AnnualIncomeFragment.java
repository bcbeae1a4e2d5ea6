/*
 * Shows yearly totals. On start it requests data for the year in tvTime; when that label is empty,
 * the response's default year fills it, and the response also sets the total, the selectable year
 * range and the grid. Tapping the year row opens a year-only picker bounded by that range, and a
 * pick writes the year to tvTime and requests again. startYear and endYear are shared by the
 * response handler and the picker, so the picker stays closed until a response has set both.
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

import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.widget.PriceIntegralLayout;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.adapter.AnnualIncomeAdapter;
import com.meldevio.app.businessmodule.vipmodule.bean.AnnualIncomeBean;
import com.meldevio.app.businessmodule.vipmodule.persenter.AnnualIncomeContract;
import com.meldevio.app.businessmodule.vipmodule.persenter.AnnualIncomePresenter;
import com.sobot.chat.widget.timePicker.SobotTimePickerView;

import java.util.Calendar;

/**
 * 按年统计：年合计、年份选择与每月金额，布局与按月统计相同。type 0 佣金，其他为收益
 */
public class AnnualIncomeFragment extends FCBaseFragment<AnnualIncomePresenter> implements AnnualIncomeContract.View {

    private PriceIntegralLayout llPrice;
    private TextView tvTime;
    private AnnualIncomeAdapter adapter;
    /**
     * 0 selects the commission texts and any other value the income texts. It stays 0 when no
     * arguments were set.
     */
    private int type;
    //可选年份范围，首次返回前为空
    private String startYear;
    private String endYear;

    /**
     * The type reaches the fragment only through the arguments, stored under "type".
     */
    public static AnnualIncomeFragment newInstance(int type) {
        AnnualIncomeFragment fragment = new AnnualIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_monthly_income;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Read before any text is set, because the titles below depend on it.
            type = arguments.getInt("type");
        }
        // Uses getView(), so this runs after the fragment's layout view exists.
        View root = getView();
        llPrice = root.findViewById(R.id.ll_price);
        tvTime = root.findViewById(R.id.tv_time);
        ((TextView) root.findViewById(R.id.tv_total_money)).setText(getString(type == 0 ? R.string.total_commission : R.string.total_income));
        ((TextView) root.findViewById(R.id.tv_income_at_glance)).setText(getString(type == 0 ? R.string.list_of_monthly_commissions : R.string.monthly_income_at_glance));
        root.findViewById(R.id.ll_select_time).setOnClickListener(v -> showDate());
        RecyclerView recyclerView = root.findViewById(R.id.mRecyclerView);
        // Three cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 20 px on every side of each cell, so neighbouring cells are 40 px apart and
                // the grid keeps 20 px at its edges.
                outRect.set(20, 20, 20, 20);
            }
        });
        adapter = new AnnualIncomeAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // 年份为空时由返回的默认年份填入
        mPresenter.getAnnualIncomeData(type, tvTime.getText().toString());
    }

    @Override
    public void getAnnualIncomeData(AnnualIncomeBean bean) {
        // A null bean is ignored and the previous content stays on screen.
        if (bean != null) {
            llPrice.setData("", bean.getTotal_amount());
            // Only an empty year label is replaced, so a year the user picked is kept when its
            // data arrives.
            if (TextUtils.isEmpty(tvTime.getText().toString())) {
                tvTime.setText(bean.getDefault_year());
            }
            // The range is refreshed on every response.
            startYear = bean.getStart_year();
            endYear = bean.getEnd_year();
            // The year passed here is the label's text after any default was filled in.
            adapter.refreshData(12, bean.getIncome_list(), tvTime.getText().toString());
        }
    }

    /**
     * 只显示年份列，范围为 startYear..endYear，选中后重新请求
     */
    private void showDate() {
        // This check also protects yearCalendar, which parses these strings as integers.
        if (TextUtils.isEmpty(startYear) || TextUtils.isEmpty(endYear)) {
            return;
        }
        new SobotTimePickerView.Builder(getActivity(), (date, v) -> {
            // Only the year of the picked date is used; its month and day are dropped.
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            tvTime.setText(String.valueOf(c.get(Calendar.YEAR)));
            // The new year is already in tvTime, so the response keeps it instead of the default.
            mPresenter.getAnnualIncomeData(type, tvTime.getText().toString());
        }).setType(new boolean[]{true, false, false, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("选择年份")
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setDate(yearCalendar(tvTime.getText().toString()))
                .setRangDate(yearCalendar(startYear), yearCalendar(endYear))
                .build()
                .show(tvTime);
    }

    /**
     * Builds midnight on 1 January of the given year. clear() first zeroes every field, so no
     * current month, day or time leaks in. A non-numeric or empty string throws
     * NumberFormatException.
     */
    private Calendar yearCalendar(String year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Integer.parseInt(year), Calendar.JANUARY, 1);
        return c;
    }

    @Override
    public void error(String msg) {
        // Errors only show a toast; the data already shown stays.
        showToast(msg);
    }
}
