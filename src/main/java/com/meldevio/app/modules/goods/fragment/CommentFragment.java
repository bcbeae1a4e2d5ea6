/*
 * Shows a paged list of comments for one product and comment type. It loads page 1 on refresh and
 * later pages as the list scrolls to its end. Requests go through mPresenter.getCommentList, and
 * answers come back in showGoodsComment or getCommentListFail. The loading flag allows only one
 * request in flight. A refresh that arrives during a request waits in refreshQueued and is sent
 * when the earlier answer returns, and that earlier answer is discarded. page holds the next page
 * to request, and list gathers every loaded comment.
 */
package com.meldevio.app.modules.goods.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselibrary.bean.goods.CommentData;
import com.dralabex.baselibrary.bean.goods.CommentMessage;
import com.dralabex.baselibrary.bean.goods.CommentTabModel;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.modules.goods.adapter.GoodsCommentAdapter;
import com.meldevio.app.modules.goods.contract.CommentContract;
import com.meldevio.app.modules.goods.contract.CommentPresenter;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends BaseFragment<CommentPresenter> implements CommentContract.View {
    @BindView(R.id.bottom_layout)
    View bottom_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private GoodsCommentAdapter commentAdapter;
    /**
     * Holds the number of the next page to request. It starts at 1, refresh resets it, and it
     * rises only after a successful page that reports more data.
     */
    private int page = 1;
    private String product_id;
    private String type;

    /**
     * Both values are stored as fragment arguments and read back in initOnlyOnce.
     */
    public static CommentFragment getInstance(String product_id, String type) {
        CommentFragment commentFragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("product_id", product_id);
        bundle.putString("type", type);
        commentFragment.setArguments(bundle);
        return commentFragment;
    }

    private View footView;

    @Override
    protected View getRootView(LayoutInflater mInflater) {
        return mInflater.inflate(R.layout.comment_fragment, null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        product_id = (String) getArguments().get("product_id");
        type = (String) getArguments().get("type");
        footView = View.inflate(mContext, R.layout.view_foot4, null);
        commentAdapter = new GoodsCommentAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(commentAdapter);
        commentAdapter.bindToRecyclerView(recyclerView);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Skips the request when the last page was reached or another request is running,
                // so scrolling cannot send overlapping requests.
                if (hasMore && !loading) {
                    loading = true;
                    mPresenter.getCommentList(product_id, type, page + "");
                }
            }
        }, recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFirst is cleared here so that later visibility changes refresh too. Before the first
        // resume a visibility hint does nothing, and this call does the first load.
        isFirst = false;
        refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!isFirst) {
                refresh();
            }
        }
    }

    /**
     * Empties the shown list at once and restarts at page 1. If a request is still running, the
     * reload waits in refreshQueued instead of sending a second request.
     */
    private void refresh() {
        if (list != null) {
            list.clear();
            commentAdapter.notifyDataSetChanged();
        }
        footView.setVisibility(View.GONE);
        page = 1;
        // Example: page 3 is loading when the user pulls to refresh. page becomes 1 and the
        // refresh is queued. The page-3 answer then triggers the page-1 request in
        // restartQueuedRefresh, and its items are never added.
        if (loading) {
            refreshQueued = true;
            return;
        }
        loading = true;
        mPresenter.getCommentList(product_id, type, page + "");
    }

    /**
     * Drops the response of a request that a refresh overtook and requests page 1 instead.
     */
    private boolean restartQueuedRefresh() {
        // Both answer callbacks call this first, so every answer clears loading before a queued
        // refresh sets it again.
        loading = false;
        if (!refreshQueued) {
            return false;
        }
        refreshQueued = false;
        loading = true;
        mPresenter.getCommentList(product_id, type, page + "");
        return true;
    }

    private boolean loading;
    private boolean refreshQueued;

    /**
     * Created on the first answer and filled across pages. refresh clears it and notifies the
     * adapter.
     */
    private List<CommentMessage> list;
    boolean hasMore = true;
    private int total_row;
    boolean isFirst = true;

    @Override
    public void showGoodsComment(CommentData commentData) {
        if (restartQueuedRefresh()) {
            return;
        }
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // hasMore comes straight from the answer and gates further load-more requests.
        hasMore = commentData.isHas_more();
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(commentData.getReview_list());
        commentAdapter.setNewData(list);
        // After page 1 with more data, page becomes 2 for the next load-more. On the last page,
        // load-more is switched off and the footer is shown instead.
        if (hasMore) {
            page++;
            footView.setVisibility(View.GONE);
        } else {
            commentAdapter.setEnableLoadMore(false);
            footView.setVisibility(View.VISIBLE);
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCommentListFail(String err) {
        if (restartQueuedRefresh()) {
            return;
        }
        // page is left unchanged, so the next load-more asks for the same page again.
        commentAdapter.loadMoreFail();
        if (null != swipeLayout && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        showToast(err);
    }

    @Override
    public void onDestroy() {
        // The presenter drops the pending request here, so no response will clear these flags.
        loading = false;
        refreshQueued = false;
        super.onDestroy();
    }

    /**
     * Tab data is not used by this fragment, so both tab callbacks ignore their input.
     */
    @Override
    public void getTabDataSuccess(List<CommentTabModel> list) {

    }

    @Override
    public void getTabDataFail(String err) {

    }
}
