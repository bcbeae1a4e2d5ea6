/*
 * Shows a paged list of after-sale requests filtered by the "type" intent extra, and lets the user
 * open, cancel or ask about each one. onCreate wires the views and listeners and requests page 1.
 * Pull-to-refresh, the "aftersale_refresh" bus event and a successful cancel all reset page to 1
 * and request again, while load-more increments page first. Responses arrive through the contract
 * callbacks, where getAfterListSuccess replaces or extends list and getAfterListFailed rolls back
 * a failed load-more. The shared page counter links each request to its callback, so page must be
 * set before every request.
 */
package com.meldevio.app.modules.aftersale;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.widget.empty.FCPageStateView;
import com.dralabex.baselibrary.bean.aftersale.AfterSaleListBean;
import com.dralabex.baselibrary.utils.IntentUtil;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.modules.aftersale.adapter.AfterSaleListAdapter;
import com.meldevio.app.modules.aftersale.contract.AfterSaleListContract;
import com.meldevio.app.modules.aftersale.contract.AfterSaleListPresenter;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后列表
 */
public class AfterSaleListActivity extends BaseActivity<AfterSaleListPresenter> implements AfterSaleListContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.empty_view)
    FCPageStateView emptyView;
    /**
     * Data behind the adapter. It is null until the first success, and on page 1 it is replaced by
     * the response's own list, so the item handlers index into it with adapter positions.
     */
    List<AfterSaleListBean.DataBean.ShItemsBean> list;
    private AfterSaleListAdapter afterSaleListAdapter;
    /**
     * One-based number of the page last requested. Every request sends it as a string along with
     * the fixed page size "20".
     */
    private int page;
    private int total_row;
    /**
     * Passed unchanged to every list request. It is null when the starter put no "type" extra in
     * the intent.
     */
    private String type;
    private RxBus rxBus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        page = 1;
        afterSaleListAdapter = new AfterSaleListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(afterSaleListAdapter);
        afterSaleListAdapter.bindToRecyclerView(recyclerView);
        // The empty state is set up now but stays hidden until a successful response leaves the
        // list empty.
        emptyView.setViewState(1, R.mipmap.icon_empty_menu, "暂无订单数据");
        emptyView.setVisibility(View.GONE);
        mPresenter.getAfterSaleListBean("" + page, "20", type);

        swipeLayout.setOnRefreshListener(() -> {
            //刷新
            page = 1;
            if (list != null) {
                list.clear();
                afterSaleListAdapter.notifyDataSetChanged();
            }
            afterSaleListAdapter.setEnableLoadMore(true);
            mPresenter.getAfterSaleListBean("" + page, "20", type);

        });
        afterSaleListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so the success callback sees the page it asked
                // for. If the request fails, getAfterListFailed decrements it, so a failed page 3
                // drops back to 2 and the next load-more asks for 3 again.
                page++;
                mPresenter.getAfterSaleListBean("" + page, "20", type);

            }
        }, recyclerView);
        afterSaleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the row's product_id and order_id as extras; the
                // tv_detail child does the same.
                startActivitryForResult(AfterSaleDetailActivity.class, new String[][]{{"product_id", list.get(position).getSh_order_product_id()}, {"order_id", list.get(position).getSh_order_id()}});
            }
        });
        afterSaleListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_detail:
                        startActivitryForResult(AfterSaleDetailActivity.class, new String[][]{{"product_id", list.get(position).getSh_order_product_id()}, {"order_id", list.get(position).getSh_order_id()}});
                        break;
                    case R.id.tv_cancel:
                        // Only confirm calls the presenter; the result comes back through
                        // closeAfterSaleSuccess.
                        ConfirmDialog dialog = new ConfirmDialog(mContext, "确定要撤销售后申请？", "取消", "确定");
                        dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                mPresenter.cancelAfterSale(list.get(position).getSh_id());
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        break;
                    case R.id.tv_contact_seller:
                        // The phone path needs three things: the row is a dealer's, dealer info
                        // exists, and it has a non-empty mobile number. Any other case opens the
                        // chat.
                        if (list.get(position).getSh_is_dealer() && list.get(position).getSh_dealer_info() != null && !TextUtils.isEmpty(list.get(position).getSh_dealer_info().getSh_mobile())) {
                            ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "是否拨打电话", null, list.get(position).getSh_dealer_info().getSh_mobile(), "取消", "确定", "#FF6809");
                            confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                                @Override
                                public void cancel() {
                                    confirmDialog.dismiss();
                                }

                                @Override
                                public void confirm() {
                                    IntentUtil.toPhoneApp(mContext, list.get(position).getSh_dealer_info().getSh_mobile());
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.show();
                        } else {
                            //连接客服导入订单
                            Information info = SobotManager.getBaseInfo();
                            SobotApi.setChatTitleDisplayMode(mContext, SobotChatTitleDisplayMode.Default, "");
                            // A seller-specific app key replaces the one from the base info and
                            // sets the chat routing. Without one, the base info is used unchanged.
                            if (!TextUtils.isEmpty(list.get(position).getSh_seller().getSh_sobot_app_key())) {
                                info.setAppkey(list.get(position).getSh_seller().getSh_sobot_app_key());
                                SobotManager.setSobotFlow(mContext, list.get(position).getSh_seller().getSh_sobot_flow_company_id(), list.get(position).getSh_seller().getSh_sobot_flow_group_id(), "0");
                            }
                            if (list.get(position) != null) {
                                Map<String, String> customInfo = new HashMap<>();
                                // Attaches the refund number and status as custom fields so the
                                // chat carries which request is meant.
                                customInfo.put("aftersale_no", list.get(position).getSh_refund_no());
                                customInfo.put("aftersale_status", list.get(position).getSh_status());
                                info.setCustomInfo(customInfo);
                                // The refund amount is parsed as a float and truncated toward
                                // zero, so "12.80" becomes 12. A non-numeric amount throws
                                // NumberFormatException.
                                int price = (int) Float.valueOf(list.get(position).getSh_refund_amount()).floatValue();
                                String image = "";
                                String title = "";
                                // The order card shows the first product's image and name, or
                                // empty strings when there are no products. Its count field is the
                                // product count as text.
                                if (list.get(position).getSh_products().size() > 0) {
                                    image = list.get(position).getSh_products().get(0).getSh_image();
                                    title = list.get(position).getSh_products().get(0).getSh_name();
                                }
                                SobotManager.setOrderCardInfo(info, list.get(position).getSh_refund_no(), list.get(position).getSh_status(), price, "" + list.get(position).getSh_products().size(), list.get(position).getSh_create_at(), title, image);
                            }
                            SobotApi.startSobotChat(AfterSaleListActivity.this, info);
                        }
                        break;
                    default:
                        break;
                }

            }
        });
        rxBus = RxBus.$();
        // Subscribes to "aftersale_refresh" and handles each event the same way as
        // pull-to-refresh.
        rxBus.OnEvent(rxBus.register("aftersale_refresh"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                //刷新
                page = 1;
                if (list != null) {
                    list.clear();
                    afterSaleListAdapter.notifyDataSetChanged();
                }
                afterSaleListAdapter.setEnableLoadMore(true);
                mPresenter.getAfterSaleListBean("" + page, "20", type);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the subscription, which refers to this activity,
        // does not outlive it.
        rxBus.unregister("aftersale_refresh");
        super.onDestroy();
    }

    @OnClick({R.id.rl_back, R.id.tv_kefu})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_kefu:
                //连接客服
                Information info = SobotManager.getBaseInfo();
                SobotApi.setChatTitleDisplayMode(mContext, SobotChatTitleDisplayMode.Default, "");
                SobotApi.startSobotChat(AfterSaleListActivity.this, info);
                break;
            default:
                break;
        }
    }

    @Override
    public void getAfterListSuccess(AfterSaleListBean.DataBean bean) {
        // Stops the refresh spinner whichever action started the request.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Throws NumberFormatException if the total row count is not an integer string.
        total_row = Integer.valueOf(bean.getSh_total_rows());
        if (list == null) {
            list = new ArrayList<>();
        }
        // Page 1 replaces list with the response's list, or with an empty list when that is null.
        // Later pages append to the current list.
        if (page == 1) {
            list = bean.getSh_items() != null ? bean.getSh_items() : new ArrayList<>();

        } else {
            list.addAll(bean.getSh_items());
        }
        // The adapter is handed the same list object, so later clears or appends on list change
        // what it shows.
        afterSaleListAdapter.setNewData(list);
        if (list.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // An empty or missing page turns load-more off. Only a refresh, the bus event or a
        // successful cancel turns it back on.
        if (bean.getSh_items() == null || bean.getSh_items().size() <= 0) {
            afterSaleListAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void getAfterListFailed(String msg) {
        showToast(msg);
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Only load-more failures roll back page and mark the footer as failed. A failed page 1
        // keeps whatever is already shown.
        if (page > 1) {
            page--;
            afterSaleListAdapter.loadMoreFail();
        }
    }

    @Override
    public void closeAfterSaleSuccess() {
        showToast("已成功撤销申请");
        // After a cancel, reloads from page 1 so the cancelled request shows its new state.
        page = 1;
        if (list != null) {
            list.clear();
            afterSaleListAdapter.notifyDataSetChanged();
        }
        afterSaleListAdapter.setEnableLoadMore(true);
        mPresenter.getAfterSaleListBean("" + page, "20", type);
    }
}
