/*
 * Shows one purchase after-sale request, identified by the order id and order product id that
 * ARouter injects from the launching intent. onCreate binds the views and asks the presenter for
 * the detail. The presenter answers through showAfterSaleInfo, which stores the data in detailData
 * and rebuilds the title, remarks, seller address, progress icons, product rows, application info,
 * uploaded images and action buttons; pull-to-refresh repeats the same request. An action-button
 * tap first asks the presenter for fresh button flags through getRefundBtn with a type code from 0
 * to 4, and showRefundBtn acts on that same code. The title bar's right text opens a
 * customer-service chat, with the current request attached once loaded.
 */
package com.meldevio.app.modules.aftersale;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.aftersale.AfterSaleDetailData;
import com.dralabex.baselibrary.bean.aftersale.AfterSalePurchaseBtnData;
import com.dralabex.baselibrary.bean.aftersale.ProductPromotionItemBean;
import com.dralabex.baselibrary.bean.aftersale.PromotionItemBean;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.modules.aftersale.adapter.AfterSaleDetailInfoAdapter;
import com.meldevio.app.modules.aftersale.adapter.MaterialImageAdapter;
import com.meldevio.app.modules.aftersale.contract.AfterSalePurchaseDetailContract;
import com.meldevio.app.modules.aftersale.contract.AfterSalePurchaseDetailPresenter;
import com.meldevio.app.modules.goods.ImageGalleryDialog;
import com.meldevio.app.widget.PriceIntegralLayout;
import com.meldevio.app.widget.TitlebarView;
import com.gyf.immersionbar.ImmersionBar;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 售后详情
 */
@Route(path = "/aftersale/AfterSalePurchaseDetailActivity")
public class AfterSalePurchaseDetailActivity extends BaseActivity<AfterSalePurchaseDetailPresenter> implements AfterSalePurchaseDetailContract.View {

    @BindView(R.id.after_sale_detail_bar)
    TitlebarView afterSaleDetailBar;
    @BindView(R.id.after_sale_detail_view)
    View afterSaleDetailView;
    @BindView(R.id.after_sale_detail_title)
    TextView afterSaleDetailTitle;
    @BindView(R.id.after_sale_detail_subtitle)
    TextView afterSaleDetailSubtitle;

    @BindView(R.id.after_sale_detail_progress_layout)
    LinearLayout afterSaleDetailProgressLayout;
    @BindView(R.id.after_sale_detail_progress_good)
    LinearLayout afterSaleDetailProgressGood;
    @BindView(R.id.after_sale_detail_progress_money)
    LinearLayout afterSaleDetailProgressMoney;
    @BindView(R.id.sale_detail_progress_money_text1)
    TextView saleDetailProgressMoneyText1;

    @BindView(R.id.sale_detail_progress_good_iv1)
    ImageView saleDetailProgressGoodIv1;
    @BindView(R.id.sale_detail_progress_good_iv2)
    ImageView saleDetailProgressGoodIv2;
    @BindView(R.id.sale_detail_progress_good_iv3)
    ImageView saleDetailProgressGoodIv3;
    @BindView(R.id.sale_detail_progress_good_iv4)
    ImageView saleDetailProgressGoodIv4;
    @BindView(R.id.sale_detail_progress_good_iv5)
    ImageView saleDetailProgressGoodIv5;

    @BindView(R.id.sale_detail_progress_money_iv1)
    ImageView saleDetailProgressMoneyIv1;
    @BindView(R.id.sale_detail_progress_money_iv2)
    ImageView saleDetailProgressMoneyIv2;
    @BindView(R.id.sale_detail_progress_money_iv3)
    ImageView saleDetailProgressMoneyIv3;

