/*
 * Lists products that can be bought with coins in a two-column grid, paging through
 * PointProductsPresenter with pull-to-refresh and load-more. The page counter and the hasMore flag
 * are the shared state. Every request sends the current page, showData replaces or appends the
 * items and advances the page, and loadFail stops the refresh spinner and marks load-more as
 * failed. Tapping an item opens the commodity detail with that item's id.
 */
package com.meldevio.app.businessmodule.minemodule.point;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.minemodule.point.adapter.PointProductsAdapter;
import com.meldevio.app.businessmodule.minemodule.point.contract.PointProductsContract;
import com.meldevio.app.businessmodule.minemodule.point.contract.PointProductsPresenter;
import com.meldevio.app.businessmodule.minemodule.point.model.PointProductBean;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;

/**
 * 金币兑换商品列表。extras: cid（分类，可空）、title、from、qrcode。
 */
public class PointProductsActivity extends FCBusinessActivity<PointProductsPresenter> implements PointProductsContract.View {
    RelativeLayout rlBack;
    TextView tvTitle;
    RelativeLayout rlHead;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeLayout;
    ImageView ivBackTop;

    private PointProductsAdapter adapter;
    /**
     * Page number for the next request; refresh resets it to 1, and it goes up only after a reply
     * that says more pages exist.
     */
    private int page = 1;
    /**
     * Taken from the last reply; while it is false, load-more sends no request.
     */
    private boolean hasMore;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_point_products;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        String title = getBundleString("title");
        tvTitle.setText(TextUtils.isEmpty(title) ? "金币兑换" : title);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new PointProductsAdapter();
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> startActivitryWithBundle(NewCommodityDetailActivity.class,
                new String[]{"id", adapter.getItem(position).getSh_id()}, new String[]{"source_page", "金币兑换"}));
        // Load-more sends the current page value, which showData has already advanced, so after a
        // first reply that has more data the next call asks for page 2.
        adapter.setOnLoadMoreListener(() -> {
            if (hasMore) {
                mPresenter.getPointProducts(getBundleString("cid"), page + "");
            }
        }, recyclerView);
        // Setting page back to 1 before the request makes showData replace the list instead of
        // appending to it.
        swipeLayout.setOnRefreshListener(() -> {
            page = 1;
            mPresenter.getPointProducts(getBundleString("cid"), page + "");
        });
        ivBackTop.setOnClickListener(v -> recyclerView.scrollToPosition(0));
        // The presenter hides this page loading when the first reply or error arrives.
        baseShowPageLoading(false);
        mPresenter.getPointProducts(getBundleString("cid"), page + "");
    }

    void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }

    @Override
    public void showData(PointProductBean.DataBean data) {
        swipeLayout.setRefreshing(false);
        // Page 1 replaces the list, later pages append.
        if (page == 1) {
            adapter.setNewData(data.getSh_list());
        } else {
            adapter.addData(data.getSh_list());
        }
        // Example: page 1 arrives with has_more true, so page becomes 2 and the footer is told
        // loading finished; a later reply with has_more false calls loadMoreEnd and leaves page as
        // it is.
        hasMore = data.isSh_has_more();
        if (hasMore) {
            page++;
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadFail(String msg) {
        swipeLayout.setRefreshing(false);
        adapter.loadMoreFail();
        ToastUtil.showToast(msg);
    }
}
