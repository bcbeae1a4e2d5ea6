/*
 * Shows the paged list of cash-out records in a pull-to-refresh RecyclerView; tapping a row opens
 * CashPayInfoActivity with that record's id. Pages of 20 are requested through the presenter,
 * which calls showBalanceCash on success or loadFailed on failure. Each page is appended to the
 * presenter's cashList, and the adapter is given that same list. The server's total row count
 * decides when paging stops.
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
import com.meldevio.app.businessmodule.minemodule.cash.adapter.BalanceCashAdapter;
import com.meldevio.app.businessmodule.minemodule.cash.bean.BalanceCashBean;
import com.meldevio.app.businessmodule.minemodule.cash.bean.BalanceGainBean;
import com.meldevio.app.businessmodule.minemodule.cash.bean.BalanceOrderBean;
import com.meldevio.app.businessmodule.minemodule.cash.contract.CashContract;
import com.meldevio.app.businessmodule.minemodule.cash.contract.CashPresenter;
import com.meldevio.app.businessmodule.minemodule.cash.detail.CashPayInfoActivity;

import java.util.ArrayList;

public class BalanceCashFragment extends FCBaseFragment<CashPresenter> implements CashContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BalanceCashAdapter balanceCashAdapter;
    /**
     * Row count reported by the latest response; it stays 0 until the first page arrives.
     */
    private int total;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_cash;
    }

    @Override
    protected boolean useRefreshLayout() {
        return true;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        balanceCashAdapter = new BalanceCashAdapter();
        recyclerView.setAdapter(balanceCashAdapter);
        // The first page is requested with size "20". Only pull-to-refresh passes true as the
        // third argument.
        mPresenter.getBalanceCash("1", "20", false);
        balanceCashAdapter.bindToRecyclerView(recyclerView);
        // The list is cleared before page 1 is fetched again; otherwise the new page would be
        // appended after the old rows and show up twice.
        baseRefreshLayout().setOnRefreshListener(() -> {
            if (mPresenter.cashList != null) {
                mPresenter.cashList.clear();
                balanceCashAdapter.notifyDataSetChanged();
            }
            mPresenter.getBalanceCash("1", "20", true);
        });
        balanceCashAdapter.setOnLoadMoreListener(() -> {
            // The next page number comes from the rows already held: 40 rows gives 40 / 20 + 1 =
            // 3. The request is skipped once the held rows reach total.
            if (mPresenter.cashList.size() < total) {
                mPresenter.getBalanceCash(String.valueOf(mPresenter.cashList.size() / Integer.valueOf("20") + 1), "20", false);
            }

        }, recyclerView);
        balanceCashAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes cashList directly, which holds because that list is the one
                // given to the adapter.
                startActivitryWithBundle(CashPayInfoActivity.class, new String[]{"id", mPresenter.cashList.get(position).getSh_id() + ""});
            }
        });
    }

    /**
     * Reloads from page 1 from outside the fragment. The presenter check lets it run before
     * requireInitUIAndData has set things up.
     */
    public void refreshList(){
        if (mPresenter != null && mPresenter.cashList != null) {
            mPresenter.cashList.clear();
            balanceCashAdapter.notifyDataSetChanged();
        }
        if (mPresenter != null){
            mPresenter.getBalanceCash("1", "20", false);
        }
    }

    @Override
    public void showBalanceCash(BalanceCashBean.DataBean dataBean) {
        if (baseRefreshLayout() != null && baseRefreshLayout().isRefreshing()) {
            baseRefreshLayout().setRefreshing(false);
        }
        // Integer.valueOf throws NumberFormatException if the row count is not a plain integer
        // string.
        total = Integer.valueOf(dataBean.getSh_total_rows());
        if (mPresenter.cashList == null) {
            mPresenter.cashList = new ArrayList<>();
        }
        // A new page is appended to the existing rows, so page 1 must come after a clear to avoid
        // duplicates.
        mPresenter.cashList.addAll(dataBean.getSh_items());
        balanceCashAdapter.setNewData(mPresenter.cashList);

        // Once the held rows reach the reported total, load-more is turned off and the end of the
        // list no longer triggers a request.
        if (mPresenter.cashList.size() >= total) {
            balanceCashAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showBalanceGain(BalanceGainBean.DataBean dataBean) {

    }

    @Override
    public void showBalanceOrder(BalanceOrderBean.DataBean dataBean) {

    }

    @Override
    public void loadFailed() {
        if (baseRefreshLayout() != null && baseRefreshLayout().isRefreshing()) {
            baseRefreshLayout().setRefreshing(false);
        }
        // The page being loaded is worked out the same way as in the load-more listener, and it is
        // above 1 only when at least 20 rows are held. For example, 15 rows gives page 1, so a
        // first-page failure does not mark load-more as failed.
        if (mPresenter.cashList != null && (mPresenter.cashList.size() / Integer.valueOf("20") + 1) > 1) {
            balanceCashAdapter.loadMoreFail();
        }
    }
}
