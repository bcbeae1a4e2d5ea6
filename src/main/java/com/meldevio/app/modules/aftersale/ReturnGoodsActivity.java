/*
 * Runs the screen where a buyer asks to return goods for one order line and get the money back.
 * onCreate asks the presenter for the pre-sale data; preAfterSaleInfo fills the caps, amounts,
 * quantity, reason, receive status, photos, gift quantities and freight option from it, including
 * any earlier request being edited. The per-channel caps (mostPay_price, mostRedPack,
 * most_balance, mostIntegral, mostIntegralDeduction) are shared state: preAfterSaleInfo and
 * caculatePrice write them, and MyTextWatcher and the submit branch read them to clamp or reject
 * input. Photos are compressed, previewed and uploaded one by one, and the images list collects
 * the upload results that submit sends. The reason, receive-status and submit clicks return early
 * until preAfterSaleInfo has stored dataBean.
 */
package com.meldevio.app.modules.aftersale;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselibrary.bean.aftersale.ReturnGoodsBean;
import com.dralabex.baselibrary.bean.personal.UploadImgBean;
import com.dralabex.baselibrary.utils.GlideEngineUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.StringsUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.CashTakePhotoDialog;
import com.meldevio.app.base.TipDialog;
import com.meldevio.app.modules.aftersale.adapter.PromotionNumAdapter;
import com.meldevio.app.modules.aftersale.contract.ReturnGoodsContract;
import com.meldevio.app.modules.aftersale.contract.ReturnGoodsPresenter;
import com.meldevio.app.widget.PriceIntegralLayout;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lzy.imagepicker.ImagePicker;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import top.zibin.luban.Luban;

/**
 * Implements ReturnGoodsContract.View, so the presenter reports back through preAfterSaleInfo,
 * applyAfterSaleSuccess, onUploadSuccess, onUploadError and the two showError overloads.
 */
