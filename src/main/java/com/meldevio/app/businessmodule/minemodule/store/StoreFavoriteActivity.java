/*
 * Shows the user's followed shops as a list loaded 20 at a time, with pull-to-refresh, load-more
 * on scroll, and a tap on a row opening that shop. Each request goes through the presenter, whose
 * lists field holds the loaded rows and is shared with the adapter. showShopList replaces or
 * extends that list, advances page and decides whether more pages remain. Errors stop the spinners
 * and, once a page has loaded, mark load-more as failed.
 */
package com.meldevio.app.businessmodule.minemodule.store;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.widget.empty.FCPageStateView;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.minemodule.store.bean.CollectShopBean;
import com.meldevio.app.businessmodule.minemodule.store.contract.ShopListContract;
import com.meldevio.app.businessmodule.minemodule.store.contract.ShopListPresenter;
import com.meldevio.app.modules.search.SearchShopMessage;
import com.meldevio.app.modules.search.adapter.SearchShopRecyclerAdapter;

/**
 * Description：我关注的门店
 **/
@Route(path = "/seller/detail")
public class StoreFavoriteActivity extends FCBusinessActivity<ShopListPresenter> implements ShopListContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private SearchShopRecyclerAdapter favoriteAdapter;
    private View footView;

    /**
     * Item count reported by the server, parsed from sh_total on each response; 0 when the
     * response body is null.
     */
    private int total;
    /**
     * Next page number to request; starts at 1, reset by pull-to-refresh and advanced only after a
     * successful response.
     */
    private int page;

    private FCPageStateView emptyView;


    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_store_favorite;
    }

    @Override
    protected boolean useRefreshLayout() {
        return true;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("关注店铺").setLineHidden(true);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        total = 0;
        page = 1;

        baseRefreshLayout().setBackgroundResource(R.color.mainbg);
        recyclerView.setBackgroundResource(R.color.mainbg);
        recyclerView.setPadding(0, ScreenUtils.dp2px(10.0F), 0, 0);
        // Lets rows scroll through the 10dp top padding instead of being clipped at it.
        recyclerView.setClipToPadding(false);

        favoriteAdapter = new SearchShopRecyclerAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(favoriteAdapter);

        favoriteAdapter.bindToRecyclerView(recyclerView);
        emptyView = new FCPageStateView(this);
        // Empty-state view; stays hidden until a first page comes back with no shops.
        emptyView.setViewState(1, R.mipmap.null_img, "您还没有关注任何店铺");
        emptyView.setVisibility(View.GONE);
        footView = View.inflate(this, R.layout.view_foot_text, null);
        footView.setVisibility(View.GONE);
        favoriteAdapter.setEmptyView(emptyView);
        favoriteAdapter.setFooterView(footView);
        baseRefreshLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over from page 1, and passing true keeps the presenter from
                // showing the full-page loader over the swipe spinner.
                page = 1;
                mPresenter.getCollectShopList(page + "", "20",true);
            }
        });

        favoriteAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests whatever page now holds, since it was already advanced after the last
                // success.
                mPresenter.getCollectShopList(page + "", "20",false);
            }
        }, recyclerView);
        favoriteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchShopMessage shop = favoriteAdapter.getData().get(position);
                ARouter.getInstance().build("/shop/StoreActivity").withString("store_id", shop.getSh_id()).navigation();
            }
        });
        mPresenter.getCollectShopList(page + "", "20",false);
    }


    @Override
    public void showShopList(CollectShopBean collectShopBean) {
        baseEndRefresh();
        // Computed before the null checks below, so a null body counts as zero items and ends
        // paging.
        this.total = collectShopBean == null ? 0 : Integer.parseInt(collectShopBean.getSh_total());
        if (page == 1) {
            if (collectShopBean != null && collectShopBean.getSh_shops() != null && collectShopBean.getSh_shops().size() > 0) {
                emptyView.setVisibility(View.GONE);
                // The response list itself becomes the presenter's list, so later pages are
                // appended into it.
                mPresenter.lists = collectShopBean.getSh_shops();
            } else {
                mPresenter.lists.clear();
                emptyView.setVisibility(View.VISIBLE);
            }
        } else if (collectShopBean != null && collectShopBean.getSh_shops() != null) {
            mPresenter.lists.addAll(collectShopBean.getSh_shops());
        }
        favoriteAdapter.setNewData(mPresenter.lists);
        page++;
        // More pages are offered only if fewer rows than total are loaded and the last batch was
        // full. With total 45, pages 1 and 2 bring 40 rows, so loading continues; page 3 brings 5,
        // making 45, so load-more is turned off and the footer shown.
        if (mPresenter.lists.size() < total && collectShopBean.getSh_shops() != null && collectShopBean.getSh_shops().size() >= Integer.parseInt("20")) {
            footView.setVisibility(View.GONE);
        } else {
            favoriteAdapter.setEnableLoadMore(false);
            footView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void baseShowError() {
        super.baseShowError();
        baseEndRefresh();
        emptyView.setVisibility(View.GONE);
        // A page above 1 means a page already loaded, so the failure came from load-more and the
        // adapter marks that row as failed.
        if (page > 1) {
            favoriteAdapter.loadMoreFail();
        }
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // Retries the page that failed on the non-refresh path, so the full-page loader shows
        // again while nothing is loaded.
        mPresenter.getCollectShopList(page + "", "20",false);
    }
}
