/*
 * Shows the paged list of balance-gain records, using the same pull-to-refresh, page-of-20 and
 * append-to-presenter-list flow as the cash list, but with gainList and getBalanceGain. Tapping a
 * row opens GainInfoActivity with the row's id and type "1". Each successful response also goes to
 * an optional DataListerner with balance info, introduction text and the mobile-binding flag, so
 * another component can show them.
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
import com.meldevio.app.businessmodule.minemodule.cash.adapter.BalanceGainAdapter;
import com.meldevio.app.businessmodule.minemodule.cash.bean.BalanceCashBean;
import com.meldevio.app.businessmodule.minemodule.cash.bean.BalanceGainBean;
import com.meldevio.app.businessmodule.minemodule.cash.bean.BalanceOrderBean;
import com.meldevio.app.businessmodule.minemodule.cash.contract.CashContract;
import com.meldevio.app.businessmodule.minemodule.cash.contract.CashPresenter;
import com.meldevio.app.businessmodule.minemodule.cash.detail.GainInfoActivity;

import java.util.ArrayList;

public class BalanceGainFragment extends FCBaseFragment<CashPresenter> implements CashContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BalanceGainAdapter balanceGainAdapter;
    private int total;
    /**
     * Optional receiver for the extra fields in each gain response; while it is null those fields
     * are ignored.
     */
    private DataListerner dataListerner;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_cash;
    }

    @Override
    protected boolean useRefreshLayout() {
        return true;
    }

    /**
     * Can be set at any time; only responses that arrive after it is set reach the listener.
     */
    public void setDataListerner(DataListerner dataListerner){
        this.dataListerner = dataListerner;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        balanceGainAdapter = new BalanceGainAdapter();
        recyclerView.setAdapter(balanceGainAdapter);
        // Initial load of page 1 with size "20"; only pull-to-refresh passes true as the third
        // argument.
        mPresenter.getBalanceGain("1", "20", false);
        balanceGainAdapter.bindToRecyclerView(recyclerView);
        // gainList is cleared first so the refreshed page 1 replaces the old rows instead of being
        // appended after them.
        baseRefreshLayout().setOnRefreshListener(() -> {
            if (mPresenter.gainList != null) {
                mPresenter.gainList.clear();
                balanceGainAdapter.notifyDataSetChanged();
            }
            mPresenter.getBalanceGain("1", "20", true);
        });
        balanceGainAdapter.setOnLoadMoreListener(() -> {
            // The next page number comes from the held rows, for example 20 rows gives 20 / 20 + 1
            // = 2; no request is made once the rows reach total.
            if (mPresenter.gainList.size() < total) {
                mPresenter.getBalanceGain(String.valueOf(mPresenter.gainList.size() / Integer.valueOf("20") + 1), "20", false);
            }

        }, recyclerView);
        balanceGainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Besides the row id, the extra "type" is always "1" from this list.
                startActivitryWithBundle(GainInfoActivity.class, new String[]{"id", mPresenter.gainList.get(position).getSh_id()},
                        new String[]{"type", "1"});
            }
        });

    }

    /**
     * Clears and reloads from page 1. The null checks allow a call before the presenter exists, in
     * which case nothing happens.
     */
    public void refreshList(){
        if (mPresenter != null && mPresenter.gainList != null) {
            mPresenter.gainList.clear();
            balanceGainAdapter.notifyDataSetChanged();
        }
        if (mPresenter != null){
            mPresenter.getBalanceGain("1", "20", false);
        }
    }

    @Override
    public void showBalanceCash(BalanceCashBean.DataBean dataBean) {

    }

    @Override
    public void showBalanceGain(BalanceGainBean.DataBean dataBean) {
        if (baseRefreshLayout() != null && baseRefreshLayout().isRefreshing()) {
            baseRefreshLayout().setRefreshing(false);
        }
        // Integer.valueOf throws NumberFormatException if the row count is not a plain integer
        // string.
        total = Integer.valueOf(dataBean.getSh_total_rows());
        if (mPresenter.gainList == null) {
            mPresenter.gainList = new ArrayList<>();
        }
        // Pages accumulate in the presenter's gainList, which the adapter shares through
        // setNewData.
        mPresenter.gainList.addAll(dataBean.getSh_items());
        balanceGainAdapter.setNewData(mPresenter.gainList);

        if (mPresenter.gainList.size() >= total) {
            balanceGainAdapter.setEnableLoadMore(false);
        }
        // The listener is called for every successful page, load-more pages included, so it
        // receives the balance info from the latest response. The mobile-binding flag is turned
        // into a String by concatenation.
        if (dataListerner != null){
            dataListerner.setData(dataBean, dataBean.getSh_balance_info());
            dataListerner.setIntro(dataBean.getSh_balance_introduce(), dataBean.getSh_is_bind_mobile() + "");
        }
    }

    @Override
    public void showBalanceOrder(BalanceOrderBean.DataBean dataBean) {

    }

    @Override
    public void loadFailed() {
        if (baseRefreshLayout() != null && baseRefreshLayout().isRefreshing()) {
            baseRefreshLayout().setRefreshing(false);
        }
        // Load-more is marked as failed only when at least 20 rows are held (computed page above
        // 1); a first-page failure only stops the refresh spinner.
        if (mPresenter.gainList != null && (mPresenter.gainList.size() / Integer.valueOf("20") + 1) > 1) {
            balanceGainAdapter.loadMoreFail();
        }
    }

    /**
     * Callback for the non-list parts of a gain response: setData gets the whole data bean plus
     * its balance info, and setIntro gets the introduction text and the mobile-binding flag as a
     * string.
     */
    public interface DataListerner{
        public void setData(BalanceGainBean.DataBean dataBean, BalanceGainBean.DataBean.ShBalanceInfoBean shBalanceInfoBean);
        public void setIntro(String s, String isBindMobile);
    }
}