    @BindView(R.id.after_sale_detail_product_layout)
    LinearLayout afterSaleDetailProductLayout;
    @BindView(R.id.after_sale_detail_product_list)
    LinearLayout afterSaleDetailProductList;
    @BindView(R.id.after_sale_detail_product_price)
    PriceIntegralLayout afterSaleDetailProductPrice;
    @BindView(R.id.after_sale_detail_desc_layout)
    LinearLayout afterSaleDetailDescLayout;
    @BindView(R.id.after_sale_detail_progress_line)
    View afterSaleDetailProgressLine;
    @BindView(R.id.after_sale_detail_other)
    RecyclerView afterSaleDetailOther;
    @BindView(R.id.after_sale_detail_refresh)
    SwipeRefreshLayout afterSaleDetailRefresh;
    @BindView(R.id.after_sale_detail_address_layout)
    ConstraintLayout afterSaleDetailAddressLayout;
    @BindView(R.id.after_sale_detail_address_title)
    TextView afterSaleDetailAddressTitle;
    @BindView(R.id.after_sale_detail_address_name)
    TextView afterSaleDetailAddressName;
    @BindView(R.id.after_sale_detail_address_mobile)
    TextView afterSaleDetailAddressMobile;
    @BindView(R.id.after_sale_detail_address_detail)
    TextView afterSaleDetailAddressDetail;
    @BindView(R.id.after_sale_detail_progress_btn)
    TextView afterSaleDetailProgressBtn;
    @BindView(R.id.after_sale_detail_root)
    View afterSaleDetailRoot;
    @BindView(R.id.after_sale_detail_image)
    RecyclerView afterSaleDetailImage;
    @BindView(R.id.after_sale_detail_cancel)
    TextView afterSaleDetailCancel;
    @BindView(R.id.after_sale_detail_logistic_edit)
    TextView afterSaleDetailLogisticEdit;
    @BindView(R.id.after_sale_detail_update)
    TextView afterSaleDetailUpdate;
    @BindView(R.id.after_sale_detail_again)
    TextView afterSaleDetailAgain;
    @BindView(R.id.after_sale_detail_logistic_view)
    TextView afterSaleDetailLogisticView;
    @BindView(R.id.after_sale_detail_image_layout)
    LinearLayout afterSaleDetailImageLayout;


    /**
     * Filled from the "order_id" intent extra by ARouter injection in onCreate; sent with every
     * detail request and passed on to the re-application screens in intentAfterSale.
     */
    @Autowired(name = "order_id")
    String orderId;
    /**
     * Filled from the "order_product_id" extra; sent alongside orderId and passed on as
     * "product_id" when an after-sale form is reopened.
     */
    @Autowired(name = "order_product_id")
    String orderProductId;

