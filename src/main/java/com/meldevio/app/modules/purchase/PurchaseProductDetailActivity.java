/*
 * Shows one product's purchase detail page. onCreate binds views, injects productId and liveId,
 * then asks the presenter for the product; showData fills the banner, price, seller block and HTML
 * description. The confirm button loads specifications once; showSpecificationData builds a SKU
 * dialog that either adds the product to the cart or, through a goods dialog, confirms an order
 * and then opens the submit-order screen. Each presenter request is preceded by showProgress, and
 * each success or failure callback calls dismissProgress. A "purchase_submit_order" bus event
 * closes both dialogs, and onDestroy drops that registration.
 */
package com.meldevio.app.modules.purchase;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.goods.ProductSpecificationData;
import com.dralabex.baselibrary.bean.goods.SimpleProductDetailData;
import com.dralabex.baselibrary.bean.order.ConfirmOrderData;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.FragmentHostActivity;
import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.modules.goods.adapter.GoodsImageAdapter;
import com.meldevio.app.modules.purchase.contract.PurchaseProductDetailContract;
import com.meldevio.app.modules.purchase.contract.PurchaseProductDetailPresenter;
import com.meldevio.app.modules.purchase.widget.PurchaseSkuDialog;
import com.meldevio.app.modules.purchase.widget.SelectGoodsDialog;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/purchase/PurchaseProductDetailActivity")
public class PurchaseProductDetailActivity extends BaseActivity<PurchaseProductDetailPresenter> implements PurchaseProductDetailContract.View {
    /**
     * Filled by the ARouter inject call in onCreate from the "product_id" extra; it is sent to
     * both getData and getProductSpecification.
     */
    @Autowired(name = "product_id")
    String productId;
    /**
     * Null when the activity is opened without a live room; confirmOrderSuccess then sends "0" as
     * live_room_id.
     */
    @Autowired(name = "liveId")
    String liveId;
    @BindView(R.id.purchase_product_detail_back)
    ImageView purchaseProductDetailBack;
    @BindView(R.id.purchase_product_detail_banner)
    ViewPager purchaseProductDetailBanner;
    @BindView(R.id.purchase_product_detail_banner_layout)
    FrameLayout purchaseProductDetailBannerLayout;
    @BindView(R.id.purchase_product_detail_video)
    JzvdStd purchaseProductDetailVideo;
    @BindView(R.id.purchase_product_detail_alpha)
    View purchaseProductDetailAlpha;
    @BindView(R.id.purchase_product_detail_banner_num)
    TextView purchaseProductDetailBannerNum;
    @BindView(R.id.purchase_product_detail_title)
    TextView purchaseProductDetailTitle;
    @BindView(R.id.purchase_product_detail_price_unit)
    TextView purchaseProductDetailPriceUnit;
    @BindView(R.id.purchase_product_detail_price)
    TextView purchaseProductDetailPrice;
    @BindView(R.id.purchase_product_detail_store_logo)
    ImageView purchaseProductDetailStoreLogo;
    @BindView(R.id.purchase_product_detail_store_name)
    TextView purchaseProductDetailStoreName;
    @BindView(R.id.purchase_product_detail_notice_img)
    ImageView purchaseProductDetailNoticeImg;
    @BindView(R.id.purchase_product_detail_webView)
    WebView purchaseProductDetailWebView;
    @BindView(R.id.purchase_product_detail_scroll)
    NestedScrollView purchaseProductDetailScroll;
    @BindView(R.id.purchase_product_detail_confirm)
    TextView purchaseProductDetailConfirm;
    @BindView(R.id.view_purchase_bottom)
    View viewPurchaseBottom;
    @BindView(R.id.purchase_bottom_num)
    TextView purchaseBottomNum;
    /**
     * Scroll distance over which the top bar fades in: screen width minus the status bar and a
     * 44dp bar, e.g. 1080 − (72 + 132) = 876 px.
     */
    private int mBannerScrollY;
    private SimpleProductDetailData data;
    private GoodsImageAdapter imageAdapter;
    private RxBus rxBus;
    /**
     * Created on the first specification response and kept, so later confirm taps reopen it
     * without another request.
     */
    private PurchaseSkuDialog dialog;
    private ProgressLoginDialog progressDialog;
    private SelectGoodsDialog goodsDialog;
    /**
     * Set just before confirmOrder and read again in confirmOrderSuccess, where it is passed on as
     * buy_product.
     */
    private String productsJson;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_product_detail);
        // Views must be bound and extras injected before the listeners below and the getData call
        // at the end use them.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        rxBus = RxBus.$();
        // The fading overlay is sized to cover the status bar plus the 44dp bar height.
        purchaseProductDetailAlpha.getLayoutParams().height = ImmersionBar.getStatusBarHeight(this) + ScreenUtils.dp2px(44);
        mBannerScrollY = ScreenUtils.getScreenWidth() - (ImmersionBar.getStatusBarHeight(this) + ScreenUtils.dp2px(44));

        Utils.setDin(purchaseProductDetailBannerNum, this);
        Utils.setDin(purchaseProductDetailPriceUnit, this);
        Utils.setDin(purchaseProductDetailPrice, this);

        purchaseProductDetailScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Maps scroll position to overlay alpha: 0 at or above the top, 1 once scrollY
                // reaches mBannerScrollY, linear in between, e.g. 438 / 876 = 0.5.
                float alpha = 1;
                if (scrollY < mBannerScrollY) {
                    if (scrollY <= 0)
                        alpha = 0;
                    else
                        alpha = scrollY * (float) 1 / mBannerScrollY;
                }
                // Below 0.3 alpha the overlay is mostly clear, so one back icon is used; from 0.3
                // upward the other one is shown.
                purchaseProductDetailBack.setImageResource(alpha < 0.3 ?
                        R.mipmap.goods_detail_back_icon :
                        R.mipmap.goods_detail_back_icon0);
                purchaseProductDetailAlpha.setAlpha(alpha);
            }
        });

        purchaseProductDetailBack.setOnClickListener(view -> finish());

        purchaseProductDetailConfirm.setOnClickListener(view -> {
            // The first tap only starts the request; the dialog is created and shown later in
            // showSpecificationData.
            if (dialog == null) {
                showProgress();
                mPresenter.getProductSpecification(productId);
            } else
                dialog.show();
        });

        viewPurchaseBottom.setOnClickListener(view -> ARouter.getInstance().build("/purchase/PurchaseShopCartActivity").navigation());

        // Closes the SKU dialog and the goods dialog when the order is submitted; each is checked
        // because it may not have been created yet.
        rxBus.OnEvent(rxBus.register("purchase_submit_order"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                if (dialog != null) dialog.dismiss();
                if (goodsDialog != null) goodsDialog.dismiss();
            }
        });
        // Starts the product request; the result arrives in showData, or the error in showFailure.
        mPresenter.getData(productId);
    }

    @Override
    public void showData(SimpleProductDetailData data) {
        this.data = data;
        purchaseProductDetailTitle.setText(data.getTitle());
        purchaseProductDetailPrice.setText(data.getPrice());
        // The count badge is shown only when purchase_num is non-empty and is hidden when it is
        // null or empty.
        if (!TextUtils.isEmpty(data.getPurchase_num())){
            purchaseBottomNum.setVisibility(View.VISIBLE);
            purchaseBottomNum.setText(data.getPurchase_num());
        }else {
            purchaseBottomNum.setVisibility(View.GONE);
        }
        Utils.setFloatSize(purchaseProductDetailPrice, data.getPrice(), 0.655f);

        // Without a seller, the store name and logo keep whatever the layout gives them.
        if (data.getSeller() != null) {
            purchaseProductDetailStoreName.setText(data.getSeller().getStore_name());
            ViewTransformUtil.glideImageView(mContext, data.getSeller().getLogo(), purchaseProductDetailStoreLogo, new Transformation[]{new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dp2px(7), 0)}, R.mipmap.defaults);
        }
        if(data.getSeller()!=null&&!TextUtils.isEmpty(data.getSeller().getSeller_notice())) {
            purchaseProductDetailNoticeImg.setVisibility(View.VISIBLE);
            ViewTransformUtil.glideImageView(mContext, data.getSeller().getSeller_notice(), purchaseProductDetailNoticeImg, R.mipmap.defaults);
        }
        else {
            purchaseProductDetailNoticeImg.setVisibility(View.GONE);
        }

        // HTML shell whose style makes images full width with no margins; the replace below puts
        // getDesc_image's markup inside the body, after the base tag, so relative links in it
        // resolve against that base even though loadDataWithBaseURL gets null.
        String data1 = "<head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\"><title></title><style>body{margin:0;padding:0}p{margin:0}img{display:inline-block;width:100%;line-height:0;}</style></head><body><base href=\"http://www.store.example/\"/></body>";
        String html = data1.replace("<body><base href=\"http://www.store.example/\"/></body>", "<body><base href=\"http://www.store.example/\"/>" + data.getDesc_image() + "</body>");
        purchaseProductDetailWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

        // The counter starts at the first page over the image count; getImages must not return
        // null here.
        purchaseProductDetailBannerNum.setText(new StringBuffer().append("1").append("/").append(data.getImages().size()).toString());
        imageAdapter = new GoodsImageAdapter(data.getProduct_id(), data.getTitle(), data.getImages(), this, data.getVideo(),
                new GoodsImageAdapter.OnClickViewListener() {
                    @Override
                    public void getPosition(int position) {
                        // The cast requires getImages to return an ArrayList; the tapped position
                        // lets the picture fragment open on the same image.
                        Fragment fragment = (Fragment) ARouter.getInstance().build("/goods/LookPictureFragment")
                                .withStringArrayList("urlList", (ArrayList<String>) data.getImages())
                                .withString("product_id", data.getProduct_id())
                                .withString("product_name", data.getTitle())
                                .withInt("position", position)
                                .navigation();
                        FragmentHostActivity.openFragment(mContext, fragment);
                    }
                });
        purchaseProductDetailBanner.setAdapter(imageAdapter);
        purchaseProductDetailBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are numbered from 0, so one is added for the display, and the total comes
                // from the adapter's count.
                purchaseProductDetailBannerNum.setText(new StringBuffer().append(position + 1).append("/").append(imageAdapter.getCount()).toString());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void showSpecificationData(ProductSpecificationData data) {
        dismissProgress();
        // type 0 adds the chosen key and value to the cart and closes this dialog; type 1 keeps it
        // open and asks the goods dialog for the custody choice before confirming an order; any
        // other type does nothing.
        dialog = new PurchaseSkuDialog(this, data, new PurchaseSkuDialog.SkuClickListener() {
            @Override
            public void onSkuClick(PurchaseSkuDialog dialog, int type, String key, String value) {
                if (type == 0) {
                    dialog.dismiss();
                    showProgress();
                    mPresenter.addCart(key, value);
                } else if (type == 1) {
                    // A new goods dialog replaces the field on each type 1 click, so the bus
                    // handler only closes the most recent one.
                    goodsDialog = new SelectGoodsDialog(getActivity(), custody -> {
                        showProgress();
                        productsJson = getProductsStr(key, value);
                        // The "2" sent here matches the buy_type that confirmOrderSuccess passes
                        // on to the submit-order screen.
                        mPresenter.confirmOrder(productsJson, "2", custody);
                    });
                    goodsDialog.show();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void successAddCart(Map<String, String> s) {
        dismissProgress();
        ToastUtil.showToast("加入采购清单成功");
    }

    @Override
    public void confirmOrderSuccess(ConfirmOrderData data, String isCustody) {
        dismissProgress();
        // Forwards the same productsJson and custody flag that confirmOrder used, so the submit
        // screen matches the confirmed order.
        ARouter.getInstance().build("/order/SubmitOrderActivity")
                .withString("buy_type", "2")
                .withString("buy_product", productsJson)
                .withString("saleType", "4")
                .withString("live_room_id", liveId == null ? "0" : liveId)
                .withString("is_custody", isCustody)
                .withSerializable("confirm_order_data", data)
                .navigation();
    }

    @Override
    public void showFailure(String msg) {
        dismissProgress();
        ToastUtil.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that failed before rxBus was assigned; the key matches
        // the one registered in onCreate.
        if (rxBus != null)
            rxBus.unregister("purchase_submit_order");
    }

    /**
     * Builds a single-entry JSON object, e.g. key "123" and value "2" give {"123":"2"}; if put
     * throws, as for a null key, the error is only printed and "{}" is returned.
     */
    private String getProductsStr(String key, String value) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(key, value);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Reuses one progress dialog for every request and clears its description after showing it.
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressLoginDialog(this);
        }
        progressDialog.show();
        progressDialog.setDesc("");
    }

    /**
     * Does nothing if no request ever showed the progress dialog.
     */
    private void dismissProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }
}
