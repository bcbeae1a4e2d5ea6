/*
 * Runs a keyword search over the user's orders and routes each row's buttons to the presenter or
 * to other screens. A search starts only when the keyboard's search action submits non-empty text
 * or the opening bundle carries a "keyword". refresh() then turns on pull-to-refresh and
 * load-more, resets paging and asks the presenter for page 1. showOrderList appends each returned
 * page and advances page. Paying goes payNow, then getPaymentSuccess (which shows the method
 * dialog and stores trade_no), then aliPrepay, then setAliPrePayInfo; the outcome returns through
 * mHandler or the "pay_result" RxBus event.
 */
package com.meldevio.app.modules.order;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.dralabex.baselib.application.BaseApplication;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.widget.empty.FCPageStateView;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.dralabex.baselibrary.bean.order.OrderListBean;
import com.dralabex.baselibrary.bean.order.PayInfoBean;
import com.dralabex.baselibrary.bean.order.PayResult;
import com.dralabex.baselibrary.bean.order.PaymentBean;
import com.dralabex.baselibrary.bean.order.PresentationShareBean;
import com.dralabex.common.config.Config;
import com.dralabex.uikit.header.MyRefreshHead;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.homemodule.view.footer.HomeClassicFooter;
import com.meldevio.app.modules.aftersale.CommentActivity;
import com.meldevio.app.modules.aftersale.LogistInfoActivity;
import com.meldevio.app.modules.aftersale.LogisticsSplitActivity;
import com.meldevio.app.modules.order.contract.SearchOrderContract;
import com.meldevio.app.modules.order.contract.SearchOrderPresenter;
import com.meldevio.app.widget.ShareGivingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Searches the user's orders by keyword and lets each result be paid, cancelled, received,
 * removed, commented on, shared or tracked. Nothing loads until the first search submits a
 * keyword, or the order-search route hands one over.
 */
public class CommonSearchActivity extends FCBusinessActivity<SearchOrderPresenter> implements SearchOrderContract.View {

