/*
 * Shows the "giving" notice list in a swipe-to-refresh list, loading it through the presenter's
 * getZsqNoticeList and drawing the result in showZsqListData or showZsqFailed. Each load replaces
 * the whole list, and the presenter's lists field is both what the adapter shows and what item
 * clicks read from. Tapping a row opens BridgeActivity with that item's skip URL.
 */
package com.meldevio.app.businessmodule.minemodule.message.detail;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.bean.personal.GivingListBean;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.contract.ActivityListContract;
import com.meldevio.app.businessmodule.minemodule.contract.ActivityListPresenter;
import com.meldevio.app.businessmodule.minemodule.message.adapter.GivingMsgAdapter;
import com.meldevio.app.modules.bridge.BridgeActivity;

/**
 * 消息列表--赠送通知
 */
public class GivingMsgFragment extends FCBaseFragment<ActivityListPresenter> implements ActivityListContract.View  {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GivingMsgAdapter givingMsgAdapter;
    /**
     * Placeholder shown by the adapter when a load returns no items.
     */
    private View emptyView;
    private boolean isMore;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        bar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        isMore = false;
        emptyView = View.inflate(getContext(), R.layout.null_order, null);
        emptyView.setVisibility(View.GONE);
        TextView emptyTip = (TextView) emptyView.findViewById(R.id.tv_tip);
        emptyTip.setText("暂时没有活动推荐哦");
        givingMsgAdapter = new GivingMsgAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(givingMsgAdapter);
        givingMsgAdapter.bindToRecyclerView(recyclerView);
        givingMsgAdapter.setEmptyView(emptyView);
        // First load; later loads come only from pull-to-refresh.
        mPresenter.getZsqNoticeList();
        givingMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes mPresenter.lists, so it matches the row only while that list is
                // the one last handed to the adapter.
                GivingListBean.GivingItemBean item = mPresenter.lists.get(position);
                // The URL goes under the key "url".
                startActivitryWithBundle(BridgeActivity.class, new String[][]{
                        {"url", item.getSkip_url()}
                });
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh fetches the full list again instead of another page, and showZsqListData
                // swaps it in.
                mPresenter.getZsqNoticeList();
            }
        });
    }

    @Override
    public void showZsqListData(GivingListBean result) {
        // The spinner is stopped on success here and on failure in showZsqFailed, so a refresh
        // never stays spinning.
        if(swipeLayout.isRefreshing()){
            swipeLayout.setRefreshing(false);
        }
        // The old items are dropped before the check, so a failed check leaves an empty list
        // rather than stale rows.
        mPresenter.lists.clear();
        // Null data, a null list or a size of 0 all count as empty, for example a response with an
        // empty list shows the empty view and passes the cleared list to the adapter.
        if(result.getData() != null && result.getData().getList() != null && result.getData().getList().size() > 0){
            emptyView.setVisibility(View.GONE);
            mPresenter.lists = result.getData().getList();
        }else{
            emptyView.setVisibility(View.VISIBLE);
        }
        givingMsgAdapter.setNewData(mPresenter.lists);
        givingMsgAdapter.notifyDataSetChanged();
    }



    @Override
    public void showZsqFailed() {
        if(swipeLayout.isRefreshing()){
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_notice_list;
    }

}
