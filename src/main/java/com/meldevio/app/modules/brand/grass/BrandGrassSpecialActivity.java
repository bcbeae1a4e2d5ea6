/*
 * Shows a paged, pull-to-refresh list of BrandGrassSpecInfo rows. onCreate binds the views, wires
 * the title bar, sets up the list and asks the presenter for page 1. The presenter answers through
 * loadSuccess, which appends the rows to the shared data list and advances page. While hasMore is
 * true, scrolling to the end requests the current page again, and a swipe refresh clears the list
 * and restarts at page 1.
 */
package com.meldevio.app.modules.brand.grass;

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
import com.dralabex.baselibrary.bean.brand.BrandGrassSpecInfo;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.brand.grass.adapter.BrandGrassSpecialAdapter;
import com.meldevio.app.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/brand/BrandGrassSpecialActivity")
public class BrandGrassSpecialActivity extends BaseActivity<BrandGrassSpecialPresenter> implements BrandGrassSpecialContract.View {

    @BindView(R.id.title_view)
    TitlebarView title_view;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private BrandGrassSpecialAdapter adapter;
    /**
     * Only loadSuccess changes this flag: it turns false after an empty page, and from then on the
     * load-more listener sends no request.
     */
    private boolean hasMore = true;
    /**
     * Next page to request, starting at 1. loadSuccess increments it only after a non-empty page,
     * so a failed or empty page is not skipped.
     */
    private int page = 1;
    /**
     * Rows from every page loaded so far. The list is created on the first loadSuccess and handed
     * to the adapter as its backing list.
     */
    private List<BrandGrassSpecInfo> data;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_grass_special);
        // Binding must happen before addListener and init, because both use the bound views.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        StatusBarUtil.setStatusBarColor(getActivity(), Color.parseColor("#FFFFFF"));
        addListener();
        init();
        mPresenter.requestData(page);
    }

    private void init() {
        adapter = new BrandGrassSpecialAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Ties the adapter to this RecyclerView so its load-more footer can follow scrolling.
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
                // Once an empty page has been seen, reaching the end of the list sends no further
                // request.
                if (hasMore) {
                    mPresenter.requestData(page);
                }
            }
        }, recyclerView);
    }

    /*
     * 刷新
     * */
    private void refresh() {
        // data stays null until the first result arrives, so before that there is nothing to clear
        // or redraw.
        if (data != null) {
            data.clear();
            adapter.notifyDataSetChanged();
        }
        page = 1;
        mPresenter.requestData(page);
    }

    /*
     * 控制监听器
     * */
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

    /*
     * 数据展示控制
     * */
    @Override
    public void loadSuccess(List<BrandGrassSpecInfo> data) {
        // Stops the spinner when this result answers a swipe refresh; a result from a load-more
        // request leaves it alone.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // A non-empty page means more may follow. For example, pages 1 and 2 each bring five rows
        // and move page to 3; the empty page 3 then sets hasMore false and disables load-more.
        if (data != null && data.size() > 0) {
            hasMore = true;
        } else {
            hasMore = false;
        }
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.addAll(data);
        // The same accumulated list is passed each time, so the adapter always shows every page
        // loaded so far.
        adapter.setNewData(this.data);
        if (hasMore) {
            page++;
        } else {
            adapter.setEnableLoadMore(false);
        }
        adapter.notifyDataSetChanged();
    }
}
