/*
 * Shows a paged list of storage orders: the presenter fetches a page, and the activity's View
 * callbacks put it into the adapter. Pull-to-refresh requests page 1 again and replaces the rows,
 * while scrolling to the end requests the page held in the page field and appends it. The page
 * field is shared state: loadData records which page is in flight, and showData reads it to choose
 * between replacing and appending. showData moves the page on only when more data exists. Tapping
 * a row's order button opens the detail screen with that row's order number.
 */
package com.meldevio.app.modules.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.order.StorageOrderListData;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.order.adapter.StorageOrderAdapter;
import com.meldevio.app.modules.order.contract.StorageOrderListContract;
import com.meldevio.app.modules.order.contract.StorageOrderListPresenter;
import com.meldevio.app.widget.TitlebarView;

@Route(path = "/order/StorageOrderListActivity")
public class StorageOrderListActivity extends BaseActivity<StorageOrderListPresenter> implements StorageOrderListContract.View {
    @BindView(R.id.title_bar)
    TitlebarView titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    private StorageOrderAdapter storageOrderAdapter;
    /**
     * Holds the page last requested. After a successful load that has more data it is incremented,
     * so it then holds the next page to ask for.
     */
    private int page;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_refresh);
        ButterKnife.bind(this);
        titleBar.setTitle("我的保管单");
        titleBar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        recyclerView.setPadding(0, ScreenUtils.dp2px(10), 0, ScreenUtils.dp2px(20));
        storageOrderAdapter = new StorageOrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        storageOrderAdapter.bindToRecyclerView(recyclerView);
        loadData(1);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(1);
            }
        });
        storageOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the stored page. For example, after page 1 succeeds with has_more true,
                // page is 2 and this loads page 2.
                loadData(page);
            }
        }, recyclerView);
        storageOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the order number from the adapter's current data at the tapped row's
                // position.
                ARouter.getInstance().build("/order/StorageOrderDetailActivity")
                        .withString("order_no", storageOrderAdapter.getData().get(position).getOrder_no())
                        .navigation();
            }
        });
    }

    private void loadData(int page) {
        // Must be set before the presenter call, because showData checks it to tell a first page
        // from an appended one.
        this.page = page;
        mPresenter.getList(page);
    }

    @Override
    public void showFailure(String msg) {
        swipeLayout.setRefreshing(false);
        if (storageOrderAdapter != null) {
            // The page is not advanced on failure, so the next load-more retries the same page.
            storageOrderAdapter.loadMoreFail();
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void showData(StorageOrderListData data) {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Called for first and later pages alike, so any pending load-more state ends before rows
        // are added.
        storageOrderAdapter.loadMoreComplete();
        if (page == 1) {
            // On page 1, a null item list leaves the existing rows in place instead of clearing
            // them.
            if (data.getItems() != null) {
                storageOrderAdapter.setNewData(data.getItems());
            }
        } else if (data.getItems() != null) {
            storageOrderAdapter.addData(data.getItems());
        }
        // Load more is switched off when the items are null, empty or flagged as the last page.
        // Otherwise page moves on, for example from 3 to 4.
        if (data.getItems() == null || data.getItems().size() < 1 || !data.isHas_more()) {
            storageOrderAdapter.setEnableLoadMore(false);
        } else {
            page++;
        }
    }
}
