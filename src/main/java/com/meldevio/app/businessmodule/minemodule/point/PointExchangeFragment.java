/*
 * Lists exchange records page by page, 20 per request, in a pull-to-refresh list with load-more.
 * getData sends the current page to the presenter. showData appends the returned rows, advances
 * the page only when the server reports more, and reveals the empty view when no rows have
 * arrived. Pull-to-refresh and refreshList both clear the rows and restart from page 1.
 */
package com.meldevio.app.businessmodule.minemodule.point;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.point.adapter.PointExchangeAdapter;
import com.meldevio.app.businessmodule.minemodule.point.contract.PointExchangeContract;
import com.meldevio.app.businessmodule.minemodule.point.contract.PointExchangeContractPresenter;
import com.meldevio.app.businessmodule.minemodule.point.model.PointExchange;
import com.meldevio.app.businessmodule.minemodule.point.model.PointExchangeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description  :兑换记录
 */
public class PointExchangeFragment extends FCBaseFragment<PointExchangeContractPresenter> implements PointExchangeContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private int total;
    //默认页数
    private int page = 1;

    View emptyView;

    /**
     * Created on the first response and handed to the adapter. Clearing it and notifying the
     * adapter empties the display.
     */
    private List<PointExchange> list;
    PointExchangeAdapter adapter;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar customNavigationBar) {
        customNavigationBar.setVisibility(View.GONE);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_point;
    }

    /**
     * Set from each response, and read by the load-more listener before it fetches another page.
     */
    boolean hasMore;

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PointExchangeAdapter();
        recyclerView.setAdapter(adapter);

        getData();
        adapter.bindToRecyclerView(recyclerView);

        // Hidden until a response leaves the list empty. The refresh handler hides it again before
        // reloading.
        emptyView = View.inflate(getContext(), R.layout.empty_cash, null);
        emptyView.setVisibility(View.GONE);
        ((TextView) (emptyView.findViewById(R.id.tv_tip))).setText("您还没有兑换记录~");
        ((TextView) (emptyView.findViewById(com.dralabex.uikit.R.id.tv_desc))).setText("未来的你会感谢现在正在奋斗的自己");
        adapter.setEmptyView(emptyView);
        // Clears the visible rows first so the restarted page 1 does not append to the old ones.
        swipeLayout.setOnRefreshListener(() -> {
            if (list != null) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
            emptyView.setVisibility(View.GONE);
            page = 1;
            getData();
        });
        adapter.setOnLoadMoreListener(() -> {
            if (hasMore) {
                getData();
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    public void getData() {
        // Page and size go to the presenter as strings. For example, after two responses that both
        // report more, page is 3 and the request is ("3", "20").
        mPresenter.getPointExchangeData(page + "", "20");
    }

    /**
     * 刷新列表
     */
    public void refreshList() {
        if (list != null) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        page = 1;
        getData();
    }

    @Override
    public void showData(PointExchangeBean data) {
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }

        // Example: a first response with more pages appends its rows and moves page from 1 to 2,
        // so the next load-more asks for page 2.
        hasMore = data.getData().isSh_has_more();
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(data.getData().getSh_list());
        adapter.setNewData(list);
        // The empty view is shown only when no rows have arrived across all pages.
        if (list.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
        // The last page switches off the load-more footer. The page number advances only while
        // more pages remain.
        if (!hasMore) {
            adapter.setEnableLoadMore(false);
        } else {
            page++;
        }
    }

    @Override
    public void loadFail(String failMsg) {
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Both failure paths mark the load-more footer as failed and stop the refresh spinner.
        adapter.loadMoreFail();
        ToastUtil.showToast(failMsg);
    }

    @Override
    public void loadError(String failMsg) {
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        adapter.loadMoreFail();
        ToastUtil.showToast(failMsg);
    }
}
