/*
 * Shows the screen that follows a payment. onCreate reads the trade number and order flags from
 * the launching bundle, picks one of three header blocks (partner, group-buy or normal), sets up a
 * two-column recommendation grid and asks the presenter for the payment result. The presenter
 * answers through getPaySuccess, which fills in the price, coupon, lottery, VIP and banner views
 * and the product list, and can start a pop-up request that returns in getDialogSuccess. Only
 * getPaySuccess sets target, target_id, url, title, order_no and startListType, so a click handler
 * that reads them sees null until that callback has run. A share click goes through the presenter
 * and returns in getShareDataSuccess.
 */
package com.meldevio.app.modules.order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselibrary.bean.goods.ProductBean;
import com.dralabex.baselibrary.bean.order.PaySuccessBean;
import com.dralabex.baselibrary.bean.order.PresentationShareBean;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.commonbean.popup.CommonPopUpBean;
import com.dralabex.middlelib.router.intercept.FCBaseIntercept;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.modules.goods.adapter.GoodsRecyclerAdapter;
import com.meldevio.app.modules.order.contract.PaySuccessContract;
import com.meldevio.app.modules.order.contract.PaySuccessPresenter;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.app.widget.ImageDialog;
import com.meldevio.app.widget.ShareGivingDialog;
import com.meldevio.app.widget.StaggeredGridNoScrollLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view callbacks that the presenter invokes with the payment, pop-up and share
 * results.
 */
public class PaySuccessActivity extends BaseActivity<PaySuccessPresenter> implements PaySuccessContract.View {

    @BindView(R.id.tv_price) TextView tvPrice;
    @BindView(R.id.tv_guang) TextView tvGuang;
    @BindView(R.id.rv_tuijian) RecyclerView recyclerView;
    @BindView(R.id.ll_pay) LinearLayout llPay;
    @BindView(R.id.tv_partner_adv) TextView tv_partner_adv;
    @BindView(R.id.ll_partner) LinearLayout llPartner;
    @BindView(R.id.ll_normal) LinearLayout llNormal;
    @BindView(R.id.ll_groupbuy) LinearLayout llGroupbuy;
    @BindView(R.id.pay_success_bg) ImageView paySuccessBg;
    @BindView(R.id.iv_vip) ImageView ivVip;
    @BindView(R.id.tv_share) TextView tv_share;
    @BindView(R.id.tv_go_to_lottery) TextView tvGoToLottery;
    @BindView(R.id.tv_coupon_tip) TextView tvCouponTip;
    @BindView(R.id.tv_vip_center) TextView tvVipCenter;

