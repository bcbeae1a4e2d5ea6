/*
 * Lists one kind of coupon, chosen by the type argument, in a paged RecyclerView with
 * pull-to-refresh and load-more. Each type maps to a request status code (1 for unuse, 2 for used,
 * 3 for useless), and every request uses page size 20. onCouponListSuccess takes page and hasMore
 * from the response, appends the coupons to list and refreshes the adapter, while loadFailed stops
 * the spinner and shows the empty view. page and hasMore are the shared state that decide what
 * load-more asks for next.
 */
package com.meldevio.app.modules.coupon;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.widget.empty.FCPageStateView;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.modules.coupon.adapter.CoupanRecycleAdapter;
import com.meldevio.app.modules.coupon.beans.NewCouponBean;
import com.meldevio.app.modules.coupon.contract.CouponContract;
import com.meldevio.app.modules.coupon.contract.CouponPresenter;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseFragment<CouponPresenter> implements CouponContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    List<NewCouponBean.CouponBean> list;
    private CoupanRecycleAdapter recycleAdapter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.empty_view)
    FCPageStateView emptyView;
    private int page = 1;
    public static final  String UNUSE = "unuse";
    public static final  String USED = "used";
    public static final  String USELESS = "useless";

    private boolean hasMore;
    String type;
    /**
     * Stores the type as a Bundle argument so it is restored with the fragment; pass one of UNUSE,
     * USED or USELESS.
     */
    public static CouponFragment getInstance(String type) {
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_coupon, null);
    }



    @Override
    protected void initOnlyOnce() {
        // A null, empty or unknown type skips the first request below.
        type = getArguments().getString("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleAdapter = new CoupanRecycleAdapter(type);
        recyclerView.setAdapter(recycleAdapter);

        recycleAdapter.bindToRecyclerView(recyclerView);
        // The empty view is set up here but stays hidden until a load returns no coupons or fails.
        emptyView.setViewState(1, R.mipmap.icon_empty_ticket, "一大波好券正赶来的路上");
        emptyView.setVisibility(View.GONE);
        page = 1;
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case UNUSE:
                    mPresenter.getCouponList("1", String.valueOf(page), "20");
                    break;
                case USED:
                    mPresenter.getCouponList("2", String.valueOf(page), "20");
                    break;
                case USELESS:
                    mPresenter.getCouponList("3", String.valueOf(page), "20");
                    break;
            }
        }
        recycleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more asks for page + 1, so after page 2 has arrived it requests page 3;
                // page itself advances only when a response reports it.
                if (hasMore) {
                    switch (type) {
                        case UNUSE:
                            mPresenter.getCouponList("1", String.valueOf(page + 1), "20");
                            break;
                        case USED:
                            mPresenter.getCouponList("2", String.valueOf(page + 1), "20");
                            break;
                        case USELESS:
                            mPresenter.getCouponList("3", String.valueOf(page + 1), "20");
                            break;
                    }
                }
            }
        }, recyclerView);
        swipeLayout.setOnRefreshListener(() -> {
            // Clearing the local list first keeps stale coupons off screen while page 1 reloads,
            // and load-more is turned back on because the last page may have turned it off.
            if(list!=null){
                list.clear();
                recycleAdapter.notifyDataSetChanged();
            }
            emptyView.setVisibility(View.GONE);
            recycleAdapter.setEnableLoadMore(true);
            page = 1;
            switch (type) {
                case UNUSE:
                    mPresenter.getCouponList("1", String.valueOf(page), "20");
                    break;
                case USED:
                    mPresenter.getCouponList("2", String.valueOf(page), "20");
                    break;
                case USELESS:
                    mPresenter.getCouponList("3", String.valueOf(page), "20");
                    break;
            }
        });
        // The base class setup runs last, after the listeners and the first request are in place.
        super.initOnlyOnce();
    }

    @Override
    public void onCouponListSuccess(NewCouponBean result) {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // The server's page number becomes the current page, so the next load-more asks for that
        // value plus one.
        hasMore = result.data.hasMore;
        page = result.data.page;

        if (list == null) {
            list = new ArrayList<>();
        }
        // Page 1 means a fresh list, so earlier items are dropped before the new ones are added.
        if (page == 1) {
            list.clear();
        }
        list.addAll(result.data.couponList);

        recycleAdapter.setNewData(list);

        // This method only shows the empty view; the refresh listener is what hides it again.
        if (list.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
        // When the last page arrives, load-more stays disabled until the next refresh.
        if (!hasMore) {
            recycleAdapter.setEnableLoadMore(false);
        }
        recycleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReceiveCouponListSuccess(NewCouponBean result) {

    }

    @Override
    public void pickUpSalesruleSuccess(String id, String msg) {

    }

    @Override
    public void pickUpSalesruleFailed(String msg) {

    }

    @Override
    public void loadFailed(String failed) {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        emptyView.setVisibility(View.VISIBLE);
    }
}
