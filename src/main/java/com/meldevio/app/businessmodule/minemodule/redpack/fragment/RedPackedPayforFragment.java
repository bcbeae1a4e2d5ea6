/*
 * Shows the user's coin spending records as a paged list with pull-to-refresh, load-more and
 * tap-through to a detail screen. Requests go through the presenter, which answers through
 * redPackedpayFor on success or loadFailed on error. The records live in the presenter's payList,
 * which this fragment creates, appends to and clears, and which the adapter shows as the same list
 * object. The row total from the latest response decides when load-more stops.
 */
package com.meldevio.app.businessmodule.minemodule.redpack.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.redpack.adapter.RedPackedPayForAdapter;
import com.meldevio.app.businessmodule.minemodule.redpack.contract.RedPackedContract;
import com.meldevio.app.businessmodule.minemodule.redpack.contract.RedPackedPresenter;
import com.meldevio.app.businessmodule.minemodule.redpack.detail.RedPackedDetailActivity;
import com.meldevio.app.modules.coupon.beans.RedPackedListBean;

import java.util.ArrayList;

public class RedPackedPayforFragment extends FCBaseFragment<RedPackedPresenter> implements RedPackedContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private RedPackedPayForAdapter adapter;

    /**
     * Kept hidden until a response arrives, so the empty message does not appear during the first
     * load.
     */
    View empty;

    private TextView tvTip;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar builder) {
        builder.setVisibility(View.GONE);
    }

    public static RedPackedPayforFragment getInstance() {
        RedPackedPayforFragment fragment = new RedPackedPayforFragment();
        return fragment;
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_gzg_coin;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        empty = View.inflate(getContext(), R.layout.empty_hb, null);
        empty.setVisibility(View.GONE);
        tvTip = empty.findViewById(R.id.tv_tip);
        tvTip.setText("您还没有向日葵币支出记录");

        TextView tvDesc2 = empty.findViewById(com.dralabex.uikit.R.id.tv_desc);
        tvDesc2.setText("即使现在囊空如洗，我也能看到未来的富有~");

        adapter = new RedPackedPayForAdapter();
        recyclerView.setAdapter(adapter);
        // Requests page "1" with a page size of "20". The result arrives later in redPackedpayFor
        // or loadFailed.
        mPresenter.getRedPackedPayFor("1", "20");

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens the same detail screen, with title_type "1", where the income
                // list passes "0".
                startActivitryWithBundle(RedPackedDetailActivity.class, new String[]{"id", mPresenter.payList.get(position).getSh_id()}, new String[]{"title_type", "1"});
            }
        });

        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(empty);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The shared list is cleared in place so the adapter empties at once. Load-more is
                // re-enabled because reaching the total may have switched it off.
                if (mPresenter.payList != null) {
                    mPresenter.payList.clear();
                    adapter.notifyDataSetChanged();
                }
                empty.setVisibility(View.GONE);
                adapter.setEnableLoadMore(true);
                mPresenter.getRedPackedPayFor("1", "20");
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is the loaded count divided by 20, plus one. For example, 20 rows
                // gives page 2. Nothing is requested once the loaded count reaches total.
                if (mPresenter.payList.size() < total) {
                    mPresenter.getRedPackedPayFor(String.valueOf((mPresenter.payList.size() / Integer.valueOf("20")) + 1), "20");
                }
            }
        }, recyclerView);
    }

    /**
     * Row count from the latest response; it is 0 until the first response.
     */
    private int total;

    /**
     * Handles each successful page. It stops the spinner, shows the empty view (the adapter
     * displays it only while there are no rows), stores the total, creates the list if it is null
     * and appends the items.
     */
    @Override
    public void redPackedpayFor(RedPackedListBean.DataBean dataBean) {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        empty.setVisibility(View.VISIBLE);
        total = Integer.parseInt(dataBean.getSh_total_rows());
        if (this.mPresenter.payList == null) {
            this.mPresenter.payList = new ArrayList<>();
        }
        this.mPresenter.payList.addAll(dataBean.getSh_items());
        adapter.setNewData(this.mPresenter.payList);
        // For example, with a total of 20, the first full page brings the size to 20 and switches
        // load-more off.
        if (this.mPresenter.payList.size() >= total) {
            adapter.setEnableLoadMore(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Stops the spinner, and marks the load-more footer as failed only once a list exists.
     */
    @Override
    public void loadFailed() {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        if (this.mPresenter.payList != null) {
            adapter.loadMoreFail();
        }
    }

    /**
     * Income records belong to the other list, so this view ignores the callback.
     */
    @Override
    public void redPackedFrom(RedPackedListBean.DataBean dataBean) {

    }
}