    private List<ProductBean> productsBeanList;
    /**
     * trade_no and is_group_buy come from the launching bundle. startListType and order_no come
     * from the server reply. Every comparison puts the literal first, so a null value matches no
     * branch instead of throwing.
     */
    String trade_no, is_group_buy, startListType, order_no;
    private GoodsRecyclerAdapter goodRecyclerAdapter;
    RxBus rxBus;
    /**
     * Set from the payment reply. url and title serve the banner click, and target and target_id
     * serve the lottery button.
     */
    private String url, title, target, target_id;
    /**
     * Bundle flags that are compared against fixed string codes in onCreate, onClick and
     * getPaySuccess.
     */
    private String convert;
    private String saleType;
    private String specialCartType;
    private String relationOrderId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        // The bundle has to be read before the saleType styling below and before paySuccess sends
        // trade_no.
        trade_no = getBundleString("trade_no");
        is_group_buy = getBundleString("is_group_buy");
        convert = getBundleString("convert");
        saleType = getBundleString("sale_type");
        specialCartType = getBundleString("special_cart_type");
        relationOrderId = getBundleString("relation_order_id");
        // Sale types "4" and "6" restyle the left button. Only "6" also changes its caption, and
        // the caption depends on whether relation_order_id was passed.
        if ("4".equals(saleType) || "6".equals(saleType)) {
            tvGuang.setTextColor(Color.parseColor("#FF6809"));
            tvGuang.setBackgroundResource(R.drawable.shape_round_line_ff6809);
            if ("6".equals(saleType)) {
                tvGuang.setText(TextUtils.isEmpty(relationOrderId) ? "继续提货" : "　返回　");
            }
        }
        StaggeredGridNoScrollLayoutManager staggeredGridNoScrollLayoutManager = new
                StaggeredGridNoScrollLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridNoScrollLayoutManager);
        // Removing the item animator means setNewData repaints the grid at once, without change
        // animations.
        recyclerView.setItemAnimator(null);
        goodRecyclerAdapter = new GoodsRecyclerAdapter();
        recyclerView.setAdapter(goodRecyclerAdapter);
        goodRecyclerAdapter.bindToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell gets 4dp left, 9dp top, 5dp right and no bottom offset, each
                // converted to pixels for the screen density.
                outRect.set(ScreenUtils.dp2px(4), ScreenUtils.dp2px(9), ScreenUtils.dp2px(5), 0);
            }
        });
        // Exactly one header block stays visible. A partner join wins over a group buy, and a
        // group buy wins over the normal layout.
        if ("1".equals(getBundleString("is_join_partner"))) {
            tv_partner_adv.setVisibility(View.VISIBLE);
            llPartner.setVisibility(View.VISIBLE);
            llNormal.setVisibility(View.GONE);
            llGroupbuy.setVisibility(View.GONE);
        } else if ("1".equals(is_group_buy)) {
            // 成功开团
            tv_partner_adv.setVisibility(View.VISIBLE);
            tv_partner_adv.setText("恭喜您成功开团！");
            llGroupbuy.setVisibility(View.VISIBLE);
            llPartner.setVisibility(View.GONE);
            llNormal.setVisibility(View.GONE);
        } else {
            tv_partner_adv.setVisibility(View.GONE);
            llPartner.setVisibility(View.GONE);
            llGroupbuy.setVisibility(View.GONE);
            llNormal.setVisibility(View.VISIBLE);
        }
        // The request goes out while the activity is still being created. Its reply arrives in
        // getPaySuccess or getPaySuccessFailed.
        mPresenter.paySuccess(trade_no, convert);
        rxBus = RxBus.$();
        // getPaySuccess later sets tvGuang's visibility again from the share flag, so this hide
        // lasts only until the reply arrives.
        if ("4".equals(convert)) {
            tvVipCenter.setVisibility(View.VISIBLE);
            tvGuang.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_guang, R.id.tv_order_detail,
            R.id.tv_order, R.id.tv_guangguang, R.id.rl_back,
            R.id.pay_success_bg, R.id.tv_share, R.id.tv_go_to_lottery,
            R.id.tv_to_partner, R.id.tv_vip_center, R.id.tv_groupbuy_detail})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_guang:
                // With sale type "6" the button only closes the screen. Any other type posts a
                // switch event on the bus and opens the main screen at position 0 before closing.
                if (!"6".equals(saleType)) {
                    rxBus.post("switch", "go_recomment");
                    startActivitry(MainActivity.class, new String[][]{{"position", "0"}});
                }
                finish();
                break;

            case R.id.rl_back:
                finish();
                break;

            case R.id.tv_order_detail:
            case R.id.tv_order:
                // The order-list target depends on the sale type first and then on startListType.
                // If the reply has not arrived, startListType is null and the middle branch runs.
                if ("4".equals(saleType) || "6".equals(saleType)) {
                    ARouter.getInstance().build("/purchase/PurchaseOrdersActivity").withInt("position", 2).withString("from_type", "purchase").navigation();
                } else if (TextUtils.isEmpty(startListType) || !startListType.equals("2")) {
                    Intent intent = new Intent();
                    // This broadcast goes out before the customer order list opens, so any
                    // registered receiver can react to it.
                    intent.setAction("refreshUnComemtedFagment");
                    mContext.sendBroadcast(intent);
                    startActivitry(CustomerOrderActivity.class, new String[][]{{"position", "2"}});
                } else {
                    ARouter.getInstance().build("/mine/gold_card/order_list").navigation(this, new FCBaseIntercept());
                }
                finish();
                break;

            case R.id.tv_guangguang:
                rxBus.post("switch", "go_recomment");
                startActivitry(MainActivity.class, new String[][]{{"position", "0"}});
                finish();
                break;
            case R.id.pay_success_bg:
                // The banner stays inert until getPaySuccess has stored a url.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                startActivitry(BridgeActivity.class, new String[][]{{"url", url}, {"title", title}});
                break;
            case R.id.tv_share:
                // order_no is null until the payment reply has been handled.
                mPresenter.getShareData(order_no);
                break;

            case R.id.tv_go_to_lottery:
                // The lottery button navigates and closes the screen only when the reply supplied
                // a target. Otherwise the click does nothing.
                if (!TextUtils.isEmpty(target)) {
                    CommonUtil.goAnyWhere(mContext, target, target_id, "", "", "");
                    finish();
                }
                break;
            case R.id.tv_to_partner:
                // Unlike tv_vip_center, which opens the same position, this click leaves the
                // payment screen on the back stack.
                startActivitry(MainActivity.class, new String[][]{{"position", "1"}});
                break;
            case R.id.tv_vip_center:
                startActivitry(MainActivity.class, new String[][]{{"position", "1"}});
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        // The analytics event fires on every resume, including returns from screens opened here,
        // so it counts resumes rather than orders.
        MobclickAgent.onEvent(mContext, "click_place_order");
        super.onResume();
    }

    @Override
    public void getPaySuccess(PaySuccessBean.DataBean dataBean) {
        // Stored for the order-list click in onClick.
        startListType = dataBean.getSh_order_list_type();
        if (!TextUtils.isEmpty(dataBean.getSh_coupon_tip())) {
            tvCouponTip.setVisibility(View.VISIBLE);
            tvCouponTip.setText(dataBean.getSh_coupon_tip());
        }
        if (dataBean.getLottery_info() != null) {
            target = dataBean.getLottery_info().getSh_target();
            target_id = dataBean.getLottery_info().getSh_target_id();
        }
        // A pop location of "0" skips the pop-up request. Any other location is sent with
        // trade_no, and the answer comes back in getDialogSuccess.
        if (dataBean != null && dataBean.getSh_pop_msg() != null && !"0".equals(dataBean.getSh_pop_msg().getSh_location())) {
            mPresenter.getPopUpData("pay", dataBean.getSh_pop_msg().getSh_location(), trade_no);
        }
        // The share button and tvGuang are mutually exclusive here. This also overrides the hide
        // applied in onCreate for convert "4".
        if (dataBean != null && dataBean.isSh_display_share()) {
            tv_share.setVisibility(View.VISIBLE);
            tvGuang.setVisibility(View.GONE);
        } else {
            tv_share.setVisibility(View.GONE);
            tvGuang.setVisibility(View.VISIBLE);
        }
        // Several branches write tv_partner_adv in turn and the last one wins. With convert "4",
        // the double-eleven flag and a group buy all set, the group-buy text is what stays.
        if ("4".equals(convert)) {
            tv_partner_adv.setVisibility(View.VISIBLE);
            tv_partner_adv.setText(dataBean.getSh_message());
        }
        if (dataBean.isIs_double_eleven()) {
            tvGoToLottery.setVisibility(View.VISIBLE);
            tv_partner_adv.setVisibility(View.VISIBLE);
            tv_partner_adv.setText(dataBean.getLottery_info().getSh_lottery_number_tip());
        }

        // The VIP image appears only when the upgrade block has a non-empty target. Otherwise it
        // is hidden.
        if (dataBean.getSh_upgrade_to_vip() != null && !TextUtils.isEmpty(dataBean.getSh_upgrade_to_vip().getSh_target())) {
            ivVip.setVisibility(View.VISIBLE);
            double screenWidth;
            if (Integer.parseInt(dataBean.getSh_upgrade_to_vip().getSh_height())
                    > Integer.parseInt(dataBean.getSh_upgrade_to_vip().getSh_height())) {
                screenWidth = ScreenUtils.getScreenWidth();
            } else {
                screenWidth = ScreenUtils.getScreenWidth();
            }
            // Width is 91.5% of the screen width, truncated. On a 1080px screen that is 988.2,
            // which becomes 988.
            int noMagin = (int) (screenWidth * 0.915);
            // Height and width arrive as strings. A non-numeric value throws
            // NumberFormatException, and a width of zero makes div throw ArithmeticException. For
            // example, height 300 and width 600 give 0.50, so the height is 988 × 0.5 = 494.
            double imgSize = div(Double.parseDouble(dataBean.getSh_upgrade_to_vip().getSh_height()),
                    Double.parseDouble(dataBean.getSh_upgrade_to_vip().getSh_width()), 2);
            double vipivH = noMagin * imgSize;
            ViewGroup.LayoutParams layoutParams = ivVip.getLayoutParams();
            layoutParams.width = noMagin;
            layoutParams.height = (int) vipivH;
            ivVip.setLayoutParams(layoutParams);
            Glide.with(mContext).load(dataBean.getSh_upgrade_to_vip().getSh_icon()).into(ivVip);
            // The listener captures dataBean and reads the target when it is clicked.
            ivVip.setOnClickListener((v) ->
                    CommonUtil.goAnyWhere(PaySuccessActivity.this, dataBean.getSh_upgrade_to_vip().getSh_target(), "", "", "", ""));
        } else {
            ivVip.setVisibility(View.GONE);
        }
        // The banner height is seven thirty-fourths of the screen width minus 30dp. For example,
        // 1080px with 30dp equal to 90px gives 990 × 7 / 34 = 203.8, which becomes 203.
        paySuccessBg.getLayoutParams().height = (int) (((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30)) * 7) / 34f);
        // The banner is shown only when both an image and a url are present. Otherwise its
        // visibility stays as the layout set it, and url stays null, so clicks are ignored.
        if (dataBean != null && dataBean.getSh_banner() != null && !TextUtils.isEmpty(dataBean.getSh_banner().getSh_img()) &&
                !TextUtils.isEmpty(dataBean.getSh_banner().getSh_url())) {
            GlideUtil.displayImage(getActivity(), dataBean.getSh_banner().getSh_img(), paySuccessBg, R.mipmap.defaults_1);
            paySuccessBg.setVisibility(View.VISIBLE);
            url = dataBean.getSh_banner().getSh_url();
            title = dataBean.getSh_banner().getSh_title();
        }
        // The subtotal is formatted through a string resource that adds the currency sign.
        tvPrice.setText(getString(R.string.text_dollar_sign, dataBean.getSh_subtotal()));
        if ("1".equals(is_group_buy)) {
            tv_partner_adv.setText(dataBean.getSh_is_join_text());
        }
        order_no = dataBean.getSh_order_no();
        // A null product list leaves the grid as it was instead of clearing it.
        if (dataBean.getSh_products() != null) {
            productsBeanList = dataBean.getSh_products();
            goodRecyclerAdapter.setNewData(productsBeanList);
        }
    }


    @Override
    public void getPaySuccessFailed(String msg) {
        showToast(msg);
    }


    @Override
    public void getDialogSuccess(List<CommonPopUpBean> home_popup) {
        // A null or empty list shows nothing. Only the first entry is used, and only if it has an
        // image.
        if (home_popup == null || home_popup.size() <= 0) {
            return;
        }
        if (!TextUtils.isEmpty(home_popup.get(0).getImage())) {
            String target = home_popup.get(0).getTarget();
            String target_id = home_popup.get(0).getTarget_id();
            ImageDialog imageDialog = new ImageDialog("支付成功页", getActivity(), home_popup.get(0).getImage(), target,
                    target_id, "", new ImageDialog.OnChooseListerner() {
                @Override
                public void confirm() {
                    // Confirming the dialog closes this screen. Cancelling leaves it open.
                    finish();
                }

                @Override
                public void cancel() {
                }
            });
            imageDialog.show();
        }
    }

    @Override
    public void getShareDataSuccess(PresentationShareBean shareBean) {
        ShareGivingDialog shareDialog = new ShareGivingDialog(getActivity());
        // The dialog is shown first, and the share data is handed to it afterwards.
        shareDialog.show();
        shareDialog.shareZsqDetail(shareBean);
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    private double div(double v1, double v2, int scale) {
        // The check only covers scale. A zero divisor still reaches divide, which throws
        // ArithmeticException.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Building from Double.toString keeps the short decimal form, for example 0.1 instead of
        // its long binary expansion, so rounding works on the digits that were shown.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Rounds half up at the given scale. For example, div(2, 3, 2) gives 0.67 and div(1, 3, 2)
        // gives 0.33.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public interface OnItemChildClickListener {
        void getPosition(String order_no, int payWay, int position, ArrayList<String> days, ArrayList<String> times, ArrayList<String> times_id);
    }
}
