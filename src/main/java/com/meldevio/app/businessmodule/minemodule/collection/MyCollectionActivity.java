/*
 * Shows the user's favourited goods in a two-column staggered grid, reached through the
 * "/mine/favorite" route, with pull-to-refresh and paging of 20 items. The presenter's list holds
 * every item loaded so far. The initial load and refresh clear it and request page 1, and
 * load-more requests the page implied by its size. showCollectGoodsList appends each response,
 * then either hands the list to the adapter or notifies only the inserted range. An empty-state
 * view attached to the adapter appears only when a successful response leaves the list empty.
 */
package com.meldevio.app.businessmodule.minemodule.collection;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.widget.empty.FCPageStateView;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.bean.personal.GoodsBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.minemodule.collection.adapter.GoodsCollectAdapter;
import com.meldevio.app.businessmodule.minemodule.collection.contract.GoodsListContract;
import com.meldevio.app.businessmodule.minemodule.collection.contract.GoodsListPresenter;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;

import java.util.ArrayList;

@Route(path = "/mine/favorite")
public class MyCollectionActivity extends FCBusinessActivity<GoodsListPresenter> implements GoodsListContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GoodsCollectAdapter adapter;
    private FCPageStateView emptyView;

    int total;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(getString(R.string.my_collection)).setLineHidden(true);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        emptyView = new FCPageStateView(this);
        emptyView.setViewState(1, R.mipmap.icon_empty_favorite, "众多好物，收藏看看？");
        StaggeredGridLayoutManager layoutManager=new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, inserts and span changes appear at once, without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 4dp of spacing on the left, 9dp on top and 5dp on the right, with
                // none at the bottom.
                outRect.set(ScreenUtils.dp2px(4), ScreenUtils.dp2px(9), ScreenUtils.dp2px(5), 0);
            }
        });
        adapter = new GoodsCollectAdapter();
        recyclerView.setAdapter(adapter);

        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(emptyView);
        // Hidden right after it is attached, so it appears only once showCollectGoodsList finds
        // the list empty.
        emptyView.setVisibility(View.GONE);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored while the presenter list is null or empty; otherwise the item's
                // sh_id is passed as "id" and this screen's title as "source_page".
                if (mPresenter.list != null && mPresenter.list.size() > 0)
                    {
                        startActivitryWithBundle(NewCommodityDetailActivity.class
                                , new String[]{"id", mPresenter.list.get(position).getSh_id()}
                                ,  new String[]{"source_page", getString(R.string.my_collection)});
                    }
            }
        });

        baseRefreshLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Empties the shared list before reloading page 1, so the refreshed results are
                // not appended after the old ones.
                if (mPresenter.list != null) {
                    mPresenter.list.clear();
                    adapter.notifyDataSetChanged();
                }
                mPresenter.getCollectGoodsList("1", "20", true);
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //配合瀑布流使用
                int leftHolderItemPosition[] = new int[layoutManager.getSpanCount()];
                // The array has one slot per span, and indexes 0 and 1 match the two spans created
                // above; the re-layout runs only when scrolling stops with item 1 as the first
                // fully visible item in either column.
                layoutManager.findFirstCompletelyVisibleItemPositions(leftHolderItemPosition);
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (leftHolderItemPosition[0] == 1 || leftHolderItemPosition[1] == 1))
                    layoutManager.invalidateSpanAssignments();//防止第一行到顶部有空白区域

            }
        });


        adapter.setOnLoadMoreListener(() -> {
            // The page number comes from the items held, using integer division: 20 items gives
            // page 20/20+1 = 2.
            mPresenter.getCollectGoodsList(String.valueOf((mPresenter.list.size()) / Integer.valueOf("20") + 1), "20", false);

        }, recyclerView);


        // The presenter may already hold a list, so it is emptied before the first request.
        if (mPresenter.list != null) {
            mPresenter.list.clear();
            adapter.notifyDataSetChanged();
        }
        mPresenter.getCollectGoodsList("1", "20", false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // Retrying from the error page requests page 1 again without clearing the list.
        mPresenter.getCollectGoodsList("1", "20", false);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected boolean useRefreshLayout() {
        return true;
    }

    @Override
    public void showCollectGoodsList(GoodsBean.DataBean dataBean) {
        baseEndRefresh();
        total=Integer.parseInt(dataBean.getSh_total());

        if(mPresenter.list==null){
            mPresenter.list=new ArrayList<>();
        }
        mPresenter.list.addAll(dataBean.getSh_products());

        // Checked after appending, so an empty page that follows earlier pages does not bring up
        // the empty view.
        emptyView.setVisibility(mPresenter.list.size() > 0 ? View.GONE : View.VISIBLE);

        if(dataBean.getSh_products().size()>0){
            // Holding 20 items or fewer means this was the first page, so the list is handed to
            // the adapter; later pages only notify the appended range. For example, 20 items held
            // plus 20 new gives a size of 40 and an insert of 20 items from position 20, and then
            // loadMoreComplete ends the footer's loading state.
            if(mPresenter.list.size()<=20){
                adapter.setNewData(mPresenter.list);
            }else {
                adapter.notifyItemRangeInserted(mPresenter.list.size()-dataBean.getSh_products().size(),dataBean.getSh_products().size());
                adapter.loadMoreComplete();
            }

        }

        // Load-more is turned off when the presenter reports data and a page brought fewer than 20
        // items, which is taken to be the last page.
        if (mPresenter.isHasData()) {
            if (dataBean.getSh_products() == null || dataBean.getSh_products().size() < 20)
                adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void baseShowError() {
        super.baseShowError();
        baseEndRefresh();

        // As with paging, a load-more failure is reported only when 20 or more items are held,
        // because fewer items still work out to page 1.
        if(mPresenter.list!=null&&(mPresenter.list.size()) / Integer.valueOf("20") + 1 > 1)
            adapter.loadMoreFail();
        // Keeps the empty placeholder hidden after a failure, so an error is not shown as an empty
        // favourites list.
        emptyView.setVisibility(View.GONE);
    }
}
