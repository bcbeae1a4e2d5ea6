/*
 * Shows a paged record list and two totals, and gets each page from a RechargeRecordPresenter
 * using the shared page counter. The first load, pull-to-refresh, load-more and a tap on the empty
 * view all call mPresenter.getData(page, source). The presenter answers through showData or
 * failureData. showData sets the totals, replaces the rows when page is 1 or appends them
 * otherwise, and advances page while the response reports more rows. showEmpty then decides
 * whether the empty view is visible.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.financial_management.adapter.RechargeRecordAdapter;
import com.meldevio.app.businessmodule.vipmodule.financial_management.bean.RechargeRecordData;
import com.meldevio.app.businessmodule.vipmodule.financial_management.contract.RechargeRecordContract;
import com.meldevio.app.businessmodule.vipmodule.financial_management.contract.RechargeRecordPresenter;

import java.math.BigDecimal;

/**
 * <pre>
 *     desc  : 提现记录
 * </pre>
 */
@Route(path = "/cash/record")
public class CashRecordActivity extends FCBaseActivity<RechargeRecordPresenter> implements RechargeRecordContract.View {
    /**
     * Filled from the "source" intent extra by the router injector, and passed unchanged to every
     * getData call in this class.
     */
    @Autowired(name = "source")
    String source = "";

    @BindView(R.id.cash_record_in_total)
    TextView cashRecordInTotal;
    @BindView(R.id.cash_record_already_total)
    TextView cashRecordAlreadyTotal;
    @BindView(R.id.cash_record_refresh)
    SwipeRefreshLayout cashRecordRefresh;
    @BindView(R.id.cash_record_recycler)
    RecyclerView cashRecordRecycler;

    private RechargeRecordAdapter recordAdapter;
    private View emptyView;
    TextView tv_base_state, tv_base_state_refresh;
    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh, and is incremented in
     * showData only when the response reports more rows.
     */
    private int page = 1;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        bar.setTitle("提现记录");

    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        cashRecordRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recordAdapter = new RechargeRecordAdapter();
        // The empty view is built here, hidden until showEmpty decides, and then handed to the
        // adapter as its empty view.
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        ((ImageView) emptyView.findViewById(R.id.img_base_state)).setImageResource(R.drawable.iconempty_list);
        tv_base_state = emptyView.findViewById(R.id.tv_base_state);
        tv_base_state_refresh = emptyView.findViewById(R.id.tv_base_state);
        // Tapping the empty view hides it and retries with the current page value, which is not
        // reset here.
        emptyView.setOnClickListener(v -> {
            emptyView.setVisibility(View.GONE);
            mPresenter.getData(page, source);
        });
        emptyView.setVisibility(View.GONE);
        recordAdapter.setEmptyView(emptyView);
        recordAdapter.bindToRecyclerView(cashRecordRecycler);
        // Load-more requests reuse page, which showData has already advanced past the last page it
        // loaded.
        recordAdapter.setOnLoadMoreListener(() -> mPresenter.getData(page, source), cashRecordRecycler);
        cashRecordRefresh.setOnRefreshListener(() -> {
            // Resetting page before the request makes the next showData replace the rows instead
            // of appending to them.
            page = 1;
            mPresenter.getData(page, source);
        });
        mPresenter.getData(page, source);
    }

    @Override
    public void showData(RechargeRecordData data) {
        // Both loading indicators are stopped first, so they end whichever request produced this
        // response.
        cashRecordRefresh.setRefreshing(false);
        recordAdapter.loadMoreComplete();
        cashRecordInTotal.setText(Utils.decimalFormat(new BigDecimal(data.getWait_total())));
        cashRecordAlreadyTotal.setText(Utils.decimalFormat(new BigDecimal(data.getSuccess_total())));
        // On page 1, a non-empty list replaces the rows and an empty or null list clears them;
        // later pages are appended. Example: a refresh returns has_more true, so page goes from 1
        // to 2, and the next load-more asks for page 2 and adds its rows.
        if (page == 1) {
            if (data.getList() != null && data.getList().size() > 0) {
                recordAdapter.setNewData(data.getList());
            } else {
                recordAdapter.getData().clear();
                recordAdapter.notifyDataSetChanged();
            }
        } else {
            recordAdapter.addData(data.getList());
        }
        if (data.isHas_more()) {
            page++;
        } else {
            // When the response reports no further rows, page stays unchanged and load-more is
            // switched off.
            recordAdapter.setEnableLoadMore(false);
        }
        // This runs after every successful response, so the fixed message shows only when the
        // adapter ended up with zero rows.
        showEmpty("暂无记录");
    }

    @Override
    public void failureData(String message) {
        // A failure also stops both indicators. page is left unchanged, so a retry asks for the
        // same page again.
        cashRecordRefresh.setRefreshing(false);
        recordAdapter.loadMoreComplete();
        showEmpty(message);
    }

    /**
     * Shows msg in the empty view only when the adapter holds no rows; otherwise the view is
     * hidden, so a failed load-more over existing rows shows nothing.
     */
    private void showEmpty(String msg) {
        if (null != recordAdapter && recordAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            tv_base_state.setText(msg);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_cash_record;
    }

}
