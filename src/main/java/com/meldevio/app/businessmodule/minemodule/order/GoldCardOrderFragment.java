/*
 * Shows the gold-card purchase orders for one status in a pull-to-refresh list and lets the user
 * pay, cancel or delete an order through the presenter. Loading works in a loop: requestData asks
 * the presenter for the current page, and the presenter answers through showList, which replaces
 * or appends rows and then advances page. Paying takes these steps: the pay button calls payNow,
 * and showPaymentSuccess stores trade_no and opens the method dialog. The chosen method calls
 * aliPrepay, and showAliPrePayInfo then starts Alipay on a worker thread, whose result returns
 * through mHandler, or sends a WeChat request. Click handlers set selectedPos and trade_no, and
 * later presenter callbacks, the "pay_result" bus handler and mHandler read them.
 */
package com.meldevio.app.businessmodule.minemodule.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.application.BaseApplication;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.bean.order.PayInfoBean;
import com.dralabex.baselibrary.bean.order.PayResult;
import com.dralabex.baselibrary.bean.order.PaymentBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.common.config.Config;
import com.dralabex.uikit.header.MyRefreshHead;
import com.meldevio.app.R;
import com.meldevio.app.base.CashCommonDialog;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.businessmodule.homemodule.view.footer.HomeClassicFooter;
import com.meldevio.app.businessmodule.minemodule.order.adapter.GoldCardOrderAdapter;
import com.meldevio.app.businessmodule.minemodule.order.bean.PurchaseOrderData;
import com.meldevio.app.businessmodule.minemodule.order.bean.PurchaseOrderItemBean;
import com.meldevio.app.businessmodule.minemodule.order.contract.PurchaseOrderContract;
import com.meldevio.app.businessmodule.minemodule.order.contract.PurchaseOrderPresenter;
import com.meldevio.app.modules.order.PaySuccessActivity;
import com.meldevio.app.modules.order.PaymentMethodDialog;
import com.meldevio.app.utils.AppMarketUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class GoldCardOrderFragment extends FCBaseFragment<PurchaseOrderPresenter> implements PurchaseOrderContract.View {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.rv_recycler)
    RecyclerView recyclerView;

    /**
     * Number of the next page to request, starting at 1. It rises only after a non-empty page
     * arrives and returns to 1 in refresh and showResult.
     */
    private int page = 1;

    /**
     * Read from the arguments and passed unchanged to every getOrderList call.
     */
    private String status;
    GoldCardOrderAdapter orderAdapter;
    private View emptyView;

    /**
     * Adapter index of the row whose child view was clicked last; showResult removes this row when
     * the result type is 0.
     */
    private int selectedPos;
    /**
     * Tags the Message that carries the Alipay result, so handleMessage can tell it apart.
     */
    private final static int SDK_PAY_FLAG = 1;
    private PaymentMethodDialog paymentMethodDialog;
    private IWXAPI iwxapi;
    private CashCommonDialog cashCommonDialog;
    private RxBus rxBus;
    /**
     * Keeps status in the arguments Bundle, which requireInitUIAndData reads back.
     */
    public static GoldCardOrderFragment newInstance(String status) {
        GoldCardOrderFragment fragment = new GoldCardOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_recycler_refresh;
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // Retrying from the error page reloads with the page-state view shown.
        requestData(true);
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar fcNavigationBar) {
        fcNavigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        status=getArguments().getString("status");
        // Created with a null app id; showAliPrePayInfo registers the id from the prepay response
        // before sending a request.
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), null);
        MyRefreshHead myRefreshHead=new MyRefreshHead(getContext(), 1,"LOTTIE");
        myRefreshHead.changeBackColor(Color.parseColor("#212121"));
        myRefreshHead.changeTextColor(Color.parseColor("#FFFFFF"));
        smartRefreshLayout.setRefreshHeader(myRefreshHead);
        smartRefreshLayout.setRefreshFooter(new HomeClassicFooter(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setPadding(0,0,0, ScreenUtils.dp2px(12));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds an 8dp gap above every item.
                outRect.top= ScreenUtils.dp2px(8);
            }
        });
        orderAdapter=new GoldCardOrderAdapter();
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);


        ((ImageView) emptyView.findViewById(R.id.img_base_state)).setImageResource(R.mipmap.icon_empty_menu);
        ((TextView) emptyView.findViewById(R.id.tv_base_state)).setText(getString(R.string.no_order_data));
        emptyView.findViewById(R.id.tv_base_state_refresh).setVisibility(View.GONE);
        // Stays hidden until refreshEmptyStateAndMsg finds the adapter empty.
        emptyView.setVisibility(View.GONE);
        orderAdapter.setEmptyView(emptyView);
        orderAdapter.bindToRecyclerView(recyclerView);

        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //分业务模块跳转
                showCommonDialog(getString(R.string.view_details_the_purchase_order),getString(R.string.go_to_sunflower),getString(R.string.cancel),orderAdapter.getItem(position).order.order_no);
            }
        });
        rxBus = RxBus.$();
        // Handles the strings posted under "pay_result". A payload that is not a String fails the
        // cast and throws inside the consumer.
        rxBus.OnEvent(rxBus.register("pay_result"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                switch ((String) o) {
                    case "pay_success":
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                        // The success screen opens only while this fragment is visible and after
                        // showPaymentSuccess has stored a trade_no.
                        if (isVisibleToUser && !TextUtils.isEmpty(trade_no))
                            startActivitryWithBundle(PaySuccessActivity.class, new String[][]{{"trade_no", trade_no}});
                        break;
                    case "pay_failed":
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                        break;
                }
            }
        });
        initListener();
        setLoadMoreAndRefresh();
        requestData(true);
    }

    private void initListener() {
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Recorded before any dialog opens, so showResult can still find the row after the
            // presenter replies.
            selectedPos = position;
            switch (view.getId()) {
                case R.id.item_sale_order_pay:
                    // The presenter answers with showPaymentSuccess, which opens the
                    // payment-method dialog for this trade_no.
                    mPresenter.payNow(orderAdapter.getData().get(position).order.trade_no);
                    break;
                case R.id.item_sale_order_del:
                    ConfirmDialog dialog = new ConfirmDialog(getActivity(), "确定将此订单删除？", getString(R.string.cancel), "确定");
                    dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                        @Override
                        public void cancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void confirm() {
                            // Delete sends the order_no, while pay and cancel send the trade_no.
                            mPresenter.removeOrder(orderAdapter.getData().get(position).order.order_no);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    break;

                case R.id.item_sale_order_cancel:
                    ConfirmDialog cancelDialog = new ConfirmDialog(getActivity(), "确定将此订单取消？", getString(R.string.cancel), "确定");
                    cancelDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                        @Override
                        public void cancel() {
                            cancelDialog.dismiss();
                        }

                        @Override
                        public void confirm() {
                            mPresenter.cancelOrder("4", orderAdapter.getData().get(position).order.trade_no);
                            cancelDialog.dismiss();
                        }
                    });
                    cancelDialog.show();
                    break;
            }
        });
    }

    private void setLoadMoreAndRefresh() {
        // Pull-down goes through refresh; load-more asks for the current page without the
        // page-state view.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> requestData(false));

    }

    /**
     * resetNoMoreData lets the footer load again after an earlier empty page marked the end.
     */
    public void refresh() {
        page = 1;
        smartRefreshLayout.resetNoMoreData();
        requestData(false);
    }

    /**
     * isShowState is true only for the first load and for a retry from the error view.
     */
    private void requestData(boolean isShowState) {
        mPresenter.getOrderList(status,page,isShowState);
    }

    @Override
    public void showList(PurchaseOrderData saleOrderList) {
        // The page counter moves only after setData has used it. For example, page 1 returns 10
        // rows, which replace the list, and page becomes 2. A later empty list adds nothing and
        // marks no more data. A null response also marks no more data.
        if(saleOrderList!=null){
            List<PurchaseOrderItemBean> list = saleOrderList.getList();
            setData(list);
            if (list != null && list.size() > 0) {
                page++;
            } else {
                smartRefreshLayout.setNoMoreData(true);
            }
        }else{
            smartRefreshLayout.setNoMoreData(true);
        }
        refreshEmptyStateAndMsg();
    }

    /**
     * Both finish calls run because one response may answer either a refresh or a load-more.
     */
    private void refreshEmptyStateAndMsg() {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        if (orderAdapter != null && orderAdapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void setData(List<PurchaseOrderItemBean> list) {
        // Page 1 replaces the whole list and later pages append to it. A null list is appended
        // only when it is not null.
        if (page == 1) {
            if (orderAdapter != null) {
                orderAdapter.setNewData(list);
            }
        } else {
            if (orderAdapter != null && list != null) {
                orderAdapter.addData(list);
            }
        }
    }
    @Override
    public void showResult(int type, boolean isSuccess, String message) {
        if(isSuccess){
            if (type==0){
                orderAdapter.remove(selectedPos);
                orderAdapter.notifyItemRemoved(selectedPos);
            }
            page = 1;
            orderAdapter.getData().clear();
            orderAdapter.notifyDataSetChanged();
            refresh();
        }
    }

    @Override
    public void showAliPrePayInfo(PayInfoBean.DataBean dataBean) {
        // A paymentId of "1" selects Alipay; any other value takes the WeChat branch.
        if("1".equals(dataBean.paymentId)){
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until Alipay returns, so it runs on a new Thread and posts its
                    // result map to mHandler, which handles it on the thread that created the
                    // handler.
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(dataBean.payParam.requestUrl, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }else{
            // The app id from the server is registered before sending the request and is also
            // written into the static Config.APP_ID.
            iwxapi.registerApp(dataBean.payParam.appId);
            PayReq request=new PayReq();
            Config.APP_ID = dataBean.payParam.appId;
            request.appId= dataBean.payParam.appId;
            request.nonceStr=dataBean.payParam.nonceStr;
            request.packageValue=dataBean.payParam.wxPackage;
            request.partnerId=dataBean.payParam.partnerId;
            request.prepayId=dataBean.payParam.prepayId;

            request.timeStamp=dataBean.payParam.timestamp;
            request.sign=dataBean.payParam.sign;

            // sendReq only hands the request to WeChat; no payment result comes back in this
            // method.
            iwxapi.sendReq(request);
        }
    }
    /**
     * Set by showPaymentSuccess and read later by the dialog callbacks, the bus handler and
     * mHandler.
     */
    private String trade_no;
    @Override
    public void showPaymentSuccess(PaymentBean.DataBean dataBean) {
        trade_no=dataBean.getSh_trade_no();
        paymentMethodDialog=new PaymentMethodDialog(getActivity(), dataBean);
        paymentMethodDialog.setOnPayListener(new PaymentMethodDialog.OnPayListener() {
            @Override
            public void wxPrePay(String paymentId) {
                // Both methods call the same presenter method and differ only by paymentId. Each
                // first checks that the needed app is present and shows a toast if it is not.
                if (iwxapi.isWXAppInstalled()) {
                    mPresenter.aliPrepay(trade_no,paymentId);
                } else {
                    showToast("检测到当前设备没有安装微信");
                }
            }

            @Override
            public void zfbPrePay(String paymentId) {
                // The Alipay app counts as installed when some activity resolves this alipays:
                // URI.
                Uri uri = Uri.parse("alipays://platformapi/startApp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(BaseApplication.context.getPackageManager()) != null) {
                    mPresenter.aliPrepay(trade_no,paymentId);
                } else {
                    showToast("检测到当前设备没有安装支付宝");
                }
            }
        });
        paymentMethodDialog.show();
    }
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
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                        startActivitryWithBundle(PaySuccessActivity.class, new String[][]{{"trade_no", trade_no}});
                    } else {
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
    public void failureData() {}

    @Override
    public void showFail(String message) {
        showToast(message);
    }

    /**
     * Default false; only setUserVisibleHint changes it, so the bus handler can open the success
     * screen only after a visible hint.
     */
    boolean isVisibleToUser;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser=isVisibleToUser;
    }

    @Override
    public void onDestroy() {
        // Removes the bus subscription before the fragment is torn down, so events stop reaching
        // this instance.
        rxBus.unregister("pay_result");
        super.onDestroy();
    }
    private void showCommonDialog(String content, String confirm, String cancel,String orderNo) {
        // The dialog is built only once, so its texts come from the first call. Its listener is
        // replaced on every call, so confirm always uses the latest orderNo.
        if(cashCommonDialog==null){
            cashCommonDialog = new CashCommonDialog(getActivity(), content, cancel, confirm);
        }

        cashCommonDialog.setOnChooseListerner(new CashCommonDialog.OnChooseListerner() {
            @Override
            public void cancel() {
                cashCommonDialog.dismiss();
            }

            @Override
            public void confirm() {
                cashCommonDialog.dismiss();
                String pack="com.flowerbusiness.app";
                // If the other app is installed, a deep link opens it with this order number;
                // otherwise its app-market detail page opens.
                if (AppMarketUtils.isAppExist(BaseApplication.context, pack)){
                    AppMarketUtils.openUrl(getActivity(), "xrkb://"+pack+"/sale?order_no="+orderNo);
                }else{
                    AppMarketUtils.launchAppDetail(getActivity(),pack);
                }

            }
        });
        cashCommonDialog.show();
    }
}