    @BindView(R.id.vf_edit)
    EditText vfEdit;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Next page to request. refresh() resets it to 1, and showOrderList increments it only when a
     * page returns rows, so after an empty page it still points at that same page.
     */
    private int page = 1;
    private FCPageStateView emptyView;
    /**
     * Rows gathered across pages. It stays null until the first non-empty page arrives, is cleared
     * in place on each refresh, and is the list handed to the adapter.
     */
    private List<OrderListBean.DataBean.ShDataBean> allData;
    private OrderListAdapter orderListAdapter;
    /**
     * biz_type of the order last passed to payNow; the success screen receives it as "convert".
     */
    private String orderType;
    /**
     * Trade number from the last payment info. Both prepay calls and the success screen read it,
     * so getPaymentSuccess must have run first.
     */
    private String trade_no;
    private PaymentMethodDialog paymentMethodDialog;
    private IWXAPI iwxapi;
    private LinearLayoutManager linearLayoutManager;
    private RxBus rxBus;
    private String keywords;  //搜索关键字
    /**
     * Nothing in this class sets this to true, so every refresh() call runs setLoadMoreAndRefresh
     * again.
     */
    private boolean isRefresh;
    /**
     * "what" tag marking an Alipay result posted from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the map returned by PayTask.payV2; PayResult reads the status out of
                // it.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) { //支付宝支付成功
                    if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                        paymentMethodDialog.dismiss();
                    }
                    Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                    // The success screen gets the trade_no and orderType stored when this payment
                    // began, with an empty sale_type.
                    startActivitryWithBundle(PaySuccessActivity.class, new String[]{"trade_no", trade_no}, new String[]{"convert", orderType}, new String[]{"sale_type", ""});
                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                        paymentMethodDialog.dismiss();
                    }
                }
            }
        }
    };
    /**
     * 广播接受者
     */
    String action = "refreshUnComemtedFagment";
    /**
     * Reloads the list whenever the action above is broadcast. It is registered at the end of
     * requireInitUIAndData and unregistered in onDestroy.
     */
    private BroadcastReceiver mBoradcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(action)) {
                refresh();
            }
        }
    };

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        // The layout carries its own edit field and cancel button, so the base navigation bar is
        // hidden.
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_vf_search;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // The WeChat handle checks whether the app is installed and sends PayReq. It is registered
        // with an app id only when a WeChat prepay arrives.
        iwxapi = WXAPIFactory.createWXAPI(mContext, null);
        // The empty-state view is handed to the adapter and stays hidden until a load ends with no
        // rows or fails.
        emptyView = new FCPageStateView(getActivity());
        emptyView.setViewState(1, R.mipmap.icon_empty_menu, "暂无订单数据");
        emptyView.setVisibility(View.GONE);
        initEditText();
        //创建刷新头
        MyRefreshHead header = new MyRefreshHead(this, 1, "LOTTIE");
        header.changeBackColor(Color.parseColor("#212121"));
        header.changeTextColor(Color.parseColor("#FFFFFF"));
        smartRefresh.setRefreshHeader(header);
        //创建脚布局
        smartRefresh.setRefreshFooter(new HomeClassicFooter(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both gestures stay off until the first search turns them on through
        // setLoadMoreAndRefresh; before that there is no keyword to page through.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setEnableRefresh(false);

        orderListAdapter = new OrderListAdapter("user");
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(orderListAdapter);
        orderListAdapter.setEmptyView(emptyView);
        // Buttons whose callbacks are empty here do nothing in the search results.
        orderListAdapter.setOnButtonClickListener(new OrderListAdapter.OnButtonClickListener() {
            @Override
            public void updateAddress(String orderId, String biz_type) {

            }

            @Override
            public void recieverOrder(String orderId) {
                mPresenter.recieverOrder(orderId);
            }

            @Override
            public void removeOrder(String orderId) {
                mPresenter.removeOrder(orderId);
            }

            @Override
            public void cancleOrder(String orderId, String biz_type) {
                mPresenter.cancleOrder("4", biz_type);
            }

            @Override
            public void toSend(int position, String biz_type) {

            }

            @Override
            public void toPickUp(int position, String biz_type, String track_type) {

            }

            @Override
            public void toSendDelivery(int position, String biz_type) {

            }

            @Override
            public void getLogistInfo(String orderId, String biz_type, int o_number) {
                // A biz_type of "4" opens the sending-logistics fragment through ARouter. Other
                // types branch on o_number: more than one package opens the split list, exactly
                // one opens the single tracking screen. For example, biz_type "1" with o_number 3
                // opens LogisticsSplitActivity.
                if ("4".equals(biz_type)) {
                    Fragment itemFragment2 = (Fragment) ARouter.getInstance().build("/aftersale/SendLogisticInfoFragment").withString("order_id", orderId).withString("biz_type", "1").navigation();
                    FragmentHostActivity.openFragment(mContext, itemFragment2);
                } else {
                    if (o_number > 1) { // 物流查询
                        startActivitryWithBundle(LogisticsSplitActivity.class, new String[]{"order_id", orderId}, new String[]{"biz_type", "1"});
                    } else {
                        startActivitryWithBundle(LogistInfoActivity.class, new String[]{"order_id", orderId}, new String[]{"track_no", ""}, new String[]{"biz_type", "1"});
                    }
                }
            }

            @Override
            public void toUpReserve(int position, String biz_type) {

            }

            @Override
            public void toComment(String orderId) {
                startActivitryWithBundle(CommentActivity.class, new String[]{"order_id", orderId});
            }

            @Override
            public void payNow(String orderId, String biz_type) {
                // Stored before the request so it is still at hand when the payment result comes
                // back.
                orderType = biz_type;
                mPresenter.payNow(orderId);
            }

            @Override
            public void payShare(String orderId) {
                mPresenter.getShareData(orderId);
            }
        });

        rxBus = RxBus.$();
        // Handles payment results posted under "pay_result". Each event is cast to String; only
        // "pay_success" and "pay_failed" act, and other strings fall through unhandled.
        rxBus.OnEvent(rxBus.register("pay_result"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object result) throws Exception {
                switch ((String) result) {
                    case "pay_success":
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                        // With no trade number the success screen is skipped, though the dialog is
                        // still closed.
                        if (!TextUtils.isEmpty(trade_no)) {
                            startActivitryWithBundle(PaySuccessActivity.class, new String[]{"trade_no", trade_no}, new String[]{"convert", orderType}, new String[]{"sale_type", ""});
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

        // Lets another screen force this list to reload by broadcasting the action string.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        registerReceiver(mBoradcastReceiver, intentFilter);
        // The order-search route hands over a "keyword"; it is searched at once, as if typed.
        keywords = getBundleString("keyword");
        if (!TextUtils.isEmpty(keywords)) {
            vfEdit.setText(keywords);
            refresh();
        }
    }

    /**
     * Enables both gestures. A pull-down restarts from page 1 through refresh(), while load-more
     * asks for the current page with the current keywords, passing false where refresh() passes
     * true.
     */
    private void setLoadMoreAndRefresh() {
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshListener(refreshlayout -> {
            refresh();
        });
        smartRefresh.setOnLoadMoreListener(refreshlayout -> {
            mPresenter.getOrderList(false, keywords,page);
        });
        isRefresh = false;
    }

    /**
     * 初始化编辑框
     */
    private void initEditText() {
        // Shows the soft keyboard 200 ms after setup instead of at once.
        vfEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(vfEdit);
            }
        }, 200);
        vfEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the field holds text.
                ivClear.setVisibility((vfEdit.getText().toString().length() > 0) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        vfEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trim is used only for the empty check. keywords below keeps the
                    // untrimmed text, so "  ab " is searched with its spaces.
                    String key = vfEdit.getText().toString().trim();
                    //隐藏软键盘
                    ((InputMethodManager) vfEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    if (TextUtils.isEmpty(key)) {
                        //点击搜索的时候编辑框为空的判断
                        showToast(getString(R.string.search_content_not_null));
                    } else {
                        //请求网络进行搜索，根据返回的值进行处理
                        keywords = vfEdit.getText().toString();
                        refresh();
                    }
                }
                // Returning false lets the editor's default action handling run as well.
                return false;
            }
        });
    }

    /**
     * Starts a search from page 1. It empties the shown rows, hides the empty view and re-enables
     * load-more before requesting, so results of an earlier keyword never mix with new ones. The
     * null checks let it run before any page or presenter exists.
     */
    public void refresh() {
        if (!isRefresh) {
            setLoadMoreAndRefresh();
        }
        page = 1;
        // Undoes setNoMoreData left by an earlier search that ran out of pages.
        smartRefresh.resetNoMoreData();
        if (null != allData) {
            allData.clear();
            orderListAdapter.notifyDataSetChanged();
        }
        if (null != emptyView) {
            emptyView.setVisibility(View.GONE);
        }
        if (orderListAdapter != null) {
            orderListAdapter.setEnableLoadMore(true);
        }
        if (mPresenter != null) {
            mPresenter.getOrderList(true, keywords, page);
        }
    }


    @OnClick({R.id.vf_cancel, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vf_cancel:
                finish();
                break;
            case R.id.iv_clear:
                // Clearing the text fires onTextChanged, which hides the icon again.
                vfEdit.getText().clear();
                break;
        }
    }

    @Override
    public void showOrderList(OrderListBean.DataBean dataBean) {
        // A non-empty page is appended and advances page; a null or empty list marks the end
        // instead. For example, rows on pages 1 and 2 and none on page 3 leave page at 3 with
        // load-more stopped.
        if (dataBean.getSh_data() != null && dataBean.getSh_data().size() > 0) {
            page++;
            if (allData == null) {
                allData = new ArrayList<>();
            }
            allData.addAll(dataBean.getSh_data());
            orderListAdapter.setNewData(allData);
        } else{
            smartRefresh.setNoMoreData(true);
        }
        // The empty view appears only if nothing has been appended since the last refresh cleared
        // allData.
        if (allData == null || allData.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
        // Both are finished because either gesture, or refresh(), may have started this load.
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
    }

    @Override
    public void error(String msg) {
        showToast(msg);
    }

    @Override
    public void operateSuccess(int success, String msg) {
        // Any successful order action reloads from page 1, so the affected rows are fetched again.
        refresh();
    }

    @Override
    public void showFail(String s) {
        showToast(s);
    }

    @Override
    public void getPaymentSuccess(PaymentBean.DataBean dataBean) {
        // Kept in a field because the dialog callbacks, the prepay and both success paths read it
        // later.
        trade_no = dataBean.getSh_trade_no();
        paymentMethodDialog = new PaymentMethodDialog(mContext, dataBean, "user");
        paymentMethodDialog.setOnPayListener(new PaymentMethodDialog.OnPayListener() {
            @Override
            public void wxPrePay(String payMethodId) {
                if (iwxapi.isWXAppInstalled()) {
                    mPresenter.aliPrepay(trade_no, payMethodId);
                } else {
                    showToast("检测到当前设备没有安装微信");
                }
            }

            @Override
            public void zfbPrePay(String payMethodId) {
                // Asks whether any installed app can open this alipays URI before requesting a
                // prepay; otherwise a toast is shown.
                Uri uri = Uri.parse("alipays://platformapi/startApp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(BaseApplication.context.getPackageManager()) != null) {
                    mPresenter.aliPrepay(trade_no, payMethodId);
                } else {
                    showToast("检测到当前设备没有安装支付宝");
                }
            }
        });
        paymentMethodDialog.show();
    }

    @Override
    public void getShareDataSuccess(PresentationShareBean presentationShareBean) {
        ShareGivingDialog shareGivingDialog = new ShareGivingDialog(getActivity());
        shareGivingDialog.show();
        shareGivingDialog.shareZsqDetail(presentationShareBean);
    }

    @Override
    public void setAliPrePayInfo(PayInfoBean.DataBean dataBean) {
        // A paymentId of "1" takes the Alipay path; any other value is sent as a WeChat PayReq
        // built from the same payParam.
        if ("1".equals(dataBean.paymentId)) {
            // PayTask.payV2 blocks until the user finishes, so it runs on a new thread and posts
            // its result map to mHandler instead of touching views.
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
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
        } else {
            // The app id from the prepay response is registered first, then copied into Config and
            // into the request.
            iwxapi.registerApp(dataBean.payParam.appId);
            PayReq payReq = new PayReq();
            Config.APP_ID = dataBean.payParam.appId;
            payReq.appId = dataBean.payParam.appId;
            payReq.nonceStr = dataBean.payParam.nonceStr;
            payReq.packageValue = dataBean.payParam.wxPackage;
            payReq.partnerId = dataBean.payParam.partnerId;
            payReq.prepayId = dataBean.payParam.prepayId;
            payReq.timeStamp = dataBean.payParam.timestamp;
            payReq.sign = dataBean.payParam.sign;
            iwxapi.sendReq(payReq);
        }
    }

    @Override
    public void loadNull() {
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
        // Clears the adapter's rows; allData itself is left as it was.
        orderListAdapter.setNewData(null);
    }

    @Override
    public void loadFailed() {
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
        // Makes the empty view visible without clearing rows already listed.
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Drops the RxBus subscription and the receiver registered during setup before the base
        // teardown runs.
        rxBus.unregister("pay_result");
        unregisterReceiver(mBoradcastReceiver);
        super.onDestroy();
    }
}
