/*
 * Shows a paged list of special topics. On create it asks the presenter for page 1 with 20 rows;
 * each reply arrives in showSpecailList, is appended to sh_items, and the adapter then shows that
 * list. Reaching the end requests the next page while fewer than total_rows items are held.
 * Pull-to-refresh drops the list and starts again from page 1. Tapping a row passes that row's url
 * and title to startActivitry with BridgeActivity.
 */
package com.meldevio.app.modules.firstpager.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselibrary.bean.firstpager.AllSpecailBean;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.modules.firstpager.fragments.adapters.AllSpecialAdapter;
import com.meldevio.app.modules.firstpager.fragments.contract.SpecialListContract;
import com.meldevio.app.modules.firstpager.fragments.contract.SpecialListPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AllSpecialListActivity extends BaseActivity<SpecialListPresenter> implements SpecialListContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Null before the first page and again just after a refresh; showSpecailList creates it on
     * demand, and the click handler ignores taps while it is null.
     */
    List<AllSpecailBean.DataBean.ShItemsBean> sh_items;
    private AllSpecialAdapter allSpecialAdapter;
    /**
     * Parsed from the latest reply; it decides both whether another page is requested and whether
     * the end footer shows.
     */
    private int total_rows;
    private View footView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_list);
        ButterKnife.bind(this);
        footView = View.inflate(mContext,R.layout.view_foot_view,null);
        allSpecialAdapter = new AllSpecialAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(allSpecialAdapter);
        allSpecialAdapter.addFooterView(footView);

        allSpecialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(sh_items == null)return;
                startActivitry(BridgeActivity.class,
                        new String[][]{{"url",sh_items.get(position).getSh_url()},
                                {"title",sh_items.get(position).getSh_name()}});
            }
        });

        allSpecialAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is size/20+1 with integer division: holding 40 items gives 40/20+1
                // = 3, so page "3" is requested; with 40 of 40 rows held the size check fails and
                // nothing is sent.
                if(sh_items != null && sh_items.size() < total_rows)
                    mPresenter.getSpecailList(sh_items.size()/ Integer.valueOf("20")+1+"","20","1");
            }
        },recyclerView);
        mPresenter.getSpecailList("1","20","1");
        swipeLayout.setOnRefreshListener(() -> {
            // Clearing sh_items makes the next reply start a new list instead of appending to the
            // old rows.
            sh_items = null;
            footView.setVisibility(View.GONE);
            allSpecialAdapter.setEnableLoadMore(true);
            // A pending load-more is dropped so its late page cannot start the new list.
            mPresenter.mRxManager.clear();
            mPresenter.getSpecailList("1","20","1");
        });
    }

    @OnClick({R.id.rl_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        MobclickAgent.onEvent(mContext,"page_theme");
        super.onResume();
    }

    @Override
    public void showSpecailList(AllSpecailBean.DataBean data) {
        // Any reply ends a running refresh animation, whether it came from a refresh, a load-more
        // or the first load.
        if(swipeLayout.isRefreshing())swipeLayout.setRefreshing(false);
        total_rows = Integer.parseInt(data.getSh_total_rows());
        if(sh_items == null)
            sh_items = new ArrayList<>();
        sh_items.addAll(data.getSh_items());
        allSpecialAdapter.setNewData(sh_items);
        // With total_rows 45, the third page brings the size to 45, so the footer shows and
        // load-more is turned off; at 40 of 45 load-more stays on.
        if(sh_items.size() >= total_rows){
            footView.setVisibility(View.VISIBLE);
            allSpecialAdapter.setEnableLoadMore(false);
        }else {
            footView.setVisibility(View.GONE);
            allSpecialAdapter.setEnableLoadMore(true);
        }
        allSpecialAdapter.notifyDataSetChanged();
    }
}
