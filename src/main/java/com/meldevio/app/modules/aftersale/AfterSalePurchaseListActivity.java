/*
 * Shows the user's after-sale refund requests in a paged, pull-to-refresh list and lets them open
 * a request or contact its seller. onCreate builds the list, then asks the presenter for page 1
 * through refreshData. The presenter answers through showData or showFailure, which end the
 * refresh or load-more spinners and re-enable pull-to-refresh. The page field is shared between
 * those paths: refreshData sets the page being requested, and showData advances it after a
 * non-empty page with more to come, so the next load-more fetches the following page. Tapping a
 * row opens the detail screen, and the contact-seller button opens a customer-service chat or a
 * phone-call dialog.
 */
package com.meldevio.app.modules.aftersale;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.aftersale.AfterSalePurchaseItemBean;
import com.dralabex.baselibrary.bean.aftersale.AfterSalePurchaseListData;
import com.dralabex.baselibrary.bean.purchase.PurchaseSellerBean;
import com.dralabex.baselibrary.utils.IntentUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.modules.aftersale.adapter.AfterSalePurchaseListAdapter;
import com.meldevio.app.modules.aftersale.contract.AfterSalePurchaseListContract;
import com.meldevio.app.modules.aftersale.contract.AfterSalePurchaseListPresenter;
import com.meldevio.app.widget.TitlebarView;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered under this path so other screens can open it through ARouter by route rather than by
 * class.
 */
@Route(path = "/aftersale/AfterSalePurchaseListActivity")
public class AfterSalePurchaseListActivity extends BaseActivity<AfterSalePurchaseListPresenter> implements AfterSalePurchaseListContract.View {

