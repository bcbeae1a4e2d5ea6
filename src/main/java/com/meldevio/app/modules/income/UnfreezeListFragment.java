/*
 * Shows a paged, pull-to-refresh list of unfreeze records for one bizType, with the data fetched
 * through the presenter. initOnlyOnce reads bizType from the arguments and wires up refresh, which
 * resets page to 1, and load-more, which raises page only while hasMore is set. It then requests
 * page 1. The presenter answers through showData or showDataFailed. showData replaces the shared
 * list on page 1 and appends to it otherwise, while showDataFailed rolls page back so the same
 * page is asked for again, and a tapped row opens the details screen for that record.
 */
package com.meldevio.app.modules.income;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.uikit.header.MyRefreshHead;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.base.FragmentHostActivity;
import com.meldevio.app.modules.income.adapter.UnfreezeAdapter;
import com.meldevio.app.modules.income.contract.UnFreezeContract;
import com.meldevio.app.modules.income.contract.UnFreezePresenter;
import com.meldevio.app.modules.income.model.UnFreezeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * desc: 未结算列表
 */
@Route(path = "/income/UnfreezeListFragment")
public class UnfreezeListFragment extends BaseFragment<UnFreezePresenter> implements UnFreezeContract.View{

    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_empty)
    View emptyView;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    /**
     * Sent to the presenter as a string; refresh resets it to 1, load-more raises it and a failed
     * later page lowers it again.
     */
    private int page = 1;
    /**
     * Copied from each response; the load-more listener only advances when it is true.
     */
    private boolean hasMore;
    private UnfreezeAdapter adapter;
    private View footView;
    /**
     * Shared with the adapter through setNewData and read by position in the click listener, so
     * its order must match the rows on screen.
     */
    private List<UnFreezeBean.UnFreezeItemBean> list =  new ArrayList<>();
    /**
     * Optional; receives the frozen total title after each successful load.
     */
    private OnRefreshSuccessListener onRefreshSuccessListener;
    /**
     * Keeps "0" only when no arguments are set; if arguments exist without the "bizType" key,
     * getString returns null and replaces this default.
     */
    private String bizType="0";


    /**
     * Stores bizType under "bizType", the same key initOnlyOnce reads back.
     */
    public static UnfreezeListFragment newInstance(String bizType) {
        UnfreezeListFragment fragment = new UnfreezeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bizType", bizType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must be set before a response arrives to receive the title, since showData skips the call
     * when it is null.
     */
    public void setOnRefreshSuccessListener(OnRefreshSuccessListener onRefreshSuccessListener) {
        this.onRefreshSuccessListener = onRefreshSuccessListener;
    }
    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_un_clear_account, null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        if (getArguments()!=null){
            bizType = getArguments().getString("bizType");
        }
        viewTitle.setVisibility(View.GONE);
        refreshLayout.setRefreshHeader(new MyRefreshHead(getActivity()));
        // Refresh restarts at page 1 so that showData clears the list before adding rows.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getUnFreezeList(bizType,String.valueOf(page));
        });
        adapter = new UnfreezeAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        /**
         * item点击
         */
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped row's bizType is passed as "frozen_status", which the details screen
            // compares with "3" to choose between the freeze and unfreeze title.
            Fragment fragment = (Fragment) ARouter.getInstance().build("/income/WithdrawDetailsFragment")
                    .withString(WithdrawDetailsFragment.PAGE_TYPE, WithdrawDetailsFragment.UNFREEZE_DETAILS)
                    .withString("frozen_id", list.get(position).frozenId)
                    .withString("frozen_status", list.get(position).bizType)
                    .navigation();
            FragmentHostActivity.openFragment(getActivity(), fragment);
        });
        adapter.bindToRecyclerView(recyclerView);
        // The footer starts hidden and transparent, and showData makes it visible only once the
        // server reports no more pages.
        footView = View.inflate(mContext, R.layout.view_foot_text, null);
        footView.setVisibility(View.GONE);
        footView.findViewById(R.id.view_footer).setBackgroundColor(Color.parseColor("#00000000"));
        adapter.setFooterView(footView);
        // Does nothing while hasMore is false, so page never goes past the last page the server
        // reported.
        adapter.setOnLoadMoreListener(() -> {
            if (hasMore){
                page++;
                mPresenter.getUnFreezeList(bizType,String.valueOf(page));
            }
        }, recyclerView);
        mPresenter.getUnFreezeList(bizType,String.valueOf(page));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.back})
    void onClick(View view) {
        int i = view.getId();
        if (i == R.id.back) {
            Objects.requireNonNull(getActivity()).finish();
        }
    }


    @Override
    public void showData(UnFreezeBean bean) {
        // Guards the refresh call because unbind sets refreshLayout to null.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // The listener always gets a non-null string; a null or empty title is sent as "".
        if (onRefreshSuccessListener != null) {
            if (!TextUtils.isEmpty(bean.frozenTotalTitle)){
                onRefreshSuccessListener.getFrozenTotalTitle(bean.frozenTotalTitle);
            }else {
                onRefreshSuccessListener.getFrozenTotalTitle("");
            }
        }
        // Hides the empty view first; it is shown again below only if the list ends up empty.
        setEmptyStatus(3);
        hasMore = bean.hasMore;
        if (list == null) {
            list = new ArrayList<>();
        }
        // Page 1 replaces the rows and later pages append to them, for example 20 rows plus a page
        // 2 of 10 gives 30.
        if (page == 1) {
            list.clear();
        }
        list.addAll(bean.list);
        adapter.setNewData(list);
        // The empty view appears only when no rows are held at all, which in practice means page 1
        // came back empty.
        if (list.size() <= 0) {
            setEmptyStatus(1);
        } else {
            // With no more pages, load-more is switched off and the footer appears; otherwise the
            // loading state completes and the footer stays hidden.
            if (!hasMore) {
                adapter.setEnableLoadMore(false);
                adapter.loadMoreEnd();
                footView.setVisibility(View.VISIBLE);
            } else {
                adapter.loadMoreComplete();
                footView.setVisibility(View.GONE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDataFailed(String message) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
        }
        // A failed page 1 only ends the refresh. A failed later page is undone, for example a
        // failure on page 3 sets page back to 2 so the next load-more asks for page 3 again.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        ToastUtil.showToast(message);
    }

    /**
     * A value of 1 shows the empty view with its tip text, colour, a 24dp top margin and icon; any
     * other value hides it.
     */
    private void setEmptyStatus(int i) {
        if (i == 1) {
            emptyView.setVisibility(View.VISIBLE);
            tvTip.setText("还没有明细呢～");
            tvTip.setTextColor(Color.parseColor("#F23051"));
            // The cast assumes tvTip sits inside a LinearLayout in this layout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTip.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.dp2px(24);
            tvTip.setLayoutParams(layoutParams);
            ivEmpty.setImageResource(R.mipmap.icon_null);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * The host implements this to receive the frozen total title from each successful load.
     */
    interface OnRefreshSuccessListener{
        void  getFrozenTotalTitle(String FrozenTotalTitle);
    }
}
