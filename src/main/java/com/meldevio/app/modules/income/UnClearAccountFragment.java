/*
 * Shows a paged list of pending-settlement orders with pull-to-refresh and load-more, plus a total
 * in the header. initOnlyOnce sets up the views, listeners and footer, then requests page 1.
 * showData merges each returned page into list and updates the header, empty view, footer and
 * load-more state. showDataFailed undoes the page step of a failed load-more. The fields page,
 * list and hasMore are shared by the refresh and load-more callbacks and the two result methods.
 * Tapping a row opens UnClearAccountDetailsFragment with that row's transId.
 */
package com.meldevio.app.modules.income;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.meldevio.app.modules.income.adapter.ClearAccountAdapter;
import com.meldevio.app.modules.income.contract.UnClearAccountContract;
import com.meldevio.app.modules.income.contract.UnClearAccountPresenter;
import com.meldevio.app.modules.income.model.UnClearAccountBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Route(path = "/income/UnClearAccountFragment")
public class UnClearAccountFragment extends BaseFragment<UnClearAccountPresenter> implements UnClearAccountContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_account)
    TextView tvAccount;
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

    private ClearAccountAdapter adapter;
    /**
     * The 1-based page of the latest request, sent to the presenter as a decimal string.
     */
    private int page = 1;
    /**
     * All items loaded so far across pages. The same list is given to the adapter, and item clicks
     * index into it by position.
     */
    private List<UnClearAccountBean.GoodsBean> list = new ArrayList<>();
    private View footView;
    /**
     * Copied from the last response. When false, load-more callbacks neither advance page nor make
     * a request.
     */
    private boolean hasMore;



    public static UnClearAccountFragment newInstance() {
        return new UnClearAccountFragment();
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_un_clear_account, null);
    }


    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();

        tvTitle.setText("待结算订单");
        refreshLayout.setRefreshHeader(new MyRefreshHead(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout.setOnRefreshListener((refreshLayout)->{
            // Resetting to 1 makes showData clear the list before adding the fresh page.
            page=1;
            mPresenter.getWaitSettleList(String.valueOf(page));
        });

        adapter=new ClearAccountAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        adapter.setOnItemClickListener((adapter, view, position) ->
        {
            // The routed navigation returns a fragment whose arguments carry this row's transId,
            // which FragmentHostActivity then displays.
            Fragment fragment = (Fragment) ARouter.getInstance().build("/income/UnClearAccountDetailsFragment")
                    .withString("transId",list.get(position).transId)
                    .navigation();
            FragmentHostActivity.openFragment(getActivity(), fragment);
        });


        // The footer stays hidden until the last page is reached. "#00000000" has zero alpha, so
        // its background is transparent.
        footView = View.inflate(mContext, R.layout.view_foot_text, null);
        footView.setVisibility(View.GONE);
        View viewFooter = footView.findViewById(R.id.view_footer);
        viewFooter.setBackgroundColor(Color.parseColor("#00000000"));
        adapter.setFooterView(footView);
        adapter.setOnLoadMoreListener(() -> {
            // With hasMore false the request is skipped and page stays where it was.
            if (hasMore) {
                page++;
                mPresenter.getWaitSettleList(String.valueOf(page));
            }
        }, recyclerView);


        // Initial load of page 1.
        mPresenter.getWaitSettleList(String.valueOf(page));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                Objects.requireNonNull(getActivity()).finish();
                break;
        }
    }

    @Override
    public void showData(UnClearAccountBean unClearAccountBean) {

        if(refreshLayout != null){
            // Stops the refresh indicator after any successful response, including a load-more
            // one.
            refreshLayout.finishRefresh();
        }

        tvAccount.setText(String.format("待结算：%s", unClearAccountBean.totalAmount));
        // Hides the empty view first. It is shown again below if the merged list turns out empty.
        setEmptyStatus(3);
        hasMore = unClearAccountBean.hasMore;

        if (list == null) list = new ArrayList<>();
        // Page 1 replaces the contents and later pages append. For example, 10 items on page 1
        // plus 10 on page 2 give 20 rows.
        if (page == 1) list.clear();
        // unClearAccountBean.list must be non-null, because addAll throws on null.
        list.addAll(unClearAccountBean.list);

        adapter.setNewData(list);

        // With nothing loaded, the empty view is shown and the total line is hidden.
        if(list.size()<=0){
            setEmptyStatus(1);
            tvAccount.setVisibility(View.GONE);
        }else{
            tvAccount.setVisibility(View.VISIBLE);
            // On the last page, load-more is switched off and the end footer shown. Otherwise the
            // current load is marked complete so the next one can fire.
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
    public void showDataFailed(String msg) {
        if(refreshLayout != null){
            refreshLayout.finishRefresh(false);
        }
        // A failed load-more rolls page back, so a failed page 3 returns page to 2 and the next
        // load-more asks for 3 again. A failed page-1 request leaves page at 1.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        ToastUtil.showToast(msg);
    }


    /**
     * 1 shows the empty view, any other status hides it
     */
    private void setEmptyStatus(int status) {
        if (status == 1) {
            emptyView.setVisibility(View.VISIBLE);
            tvTip.setText("还没有明细呢～");
            tvTip.setTextColor(Color.parseColor("#F23051"));
            // The cast requires tvTip's parent to be a LinearLayout. The top margin is set to 24dp
            // converted to pixels.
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
}
