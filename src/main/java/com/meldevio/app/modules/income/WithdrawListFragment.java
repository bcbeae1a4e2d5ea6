/*
 * Shows one paged list of bills for a business type and opens a detail screen when a bill is
 * tapped. initOnlyOnce reads the type from the arguments, wires pull-to-refresh, load-more and
 * item clicks, then asks the presenter for page 1. The presenter answers through showData or
 * showDataFailed. Those callbacks share the page counter, the hasMore flag and the list behind the
 * adapter: refresh resets page to 1, load-more advances it, and a failed load-more rolls it back.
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
import com.meldevio.app.modules.income.adapter.WithDrawAdapter;
import com.meldevio.app.modules.income.contract.WithdrawListContract;
import com.meldevio.app.modules.income.contract.WithdrawListPresenter;
import com.meldevio.app.modules.income.model.BillBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Route(path = "/income/WithdrawListFragment")
public class WithdrawListFragment extends BaseFragment<WithdrawListPresenter> implements WithdrawListContract.View {
    @BindView(R.id.view_title)
    View viewTitle;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.view_empty)
    View emptyView;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;


    /**
     * Page number of the most recent request, starting at 1; showData treats page 1 as a signal to
     * replace the list rather than append to it.
     */
    private int page = 1;
    /**
     * Copied from each response; load-more requests another page only while this is true.
     */
    private boolean hasMore;
    private String bizType = "0";
    private WithDrawAdapter adapter;
    private List<BillBean.BillItemBean> list = new ArrayList<>();
    private OnRefreshSuccessListener onRefreshSuccessListener;
    private View footView;


    public static WithdrawListFragment newInstance(String bizType) {
        WithdrawListFragment fragment = new WithdrawListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bizType",bizType);
        fragment.setArguments(bundle);
        return fragment;
    }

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

        //刷新头部
        refreshLayout.setRefreshHeader(new MyRefreshHead(getActivity()));
        // Refresh restarts at page 1, so showData clears the old rows before adding the new ones.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getWithdrawList(bizType, String.valueOf(page));
        });

        //设置adapter
        adapter = new WithDrawAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Bills whose bizType is "2" open the withdraw details screen keyed by withdraw_id; all
        // others open the income details screen with book_id and their own bizType.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            if (list.get(position).bizType.equals("2")) {
                Fragment fragment = (Fragment) ARouter.getInstance().build("/income/WithdrawDetailsFragment")
                        .withString(WithdrawDetailsFragment.PAGE_TYPE, WithdrawDetailsFragment.WITHDRAW_DETAILS)
                        .withString("withdraw_id", list.get(position).billId)
                        .navigation();
                FragmentHostActivity.openFragment(getActivity(), fragment);
            } else {
                Fragment fragment = (Fragment) ARouter.getInstance().build("/income/InComeDetailsFragment")
                        .withString(WithdrawDetailsFragment.PAGE_TYPE, WithdrawDetailsFragment.WITHDRAW_DETAILS)
                        .withString("book_id", list.get(position).billId)
                        .withString("bizType", list.get(position).bizType)
                        .navigation();
                FragmentHostActivity.openFragment(getActivity(), fragment);
            }
        });

        adapter.bindToRecyclerView(recyclerView);
        // The footer starts hidden and is shown by showData only once the last page has arrived;
        // its background is set to fully transparent.
        footView = View.inflate(mContext, R.layout.view_foot_text, null);
        footView.setVisibility(View.GONE);
        footView.findViewById(R.id.view_footer).setBackgroundColor(Color.parseColor("#00000000"));
        adapter.setFooterView(footView);
        // Example: after page 1 arrives with hasMore true, scrolling to the end requests page 2;
        // if hasMore is false the callback does nothing.
        adapter.setOnLoadMoreListener(() -> {
            if (hasMore) {
                page = page + 1;
                mPresenter.getWithdrawList(bizType, String.valueOf(page));
            }
        }, recyclerView);

        mPresenter.getWithdrawList(bizType, String.valueOf(page));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.back)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                Objects.requireNonNull(getActivity()).finish();
                break;
        }
    }

    @Override
    public void showData(BillBean bean) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (onRefreshSuccessListener != null) {
            // TextUtils.isEmpty counts null as empty, so when both titles are missing the listener
            // gets two empty strings instead of nulls; otherwise both raw titles are passed as
            // they are.
            if (TextUtils.isEmpty(bean.expensesTotalTitle)&&TextUtils.isEmpty(bean.incomeTotalTitle)){
                onRefreshSuccessListener.getTotalInfo("","");

            }else {
                onRefreshSuccessListener.getTotalInfo(bean.incomeTotalTitle, bean.expensesTotalTitle);

            }
        }

        // Any flag other than 1 hides the empty view, so each response first clears the empty
        // state before deciding it again.
        setEmptyStatus(3);

        hasMore = bean.hasMore;
        if (list == null) {
            list = new ArrayList<>();
        }
        if (page == 1) {
            list.clear();
        }
        list.addAll(bean.list);

        adapter.setNewData(list);
        // Three outcomes follow: no rows shows the empty view; rows with no further pages ends
        // load-more and shows the footer; rows with more pages let load-more fire again.
        if (list.size() <= 0) {
            setEmptyStatus(1);
        } else if (!hasMore) {
            adapter.setEnableLoadMore(false);
            adapter.loadMoreEnd();
            footView.setVisibility(View.VISIBLE);
        } else {
            adapter.loadMoreComplete();
            footView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showDataFailed(String str) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
        }
        // A failed load-more undoes the increment so the retry asks for the same page: a failed
        // page 3 leaves page at 2, and the next load-more sends 3 again.
        if (page > 1) {
            page = page - 1;
            adapter.loadMoreFail();
        }
        ToastUtil.showToast(str);

    }

    /**
     * Flag 1 shows the empty view with its tip text, tip color, a 24dp top margin on the tip and
     * the empty icon.
     */
    private void setEmptyStatus(int flag) {
        if (flag == 1) {
            emptyView.setVisibility(View.VISIBLE);
            tvTip.setText("还没有明细呢～");
            tvTip.setTextColor(Color.parseColor("#F23051"));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTip.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.dp2px(24.0f);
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
     * Receives the income title first and the expenses title second, in the order showData passes
     * them.
     */
    interface OnRefreshSuccessListener{
        void getTotalInfo(String t1,String t2);
        }
    }
