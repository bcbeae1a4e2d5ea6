/*
 * Shows a monthly sales statistics screen: six summary figures, a last-update time, and a paged
 * customer contribution list with pull-to-refresh, load-more and a month filter.
 * requireInitUIAndData sets up the views and listeners and then asks the presenter for page 1. The
 * presenter answers through salesStatisticsData, or through error if the request fails. The page
 * and month fields are shared by every request path. A page of 1 means the response replaces the
 * summary and the list, while later pages only append. The month list from the first-page response
 * is what the filter dialog offers.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralabex.baselib.utils.status.StatusBarUtil;
import com.dralabex.baselib.utils.status.StatusBarUtils;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.uikit.header.MyRefreshHead;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.homemodule.view.footer.HomeClassicFooter;
import com.meldevio.app.businessmodule.vipmodule.adapter.CustomerContributionAdapter;
import com.meldevio.app.businessmodule.vipmodule.bean.SalesStatisticsBean;
import com.meldevio.app.businessmodule.vipmodule.dialog.MonthSelectDialog;
import com.meldevio.app.businessmodule.vipmodule.persenter.SalesStatisticsContract;
import com.meldevio.app.businessmodule.vipmodule.persenter.SalesStatisticsPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 业绩统计
 */
public class SalesStatisticsActivity extends FCBusinessActivity<SalesStatisticsPresenter> implements SalesStatisticsContract.View {
    @BindView(R.id.tv_order_customer)
    TextView tvOrderCustomer;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_new_customer)
    TextView tvNewCustomer;
    @BindView(R.id.tv_number_order)
    TextView tvNumberOrder;
    @BindView(R.id.tv_old_customers)
    TextView tvOldCustomers;
    @BindView(R.id.tv_customer_price)
    TextView tvCustomerPrice;

    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.bar_view)
    FrameLayout barView;
    @BindView(R.id.sales_head_layout)
    LinearLayout salesHeadLayout;
    @BindView(R.id.sales_bg)
    ImageView salesBg;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_sales_charts)
    TextView tvSalesCharts;
    @BindView(R.id.tv_contribution_list)
    TextView tvContributionList;
    private CustomerContributionAdapter adapter;
    /**
     * Set as the adapter's empty view but kept hidden at first; refreshEmptyStateAndMsg shows it
     * only once a response leaves the adapter with no rows.
     */
    private View emptyView;
    /**
     * 月份列表
     **/
    private List<SalesStatisticsBean.MonthListBean> monthList;

    /**
     * Next page to request; refreshList resets it to 1, and it moves forward only when a response
     * reports more data.
     */
    private int page = 1;

    /**
     * Stays null until a month is picked in the filter dialog; every request passes it unchanged
     * to the presenter.
     */
    private String month;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        // The base class's navigation bar is hidden because this screen draws its own title bar
        // inside barView.
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        tvTitleName.setText(getBundleString("title_name"));
        StatusBarUtils.immersive(this);
        StatusBarUtil.StatusBarLightMode(getActivity());
        // Pads the title bar by the status bar height so its contents sit below the status bar in
        // immersive mode.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        barView.setPadding(0, statusBarHeight, 0, 0);
        Utils.setDin(tvOrderCustomer, this);
        Utils.setDin(tvSales, this);
        Utils.setDin(tvNewCustomer, this);
        Utils.setDin(tvNumberOrder, this);
        Utils.setDin(tvOldCustomers, this);
        Utils.setDin(tvCustomerPrice, this);

        //滑动效果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断系统SDK版本
            smartRefreshLayout.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Fades the title bar to white over the first 207dp of scroll; at density 3,
                    // sh is 621px, so a scrollY of 310 gives an alpha of about 0.5 and a colour
                    // alpha of 127, while a scrollY of 7 or less stays fully transparent.
                    int sh = ScreenUtils.dp2px(207.0f);
                    //当前alpha值，若要全透明时则为0，要显示出原来的整个颜色时则为1
                    float alpha = 1;
                    if (scrollY <= 7) {
                        alpha = 0;
                    } else if (scrollY >= sh) {
                        alpha = 1;
                    } else {
                        //计算公式为：alpha=y/height
                        alpha = scrollY * 1.0f / sh;
                    }
                    barView.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
                }
            });
        }

        MyRefreshHead refreshHead = new MyRefreshHead(this, 1, "LOTTIE");
        refreshHead.changeBackColor(Color.parseColor("#212121"));
        refreshHead.changeTextColor(Color.parseColor("#FFFFFF"));
        smartRefreshLayout.setRefreshHeader(refreshHead);
        smartRefreshLayout.setRefreshFooter(new HomeClassicFooter(this));
        adapter = new CustomerContributionAdapter();
        emptyView = View.inflate(getActivity(), R.layout.null_sales_statistics, null);
        ((TextView) emptyView.findViewById(R.id.tv_tip)).setText("暂无客户贡献榜");
        emptyView.setVisibility(View.GONE);
        adapter.setEmptyView(emptyView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // The refresh and load-more listeners are attached before the first request, so the user
        // can pull to refresh while it is still running.
        setLoadMoreAndRefresh();
        requestData();
    }

    @OnClick({R.id.back_iv, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tv_filter:
                // The month list is filled only from a first-page response, so before any response
                // arrives, or if it came back empty, the toast is shown instead of the dialog.
                if (monthList != null && monthList.size() > 0) {
                    MonthSelectDialog dialog = new MonthSelectDialog(SalesStatisticsActivity.this, monthList);
                    dialog.setGradual_color(0xffD4D4D4).setSeletion(2).setOffset(2).build();
                    dialog.setSelectorListener(new MonthSelectDialog.SelectorClickListener() {
                        @Override
                        public void onSelectorClick(int position, SalesStatisticsBean.MonthListBean bean) {
                            tvFilter.setText(bean.getMonth_label());
                            month = bean.getMonth();
                            refreshList(bean.getMonth());
                        }
                    });
                    dialog.popOutShadow(relativeLayout);
                } else {
                    showToast("无月份可供筛选");
                }
                break;
        }
    }

    private void setLoadMoreAndRefresh() {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshList(month);
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            requestData();
        });
    }


    /**
     * resetNoMoreData re-enables load-more after an earlier response reported no more data, so the
     * newly chosen month can be paged again.
     */
    public void refreshList(String month) {
        page = 1;
        smartRefreshLayout.resetNoMoreData();
        mPresenter.salesStatisticsData(false, month, page);
    }

    /**
     * Sends the current page unchanged: page 1 on start-up, then whatever page the last response
     * advanced to when load-more fires.
     */
    private void requestData() {
        mPresenter.salesStatisticsData(false, month, page);
    }

    @Override
    public void salesStatisticsData(SalesStatisticsBean bean) {
        if (bean != null) {
            setData(bean.getMonth_contribution_list(), bean);
            if (bean.isHas_more()) {
                page++;
            } else {
                smartRefreshLayout.setNoMoreData(true);
            }
        } else {
            smartRefreshLayout.setNoMoreData(true);
        }
        refreshEmptyStateAndMsg();
    }

    @Override
    public void error(String e) {
        showToast(e);
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    /**
     * The first page replaces the summary, the update time, the month list and the list rows, and
     * needs a month sales data object, since a null one throws a NullPointerException. Later pages
     * only append rows.
     */
    private void setData(List<SalesStatisticsBean.MonthContributionListBean> list, SalesStatisticsBean datas) {
        if (page == 1) {
            monthList = datas.getMonth_list();
            tvUpdateTime.setText(datas.getLast_update_time());
            tvOrderCustomer.setText(datas.getMonth_sales_data().getPlace_order_total_user());
            // Sales amount and per-customer price go through the text_dollar_sign string resource,
            // while the count fields are set as returned.
            tvSales.setText(getString(R.string.text_dollar_sign, datas.getMonth_sales_data().getSales_amount()));
            tvNewCustomer.setText(datas.getMonth_sales_data().getPlace_order_new_user());
            tvNumberOrder.setText(datas.getMonth_sales_data().getPlace_order_total());
            tvOldCustomers.setText(datas.getMonth_sales_data().getPlace_order_old_user());
            tvCustomerPrice.setText(getString(R.string.text_dollar_sign, datas.getMonth_sales_data().getGuest_unit_price()));
            if (adapter != null) {
                adapter.setNewData(list);
            }
        } else {
            if (adapter != null) {
                adapter.addData(list);
            }
        }
    }

    /**
     * Both indicators are finished together because either a refresh or a load-more may have
     * started this request; an empty first page shows the empty view.
     */
    private void refreshEmptyStateAndMsg() {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        if (adapter != null && adapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }


    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_sales_statistics;
    }
}
