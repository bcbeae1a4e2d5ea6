/*
 * Shows a paged, pull-to-refresh list of either sale orders or after-sale orders, chosen by the
 * type argument. onCreate reads type and params, requireInitUIAndData builds the list with one
 * adapter and makes the first request, and the presenter answers through getOrderList,
 * getServiceOrderList or error. The shared page counter drives paging: each request asks for the
 * current page, a non-empty reply advances it, an empty or null reply marks no more data, and a
 * refresh resets it to 1. After each reply the empty view is shown or hidden from the adapter's
 * item count.
 */
package com.meldevio.app.businessmodule.vipmodule.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.DensityUtil;
import com.dralabex.uikit.header.MyRefreshHead;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.view.footer.HomeClassicFooter;
import com.meldevio.app.businessmodule.vipmodule.adapter.SaleOrderAdapter;
import com.meldevio.app.businessmodule.vipmodule.adapter.ServiceOrderAdapter;
import com.meldevio.app.businessmodule.vipmodule.bean.Order;
import com.meldevio.app.businessmodule.vipmodule.bean.OrderBean;
import com.meldevio.app.businessmodule.vipmodule.bean.ServiceOrder;
import com.meldevio.app.businessmodule.vipmodule.bean.ServiceOrderBean;
import com.meldevio.app.businessmodule.vipmodule.persenter.SaleOrderListContract;
import com.meldevio.app.businessmodule.vipmodule.persenter.SaleOrderListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class OrderFragment extends FCBaseFragment<SaleOrderListPresenter> implements SaleOrderListContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.status_iv)
    ImageView statusIv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * 0 means sale orders and any other value after-sale orders; it picks both the adapter and the
     * presenter call.
     */
    private int type;
    /**
     * Filter forwarded to the presenter; for sale orders the value "-1" switches to
     * getNotOrderList, which takes no filter.
     */
    private String params;

    /**
     * Next page to request, starting at 1; it advances only after a non-empty page arrives, so a
     * failed or empty request leaves the same page to be asked for again.
     */
    private int page = 1;
    private int pageSize = 15;

    /**
     * Only the adapter matching type is created and the other stays null, which is why the data
     * and empty-state helpers check for null.
     */
    private SaleOrderAdapter saleOrderAdapter;
    private ServiceOrderAdapter serviceOrderAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
            params = arguments.getString("params");
        }
    }

    /**
     * Stores type and params in the arguments bundle, which onCreate reads back.
     */
    public static OrderFragment newInstance(int type, String params) {
        OrderFragment saleOrderListFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("params", params);
        saleOrderListFragment.setArguments(bundle);
        return saleOrderListFragment;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar customNavigationBar) {
        customNavigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        initRecycler();
        // The first request passes true, while pull-to-refresh and load-more pass false.
        requestData(true);
    }

    private void initRecycler() {
        MyRefreshHead head = new MyRefreshHead(getContext(), 1, "LOTTIE");
        head.changeBackColor(Color.parseColor("#212121"));
        head.changeTextColor(Color.parseColor("#FFFFFF"));
        smartRefresh.setRefreshHeader(head);
        smartRefresh.setRefreshFooter(new HomeClassicFooter(getContext()));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Gray 8dp dividers, including one above the first item and one below the last.
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(getContext()).thickness(DensityUtil.dip2px(8)).color(getResources().getColor(R.color.color_EEEEEE)).firstLineVisible(true).lastLineVisible(true).create());

        setLoadMoreAndRefresh();

        if (type == 0) {
            saleOrderAdapter = new SaleOrderAdapter(getContext());
            recyclerView.setAdapter(saleOrderAdapter);

        } else {
            serviceOrderAdapter = new ServiceOrderAdapter(getContext());
            recyclerView.setAdapter(serviceOrderAdapter);
        }

    }

    /**
     * Pulling down restarts from page 1; pulling up asks for the current page, which the last
     * non-empty reply already advanced.
     */
    private void setLoadMoreAndRefresh() {
        smartRefresh.setOnRefreshListener(refreshLayout -> refresh());
        smartRefresh.setOnLoadMoreListener(refreshLayout -> requestData(false));
    }

    public void refresh() {
        page = 1;
        // Clears the no-more-data flag set by an earlier empty reply, so loading more works again
        // after a refresh.
        smartRefresh.resetNoMoreData();
        requestData(false);
    }

    private void requestData(boolean isLoading) {
        if (type == 0) {
            //销售订单
            if (params.equals("-1")) {
                mPresenter.getNotOrderList(isLoading, page, pageSize);
            } else {
                mPresenter.getOrderList(isLoading, params, page, pageSize);
            }
        } else {
            //售后订单
            mPresenter.getRefundList(isLoading, params, page, pageSize);
        }

    }

    /**
     * Here type is a drawable resource, not the list type. Both spinners are stopped whatever the
     * outcome; the empty view appears only when the sale adapter exists and holds no items.
     */
    private void refreshSaleEmptyStateAndMsg(int type, String msg) {
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
        if (saleOrderAdapter != null && saleOrderAdapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            statusIv.setImageResource(type);
            statusTv.setText(msg);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Same as the sale version but checks the after-sale adapter.
     */
    private void refreshServiceEmptyStateAndMsg(int type, String msg) {
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
        if (serviceOrderAdapter != null && serviceOrderAdapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            statusIv.setImageResource(type);
            statusTv.setText(msg);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }


    @Override
    public void error(String msg) {
        // Stops both spinners so the list responds again; page is unchanged, so the next load-more
        // asks for the same page.
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
        showToast(msg);
    }

    @Override
    public void getOrderList(OrderBean orderBean) {
        if (orderBean != null) {
            List<Order> orderList = orderBean.getList();
            // Data is handed over before page is advanced, so setData still sees the page number
            // this reply belongs to.
            setData(orderList);
            if (orderList != null && orderList.size() > 0) {
                page++;
            } else {
                // An empty page stops further load-more until a refresh calls resetNoMoreData.
                smartRefresh.setNoMoreData(true);
            }
        } else {
            // A null reply is treated like an empty page.
            smartRefresh.setNoMoreData(true);
        }
        refreshSaleEmptyStateAndMsg(R.drawable.iconempty_list, "暂无订单数据");
    }

    @Override
    public void getServiceOrderList(ServiceOrderBean serviceOrderBean) {
        if (serviceOrderBean != null){
            List<ServiceOrder> orderList = serviceOrderBean.getRefund_list();
            // Same order as getOrderList: hand over the data first, then advance page.
            setServiceData(orderList);
            if (orderList != null && orderList.size() > 0) {
                page++;
            } else {
                smartRefresh.setNoMoreData(true);
            }
        } else {
            smartRefresh.setNoMoreData(true);
        }
        refreshServiceEmptyStateAndMsg(R.drawable.iconempty_list, "暂无订单数据");
    }

    private void setData(List<Order> saleOrderList) {
        // Page 1 replaces the list and later pages go to setOrderList. Example: the first reply
        // arrives with page 1 and replaces the list, then page becomes 2; a load-more reply
        // arrives with page 2 and goes to setOrderList, then page becomes 3; a refresh sets page
        // back to 1, so the next reply replaces again.
        if (page == 1) {
            if (saleOrderAdapter != null)
                saleOrderAdapter.setNewData(saleOrderList);
        } else {
            if (saleOrderAdapter != null)
                saleOrderAdapter.setOrderList(saleOrderList);
        }
    }

    private void setServiceData(List<ServiceOrder> saleOrderList) {
        // Same page-1 rule as setData, applied to the after-sale adapter.
        if (page == 1) {
            if (serviceOrderAdapter != null) {
                serviceOrderAdapter.setNewData(saleOrderList);
            }

        } else {
            if (serviceOrderAdapter != null) {
                serviceOrderAdapter.setOrderList(saleOrderList);
            }
        }
    }


    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_list;
    }
}
