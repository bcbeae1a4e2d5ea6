/*
 * Shows a product's stock change history as a paged list, with four filter tabs and a summary of
 * total, home and store stock. initOnlyOnce sets up the pull-to-refresh header, the adapter with
 * its footer and load-more hook, and then asks the presenter for page 1. The presenter answers
 * through showData or showDataFailed. Every request sends the same eight values held in fields:
 * the product id, four filter codes, the custom time bounds and the page number. Tapping a tab
 * opens a StockFilterPopupWindow built from the filter lists in the last StockChangeBean received;
 * choosing an entry updates that tab's field, resets to page 1 and fetches again.
 */
package com.meldevio.app.modules.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.uikit.header.MyRefreshHead;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.modules.order.OrderDetailActivity;
import com.meldevio.app.modules.shop.adapter.StockChangeAdapter;
import com.meldevio.app.modules.shop.beans.StockChangeBean;
import com.meldevio.app.modules.shop.contract.StockChangeContract;
import com.meldevio.app.modules.shop.contract.StockChangePresenter;
import com.meldevio.app.modules.shop.widget.StockFilterPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/StockChangeFragment")
public class StockChangeFragment extends BaseFragment<StockChangePresenter> implements StockChangeContract.View {
    /**
     * Argument key written by getInstance and read back in initOnlyOnce.
     */
    public static final String PRODUCT_ID = "productId";
    @BindView(R.id.view_empty)
    View emptyView;
    @BindView(R.id.view_head)
    View viewHead;
    @BindView(R.id.view_other)
    View viewOther;
    @BindView(R.id.view_sku)
    View viewSku;
    @BindView(R.id.iv_sku)
    ImageView ivSku;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.view_stock_change)
    View viewStock;
    @BindView(R.id.iv_stock)
    ImageView ivStock;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.view_type)
    View viewType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.view_time)
    View viewTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_stock_num)
    TextView tvStockNum;
    @BindView(R.id.tv_stock_des)
    TextView tvStockDes;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private StockChangeAdapter stockChangeAdapter;
    /**
     * Rows shown so far. The list is created on the first successful response, cleared when page 1
     * arrives, appended to for later pages and then handed to the adapter.
     */
    private List<StockChangeBean.ChangeBean> list;
    /**
     * The open filter popup, or null. dismissPopupWindow clears it, so the next tab tap builds a
     * new window with that tab's list and current value.
     */
    private StockFilterPopupWindow popupWindow;
    /**
     * Page last requested, starting at 1. Load more raises it, refresh and filter changes reset
     * it, and a failed load-more request lowers it again.
     */
    private int page = 1;
    private String productId;
    /**
     * Latest response. displayPopupWindow reads its searchSelect lists, so no popup opens until
     * one response has arrived.
     */
    private StockChangeBean dataBean;
    /**
     * Query values sent with every request. The four codes start at -1 until the user picks an
     * entry, and the two bounds stay empty except for a custom time range.
     */
    private String spec = "-1", changeType = "-1", stockType = "-1", timeType = "-1", timeStart = "", timeEnd = "";
    /**
     * Copied from each response; the load-more listener requests another page only while this is
     * true.
     */
    private boolean hasMore;
    /**
     * Footer appended to the list, shown only when the last page has been loaded.
     */
    private View footView;
    /**
     * Set once the user has picked any filter. From then on showData no longer overwrites the tab
     * labels and current values with the server defaults.
     */
    private boolean isSelected = false;
    /**
     * Entries currently highlighted in each popup, passed to StockFilterPopupWindow. showData
     * fills them from the server defaults and the user's pick replaces them; they are kept apart
     * from the query codes above.
     */
    private String specValue = "0";
    private String changeValue = "0";
    private String stockValue = "0";
    private String timeValue = "0";

    /**
     * Builds the fragment with the product id in its arguments. initOnlyOnce reads it back through
     * getArguments, so the fragment needs this argument before it is shown.
     */
    public static StockChangeFragment getInstance(String productId) {
        StockChangeFragment fragment = new StockChangeFragment();
        Bundle args = new Bundle();
        args.putString(PRODUCT_ID, productId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_stock_change, null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        productId = getArguments().getString(PRODUCT_ID);

        refreshLayout.setRefreshHeader(new MyRefreshHead(getActivity()));

        // Pull to refresh restarts at page 1 with the current filters, so showData clears the list
        // instead of appending.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getStockChange(productId, spec, changeType, stockType, timeType, timeStart, timeEnd, String.valueOf(page));

        });
        stockChangeAdapter = new StockChangeAdapter(getActivity());
        // Opens a row's source record according to its redirectType. Type 2 starts
        // OrderDetailActivity with the order number, types 3 and 4 route to order and after-sale
        // activities, and type 5 builds a refund fragment and hosts it through
        // FragmentHostActivity. Rows without redirectParams, or with any other type, do nothing.
        stockChangeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (list != null) {
                if (list.get(position).redirectParams != null) {
                    String type = list.get(position).redirectType;
                    String orderNo = list.get(position).redirectParams.orderNo;
                    String orderId = list.get(position).redirectParams.orderId;
                    String orderProductId = list.get(position).redirectParams.orderProductId;
                    String refundNo = list.get(position).redirectParams.refundNo;

                    if ("2".equals(type)) {
                        Intent intent = new Intent(mContext, OrderDetailActivity.class);
                        intent.putExtra("order_no", orderNo);
                        intent.putExtra("from_type", "purchase");
                        mContext.startActivity(intent);
                    } else if ("3".equals(type)) {
                        ARouter.getInstance().build("/order/SaleOrderDetailActivity")
                                .withString("order_no", orderNo).navigation();

                    } else if ("4".equals(type)) {
                        ARouter.getInstance().build("/aftersale/AfterSalePurchaseDetailActivity")
                                .withString("order_product_id", orderProductId).withString("order_id", orderId).navigation();

                    } else if ("5".equals(type)) {
                        Fragment refundFragment = (Fragment) ARouter.getInstance().build("/aftersale/RefundDetailsFragment")
                                .withString("refundNo", refundNo).withString("order_product_id", orderProductId).withString("order_id", orderId).navigation();
                        FragmentHostActivity.openFragment(mContext, refundFragment);
                    }
                }

            }

        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(stockChangeAdapter);
        stockChangeAdapter.bindToRecyclerView(recyclerView);
        // The footer starts hidden and is attached before the first request, so showData can
        // toggle it together with the load-more state.
        footView = View.inflate(mContext, R.layout.view_foot_text, null);
        footView.setVisibility(View.GONE);
        footView.findViewById(R.id.view_footer).setBackgroundColor(Color.parseColor("#00000000"));
        stockChangeAdapter.setFooterView(footView);

        // Fires when the list nears its end. page is raised only while the last response reported
        // more rows, so the request asks for the next page; showDataFailed undoes the raise if the
        // request fails.
        stockChangeAdapter.setOnLoadMoreListener(() -> {
            if (hasMore) {
                page++;
                mPresenter.getStockChange(productId, spec, changeType, stockType, timeType, timeStart, timeEnd, String.valueOf(page));

            }
        }, recyclerView);
        // Initial fetch, issued last so the adapter, footer and listeners all exist when showData
        // runs.
        mPresenter.getStockChange(productId, spec, changeType, stockType, timeType, timeStart, timeEnd, String.valueOf(page));

    }

    /**
     * Each tab highlights itself and then opens its popup. dismiss restores the tab's normal look
     * when the popup closes without a pick. OnSelect stores the pick, restores the look and
     * refetches from page 1. Only the time tab uses OnSelectTime and leaves OnSelect empty; the
     * other three do the reverse.
     */
    @OnClick({R.id.view_sku, R.id.view_stock_change, R.id.view_type, R.id.view_time})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_sku:
                viewSku.setBackgroundResource(R.drawable.bg_stock_change_selected);
                ivSku.setImageResource(R.mipmap.icon_stock_change_up);
                tvSku.setTextColor(Color.parseColor("#FF6809"));
                // Spec popup, type 1, anchored below the header row.
                displayPopupWindow(viewHead, 1, new StockFilterPopupWindow.CallBack() {
                    @Override
                    public void dismiss() {
                        dismissPopupWindow();
                        viewSku.setBackgroundResource(R.drawable.shape_radius14_f0f2f5);
                        ivSku.setImageResource(R.mipmap.icon_stock_change_down);
                        tvSku.setTextColor(Color.parseColor("#141922"));

                    }

                    @Override
                    public void OnSelect(StockChangeBean.SearchSelectBean.specBean.defaultBean bean) {
                        // specValue keeps the pick highlighted the next time the popup opens,
                        // while spec is the code sent with the request; both get the same value
                        // here.
                        specValue = bean.value;
                        tvSku.setText(bean.title);
                        // Closes the window, then drops the reference so the next tap builds a new
                        // popup.
                        popupWindow.dismiss();
                        dismissPopupWindow();
                        viewSku.setBackgroundResource(R.drawable.shape_radius14_f0f2f5);
                        ivSku.setImageResource(R.mipmap.icon_stock_change_down);
                        tvSku.setTextColor(Color.parseColor("#141922"));
                        spec = bean.value;
                        // A new filter restarts paging, so showData replaces the list rather than
                        // appending to it.
                        page = 1;
                        isSelected = true;
                        mPresenter.getStockChange(productId, spec, changeType, stockType, timeType, timeStart, timeEnd, String.valueOf(page));

                    }

                    @Override
                    public void OnSelectTime(StockChangeBean.SearchSelectBean.specBean.defaultBean bean, String start, String end, String des) {

                    }
                });

                break;
            case R.id.view_stock_change:
                viewStock.setBackgroundResource(R.drawable.bg_stock_change_selected);
                ivStock.setImageResource(R.mipmap.icon_stock_change_up);
                tvStock.setTextColor(Color.parseColor("#FF6809"));
                // Change-type popup, type 2, also anchored below the header row.
                displayPopupWindow(viewHead, 2, new StockFilterPopupWindow.CallBack() {
                    @Override
                    public void dismiss() {
                        dismissPopupWindow();
                        viewStock.setBackgroundResource(R.drawable.shape_radius14_f0f2f5);
                        ivStock.setImageResource(R.mipmap.icon_stock_change_down);
                        tvStock.setTextColor(Color.parseColor("#141922"));

                    }

                    @Override
                    public void OnSelect(StockChangeBean.SearchSelectBean.specBean.defaultBean bean) {
                        changeValue = bean.value;
                        tvStock.setText(bean.title);
                        popupWindow.dismiss();
                        dismissPopupWindow();
                        viewStock.setBackgroundResource(R.drawable.shape_radius14_f0f2f5);
                        ivStock.setImageResource(R.mipmap.icon_stock_change_down);
                        tvStock.setTextColor(Color.parseColor("#141922"));
                        changeType = bean.value;
                        page = 1;
                        isSelected = true;
                        mPresenter.getStockChange(productId, spec, changeType, stockType, timeType, timeStart, timeEnd, String.valueOf(page));

                    }

                    @Override
                    public void OnSelectTime(StockChangeBean.SearchSelectBean.specBean.defaultBean bean, String start, String end, String des) {

                    }
                });

                break;
            case R.id.view_type:
                viewType.setBackgroundResource(R.drawable.bg_stock_change_selected);
                ivType.setImageResource(R.mipmap.icon_stock_change_up);
                tvType.setTextColor(Color.parseColor("#FF6809"));
                // Stock-type popup, type 3, anchored below the header row.
                displayPopupWindow(viewHead, 3, new StockFilterPopupWindow.CallBack() {
                    @Override
                    public void dismiss() {
                        dismissPopupWindow();
                        viewType.setBackgroundResource(R.drawable.shape_radius14_f0f2f5);
                        ivType.setImageResource(R.mipmap.icon_stock_change_down);
                        tvType.setTextColor(Color.parseColor("#141922"));

                    }

                    @Override
                    public void OnSelect(StockChangeBean.SearchSelectBean.specBean.defaultBean bean) {
                        stockValue = bean.value;
                        tvType.setText(bean.title);
                        popupWindow.dismiss();
                        dismissPopupWindow();
                        viewType.setBackgroundResource(R.drawable.shape_radius14_f0f2f5);
                        ivType.setImageResource(R.mipmap.icon_stock_change_down);
                        tvType.setTextColor(Color.parseColor("#141922"));
                        stockType = bean.value;
                        page = 1;
                        isSelected = true;
                        mPresenter.getStockChange(productId, spec, changeType, stockType, timeType, timeStart, timeEnd, String.valueOf(page));

                    }

                    @Override
                    public void OnSelectTime(StockChangeBean.SearchSelectBean.specBean.defaultBean bean, String start, String end, String des) {

                    }
                });

                break;
            case R.id.view_time:
                tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_stock_change_time_up, 0);
                // Time popup, type 4, anchored below viewOther rather than the header row.
                displayPopupWindow(viewOther, 4, new StockFilterPopupWindow.CallBack() {
                    @Override
                    public void dismiss() {
                        dismissPopupWindow();
                        tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_stock_change_time_down, 0);
                    }

                    @Override
                    public void OnSelect(StockChangeBean.SearchSelectBean.specBean.defaultBean bean) {

                    }

                    @Override
                    public void OnSelectTime(StockChangeBean.SearchSelectBean.specBean.defaultBean bean, String start, String end, String des) {
                        // A preset entry sends its own code and clears any earlier custom bounds.
                        // A null entry means a custom range: it is sent as type 99 with the given
                        // start and end and labelled with des.
                        if (bean != null) {
                            timeValue = bean.value;
                            tvTime.setText(bean.title);
                            timeType = bean.value;
                            timeStart = "";
                            timeEnd = "";
                        } else {
                            // Custom date range
                            tvTime.setText(des);
                            timeType = "99";
                            timeStart = start;
                            timeEnd = end;
                        }
                        tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_stock_change_time_down, 0);
                        popupWindow.dismiss();
                        dismissPopupWindow();

                        page = 1;
                        isSelected = true;
                        mPresenter.getStockChange(productId, spec, changeType, stockType, timeType, timeStart, timeEnd, String.valueOf(page));
                    }
                });
                break;
        }
    }

    // type: 1 spec, 2 change type, 3 stock type, 4 time
    private void displayPopupWindow(View view, int type, StockFilterPopupWindow.CallBack callBack) {
        if (dataBean == null) {
            return;
        }
        if (popupWindow == null) {
            if (type == 1) {
                popupWindow = new StockFilterPopupWindow(getActivity(), dataBean.searchSelect.spec.list, type, specValue, callBack);
            } else if (type == 2) {
                popupWindow = new StockFilterPopupWindow(getActivity(), dataBean.searchSelect.changeType.list, type, changeValue, callBack);
            } else if (type == 3) {
                popupWindow = new StockFilterPopupWindow(getActivity(), dataBean.searchSelect.stockType.list, type, stockValue, callBack);
            } else if (type == 4) {
                popupWindow = new StockFilterPopupWindow(getActivity(), dataBean.searchSelect.timeType.list, type, timeValue, callBack);
            }
        }
        popupWindow.showAsDropDown(view);
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Only drops the reference, so a later displayPopupWindow builds a fresh window; it does not
     * close a window that is on screen.
     */
    private void dismissPopupWindow() {
        if (popupWindow != null) {
            popupWindow = null;
        }
    }

    /**
     * Handles one page of results. It stops the refresh animation, updates the summary and, until
     * the user has picked a filter, sets the tab labels and current values from the server
     * defaults. It then merges the rows and sets the paging state. A null response only stops the
     * refresh.
     */
    @Override
    public void showData(StockChangeBean dataBean) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (dataBean != null) {


            this.dataBean = dataBean;
            tvStockNum.setText(dataBean.totalStock);
            // Summary line with the home and store stock figures filled into the format string.
            tvStockDes.setText(String.format("家里库存收支 %s  仓库库存收支 %s", dataBean.homeStock, dataBean.storeStock));
            if (dataBean.searchSelect != null && !isSelected) {
                if (dataBean.searchSelect.spec != null && dataBean.searchSelect.spec.defaultBean != null) {
                    tvSku.setText(dataBean.searchSelect.spec.defaultBean.title);
                    specValue = dataBean.searchSelect.spec.defaultBean.value;
                }
                if (dataBean.searchSelect.changeType != null && dataBean.searchSelect.changeType.defaultBean != null) {
                    tvStock.setText(dataBean.searchSelect.changeType.defaultBean.title);
                    changeValue = dataBean.searchSelect.changeType.defaultBean.value;

                }
                if (dataBean.searchSelect.stockType != null && dataBean.searchSelect.stockType.defaultBean != null) {
                    tvType.setText(dataBean.searchSelect.stockType.defaultBean.title);
                    stockValue = dataBean.searchSelect.stockType.defaultBean.value;

                }
                if (dataBean.searchSelect.timeType != null && dataBean.searchSelect.timeType.defaultBean != null) {
                    tvTime.setText(dataBean.searchSelect.timeType.defaultBean.title);
                    timeValue = dataBean.searchSelect.timeType.defaultBean.value;

                }
            }
            // Any status other than 1 hides the empty view, so a previous empty state is cleared
            // before the new rows are checked.
            setEmptyStatus(3);
            hasMore = dataBean.hasMore;
            if (list == null) {
                list = new ArrayList<>();
            }
            // Page 1 replaces the rows: after a refresh, page is 1, the old list is cleared and
            // only the new rows remain. Page 3, by contrast, adds its rows after those of pages 1
            // and 2.
            if (page == 1) {
                list.clear();
            }
            list.addAll(dataBean.changeList);
            stockChangeAdapter.setNewData(list);
            // Three outcomes: no rows shows the empty view; a final page turns load more off and
            // shows the footer; otherwise load more is marked complete so it can fire again.
            if (list.size() <= 0) {
                setEmptyStatus(1);
            } else if (!hasMore) {
                stockChangeAdapter.setEnableLoadMore(false);
                stockChangeAdapter.loadMoreEnd();
                footView.setVisibility(View.VISIBLE);
            } else {
                stockChangeAdapter.loadMoreComplete();
                footView.setVisibility(View.GONE);
            }
            stockChangeAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Status 1 shows the empty view with its tip text, a 24 dp top margin and its image, and hides
     * the footer. Every other status only hides the empty view.
     */
    private void setEmptyStatus(int status) {
        if (status == 1) {
            emptyView.setVisibility(View.VISIBLE);
            tvTip.setText("还没有库存变更记录哦～");
            tvTip.setTextColor(Color.parseColor("#F23051"));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvTip.getLayoutParams();
            params.topMargin = ScreenUtils.dp2px(24.0F);
            tvTip.setLayoutParams(params);
            ivEmpty.setImageResource(R.mipmap.icon_null);
            footView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a failed request. It marks the refresh as failed and, for a load-more page, steps
     * page back and tells the adapter, so the same page is requested again. For example, a failed
     * page 3 leaves page at 2, and the next load more asks for 3 again.
     */
    @Override
    public void showDataFailed(String msg) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
        }
        if (page > 1) {
            page--;
            stockChangeAdapter.loadMoreFail();
        }
        // The presenter's message is shown for every failure, including on page 1 and on refresh.
        ToastUtil.showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
