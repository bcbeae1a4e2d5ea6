/*
 * Builds the order-confirmation list from a ConfirmOrderData, either passed in the intent or
 * fetched by the presenter from the intent's buy parameters, and then creates and pays the order.
 * The list uses a VirtualLayoutManager with one single-item adapter per section, and a section
 * appears only when the data asks for it. User choices live in fields, and params() combines them
 * with intent extras into the request used by both refreshOrder and createOrder. The presenter
 * answers through confirmOrderSuccess, refreshOrderSuccess, createOrderSuccess and showFailed;
 * payment then goes to Alipay on a worker thread or to WeChat, and the paths end in the
 * pay-success page or the unpaid-orders list.
 */
package com.meldevio.app.modules.order.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alipay.sdk.app.PayTask;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.dralabex.baselibrary.bean.order.ConfirmOrderData;
import com.dralabex.baselibrary.bean.order.ConfirmOrderOrder;
import com.dralabex.baselibrary.bean.order.CreateOrderData;
import com.dralabex.baselibrary.bean.order.PayResult;
import com.dralabex.baselibrary.bean.pay.PayParam;
import com.dralabex.common.config.Config;
import com.meldevio.app.App;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;
import com.meldevio.app.businessmodule.minemodule.address.ChangeAddressActivity;
import com.meldevio.app.businessmodule.settingmodule.crossborder.CrossBorderNameSelectActivity;
import com.meldevio.app.businessmodule.settingmodule.crossborder.model.NewCrossBorderUserMessage;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.modules.order.CouponChooseActivity;
import com.meldevio.app.modules.order.CouponChooseFragment;
import com.meldevio.app.modules.order.CustomerOrderActivity;
import com.meldevio.app.modules.order.InvoiceActivity;
import com.meldevio.app.modules.order.PaySuccessActivity;
import com.meldevio.app.modules.order.adapter.SubmitOrderAddressAdapter;
import com.meldevio.app.modules.order.adapter.SubmitOrderCouponAdapter;
import com.meldevio.app.modules.order.adapter.SubmitOrderCrossBorderAdapter;
import com.meldevio.app.modules.order.adapter.SubmitOrderOtherInfoAdapter;
import com.meldevio.app.modules.order.adapter.SubmitOrderPayAdapter;
import com.meldevio.app.modules.order.adapter.SubmitOrderProductsAdapter;
import com.meldevio.app.modules.order.adapter.SubmitOrderWarehouseAdapter;
import com.meldevio.app.modules.order.contract.SubmitOrderContract;
import com.meldevio.app.modules.order.contract.SubmitOrderPresenter;
import com.meldevio.app.widget.TitlebarView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Order confirmation (route "/order/SubmitOrderActivity"): address, goods with remark and invoice,
 * coupon, deductions and payment method, then the order is created and paid. Every change of
 * address, customs name, coupon or deduction is recomputed by the server (refresh).
 */
public class SubmitOrderActivity extends BaseActivity<SubmitOrderPresenter> implements SubmitOrderContract.View {

    /**
     * Request codes for startActivityForResult, matched in onActivityResult together with each
     * callee's own result code.
     */
    private static final int REQUEST_ADDRESS = 100;
    /**
     * Public, unlike the others, so other classes can start the invoice page with it; its answer
     * is handed to productsAdapter.refreshInvoice.
     */
    public static final int REQUEST_INVOICE = 101;
    private static final int REQUEST_CROSS_BORDER = 102;
    private static final int REQUEST_COUPON = 103;
    /**
     * Tags the Alipay result message so mHandler can recognise it.
     */
    private static final int SDK_PAY_FLAG = 1;

    RecyclerView recyclerView;
    TitlebarView title_view;
    TextView tvActualPrice;
    View cross_border_agreement_layout;
    View cross_border_agreement_txt;
    View cross_border_agreement_layout_item;
    CheckBox cross_border_agreement_checkbox;
    TextView submitOrderBtn;
    TextView tvTopTip;
    TextView tvBg;

