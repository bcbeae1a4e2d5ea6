/*
 * Shows the user's coin income records as a paged list with pull-to-refresh, load-more and
 * tap-through to a detail screen. Requests go through the presenter, which answers through
 * redPackedFrom on success or loadFailed on error. The records live in the presenter's fromList,
 * which this fragment creates, appends to and clears, and which the adapter displays as the same
 * list object. The row total from the latest response decides when load-more stops. A host can
 * register an OnDataListerner to receive two extra text values that come with a page.
 */
package com.meldevio.app.businessmodule.minemodule.redpack.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.redpack.adapter.RedPackedFromAdapter;
import com.meldevio.app.businessmodule.minemodule.redpack.contract.RedPackedContract;
import com.meldevio.app.businessmodule.minemodule.redpack.contract.RedPackedPresenter;
import com.meldevio.app.businessmodule.minemodule.redpack.detail.RedPackedDetailActivity;
import com.meldevio.app.businessmodule.minemodule.redpack.detail.RedPackedDetailTaskActivity;
import com.meldevio.app.modules.coupon.beans.RedPackedListBean;

import java.util.ArrayList;

public class RedPackedFromFragment extends FCBaseFragment<RedPackedPresenter> implements RedPackedContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private RedPackedFromAdapter adapter;
    /**
     * Optional. It is called only when a response carries a non-empty bupiao value.
     */
    private OnDataListerner onDataListerner;

    /**
     * Kept hidden until the first response, so the empty message does not appear while the first
     * page is still loading.
     */
    View emptyView;

    public static RedPackedFromFragment getInstance() {
        RedPackedFromFragment fragment = new RedPackedFromFragment();
        return fragment;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar builder) {
        builder.setVisibility(View.GONE);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_gzg_coin;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RedPackedFromAdapter();
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        emptyView = View.inflate(getContext(),R.layout.empty_hb,null);
        emptyView.setVisibility(View.GONE);

        TextView tvTip2 = emptyView.findViewById(R.id.tv_tip);
        tvTip2.setText("您还没有向日葵币收入记录哦~");

        TextView tvDesc2 = emptyView.findViewById(com.dralabex.uikit.R.id.tv_desc);
        tvDesc2.setText("即使现在囊空如洗，我也能看到未来的富有~");
        adapter.setEmptyView(emptyView);

        // Requests page "1" with a page size of "20". The result arrives later in redPackedFrom or
        // loadFailed.
        mPresenter.getRedPackedFrom("1", "20");

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared in place rather than replaced, so the adapter, which holds
                // the same list, empties at once. Load-more is re-enabled because an earlier page
                // may have switched it off.
                if(mPresenter.fromList!=null){
                    mPresenter.fromList.clear();
                    adapter.notifyDataSetChanged();
                }
                emptyView.setVisibility(View.GONE);
                adapter.setEnableLoadMore(true);
                mPresenter.getRedPackedFrom("1", "20");
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page number is the loaded count divided by 20, plus one. For example,
                // 40 rows gives page 3, and 45 rows also gives page 3 because of integer division.
                // No request is made once the loaded count reaches total.
                if(mPresenter.fromList.size()<total){
                    mPresenter.getRedPackedFrom(String.valueOf((mPresenter.fromList.size() / Integer.valueOf("20"))+1), "20");
                }
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A page type below 4 opens the plain detail screen. Type 4 or higher opens the
                // task detail screen, which also receives the type. A type that is not a number
                // makes parseInt throw NumberFormatException.
                if(Integer.parseInt(mPresenter.fromList.get(position).getSh_page_type())<4){
                    startActivitryWithBundle(RedPackedDetailActivity.class, new String[]{"id", mPresenter.fromList.get(position).getSh_id()}, new String[]{"title_type", "0"});
                }else {
                    startActivitryWithBundle(RedPackedDetailTaskActivity.class, new String[]{"id", mPresenter.fromList.get(position).getSh_id()}, new String[]{"title_type", "0"},new String[]{"type",mPresenter.fromList.get(position).getSh_page_type()});
                }
            }
        });
    }


    public void setOnDataListerner(OnDataListerner onDataListerner) {
        this.onDataListerner = onDataListerner;
    }

    /**
     * Row count reported by the most recent response. It stays 0 until the first response arrives.
     */
    private int total;
    /**
     * Handles each successful page. It stops the refresh spinner, stores the new total, creates
     * the shared list if it is null, appends the page's items and hands the list to the adapter.
     */
    @Override
    public void redPackedFrom(RedPackedListBean.DataBean dataBean) {

        if(swipeLayout.isRefreshing()){
            swipeLayout.setRefreshing(false);
        }
        total = Integer.parseInt(dataBean.getSh_total_rows());
        if(this.mPresenter.fromList==null){
            this.mPresenter.fromList = new ArrayList<>();
        }
        this.mPresenter.fromList.addAll(dataBean.getSh_items());
        adapter.setNewData(this.mPresenter.fromList);
        // For example, with a total of 45, the third page brings the size to 45, and load-more is
        // switched off.
        if(this.mPresenter.fromList.size()>=total){
          adapter.setEnableLoadMore(false);
        }
        // Made visible only now; the adapter displays it only while the list has no rows.
        emptyView.setVisibility(View.VISIBLE);
        // The bupiao value and its introduce text are passed on together, and only when bupiao is
        // non-empty.
        if(onDataListerner!=null && !TextUtils.isEmpty(dataBean.getSh_bupiao())){
            onDataListerner.getData(dataBean.getSh_bupiao(),dataBean.getSh_bupiao_introduce());
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Stops the spinner. When the list already exists, it marks the load-more footer as failed. A
     * failure before any page has loaded only stops the spinner.
     */
    @Override
    public void loadFailed() {
        if(swipeLayout.isRefreshing()){
            swipeLayout.setRefreshing(false);
        }
        if (this.mPresenter.fromList!=null){
            adapter.loadMoreFail();
        }
    }

    /**
     * Outgoing records belong to the other list, so this view ignores the callback.
     */
    @Override
    public void redPackedpayFor(RedPackedListBean.DataBean dataBean) {

    }


    /**
     * Receives the money text and its details text from a loaded page.
     */
    public interface OnDataListerner {
        void getData(String money, String details);
    }
}
