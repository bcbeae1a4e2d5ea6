/*
 * Shows one paged list of a dealer's products, picked by the status and productType given to
 * newInstance, with pull-to-refresh and load-more. refreshData sends a page request through the
 * presenter, and the answer arrives in showData or showDataFailed. Both of those call
 * sendPendingRefresh first, so a reload asked for during a request replaces the stale answer. The
 * page, isLoading and isRefreshPending fields carry this state from request to answer. showData
 * moves page forward only while items remain, and the load-more listener then asks for that page.
 */
package com.meldevio.app.modules.shop;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.shop.DealerProductManagerData;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.commonbean.product.ShareProductDataBean;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.modules.shop.adapter.DealerSoldOutProductAdapter;
import com.meldevio.app.modules.shop.contract.DealerProductManagerContract;
import com.meldevio.app.modules.shop.contract.DealerProductManagerPresenter;

public class DealerSoldOutProductFragment extends BaseFragment<DealerProductManagerPresenter> implements DealerProductManagerContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private DealerSoldOutProductAdapter dealerSoldOutProductAdapter;
    private View emptyView;

    private View headView;
    private TextView headContentView;
    /**
     * Next page to request. refreshData sets it, and showData raises it by one after a page that
     * still leaves items to load.
     */
    private int page;
    /**
     * True from the moment refreshData sends a request until sendPendingRefresh runs on that
     * request's answer.
     */
    private boolean isLoading = false;
    /**
     * Set only while isLoading is true. It is cleared when the held reload is sent.
     */
    private boolean isRefreshPending = false;

    private int status;
    private int productType;

    /**
     * Stores status and productType in the arguments, and initOnlyOnce reads them back. Both
     * values go to the presenter as strings on every request.
     */
    public static DealerSoldOutProductFragment newInstance(int status, int productType) {

        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putInt("productType", productType);
        DealerSoldOutProductFragment fragment = new DealerSoldOutProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_recycler_refresh, null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        page = 1;
        status = getArguments().getInt("status");
        productType = getArguments().getInt("productType");
        emptyView = View.inflate(mContext, R.layout.empty_recycler, null);
        ((TextView) emptyView.findViewById(R.id.empty_title)).setTextColor(Color.parseColor("#C2C5CC"));
        // The sides get 16dp and the top 10dp. The decoration below adds 10dp under every item, so
        // items are spaced 10dp apart.
        recyclerView.setPadding(ScreenUtils.dp2px(16), ScreenUtils.dp2px(10), ScreenUtils.dp2px(16), 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = ScreenUtils.dp2px(10);
            }
        });
        dealerSoldOutProductAdapter = new DealerSoldOutProductAdapter();
        headView = View.inflate(getActivity(), R.layout.head_dealer_product_manager, null);
        headContentView = headView.findViewById(R.id.head_dealer_manager_text);
        View close = headView.findViewById(R.id.head_dealer_manager_close);
        headView.findViewById(R.id.head_dealer_manager_icon).setVisibility(View.VISIBLE);
        close.setVisibility(View.GONE);
        // The header starts attached. showData removes it when a first page has no title text, and
        // adds it again when a later first page has one.
        dealerSoldOutProductAdapter.addHeaderView(headView);
        dealerSoldOutProductAdapter.setEmptyView(emptyView);
        // Stays hidden until the first answer decides whether the list is empty, so it does not
        // show while loading.
        emptyView.setVisibility(View.GONE);
        recyclerView.setAdapter(dealerSoldOutProductAdapter);
        refreshData( 1);
        initListener();
    }

    private void initListener() {
        swipeLayout.setOnRefreshListener(() -> refreshData(1));
        // Passes the current page field, which showData has already moved past the last page
        // received.
        dealerSoldOutProductAdapter.setOnLoadMoreListener(() -> refreshData(page), recyclerView);
    }

    public void refreshData( int page) {
        // A full reload asked for while a request is running is sent once that request returns.
        if (page == 1 && isLoading) {
            isRefreshPending = true;
            return;
        }
        // A full reload scrolls back to the top so the new first page is seen from its start.
        if (page == 1) {
            recyclerView.stopScroll();
            recyclerView.scrollToPosition(0);
        }
        this.page = page;
        isLoading = true;
        mPresenter.getProductList(String.valueOf(status), page, String.valueOf(productType));
    }

    /**
     * Ends the running request. A full reload held meanwhile is sent now, and true tells the
     * caller to drop this answer.
     */
    private boolean sendPendingRefresh() {
        isLoading = false;
        if (!isRefreshPending) {
            return false;
        }
        isRefreshPending = false;
        // Ends the load-more footer's loading state, which the dropped answer would otherwise have
        // done, before the reload is sent.
        dealerSoldOutProductAdapter.loadMoreComplete();
        refreshData(1);
        return true;
    }

    @Override
    public void showData(DealerProductManagerData dealerProductManagerData) {
        if (sendPendingRefresh()) {
            return;
        }
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        dealerSoldOutProductAdapter.loadMoreComplete();
        // Only a first page replaces the data and updates the header, tab count and empty view.
        // Later pages are appended.
        if (page == 1) {
            if (!TextUtils.isEmpty(dealerProductManagerData.getTitle_info())) {
                headContentView.setText(dealerProductManagerData.getTitle_info());
                // An earlier untitled page may have removed the header, so it is added only when
                // none is present.
                if (dealerSoldOutProductAdapter.getHeaderLayoutCount() <= 0) {
                    dealerSoldOutProductAdapter.addHeaderView(headView);
                }
            } else {
                dealerSoldOutProductAdapter.removeAllHeaderView();
            }
            if (dealerProductManagerData.getList() != null) {
                dealerSoldOutProductAdapter.setNewData(dealerProductManagerData.getList());
                // Requires the host to be DealerSoldOutProductActivity, or the cast throws.
                // productType 2 updates tab 0 with the on-sale total. Any other type updates tab
                // productType - 2 with the off-sale total, so 3 gives tab 1.
                DealerSoldOutProductActivity activity = (DealerSoldOutProductActivity) getActivity();
                activity.setTabName(productType - 2, String.valueOf(productType == 2 ? dealerProductManagerData.getOnsale_total() : dealerProductManagerData.getOffsale_total()), productType);
            }
            // The empty-list title depends on whether productType is 2.
            if (productType == 2) {
                ((TextView) emptyView.findViewById(R.id.empty_title)).setText("暂时没有经销商品");
            } else {
                ((TextView) emptyView.findViewById(R.id.empty_title)).setText("暂时没有轻创商品");
            }
            emptyView.setVisibility(dealerProductManagerData.getList() == null || dealerProductManagerData.getList().size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            dealerSoldOutProductAdapter.addData(dealerProductManagerData.getList());
        }
        // Load-more stops when a page comes back null or empty, or when the adapter already holds
        // the whole total. Example: the total is 25 and pages hold 10. After page 1 the adapter
        // holds 10, so page becomes 2. After page 3 returns 5 it holds 25, so load-more is
        // switched off and page stays 3.
        if (dealerProductManagerData.getList() == null || dealerProductManagerData.getList().size() < 1 || dealerSoldOutProductAdapter.getData().size() >= (productType == 2 ? dealerProductManagerData.getOnsale_total() : dealerProductManagerData.getOffsale_total())) {
            dealerSoldOutProductAdapter.setEnableLoadMore(false);
        } else {
            page++;
        }
    }

    @Override
    public void showDataFailed(String msg) {
        if (sendPendingRefresh()) {
            return;
        }
        // On failure the message is shown and both spinners stop. The data already listed stays as
        // it is.
        ToastUtil.showToast(msg);
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        dealerSoldOutProductAdapter.loadMoreComplete();
    }

    @Override
    public void showShareData(boolean isSuccess, ShareProductDataBean dataBean) {

    }

}
