/*
 * Shows a paged list of orders from one of three sources chosen by the from_type argument:
 * purchase, sale, or a default list that supports keyword search. It also carries out the row
 * actions that OrderListAdapter reports through its button listener. Requests go out through
 * OrderListPresenter and come back through the OrderListContract.View callbacks: showOrderList
 * adds each page to allData and advances page, and the success callbacks reset to page 1 and
 * reload. Payment runs from payNow to PaymentMethodDialog, then to a prepay request, then to
 * either an Alipay task on a worker thread, whose result returns through mHandler, or a WeChat
 * PayReq, with pay_result events on RxBus also closing the dialog. Manual sale lists add a filter
 * strip and a thread that counts down every order once a second and redraws the visible rows.
 */
package com.meldevio.app.modules.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselib.widget.empty.FCPageStateView;
import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.dralabex.baselibrary.bean.order.OrderListBean;
import com.dralabex.baselibrary.bean.order.OrderSendDeliveryBean;
import com.dralabex.baselibrary.bean.order.PayInfoBean;
import com.dralabex.baselibrary.bean.order.PayResult;
import com.dralabex.baselibrary.bean.order.PaymentBean;
import com.dralabex.baselibrary.bean.order.PresentationShareBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.TimeUtil;
import com.dralabex.common.config.Config;
import com.meldevio.app.App;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.businessmodule.minemodule.address.ChangeAddressActivity;
import com.meldevio.app.modules.aftersale.CommentActivity;
import com.meldevio.app.modules.aftersale.LogistInfoActivity;
import com.meldevio.app.modules.aftersale.LogisticsSplitActivity;
import com.meldevio.app.modules.order.adapter.SaleOrdersFilterAdapter;
import com.meldevio.app.modules.order.contract.OrderListContract;
import com.meldevio.app.modules.order.contract.OrderListPresenter;
import com.meldevio.app.modules.order.utils.MyRecyclerView;
import com.meldevio.app.widget.ShareGivingDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单列表
 */
public class OrderListFragment extends BaseFragment<OrderListPresenter> implements OrderListContract.View {

    public static String ALL_ORDER = "get_order_list";
    public static String UNPAID_ORDER = "get_unpaid_order";
    public static String UNCOMMENTED = "get_review_order";
    public static String UNDELIVERY = "get_paid_order";
    public static String UNRECIEVERED = "get_shipping_order";
    public static String SEARCH_ORDER = "order_search";

    /**
     * List category sent with every list request; in sendDeliverySuccess the value "1" means a row
     * whose goods were sent is removed rather than updated in place.
     */
    private String type;
    private OrderListAdapter orderListAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Next page number to request. Every reload sends "1" itself, and showOrderList increments
     * this only when a page has rows, so after a first page of 20 orders the next load-more asks
     * for "2".
     */
    private int page = 1;

    private FCPageStateView emptyView;

