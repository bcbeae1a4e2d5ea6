/*
 * Shows one after-sale refund and lets the user act on it. On every resume the presenter is asked
 * for the details by refund number, order id and order product id; it answers through
 * showRefundDetailsInfo or showFail. showRefundDetailsInfo caches the bean in mData and rebuilds
 * the title, remarks, progress icons, address, product rows, info rows, images, freight and bottom
 * buttons from it. The bottom buttons open an AfterSaleDialog whose confirm calls refundDeal
 * behind a loading dialog. refundDealSuccess closes both dialogs and reloads. An address picked in
 * ChangeAddressActivity comes back through onActivityResult into the open dialog.
 */
package com.meldevio.app.modules.aftersale;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.dralabex.baselibrary.bean.address.AddressMessage;
import com.dralabex.baselibrary.bean.aftersale.NewRefundDetailsBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.businessmodule.minemodule.address.ChangeAddressActivity;
import com.meldevio.app.modules.aftersale.contract.RefundDetailsContract;
import com.meldevio.app.modules.aftersale.contract.RefundDetailsPresenter;
import com.meldevio.app.modules.order.utils.ModelAdapterUtil;
import com.meldevio.app.widget.PriceIntegralLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jaeger.library.StatusBarUtil;

import java.io.Serializable;
import java.util.Objects;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

@Route(path = "/aftersale/RefundDetailsFragment")
public class RefundDetailsFragment extends BaseFragment<RefundDetailsPresenter> implements RefundDetailsContract.View {

    /**
     * The three request keys below stay null until initOnlyOnce runs. onResume and
     * refundDealSuccess pass all three to the presenter unchanged.
     */
    @Autowired(name = "order_id")
    String orderId;

    @Autowired(name = "refundNo")
    String refundNo;

    @Autowired(name = "order_product_id")
    String orderProductId;

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;

    /**
     * Only one of these two progress bars is visible at a time. doAfterSaleStatus chooses between
     * them by refund type.
     */
    @BindView(R.id.ll_return_good)
    View llReturnGood;
    @BindView(R.id.ll_return_money)
    View llReturnMoney;

