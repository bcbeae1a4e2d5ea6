/*
 * Runs the refund-only after-sale form. It loads the refund base data through the presenter, then
 * lays the screen out in one of two ways: a read-only breakdown of an order's payment parts, or
 * editable per-part refund amounts capped at the product's maxima. When an earlier refund exists,
 * its receive status, reason, amounts, description, freight choice and images are restored into
 * the form. Picked photos are compressed off the main thread, shown as thumbnails and uploaded one
 * by one, and only uploads whose name matches a still-picked file are kept. Submitting validates
 * the form and posts the amounts and image URLs through the presenter; on success it broadcasts a
 * refresh and opens the list or detail screen after one second.
 */
package com.meldevio.app.modules.aftersale;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import top.zibin.luban.Luban;

/**
 * The callbacks share state. dataBean, reasonList, receive_status and resean_id gate the dialogs
 * and the submit; imageFileList, images and imageCurrent track the photo grid; the most* caps
 * drive the clamping in MyTextWatcher.
 */
public class ReturnMoneyActivity extends BaseActivity<ReturnGoodsPresenter> implements ReturnGoodsContract.View {

    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.v_head)
    View vHead;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.rl_choose_reason)
    RelativeLayout rlChooseReason;
    @BindView(R.id.gridLayout)
    GridLayout gridLayout;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.rl_add_img)
    RelativeLayout rlAddImg;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_yfh)
    LinearLayout llYfh;
    @BindView(R.id.ll_dfh)
    LinearLayout llDfh;
    @BindView(R.id.et_hb_return)
    EditText etHbReturn;
    @BindView(R.id.et_third_return)
    EditText etThirdReturn;
    @BindView(R.id.et_balance_return)
    EditText etBalanceReturn;
    @BindView(R.id.et_integral_return)
    EditText etIntegralReturn;
    @BindView(R.id.et_integral_return_deduction)
    EditText etIntegralReturnDeduction;
    @BindView(R.id.tv_most_return)
    TextView tvMostReturn;
    @BindView(R.id.tv_mosthb_return)
    TextView tvMosthbReturn;
    @BindView(R.id.tv_mostintegral_return_deduction)
    TextView tvMostintegralReturnDeduction;
    @BindView(R.id.tv_mostbalance_return)
    TextView tvMostbalanceReturn;
    @BindView(R.id.tv_mostintegral_return)
    TextView tvMostintegralReturn;
    @BindView(R.id.tv_hb)
    TextView tvHb;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.tv_third_pay)
    TextView tvThirdPay;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_integral_deduction)
    TextView tvIntegralDeduction;
    @BindView(R.id.tv_ship_fee)
    TextView tvShipFee;
    @BindView(R.id.ll_price)
    PriceIntegralLayout llPrice;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.rl_shipment_choose)
    RelativeLayout rlShipmentChoose;
    @BindView(R.id.return_money_giveaway)
    TextView returnMoneyGiveaway;
    @BindView(R.id.return_money_remark)
    TextView returnMoneyRemark;
    @BindView(R.id.tv_shipment)
    TextView tvShipment;
    @BindView(R.id.tv_shipment_choose)
    TextView tvShipmentChoose;
    @BindView(R.id.rl_hb)
    RelativeLayout rlHb;
    @BindView(R.id.rl_third)
    RelativeLayout rlThird;
    @BindView(R.id.rl_balance)
    RelativeLayout rlBalance;
    @BindView(R.id.rl_integral)
    RelativeLayout rlIntegral;
    @BindView(R.id.rl_integral_deduction)
    RelativeLayout rlIntegralDeduction;
    @BindView(R.id.rl_hb_pay)
    RelativeLayout rlHbPay;
    @BindView(R.id.rl_third_pay)
    RelativeLayout rlThirdPay;
    @BindView(R.id.rl_cash_pay)
    RelativeLayout rlCashPay;
    @BindView(R.id.rl_integral_pay)
    RelativeLayout rlIntegralPay;
    @BindView(R.id.rl_integral_pay_deduction)
    RelativeLayout rlIntegralPayDeduction;
    @BindView(R.id.tv_payment_name)
    TextView tvPaymentName;
    @BindView(R.id.tv_return_reason)
    TextView tvReturnReason;
    @BindView(R.id.tv_cash_tag)
    TextView tvCashTag;
    @BindView(R.id.tv_integral_tag)
    TextView tvIntegralTag;
    @BindView(R.id.tv_hb_tag)
    TextView tvHbTag;
    @BindView(R.id.layout_freight)
    View layoutFreight;
    @BindView(R.id.tv_freight_desc)
    TextView tvFreightDesc;
    @BindView(R.id.tv_freight_price)
    PriceIntegralLayout tvFreightPrice;
    @BindView(R.id.tv_freight_check)
    CheckBox tvFreightCheck;

    private SetAliPayDialog returnDialog;
    private ReturnReasonDialog returnReasonDialog, returnShipmentDialog;
    private CashTakePhotoDialog photoDialog;

    /**
     * Reasons offered by the reason dialog. The list is replaced whenever the receive status
     * changes: the not-received list for status position 0, the received list for any other
     * position.
     */
    private List<ReturnGoodsBean.DataBean.ShReasonBean> reasonList;
    private String product_id, type, order_id, fromType, update = "";


    /**
     * Maximum photos per refund. The pickers' remaining counts and the add tile's visibility are
     * both computed against this value.
     */
    private static final int IMAGE_SIZE = 9;
    ImagePicker imagePicker;
    List<File> imageFileList;
    /**
     * imageHeight is the square thumbnail side in pixels. imageCurrent counts thumbnails in the
     * grid, including ones restored from an earlier refund, and it sets how many more photos the
     * pickers may return.
     */
    private int imageHeight, imageCurrent;
    /**
     * Uploaded or restored images whose URLs are sent on submit; sh_name is the key removeImage
     * matches against.
     */
    private List<UploadImgBean.DataBean> images = new ArrayList<>();
    /**
     * Names already retried once after an upload error. The set is never cleared, so each name
     * gets at most one retry while this screen lives.
     */
    private final Set<String> retriedUploads = new HashSet<>();
    /**
     * Amounts actually sent on submit. They are filled either from the read-only labels or from
     * the edit fields, depending on the layout in use.
     */
    double pay_price, redPack, balance;
    long integral = 0, integralDeduction = 0;
    private String resean_id = "";
    private String receive_status = "";
    /**
     * Per-part caps read from the product data. A cap of zero means the part wasn't used: its row
     * is hidden and MyTextWatcher doesn't clamp that field.
     */
    private double mostPay_price = 0;
    private double mostRedPack = 0;
    private double mostBalance = 0;
    private long mostIntegral = 0;
    private long mostIntegralDeduction = 0;
    private RxPermissions rxPermissions;
    private ReturnGoodsBean.DataBean.ShProductBean shProductBean;

    /**
     * Extra ids of the chosen reason, set together with resean_id and passed to the presenter on
     * submit.
     */
    private String refund_reason_id;
    private String refund_type_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_money);
        ButterKnife.bind(this);
        // Default remark with a coloured prefix; preAfterSaleInfo replaces it when the data
        // carries its own refund remark.
        returnMoneyRemark.setText(Html.fromHtml("<font color=#F23051>注：</font>支付仅支持原路返回；余额支付返还余额；支付宝或微信支付，返还至付款账户（如有混合支付，返还至各自账户内）。"));
        rxPermissions = new RxPermissions(getActivity());
        reasonList = new ArrayList<>();
        product_id = getBundleString("product_id");
        update = getBundleString("update");
        order_id = getBundleString("order_id");
        fromType = getBundleString("from_type");
        type = getBundleString("type");

        // Normalised to an empty string so the later "purchase" comparisons and the presenter get
        // a non-null value.
        if (TextUtils.isEmpty(fromType)) {
            fromType = "";
        }
        if ("purchase".equals(fromType)) {
            tvSubmit.setBackgroundResource(R.drawable.shape_round_ff6809);
        }
        mPresenter.setFromType(fromType);
        // dataBean stays null until preAfterSaleInfo runs, so every click that needs it returns
        // early until then.
        mPresenter.preAfterSale("refundApplyBase", product_id, update, order_id);
        returnDialog = new SetAliPayDialog(mContext);

        // Fits four square thumbnails across the screen. With a 1080 px width, dp2px(23) = 69 and
        // dp2px(9) = 27: (1080 - 69) / 4 = 252 by integer division, minus 27 gives 225 px.
        imageHeight = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(23)) / 4 - ScreenUtils.dp2px(9);

        // Builds the photo-source dialog once, so the add tile only has to show it.
        show_photo_dialog();

        // The ImagePicker limit is kept in step with the upload count here and on the add tile.
        // The photo dialog itself picks through EasyPhotos, with a count taken from imageCurrent.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(IMAGE_SIZE);

        // Each money field gets a decimal keypad, MyInputFilter for the two-decimal rule, and its
        // own MyTextWatcher. Every watcher rereads all five fields, so editing any one of them
        // recomputes the shown total.
        etHbReturn.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL + EditorInfo.TYPE_CLASS_NUMBER);
        etHbReturn.setFilters(new InputFilter[]{new MyInputFilter()});
        etHbReturn.addTextChangedListener(new MyTextWatcher());
        etThirdReturn.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL + EditorInfo.TYPE_CLASS_NUMBER);
        etThirdReturn.setFilters(new InputFilter[]{new MyInputFilter()});
        etThirdReturn.addTextChangedListener(new MyTextWatcher());
        etBalanceReturn.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL + EditorInfo.TYPE_CLASS_NUMBER);
        etBalanceReturn.setFilters(new InputFilter[]{new MyInputFilter()});
        etBalanceReturn.addTextChangedListener(new MyTextWatcher());
        // The two points fields get only a watcher here. Long.parseLong in the watcher and on
        // submit needs them to hold whole numbers.
        etIntegralReturn.addTextChangedListener(new MyTextWatcher());
        etIntegralReturnDeduction.addTextChangedListener(new MyTextWatcher());
    }

    private void show_photo_dialog() {
        // The dialog and its listener are created once and reused on later add-tile taps.
        if (null == photoDialog) {
            photoDialog = new CashTakePhotoDialog(mContext);
            photoDialog.setOnChooseListerner(new CashTakePhotoDialog.OnChooseListerner() {

                @Override
                public void take_photo() {
                    photoDialog.dismiss();
                    // RxPermissions emits a single true only when both storage and camera are
                    // granted; otherwise the user gets a toast and the camera isn't opened.
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(@NonNull Boolean granted) throws Exception {
                                    if (granted) {
                                        // The camera may return at most the photos still free.
                                        // With seven thumbnails shown, 9 - 7 = 2. Results go to
                                        // callback.
                                        EasyPhotos.createCamera(ReturnMoneyActivity.this)
                                                .setCount(IMAGE_SIZE - imageCurrent)
                                                .isCompress(true)
                                                .start(callback);
                                    } else {
                                        Toast.makeText(mContext, "文件权限或照相机权限申请失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                }

                @Override
                public void select_photo() {
                    photoDialog.dismiss();
                    // The album uses the same remaining count as the camera and delivers to the
                    // same callback.
                    EasyPhotos.createAlbum(ReturnMoneyActivity.this, false, GlideEngineUtil.getInstance())
                            .setCount(IMAGE_SIZE - imageCurrent)
                            .isCompress(true)
                            .start(callback);
                }

                @Override
                public void cancel() {
                    photoDialog.dismiss();
                }
            });
        }
    }

    /**
     * Shared by camera and album: hands every picked photo to uploadImages, which compresses,
     * displays and uploads them.
     */
    private SelectCallback callback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
            uploadImages(photos);
        }
    };

    @Override
    protected void onPause() {
        // Hides the keyboard from the description field before the activity leaves the foreground.
        hideSoftInput(etDesc);
        super.onPause();
    }

    /**
     * Keeps a money field to a decimal with at most two fraction digits.
     */
    public class MyInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // A dot typed into an empty field becomes "0.", so typing never leaves the text
            // starting with a dot.
            if (source.equals(".") && dest.toString().length() == 0) {
                return "0.";
            }
            // substring(index) includes the dot, so a length of 3 means two digits already follow
            // it. For "12.34" it yields ".34", and any further insertion is replaced with nothing,
            // wherever the cursor is.
            if (dest.toString().contains(".")) {
                int index = dest.toString().indexOf(".");
                int mlength = dest.toString().substring(index).length();
                if (mlength == 3) {
                    return "";
                }
            }
            // null tells the framework to keep the input as typed.
            return null;
        }
    }

    /**
     * Clamps each field to its cap and redraws the refund total in llPrice on every change. Points
     * and money are summed separately.
     */
    public class MyTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String hb = etHbReturn.getText().toString().trim();
            String third = etThirdReturn.getText().toString().trim();
            String balance = etBalanceReturn.getText().toString().trim();
            String integral = etIntegralReturn.getText().toString().trim();
            String integral_deduction = etIntegralReturnDeduction.getText().toString().trim();
            // A trailing dot means a number is still being typed, such as "12."; clamping and
            // totalling wait until it is complete.
            if (hb.endsWith(".") || third.endsWith(".") || balance.endsWith(".")) {
                return;
            }
            // Resets a value that exceeds the cap by more than 0.009, which tolerates two-decimal
            // rounding. With mostRedPack 12.5, typing 13 gives 0.5 > 0.009, so the field becomes
            // the keep2num form of 12.5 and the cursor moves to its end. setText re-enters this
            // watcher, and that nested pass finds the value within the cap, so it stops.
            if (mostRedPack > 0 && !TextUtils.isEmpty(hb) && Double.parseDouble(hb) - mostRedPack > 0.009) {
                etHbReturn.setText(StringsUtils.keep2num("" + mostRedPack));
                etHbReturn.setSelection(StringsUtils.keep2num("" + mostRedPack).length());
                hb = "" + mostRedPack;
            }
            // Same clamp for the third-party payment part against mostPay_price.
            if (mostPay_price > 0 && !TextUtils.isEmpty(third) && Double.parseDouble(third) - mostPay_price > 0.009) {
                etThirdReturn.setText(StringsUtils.keep2num("" + mostPay_price));
                etThirdReturn.setSelection(StringsUtils.keep2num("" + mostPay_price).length());
                third = "" + mostPay_price;
            }
            // Same clamp for the balance part against mostBalance.
            if (mostBalance > 0 && !TextUtils.isEmpty(balance) && Double.parseDouble(balance) - mostBalance > 0.009) {
                etBalanceReturn.setText(StringsUtils.keep2num("" + mostBalance));
                etBalanceReturn.setSelection(StringsUtils.keep2num("" + mostBalance).length());
                balance = "" + mostBalance;
            }
            // Points are whole numbers, so any excess of one or more resets the field to the cap.
            // With mostIntegral 200, typing 201 gives back 200.
            if (mostIntegral > 0 && !TextUtils.isEmpty(integral) && Long.parseLong(integral) - mostIntegral >= 1) {
                etIntegralReturn.setText("" + mostIntegral);
                etIntegralReturn.setSelection(("" + mostIntegral).length());
                integral = "" + mostIntegral;
            }
            if (mostIntegralDeduction > 0 && !TextUtils.isEmpty(integral_deduction) && Long.parseLong(integral_deduction) - mostIntegralDeduction >= 1) {
                etIntegralReturnDeduction.setText("" + mostIntegralDeduction);
                etIntegralReturnDeduction.setSelection(("" + mostIntegralDeduction).length());
                integral_deduction = "" + mostIntegralDeduction;
            }
            // Sums the three money parts. Empty fields and values starting with a dot are left out
            // of the total.
            double total = 0;
            if (!TextUtils.isEmpty(hb) && (!hb.startsWith(".") || hb.endsWith("."))) {
                total += Double.valueOf(hb);
            }
            if (!TextUtils.isEmpty(third) && (!third.startsWith(".") || third.endsWith("."))) {
                total += Double.valueOf(third);
            }
            if (!TextUtils.isEmpty(balance) && (!balance.startsWith(".") || balance.endsWith("."))) {
                total += Double.valueOf(balance);

            }
            // Shows both kinds of points added together, with empty fields counting as zero, next
            // to the money total formatted by keep2num.
            llPrice.setData((TextUtils.isEmpty(integral) ? 0 : Long.parseLong(integral)) + (TextUtils.isEmpty(integral_deduction) ? 0 : Long.parseLong(integral_deduction)) + "", StringsUtils.keep2num(total + ""));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @OnClick({R.id.rl_back, R.id.tv_submit
            , R.id.rl_choose_reason, R.id.rl_shipment_choose, R.id.rl_add_img, R.id.layout_freight})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_choose_reason:
                // The reason list comes from dataBean, so no dialog opens before the base data has
                // arrived.
                if (dataBean == null || dataBean.getSh_new_reason() == null || dataBean.getSh_new_reason().getSh_refund() == null) {
                    return;
                }
                // When the receive-status row is shown, a status must be picked first, because it
                // decides which reason list the dialog offers.
                if (rlShipmentChoose.getVisibility() == View.VISIBLE && TextUtils.isEmpty(receive_status)) {
                    showToast("请选择是否收到货");
                    return;
                }
                // A new dialog is made on each tap. Confirming copies the chosen reason's
                // relation, reason and type ids and its name into the form state.
                returnReasonDialog = new ReturnReasonDialog(mContext);
                returnReasonDialog.setOnConfirmListener(new ReturnReasonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(int position) {
                        resean_id = reasonList.get(position).getSh_relation_id();
                        refund_reason_id = reasonList.get(position).getSh_refund_reason_id();
                        refund_type_id = reasonList.get(position).getSh_refund_type_id();
                        tvReason.setText(reasonList.get(position).getSh_reason_name());
                    }
                });
                returnReasonDialog.show();
                returnReasonDialog.setList(reasonList);
                break;
            case R.id.rl_shipment_choose:
                if (dataBean == null) {
                    return;
                }
                // Position 0 selects the not-received reasons and any other position the received
                // ones. The same mapping is used when an earlier refund is restored.
                returnShipmentDialog = new ReturnReasonDialog(mContext);
                returnShipmentDialog.setOnConfirmListener(new ReturnReasonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(int position) {
                        reasonList = position == 0 ? dataBean.getSh_new_reason().getSh_refund().getSh_no_received() : dataBean.getSh_new_reason().getSh_refund().getSh_is_received();
                        // Switching to a different status clears the chosen reason, which may not
                        // belong to the new list. Reselecting the same status keeps it.
                        if (!dataBean.getSh_receive_status_list().get(position).getSh_status_id().equals(receive_status)) {
                            tvReason.setText("请选择");
                            resean_id = "";
                        }
                        receive_status = dataBean.getSh_receive_status_list().get(position).getSh_status_id();
                        tvShipment.setText(dataBean.getSh_receive_status_list().get(position).getSh_status_text());
                    }
                });
                returnShipmentDialog.show();
                returnShipmentDialog.setReceiveList(dataBean.getSh_receive_status_list());
                break;
            case R.id.tv_submit:
                if (dataBean == null) {
                    return;
                }
                // Same receive-status check as the reason dialog, so a submit can't skip it.
                if (rlShipmentChoose.getVisibility() == View.VISIBLE && TextUtils.isEmpty(receive_status)) {
                    showToast("请选择是否收到货");
                    return;
                }
                // A reason is required in both layouts.
                if (TextUtils.isEmpty(resean_id)) {
                    showToast("请选择退款原因");
                    return;
                }
                // Only images that finished uploading or were restored are sent, by URL. A
                // thumbnail whose upload hasn't returned yet isn't in images.
                List<String> image_lists = new ArrayList<>();
                if (images != null) {
                    for (UploadImgBean.DataBean image : images) {
                        image_lists.add(image.getSh_image_url());
                    }
                }
                ReturnGoodsBean.DataBean.ShProductBean dataBeanShProduct = dataBean.getSh_product();
                String refund_is_shipping = "";
                // The order layout sends the fixed amounts shown in the read-only labels; for
                // example, tvHb "5.00" becomes redPack 5.0. Both points labels must hold whole
                // numbers for Long.parseLong.
                if (dataBean.getSh_order() != null && !TextUtils.isEmpty(dataBean.getSh_order().getSh_balance())) {
                    redPack = Double.parseDouble(tvHb.getText().toString());
                    pay_price = Double.parseDouble(tvZfb.getText().toString());
                    balance = Double.parseDouble(tvBalance.getText().toString());
                    integral = Long.parseLong(tvIntegral.getText().toString());
                    integralDeduction = Long.parseLong(tvIntegralDeduction.getText().toString());
                } else {
                    // The product layout requires all five fields to be filled. It rejects money
                    // values with a leading or trailing dot before parsing them.
                    String third = etThirdReturn.getText().toString().trim();
                    String hb = etHbReturn.getText().toString().trim();
                    String balance = etBalanceReturn.getText().toString().trim();
                    String integral = etIntegralReturn.getText().toString().trim();
                    String integral_deduction = etIntegralReturnDeduction.getText().toString().trim();
                    if (TextUtils.isEmpty(third) || TextUtils.isEmpty(hb) || TextUtils.isEmpty(balance) || TextUtils.isEmpty(integral) || TextUtils.isEmpty(integral_deduction)) {
                        showToast("金额不能为空");
                        return;
                    }
                    if (third.endsWith(".") || third.startsWith(".") || hb.endsWith(".") || hb.startsWith(".") || balance.startsWith(".") || balance.endsWith(".")) {
                        showToast("请输入正确的金额格式");
                        return;
                    }
                    redPack = Double.parseDouble(hb);
                    pay_price = Double.parseDouble(third);
                    this.balance = Double.parseDouble(balance);
                    this.integral = Long.parseLong(integral);
                    integralDeduction = Long.parseLong(integral_deduction);
                    // Refreshes the shown total from the parsed values: the same sum MyTextWatcher
                    // shows.
                    llPrice.setData((this.integral + integralDeduction) + "", StringsUtils.keep2num((redPack + pay_price + this.balance) + ""));
                }
                // The progress dialog is dismissed in applyAfterSaleSuccess or in either
                // showError.
                show_progressDialog();
                // Money values are formatted with keep2num. The freight flag is "1" or "0" from
                // the checkbox only while the freight row is visible; otherwise refund_is_shipping
                // is sent, which is empty here.
                mPresenter.applyAfterSale(String.valueOf(integral), receive_status,
                        StringsUtils.keep2num(String.valueOf(balance)), StringsUtils.keep2num(String.valueOf(redPack)),
                        etDesc.getText().toString().trim(), image_lists, product_id, "", resean_id, "0",
                        StringsUtils.keep2num(String.valueOf(pay_price)), update, order_id, integralDeduction + "",
                        "", "refundApplyPut", null,
                        refund_reason_id, refund_type_id,
                        layoutFreight.getVisibility() == View.VISIBLE ? (tvFreightCheck.isChecked() ? "1" : "0") : refund_is_shipping);
                break;
            // Recomputes the ImagePicker limit from the finished uploads, e.g. 9 - 3 = 6, then
            // shows the photo-source dialog.
            case R.id.rl_add_img:
                if (images == null) {
                    imagePicker.setSelectLimit(IMAGE_SIZE);
                } else {
                    imagePicker.setSelectLimit(IMAGE_SIZE - images.size());
                }
                photoDialog.show();
                break;
            case R.id.layout_freight:
                // Tapping anywhere on the freight row flips its checkbox.
                tvFreightCheck.setChecked(!tvFreightCheck.isChecked());
                break;
        }
    }

    /**
     * Turns the picked photos into files and compresses each with Luban on an IO thread. Back on
     * the main thread, each one gets a thumbnail and its upload starts.
     */
    @SuppressLint("CheckResult")
    private void uploadImages(ArrayList<Photo> images) {
        List<File> files = new ArrayList<>();
        for (Photo path : images) {
            files.add(new File(path.path));
        }
        // With nothing picked, no stream is built and the grid is untouched.
        if (files.size() > 0) { // 压缩图片
            if (null == imageFileList) {
                imageFileList = new ArrayList<>();
            }
            // map keeps the files in order, so thumbnails appear in the order the photos were
            // picked.
            Observable.fromIterable(files).map(new Function<File, File>() {
                @Override
                public File apply(@NonNull File file) throws Exception {
                    if (file != null) {
                        return Luban.with(mContext).load(file).get();
                    } else {
                        return null;
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(@NonNull final File file) throws Exception {
                            if (file != null) {
                                imageFileList.add(file);
                                // imageCurrent counts thumbnails, not finished uploads; reaching 9
                                // hides the add tile.
                                imageCurrent += 1;
                                if (IMAGE_SIZE <= imageCurrent) {
                                    rlAddImg.setVisibility(View.GONE);
                                }
                                View v = View.inflate(mContext, R.layout.item_img, null);
                                ImageView imageView = v.findViewById(R.id.image);
                                imageView.setScaleType(ScaleType.CENTER_CROP);
                                imageView.getLayoutParams().height = imageHeight;
                                imageView.getLayoutParams().width = imageHeight;
                                ImageView deleteView = v.findViewById(R.id.iv_delete);
                                // The delete tag is the compressed file's name, which is also the
                                // upload key. onUploadSuccess only keeps entries whose sh_name
                                // equals a picked file's name, so removeImage can find the
                                // uploaded entry by this tag.
                                deleteView.setTag(file.getName());
                                // Deleting removes the view and drops the file, so a late upload
                                // result is ignored by onUploadSuccess. It also shows the add tile
                                // again and removes any uploaded entry with this name.
                                deleteView.setOnClickListener(view -> {
                                    gridLayout.removeView(v);
                                    imageFileList.remove(file);
                                    rlAddImg.setVisibility(View.VISIBLE);
                                    removeImage((String) deleteView.getTag());
                                    imageCurrent -= 1;
                                });
                                // Inserted ahead of the grid's last child, so new thumbnails go in
                                // before whatever view sits last in the grid.
                                gridLayout.addView(v, gridLayout.getChildCount() - 1);
                                ViewTransformUtil.glideImageView(ReturnMoneyActivity.this, file.toURI().toURL().toString(), imageView, new Transformation[]{new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dp2px(4), 0)}, R.mipmap.defaults);
                                // The file name doubles as the key that comes back in
                                // onUploadSuccess as sh_name and in onUploadError as name.
                                mPresenter.uploadImage(file, "review ", file.getName());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // A photo that cannot be compressed adds no thumbnail and ends this batch.
                        }
                    });
        }
    }

    /**
     * Null until preAfterSaleInfo runs; the click handlers check it before use.
     */
    private ReturnGoodsBean.DataBean dataBean;

    @Override
    public void preAfterSaleInfo(ReturnGoodsBean.DataBean item) {
        this.dataBean = item;
        // The gift notice appears only when the data carries non-empty text for it.
        if (item.getSh_gift_no_send_refund_remark() != null && item.getSh_gift_no_send_refund_remark().length() > 0) {
            returnMoneyGiveaway.setVisibility(View.VISIBLE);
            returnMoneyGiveaway.setText(item.getSh_gift_no_send_refund_remark());
        }
        if (item.getSh_refund_remark() != null && item.getSh_refund_remark().length() > 0) {
            returnMoneyRemark.setText(Html.fromHtml("<font color=#F23051>注：</font>" + item.getSh_refund_remark()));
        }
        // Only the not-received reasons apply here, and the receive-status row is hidden, so
        // submit doesn't ask for a status.
        if (item.getSh_order() != null && !TextUtils.isEmpty(item.getSh_order().getSh_balance())) {
            //待发货只可申请退款，无需退货
            rlShipmentChoose.setVisibility(View.GONE);
            reasonList = item.getSh_new_reason().getSh_refund().getSh_no_received();
            // The total shows the order's points plus points deduction (empty counts as zero) and
            // its refund price.
            llPrice.setData(((TextUtils.isEmpty(item.getSh_order().getSh_integral()) ? 0 : Long.parseLong(item.getSh_order().getSh_integral()))
                    + (TextUtils.isEmpty(item.getSh_order().getSh_integral_deduction()) ? 0 : Long.parseLong(item.getSh_order().getSh_integral_deduction()))) + "", StringsUtils.keep2num(item.getSh_order().getSh_refund_price()));
            // The shipping-fee note is shown only when the amount parses above zero.
            if (Float.valueOf(item.getSh_order().getSh_shipping_amount()) > 0) {
                tvShipFee.setText("（含快递费" + item.getSh_order().getSh_shipping_amount() + "元）");
            }
            llYfh.setVisibility(View.GONE);
            llDfh.setVisibility(View.VISIBLE);
            // Each payment row is shown only when its amount parses above zero; e.g. a should-pay
            // price of "0.00" hides the third-party row. These amounts must be numeric strings for
            // Float.parseFloat.
            if (Float.parseFloat(item.getSh_order().getSh_should_pay_price()) > 0) {
                rlThirdPay.setVisibility(View.VISIBLE);
                tvThirdPay.setText(item.getSh_payment_name() + ": ");
                tvZfb.setText(item.getSh_order().getSh_should_pay_price());
            } else {
                rlThirdPay.setVisibility(View.GONE);
            }
            if (Float.parseFloat(item.getSh_order().getSh_bupiao()) > 0) {
                tvHb.setText(item.getSh_order().getSh_bupiao());
                rlHbPay.setVisibility(View.VISIBLE);
            } else {
                rlHbPay.setVisibility(View.GONE);
            }
            if (Float.parseFloat(item.getSh_order().getSh_balance()) > 0) {
                rlCashPay.setVisibility(View.VISIBLE);
                tvBalance.setText(item.getSh_order().getSh_balance());
            } else {
                rlCashPay.setVisibility(View.GONE);
            }
            // The two points rows also treat an empty value as hidden, before parsing.
            if (!TextUtils.isEmpty(item.getSh_order().getSh_integral()) && Float.parseFloat(item.getSh_order().getSh_integral()) > 0) {
                rlIntegralPay.setVisibility(View.VISIBLE);
                tvIntegral.setText(item.getSh_order().getSh_integral());
            } else {
                rlIntegralPay.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getSh_order().getSh_integral_deduction()) && Float.parseFloat(item.getSh_order().getSh_integral_deduction()) > 0) {
                rlIntegralPayDeduction.setVisibility(View.VISIBLE);
                tvIntegralDeduction.setText(item.getSh_order().getSh_integral_deduction());
            } else {
                rlIntegralPayDeduction.setVisibility(View.GONE);
            }
        } else {
            ReturnGoodsBean.DataBean.ShProductBean shProduct = item.getSh_product();
            if (shProduct != null && !TextUtils.isEmpty(item.getSh_product().getSh_balance())) {
                // Kept so the product data stays reachable after this call.
                this.shProductBean = shProduct;
                rlShipmentChoose.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(shProductBean.getSh_shipping_amount())) {
                    if (Float.valueOf(shProductBean.getSh_shipping_amount()) > 0) {
                        tvShipFee.setText("(含快递费" + shProductBean.getSh_shipping_amount() + "元)");
                    }
                }
                llYfh.setVisibility(View.VISIBLE);
                llDfh.setVisibility(View.GONE);
                // Caps for MyTextWatcher. The money caps must be numeric strings; empty points
                // count as zero.
                mostPay_price = Double.parseDouble(shProduct.getSh_should_pay_price());
                mostRedPack = Double.parseDouble(shProduct.getSh_bupiao());
                mostBalance = Double.parseDouble(shProduct.getSh_balance());
                mostIntegral = TextUtils.isEmpty(shProduct.getSh_integral()) ? 0 : Long.parseLong(shProduct.getSh_integral());
                mostIntegralDeduction = TextUtils.isEmpty(shProduct.getSh_integral_deduction()) ? 0 : Long.parseLong(shProduct.getSh_integral_deduction());
                // A part with a zero cap wasn't used for this product, so its input row is hidden.
                if (mostRedPack == 0) {
                    rlHb.setVisibility(View.GONE);
                }
                if (mostPay_price == 0) {
                    rlThird.setVisibility(View.GONE);
                }
                if (mostBalance == 0) {
                    rlBalance.setVisibility(View.GONE);
                }
                if (mostIntegral == 0) {
                    rlIntegral.setVisibility(View.GONE);
                }
                if (mostIntegralDeduction == 0) {
                    rlIntegralDeduction.setVisibility(View.GONE);
                }
                tvPaymentName.setText(item.getSh_payment_name());
                llPrice.setData(((TextUtils.isEmpty(shProduct.getSh_integral()) ? 0 : Long.parseLong(shProduct.getSh_integral()))
                        + (TextUtils.isEmpty(shProduct.getSh_integral_deduction()) ? 0 : Long.parseLong(shProduct.getSh_integral_deduction()))) + "", StringsUtils.keep2num(shProduct.getSh_refund_price()));
                // Each field is prefilled with its cap, so the default refund is the full amount.
                // Each setText runs the watchers, which recompute the total.
                tvMostReturn.setText("(最多" + StringsUtils.keep2num(mostPay_price + "") + "元)");
                etThirdReturn.setText(StringsUtils.keep2num(mostPay_price + ""));
                tvMosthbReturn.setText("(最多" + StringsUtils.keep2num(mostRedPack + "") + "元)");
                etHbReturn.setText(StringsUtils.keep2num(mostRedPack + ""));
                tvMostbalanceReturn.setText("(最多" + StringsUtils.keep2num(mostBalance + "") + "元)");
                etBalanceReturn.setText(StringsUtils.keep2num(mostBalance + ""));
                tvMostintegralReturn.setText("(最多" + mostIntegral + ")");
                etIntegralReturn.setText(mostIntegral + "");
                tvMostintegralReturnDeduction.setText("(最多" + mostIntegralDeduction + ")");
                etIntegralReturnDeduction.setText(mostIntegralDeduction + "");
            }
        }

        // A stored refund id means an earlier refund is being edited, so its values are restored
        // over the defaults set above.
        if (item.getSh_refund_info() != null && !TextUtils.isEmpty(item.getSh_refund_info().getSh_id())) {
            // Finds the status entry matching the stored receive status. Its index picks the
            // reason list with the same mapping as the shipment dialog: 0 means not received.
            for (int i = 0; i < item.getSh_receive_status_list().size(); i++) {
                ReturnGoodsBean.DataBean.ShReceiveStatusListBean list_bean = item.getSh_receive_status_list().get(i);
                if (list_bean.getSh_status_id().equals(item.getSh_refund_info().getSh_receive_status())) {
                    reasonList = i == 0 ? item.getSh_new_reason().getSh_refund().getSh_no_received() : item.getSh_new_reason().getSh_refund().getSh_is_received();
                    tvShipment.setText(list_bean.getSh_status_text());
                    // If the restored status differs from the current one, the reason label and id
                    // are reset before the stored reason is looked up.
                    if (!list_bean.getSh_status_id().equals(receive_status)) {
                        tvReason.setText("请选择");
                        resean_id = "";
                    }
                    receive_status = list_bean.getSh_status_id();
                    break;
                }
            }
            // Restores the stored reason only if it is in the selected list. Otherwise resean_id
            // stays empty and submit asks for a reason.
            for (ReturnGoodsBean.DataBean.ShReasonBean item_reason : reasonList) {
                if (item_reason.getSh_relation_id().equals(item.getSh_refund_info().getSh_relation_id())) {
                    tvReason.setText(item_reason.getSh_reason_name());
                    resean_id = item_reason.getSh_relation_id();
                    refund_reason_id = item_reason.getSh_refund_reason_id();
                    refund_type_id = item_reason.getSh_refund_type_id();
                    break;
                }
            }
            etDesc.setText(item.getSh_refund_info().getSh_description());
            // These setText calls run the watchers, so a stored amount above a nonzero cap is
            // clamped just like a typed one.
            etThirdReturn.setText(StringsUtils.keep2num(item.getSh_refund_info().getSh_amount()));
            etHbReturn.setText(StringsUtils.keep2num(item.getSh_refund_info().getSh_bupiao_amount()));
            etBalanceReturn.setText(StringsUtils.keep2num(item.getSh_refund_info().getSh_balance_amount()));
            etIntegralReturn.setText(item.getSh_refund_info().getSh_integral());
            etIntegralReturnDeduction.setText(item.getSh_refund_info().getSh_integral_deduction());
            // The freight checkbox is touched only when a stored value exists; "1" checks it and
            // any other value unchecks it.
            if (!TextUtils.isEmpty(item.getSh_refund_info().getSh_is_refund_shipping())) {
                tvFreightCheck.setChecked("1".equals(item.getSh_refund_info().getSh_is_refund_shipping()));
            }
            // Restored images are already uploaded. They go straight into images with the URL as
            // both sh_image_url and sh_name, so the delete tag (the URL) matches in removeImage.
            if (null != item.getSh_refund_info().getSh_images() && item.getSh_refund_info().getSh_images().size() > 0) {
                for (ReturnGoodsBean.DataBean.ShRefundInfoBean.ShImagesBean image : item.getSh_refund_info().getSh_images()) {
                    UploadImgBean.DataBean data = new UploadImgBean.DataBean();
                    data.setSh_image_url(image.getSh_url());
                    data.setSh_name(image.getSh_url());
                    images.add(data);
                    // Reaching nine restored images hides the add tile, as new uploads do.
                    if (IMAGE_SIZE <= images.size()) {
                        rlAddImg.setVisibility(View.GONE);
                    }
                    View v = View.inflate(mContext, R.layout.item_img, null);
                    ImageView imageView = v.findViewById(R.id.image);
                    imageView.setScaleType(ScaleType.CENTER_CROP);
                    imageView.getLayoutParams().height = imageHeight;
                    imageView.getLayoutParams().width = imageHeight;
                    ImageView deleteView = v.findViewById(R.id.iv_delete);
                    deleteView.setTag(data.getSh_image_url());
                    // Restored thumbnails have no entry in imageFileList, so deleting one only
                    // removes the view and its images entry.
                    deleteView.setOnClickListener(view -> {
                        gridLayout.removeView(v);
                        rlAddImg.setVisibility(View.VISIBLE);
                        removeImage((String) deleteView.getTag());
                        imageCurrent -= 1;
                    });
                    ViewTransformUtil.glideImageView(this, data.getSh_image_url(), imageView, new Transformation[]{new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dp2px(4), 0)}, R.mipmap.defaults);
                    gridLayout.addView(v, gridLayout.getChildCount() - 1);
                    // imageCurrent counts restored images too, so the pickers allow only the
                    // remaining slots.
                    imageCurrent += 1;
                }
            }
        }
        //运费计算显示
        ReturnGoodsBean.DataBean.ShRefundShipping shRefundShipping = item.getSh_refund_shipping();
        // The freight row needs a display amount. It stays hidden unless the show flag is exactly
        // "1".
        if (shRefundShipping != null
                && !TextUtils.isEmpty(shRefundShipping.getSh_show_amount())) {
            tvFreightPrice.setData("0", shRefundShipping.getSh_show_amount());
            StringBuffer freightDesc = new StringBuffer();
            freightDesc.append("已支付¥");
            freightDesc.append(shRefundShipping.getSh_show_amount());
            freightDesc.append("，仅支持全部退回");
            SpannableString ss = new SpannableString(freightDesc.toString());
            // Indices 3 to 4 cover the single character after the three-character prefix, the
            // currency sign, which is drawn at 73% size.
            ss.setSpan(new RelativeSizeSpan(0.73f), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvFreightDesc.setText(ss);
            layoutFreight.setVisibility(TextUtils.isEmpty(shRefundShipping.getSh_show_refund_shipping())
                    || !"1".equals(shRefundShipping.getSh_show_refund_shipping()) ? View.GONE : View.VISIBLE);
        } else {
            layoutFreight.setVisibility(View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void applyAfterSaleSuccess() {
        dismiss_progressDialog();
        returnDialog.dismiss();
        // Listeners subscribed to "aftersale_refresh" reload, and the caller receives
        // ChooseAfterSaleActivity.RESULT_SUCCESS.
        RxBus.$().post("aftersale_refresh");
        setResult(ChooseAfterSaleActivity.RESULT_SUCCESS);
        // After a one-second delay, on the main thread, an empty or "0" product_id opens the list
        // and any other id opens that product's detail. fromType "purchase" uses the ARouter
        // routes; other types use the activity classes. finish() then closes this form.
        Observable.just("s").delay(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                if (TextUtils.isEmpty(product_id) || "0".equals(product_id)) {
                    if ("purchase".equals(fromType)) {
                        ARouter.getInstance().build("/aftersale/AfterSalePurchaseListActivity").navigation();
                    } else {
                        startActivitry(AfterSaleListActivity.class, new String[][]{{"type", type}});
                    }
                } else {
                    if ("purchase".equals(fromType)) {
                        ARouter.getInstance().build("/aftersale/AfterSalePurchaseDetailActivity").withString("order_product_id", product_id).withString("order_id", order_id).navigation();
                    } else {
                        startActivitry(AfterSaleDetailActivity.class, new String[][]{{"product_id", product_id}, {"order_id", order_id},
                                {"type", "new"}});
                    }
                }
                finish();
            }
        });
    }

    @Override
    public void onUploadSuccess(UploadImgBean.DataBean data) {
        // Keeps an upload only while its name still matches a picked file. A photo deleted before
        // its upload returned has been removed from imageFileList, so its late result is dropped.
        if (!isPicked(imageFileList, data.getSh_name())) {
            return;
        }
        // images is normally created at declaration, so this only guards against a null list.
        if (images == null) {
            images = new ArrayList<>();
        }
        images.add(data);
        // Hides the add tile once nine uploads are held, matching the thumbnail check in
        // uploadImages.
        if (IMAGE_SIZE <= images.size()) {
            rlAddImg.setVisibility(View.GONE);
        }
    }

    /** Whether one of the picked files has the name a photo was uploaded under. */
    static boolean isPicked(List<File> imageFileList, String name) {
        // A null list, before any photo was picked, matches nothing.
        if (imageFileList != null) {
            for (File file : imageFileList) {
                if (file.getName().equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The first failure for a name re-requests the same file and name; a later one shows a toast.
     */
    @Override
    public void onUploadError(File file, String name) {
        // Set.add returns true only for a new name, so each name is retried once. The name stays
        // in the set, so any later failure for it goes straight to the toast.
        if (retriedUploads.add(name)) {
            mPresenter.uploadImage(file, "review ", name);
        } else {
            showToast("图片上传失败");
        }
    }

    /**
     * Removes the first entry whose sh_name equals the delete tag. No match, such as a thumbnail
     * whose upload hasn't come back, changes nothing here.
     */
    private void removeImage(String image_name) {
        int position = -1;
        for (int i = 0; i < images.size(); i++) {
            if (image_name.equals(images.get(i).getSh_name())) {
                position = i;
                break;
            }
        }
        if (position > -1) {
            images.remove(position);
        }
    }

    @Override
    public void showError(String codeNum, String msg) {
        dismiss_progressDialog();
        showToast(msg);
    }

    @Override
    public void showError(String msg) {
        dismiss_progressDialog();
        showToast(msg);
    }
}