    /**
     * Search text sent only with the default getOrderList request; searchKeyword replaces it
     * before reloading.
     */
    private String keywords = "";
    private String fromType;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.order_list_filter)
    RecyclerView orderListFilter;
    private SaleOrdersFilterAdapter filterAdapter;
    /**
     * Index of the selected filter tab as a string, sent with every sale-list request; tapping the
     * third tab makes it "2".
     */
    private String orderTitleType = "0";
    private String autoType = "0";//0 手动查询列表 1自动代发查询列表
    /**
     * Filter tab labels; a first page that carries a type_map replaces them.
     */
    private List<String> titleType = new ArrayList<>();

    /**
     * True while the help icon is at rest or is about to slide back. Scrolling sets it false so
     * each scroll slides the icon out once, and it also cancels a pending slide-back if scrolling
     * resumes.
     */
    private boolean isHelpAnim = true;
    /**
     * Sent with sale-list requests: "0" on the first load and on pull-to-refresh, "1" after filter
     * taps, searches, load-more and cancels. showOrderList updates the host's description text
     * only when a first page arrives while this is not "1".
     */
    private String is_screen = "1";
    /**
     * Written by the countdown thread on each tick; false once the host activity is gone or
     * reports it is destroyed.
     */
    boolean isWhile = true;

    /**
     * The four values go into the argument bundle under the keys that initOnlyOnce reads back, so
     * they are kept when the system re-creates the fragment.
     */
    public static OrderListFragment getInstance(String type, String keyword, String from_type, String autoType) {
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("keyword", keyword);
        bundle.putString("from_type", from_type);
        bundle.putString("auto_type", autoType);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    /**
     * The view is inflated without a parent, so layout params from the root of fragment_order_list
     * are not applied against a container.
     */
    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_order_list, null);
    }

    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;

    /**
     * Holds every loaded page in order. It stays null until the first page with rows, and each
     * reload path clears it and notifies the adapter before asking for page 1.
     */
    private List<OrderListBean.DataBean.ShDataBean> allData;

    private IWXAPI iwxapi;
    private RxBus rxBus;
    private PaymentMethodDialog paymentMethodDialog;
    /**
     * Last payment info received; stored alongside trade_no when the payment dialog opens.
     */
    PaymentBean.DataBean paymentBean;

    /**
     * Sets up the views, listeners and RxBus subscription before the first list request, so the
     * first response finds the adapter and empty view ready.
     */
    @Override
    protected void initOnlyOnce() {

        // Created up front so that wxPrePay can check whether WeChat is installed and
        // setAliPrePayInfo can send the PayReq.
        iwxapi = WXAPIFactory.createWXAPI(mContext, null);
        // getArguments must be non-null here, so the fragment has to be built through getInstance.
        type = (String) getArguments().get("type");
        keywords = (String) getArguments().get("keyword");
        fromType = (String) getArguments().get("from_type");
        autoType = (String) getArguments().get("auto_type");

        // The empty view stays hidden until a response arrives, so no empty message flashes before
        // data loads.
        emptyView = new FCPageStateView(getActivity());
        emptyView.setViewState(1, R.mipmap.icon_empty_menu, "暂无订单数据");
        emptyView.setVisibility(View.GONE);

        // The filter strip exists only for manual sale lists; for every other list filterAdapter
        // stays null.
        if ("sale".equals(fromType) && "0".equals(autoType)) {
            orderListFilter.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            filterAdapter = new SaleOrdersFilterAdapter(titleType);
            filterAdapter.bindToRecyclerView(orderListFilter);
            filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping the tab that is already selected returns early, so it triggers no
                    // reload.
                    if (filterAdapter.getSelectIndex() == position) {
                        return;
                    }
                    filterAdapter.setSelectIndex(position);
                    // The tab index becomes the filter value, and is_screen "1" keeps the host
                    // description from being reset by the reload.
                    orderTitleType = String.valueOf(position);
                    is_screen = "1";
                    refresh();
                }
            });
            orderListFilter.setVisibility(View.VISIBLE);
        } else {
            orderListFilter.setVisibility(View.GONE);
        }

        orderListAdapter = new OrderListAdapter(fromType);
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(orderListAdapter);

        orderListAdapter.setEmptyView(emptyView);

        orderListAdapter.setOnButtonClickListener(new OrderListAdapter.OnButtonClickListener() {
            @Override
            public void recieverOrder(String order_id) {
                mPresenter.recieverOrder(order_id);
            }

            @Override
            public void removeOrder(String order_id) {
                mPresenter.removeOrder(order_id);
            }

            @Override
            public void updateAddress(String trade_id, String order_id) {
                // Both ids are kept until onActivityResult, which needs them once the address
                // screen returns with request code 0.
                update_trade_id = trade_id;
                update_order_id = order_id;
                Intent intent = new Intent(getActivity(), ChangeAddressActivity.class);
                if ("purchase".equals(fromType))
                    intent.putExtra("isPurchase", "1");
                else
                    intent.putExtra("isPurchase", "0");
                startActivityForResult(intent, 0);
            }

            @Override
            public void cancleOrder(String trade_id, String order_id) {
                // The first argument "4" is passed for every cancel made from this list.
                mPresenter.cancleOrder("4", order_id);
            }

            @Override
            public void getLogistInfo(String relation_order_id, String skbtn_type, int package_count) {
                // skbtn_type "4" opens the sent-logistics fragment through ARouter; any other type
                // picks a tracking screen by package count.
                if ("4".equals(skbtn_type)) {
                    //查看物流
                    Fragment fragment = (Fragment) ARouter.getInstance().build("/aftersale/SendLogisticInfoFragment")
                            .withString("order_id", relation_order_id).withString("biz_type", "1").navigation();
                    FragmentHostActivity.openFragment(mContext, fragment);
                } else {
                    // More than one package opens the split view. One or zero packages open the
                    // single tracking screen with an empty track_no.
                    if (package_count > 1) {
                        //有多个包裹
                        startActivitryWithBundle(LogisticsSplitActivity.class, new String[][]{{"order_id", relation_order_id}
                                , {"biz_type", "1"}
                        });
                    } else {
                        startActivitryWithBundle(LogistInfoActivity.class, new String[][]{{"order_id", relation_order_id}
                                , {"track_no", ""}
                                , {"biz_type", "1"}
                        });
                    }
                }
            }

            @Override
            public void toComment(String order_id) {
                startActivitryWithBundle(CommentActivity.class, new String[][]{{"order_id", order_id}});
            }

            @Override
            public void payNow(String order_id, String orderType) {
                // The order type is kept so the success screen can receive it as the convert extra
                // once payment finishes.
                OrderListFragment.this.orderType = orderType;
                mPresenter.payNow(order_id);
            }

            @Override
            public void payShare(String order_id) {
                mPresenter.getShareData(order_id);
            }

            @Override
            public void toUpReserve(int position, String relation_order_id) {
                mPresenter.upReserve(position, relation_order_id);
            }

            @Override
            public void toSend(int type, String sh_id) {
                // type 0 checks the goods first, with -1 as the position because no row index is
                // supplied; any other type opens the shipping screen in mode 1.
                if (type == 0) {
                    mPresenter.checkGoods(-1, sh_id, "check_send");
                } else {
                    ARouter.getInstance().build("/purchase/PurchaseShippingActivity")
                            .withString("order_id", sh_id)
                            .withInt("type", 1).navigation();
                }
            }

            @Override
            public void toPickUp(int position, String relation_order_id, String orderType) {
                mPresenter.checkGoods(position, relation_order_id, orderType);
            }

            @Override
            public void toSendDelivery(int position, String relation_order_id) {
                mPresenter.checkGoods(position, relation_order_id, "delivery_good");
            }
        });

        // Pull-to-refresh sends is_screen "0", so the first page it loads also refreshes the host
        // description.
        swipeLayout.setOnRefreshListener(() -> {
            is_screen = "0";
            refresh();
        });

        orderListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more asks for the current page value, which showOrderList advanced after
                // the previous page arrived.
                if ("purchase".equals(fromType))
                    mPresenter.purchaseOrderList(String.valueOf(page), "20", type);
                else if ("sale".equals(fromType)) {
                    is_screen = "1";
                    mPresenter.saleOrdersList(autoType, type, orderTitleType, is_screen, String.valueOf(page), "20");
                } else
                    mPresenter.getOrderList(type, String.valueOf(page), "20", keywords);
            }
        }, recyclerView);

        // The help-icon animation is set up only for manual sale lists hosted by
        // DealerSaleOrdersActivity, and only if the icon is visible at setup time.
        if ("sale".equals(fromType) && "0".equals(autoType) && getActivity() instanceof DealerSaleOrdersActivity) {
            ImageView iv = ((DealerSaleOrdersActivity) getActivity()).saleOrdersHelp;
            if (iv.getVisibility() == View.VISIBLE) {
                recyclerView.setOnScrollStatusListener(new MyRecyclerView.OnScrollStatusListener() {
                    @Override
                    public void onScrollStop() {
                        // When scrolling stops after a slide-out, the icon returns 300 ms later.
                        // The delayed check of isHelpAnim skips the return if a new scroll started
                        // within that delay; getUserVisibleHint limits both animations to the tab
                        // in view.
                        if (!isHelpAnim && getUserVisibleHint()) {
                            isHelpAnim = true;
                            iv.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isHelpAnim)
                                        iv.animate().translationX(0).setInterpolator(new AccelerateInterpolator(3));
                                }
                            }, 300);
                        }
                    }

                    @Override
                    public void onScrolling() {
                        if (isHelpAnim && getUserVisibleHint()) {
                            isHelpAnim = false;
                            // Slides the icon 50 dp to the right while the list scrolls.
                            iv.animate().translationX(ScreenUtils.dp2px(50)).setInterpolator(new DecelerateInterpolator(3));
                        }
                    }
                });
            }
        }
        rxBus = RxBus.$();

        // Handles payment results posted on the pay_result channel; the subscription is removed in
        // onDestroy.
        rxBus.OnEvent(rxBus.register("pay_result"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object object) throws Exception {
                // The event is cast to String. Results other than the two cases below fall through
                // with no action.
                String result = (String) object;
                switch (result) {
                    case "pay_failed":
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                        break;
                    case "pay_success":
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                        // The success screen opens only while this fragment is visible to the user
                        // and only after getPaymentSuccess has set a trade number; sale_type is
                        // "4" for purchase lists.
                        if (isVisibleToUser && !TextUtils.isEmpty(trade_no)) {
                            startActivitryWithBundle(PaySuccessActivity.class, new String[][]{{"trade_no", trade_no}
                                    , {"convert", orderType}
                                    , {"sale_type", ("purchase".equals(fromType) ? "4" : "")}
                            });
                        }
                        break;
                }
            }
        });

        // The first load always asks for page "1", 20 rows, with is_screen "0" for sale lists.
        if ("purchase".equals(fromType))
            mPresenter.purchaseOrderList("1", "20", type);
        else if ("sale".equals(fromType)) {
            is_screen = "0";
            mPresenter.saleOrdersList(autoType, type, orderTitleType, is_screen, "1", "20");
        } else
            mPresenter.getOrderList(type, "1", "20", keywords);
        // The countdown thread runs only for manual sale lists, and its loop reads isDestroy from
        // the host cast to DealerSaleOrdersActivity.
        if ("sale".equals(fromType) && "0".equals(autoType)) {
            countDownThread = new MyThread();
            countDownThread.start();
        }
        // The base setup is called last, after all listeners and the first request are in place.
        super.initOnlyOnce();
    }

    /**
     * Stores the new keyword, then reloads from page 1; only the default list sends the keyword.
     */
    public void searchKeyword(String keywords) {
        this.keywords = keywords;
        is_screen = "1";
        refresh();
    }

    /**
     * Resets to page 1 and clears the loaded rows, then hides the empty view until the new
     * response arrives. It also re-enables load-more, which showOrderList switches off after an
     * empty page.
     */
    public void refresh() {
        page = 1;
        if (allData != null) {
            allData.clear();
            orderListAdapter.notifyDataSetChanged();
        }
        if (null != emptyView) {
            emptyView.setVisibility(View.GONE);
        }
        if (null != orderListAdapter) {
            orderListAdapter.setEnableLoadMore(true);
        }
        // The request is skipped while there is no presenter, so the list stays cleared.
        if (mPresenter != null) {
            if ("purchase".equals(fromType))
                mPresenter.purchaseOrderList("1", "20", type);
            else if ("sale".equals(fromType)) {
                mPresenter.saleOrdersList(autoType, type, orderTitleType, is_screen, "1", "20");
            } else
                mPresenter.getOrderList(type, "1", "20", keywords);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Mirrors the visible hint so the RxBus handler can tell whether this fragment is the one on
     * screen.
     */
    boolean isVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    private String update_order_id;
    private String update_trade_id;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 from updateAddress combined with result code 103 changes the
        // address. A missing default_address leaves the order unchanged.
        if (requestCode == 0 && resultCode == 103) {
            AddressBean.DataBean.ShItemsBean defaultAddress = (AddressBean.DataBean.ShItemsBean) data.getSerializableExtra("default_address");
            if (defaultAddress != null)
                mPresenter.modifyAddress(update_trade_id, update_order_id, defaultAddress.getSh_id());
        }
    }

    @Override
    public void showOrderList(OrderListBean.DataBean data) {
        // Header text and filter labels are taken only from a first page, and only for sale lists
        // inside DealerSaleOrdersActivity.
        if (page == 1 && "sale".equals(fromType) && getActivity() instanceof DealerSaleOrdersActivity) {
            if (!"1".equals(is_screen)) {
                ((DealerSaleOrdersActivity) getActivity()).setDesc(data.getSh_order_desc(), data.getAuto_order_info(), data.getHelp_url());
            }
            if (data.getType_map() != null) {
                titleType = data.getType_map();
                filterAdapter.setNewData(titleType);
            }
        }

        // A page with rows advances page and is added to allData. An empty or missing page
        // switches load-more off, so paging stops at the first empty response.
        if (data.getSh_data() != null && data.getSh_data().size() > 0) {
            page++;
            if (allData == null)
                allData = new ArrayList<>();
            allData.addAll(data.getSh_data());
            orderListAdapter.setNewData(allData);
        } else
            orderListAdapter.setEnableLoadMore(false);

        // The empty view is set visible after every response; the adapter shows it only while its
        // data is empty.
        emptyView.setVisibility(View.VISIBLE);
        if (swipeLayout.isRefreshing())
            swipeLayout.setRefreshing(false);
    }


    /**
     * Message id that mHandler uses to recognise an Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String trade_no;
    private String orderType;

    @Override
    public void getPaymentSuccess(PaymentBean.DataBean paymentBean) {
        OrderListFragment.this.paymentBean = paymentBean;
        // The trade number is reused for the prepay request and for the success screen.
        trade_no = paymentBean.getSh_trade_no();
        paymentMethodDialog = new PaymentMethodDialog(mContext, paymentBean, fromType);
        paymentMethodDialog.setOnPayListener(new PaymentMethodDialog.OnPayListener() {
            @Override
            public void wxPrePay(String paymentId) {
                // Both pay choices request prepay info through the same presenter method.
                // setAliPrePayInfo then picks the channel from the paymentId returned.
                if (iwxapi.isWXAppInstalled()) {
                    mPresenter.aliPrepay(trade_no, paymentId);
                } else {
                    showToast("检测到当前设备没有安装微信");
                }
            }

            @Override
            public void zfbPrePay(String paymentId) {
                // Checks that some installed app handles the alipays scheme before asking for
                // prepay info; otherwise a toast is shown.
                Uri uri = Uri.parse("alipays://platformapi/startApp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(App.context.getPackageManager()) != null) {
                    mPresenter.aliPrepay(trade_no, paymentId);
                } else {
                    showToast("检测到当前设备没有安装支付宝");
                }
            }
        });
        // The dialog stays open until a payment result closes it, either through mHandler or
        // through the pay_result event.
        paymentMethodDialog.show();
    }

    @Override
    public void removeOrderSuccess() {
        // Clears the rows and reloads page 1 after a removal; for sale lists it passes "1" as
        // is_screen directly.
        page = 1;
        if (allData != null) {
            allData.clear();
            orderListAdapter.notifyDataSetChanged();
        }
        if (mPresenter != null) {
            if ("purchase".equals(fromType))
                mPresenter.purchaseOrderList("1", "20", type);
            else if ("sale".equals(fromType))
                mPresenter.saleOrdersList(autoType, type, orderTitleType, "1", "1", "20");
            else
                mPresenter.getOrderList(type, "1", "20", keywords);
        }
    }

    @Override
    public void cancleOrderSuccess() {
        // Clears the rows and reloads page 1 after a cancel, setting is_screen "1" so the host
        // description is not reset.
        page = 1;
        if (allData != null) {
            allData.clear();
            orderListAdapter.notifyDataSetChanged();
        }
        if (mPresenter != null) {
            if ("purchase".equals(fromType))
                mPresenter.purchaseOrderList("1", "20", type);
            else if ("sale".equals(fromType)) {
                is_screen = "1";
                mPresenter.saleOrdersList(autoType, type, orderTitleType, is_screen, "1", "20");
            } else
                mPresenter.getOrderList(type, "1", "20", keywords);
        }
    }

    @Override
    public void recieverOrderSuccess() {
        // Clears the loaded rows and requests the list again after a receipt is confirmed.
        page = 1;
        if (allData != null) {
            allData.clear();
            orderListAdapter.notifyDataSetChanged();
        }
        if ("purchase".equals(fromType))
            mPresenter.purchaseOrderList("1", "20", type);
        else if ("sale".equals(fromType)) {
            is_screen = "1";
            mPresenter.saleOrdersList(autoType, type, orderTitleType, "1", is_screen, "20");
        } else
            mPresenter.getOrderList(type, "1", "20", keywords);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initOnlyOnce, so the pay_result subscription ends with
        // the fragment.
        rxBus.unregister("pay_result");

        super.onDestroy();
    }

    @Override
    public void operateSuccess(int position, String message) {
        // The message text decides the outcome. The handed-up success removes the row and
        // increments the host's counter; any other message is shown and broadcast as
        // refreshUnComemtedFagment.
        if ("让上级代发成功".equals(message)) {
            orderListAdapter.remove(position);
            if (getActivity() instanceof DealerSaleOrdersActivity) {
                ((DealerSaleOrdersActivity) getActivity()).addAutoNum();
            }
        } else {
            showToast(message);
            Intent intent = new Intent();
            intent.setAction("refreshUnComemtedFagment");
            mContext.sendBroadcast(intent);
        }
    }

    @Override
    public void sendDeliverySuccess(int position, OrderSendDeliveryBean bean) {
        ToastUtil.showToast("拨货成功");
        // For list type "1" the row is removed once its goods are sent.
        if ("1".equals(type)) {
            orderListAdapter.remove(position);
        } else {//刷新订单
            if (bean != null) {
                // Copies the six button flags plus the status and its label from the response into
                // the row's bean, so notifyItemChanged can redraw just that row.
                OrderListBean.DataBean.ShDataBean.ShButtonBean buttonBean = orderListAdapter.getData().get(position).getSh_button();
                OrderSendDeliveryBean.ButtonBean infoBean = bean.getOrder_info().getButton();
                buttonBean.setAdd_track_btn(infoBean.getAdd_track_btn());
                buttonBean.setDelivery_btn(infoBean.getDelivery_btn());
                buttonBean.setPick_up_btn(infoBean.getPick_up_btn());
                buttonBean.setSend_btn(infoBean.getSend_btn());
                buttonBean.setUp_reserve_btn(infoBean.getUp_reserve_btn());
                buttonBean.setView_track_btn(infoBean.getView_track_btn());
                orderListAdapter.getData().get(position).getSh_order().setSh_status(bean.getOrder_info().getStatus());
                orderListAdapter.getData().get(position).getSh_order().setSh_status_label(bean.getOrder_info().getStatus_label());
            } else {//直接显示物流按钮
                // With no response body, the row still gets its tracking button shown.
                orderListAdapter.getData().get(position).getSh_button().setView_track_btn("1");
            }
            orderListAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showFail(String message) {
        showToast(message);
    }

    @Override
    public void loadNull() {
        // Clears the adapter entirely and stops the refresh spinner.
        orderListAdapter.setNewData(null);
        if (swipeLayout.isRefreshing())
            swipeLayout.setRefreshing(false);
    }

    /**
     * Receives the Alipay result on the looper of the thread that created the fragment, so the
     * dialog and toasts are touched there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success it closes the dialog, shows a toast and opens the success
                        // screen with the stored trade number and order type.
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        startActivitryWithBundle(PaySuccessActivity.class, new String[][]{{"trade_no", trade_no}
                                , {"convert", orderType}
                                , {"sale_type", ("purchase".equals(fromType) ? "4" : "")}
                        });
                    } else {
                        // Any other status only closes the dialog, with no message.
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void setAliPrePayInfo(PayInfoBean.DataBean info) {
        // paymentId "1" selects Alipay; any other value builds a WeChat PayReq.
        if ("1".equals(info.paymentId)) {
            // 在子线程中调起支付宝支付
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    // payV2 runs on this worker thread. Its result map is handed to mHandler
                    // rather than used here, so the UI is never touched off the main thread.
                    Map<String, String> result = alipay.payV2(info.payParam.requestUrl, true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            // The app id is registered with the WeChat API, copied into the shared Config.APP_ID
            // and placed on the request together with the other payParam fields.
            iwxapi.registerApp(info.payParam.appId);
            PayReq reqWX = new PayReq();
            Config.APP_ID = info.payParam.appId;
            reqWX.appId = info.payParam.appId;
            reqWX.nonceStr = info.payParam.nonceStr;
            reqWX.packageValue = info.payParam.wxPackage;
            reqWX.partnerId = info.payParam.partnerId;
            reqWX.prepayId = info.payParam.prepayId;
            reqWX.timeStamp = info.payParam.timestamp;
            reqWX.sign = info.payParam.sign;
            iwxapi.sendReq(reqWX);
        }
    }

    @Override
    public void loadFailed() {
        // Stops the spinner and shows the empty view, so a failed load shows the empty message
        // instead of a blank list.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void modifyAddressSuccess(String result) {
        // A null result produces no toast.
        if (result != null) {
            ToastUtil.showToast(result);
        }
    }

    @Override
    public void modifyAddressFail(String result) {
        ToastUtil.showToast(result);
    }

    @Override
    public void getShareDataSuccess(PresentationShareBean bean) {
        // The dialog is shown before the share data is applied to it.
        ShareGivingDialog shareGivingDialog = new ShareGivingDialog(getActivity());
        shareGivingDialog.show();
        shareGivingDialog.shareZsqDetail(bean);
    }

    @Override
    public void checkGoodsSuccess(Map<String, String> data) {
        // A non-empty error_tips stops the normal flow and shows a dialog whose confirm label
        // depends on jump_type: "1" goes to purchasing, "2" hands the order up, and any other
        // value only closes the dialog.
        String error_tips = data.get("error_tips");
        String jump_type = data.get("jump_type");
        if (!TextUtils.isEmpty(error_tips)) {
            ConfirmDialog dialog;
            // The seventh argument is 1 when jump_type is neither "1" nor "2", and 0 otherwise.
            dialog = new ConfirmDialog(getActivity(), "温馨提示", error_tips, null , "取消", "1".equals(jump_type) ? "去采购" : "2".equals(jump_type) ? "让上级代发" : "确定", !"1".equals(jump_type) && !"2".equals(jump_type) ? 1 : 0, "#FF6809");
            dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                @Override
                public void cancel() {
                    dialog.dismiss();
                }

                @Override
                public void confirm() {

                    if ("1".equals(jump_type))
                        ARouter.getInstance().build("/aftersale/NewPurchaseProductActivity").navigation();
                    else if ("2".equals(jump_type)) {
                        // Handing the order up needs a second confirmation before upReserve is
                        // called.
                        ConfirmDialog dialog1 = new ConfirmDialog(mContext, "点击确定后，该订单将会自动向上采购","取消", "确认","#FF6809");
                        dialog1.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                dialog1.dismiss();
                            }

                            @Override
                            public void confirm() {
                                // position must hold an integer string, because Integer.parseInt
                                // would throw otherwise.
                                mPresenter.upReserve(Integer.parseInt(data.get("position")), data.get("relation_order_id"));
                                dialog1.dismiss();
                            }
                        });
                        dialog1.show();
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
            return;
        }

        // The type value sends pick_up to order submission and delivery_good to sendDelivery; any
        // other type opens the shipping screen in mode 0.
        if ("pick_up".equals(data.get("type"))) {//结算
            ARouter.getInstance().build("/order/SubmitOrderActivity")
                    .withString("buy_type", "2")
                    .withString("saleType", "6")
                    .withString("relation_order_id", data.get("relation_order_id"))
                    .navigation();
        } else if ("delivery_good".equals(data.get("type"))) {
            mPresenter.sendDelivery(Integer.parseInt(data.get("position")), data.get("relation_order_id"));
        } else {
            ARouter.getInstance().build("/purchase/PurchaseShippingActivity")
                    .withString("order_id", data.get("relation_order_id"))
                    .withInt("type", 0).navigation();
        }
    }

    private MyThread countDownThread;

    /**
     * Ticks once a second until the host is gone, counting every order down and redrawing the
     * countdown views of the visible rows on the UI thread.
     */
    class MyThread extends Thread{
        @Override
        public void run() {
            super.run();
            while (true){
                // Leaves the loop once the activity is detached or the host reports isDestroy.
                isWhile = getActivity()!=null&&!((DealerSaleOrdersActivity)getActivity()).isDestroy;
                if (!isWhile) {
                    // Clearing the field after interrupt leaves nothing pointing at the finished
                    // thread.
                    countDownThread.interrupt();
                    countDownThread = null;
                    break;
                }
                try {
                    // Interruptions during the sleep are only printed, so the loop keeps running
                    // until the host check fails.
                    sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();

                // Loops over a copy of the list so changes made to the adapter list on the UI
                // thread do not change its length mid-loop; the beans are shared, so decrements
                // reach the adapter's rows.
                List<OrderListBean.DataBean.ShDataBean> orderList = orderListAdapter.getData() == null ? null : new ArrayList<>(orderListAdapter.getData());
                if (orderList == null || orderList.size() <=0){
                    continue;
                }
                for (int i = 0; i < orderList.size(); i++) {
                    if (orderList.get(i) == null) {
                        continue;
                    }

                    OrderListBean.DataBean.ShDataBean.ShOrderBean orderBean = orderList.get(i).getSh_order();
                    // Decrements one second per tick and holds at zero, so 61 becomes 60 and 0
                    // stays 0.
                    final long countDownSecond = orderBean.getCount_down_second() == 0L ? 0L : orderList.get(i).getSh_order().getCount_down_second() - 1;
                    orderBean.setCount_down_second(countDownSecond);

                    // Rows off screen are still decremented but not redrawn.
                    if (i >= firstPosition && i <= lastPosition){//在可见范围内的才需要刷新
                        if (recyclerView == null) {
                            continue;
                        }
                        final BaseViewHolder viewHolder = (BaseViewHolder)recyclerView.findViewHolderForAdapterPosition(i);
                        if (viewHolder != null) {
                            final long countDownSec = orderList.get(i).getSh_order().getCount_down_second();
                            final LinearLayout layout = viewHolder.getView(R.id.ll_countdown);
                            // A hidden countdown is skipped, so a row that reached zero is not
                            // redrawn again.
                            if (layout.getVisibility() == View.GONE){//倒计时已隐藏时不刷新
                                continue;
                            }
                            // View changes are posted to the UI thread. At zero the countdown is
                            // hidden; otherwise it is formatted by TimeUtil and shown.
                            getActivity().runOnUiThread(()->{
                                if (countDownSec == 0L){
                                    layout.setVisibility(View.GONE);
                                } else {
                                    TimeUtil.orderBtnCountdown(viewHolder.getView(R.id.tv_countdown),countDownSec);
                                    layout.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                }
            }
        }
    }
}