    @BindView(R.id.view_head)
    LinearLayout viewHead;
    @BindView(R.id.tv_look_details)
    TextView tvLookDetails;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_tips)
    TextView tvTitleTips;

    @BindView(R.id.view_after_sale)
    View viewAfterSale;
    @BindView(R.id.view_address)
    View viewAddress;
    @BindView(R.id.tv_address_des)
    TextView tvAddressDes;
    @BindView(R.id.tv_addressee)
    TextView tvAddressee;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.view_product)
    LinearLayout viewProduct;
    @BindView(R.id.tv_refund_price)
    PriceIntegralLayout tvRefundPrice;
    @BindView(R.id.view_product_bottom)
    View viewProductBottom;

    @BindView(R.id.view_customer)
    LinearLayout viewCustomer;

    @BindView(R.id.view_refund)
    LinearLayout viewRefund;

    @BindView(R.id.view_image)
    View viewImage;
    @BindView(R.id.gridLayout)
    GridLayout gridLayout;

    @BindView(R.id.ll_refund_time)
    LinearLayout llRefundTime;
    @BindView(R.id.rl_freight_view)
    RelativeLayout rlFreightView;
    @BindView(R.id.tv_freight_price)
    TextView tvFreightPrice;
    @BindView(R.id.tv_freight_refund_time)
    TextView tvFreightRefundTime;

    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_look_logistics)
    TextView tvLookLogistics;

    /**
     * Created once in initOnlyOnce. It is shown before every refundDeal call and dismissed by
     * refundDealSuccess or showFail.
     */
    ProgressLoginDialog progressLoginDialog;
    /**
     * Replaced by a new dialog on every click of the look or update button. refundDealSuccess and
     * onActivityResult act on the latest one.
     */
    AfterSaleDialog afterSaleDialog;
    /**
     * Fetched lazily by copyTxt on the first copy and reused after that.
     */
    private ClipboardManager clipboardManager;

    /**
     * iv1 to iv5 are the five step icons of the goods progress bar, and iv6 to iv8 are the three
     * step icons of the money progress bar.
     */
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.iv7)
    ImageView iv7;
    @BindView(R.id.iv8)
    ImageView iv8;

    /**
     * The last details bean received. It is null until the first successful load. The click
     * handlers read it when they are clicked, not when they are set, so after a reload they use
     * the new data.
     */
    NewRefundDetailsBean mData;


    /**
     * Creates the fragment without arguments. The injector reads the refund keys through
     * getArguments, so the caller must attach a Bundle before initOnlyOnce runs.
     */
    public static RefundDetailsFragment newInstance() {
        return new RefundDetailsFragment();
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        // Inflates with a null parent, so BaseFragment is left to attach the returned view.
        return inflater.inflate(R.layout.fragment_refund_details, null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        // Injection has to come before the first onResume, because that is where the injected ids
        // are first sent to the presenter.
        ARouter.getInstance().inject(this);
        StatusBarUtil.setLightMode(getActivity());
        ImmersionBar.setTitleBar(this, mToolbar);
        // The loading dialog is built here, once, so every later show and dismiss acts on the same
        // instance.
        progressLoginDialog = new ProgressLoginDialog(getActivity());
    }

    @Override
    public void onResume() {
        // Reloading on every resume also refreshes the page after the user returns from the
        // progress, logistics or address screens.
        super.onResume();
        mPresenter.getRefundDetailsInfo(refundNo, orderId, orderProductId);
    }

    /**
     * rl_back finishes the host activity. tv_look_details opens the full progress screen.
     */
    @OnClick({R.id.rl_back, R.id.tv_look_details})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back: {
                Objects.requireNonNull(getActivity()).finish();
                break;
            }
            case R.id.tv_look_details: {
                // Nothing opens until details have loaded and statusProgress has a state entry at
                // index 1.
                if (mData == null || mData.statusProgress == null || mData.statusProgress.size() <= 1)
                    break;
                Intent intent = new Intent(mContext, ReturnProgressActivity.class);
                // The tip list is sent as one Serializable extra, and the current step state from
                // statusProgress index 1 goes with it as "state".
                intent.putExtra("list", (Serializable) mData.statusTip);
                intent.putExtra("state", mData.statusProgress.get(1));
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Rebuilds every section from the bean, one section after another. Each list section empties
     * its container before adding rows, so repeated loads never stack duplicates. A section whose
     * data is null or empty is hidden.
     */
    @Override
    public void showRefundDetailsInfo(NewRefundDetailsBean data) {
        // A null response leaves mData and the page as they were.
        if (data == null)
            return;
        this.mData = data;

        // Refund type "0" gets one page title and every other type gets the second one.
        if ("0".equals(data.refundType)) {
            tvPageTitle.setText("\u9000\u6b3e\u8be6\u60c5");
        } else {
            tvPageTitle.setText("\u9000\u8d27\u9000\u6b3e\u8be6\u60c5");
        }

        // Title and description are checked separately, so a top block with only a description
        // shows just the tip line.
        if (data.topArr == null || TextUtils.isEmpty(data.topArr.title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(data.topArr.title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        if (data.topArr == null || TextUtils.isEmpty(data.topArr.description)) {
            tvTitleTips.setVisibility(View.GONE);
        } else {
            tvTitleTips.setText(data.topArr.description);
            tvTitleTips.setVisibility(View.VISIBLE);
        }

        // One head row is added per remark, with text and colour both coming from the server.
        if (data.remarkArr != null && data.remarkArr.size()>0) {
            viewHead.removeAllViews();
            for (int i = 0; i < data.remarkArr.size(); i++) {
                NewRefundDetailsBean.RemarkArrBean remarkArrBean = data.remarkArr.get(i);
                View view = View.inflate(mContext, R.layout.item_refund_head_info, null);
                TextView tvReason = view.findViewById(R.id.tv_reason);
                tvReason.setText(remarkArrBean.text);
                // Color.parseColor throws if the colour string is malformed, so each remark must
                // carry a valid colour such as "#FF0000".
                tvReason.setTextColor(Color.parseColor(remarkArrBean.color));
                viewHead.addView(view);
            }
            viewHead.setVisibility(View.VISIBLE);
        } else {
            viewHead.setVisibility(View.GONE);
        }

        // The return address block appears only when the seller address has non-empty address
        // text.
        if (data.sellerAddress == null || TextUtils.isEmpty(data.sellerAddress.address)) {
            viewAddress.setVisibility(View.GONE);
        } else {
            tvAddressDes.setText(data.sellerAddress.title);
            // The name and mobile are joined with no separator, after a fixed prefix.
            tvAddressee.setText(String.format("\u6536\u4ef6\u4eba\uff1a%s%s", data.sellerAddress.fullName, data.sellerAddress.mobile));
            tvAddress.setText(String.format("\u9000\u8d27\u5730\u5740\uff1a%s", data.sellerAddress.address));
            viewAddress.setVisibility(View.VISIBLE);
        }

        // This has to run after mData is assigned, because doAfterSaleStatus reads only mData and
        // not the parameter.
        doAfterSaleStatus();

        // The product rows and the bottom summary under them are shown or hidden together.
        if (data.products != null && data.products.size() > 0) {
            viewProduct.removeAllViews();
            for (int i = 0; i < data.products.size(); i++) {
                NewRefundDetailsBean.ProductBean productBean = data.products.get(i);

                View view = View.inflate(mContext, R.layout.item_product_info, null);

                ImageView ivGood = view.findViewById(R.id.iv_good);
                TextView tvGoodsTitle = view.findViewById(R.id.tv_goods_title);
                TextView tvSkus = view.findViewById(R.id.tv_skus);
                PriceIntegralLayout llPrice = view.findViewById(R.id.ll_price);
                TextView tvNum = view.findViewById(R.id.tv_num);

                tvGoodsTitle.setText(productBean.name);
                // The quantity is printed after a multiplication sign, so 2 shows as ×2.
                tvNum.setText(String.format("\u00d7%s", productBean.qtyOrdered));
                tvSkus.setText(productBean.attributeDesc);
                // The empty first argument is passed together with the amount into
                // PriceIntegralLayout.setData.
                llPrice.setData("", productBean.amount);
                // Loads a 100dp by 100dp thumbnail with 7dp rounded corners, and uses the default
                // image while loading or on error.
                ViewTransformUtil.glideImageView(mContext, productBean.image, ivGood, new RoundedCornersTransformation(ScreenUtils.dp2px(7), 0), R.mipmap.defaults, ScreenUtils.dp2px(100), ScreenUtils.dp2px(100));

                viewProduct.addView(view);
            }
            // An empty refund amount leaves the price view with whatever it showed before.
            if (!TextUtils.isEmpty(data.refundAmount)) {
                tvRefundPrice.setData("", data.refundAmount);
            }
            viewProduct.setVisibility(View.VISIBLE);
            viewProductBottom.setVisibility(View.VISIBLE);
        } else {
            viewProduct.setVisibility(View.GONE);
            viewProductBottom.setVisibility(View.GONE);
        }

        // Order info rows and the content rows further down use the same item layout. The copy
        // action appears only on rows marked copyable.
        if (data.orderInfo != null && data.orderInfo.size() > 0) {
            viewCustomer.removeAllViews();

            for (int i = 0; i < data.orderInfo.size(); i++) {
                NewRefundDetailsBean.CustomerInfoBean customerInfoBean = data.orderInfo.get(i);

                View view = View.inflate(mContext, R.layout.item_customer_info, null);

                TextView tvName = view.findViewById(R.id.tv_name);
                TextView tvContent = view.findViewById(R.id.tv_content);
                TextView tvCopy = view.findViewById(R.id.tv_copy);

                tvName.setText(customerInfoBean.label);
                tvContent.setText(customerInfoBean.text);
                tvCopy.setVisibility(customerInfoBean.copyable ? View.VISIBLE : View.GONE);
                if (customerInfoBean.copyable) {
                    // The lambda captures this row's bean, so each copy button copies its own
                    // row's text.
                    tvCopy.setOnClickListener(v -> copyTxt(customerInfoBean.text));
                }

                viewCustomer.addView(view);
            }
            viewCustomer.setVisibility(View.VISIBLE);
        } else {
            viewCustomer.setVisibility(View.GONE);
        }

        // Built exactly like the order info rows above, into the refund container.
        if (data.contentArr != null && data.contentArr.size() > 0) {
            viewRefund.removeAllViews();
            for (int i = 0; i < data.contentArr.size(); i++) {
                NewRefundDetailsBean.CustomerInfoBean customerInfoBean = data.contentArr.get(i);

                View view = View.inflate(mContext, R.layout.item_customer_info, null);

                TextView tvName = view.findViewById(R.id.tv_name);
                TextView tvContent = view.findViewById(R.id.tv_content);
                TextView tvCopy = view.findViewById(R.id.tv_copy);

                tvName.setText(customerInfoBean.label);
                tvContent.setText(customerInfoBean.text);
                tvCopy.setVisibility(customerInfoBean.copyable ? View.VISIBLE : View.GONE);
                if (customerInfoBean.copyable) {
                    tvCopy.setOnClickListener(v -> copyTxt(customerInfoBean.text));
                }

                viewRefund.addView(view);
            }
            viewRefund.setVisibility(View.VISIBLE);
        } else {
            viewRefund.setVisibility(View.GONE);
        }

        // Builds one square thumbnail per image URL in the grid. The section is shown as soon as
        // any image exists.
        if (data.images != null && data.images.size() > 0) {
            gridLayout.removeAllViews();
            viewImage.setVisibility(View.VISIBLE);
            for (String image : data.images) {
                // Four thumbnails share the screen width minus 71dp. For example, on a 1080px
                // screen at density 3, (1080 - 213) / 4 = 216px per side under integer division.
                int imageWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(71)) / 4;
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(new ViewGroup.LayoutParams(imageWidth, imageWidth));
                // The top and right 13dp margins space the thumbnails in the grid.
                layoutParams.setMargins(0, ScreenUtils.dp2px(13), ScreenUtils.dp2px(13), 0);
                imageView.setLayoutParams(layoutParams);
                ViewTransformUtil.glideImageView(getActivity(), image, imageView, new RoundedCornersTransformation(ScreenUtils.dp2px(7), 0), R.mipmap.defaults, imageWidth, imageWidth);

                gridLayout.addView(imageView);
            }
        } else {
            viewImage.setVisibility(View.GONE);
        }

        // The freight row appears only when a fee string is present. It is formatted through the
        // dollar-sign string resource.
        if (!TextUtils.isEmpty(data.expressFee)) {
            rlFreightView.setVisibility(View.VISIBLE);
            tvFreightPrice.setText(getString(R.string.text_dollar_sign, data.expressFee));
        } else {
            rlFreightView.setVisibility(View.GONE);
        }

        // The freight refund time row is controlled independently of the fee row.
        if (!TextUtils.isEmpty(data.expressFeeRefundAt)) {
            llRefundTime.setVisibility(View.VISIBLE);
            tvFreightRefundTime.setText(data.expressFeeRefundAt);
        } else {
            llRefundTime.setVisibility(View.GONE);
        }

        // Buttons are set up last, and their handlers use the mData assigned above.
        doBottomBtnStatus();
    }

    /**
     * Closes the loading dialog and any open after-sale dialog, then reloads so the progress and
     * buttons reflect the processed action.
     */
    @Override
    public void refundDealSuccess(String str) {
        progressLoginDialog.dismiss();
        if (afterSaleDialog != null && afterSaleDialog.isShowing()) {
            afterSaleDialog.dismiss();
        }
        mPresenter.getRefundDetailsInfo(refundNo, orderId, orderProductId);
        ToastUtil.showToast("\u6210\u529f\uff01");
    }

    /**
     * Closes the loading dialog before showing the message. This covers both a failed load and a
     * failed refundDeal.
     */
    @Override
    public void showFail(String message) {
        progressLoginDialog.dismiss();
        ToastUtil.showToast(message);
    }

    /**
     * Only result code 103 is handled, whatever the request code. It carries the address picked in
     * ChangeAddressActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 103) {
            // The picked address comes back as a Serializable extra named "default_address" and is
            // converted to an AddressMessage.
            AddressBean.DataBean.ShItemsBean shItemsBean = (AddressBean.DataBean.ShItemsBean) data.getSerializableExtra("default_address");

            AddressMessage addressMessage = ModelAdapterUtil.addressMessageConvert(shItemsBean);
            // Province, city, area and street are joined with no separators into one line for the
            // dialog. The dialog also receives the address id, name and mobile.
            afterSaleDialog.updateAddress(addressMessage.getAddress_id(), addressMessage.getFull_name(), addressMessage.getMobile(), addressMessage.getProvince() + addressMessage.getCity() + addressMessage.getArea() + addressMessage.getAddress());
        }
    }

    /**
     * Puts the text on the system clipboard as plain text with no label, then shows a confirmation
     * toast.
     */
    private void copyTxt(String str) {
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) Objects.requireNonNull(getActivity()).getSystemService(Context.CLIPBOARD_SERVICE);
        }
        ClipData clipData = ClipData.newPlainText(null, str);
        clipboardManager.setPrimaryClip(clipData);
        showToast("\u5df2\u590d\u5236\u5230\u7c98\u8d34\u677f");
    }

    /**
     * Sets the progress icons from statusProgress. If statusProgress does not have exactly two
     * entries, both values stay empty, no branch matches, and the icons keep their earlier images.
     */
    private void doAfterSaleStatus() {
        // statusProgress holds the current step and its state ("0" failed, "1" done)
        String trueGoods = "";
        String returnGoodsState = "";
        if (mData.statusProgress != null && mData.statusProgress.size() == 2) {
            trueGoods = mData.statusProgress.get(0);
            returnGoodsState = mData.statusProgress.get(1);
        }

        // refund types "0" and "3" show the three-step money progress, the others the five-step goods progress
        if ("0".equals(mData.refundType) || "3".equals(mData.refundType)) {
            llReturnGood.setVisibility(View.GONE);
            llReturnMoney.setVisibility(View.VISIBLE);

            // Money flow: the step index in trueGoods marks earlier icons as done, the step itself
            // as done or error depending on the state, and later icons as undone. For example, "1"
            // with state "0" gives iv6 done, iv7 error and iv8 undone. An index above "2" changes
            // nothing.
            if ("0".equals(trueGoods)) {
                if ("0".equals(returnGoodsState)) {
                    iv6.setImageResource(R.mipmap.icon_dealer_aftersale_error);
                    iv7.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                    iv8.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                } else if ("1".equals(returnGoodsState)) {
                    iv6.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv7.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                    iv8.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                }
            } else if ("1".equals(trueGoods)) {
                if ("0".equals(returnGoodsState)) {
                    iv6.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv7.setImageResource(R.mipmap.icon_dealer_aftersale_error);
                    iv8.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                } else if ("1".equals(returnGoodsState)) {
                    iv6.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv7.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv8.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                }
            } else if ("2".equals(trueGoods)) {
                if ("0".equals(returnGoodsState)) {
                    iv6.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv7.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv8.setImageResource(R.mipmap.icon_dealer_aftersale_error);
                } else if ("1".equals(returnGoodsState)) {
                    iv6.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv7.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv8.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                }
            }
        } else {
            llReturnGood.setVisibility(View.VISIBLE);
            llReturnMoney.setVisibility(View.GONE);

            // Goods flow follows the same rule over five icons with indexes "0" to "4". For
            // example, "2" with state "0" gives iv1 and iv2 done, iv3 error, and iv4 and iv5
            // undone.
            if ("0".equals(trueGoods)) {
                if ("0".equals(returnGoodsState)) {
                    iv1.setImageResource(R.mipmap.icon_dealer_aftersale_error);
                    iv2.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                    iv3.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                    iv4.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                    iv5.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                } else if ("1".equals(returnGoodsState)) {
                    iv1.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv2.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                    iv3.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                    iv4.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                    iv5.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                }
            } else if ("1".equals(trueGoods)) {
                if ("0".equals(returnGoodsState)) {
                    iv1.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv2.setImageResource(R.mipmap.icon_dealer_aftersale_error);
                    iv3.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                    iv4.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                    iv5.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                } else if ("1".equals(returnGoodsState)) {
                    iv1.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv2.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv3.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                    iv4.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                    iv5.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                }
            } else if ("2".equals(trueGoods)) {
                if ("0".equals(returnGoodsState)) {
                    iv1.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv2.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv3.setImageResource(R.mipmap.icon_dealer_aftersale_error);
                    iv4.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                    iv5.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                } else if ("1".equals(returnGoodsState)) {
                    iv1.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv2.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv3.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv4.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                    iv5.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                }
            } else if ("3".equals(trueGoods)) {
                if ("0".equals(returnGoodsState)) {
                    iv1.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv2.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv3.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv4.setImageResource(R.mipmap.icon_dealer_aftersale_error);
                    iv5.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                } else if ("1".equals(returnGoodsState)) {
                    iv1.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv2.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv3.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv4.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv5.setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                }
            } else if ("4".equals(trueGoods)) {
                if ("0".equals(returnGoodsState)) {
                    iv1.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv2.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv3.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv4.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv5.setImageResource(R.mipmap.icon_dealer_aftersale_error);
                } else if ("1".equals(returnGoodsState)) {
                    iv1.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv2.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv3.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv4.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    iv5.setImageResource(R.mipmap.icon_dealer_aftersale_done);
                }
            }
        }
    }

    /**
     * Sets up the look, update and logistics buttons from the "1" flags in buttonArr. It hides the
     * bottom bar only when none of the three applies. If buttonArr is null it returns at once, and
     * the buttons keep their earlier state.
     */
    private void doBottomBtnStatus() {
        if (mData.buttonArr == null)
            return;

        // the last enabled action decides the button text and whether the dialog is a refusal
        boolean isLower = false;
        boolean isBottomLook = false;
        boolean isBottomUpdate = false;
        // Starts as true and is cleared only when the logistics flag is not "1".
        boolean isBottomLogistics = true;
        String lookText = "";
        String updateText = "";
        // Any one of these five flags shows the look button.
        if ("1".equals(mData.buttonArr.moneyRefuseApproveBtn)
                || "1".equals(mData.buttonArr.moneyPayConfirmBtn)
                || "1".equals(mData.buttonArr.productRefuseApproveBtn)
                || "1".equals(mData.buttonArr.productReceiveRefuseBtn)
                || "1".equals(mData.buttonArr.productPayConfirmBtn)) {
            isBottomLook = true;

            // Checks run in order, and each match overwrites the text and refusal mode. For
            // example, if both moneyRefuseApproveBtn and moneyPayConfirmBtn are "1", the button
            // shows the confirm text and isLower is false.
            if ("1".equals(mData.buttonArr.moneyRefuseApproveBtn)) {
                lookText = "\u5ba1\u6838\u62d2\u7edd";
                isLower = true;
            }
            if ("1".equals(mData.buttonArr.moneyPayConfirmBtn)) {
                lookText = "\u786e\u8ba4\u9000\u6b3e";
                isLower = false;
            }
            if ("1".equals(mData.buttonArr.productRefuseApproveBtn)) {
                lookText = "\u5ba1\u6838\u62d2\u7edd";
                isLower = true;
            }
            if ("1".equals(mData.buttonArr.productReceiveRefuseBtn)) {
                lookText = "\u62d2\u7edd\u6536\u8d27";
                isLower = true;
            }
            if ("1".equals(mData.buttonArr.productPayConfirmBtn)) {
                lookText = "\u786e\u8ba4\u9000\u6b3e";
                isLower = false;
            }
            // A final copy is needed because the lambda cannot capture isLower, which is
            // reassigned in the update block below.
            final boolean finalIsLower = isLower;
            tvLook.setText(lookText);
            tvLook.setVisibility(View.VISIBLE);
            tvLook.setOnClickListener(v -> {
                // Clears every click flag, then marks each action whose flag is "1". The marked
                // flags travel inside mData into AfterSaleDialog.
                initClickStatus();

                if ("1".equals(mData.buttonArr.moneyRefuseApproveBtn)) {
                    mData.buttonArr.isClickMoneyRefuseApproveBtn = true;
                }
                if ("1".equals(mData.buttonArr.moneyPayConfirmBtn)) {
                    mData.buttonArr.isClickMoneyPayConfirmBtn = true;
                }
                if ("1".equals(mData.buttonArr.productRefuseApproveBtn)) {
                    mData.buttonArr.isClickProductRefuseApproveBtn = true;
                }
                if ("1".equals(mData.buttonArr.productReceiveRefuseBtn)) {
                    mData.buttonArr.isClickProductReceiveRefuseBtn = true;
                }
                if ("1".equals(mData.buttonArr.productPayConfirmBtn)) {
                    mData.buttonArr.isClickProductPayConfirmBtn = true;
                }

                // with a freight fee the refund is confirmed once more before the dialog opens
                if (!TextUtils.isEmpty(mData.expressFee)) {
                    ConfirmDialog dialog = new ConfirmDialog(mContext, "\u786e\u8ba4\u9000\u6b3e\u5417\uff1f\u60a8\u652f\u4ed8\u7684\u516c\u53f8\u53d1\u8d27\u8fd0\u8d39\u4e5f\u5c06\u9000\u56de\u60a8\u7684\u539f\u8d26\u6237\u3002", getString(R.string.cancel), getString(R.string.determine));
                    dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                        @Override
                        public void cancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void confirm() {
                            dialog.dismiss();
                            // Only confirming the freight prompt builds the after-sale dialog.
                            // Cancel just closes the prompt.
                            afterSaleDialog = new AfterSaleDialog(Objects.requireNonNull(getActivity()), mData, finalIsLower, new AfterSaleDialog.OnClickAfterSaleListener() {
                                @Override
                                public void clickUpdateAddress() {

                                }

                                @Override
                                public void clickConfirm(String refundId, String operate, String operateData) {
                                    // The loading dialog appears before the request, and the
                                    // presenter's callbacks dismiss it.
                                    progressLoginDialog.show();
                                    progressLoginDialog.setDesc("\u6b63\u5728\u52a0\u8f7d...");
                                    mPresenter.refundDeal(refundId, operate, operateData);
                                }
                            });
                            afterSaleDialog.show();
                        }
                    });
                    dialog.show();
                } else {
                    // With no freight fee, the after-sale dialog opens directly with the same
                    // listener.
                    afterSaleDialog = new AfterSaleDialog(Objects.requireNonNull(getActivity()), mData, finalIsLower, new AfterSaleDialog.OnClickAfterSaleListener() {
                        @Override
                        public void clickUpdateAddress() {

                        }

                        @Override
                        public void clickConfirm(String refundId, String operate, String operateData) {
                            progressLoginDialog.show();
                            progressLoginDialog.setDesc("\u6b63\u5728\u52a0\u8f7d...");
                            mPresenter.refundDeal(refundId, operate, operateData);
                        }
                    });
                    afterSaleDialog.show();
                }
            });
        } else {
            tvLook.setVisibility(View.GONE);
        }

        // Any one of these eight flags shows the update button.
        if ("1".equals(mData.buttonArr.moneyPassApproveBtn)
                || "1".equals(mData.buttonArr.moneyPayRefuseBtn)
                || "1".equals(mData.buttonArr.productPassApproveBtn)
                || "1".equals(mData.buttonArr.productWaitShipmentCancelBtn)
                || "1".equals(mData.buttonArr.productReceiveConfirmBtn)
                || "1".equals(mData.buttonArr.productPayRefuseBtn)
                || "1".equals(mData.buttonArr.moneyBehalfPassApproveBtn)
                || "1".equals(mData.buttonArr.productCustodyPassApproveBtn)) {
            isBottomUpdate = true;

            // The last matching flag wins here too. For example, if productPassApproveBtn and
            // productReceiveConfirmBtn are both "1", the button shows the receive-confirm text.
            if ("1".equals(mData.buttonArr.moneyPassApproveBtn)) {
                updateText = "\u5ba1\u6838\u901a\u8fc7";
                isLower = false;
            }
            if ("1".equals(mData.buttonArr.moneyPayRefuseBtn)) {
                updateText = "\u62d2\u7edd\u9000\u6b3e";
                isLower = true;
            }
            if ("1".equals(mData.buttonArr.productPassApproveBtn)) {
                updateText = "\u5ba1\u6838\u901a\u8fc7";
                isLower = false;
            }
            if ("1".equals(mData.buttonArr.productWaitShipmentCancelBtn)) {
                updateText = "\u7528\u6237\u534f\u5546\u53d6\u6d88";
                isLower = true;
            }
            if ("1".equals(mData.buttonArr.productReceiveConfirmBtn)) {
                updateText = "\u786e\u8ba4\u6536\u8d27";
                isLower = false;
            }
            if ("1".equals(mData.buttonArr.productPayRefuseBtn)) {
                updateText = "\u62d2\u7edd\u9000\u6b3e";
                isLower = true;
            }
            if ("1".equals(mData.buttonArr.moneyBehalfPassApproveBtn)) {
                updateText = "\u5ba1\u6838\u901a\u8fc7";
                isLower = false;
            }
            if ("1".equals(mData.buttonArr.productCustodyPassApproveBtn)) {
                updateText = "\u5ba1\u6838\u901a\u8fc7";
                isLower = false;
            }

            // isLower still holds the look block's value when it gets here, but at least one flag
            // in this block matched, so it has been overwritten.
            final boolean finalIsLower = isLower;
            tvUpdate.setText(updateText);
            tvUpdate.setVisibility(View.VISIBLE);
            tvUpdate.setOnClickListener(v -> {
                initClickStatus();

                if ("1".equals(mData.buttonArr.moneyPassApproveBtn)) {
                    mData.buttonArr.isClickMoneyPassApproveBtn = true;
                }
                if ("1".equals(mData.buttonArr.moneyPayRefuseBtn)) {
                    mData.buttonArr.isClickMoneyPayRefuseBtn = true;
                }
                if ("1".equals(mData.buttonArr.productPassApproveBtn)) {
                    mData.buttonArr.isClickProductPassApproveBtn = true;
                }
                if ("1".equals(mData.buttonArr.productWaitShipmentCancelBtn)) {
                    mData.buttonArr.isClickProductWaitShipmentCancelBtn = true;
                }
                if ("1".equals(mData.buttonArr.productReceiveConfirmBtn)) {
                    mData.buttonArr.isClickProductReceiveConfirmBtn = true;
                }
                if ("1".equals(mData.buttonArr.productPayRefuseBtn)) {
                    mData.buttonArr.isClickProductPayRefuseBtn = true;
                }
                if ("1".equals(mData.buttonArr.moneyBehalfPassApproveBtn)) {
                    mData.buttonArr.isClickMoneyBehalfPassApproveBtn = true;
                }
                if ("1".equals(mData.buttonArr.productCustodyPassApproveBtn)) {
                    mData.buttonArr.isClickProductCustodyPassApproveBtn = true;
                }

                afterSaleDialog = new AfterSaleDialog(Objects.requireNonNull(getActivity()), mData, finalIsLower, new AfterSaleDialog.OnClickAfterSaleListener() {
                    @Override
                    public void clickUpdateAddress() {
                        // Address change opens the picker only for the product approval action,
                        // with "isPurchase" set to "1".
                        if ("1".equals(mData.buttonArr.productPassApproveBtn)) {
                            Intent intent = new Intent(getActivity(), ChangeAddressActivity.class);
                            intent.putExtra("isPurchase", "1");
                            // The picked address comes back through onActivityResult, which checks
                            // the result code rather than this request code of 100.
                            startActivityForResult(intent, 100);
                        }
                    }

                    @Override
                    public void clickConfirm(String refundId, String operate, String operateData) {
                        progressLoginDialog.show();
                        progressLoginDialog.setDesc("\u6b63\u5728\u52a0\u8f7d...");
                        mPresenter.refundDeal(refundId, operate, operateData);
                    }
                });
                afterSaleDialog.show();
            });
        } else {
            tvUpdate.setVisibility(View.GONE);
        }

        // The logistics button appears only when productViewShipmentBtn is "1".
        if ("1".equals(mData.buttonArr.productViewShipmentBtn)) {
            tvLookLogistics.setText("\u67e5\u770b\u7269\u6d41");
            tvLookLogistics.setVisibility(View.VISIBLE);
            tvLookLogistics.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), LogistInfoActivity.class);
                // For bizType "2" the logistics screen gets the bean's own id as order_id. Every
                // other type gets orderId.
                if ("2".equals(mData.bizType)) {
                    intent.putExtra("order_id", mData.id);
                } else {
                    intent.putExtra("order_id", mData.orderId);
                }
                intent.putExtra("track_no", mData.trackNo);
                intent.putExtra("biz_type", mData.bizType);
                Objects.requireNonNull(getActivity()).startActivity(intent);
            });
        } else {
            tvLookLogistics.setVisibility(View.GONE);
            isBottomLogistics = false;
        }

        // The bar is hidden only when all three buttons are absent.
        if (!isBottomLogistics && !isBottomLook && !isBottomUpdate) {
            viewBottom.setVisibility(View.GONE);
        } else {
            viewBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets all thirteen click flags so that only the action of the current click is marked
     * before the dialog is built.
     */
    private void initClickStatus() {
        mData.buttonArr.isClickMoneyRefuseApproveBtn = false;
        mData.buttonArr.isClickMoneyPayConfirmBtn = false;
        mData.buttonArr.isClickProductRefuseApproveBtn = false;
        mData.buttonArr.isClickProductReceiveRefuseBtn = false;
        mData.buttonArr.isClickProductPayConfirmBtn = false;

        mData.buttonArr.isClickMoneyPassApproveBtn = false;
        mData.buttonArr.isClickMoneyPayRefuseBtn = false;
        mData.buttonArr.isClickProductPassApproveBtn = false;
        mData.buttonArr.isClickProductWaitShipmentCancelBtn = false;
        mData.buttonArr.isClickProductReceiveConfirmBtn = false;
        mData.buttonArr.isClickProductPayRefuseBtn = false;
        mData.buttonArr.isClickMoneyBehalfPassApproveBtn = false;
        mData.buttonArr.isClickProductCustodyPassApproveBtn = false;
    }
}
