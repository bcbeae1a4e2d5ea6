/*
 * Binds DailyIncomeFragment's annotated view fields and its click handler to views in the inflated
 * layout. The constructor looks up each required view by id and casts it, then routes clicks on
 * the start-date, end-date and search views to onViewClicked through debouncing listeners. unbind
 * reverses this and may run only once; the three view fields are kept only so their listeners can
 * be removed there.
 */
package com.meldevio.app.businessmodule.vipmodule.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselibrary.widget.PriceIntegralLayout;
import com.meldevio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DailyIncomeFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private DailyIncomeFragment target;

    private View llStartTimeView;
    private View llEndTimeView;
    private View tvSearchView;

    @UiThread
    public DailyIncomeFragment_ViewBinding(final DailyIncomeFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups fail when an id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.llPrice = Utils.findRequiredViewAsType(source,
                R.id.ll_price, "field 'llPrice'", PriceIntegralLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source,
                R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source,
                R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source,
                R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source,
                R.id.ll_start_time, "method 'onViewClicked'");
        llStartTimeView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
        // onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.ll_end_time, "method 'onViewClicked'");
        llEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.tv_search, "method 'onViewClicked'");
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyIncomeFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the fragment's views once they are destroyed.
        target.llPrice = null;
        target.mRecyclerView = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvTotalMoney = null;
        target.smartRefreshLayout = null;

        // Listeners are removed because each one holds the fragment as its target.
        llStartTimeView.setOnClickListener(null);
        llStartTimeView = null;
        llEndTimeView.setOnClickListener(null);
        llEndTimeView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