public class ReturnGoodsActivity extends BaseActivity<ReturnGoodsPresenter> implements ReturnGoodsContract.View {


    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_choose_reason)
    RelativeLayout rlChooseReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_return_reason)
    TextView tvReturnReason;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.et_third_return)
    EditText etThirdReturn;
    @BindView(R.id.et_hb_return)
    EditText etHbReturn;
    @BindView(R.id.et_integral_return)
    EditText etIntegralReturn;
    @BindView(R.id.et_integral_return_deduction)
    EditText etIntegralReturnDeduction;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.rl_reduce)
    RelativeLayout rlReduce;
    @BindView(R.id.rl_plus)
    RelativeLayout rlPlus;
    @BindView(R.id.rl_balance)
    RelativeLayout rlBalance;
    @BindView(R.id.et_balance_return)
    EditText etBalanceReturn;
    @BindView(R.id.tv_most_return)
    TextView tvMostReturn;
    @BindView(R.id.tv_mosthb_return)
    TextView tvMosthbReturn;
    @BindView(R.id.tv_mostbalance_return)
    TextView tvMostbalanceReturn;
    @BindView(R.id.tv_mostintegral_return)
    TextView tvMostintegralReturn;
    @BindView(R.id.tv_mostintegral_return_deduction)
    TextView tvMostintegralReturnDeduction;
    @BindView(R.id.gridLayout)
    GridLayout gridLayout;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_most_num)
    TextView tvMostNum;
    @BindView(R.id.tv_shipment_choose)
    TextView tvShipmentChoose;
    @BindView(R.id.rl_add_img)
    RelativeLayout rlAddImg;
    @BindView(R.id.tv_refund_num)
    TextView tvRefundNum;
    @BindView(R.id.tv_refund_notice)
    TextView tvRefundNotice;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_shipment)
    TextView tvShipment;
    @BindView(R.id.v_head)
    View vHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.view_tip)
    View viewTip;
    @BindView(R.id.tv_giveaway)
    TextView tvGiveaway;
    @BindView(R.id.v_num)
    View vNum;
    @BindView(R.id.rl_third)
    RelativeLayout rlThird;
    @BindView(R.id.rl_hb)
    RelativeLayout rlHb;
    @BindView(R.id.rl_integral)
    RelativeLayout rlIntegral;
    @BindView(R.id.rl_integral_deduction)
    RelativeLayout rlIntegralDeduction;
    @BindView(R.id.recycler)
    RecyclerView recyclerPromotion;
    @BindView(R.id.tv_hb_tag2)
    TextView tvHbTag2;
    @BindView(R.id.tv_cash_tag2)
    TextView tvCashTag2;
    @BindView(R.id.ll_change_num)
    LinearLayout llChangeNum;
    @BindView(R.id.ll_price)
    PriceIntegralLayout llPrice;
    @BindView(R.id.ll_yfh)
    LinearLayout llYfh;
    @BindView(R.id.rl_shipment_choose)
    RelativeLayout rlShipmentChoose;
    @BindView(R.id.tv_payment_name)
    TextView tvPaymentName;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.tv_tag3)
    TextView tvTag3;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.layout_freight)
    View layoutFreight;
    @BindView(R.id.tv_freight_check)
    CheckBox tvFreightCheck;
    @BindView(R.id.tv_freight_desc)
    TextView tvFreightDesc;
    @BindView(R.id.tv_freight_price)
    PriceIntegralLayout tvFreightPrice;
    @BindView(R.id.layout_payment_method)
    RelativeLayout layoutPaymentMethod;
    /**
     * Compressed files picked during this visit; uploadImages adds to it, a thumbnail's delete
     * button removes from it, and onUploadSuccess checks returned names against it.
     */
    List<File> imageFileList;
    @BindView(R.id.image)
    ImageView image;
    /**
     * Upper bound on pictures per request; it sizes the picker counts and decides when the add
     * tile is hidden.
     */
    private static final int IMAGE_SIZE = 9;
    private SelectCallback callback;
    /**
     * Side length in pixels of each square thumbnail, computed once in onCreate.
     */
    private int imageHeight;
    private CashTakePhotoDialog photoDialog;
    ImagePicker imagePicker;


    private ReturnShipmentDialog returnShipmentDialog;
    private SetAliPayDialog returnDialog;
    private ReturnReasonDialog returnReasonDialog;
    /**
     * Ordered quantity of the product, the upper bound for num in the plus button and
     * changeReducePlus.
     */
    int maxNum;
    ReturnGoodsBean.DataBean.ShProductBean shProductBean;
    ReturnGoodsBean.DataBean dataBean;
    /**
     * Per-channel caps for the refund fields: they start as the full totals in preAfterSaleInfo
     * and are rescaled by caculatePrice whenever num changes.
     */
    double mostPay_price = 0.00;
    double mostRedPack = 0.00;
    double most_balance;
    private long mostIntegral = 0L;
    private long mostIntegralDeduction = 0L;

    private RxPermissions rxPermissions;

    /**
     * Uploaded or previously saved images whose getSh_image_url values go out on submit;
     * removeImage finds entries by getSh_name.
     */
    private List<UploadImgBean.DataBean> images = new ArrayList<>();
    /**
     * Names already retried once by onUploadError; the shown code only adds to it, so each name
     * gets at most one retry while this activity lives.
     */
    private final Set<String> retriedUploads = new HashSet<>();
    String product_id;
    String order_id;

    /**
     * Number of thumbnails currently in the grid, counting both saved and newly picked images; it
     * limits how many more the camera or album may return.
     */
    private int imageCurrent;
    /**
     * Quantity being returned, kept between 1 and maxNum by the plus and reduce branches.
     */
    int num = 1;
    /**
     * Chosen reason's relation id; submit refuses to continue while it is empty.
     */
    private String resean_id;
    private String receive_status = "";
    private double pay_price;
    private double redPack;
    private double balance;
    private long integral;
    private long integralDeduction;
    /**
     * Passed unchanged from the launching bundle into both presenter calls.
     */
    private String update = "";
    private String refund_reason_id;
    private String refund_type;

    private String fromType;
    private String refund_type_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_goods);
        ButterKnife.bind(this);

        reason = new ArrayList<>();
        // All keys come from the launching bundle; product_id, update and order_id feed
        // preAfterSale right below, so they must be read first.
        update = getBundleString("update");
        product_id = getBundleString("product_id");
        order_id = getBundleString("order_id");
        tvRemark.setText(Html.fromHtml("<font color=#F23051>" + "注：" + "</font>" + "支付仅支持原路返回；余额支付返还余额；" +
                "支付宝或微信支付，返还至付款账户（如有混合支付，返还至各自账户内）。"));

        fromType = getBundleString("from_type");
        refund_type = getBundleString("refund_type");
        // For the "dispatched" type the refund-method row is hidden, the custody/no-received
        // reason list is used, and submit sends type "3" instead of "1".
        if (!TextUtils.isEmpty(refund_type)
                && "dispatched".equals(refund_type)){
            layoutPaymentMethod.setVisibility(View.GONE);// 退款方式
        }
        if (TextUtils.isEmpty(fromType)) {
            fromType = "";
        }
        // fromType is normalised to "" above so these equals checks never see null; "purchase"
        // also changes where applyAfterSaleSuccess navigates.
        if ("purchase".equals(fromType)) {
            tvSubmit.setBackgroundResource(R.drawable.shape_round_ff6809); // 提交
        }
        // The presenter gets fromType before the request is made, so the reply can depend on it.
        mPresenter.setFromType(fromType);
        mPresenter.preAfterSale("refundApplyBase",
                product_id, update, order_id);
        returnDialog = new SetAliPayDialog(mContext);

        rxPermissions = new RxPermissions(this);
        // A quarter of the screen width less 23dp, minus 9dp per cell; for a 1080px screen where
        // dp2px gives 69 and 27, that is (int)(1011 / 4f) - 27 = 252 - 27 = 225 pixels.
        imageHeight = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(23)) / 4f) - ScreenUtils.dp2px(9);

        // Builds the photo dialog once; the add-image click only shows it.
        show_photo_dialog();
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(IMAGE_SIZE);
        // The three money fields take decimals and share MyInputFilter (at most two digits after
        // the dot) and a MyTextWatcher that clamps to the caps and refreshes the total.
        etHbReturn.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etHbReturn.setFilters(new InputFilter[]{new MyInputFilter()});
        etHbReturn.addTextChangedListener(new MyTextWatcher());

        etThirdReturn.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etThirdReturn.setFilters(new InputFilter[]{new MyInputFilter()});
        etThirdReturn.addTextChangedListener(new MyTextWatcher());

        etBalanceReturn.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etBalanceReturn.setFilters(new InputFilter[]{new MyInputFilter()});
        etBalanceReturn.addTextChangedListener(new MyTextWatcher());
        // The two coin fields get only the watcher, so they are parsed as whole numbers with
        // Long.parseLong.
        etIntegralReturn.addTextChangedListener(new MyTextWatcher());
        etIntegralReturnDeduction.addTextChangedListener(new MyTextWatcher());
        // Both scroll directions are turned off so the list never scrolls on its own, and change
        // animations are turned off so notifyItemChanged redraws a row without a cross-fade.
        recyclerPromotion.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        ((SimpleItemAnimator) recyclerPromotion.getItemAnimator()).setSupportsChangeAnimations(false);
        promotionNumAdapter = new PromotionNumAdapter();
        recyclerPromotion.setAdapter(promotionNumAdapter);
        // Binding the adapter to the RecyclerView lets it resolve child views for the item-child
        // click callbacks below.
        promotionNumAdapter.bindToRecyclerView(recyclerPromotion);
        promotionNumAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The gift row is edited in place; these same objects are read back from
                // dataBean.getSh_give_products() on submit.
                ReturnGoodsBean.DataBean.ShGiveProducts item = promotionNumAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.edit_num_plus:
                        // An empty quantity becomes "1"; otherwise it rises by one only while
                        // below getSh_qty_ordered, so with "2" of "2" it stays "2". Non-numeric
                        // text makes Integer.parseInt throw.
                        if (TextUtils.isEmpty(item.getSh_refund_qty())) {
                            item.setSh_refund_qty("1");
                        } else {
                            int num = Integer.parseInt(item.getSh_refund_qty());// 当前数量
                            int max = Integer.parseInt(item.getSh_qty_ordered());// 最大数量
                            // 未达上限时 +1，否则不增加
                            item.setSh_refund_qty(num + ((num < max) ? 1 : 0) + "");
                        }
                        break;

                    case R.id.edit_num_reduce:
                        // An empty or below-1 quantity becomes "0", otherwise it drops by one: "3"
                        // gives "2", "0" stays "0".
                        item.setSh_refund_qty(TextUtils.isEmpty(item.getSh_refund_qty()) || (Integer.parseInt(item.getSh_refund_qty()) < 1) ? "0" :
                                (Integer.parseInt(item.getSh_refund_qty()) - 1) + "");
                        break;
                }
                // Only the touched row is rebound to show the new quantity.
                promotionNumAdapter.notifyItemChanged(position);
            }
        });
    }

    private void show_photo_dialog() {
        if (photoDialog == null) {
            photoDialog = new CashTakePhotoDialog(mContext);
            photoDialog.setOnChooseListerner(new CashTakePhotoDialog.OnChooseListerner() {
                @Override
                public void cancel() {
                    photoDialog.dismiss();
                }

                @Override
                public void take_photo() {
                    photoDialog.dismiss();
                    // Storage and camera are both requested; a single false result for the
                    // combined request shows a toast instead of opening the camera.
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(@NonNull Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        // The count left is IMAGE_SIZE minus the thumbnails
                                        // already shown, so with 3 shown at most 6 more are
                                        // allowed; results arrive through callback.
                                        EasyPhotos.createCamera(ReturnGoodsActivity.this) //参数说明：上下文
                                                .setCount(IMAGE_SIZE - imageCurrent)
                                                .start(callback);
                                    } else {
                                        //显示申请失败信息
                                        Toast.makeText(mContext, "文件权限或照相机权限申请失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }

                @Override
                public void select_photo() {
                    photoDialog.dismiss();
                    // The album path needs no runtime permission request here and uses the same
                    // remaining count and callback.
                    EasyPhotos.createAlbum(ReturnGoodsActivity.this, false, GlideEngineUtil.getInstance())
                            .setCount(IMAGE_SIZE - imageCurrent)
                            .start(callback);
                }
            });
        }
    }

    {
        // Instance initializer, so callback is already set before onCreate builds the photo dialog
        // that passes it to EasyPhotos.
        callback = new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {
                uploadImages(photos);
            }
        };
    }

    @Override
    protected void onPause() {
        // The keyboard is hidden before the superclass pause runs, while the description field is
        // still attached.
        hideSoftInput(etDesc);
        super.onPause();
    }


    @Override
    public void preAfterSaleInfo(ReturnGoodsBean.DataBean dataBean) {
        // Stored first because the reason, shipment and submit clicks return early while dataBean
        // is null.
        this.dataBean = dataBean;
        if (dataBean.getSh_product() != null) {
            shProductBean = dataBean.getSh_product();
            // The tip area appears when either notice is present, and each notice line is shown or
            // hidden on its own.
            if (!TextUtils.isEmpty(dataBean.getActual_can_refund_notice())
                    || !TextUtils.isEmpty(dataBean.getRefund_notice())) {
                viewTip.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(dataBean.getActual_can_refund_notice())) {
                    tvRefundNum.setVisibility(View.VISIBLE);
                    tvRefundNum.setText(dataBean.getActual_can_refund_notice());
                } else {
                    tvRefundNum.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(dataBean.getRefund_notice())) {
                    tvRefundNotice.setVisibility(View.VISIBLE);
                    tvRefundNotice.setText(dataBean.getRefund_notice());
                } else {
                    tvRefundNotice.setVisibility(View.GONE);
                }
            }
            /// 初始可退金额 默认为最大
            mostPay_price = Double.valueOf(shProductBean.getSh_should_pay_price());// 第三方
            mostRedPack = Double.valueOf(shProductBean.getSh_bupiao());// 红包
            most_balance = Double.valueOf(shProductBean.getSh_balance());
            mostIntegral = Long.valueOf(shProductBean.getSh_integral());// integral 金币
            mostIntegralDeduction = Long.parseLong(shProductBean.getSh_integral_deduction());
            // 为0时隐藏对应模块
            if (mostRedPack == 0) {
                rlHb.setVisibility(View.GONE);
            }
            if (mostPay_price == 0) {
                rlThird.setVisibility(View.GONE);
            }

            if (most_balance == 0) {
                rlBalance.setVisibility(View.GONE);
            }

            if (mostIntegral == 0) {
                rlIntegral.setVisibility(View.GONE);
            }
            if (mostIntegralDeduction == 0) {
                rlIntegralDeduction.setVisibility(View.GONE);
            }
            llYfh.setVisibility(View.VISIBLE);
            // Shows the ordered quantity as the most that can be returned.
            tvMostNum.setText("(最多" + dataBean.getSh_product().getSh_qty_ordered() + "件)");
            tvPaymentName.setText(dataBean.getSh_payment_name());
            if (dataBean.getSh_gift_is_sent_refund_remark() != null
                    && dataBean.getSh_gift_is_sent_refund_remark().length() > 0) {
                tvGiveaway.setVisibility(View.VISIBLE);
                tvGiveaway.setText(dataBean.getSh_gift_is_sent_refund_remark());
            }
            if (dataBean.getSh_refund_remark() != null && dataBean.getSh_refund_remark().length() > 0) {
                tvRemark.setText(Html.fromHtml("<font color=#F23051>" + "注：" + "</font>" + dataBean.getSh_refund_remark()));
            }
            // Coin total is the two coin caps summed as longs; money total is the three money caps
            // summed and passed through keep2num.
            llPrice.setData(mostIntegral + mostIntegralDeduction + "",
                    StringsUtils.keep2num(mostPay_price + mostRedPack + most_balance + ""));// 可退（自动获取的）
            tvMostReturn.setText("(最多" + mostPay_price + "元)");
            // The fields first get the per-unit averages, but caculatePrice at the end of this
            // block rewrites them for the chosen quantity.
            etThirdReturn.setText(dataBean.getSh_product().getSh_should_pay_price_avg()); //【第三方】退回金额(默认取可退金额)
            tvMosthbReturn.setText("(最多" + mostRedPack + "元)");
            etHbReturn.setText(dataBean.getSh_product().getSh_bupiao_avg());
            tvMostbalanceReturn.setText("(最多" + most_balance + "元)");
            etBalanceReturn.setText(dataBean.getSh_product().getSh_balance_avg());

            tvMostintegralReturn.setText("(最多" + mostIntegral + ")");
            etIntegralReturn.setText(dataBean.getSh_product().getSh_integral_avg());
            tvMostintegralReturnDeduction.setText("(最多" + mostIntegralDeduction + ")");
            etIntegralReturnDeduction.setText(dataBean.getSh_product().getSh_integral_deduction_avg());

            // Integer.valueOf throws if the ordered quantity is not a plain integer, and the rest
            // of this method would not run.
            maxNum = Integer.valueOf(dataBean.getSh_product().getSh_qty_ordered());
            ivReduce.setImageResource(R.mipmap.jian_cart);
            rlReduce.setBackgroundResource(R.drawable.sku_num_text_left_unclick);
            // Minus starts dimmed; plus is active only when more than one item was ordered.
            if (maxNum > 1) {
                ivPlus.setImageResource(R.mipmap.jia2_cart);
                rlPlus.setBackgroundResource(R.drawable.sku_num_text_right);
            } else {
                ivPlus.setImageResource(R.mipmap.jia_cart);
                rlPlus.setBackgroundResource(R.drawable.sku_num_text_right_unclick);
            }
            // When an earlier refund quantity exists it becomes num, otherwise num defaults to the
            // full ordered quantity; either way caculatePrice then rescales caps and fields.
            if (dataBean.getSh_refund_info() != null
                    && !TextUtils.isEmpty(dataBean.getSh_refund_info().getSh_qty_refunded())) {
                // 回显时为上次退货数量
                num = Integer.valueOf(dataBean.getSh_refund_info().getSh_qty_refunded());
                tvNum.setText(dataBean.getSh_refund_info().getSh_qty_refunded());
                changeReducePlus(Integer.valueOf(dataBean.getSh_refund_info().getSh_qty_refunded()));
                caculatePrice();
            } else {
                // 第一次默认为最大
                num = Integer.valueOf(dataBean.getSh_product().getSh_qty_ordered());
                tvNum.setText(dataBean.getSh_product().getSh_qty_ordered());
                changeReducePlus(Integer.valueOf(dataBean.getSh_product().getSh_qty_ordered()));
                caculatePrice();
            }

        }

        // refund_info 以前退款的回显
        if (dataBean.getSh_refund_info() != null && !TextUtils.isEmpty(dataBean.getSh_refund_info().getSh_id())) {
            // The reason list is picked by refund_type the same way as in the reason-chooser
            // click, so the saved relation id is searched in the list the user would see.
            List<ReturnGoodsBean.DataBean.ShReasonBean> reasons;
            if (!TextUtils.isEmpty(refund_type) && "dispatched".equals(refund_type)){
                reasons = dataBean.getSh_new_reason().getSh_return_refund_custody().getSh_no_received();
            } else {
                reasons = dataBean.getSh_new_reason().getSh_return_refund().getSh_is_received();
            }
            // First match wins and fills the reason text and all three ids submit needs; with no
            // match the reason stays empty and submit will ask for one.
            for (ReturnGoodsBean.DataBean.ShReasonBean shReason : reasons) {
                if (shReason.getSh_relation_id()
                        .equals(dataBean.getSh_refund_info().getSh_relation_id())) {
                    tvReason.setText(shReason.getSh_reason_name());
                    resean_id = shReason.getSh_relation_id();
                    refund_reason_id = shReason.getSh_refund_reason_id();
                    refund_type_id = shReason.getSh_refund_type_id();
                    break;
                }
            }

            // 回显收货状态
            for (ReturnGoodsBean.DataBean.ShReceiveStatusListBean shReceiveStatusListBean : dataBean.getSh_receive_status_list()) {
                // Restores the saved receive status by matching its id in the status list.
                if (shReceiveStatusListBean.getSh_status_id().equals(dataBean.getSh_refund_info().getSh_receive_status())) {
                    tvShipment.setText(shReceiveStatusListBean.getSh_status_text());
                    receive_status = shReceiveStatusListBean.getSh_status_id();
                    break;
                }
            }

            // These run after caculatePrice, so saved amounts replace the computed defaults;
            // setText fires each MyTextWatcher, which clamps against the caps just set.
            etDesc.setText(dataBean.getSh_refund_info().getSh_description());
            etThirdReturn.setText(dataBean.getSh_refund_info().getSh_amount());
            etHbReturn.setText(dataBean.getSh_refund_info().getSh_bupiao_amount());
            tvNum.setText(dataBean.getSh_refund_info().getSh_qty_refunded());
            etBalanceReturn.setText(dataBean.getSh_refund_info().getSh_balance_amount());
            etIntegralReturn.setText(dataBean.getSh_refund_info().getSh_integral());
            etIntegralReturnDeduction.setText(dataBean.getSh_refund_info().getSh_integral_deduction());
            // The freight box is only touched when the saved flag is non-empty; "1" checks it, any
            // other value unchecks it.
            if (!TextUtils.isEmpty(dataBean.getSh_refund_info().getSh_is_refund_shipping())) {
                tvFreightCheck.setChecked("1".equals(dataBean.getSh_refund_info().getSh_is_refund_shipping()));
            }

            // Each saved image becomes an images entry and a thumbnail, raising imageCurrent so
            // the pickers allow fewer new ones.
            if (dataBean.getSh_refund_info().getSh_images() != null
                    && dataBean.getSh_refund_info().getSh_images().size() > 0) {
                for (ReturnGoodsBean.DataBean.ShRefundInfoBean.ShImagesBean shImages : dataBean.getSh_refund_info().getSh_images()) {
                    UploadImgBean.DataBean dataBean1 = new UploadImgBean.DataBean();
                    dataBean1.setSh_image_url(shImages.getSh_url());
                    // The URL is also stored as the name because removeImage matches the delete
                    // tag against getSh_name.
                    dataBean1.setSh_name(shImages.getSh_url());
                    images.add(dataBean1);
                    // With 9 saved images the add tile is hidden; with fewer it stays visible.
                    if (IMAGE_SIZE > images.size()) {
                        rlAddImg.setVisibility(View.VISIBLE);
                    } else {
                        rlAddImg.setVisibility(View.GONE);
                    }

                    View view = View.inflate(mContext, R.layout.item_img, null);
                    ImageView image = view.findViewById(R.id.image);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    image.getLayoutParams().height = imageHeight;
                    image.getLayoutParams().width = imageHeight;
                    ImageView iv_delete = view.findViewById(R.id.iv_delete);
                    // The delete tag is the URL, matching the name set above.
                    iv_delete.setTag(dataBean1.getSh_image_url());
                    // Deleting removes the thumbnail and its images entry, shows the add tile
                    // again and frees one slot in imageCurrent.
                    iv_delete.setOnClickListener(view1 -> {
                        gridLayout.removeView(view);
                        rlAddImg.setVisibility(View.VISIBLE);
                        removeImage((String) iv_delete.getTag());
                        imageCurrent--;
                    });

                    ViewTransformUtil.glideImageView(ReturnGoodsActivity.this, dataBean1.getSh_image_url(), image,
                            new Transformation[]{new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dp2px(4), 0)},
                            R.mipmap.defaults);
                    // Each thumbnail goes in before the grid's last child, so that child stays at
                    // the end.
                    gridLayout.addView(view, gridLayout.getChildCount() - 1);
                    // Counted after the view is added, matching the count uploadImages keeps for
                    // new pictures.
                    imageCurrent++;
                }
            }
        }

        // 如果有 赠品有需要退货的 显示
        promotionNumAdapter.setNewData(dataBean.getSh_give_products());
        // Gift rows are shown as given; freight is offered only when a show amount exists.
        ReturnGoodsBean.DataBean.ShRefundShipping sh_refund_shipping = dataBean.getSh_refund_shipping();
        if (sh_refund_shipping != null &&  !TextUtils.isEmpty(sh_refund_shipping.getSh_show_amount())){
            tvFreightPrice.setData("0", sh_refund_shipping.getSh_show_amount());
            SpannableString msp = new SpannableString(
                    new StringBuffer("已支付¥")
                    .append(sh_refund_shipping.getSh_show_amount())
                    .append("，仅支持全部退回")
                    .toString());
            //0.73倍 正文字体的 大小来设置 ¥ 符号
            msp.setSpan(new RelativeSizeSpan(0.73f), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // The span covers index 3 to 4, the ¥ right after the three-character prefix, so
            // changing the prefix length must move that range.
            tvFreightDesc.setText(msp);
            // The freight row is visible only when getSh_show_refund_shipping is exactly "1";
            // hidden, it makes submit send an empty freight flag.
            layoutFreight.setVisibility(TextUtils.isEmpty(sh_refund_shipping.getSh_show_refund_shipping())
                    || !"1".equals(sh_refund_shipping.getSh_show_refund_shipping()) ? View.GONE : View.VISIBLE);
        } else {
            layoutFreight.setVisibility(View.GONE);
        }
    }

    /**
     * After success, other screens are told to refresh through "aftersale_refresh", and the result
     * is ChooseAfterSaleActivity.RESULT_SUCCESS. After a one-second delay on the main thread, the
     * matching detail screen opens and this activity finishes.
     */
    @SuppressLint("CheckResult")
    @Override
    public void applyAfterSaleSuccess() {
        // Both the progress dialog and returnDialog are closed before the screen moves on.
        dismiss_progressDialog();
        returnDialog.dismiss();
        RxBus.$().post("aftersale_refresh");
        setResult(ChooseAfterSaleActivity.RESULT_SUCCESS);

        // The value "s" only triggers the delayed step; observeOn brings it back to the main
        // thread for navigation and finish.
        Observable.just("s").delay(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            if ("purchase".equals(fromType)) {
                ARouter.getInstance().build("/aftersale/AfterSalePurchaseDetailActivity")
                        .withString("order_product_id", product_id)
                        .withString("order_id", order_id)
                        .navigation();
            } else {
                startActivitry(AfterSaleDetailActivity.class, new String[][]{
                        {"product_id", product_id},/*产品id*/
                        {"order_id", order_id},/*订单id*/
                        {"type", "new"},
                });
            }
            finish();
        });

    }

    @Override
    public void onUploadSuccess(UploadImgBean.DataBean datas) {
        // An upload result is kept only when ReturnMoneyActivity.isPicked returns true for
        // imageFileList and the returned name; otherwise it is dropped.
        if (!ReturnMoneyActivity.isPicked(imageFileList, datas.getSh_name())) {
            return;
        }
        // images may be null on this path, so it is recreated before adding.
        if (images == null) {
            images = new ArrayList<>();
        }
        images.add(datas);
        // The add tile hides once nine results are stored.
        if (IMAGE_SIZE <= images.size()) {
            rlAddImg.setVisibility(View.GONE);
        }
    }

    /**
     * The first reported failure for a name asks the presenter to upload the same file again, with
     * the same name. A later failure for that name shows a toast.
     */
    @Override
    public void onUploadError(File file, String fileName) {
        // Set.add returns true only the first time a name is seen, which triggers the single
        // retry.
        if (retriedUploads.add(fileName)) {
            mPresenter.uploadImage(file, "review ", fileName);
        } else {
            showToast("图片上传失败");
        }
    }

    @Override
    public void showError(String errorMsg) {
        dismiss_progressDialog();
        showToast(errorMsg);
    }

    @Override
    public void showError(String code, String errorMsg) {
        dismiss_progressDialog();
        // Code "40000" shows its message in a TipDialog; any other code shows a toast.
        if("40000".equals(code)){
            new TipDialog(this, "温馨提示",
                    errorMsg, "确定", 1).show();
        } else {
            showToast(errorMsg);
        }
    }

    @OnClick({R.id.rl_add_img, R.id.tv_submit, R.id.rl_back, R.id.layout_freight,
            R.id.rl_choose_reason, R.id.rl_plus, R.id.rl_reduce, R.id.rl_shipment_choose})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_freight:
                // Tapping the whole freight row flips the checkbox, whose state is read only on
                // submit.
                tvFreightCheck.setChecked(!tvFreightCheck.isChecked());
                break;
            case R.id.rl_add_img://点击加号添加图片
                // The picker limit follows the stored uploads, while the photo dialog's EasyPhotos
                // calls size their count from imageCurrent.
                if (images == null) {
                    imagePicker.setSelectLimit(IMAGE_SIZE);
                } else {
                    imagePicker.setSelectLimit(IMAGE_SIZE - images.size());
                }
                photoDialog.show();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_choose_reason:
                // The list is reloaded from dataBean on each click so it follows refund_type;
                // before data arrives the list from onCreate is empty and the click returns.
                if (dataBean != null) {
                    if (!TextUtils.isEmpty(refund_type)
                            && "dispatched".equals(refund_type)){
                        reason = dataBean.getSh_new_reason().getSh_return_refund_custody().getSh_no_received();
                    } else {
                        reason = dataBean.getSh_new_reason().getSh_return_refund().getSh_is_received();
                    }
                }
                // No dialog is shown for a null or empty reason list.
                if (reason == null || reason.size() <= 0) {
                    return;
                }
                // A new dialog each time; its confirm copies the three ids and the name from the
                // chosen position.
                returnReasonDialog = new ReturnReasonDialog(mContext);
                returnReasonDialog.setOnConfirmListener(new ReturnReasonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(int pos) {
                        resean_id = reason.get(pos).getSh_relation_id();
                        refund_reason_id = reason.get(pos).getSh_refund_reason_id();
                        refund_type_id = reason.get(pos).getSh_refund_type_id();
                        tvReason.setText(reason.get(pos).getSh_reason_name());
                    }
                });
                returnReasonDialog.show();
                // The list is handed over after show().
                returnReasonDialog.setList(reason);
                break;
            case R.id.rl_plus:
                // Plus stops at maxNum and minus at 1, but both branches still refresh the buttons
                // and rerun caculatePrice, which resets every amount field.
                if (num < maxNum) {
                    num++;
                    tvNum.setText("" + num);
                }
                changeReducePlus(num);
                caculatePrice();
                break;
            case R.id.rl_reduce:
                if (num > 1) {
                    num--;
                    tvNum.setText("" + num);
                }
                changeReducePlus(num);
                caculatePrice();
                break;
            case R.id.rl_shipment_choose:
                // Needs the receive-status list from dataBean; confirm stores the chosen id for
                // submit.
                if (dataBean == null) {
                    return;
                }
                returnShipmentDialog = new ReturnShipmentDialog(mContext, dataBean.getSh_receive_status_list());
                returnShipmentDialog.setOnConfirmListener(new ReturnShipmentDialog.OnConfirmListener() {

                    @Override
                    public void onConfirm(String id, String content) {
                        receive_status = id;
                        tvShipment.setText(content);
                    }
                });
                returnShipmentDialog.show();
                break;
            case R.id.tv_submit:
                // Checks run in order: data loaded, reason chosen, no empty field, no leading or
                // trailing dot in money, coin totals within caps; the first failure shows a toast
                // and stops.
                if (dataBean == null) {
                    return;
                }
                String thirdtStr = etThirdReturn.getText().toString().trim();
                String hbStr = etHbReturn.getText().toString().trim();
                String balanceStr = etBalanceReturn.getText().toString().trim();
                String integralStr = etIntegralReturn.getText().toString().trim();
                String integralDeductionStr = etIntegralReturnDeduction.getText().toString().trim();
                // Collects the URLs of uploaded and saved images; entries removed by delete are
                // already gone from images.
                List<String> image_list = new ArrayList<>();
                if (images != null) {
                    for (UploadImgBean.DataBean dataBean : images) {
                        image_list.add(dataBean.getSh_image_url());
                    }
                }
                if (TextUtils.isEmpty(resean_id)) {
                    showToast("请选择退货退款原因");
                    return;
                }
                // Every amount field is checked for empty. A leading or
                // trailing dot in any money field is refused before parsing.
                if (TextUtils.isEmpty(thirdtStr) || TextUtils.isEmpty(hbStr) || TextUtils.isEmpty(balanceStr)
                        || TextUtils.isEmpty(integralStr) || TextUtils.isEmpty(integralDeductionStr)) {
                    showToast("金额不能为空");
                    return;
                }
                if (thirdtStr.endsWith(".") || thirdtStr.startsWith(".") || hbStr.endsWith(".")
                        || hbStr.startsWith(".") || balanceStr.startsWith(".") || balanceStr.endsWith(".")) {
                    showToast("请输入正确的金额格式");
                    return;
                }
                // The money fields are not compared with caps here, since MyTextWatcher already
                // clamps them while typing.
                double hb_amount = Double.valueOf(hbStr);
                double amount = Double.valueOf(thirdtStr);
                double balance_amount = Double.valueOf(balanceStr);
                long integral = Long.valueOf(integralStr);
                long integral_deduction = Long.parseLong(integralDeductionStr);
                // Coins above the current cap are refused; for example 60 typed against a cap of
                // 50 stops the request.
                if (integral > mostIntegral) {
                    showToast("请输入正确的金币兑换");
                    return;
                }
                if (integral_deduction > mostIntegralDeduction) {
                    showToast("请输入正确的金币抵扣");
                    return;
                }

                // The shown total is refreshed from the parsed values just before sending.
                llPrice.setData(integral + integral_deduction + "",
                        StringsUtils.keep2num(hb_amount + amount + balance_amount + ""));// 可退（自动获取的）
                // Gift quantities go out as a map from gift id to the row's refund quantity; it
                // stays null when the order has no gifts.
                Map<String, String> give_products_info = null;
                if (dataBean.getSh_give_products() != null && dataBean.getSh_give_products().size() > 0) {
                    give_products_info = new HashMap<>();
                    for (ReturnGoodsBean.DataBean.ShGiveProducts item : dataBean.getSh_give_products()) {
                        give_products_info.put(item.getSh_id(), item.getSh_refund_qty());
                    }
                }
                // The progress dialog is closed by applyAfterSaleSuccess or by either showError
                // overload.
                show_progressDialog();
                // Field text is sent as typed, not the parsed numbers; the type is "1" unless
                // refund_type is "dispatched", then "3"; the freight flag is "" when its row is
                // hidden, else "1" or "0".
                mPresenter.applyAfterSale(integralStr,
                        receive_status,
                        balanceStr,
                        hbStr,
                        etDesc.getText().toString().trim(),
                        image_list,
                        product_id,
                        String.valueOf(num),
                        resean_id,
                        TextUtils.isEmpty(refund_type)
                                || !"dispatched".equals(refund_type)
                                ? "1" : "3",
                        thirdtStr,
                        update,
                        order_id, // 订单ID
                        integralDeductionStr, // 金币抵扣
                        "",
                        "refundApplyPut",
                        give_products_info,
                        refund_reason_id,
                        refund_type_id,
                        layoutFreight.getVisibility()!=View.VISIBLE ? "" :
                                (tvFreightCheck.isChecked() ? "1" : "0")
                );
                break;
        }
    }

    /**
     * Both buttons are first set active, then each is dimmed at its limit; with maxNum 1 and num 1
     * both end up dimmed.
     */
    private void changeReducePlus(Integer currentNum) {
        ivReduce.setImageResource(R.mipmap.jian2_cart);
        rlReduce.setBackgroundResource(R.drawable.sku_num_text_left);
        ivPlus.setImageResource(R.mipmap.jia2_cart);
        rlPlus.setBackgroundResource(R.drawable.sku_num_text_right);
        if (currentNum <= 1) {
            ivReduce.setImageResource(R.mipmap.jian_cart);
            rlReduce.setBackgroundResource(R.drawable.sku_num_text_left_unclick);
        }

        if (currentNum >= maxNum) {
            ivPlus.setImageResource(R.mipmap.jia_cart);
            rlPlus.setBackgroundResource(R.drawable.sku_num_text_right_unclick);
        }
    }

    /**
     * Limits money input to two decimals and turns a first-typed dot into "0.".
     */
    public class MyInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // An empty field receiving "." gets "0." instead, so the value never starts with a
            // dot.
            if (source.equals(".") && dest.toString().length() == 0) {
                return "0.";
            }
            // Once the text has a dot followed by two digits, the part from the dot has length 3
            // and every further insertion returns "" and is refused; "12.34" accepts nothing more.
            if (dest.toString().contains(".")) {
                int index = dest.toString().indexOf(".");
                int mlength = dest.toString().substring(index).length();
                if (mlength == 3) {
                    return "";
                }
            }
            return null;
        }
    }

    /**
     * One instance per field, but each reads all five fields, so any edit reclamps every field and
     * recomputes the whole total.
     */
    public class MyTextWatcher implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The caps are read at call time, so clamping follows whatever caculatePrice last set.
            String hbSter = etHbReturn.getText().toString().trim();
            String thirdSter = etThirdReturn.getText().toString().trim();
            String balanceSter = etBalanceReturn.getText().toString().trim();
            String integralSter = etIntegralReturn.getText().toString().trim();
            String integralDeductionSer = etIntegralReturnDeduction.getText().toString().trim();
            // A trailing dot in any money field skips the update until a digit follows.
            if (hbSter.endsWith(".") || thirdSter.endsWith(".") || balanceSter.endsWith(".")) {
                return;
            }
            // Money is reset to its cap when above it by more than 0.009, so "6" with a cap of 5.0
            // becomes "5.0"; the setText fires this watcher again, which then finds nothing above
            // the cap and stops.
            if (!TextUtils.isEmpty(hbSter) && Double.parseDouble(hbSter) - mostRedPack > 0.009) {
                etHbReturn.setText(mostRedPack + "");
                etHbReturn.setSelection((mostRedPack + "").length());
                hbSter = mostRedPack + "";
            }
            if (!TextUtils.isEmpty(thirdSter) && Double.parseDouble(thirdSter) - mostPay_price > 0.009) {
                etThirdReturn.setText(mostPay_price + "");
                etThirdReturn.setSelection((mostPay_price + "").length());
                thirdSter = mostPay_price + "";
            }

            if (!TextUtils.isEmpty(balanceSter) && Double.parseDouble(balanceSter) - most_balance > 0.009) {
                etBalanceReturn.setText(most_balance + "");
                etBalanceReturn.setSelection((most_balance + "").length());
                balanceSter = most_balance + "";
            }

            // Coins are whole numbers, so any excess of 1 or more resets the field to its cap.
            if (!TextUtils.isEmpty(integralSter) && Long.parseLong(integralSter) - mostIntegral >= 1) {
                etIntegralReturn.setText(mostIntegral + "");
                etIntegralReturn.setSelection((mostIntegral + "").length());
                integralSter = mostIntegral + "";
            }

            if (!TextUtils.isEmpty(integralDeductionSer)
                    && Long.parseLong(integralDeductionSer) - mostIntegralDeduction >= 1) {
                etIntegralReturnDeduction.setText(mostIntegralDeduction + "");
                etIntegralReturnDeduction.setSelection((mostIntegralDeduction + "").length());
                integralDeductionSer = mostIntegralDeduction + "";
            }

            // The total uses the possibly clamped strings held in the local variables rather than
            // the field text.
            double total = 0.00;
            if (!TextUtils.isEmpty(hbSter) && !hbSter.startsWith(".") || hbSter.endsWith(".")) {
                total += Double.valueOf(hbSter);
            }
            if (!TextUtils.isEmpty(thirdSter) && !thirdSter.startsWith(".") || thirdSter.endsWith(".")) {
                total += Double.valueOf(thirdSter);
            }
            if (!TextUtils.isEmpty(balanceSter) && !balanceSter.startsWith(".") || balanceSter.endsWith(".")) {
                total += Double.valueOf(balanceSter);
            }

            // Empty coin fields count as 0; the money sum is formatted by keep2num before showing.
            llPrice.setData((TextUtils.isEmpty(integralSter) ? 0 : Long.parseLong(integralSter)) +
                            (TextUtils.isEmpty(integralDeductionSer) ? 0 : Long.parseLong(integralDeductionSer))+ "",
                    StringsUtils.keep2num(total+ ""));// 可退（手动修改的 外层）
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @SuppressLint("CheckResult")
    private void uploadImages(ArrayList<Photo> photos) {
        // File objects are built straight from the picker paths; an empty pick does nothing.
        List<File> images = new ArrayList<>();
        for (Photo photo : photos) {
            File file = new File(photo.path);
            images.add(file);
        }
        if (images.size() <= 0) {
            return;
        }
        // Created lazily because nothing is picked until this first call.
        if (imageFileList == null) {
            imageFileList = new ArrayList<>();
        }
        //多张图片
        Observable.fromIterable(images)
                .map(new Function<File, File>() {//采用map把上游数据处理为下游需要的信息  这里是压缩
                    @Override
                    public File apply(@NonNull File file) throws Exception {
                        // Luban compresses synchronously here, which is why the chain subscribes
                        // on the io scheduler.
                        return file == null ? null : Luban.with(mContext).load(file).get();
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    // Runs on the main thread for each compressed file, so the grid and counters
                    // change there.
                    @Override
                    public void accept(@NonNull File file) throws Exception {
                        if (file != null) {
                            // 预览图片
                            imageFileList.add(file);

                            // Counts before the view is added; reaching IMAGE_SIZE hides the add
                            // tile.
                            imageCurrent++;
                            if (IMAGE_SIZE <= imageCurrent) {
                                rlAddImg.setVisibility(View.GONE);
                            } else {
                                rlAddImg.setVisibility(View.VISIBLE);
                            }

                            View view = View.inflate(mContext, R.layout.item_img, null);
                            ImageView image = view.findViewById(R.id.image);
                            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            image.getLayoutParams().height = imageHeight;
                            image.getLayoutParams().width = imageHeight;
                            ImageView iv_delete = view.findViewById(R.id.iv_delete);
                            // The delete tag is the file name, the same name later passed to
                            // uploadImage and matched in removeImage.
                            iv_delete.setTag(file.getName());
                            // Deleting drops the preview, the picked file and any stored upload
                            // with that name, and frees one slot.
                            iv_delete.setOnClickListener(view1 -> {
                                gridLayout.removeView(view);
                                imageFileList.remove(file);
                                rlAddImg.setVisibility(View.VISIBLE);
                                removeImage((String) iv_delete.getTag());
                                imageCurrent--;
                            });
                            // Inserted before the grid's last child, as with saved images.
                            gridLayout.addView(view, gridLayout.getChildCount() - 1);

                            ViewTransformUtil.glideImageView(ReturnGoodsActivity.this, file.toURI().toURL().toString(), image,
                                    new Transformation[]{new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dp2px(4), 0)},
                                    R.mipmap.defaults);

                            // Each file is uploaded right after its preview appears; results
                            // arrive in onUploadSuccess or onUploadError.
                            mPresenter.uploadImage(file, "review ", file.getName());
                        }
                    }
                }, throwable -> showToast("图片处理失败"));
    }

    /**
     * Removes the first images entry whose getSh_name equals the tag; with no match the list is
     * unchanged.
     */
    private void removeImage(String tag) {
        int position = -1;
        for (int i = 0; i < images.size(); i++) {
            if (tag.equals(images.get(i).getSh_name())) {
                position = i;
                break;
            }
        }
        if (position > -1) {
            images.remove(position);
        }
    }

    /**
     * Created in onCreate; reason is refilled on each reason-chooser click and read by its confirm
     * callback.
     */
    private PromotionNumAdapter promotionNumAdapter;
    private List<ReturnGoodsBean.DataBean.ShReasonBean> reason;

    /**
     * Does nothing until preAfterSaleInfo has stored shProductBean.
     */
    private void caculatePrice() {
        if (shProductBean == null) {
            return;
        }
        // 金额
        if (num == Long.parseLong(shProductBean.getSh_qty_ordered())) {//最大
            // At the full ordered quantity the exact totals are used, so rounding of the per-unit
            // averages cannot leave a remainder.
            pay_price = Double.valueOf(shProductBean.getSh_should_pay_price());// 第三方
            redPack = Double.valueOf(shProductBean.getSh_bupiao());// 红包
            balance = Double.valueOf(shProductBean.getSh_balance());
            // 金币
            integral = Long.valueOf(shProductBean.getSh_integral());// integral 金币
            integralDeduction = Long.parseLong(shProductBean.getSh_integral_deduction());
        } else {
            // Below the full quantity each amount is its per-unit average times num: an average of
            // 10.5 with num 2 gives 21.0, and 30 coins per unit gives 60.
            pay_price = Double.valueOf(shProductBean.getSh_should_pay_price_avg()) * num;
            redPack = Double.valueOf(shProductBean.getSh_bupiao_avg()) * num;
            balance = Double.valueOf(shProductBean.getSh_balance_avg()) * num;
            // 金币
            integral = Long.valueOf(shProductBean.getSh_integral_avg()) * num;
            integralDeduction = Long.parseLong(shProductBean.getSh_integral_deduction_avg()) * num;
        }
        // Caps are updated before the fields below, so the watchers fired by those setText calls
        // clamp against the new caps.
        mostRedPack = redPack;
        mostPay_price = pay_price;
        most_balance = balance;
        mostIntegral = integral;
        mostIntegralDeduction = integralDeduction;
        tvMostReturn.setText("(最多" + StringsUtils.keep2num(String.valueOf(pay_price)) + "元)");
        tvMosthbReturn.setText("(最多" + StringsUtils.keep2num(String.valueOf(redPack)) + "元)");
        tvMostbalanceReturn.setText("(最多" + StringsUtils.keep2num(String.valueOf(balance)) + "元)");
        tvMostintegralReturn.setText("(最多" + integral + ")");
        tvMostintegralReturnDeduction.setText("(最多" + integralDeduction + ")");

        // Each field is reset to its full cap for the new quantity, discarding anything typed.
        etThirdReturn.setText("" + StringsUtils.keep2num(String.valueOf(pay_price))); //【第三方】退回金额(默认取可退金额)
        etHbReturn.setText("" + StringsUtils.keep2num(String.valueOf(redPack)));
        etBalanceReturn.setText("" + StringsUtils.keep2num(String.valueOf(balance)));

        etIntegralReturn.setText("" + integral);
        etIntegralReturnDeduction.setText("" + integralDeduction);
        // The shown total is the two coin caps plus the three money caps.
        llPrice.setData(integral + integralDeduction + "",
                StringsUtils.keep2num(pay_price + redPack + balance + ""));// 可退（自动获取的）


    }
}
