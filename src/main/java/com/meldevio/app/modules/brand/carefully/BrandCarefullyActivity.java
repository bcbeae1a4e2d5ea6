/*
 * Shows a paged, pull-to-refresh list of brand entries. onCreate binds the views, sets up the
 * adapter and listeners, and asks the presenter for page 1. The presenter answers through
 * loadSuccess, which appends the results to data, advances page, and turns off load-more once an
 * empty page arrives. A swipe refresh clears the list and restarts from page 1.
 */
package com.meldevio.app.modules.brand.carefully;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.utils.status.StatusBarUtil;
import com.dralabex.baselibrary.bean.brand.BrandCarefullyInfo;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.brand.carefully.adapter.BrandCarefullyAdapter;
import com.meldevio.app.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌精选
 */
@Route(path = "/brand/BrandCarefullyActivity")
public class BrandCarefullyActivity extends BaseActivity<BrandCarefullyPresenter> implements BrandCarefullyContract.View {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_view)
    TitlebarView title_view;

    private BrandCarefullyAdapter adapter;
    /**
     * Holds the items from all pages loaded so far; it is null until the first loadSuccess and is
     * cleared in place on refresh.
     */
    private List<BrandCarefullyInfo> data;
    /**
     * Becomes false once a page comes back empty, and after that load-more requests are no longer
     * sent.
     */
    private boolean hasMore = true;
    /**
     * The next page to request, counted from 1; loadSuccess increments it after each non-empty
     * page.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_carefully);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        StatusBarUtil.setStatusBarColor(getActivity(), Color.parseColor("#FFFFFF"));
        addListener();
        init();

        // Issued after init() so the adapter and listeners are in place before any result arrives.
        mPresenter.requestData(page);
    }

    private void init() {
        adapter = new BrandCarefullyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the current page, which the last loadSuccess has already advanced; once
                // hasMore is false nothing is requested.
                if (hasMore) {
                    mPresenter.requestData(page);
                }
            }
        }, recyclerView);
    }

    private void refresh() {
        // data is null before the first result arrives, so there is nothing to clear then.
        if (data != null) {
            data.clear();
            adapter.notifyDataSetChanged();
        }
        page = 1;
        mPresenter.requestData(page);
    }

    private void addListener() {
        title_view.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public void loadSuccess(List<BrandCarefullyInfo> info) {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }

        // Traced with the presenter: pages 1 and 2 each return four items, so hasMore stays true
        // and page goes 1 to 2 to 3; page 3 returns an empty list, so hasMore becomes false,
        // load-more is disabled and eight items remain.
        hasMore = info != null && info.size() > 0;

        if (data == null) {
            data = new ArrayList<>();
        }
        // Results are appended rather than replacing the list, so earlier pages stay visible; only
        // refresh empties data.
        data.addAll(info);
        adapter.setNewData(data);

        if (hasMore) {
            page++;
        } else {
            adapter.setEnableLoadMore(false);
        }

        adapter.notifyDataSetChanged();
    }
}
