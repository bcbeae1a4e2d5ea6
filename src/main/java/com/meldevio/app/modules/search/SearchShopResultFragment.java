/*
 * Shows paged shop search results for a keyword, with pull-to-refresh and load-more. Each request
 * goes through the presenter's searchShopList with page and page size sent as strings, such as "1"
 * and "20". Answers come back through showSearchShop or loadFailed, which update shopMessageList,
 * the list the adapter displays. page, hasMore and shopMessageList are shared by refresh,
 * load-more, keyword changes and response handling: page 1 means a fresh result set, and higher
 * pages append. Tapping a row opens the store screen through ARouter with that shop's id.
 */
package com.meldevio.app.modules.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.modules.search.adapter.SearchShopRecyclerAdapter;
import com.meldevio.app.modules.search.contract.ShopResultContract;
import com.meldevio.app.modules.search.contract.ShopResultPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchShopResultFragment extends BaseFragment<ShopResultPresenter> implements ShopResultContract.View {

    String keyword;//关键字
    boolean first;
    /**
     * Page most recently requested; reset to 1 whenever results restart, and showSearchShop reads
     * it to choose between replacing and appending.
     */
    int page = 1;
    int page_size = 20;
    View emptyView;
    private SearchShopRecyclerAdapter searchShopRecyclerAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private List<SearchShopMessage> shopMessageList;
    private int totalRow;
    /**
     * True only when the last response had items and reported more; load-more asks for the next
     * page only while it holds.
     */
    private boolean hasMore;

    /**
     * The keyword goes into the arguments bundle, which initOnlyOnce reads back, so it is kept
     * when the fragment is recreated from its arguments.
     */
    public static SearchShopResultFragment getInstance(@NonNull String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        SearchShopResultFragment searchShopResultFragment = new SearchShopResultFragment();
        searchShopResultFragment.setArguments(bundle);
        return searchShopResultFragment;
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_search_shop_result, null);
    }

    @Override
    protected void initOnlyOnce() {
        keyword = getArguments().getString("keyword");
        searchShopRecyclerAdapter = new SearchShopRecyclerAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(searchShopRecyclerAdapter);
        searchShopRecyclerAdapter.bindToRecyclerView(recyclerView);
        emptyView = View.inflate(mContext, R.layout.null_search, null);
        TextView tvTip = emptyView.findViewById(R.id.tv_tip);
        tvTip.setText("很抱歉，还没有相关的内容");
        searchShopRecyclerAdapter.setEmptyView(emptyView);
        searchShopRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes shopMessageList directly, which works because showSearchShop
                // hands the adapter that same list.
                SearchShopMessage searchShopMessage = shopMessageList.get(position);
                ARouter.getInstance().build("/shop/StoreActivity")
                        .withString("store_id", searchShopMessage.getSh_id())
                        .navigation();
            }
        });

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and empties the shown list at once; load-more is
                // turned back on because a last page or a failure may have switched it off.
                page = 1;
                if (shopMessageList != null) {
                    shopMessageList.clear();
                    searchShopRecyclerAdapter.notifyDataSetChanged();
                }
                mPresenter.searchShopList(keyword, "" + page, "" + page_size);
                if (searchShopRecyclerAdapter != null) {
                    searchShopRecyclerAdapter.setEnableLoadMore(true);
                }
            }
        });

        searchShopRecyclerAdapter.setOnLoadMoreListener(() -> {
            // With page 2 shown, reaching the end sends page 3; when hasMore is false, nothing is
            // requested.
            if (hasMore) {
                page++;
                mPresenter.searchShopList(keyword, "" + page, "" + page_size);
            }
        }, recyclerView);
    }

    @Override
    protected void initView(View rootView) {
        // Sends the first request with the keyword and page already held, so both must be set
        // before this runs.
        mPresenter.searchShopList(keyword, "" + page, "" + page_size);
        super.initView(rootView);
    }

    /**
     * Only resets page and keyword, without sending anything; the next request built from them
     * fetches page 1 for the new keyword.
     */
    public void setNewKeyWord(String keyword) {
        first = true;
        page = 1;
        this.keyword = keyword;
    }

    /**
     * Unlike setNewKeyWord, this clears the shown results, requests page 1 at once and turns
     * load-more back on.
     */
    public void searchNewKeyWord(String keyword) {
        page = 1;
        this.keyword = keyword;
        if (shopMessageList != null) {
            shopMessageList.clear();
            searchShopRecyclerAdapter.notifyDataSetChanged();
        }
        mPresenter.searchShopList(keyword, "" + page, "" + page_size);
        if (searchShopRecyclerAdapter != null) {
            searchShopRecyclerAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showSearchShop(SearchShopData data) {
        first = false;
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // For example, has_more true with an empty item list gives false, so load-more is turned
        // off below instead of asking for empty pages.
        hasMore = data != null && data.getSh_items() != null
                && data.getSh_items().size() > 0 && data.isSh_has_more();
        if (shopMessageList == null) {
            shopMessageList = new ArrayList<>();
        }
        // A page 1 response replaces earlier results; any later page is appended after them.
        if (page == 1) {
            shopMessageList.clear();
        }
        if(data !=null && data.getSh_items() != null){
            shopMessageList.addAll(data.getSh_items());
        }
        searchShopRecyclerAdapter.setNewData(shopMessageList);
        if (shopMessageList.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (!hasMore) {
            searchShopRecyclerAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * A failure stops the refresh spinner, disables load-more and shows the empty view.
     */
    @Override
    public void loadFailed() {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        searchShopRecyclerAdapter.setEnableLoadMore(false);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSearchBrand(List<SearchBrandBean.DataBean> data) {

    }
}