    /**
     * Passed to the presenter with each getRefundBtn request and dismissed in showRefundBtn when
     * the answer arrives.
     */
    private ProgressLoginDialog progressLoginDialog;
    /**
     * Step icons of the five-step goods-return progress row; moneyIvs holds the three-step refund
     * row. Both are indexed by the current step taken from status_progress.
     */
    private ImageView[] goodIvs;
    private ImageView[] moneyIvs;
    /**
     * Latest detail response, null until the first one arrives, which is why the click handlers
     * and the chat handler check it. showButton, showRefundBtn and intentAfterSale all read this
     * field.
     */
    private AfterSaleDetailData detailData;
    /**
     * Created on the first response that has application info, then reused so later responses only
     * replace its data.
     */
    private AfterSaleDetailInfoAdapter infoAdapter;
    private MaterialImageAdapter imageAdapter;
    /**
     * Gallery built on the first image tap and reused for later taps; showAfterSaleInfo clears it
     * whenever new data arrives.
     */
    private ImageGalleryDialog imageGallery;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale_detail);
        // Views must be bound before anything below touches them. Injection must run before the
        // request at the end of onCreate so that orderId and orderProductId are set.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        // Makes the status bar transparent with light icons and uses afterSaleDetailView as the
        // bar's placeholder view.
        ImmersionBar.with(this).statusBarDarkFont(false).transparentStatusBar().statusBarView(afterSaleDetailView).init();
        progressLoginDialog = new ProgressLoginDialog(this);

        afterSaleDetailBar.setRightText("联系客服");
        afterSaleDetailBar.setRightTextColor(Color.parseColor("#ffffff"));
        afterSaleDetailBar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Without loaded data the chat opens with only the base info. Otherwise the
                // request number, status and first product are attached as custom info and an
                // order card.
                Information baseInfo = SobotManager.getBaseInfo();
                if (detailData!=null) {
                    Map<String, String> customInfo = new HashMap<>();
                    customInfo.put("aftersale_no", detailData.getRefund_no());
                    if (detailData.getStatus_progress() != null && detailData.getStatus_progress().size() > 0) {
                        // The first status_progress entry, the current step index, is sent as the
                        // after-sale status.
                        customInfo.put("aftersale_status", "" + detailData.getStatus_progress().get(0));
                    }
                    baseInfo.setCustomInfo(customInfo);
                    // The refund amount string is parsed as a float and truncated toward zero, so
                    // "12.90" gives 12.
                    int amount= (int) Float.valueOf(detailData.getRefund_amount()).floatValue();
                    String proName ="";
                    String proImg="";
                    // The count is 0 when the product list is null. The card's name and image come
                    // from the first product only.
                    int productCount = detailData.getProducts() == null ? 0 : detailData.getProducts().size();
                    if (productCount>0) {
                        proName = detailData.getProducts().get(0).getName();
                        proImg =detailData.getProducts().get(0).getImage();
                    }

                    SobotManager.setOrderCardInfo(baseInfo,detailData.getRefund_no(), detailData.getStatus(),amount,
                            ""+productCount, detailData.getCreate_at(),proName, proImg);
                }
                SobotApi.setChatTitleDisplayMode(mContext, SobotChatTitleDisplayMode.Default, "");
                SobotApi.startSobotChat(AfterSalePurchaseDetailActivity.this, baseInfo);
            }

        });

        afterSaleDetailRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh repeats the initial request with the same injected ids. The spinner is
                // stopped in showAfterSaleInfo on data or in showResult for type 0.
                mPresenter.afterSaleDetail(orderId, orderProductId);
            }
        });

        // The arrays follow the view numbering, so index j is the j-th step icon. They must exist
        // before the first response reaches showAfterSaleInfo, which indexes them.
        goodIvs = new ImageView[]{saleDetailProgressGoodIv1, saleDetailProgressGoodIv2, saleDetailProgressGoodIv3,
                saleDetailProgressGoodIv4, saleDetailProgressGoodIv5};
        moneyIvs = new ImageView[]{saleDetailProgressMoneyIv1, saleDetailProgressMoneyIv2, saleDetailProgressMoneyIv3};

        mPresenter.afterSaleDetail(orderId, orderProductId);
    }

    @OnClick({R.id.after_sale_detail_progress_btn, R.id.after_sale_detail_again, R.id.after_sale_detail_cancel,
            R.id.after_sale_detail_update, R.id.after_sale_detail_logistic_edit, R.id.after_sale_detail_logistic_view})
    public void onViewClicked(View view) {
        // Taps are ignored until a detail response has been stored.
        if (detailData == null) {
            return;
        }
        // The progress button is handled locally. Every other button sends its own code to
        // getRefundBtn: view logistics 0, edit logistics 1, update 2, cancel 3, apply again 4.
        // showRefundBtn receives the same code and acts only if the refreshed flags still allow
        // it.
        switch (view.getId()) {
            case R.id.after_sale_detail_progress_btn:
                // Opens the progress screen only when status_progress has at least two entries. It
                // passes the status tips and the second entry as "state".
                if (detailData.getStatus_progress() != null && detailData.getStatus_progress().size() > 1) {
                    Intent intent = new Intent(mContext, ReturnProgressActivity.class);
                    intent.putExtra("list", (Serializable) detailData.getStatus_tip());
                    intent.putExtra("state", String.valueOf(detailData.getStatus_progress().get(1)));
                    startActivity(intent);
                }
                break;
            case R.id.after_sale_detail_again:
                mPresenter.getRefundBtn(4, detailData.getId(), progressLoginDialog);
                break;
            case R.id.after_sale_detail_cancel:
                mPresenter.getRefundBtn(3, detailData.getId(), progressLoginDialog);
                break;
            case R.id.after_sale_detail_update:
                mPresenter.getRefundBtn(2, detailData.getId(), progressLoginDialog);
                break;
            case R.id.after_sale_detail_logistic_edit:
                mPresenter.getRefundBtn(1, detailData.getId(), progressLoginDialog);
                break;
            case R.id.after_sale_detail_logistic_view:
                mPresenter.getRefundBtn(0, detailData.getId(), progressLoginDialog);
                break;
        }
    }

    @Override
    public void showAfterSaleInfo(AfterSaleDetailData data) {
        // Stops the pull-to-refresh spinner when this response answers a refresh.
        if (afterSaleDetailRefresh.isRefreshing()) {
            afterSaleDetailRefresh.setRefreshing(false);
        }
        this.detailData = data;

        // refund_type "1" or "3" gets the return-and-refund title; any other value gets the
        // refund-only title.
        afterSaleDetailBar.setTitle(("1".equals(data.getRefund_type()) || "3".equals(data.getRefund_type())) ? "退货退款详情" : "退款详情");

        //标题
        afterSaleDetailTitle.setText(data.getTop_arr().getTitle());
        // The subtitle is hidden when the top description is empty and shown again when a later
        // response has one.
        if (TextUtils.isEmpty(data.getTop_arr().getDescription())) {
            afterSaleDetailSubtitle.setVisibility(View.GONE);
        } else {
            afterSaleDetailSubtitle.setText(data.getTop_arr().getDescription());
            afterSaleDetailSubtitle.setVisibility(View.VISIBLE);
        }

        //提示的描述
        afterSaleDetailDescLayout.removeAllViews();
        // Remark rows are rebuilt from scratch on each response, each coloured with its own colour
        // string. The separator line under the progress block is shown only together with remarks.
        if (data.getRemark_arr() != null && data.getRemark_arr().size() > 0) {
            for (AfterSaleDetailData.RemarkArrBean bean : data.getRemark_arr()) {
                TextView textView = new TextView(this);
                textView.setPadding(0, ScreenUtils.dp2px(2), 0, ScreenUtils.dp2px(2));
                textView.setTextSize(12);
                textView.setLineSpacing(ScreenUtils.dp2px(3), 1f);
                textView.setTextColor(Color.parseColor(bean.getColor()));
                textView.setIncludeFontPadding(false);
                textView.setText(bean.getText());
                afterSaleDetailDescLayout.addView(textView);
            }
            afterSaleDetailDescLayout.setVisibility(View.VISIBLE);
            afterSaleDetailProgressLine.setVisibility(View.VISIBLE);
        } else {
            afterSaleDetailDescLayout.setVisibility(View.GONE);
            afterSaleDetailProgressLine.setVisibility(View.GONE);
        }
        //地址
        if (data.getSeller_address() != null && !TextUtils.isEmpty(data.getSeller_address().getMobile())) {
            afterSaleDetailAddressTitle.setText(data.getSeller_address().getTitle());
            afterSaleDetailAddressName.setText(data.getSeller_address().getFull_name());
            afterSaleDetailAddressMobile.setText(data.getSeller_address().getMobile());
            afterSaleDetailAddressDetail.setText(data.getSeller_address().getAddress());
            afterSaleDetailAddressLayout.setVisibility(View.VISIBLE);
        } else {
            afterSaleDetailAddressLayout.setVisibility(View.GONE);
        }
        //进度
        int i = 0;
        int state = 0;
        // status_progress holds the current step index at position 0 and a state flag at position
        // 1. With fewer than two entries the whole progress block is hidden.
        if (data.getStatus_progress() != null && data.getStatus_progress().size() > 1) {
            afterSaleDetailProgressLayout.setVisibility(View.VISIBLE);
            i = data.getStatus_progress().get(0);
            state = data.getStatus_progress().get(1);
            // refund_type "1" uses the five-step goods row. Every other type uses the three-step
            // money row, and "3" relabels that row's first step as a return application.
            if ("1".equals(data.getRefund_type())) {
                afterSaleDetailProgressGood.setVisibility(View.VISIBLE);
                afterSaleDetailProgressMoney.setVisibility(View.GONE);

                // Steps 0 through i get the done icon. If state is 0, step i shows the error icon
                // instead. For example, i=2 with state 0 gives icons 0 and 1 done and icon 2
                // error; with state 1, icon 2 is done too.
                for (int j = 0; j <= i; j++) {
                    goodIvs[j].setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    if (j == i && state == 0) {
                        goodIvs[j].setImageResource(R.mipmap.icon_dealer_aftersale_error);
                    }
                }
                // Later steps are reset to undone because the same icon views are reused across
                // refreshes and may hold icons from an earlier response.
                for (int j = i + 1; j < goodIvs.length; j++) {
                    goodIvs[j].setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                }

            } else {
                afterSaleDetailProgressGood.setVisibility(View.GONE);
                afterSaleDetailProgressMoney.setVisibility(View.VISIBLE);

                if ("3".equals(data.getRefund_type())){
                    saleDetailProgressMoneyText1.setText("申请退货");
                }

                // Same rule as the goods row, over the three refund-step icons.
                for (int j = 0; j <= i; j++) {
                    moneyIvs[j].setImageResource(R.mipmap.icon_dealer_aftersale_done);
                    if (j == i && state == 0) {
                        moneyIvs[j].setImageResource(R.mipmap.icon_dealer_aftersale_error);
                    }
                }
                for (int j = i + 1; j < moneyIvs.length; j++) {
                    moneyIvs[j].setImageResource(R.mipmap.icon_dealer_aftersale_undone);
                }

            }
        } else {
            afterSaleDetailProgressLayout.setVisibility(View.GONE);
        }
        //商品
        afterSaleDetailProductList.removeAllViews();
        int size = data.getProducts() == null ? 0 : data.getProducts().size();
        if (data.getProducts() == null || size <= 0) {
            afterSaleDetailProductLayout.setVisibility(View.GONE);
        } else {
            // The header price shows the request's refund amount. Each row below shows its own
            // integral and amount.
            afterSaleDetailProductPrice.setData("0", data.getRefund_amount());
            afterSaleDetailProductLayout.setVisibility(View.VISIBLE);
            for (int j = 0; j < size; j++) {
                ProductPromotionItemBean bean = data.getProducts().get(j);
                View view = View.inflate(mContext, R.layout.item_aftersale_goods, null);
                ImageView imageView = view.findViewById(R.id.iv_good);
                ViewTransformUtil.glideImageView(this, bean.getImage(), imageView
                        , new RoundedCornersTransformation(ScreenUtils.dp2px(7), 0), R.mipmap.defaults,
                        ScreenUtils.dp2px(107), ScreenUtils.dp2px(107));
                // The divider is hidden only under the last row. For example, with three products,
                // rows 0 and 1 show it and row 2 does not.
                view.findViewById(R.id.view_line).setVisibility(j == size - 1 ? View.GONE : View.VISIBLE);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                tvTitle.setText(bean.getName());
                ((TextView) view.findViewById(R.id.tv_return_money)).setVisibility(View.INVISIBLE);
                ((TextView) view.findViewById(R.id.tv_skus)).setText("规格：" + bean.getAttribute_desc());//规格
                TextView goodNumber = view.findViewById(R.id.tv_gos_num);
                PriceIntegralLayout afSalePrice = view.findViewById(R.id.ll_price);
                afSalePrice.setData(bean.getIntegral(), bean.getAmount(), true);
                goodNumber.setText(new StringBuffer("x").append(bean.getQty_ordered()));//商品数量
                TextView afSalePickGoodNum = view.findViewById(R.id.tv_pick_good_num);//提货数量

                // For refund_mode "5" the row shows a pickup quantity (the ordered quantity) and
                // hides the price and the "x" count; other modes do the reverse.
                if ("5".equals(data.getRefund_mode())) {
                    afSalePickGoodNum.setText(new StringBuffer("提货数量 ").append(bean.getQty_ordered()));
                    afSalePickGoodNum.setVisibility(View.VISIBLE);
                    afSalePrice.setVisibility(View.GONE);
                    goodNumber.setVisibility(View.GONE);
                } else {
                    afSalePickGoodNum.setVisibility(View.GONE);
                    afSalePrice.setVisibility(View.VISIBLE);
                    goodNumber.setVisibility(View.VISIBLE);
                }

                // Tapping a product row opens the commodity detail page with the product's parent
                // product id.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/goods/CommodityDetailActivity").withString("id", bean.getParent_product_id()).navigation();//跳转商品详情页面
                    }
                });
                //满赠活动
                List<PromotionItemBean> promotion = bean.getPromotion();
                View CrossBorderView = view.findViewById(R.id.cross_border_layout);
                // Gift items of a promotion are listed under their product, each tappable to its
                // own commodity page. The gift block is hidden when a product has no promotion.
                if (promotion != null && promotion.size() > 0) {
                    CrossBorderView.setVisibility(View.VISIBLE);
                    LinearLayout shopPresentContainer = view.findViewById(R.id.ll_shop_present_container);
                    shopPresentContainer.removeAllViews();
                    for (PromotionItemBean promotionProductMessage : promotion) {
                        View presentView = View.inflate(mContext, R.layout.item_present, null);
                        ImageView presentImageView = presentView.findViewById(R.id.iv_good);
                        TextView presentTitleView = presentView.findViewById(R.id.tv_title);
                        TextView presentSkusView = presentView.findViewById(R.id.tv_skus);
                        TextView presentPriceView = presentView.findViewById(R.id.tv_price);
                        TextView presentNumView = presentView.findViewById(R.id.tv_num);
                        presentTitleView.setText(promotionProductMessage.getName());
                        presentNumView.setText("×" + promotionProductMessage.getQty());
                        presentSkusView.setText("规格：" + promotionProductMessage.getAttribute_desc());
                        presentPriceView.setText("¥" + promotionProductMessage.getPrice());
                        GlideUtil.displayRoundImage(mContext, promotionProductMessage.getProduct_img(), presentImageView, 7, R.mipmap.defaults);

                        presentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ARouter.getInstance().build("/goods/CommodityDetailActivity").withString("id", promotionProductMessage.getParent_product_id()).navigation();//跳转商品详情页面
                            }
                        });
                        shopPresentContainer.addView(presentView);
                    }
                } else {
                    CrossBorderView.setVisibility(View.GONE);
                }
                afterSaleDetailProductList.addView(view);
            }
        }
        //申请信息
        if (data.getContent_arr() == null || data.getContent_arr().size() <= 0) {
            afterSaleDetailOther.setVisibility(View.GONE);
        } else {
            afterSaleDetailOther.setVisibility(View.VISIBLE);
            // The layout manager and adapter are set up once. Later responses only replace the
            // data through setNewData.
            if (infoAdapter == null) {
                afterSaleDetailOther.setLayoutManager(new LinearLayoutManager(this));
                infoAdapter = new AfterSaleDetailInfoAdapter();
                infoAdapter.bindToRecyclerView(afterSaleDetailOther);
            }
            infoAdapter.setNewData(data.getContent_arr());
        }

        //上传图片
        if (data.getImages() == null || data.getImages().size() <= 0) {
            afterSaleDetailImageLayout.setVisibility(View.GONE);
        } else {
            // Grid and decoration setup happen once. Decoration offsets add up, so adding the
            // decoration on every refresh would widen the gaps each time.
            if (imageAdapter == null) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
                afterSaleDetailImage.setLayoutManager(gridLayoutManager);
                afterSaleDetailImage.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Each cell gets 13dp of space above and to its right.
                        outRect.set(0, ScreenUtils.dp2px(13), ScreenUtils.dp2px(13), 0);
                    }
                });
                // Cell width is the screen width minus 71dp, split four ways with integer
                // division. For example, at 1080px and density 3: (1080 - 213) / 4 = 216px.
                imageAdapter = new MaterialImageAdapter((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(71)) / 4, 4);
                imageAdapter.bindToRecyclerView(afterSaleDetailImage);
                imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The gallery is built from detailData's images at the first tap, then
                        // reused with the tapped position as the current index.
                        if (imageGallery == null) {
                            imageGallery = new ImageGalleryDialog(mContext, detailData.getImages());
                        }
                        imageGallery.show();
                        imageGallery.setCurrentIndex(position);
                    }
                });
            }
            // Dropping the cached gallery makes the next tap build it from the new images rather
            // than a previous response's list.
            imageGallery = null;
            imageAdapter.setNewData(data.getImages());
            afterSaleDetailImageLayout.setVisibility(View.VISIBLE);
        }

        // Must run after detailData is assigned, because showButton reads the field rather than
        // the parameter.
        showButton();

        // The root is made visible only after every section has been bound.
        afterSaleDetailRoot.setVisibility(View.VISIBLE);
    }

    private void showButton() {
        // Each button is visible only when its flag equals "1", so empty or any other value hides
        // it. If button_arr is null, the buttons keep their previous visibility.
        if (detailData.getButton_arr() != null) {
            afterSaleDetailAgain.setVisibility(TextUtils.isEmpty(detailData.getButton_arr().getAgain_apply_btn())
                    || !"1".equals(detailData.getButton_arr().getAgain_apply_btn()) ? View.GONE : View.VISIBLE);
            afterSaleDetailUpdate.setVisibility(TextUtils.isEmpty(detailData.getButton_arr().getUpdate_btn())
                    || !"1".equals(detailData.getButton_arr().getUpdate_btn()) ? View.GONE : View.VISIBLE);
            afterSaleDetailCancel.setVisibility(TextUtils.isEmpty(detailData.getButton_arr().getCancel_btn())
                    || !"1".equals(detailData.getButton_arr().getCancel_btn()) ? View.GONE : View.VISIBLE);
            afterSaleDetailLogisticEdit.setVisibility(TextUtils.isEmpty(detailData.getButton_arr().getSet_shipment_btn())
                    || !"1".equals(detailData.getButton_arr().getSet_shipment_btn()) ? View.GONE : View.VISIBLE);
            afterSaleDetailLogisticView.setVisibility(TextUtils.isEmpty(detailData.getButton_arr().getView_shipment_btn())
                    || !"1".equals(detailData.getButton_arr().getView_shipment_btn()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showRefundBtn(int type, AfterSalePurchaseBtnData data) {
        // Dismisses the dialog that was handed to getRefundBtn for this request.
        progressLoginDialog.dismiss();
        switch (type) {
            case 0:
                // Each case re-checks the flag from this fresh answer and shows the server's tips
                // instead when the action is no longer allowed. View logistics opens with an empty
                // track number and biz_type "2".
                if ("1".equals(data.getButton().getView_shipment_btn())) {
                    startActivitry(LogistInfoActivity.class,
                            new String[]{"order_id", detailData.getId()},
                            new String[]{"track_no", ""},
                            new String[]{"biz_type", "2"}
                    );
                } else {
                    ToastUtil.showToast(data.getTips());
                }
                break;
            case 1:
                if ("1".equals(data.getButton().getSet_shipment_btn())) {
                    // The return-logistics form is prefilled with the current shipment data.
                    // "update" is "0" when no track number exists yet and "1" otherwise.
                    startActivitry(AddReturnLogistActivity.class,
                            new String[]{"refund_id", detailData.getId()},
                            new String[]{"type", "purchase_after_sale"},
                            new String[]{"shipment_company", detailData.getShipment_company()},
                            new String[]{"shipment_code", detailData.getShipment_code()},
                            new String[]{"track_no", detailData.getTrack_no()},
                            new String[]{"update", TextUtils.isEmpty(detailData.getTrack_no()) ? "0" : "1"}
                    );
                } else {
                    ToastUtil.showToast(data.getTips());
                }
                break;
            case 2:
                if ("1".equals(data.getButton().getUpdate_btn())) {
                    // Updating and applying again (case 4) both go through intentAfterSale, which
                    // picks the form from update_refund_type_arr.
                    intentAfterSale();
                } else {
                    ToastUtil.showToast(data.getTips());
                }
                break;
            case 3:
                // Cancelling always asks for confirmation first. The cancel flag is checked only
                // on confirm, and closeAfterSale is called only when that flag is "1".
                ConfirmDialog dialog = new ConfirmDialog(mContext, "确定要撤销售后申请？", "取消", "确定", "#FF6809");
                dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void confirm() {
                        if ("1".equals(data.getButton().getCancel_btn())) {
                            mPresenter.closeAfterSale(detailData.getId());
                        } else {
                            ToastUtil.showToast(data.getTips());
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case 4:
                if ("1".equals(data.getButton().getAgain_apply_btn())) {
                    intentAfterSale();
                } else {
                    ToastUtil.showToast(data.getTips());
                }
                break;
        }
    }

    @Override
    public void showResult(int type, boolean isSuccess) {
        // Only a type 0 result matters here: it stops the refresh spinner. Other types and the
        // success flag are ignored.
        if (type == 0) {
            if (afterSaleDetailRefresh.isRefreshing()) {
                afterSaleDetailRefresh.setRefreshing(false);
            }
        }
    }

    private void intentAfterSale() {
        // update_refund_type_arr decides which form is reopened for editing or reapplying. When it
        // is null, nothing happens.
        List<Integer> type_list = detailData.getUpdate_refund_type_arr();
        if (type_list == null) {
            return;
        }
        // A single allowed type goes straight to its form: 0 refund only, 2 redelivery, 3 return
        // and refund with refund_type "dispatched". Every form gets "update" "1" and from_type
        // "purchase". Any other single value does nothing.
        if (type_list.size() == 1) {
            if (type_list.get(0) == 0) {//仅退款
                startActivitry(ReturnMoneyActivity.class,
                        new String[]{"product_id", orderProductId},
                        new String[]{"from_type", "purchase"},
                        new String[]{"order_id", orderId},
                        new String[]{"update", "1"}
                );
            } else if (type_list.get(0) == 2) {//重新发货
                ARouter.getInstance().build("/aftersale/ReturnRedeliverActivity")
                        .withString("product_id", orderProductId)
                        .withString("update", "1")
                        .withString("from_type", "purchase")
                        .withString("order_id", orderId)
                        .navigation();

            } else if (type_list.get(0) == 3) {//退货退款
                startActivitry(ReturnGoodsActivity.class,
                        new String[]{"product_id", orderProductId},
                        new String[]{"order_id", orderId},
                        new String[]{"update", "1"},
                        new String[]{"from_type", "purchase"},
                        new String[]{"refund_type", "dispatched"}
                );
            }

        } else {
            // Two or more types, or an empty list, open the chooser screen, which receives the
            // list as "show_list" along with the same ids and flags.
            Intent intent = new Intent(this, ChooseAfterSaleActivity.class);
            intent.putExtra("product_id", orderProductId);
            intent.putExtra("order_id", orderId);
            intent.putExtra("update", "1");
            intent.putExtra("from_type", "purchase");
            intent.putExtra("show_list", (ArrayList<Integer>) type_list);
            startActivity(intent);
        }
    }

}
