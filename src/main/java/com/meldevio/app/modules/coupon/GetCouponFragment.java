/*
 * Shows a paged, pull-to-refresh list of coupons the user can claim, loading pages through
 * CouponPresenter and reacting to its View callbacks. initOnlyOnce reads the type argument, wires
 * the adapter, the load-more and refresh listeners, and requests page 1.
 * onReceiveCouponListSuccess merges each response into list and decides whether further pages may
 * load. Tapping a row's tv_btn claims that coupon by its code, and a successful claim reloads page
 * 1 so the list is rebuilt. After each response, page holds the page number the server returned
 * and hasMore whether another page exists.
 */
package com.meldevio.app.modules.coupon;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.widget.empty.FCPageStateView;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.modules.coupon.adapter.GetCoupanRecycleAdapter;
import com.meldevio.app.modules.coupon.beans.NewCouponBean;
import com.meldevio.app.modules.coupon.contract.CouponContract;
import com.meldevio.app.modules.coupon.contract.CouponPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 领取优惠券  fragment
 */
@Route(path = "/coupon/GetCouponFragment")
public class GetCouponFragment extends BaseFragment<CouponPresenter> implements CouponContract.View {

    List<NewCouponBean.CouponBean> list;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.empty_view)
    FCPageStateView emptyView;
    private GetCoupanRecycleAdapter recycleAdapter;
    private int page = 1;
    String type;
    private boolean hasMore;

    /**
     * The type is stored under the key "type" and read back with getString in initOnlyOnce, then
     * handed to the row adapter.
     */
    public static GetCouponFragment getInstance(String type) {
        GetCouponFragment orderFragment = new GetCouponFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);

        orderFragment.setArguments(bundle);
        return orderFragment;
    }


    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_get_coupon, null);
    }

    @Override
    protected void initOnlyOnce() {

        type = getArguments().getString("type");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleAdapter = new GetCoupanRecycleAdapter(type);
        // The adapter position indexes list directly, so each row's button claims the coupon_code
        // of the item at that same position.
        recycleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_btn:

                    mPresenter.pickUpSalesrule(list.get(position).coupon_code, "");

                    break;
            }
        });
        recyclerView.setAdapter(recycleAdapter);
        recycleAdapter.bindToRecyclerView(recyclerView);

        emptyView.setViewState(1,
                R.mipmap.icon_empty_ticket, "一大波好券正赶来的路上");
        emptyView.setVisibility(View.GONE);

        page = 1;
        mPresenter.getReceiveCouponList(page);
        recycleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // hasMore starts false, so no load-more request goes out before the first response
                // arrives. The request asks for page + 1 but does not advance page itself; the
                // response's page value does that. For example, after page 2 with hasMore true,
                // page 3 is requested and page becomes 3 only when it arrives.
                if (hasMore)
                    mPresenter.getReceiveCouponList(page + 1);
            }
        }, recyclerView);

        // A refresh clears the visible rows, hides the empty view and re-enables load-more, which
        // is switched off once a response reports no more pages.
        swipeLayout.setOnRefreshListener(() -> {
            if (list != null) {
                list.clear();
                recycleAdapter.notifyDataSetChanged();
            }
            emptyView.setVisibility(View.GONE);
            recycleAdapter.setEnableLoadMore(true);
            page = 1;
            mPresenter.getReceiveCouponList(page);
        });

        super.initOnlyOnce();
    }


    @OnClick({R.id.rl_back})
    protected void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_back:
                getActivity().finish();
                break;
        }

    }

    @Override
    public void onCouponListSuccess(NewCouponBean bean) {

    }

    @Override
    public void onReceiveCouponListSuccess(NewCouponBean bean) {

        if (swipeLayout.isRefreshing())
            swipeLayout.setRefreshing(false);

        // When the response reports page 1, the list is cleared first. This lets a refresh or a
        // post-claim reload replace the rows instead of appending to them.
        hasMore = bean.data.hasMore;
        page = bean.data.page;
        if (list == null)
            list = new ArrayList<>();

        if (page == 1)
            list.clear();

        list.addAll(bean.data.couponList);
        recycleAdapter.setNewData(list);
        // The empty view is made visible only here and in loadFailed; the refresh listener is what
        // hides it again.
        if (list.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (!hasMore)
            recycleAdapter.setEnableLoadMore(false);

        recycleAdapter.notifyDataSetChanged();

    }

    @Override
    public void loadFailed(String msg) {

        if (swipeLayout!=null)
            swipeLayout.setRefreshing(false);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void pickUpSalesruleSuccess(String couponCode, String msg) {

        showToast(msg);
        // Reloading from page 1 makes the response clear and rebuild the list, so the claimed
        // coupon's new state is shown.
        page = 1;
        mPresenter.getReceiveCouponList(page);

    }

    @Override
    public void pickUpSalesruleFailed(String message) {

        showToast(message);
    }
}