    @BindView(R.id.title_bar)
    TitlebarView titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    private AfterSalePurchaseListAdapter listAdapter;
    private View emptyView;
    /**
     * Holds the page just requested until a response arrives, then the next page to request if
     * showData advanced it.
     */
    private int page;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_refresh);
        ButterKnife.bind(this);

        titleBar.setTitle("售后退款");
        titleBar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // Adds 10dp above and 20dp below the list content.
        recyclerView.setPadding(0, ScreenUtils.dp2px(10), 0, ScreenUtils.dp2px(20));

        // Inflated without a parent because setEmptyView attaches it to the adapter.
        emptyView = View.inflate(this, R.layout.null_order, null);
        TextView layout_data_null_text = emptyView.findViewById(R.id.tv_tip);
        layout_data_null_text.setText("还没发现你有售后服务哦～");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        listAdapter = new AfterSalePurchaseListAdapter();
        listAdapter.bindToRecyclerView(recyclerView);
        listAdapter.setEmptyView(emptyView);
        // Hidden until the first page arrives so the empty message does not flash before data
        // loads; showData decides its visibility for page 1.
        emptyView.setVisibility(View.GONE);
        refreshData(1);

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData(1);
            }
        });
        // Pull-to-refresh is disabled while a further page loads so a refresh cannot reset page
        // mid-request; showData and showFailure turn it back on.
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                swipeLayout.setEnabled(false);
                refreshData(page);
            }
        }, recyclerView);
        // Opens the detail screen for the tapped row, passing its order product id and order id as
        // string extras.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                AfterSalePurchaseItemBean purchaseItemBean = listAdapter.getData().get(pos);
                ARouter.getInstance()
                        .build("/aftersale/AfterSalePurchaseDetailActivity")
                        .withString("order_product_id", purchaseItemBean.getOrder_product_id())
                        .withString("order_id", purchaseItemBean.getOrder_id())
                        .navigation();
            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int pos) {
                // Seller of the row whose child view was clicked; only the contact-seller button
                // is handled.
                final PurchaseSellerBean seller = listAdapter.getData().get(pos).getSeller();

                if (view.getId() == R.id.tv_contact_seller) {
                    // With no seller phone number the user is sent to the customer-service chat
                    // instead of a call.
                    if (TextUtils.isEmpty(seller.getMobile())) {
                        Information information = SobotManager.getBaseInfo();
                        SobotApi.setChatTitleDisplayMode(mContext, SobotChatTitleDisplayMode.Default, "");
                        // A seller-specific app key replaces the default one and routes the chat
                        // to that seller's company and group ids.
                        if (!TextUtils.isEmpty(seller.getSobot_app_key())) {
                            information.setAppkey(seller.getSobot_app_key());

                            SobotManager.setSobotFlow(
                                    mContext,
                                    seller.getSobot_flow_company_id(),
                                    seller.getSobot_flow_group_id(),
                                    "0"
                            );
                        }

                        if (listAdapter.getData().get(pos) != null) {
                            AfterSalePurchaseItemBean afterSaleItem = listAdapter.getData().get(pos);
                            // Passes the refund number and status to the chat as custom fields.
                            Map<String, String> map = new HashMap<> ();
                            map.put("aftersale_no", afterSaleItem.getRefund_no());
                            map.put("aftersale_status", afterSaleItem.getStatus());
                            information.setCustomInfo(map);

                            int productCount = 0;
                            String productTitle = "";
                            String productImg = "";

                            // The refund amount string is parsed and truncated toward zero, so
                            // 12.80 becomes 12.8f and then 12.
                            float money = Float.valueOf(afterSaleItem.getRefund_amount());
                            int moneyInt = (int) money;
                            // The count covers all products, while the card's title and image come
                            // from the first product only and stay empty strings when there is
                            // none.
                            productCount = afterSaleItem.getProducts().size();
                            if (afterSaleItem.getProducts().size() > 0) {
                                productTitle = afterSaleItem.getProducts().get(0).getName();
                                productImg = afterSaleItem.getProducts().get(0).getImage();
                            }

                            SobotManager.setOrderCardInfo(information,
                                    afterSaleItem.getRefund_no(),
                                    afterSaleItem.getStatus(),
                                    moneyInt,
                                    String.valueOf(productCount),
                                    afterSaleItem.getCreate_at(),
                                    productTitle,
                                    productImg);
                        }

                        SobotApi.startSobotChat(AfterSalePurchaseListActivity.this, information);

                    } else {
                        // With a phone number, a confirm dialog shows it and dials only on
                        // confirm; either button dismisses the dialog.
                        final ConfirmDialog dialog = new ConfirmDialog(mContext, "是否拨打电话", null, seller.getMobile(), "取消", "确定", "#FF6809");
                        dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                IntentUtil.toPhoneApp(mContext, seller.getMobile());
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });
    }

    /**
     * Records the page before asking the presenter, so showData knows whether the response
     * replaces the list (page 1) or is appended.
     */
    private void refreshData(int currentPage) {
        page = currentPage;
        mPresenter.getAfterSaleListBean(page);
    }

    /**
     * Example: page 1 returns 10 items with has_more true, so the list is replaced and page
     * becomes 2. A load-more then requests page 2, and if that comes back empty or has_more is
     * false, load-more is switched off.
     */
    @Override
    public void showData(AfterSalePurchaseListData data) {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        listAdapter.loadMoreComplete();
        swipeLayout.setEnabled(true);
        if (page == 1) {
            listAdapter.setNewData(data.getItems());
            // The empty view is shown only when page 1 has a null or empty item list.
            emptyView.setVisibility(data.getItems() != null && data.getItems().size() != 0 ? View.GONE : View.VISIBLE);
        } else if (data.getItems() != null) {
            listAdapter.addData(data.getItems());
        }

        if (data.getItems() != null && data.getItems().size() >= 1 && data.isHas_more()) {
            page += 1;
        } else {
            listAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * Leaves page unchanged, so the next refresh or load-more retries the same page.
     */
    @Override
    public void showFailure(String msg) {
        ToastUtil.showToast(msg);
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        listAdapter.loadMoreComplete();
        swipeLayout.setEnabled(true);
    }
}
