/*
 * Shows one paged list of group-buy orders, chosen by the type string given to getInstance, and
 * handles the actions on each row. initOnlyOnce wires the adapter's button callbacks to the
 * presenter, and the presenter answers through this view's contract methods such as showOrderList,
 * getPaymentSuccess and setAliPrePayInfo. Paying runs in order: payNow, then getPaymentSuccess
 * opens the method dialog, then setAliPrePayInfo starts Alipay on a worker thread or sends a
 * WeChat request. The page counter and allData are shared by refresh, load-more and showOrderList.
 * The trade number, order id and group id saved while paying are read later by the pay_result bus
 * handler to open the group screen.
 */
package com.meldevio.app.modules.groupbuy.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.application.BaseApplication;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.widget.empty.FCPageStateView;
import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.dralabex.baselibrary.bean.order.OrderListBean;
import com.dralabex.baselibrary.bean.order.PayInfoBean;
import com.dralabex.baselibrary.bean.order.PayResult;
import com.dralabex.baselibrary.bean.order.PaymentBean;
import com.dralabex.baselibrary.bean.order.PresentationShareBean;
import com.dralabex.common.config.Config;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.modules.aftersale.CommentActivity;
import com.meldevio.app.modules.aftersale.LogistInfoActivity;
import com.meldevio.app.modules.aftersale.LogisticsSplitActivity;
import com.meldevio.app.modules.groupbuy.activity.JoinGroupActivity;
import com.meldevio.app.modules.groupbuy.activity.MyJoinActivity;
import com.meldevio.app.modules.groupbuy.adapter.JoiningOrderListAdapter;
import com.meldevio.app.modules.groupbuy.contract.JoiningOrderListContract;
import com.meldevio.app.modules.groupbuy.contract.JoiningOrderListPresenter;
import com.meldevio.app.modules.order.PaymentMethodDialog;
import com.meldevio.app.modules.order.utils.MyRecyclerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the contract's view so the presenter, reached through the inherited mPresenter, can
 * push lists, payment data and failures back into this fragment.
 */
public class GroupBuyListFragment extends BaseFragment<JoiningOrderListPresenter> implements JoiningOrderListContract.View {

    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Request names for the list type passed to getInstance; the stored type is sent unchanged in
     * every getOrderList call.
     */
    public static String UNPAID_ORDER = "get_unpaid_order";
    public static String UNDELIVERY = "get_paid_order";
    public static String UNRECIEVERED = "get_shipping_order";
    public static String UNCOMMENTED = "get_review_order";
    public static String ALL_ORDER = "get_order_list";
    public static String TO_BE_SHARED = "get_spell_group_order_list";

