/*
 * Shows the user's balance orders as a pull-to-refresh list paged 20 rows at a time, fetched
 * through the presenter and drawn by BalanceOrderAdapter. The presenter's orderList is the shared
 * store: showBalanceOrder appends each page to it, refresh clears it, and item clicks read from it
 * by position. The server's row total from each response decides whether load-more asks for
 * another page, and switches load-more off once reached. loadFailed stops the refresh spinner and
 * reports a failed page load.
 */
package com.meldevio.app.businessmodule.minemodule.cash.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.cash.adapter.BalanceOrderAdapter;
import com.meldevio.app.businessmodule.minemodule.cash.bean.BalanceCashBean;
import com.meldevio.app.businessmodule.minemodule.cash.bean.BalanceGainBean;
import com.meldevio.app.businessmodule.minemodule.cash.bean.BalanceOrderBean;
import com.meldevio.app.businessmodule.minemodule.cash.contract.CashContract;
import com.meldevio.app.businessmodule.minemodule.cash.contract.CashPresenter;
import com.meldevio.app.businessmodule.minemodule.cash.detail.GainInfoActivity;

import java.util.ArrayList;

public class BalanceOrderFragment extends FCBaseFragment<CashPresenter> implements CashContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BalanceOrderAdapter balanceOrderAdapter;
    /**
     * Row count reported by the latest response, compared with the size of orderList to decide
     * whether more pages exist.
     */
    private int total;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        balanceOrderAdapter = new BalanceOrderAdapter();
        recyclerView.setAdapter(balanceOrderAdapter);
        balanceOrderAdapter.bindToRecyclerView(recyclerView);

        mPresenter.getBalanceOrder("1","20",false);

        // Clearing the shared list before asking for page 1 again keeps the refreshed rows from
        // being appended after stale ones; only the refresh request passes true as its last
        // argument.
        baseRefreshLayout().setOnRefreshListener(() -> {
            if (mPresenter.orderList != null) {
                mPresenter.orderList.clear();
                balanceOrderAdapter.notifyDataSetChanged();
            }
            mPresenter.getBalanceOrder("1", "20", true);
        });

        balanceOrderAdapter.setOnLoadMoreListener(() -> {
            // The next page number comes from the rows already held, using integer division: with
            // 40 rows it requests page 40/20+1 = 3.
            if (mPresenter.orderList.size() < total)
                mPresenter.getBalanceOrder(String.valueOf((mPresenter.orderList.size()) / Integer.valueOf("20") + 1), "20", false);
        }, recyclerView);

        balanceOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row, passing its sh_id as "id" and a
                // fixed "type" of "2".
                startActivitryWithBundle(GainInfoActivity.class, new String[]{"id", mPresenter.orderList.get(position).getSh_id()},new String[]{"type","2"});
            }
        });
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_cash;
    }

    @Override
    public void showBalanceGain(BalanceGainBean.DataBean dataBean) {
        
    }

    @Override
    public void showBalanceOrder(BalanceOrderBean.DataBean dataBean) {
        if (baseRefreshLayout()!=null&&baseRefreshLayout().isRefreshing()) baseRefreshLayout().setRefreshing(false);

        // The total arrives as a string and is parsed here; a non-numeric value throws
        // NumberFormatException.
        total = Integer.valueOf(dataBean.getSh_total_rows());
        if (mPresenter.orderList == null) {
            mPresenter.orderList = new ArrayList<>();
        }
            mPresenter.orderList.addAll(dataBean.getSh_items());
            // The whole accumulated list is handed to the adapter after every page, not only the
            // new rows.
            balanceOrderAdapter.setNewData(mPresenter.orderList);

        // Once the rows held reach the reported total, load-more is turned off so no further page
        // is requested.
        if (mPresenter.orderList.size() >= total) balanceOrderAdapter.setEnableLoadMore(false);
    }

    @Override
    public void showBalanceCash(BalanceCashBean.DataBean dataBean) {

    }


    @Override
    public void loadFailed() {
        if (baseRefreshLayout()!=null&&baseRefreshLayout().isRefreshing()) baseRefreshLayout().setRefreshing(false);
        // A load-more failure is reported only when at least 20 rows are held: 19 rows gives
        // 19/20+1 = 1, while 20 rows gives 2.
        if (mPresenter.orderList!=null&&(mPresenter.orderList.size()) / Integer.valueOf("20") + 1 > 1)
            balanceOrderAdapter.loadMoreFail();
    }

    @Override
    protected boolean useRefreshLayout() {
        return true;
    }
}