    /**
     * The current confirmation; null until the intent or confirmOrder supplies it, and showFailed
     * uses that null to close the page.
     */
    private ConfirmOrderData data;
    private String buyType;
    private String buyProduct;
    private String saleType;
    private String convert;
    /**
     * Empty strings rather than null, so params() sends "" for choices not made yet.
     */
    private String addressId = "";
    private String couponId = "";
    private String customsClearanceId = "";
    private boolean useGold;
    private boolean useBalance;
    private boolean useBupiao;
    /**
     * "" means no pay way chosen; OnPayWay also maps type "0" to "".
     */
    private String payWay = "";
    /**
     * Set when the order is created so the payment paths can open the success page with it.
     */
    private String tradeNo;
    private IWXAPI iwxapi;

    private SubmitOrderAddressAdapter addressAdapter;
    private SubmitOrderCrossBorderAdapter crossBorderAdapter;
    private SubmitOrderProductsAdapter productsAdapter;
    private SubmitOrderCouponAdapter couponAdapter;
    private SubmitOrderPayAdapter payAdapter;
    private SubmitOrderOtherInfoAdapter otherInfoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order);
        ButterKnife.bind(this);
        title_view.setTitle("确认订单");
        iwxapi = WXAPIFactory.createWXAPI(mContext, null);
        buyType = getIntent().getStringExtra("buy_type");
        buyProduct = getIntent().getStringExtra("buy_product");
        saleType = getIntent().getStringExtra("saleType");
        convert = getIntent().getStringExtra("convert");
        data = (ConfirmOrderData) getIntent().getSerializableExtra("confirm_order_data");
        // With neither ready data nor a buy type there is nothing to confirm, so the page closes.
        if (data == null && TextUtils.isEmpty(buyType)) {
            showToast("订单信息有误");
            finish();
            return;
        }
        if (data == null) {
            // Handed only the buy parameters (向上采购提货, the H5 pages): the confirmation is asked here.
            show_progressDialog();
            // The page stays empty under the progress dialog until confirmOrderSuccess or
            // showFailed.
            mPresenter.confirmOrder(params());
            return;
        }
        confirmOrderSuccess(data);
    }

    @Override
    public void confirmOrderSuccess(ConfirmOrderData confirmed) {
        dismiss_progressDialog();
        data = confirmed;
        // The server's address id is kept only if present; otherwise addressId stays "" and submit
        // asks for an address.
        if (data.getAddress() != null && !TextUtils.isEmpty(data.getAddress().getAddress_id())) {
            addressId = data.getAddress().getAddress_id();
        }
        showData();
    }

    private void showData() {
        // Creates a new layout manager and DelegateAdapter each time, so this runs once per
        // confirmation; refreshes update the existing adapters instead.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
        VirtualLayoutManager.LayoutParams params = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

        // Sections appear in insertion order: warehouse, address, cross-border, products, coupon,
        // pay, other info; warehouse, address, cross-border and coupon are optional.
        if (data.getYc_address() != null) {
            adapters.add(new SubmitOrderWarehouseAdapter(this, new SingleLayoutHelper(), 1, params, data.getYc_address()) {
                @Override
                public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return holder(R.layout.item_submit_order_warehouse, parent);
                }
            });
        }
        // Is_hidden_address "1" hides the address section and also skips the address check on
        // submit.
        if (!"1".equals(data.getIs_hidden_address())) {
            addressAdapter = new SubmitOrderAddressAdapter(this, new SingleLayoutHelper(), 1, params, data, saleType, false) {
                @Override
                public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return holder(R.layout.item_submit_order_address, parent);
                }
            };
            addressAdapter.setOnAddressClick(() -> {
                // Address taps do nothing when the server disallows changes.
                if (data.isAddress_modify_enable()) {
                    startActivityForResult(new Intent(mContext, ChangeAddressActivity.class), REQUEST_ADDRESS);
                }
            });
            adapters.add(addressAdapter);
        }
        if (data.isHas_cross_seller()) {
            crossBorderAdapter = new SubmitOrderCrossBorderAdapter(this, new SingleLayoutHelper(), 1, params, data) {
                @Override
                public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return holder(R.layout.item_submit_order_cross_border, parent);
                }
            };
            crossBorderAdapter.setOnCrossBorderClick(() -> startActivityForResult(new Intent(mContext, CrossBorderNameSelectActivity.class), REQUEST_CROSS_BORDER));
            adapters.add(crossBorderAdapter);
        }
        productsAdapter = new SubmitOrderProductsAdapter(this, new SingleLayoutHelper(), 1, params, data, data.getOrders(), saleType) {
            @Override
            public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return holder(R.layout.item_submit_order_products, parent);
            }
        };
        adapters.add(productsAdapter);
        if (data.isDisplay_coupon()) {
            couponAdapter = new SubmitOrderCouponAdapter(this, new SingleLayoutHelper(), 1, params, data.getCoupons(), false) {
                @Override
                public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return holder(R.layout.item_submit_order_coupon, parent);
                }
            };
            couponAdapter.setOnCouponClick(pos -> {
                Intent intent = new Intent(mContext, CouponChooseActivity.class);
                // The whole coupon list goes along with the adapter's position; the chosen id
                // comes back under REQUEST_COUPON.
                intent.putExtra("cards", data.getCoupons());
                intent.putExtra("position", pos);
                startActivityForResult(intent, REQUEST_COUPON);
            });
            adapters.add(couponAdapter);
        }
        payAdapter = new SubmitOrderPayAdapter(this, new SingleLayoutHelper(), 1, params, data, saleType) {
            @Override
            public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return holder(R.layout.item_submit_order_pay, parent);
            }
        };
        // Each deduction toggle stores its flag and asks the server to recompute; choosing a pay
        // way only changes payWay locally.
        payAdapter.setOnPayClick(new SubmitOrderPayAdapter.OnPayClick() {
            @Override
            public void OnGZBChanged(boolean flag) {
                useBupiao = flag;
                refresh();
            }

            @Override
            public void OnGoldChanged(boolean flag) {
                useGold = flag;
                refresh();
            }

            @Override
            public void OnPayWay(String type) {
                // "0" counts as no choice, so with a positive pay price submit still demands one.
                payWay = "0".equals(type) ? "" : type;
            }

            @Override
            public void OnBalanceChanged(boolean flag) {
                useBalance = flag;
                refresh();
            }
        });
        adapters.add(payAdapter);
        otherInfoAdapter = new SubmitOrderOtherInfoAdapter(this, new SingleLayoutHelper(), 1, params, data.getUpgrade_to_vip(),
                data.getPrice(), buyType, saleType, data.getSpell_group_decrease_fee_list()) {
            @Override
            public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return holder(R.layout.item_submit_order_other_info, parent);
            }
        };
        adapters.add(otherInfoAdapter);
        delegateAdapter.setAdapters(adapters);

        tvTopTip.setText(data.getTop_tips());
        tvTopTip.setVisibility(TextUtils.isEmpty(data.getTop_tips()) ? View.GONE : View.VISIBLE);
        tvBg.setVisibility(tvTopTip.getVisibility());
        // The agreement row shows only when a cross-border seller is present and the server asks
        // for the clearance agreement; submit then requires the box ticked.
        boolean agreement = data.isHas_cross_seller() && data.isClearance_agreement();
        cross_border_agreement_layout.setVisibility(agreement ? View.VISIBLE : View.GONE);
        // Tapping anywhere in the row toggles the checkbox.
        cross_border_agreement_layout_item.setOnClickListener(v -> cross_border_agreement_checkbox.toggle());
        cross_border_agreement_txt.setOnClickListener(v -> startActivitry(BridgeActivity.class,
                new String[][]{{"url", data.getInstructions() == null ? "" : data.getInstructions().getCross_border_introduce()}}));
        showPrice();
    }

    /**
     * Inflates without attaching to the parent, as RecyclerView requires for view holders.
     */
    private MainViewHolder holder(int layout, ViewGroup parent) {
        return new MainViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    private void showPrice() {
        tvActualPrice.setText(getString(R.string.text_dollar_sign, data.getPrice().getPay_price()));
    }

    /** The request both refresh and create send: what is bought and every choice made on this page. */
    private JSONObject params() {
        JSONObject json = new JSONObject();
        try {
            // buy_product arrives as JSON text and is sent as an object; when absent, null is put,
            // and JSONObject.put with null removes the key, so it is left out.
            json.put("buy_product", buyProduct == null ? null : new JSONObject(buyProduct));
            // buy_type is sent as a number, e.g. the extra "2" becomes 2.
            json.put("buy_type", Integer.parseInt(buyType));
            json.put("sale_type", saleType);
            json.put("address_id", addressId);
            json.put("coupon_id", couponId);
            json.put("customs_clearance_id", customsClearanceId);
            json.put("use_gold", useGold ? 1 : 0);
            json.put("use_balance", useBalance ? 1 : 0);
            json.put("use_bupiao", useBupiao ? 1 : 0);
            // Passes these extras through unchanged except that specialCartType is sent as
            // special_cart_type; an absent extra is null and so omitted.
            for (String key : new String[]{"live_room_id", "specialCartType", "extra_params", "is_custody", "is_spell_group", "relation_order_id"}) {
                json.put("specialCartType".equals(key) ? "special_cart_type" : key, getIntent().getStringExtra(key));
            }
            json.put("charge_account", getIntent().getSerializableExtra("charge_account"));
        } catch (JSONException e) {
            // A JSONException is only logged; the partly filled object is still returned.
            e.printStackTrace();
        }
        return json;
    }

    private void refresh() {
        // The dialog stays up until refreshOrderSuccess or showFailed dismisses it.
        show_progressDialog();
        mPresenter.refreshOrder(params());
    }

    @Override
    public void refreshOrderSuccess(ConfirmOrderData newData) {
        dismiss_progressDialog();
        // Only address, price, coupons, customer account and customs clearance are copied into
        // data, which the adapters share; orders are refreshed in productsAdapter only when the
        // answer contains them.
        data.setAddress(newData.getAddress());
        data.setPrice(newData.getPrice());
        data.setCoupons(newData.getCoupons());
        data.setCustomer_account(newData.getCustomer_account());
        data.setCustoms_clearance(newData.getCustoms_clearance());
        if (addressAdapter != null) addressAdapter.notifyDataSetChanged();
        if (crossBorderAdapter != null) crossBorderAdapter.notifyDataSetChanged();
        if (couponAdapter != null) couponAdapter.refreshUI(newData.getCoupons());
        if (newData.getOrders() != null) productsAdapter.refreshProductInfo(newData.getOrders());
        payAdapter.notifyDataSetChanged();
        otherInfoAdapter.refreshUI(newData.getPrice());
        showPrice();
    }

    void onClick(View v) {
        // Only the submit button is handled here.
        if (v.getId() != R.id.submit_order_btn) {
            return;
        }
        if (!"1".equals(data.getIs_hidden_address()) && TextUtils.isEmpty(addressId)) {
            showToast("请选择收货地址");
            return;
        }
        if (cross_border_agreement_layout.getVisibility() == View.VISIBLE && !cross_border_agreement_checkbox.isChecked()) {
            showToast("请阅读并同意跨境商品用户协议");
            return;
        }
        // pay_price is parsed as a double; e.g. "0.00" means nothing is left to pay, so no pay way
        // is needed and payment_id is sent as "".
        boolean needPay = Double.parseDouble(data.getPrice().getPay_price()) > 0;
        if (needPay && TextUtils.isEmpty(payWay)) {
            showToast("请选择支付方式");
            return;
        }
        JSONObject json = params();
        try {
            json.put("payment_id", needPay ? payWay : "");
            json.put("convert", convert);
            JSONObject remarks = new JSONObject();
            JSONObject invoices = new JSONObject();
            for (ConfirmOrderOrder order : data.getOrders()) {
                ConfirmOrderOrder.SellerBean seller = order.getSeller();
                // remarks and invoices are keyed by seller id; a null remark becomes "" and a
                // seller without an invoice has no entry in invoices.
                remarks.put(seller.getSeller_id(), seller.getRemark() == null ? "" : seller.getRemark());
                if (seller.getInvoiceBean() != null) {
                    // The invoice bean goes through Gson and back into a JSONObject so it nests as
                    // an object, not as a string.
                    invoices.put(seller.getSeller_id(), new JSONObject(new com.google.gson.Gson().toJson(seller.getInvoiceBean())));
                }
            }
            json.put("remarks", remarks);
            json.put("invoices", invoices);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        show_progressDialog();
        mPresenter.createOrder(json);
    }

    @Override
    public void createOrderSuccess(CreateOrderData order) {
        dismiss_progressDialog();
        tradeNo = order.getTrade_no();
        // The event depends on saleType: "4" posts purchase_submit_order, "6"
        // submit_pick_goods_order, anything else submit_order, each with the trade number.
        RxBus.$().post("4".equals(saleType) ? "purchase_submit_order" : "6".equals(saleType) ? "submit_pick_goods_order" : "submit_order", tradeNo);
        // An order already marked paid skips both payment SDKs.
        if (order.isPay_status()) {
            toPaySuccess();
            return;
        }
        PayParam payParam = order.getPay_param();
        // The server's payment_id, not payWay, picks the SDK: "1" Alipay, "2" WeChat, anything
        // else leaves the order unpaid.
        if ("1".equals(order.getPayment_id())) {
            // Alipay only when an app handles its scheme; otherwise the order stays unpaid.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
            if (intent.resolveActivity(App.context.getPackageManager()) == null) {
                showToast("检测到当前设备没有安装支付宝");
                toUnpaidOrders();
                return;
            }
            // payV2 blocks, so it runs off the main thread and the result comes back through
            // mHandler.
            new Thread(() -> {
                Map<String, String> result = new PayTask(SubmitOrderActivity.this).payV2(payParam.getRequest_url(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }).start();
        } else if ("2".equals(order.getPayment_id())) {
            if (!iwxapi.isWXAppInstalled()) {
                showToast("检测到当前设备没有安装微信");
                toUnpaidOrders();
                return;
            }
            // The app id from the pay params is registered and also stored in Config.APP_ID.
            iwxapi.registerApp(payParam.getApp_id());
            Config.APP_ID = payParam.getApp_id();
            PayReq req = new PayReq();
            req.appId = payParam.getApp_id();
            req.nonceStr = payParam.getNonce_str();
            req.packageValue = payParam.getWx_package();
            req.partnerId = payParam.getPartner_id();
            req.prepayId = payParam.getPrepay_id();
            req.timeStamp = payParam.getTimestamp();
            req.sign = payParam.getSign();
            iwxapi.sendReq(req);
            // The page closes right after sending the request; the WeChat result is not handled
            // here.
            finish();
        } else {
            toUnpaidOrders();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // Only status "9000" counts as paid; any other status sends the user to the unpaid
                // orders.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    toPaySuccess();
                } else {
                    showToast("支付未完成");
                    toUnpaidOrders();
                }
            }
        }
    };

    private void toPaySuccess() {
        startActivity(new Intent(mContext, PaySuccessActivity.class).putExtra("trade_no", tradeNo)
                .putExtra("convert", convert).putExtra("sale_type", saleType));
        finish();
    }

    /** The created order waits in "待付款" of my orders. */
    private void toUnpaidOrders() {
        // position "1" opens my orders at that tab.
        startActivitry(CustomerOrderActivity.class, new String[][]{{"position", "1"}});
        finish();
    }

    @Override
    public void showFailed(String message) {
        dismiss_progressDialog();
        showToast(message);
        // With no data there is nothing to show, so a failed first confirmation closes the page,
        // while a failed refresh or create keeps it open.
        if (data == null) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Pickers closed without a result intent change nothing.
        if (intent == null) {
            return;
        }
        // Each branch needs both the request code and the callee's result code, e.g. the address
        // only counts with result 103; the new choice is then recomputed by refresh.
        if (requestCode == REQUEST_ADDRESS && resultCode == 103) {
            AddressBean.DataBean.ShItemsBean address = (AddressBean.DataBean.ShItemsBean) intent.getSerializableExtra("default_address");
            addressId = address.getSh_id();
            refresh();
        } else if (requestCode == REQUEST_CROSS_BORDER && resultCode == 104) {
            customsClearanceId = ((NewCrossBorderUserMessage) intent.getSerializableExtra("cross_order_user_message")).customsClearanceId;
            refresh();
        } else if (requestCode == REQUEST_COUPON && resultCode == CouponChooseFragment.CHOOSEDISCOUNT) {
            couponId = intent.getStringExtra("id");
            refresh();
        } else if (requestCode == REQUEST_INVOICE && resultCode == InvoiceActivity.RESULT_CODE) {
            // The invoice is applied locally without a server refresh and is sent only with
            // createOrder, under invoices.
            productsAdapter.refreshInvoice(intent);
        }
    }
}