    private JoiningOrderListAdapter orderListAdapter;
    private LinearLayoutManager linearLayoutManager;
    private PaymentMethodDialog paymentMethodDialog;
    private FCPageStateView emptyView;
    /**
     * Holds rows from all loaded pages; it is created on the first non-empty page, cleared by
     * refresh, and handed whole to the adapter after each page.
     */
    private List<OrderListBean.DataBean.ShDataBean> allData;
    private RxBus rxBus;
    private String type;
    /**
     * Next page to request; it starts at 1, grows by one only when a page returns rows, and
     * refresh sets it back to 1.
     */
    private int page = 1;
    private PaymentBean.DataBean paymentBean;
    /**
     * trade_no is set from the payment response, and a non-empty value is what lets a pay_success
     * event open the group screen.
     */
    private String trade_no, orderID;
    private String spellGroupId;
    private String orderType;
    private IWXAPI iwxapi;
    /**
     * Message code that tags Alipay results posted from the worker thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Set by setUserVisibleHint so that only the page the user sees reacts to pay_success.
     */
    boolean isVisibleToUser;

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_group_buy_order, null);
    }

    /**
     * Puts the type in the arguments bundle under "type", where initOnlyOnce reads it back.
     */
    public static GroupBuyListFragment getInstance(String type) {
        GroupBuyListFragment groupBuyListFragment = new GroupBuyListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        groupBuyListFragment.setArguments(bundle);
        return groupBuyListFragment;
    }

    @Override
    protected void initOnlyOnce() {
        // Created before any payment, so the install check in wxPrePay and the request in
        // setAliPrePayInfo use the same instance.
        iwxapi = WXAPIFactory.createWXAPI(mContext, null);
        type = (String) getArguments().get("type");
        emptyView = new FCPageStateView(getActivity());
        emptyView.setViewState(1, R.mipmap.icon_empty_menu, "暂无订单数据");
        // Kept hidden until a load finishes, so the empty message does not show before the first
        // page arrives.
        emptyView.setVisibility(View.GONE);
        orderListAdapter = new JoiningOrderListAdapter();
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(orderListAdapter);
        orderListAdapter.setEmptyView(emptyView);
        orderListAdapter.setOnButtonClickListener(new JoiningOrderListAdapter.OnButtonClickListener() {
            @Override
            public void recieverOrder(String orderId) {
                mPresenter.recieverOrder(orderId);
            }

            @Override
            public void removeOrder(String orderId) {
                mPresenter.removeOrder(orderId);
            }

            @Override
            public void cancelOrder(String orderId, String orderType, String orderStatus) {
                mPresenter.cancelOrder("4", orderType, orderStatus);
            }

            @Override
            public void getLogistInfo(String orderId, String orderStatus, int packageCount) {
                // Status "4" opens the send-logistics fragment through ARouter inside a host
                // activity; every other status opens a tracking screen.
                if ("4".equals(orderStatus)) {
                    Fragment fragment = (Fragment) ARouter.getInstance()
                            .build("/aftersale/SendLogisticInfoFragment")
                            .withString("order_id", orderId)
                            .withString("biz_type", String.valueOf(1))
                            .navigation();
                    FragmentHostActivity.openFragment(mContext, fragment);
                } else {
                    // More than one package opens the split list, for example packageCount 2; one
                    // or fewer opens the single tracking screen with an empty track number.
                    if (packageCount > 1) {
                        startActivitryWithBundle(LogisticsSplitActivity.class,
                                new String[]{"order_id", orderId},
                                new String[]{"biz_type", String.valueOf(1)});
                    } else {
                        startActivitryWithBundle(LogistInfoActivity.class,
                                new String[]{"order_id", orderId},
                                new String[]{"track_no", ""},
                                new String[]{"biz_type", String.valueOf(1)});
                    }
                }
            }

            @Override
            public void toComment(String orderId) {
                startActivitryWithBundle(CommentActivity.class, new String[]{"order_id", orderId});
            }

            @Override
            public void payNow(String orderId, String orderType, String orderStatus, String courseID) {
                // Saved on the fragment because the payment callbacks that need the order type,
                // order id and group id run only after the presenter answers.
                GroupBuyListFragment.this.orderType = orderType;
                // The adapter hands the row's order id third and its group id fourth; the pay
                // success handler opens the group with them.
                orderID = orderStatus;
                spellGroupId = courseID;
                // The presenter answers in getPaymentSuccess, which opens the payment method
                // dialog.
                mPresenter.payNow(orderId);
            }

            @Override
            public void payShare(String spellGroupId) {
                startActivitryWithBundle(JoinGroupActivity.class, new String[]{"spell_group_id", spellGroupId});
            }
        });
        swipeLayout.setOnRefreshListener(() -> {
            refresh();
        });
        orderListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Sends the current page, which showOrderList has already moved past the last
                // loaded page; after page 1 loads, this asks for "2", 20 rows at a time.
                mPresenter.getOrderList(type, String.valueOf(page), "20");
            }
        }, recyclerView);
        // Subscribes to the pay_result channel; onDestroy removes the subscription. Only the
        // strings pay_success and pay_failed are acted on.
        rxBus = RxBus.$();
        rxBus.OnEvent(rxBus.register("pay_result"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                switch ((String) o) {
                    case "pay_success":
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                        // Navigation happens only on the visible page, and only after a trade
                        // number has been received.
                        if (isVisibleToUser) {
                            //拼团跳转
                            if (!TextUtils.isEmpty(trade_no)) {
                                startActivitryWithBundle(JoinGroupActivity.class,
                                        new String[]{"spell_group_id", spellGroupId},
                                        new String[]{"order_id", orderID});
                            }
                        }

                        break;
                    case "pay_failed":
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                        break;
                }
            }
        });
        // First page load; the rows arrive in showOrderList.
        mPresenter.getOrderList(type, "1", "20");
        super.initOnlyOnce();
    }

    /**
     * Resets paging and clears the rows before asking for page 1 again. Load-more is turned back
     * on because an earlier empty page may have turned it off.
     */
    public void refresh() {
        page = 1;
        if (allData != null) {
            allData.clear();
            orderListAdapter.notifyDataSetChanged();
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (orderListAdapter != null)
            orderListAdapter.setEnableLoadMore(true);
        // Each step is guarded, so a member that is still null makes refresh skip that step
        // instead of throwing.
        if (mPresenter != null) {
            mPresenter.getOrderList(type, "1", "20");
        }
    }

    @Override
    public void getShareDataSuccess(PresentationShareBean bean) {

    }

    @Override
    public void showOrderList(OrderListBean.DataBean dataBean) {
        // A non-empty page is appended and advances page; a null or empty page ends load-more.
        // Example: page 1 returns 20 rows, page becomes 2 and allData holds 20; if page 2 returns
        // none, load-more is disabled and page stays 2.
        if (dataBean.getSh_data() != null && dataBean.getSh_data().size() > 0) {
            page++;
            if (allData == null)
                allData = new ArrayList<>();
            allData.addAll(dataBean.getSh_data());
            orderListAdapter.setNewData(allData);
        } else {
            orderListAdapter.setEnableLoadMore(false);
        }
        // Set visible after every load; the adapter holds it as its empty view and shows it only
        // while there are no rows.
        emptyView.setVisibility(View.VISIBLE);
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void getPaymentSuccess(PaymentBean.DataBean paymentBean) {
        // The trade number saved here goes into every prepay call and also tells the pay_result
        // handler that a payment was started.
        this.paymentBean = paymentBean;
        trade_no = paymentBean.getSh_trade_no();
        paymentMethodDialog = new PaymentMethodDialog(mContext, paymentBean, "user");
        paymentMethodDialog.setOnPayListener(new PaymentMethodDialog.OnPayListener() {
            @Override
            public void wxPrePay(String detailTradeNo) {
                // Prepay data is requested only when WeChat is installed; the answer comes back in
                // setAliPrePayInfo, which picks the SDK by paymentId.
                if (iwxapi.isWXAppInstalled()) {
                    mPresenter.aliPrepay(trade_no, detailTradeNo);
                } else {
                    showToast("检测到当前设备没有安装微信");
                }
            }

            @Override
            public void zfbPrePay(String detailTradeNo) {
                // Checks that some installed app handles the alipays scheme before asking for
                // prepay data; if none does, only a toast is shown.
                Uri uri = Uri.parse("alipays://platformapi/startApp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(BaseApplication.context.getPackageManager()) != null) {
                    mPresenter.aliPrepay(trade_no, detailTradeNo);
                } else {
                    showToast("检测到当前设备没有安装支付宝");
                }
            }
        });
        paymentMethodDialog.show();
    }

    @Override
    public void operateSuccess(int code, String msg) {
        showToast(msg);
        // Broadcasts the refreshUnGroupFragment action so receivers registered for it can reload;
        // this method does not reload this list itself.
        Intent intent = new Intent();
        intent.setAction("refreshUnGroupFragment");
        mContext.sendBroadcast(intent);
    }

    @Override
    public void showFail(String str) {
        showToast(str);
    }

    @Override
    public void loadNull() {
        // Clears the adapter's rows, but allData and page keep their values until the next
        // refresh.
        orderListAdapter.setNewData(null);
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2 on the worker thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // This path opens the joined-groups list at position 0, not the single
                        // group screen that the pay_result handler opens.
                        startActivitryWithBundle(MyJoinActivity.class, new String[]{"position", "0"});
                    } else {
                        // Any status other than 9000 only closes the dialog and shows no message.
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                    }
                    break;
                }
            }
        }
    };

    @Override
    public void setAliPrePayInfo(PayInfoBean.DataBean data) {
        // paymentId "1" takes the Alipay path; any other value is handled as WeChat.
        if ("1".equals(data.paymentId)) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    // payV2 returns only once the payment flow ends, and its result map is posted
                    // to mHandler tagged with SDK_PAY_FLAG.
                    Map<String, String> result = alipay.payV2(data.payParam.requestUrl, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            iwxapi.registerApp(data.payParam.appId);
            PayReq payReq = new PayReq();
            // The server's app id is also written into the shared Config.APP_ID as well as onto
            // the request.
            Config.APP_ID = data.payParam.appId;
            payReq.appId = data.payParam.appId;
            payReq.nonceStr = data.payParam.nonceStr;
            payReq.packageValue = data.payParam.wxPackage;
            payReq.partnerId = data.payParam.partnerId;
            payReq.prepayId = data.payParam.prepayId;
            payReq.timeStamp = data.payParam.timestamp;
            payReq.sign = data.payParam.sign;
            // Nothing here waits for the WeChat outcome; in this fragment only the pay_result bus
            // handler reacts to it.
            iwxapi.sendReq(payReq);
        }
    }

    @Override
    public void loadFailed() {
        // swipeLayout is checked for null here, unlike in showOrderList and loadNull.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onDestroy() {
        // Removes the pay_result subscription made in initOnlyOnce before the base class runs its
        // own teardown.
        rxBus.unregister("pay_result");
        super.onDestroy();
    }
}
