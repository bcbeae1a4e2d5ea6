/*
 * Dealer workbench screen that asks its presenter for a DealerBean on every resume and on every
 * pull-to-refresh, then draws that bean into the shop header, notice ticker, tool list, order
 * counters and invite images. The last bean received is kept in a field and read again by the
 * share, invite and notice-tap handlers, so those do nothing useful until a load has arrived. Two
 * persisted preference keys drive state across launches: one holds the new/classic tool layout
 * choice, the other is a guide-step counter (-1 never shown, 0 first step shown, 1 second step
 * shown). Tapping the to-ship or after-sale counters stores the current time, which later decides
 * whether that counter's highlight animation is shown.
 */
package com.meldevio.app.modules.shop;

import android.animation.Animator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.TimeUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.uikit.header.MyRefreshHead;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.modules.shop.adapter.DealerToolsAdapter;
import com.meldevio.app.modules.shop.beans.DealerBean;
import com.meldevio.app.modules.shop.contract.DealerContract;
import com.meldevio.app.modules.shop.contract.DealerPresenter;
import com.meldevio.app.modules.shop.widget.DealerBenchTextView;
import com.meldevio.app.modules.shop.widget.GuideDealerBenchDialog;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.app.widget.ShareCommonDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Objects;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 经销商工作台
 */
@Route(path = "/shop/DealerBenchFragment")
public class DealerBenchFragment extends BaseFragment<DealerPresenter> implements DealerContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fl_bar)
    FrameLayout flBar;
    @BindView(R.id.tv_shop_title)
    TextView tvShopTitle;
    @BindView(R.id.iv_share_shop)
    ImageView ivShareShop;
    @BindView(R.id.iv_share_dealer)
    ImageView ivShareDealer;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.iv_share)
    LottieAnimationView ivShare;
    @BindView(R.id.tv_auto_order_num)
    TextView tvAutoOrderNum;
    @BindView(R.id.tv_auto_order_unit)
    TextView tvAutoOrderUnit;
    @BindView(R.id.tv_auto_order_desc)
    TextView tvAutoOrderDesc;
    @BindView(R.id.layout_notice)
    LinearLayout layoutNotice;
    @BindView(R.id.tv_notice)
    DealerBenchTextView tvNotice;
    @BindView(R.id.view_scroll)
    ScrollView viewScroll;
    @BindView(R.id.tv_stay_send)
    TextView tvStaySend;
    @BindView(R.id.tv_stay_pay)
    TextView tvStayPay;
    @BindView(R.id.tv_stay_take)
    TextView tvStayTake;
    @BindView(R.id.tv_stay_sale)
    TextView tvStaySale;
    @BindView(R.id.view_to_stay_send)
    FrameLayout viewToStaySend;
    @BindView(R.id.lottie_to_stay_send)
    LottieAnimationView lottieToStaySend;
    @BindView(R.id.view_to_stay_sale)
    FrameLayout viewToStaySale;
    @BindView(R.id.lottie_to_stay_sale)
    LottieAnimationView lottieToStaySale;
    @BindView(R.id.recycler_tools)
    RecyclerView recyclerTools;
    @BindView(R.id.tv_auto_order)
    TextView tvAutoOrder;
    @BindView(R.id.switch_button_bg)
    View switchButtonBg;
    @BindView(R.id.switch_button_new)
    TextView switchButtonNew;
    @BindView(R.id.switch_button_classic)
    TextView switchButtonClassic;
    @BindView(R.id.layout_dealer_head)
    LinearLayout layoutDealerHead;

    private TranslateAnimation mShowAction;
    /**
     * Latest non-null bean from showData; stays null until the first successful load, which is why
     * the click handlers walk its nested fields with null checks.
     */
    private DealerBean dealerBean;
    private DealerToolsAdapter toolsAdapter;

    /**
     * Current tool layout choice: true maps to adapter type 0 (new), false to type 1 (classic).
     */
    private boolean isSwitchNew = true;
    /**
     * Layout choice at startup. The highlight's startup margin depends on it, and every later
     * translation in onClick is relative to that margin.
     */
    private boolean firstSwitchNew = true;
    private int newsPosition = 0;
    /**
     * Which guide step to show: 0 for the first, 1 for the second.
     */
    private int guideIndex = 0;
    /**
     * Built lazily on the first showGuide call and reused after that, so its constructor only ever
     * sees the guideIndex of that first call.
     */
    private GuideDealerBenchDialog guideDialog;

    public static DealerBenchFragment newInstance(){
        return new DealerBenchFragment();
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        // Inflated with no parent, so the layout's root view gets no layout params from a
        // container at this point.
        return inflater.inflate(R.layout.fragment_dealer_bench,null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        // The status bar is transparent and content is not fitted below it, so the top bar is
        // padded by the status-bar height further down.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .init();
        // The refresh header and the layout background use the same red, so pulling down shows no
        // seam.
        MyRefreshHead head = new MyRefreshHead(getActivity(),1,"LOTTIE");
        head.changeBackColor(Color.parseColor("#F9193F"));
        head.changeTextColor(Color.parseColor("#FFFFFF"));
        refreshLayout.setBackgroundColor(Color.parseColor("#F9193F"));
        refreshLayout.setRefreshHeader(head);
        mShowAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);

        flBar.setPadding(0, ImmersionBar.getStatusBarHeight(this),0,0);

        // Restores the saved layout choice and defaults to the new layout when nothing has been
        // saved.
        isSwitchNew = SPUtils.getInstance().getBoolean("show_dealer_bench_grid_new",true);
        firstSwitchNew = isSwitchNew;
        // In the classic case the labels are styled up front and the highlight is pushed 46dp
        // right by margin; the new layout needs none of this because it matches the resting state.
        if (!firstSwitchNew) {
            switchButtonNew.setTextColor(Color.parseColor(firstSwitchNew ? "#F23051" : "#999faa"));
            switchButtonNew.setTypeface(Typeface.defaultFromStyle(isSwitchNew ? Typeface.BOLD : Typeface.NORMAL));
            switchButtonClassic.setTextColor(Color.parseColor(isSwitchNew ? "#999faa" : "#F23051"));
            switchButtonClassic.setTypeface(Typeface.defaultFromStyle(!isSwitchNew ? Typeface.BOLD : Typeface.NORMAL));

            FrameLayout.LayoutParams para = (FrameLayout.LayoutParams) switchButtonBg.getLayoutParams();
            para.setMargins(ScreenUtils.dp2px(46),0,0,0);
        }

        Utils.setDin(tvStaySend, getActivity());
        Utils.setDin(tvStayPay, getActivity());
        Utils.setDin(tvStayTake, getActivity());
        Utils.setDin(tvStaySale, getActivity());

        ivShare.playAnimation();

        toolsAdapter = new DealerToolsAdapter();
        // Vertical scrolling is turned off so the tool list lays out in full and the outer
        // ScrollView does the scrolling.
        recyclerTools.setLayoutManager(new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        toolsAdapter.bindToRecyclerView(recyclerTools);

        // View.animate() returns the same animator each time for this view, so this single
        // listener also covers the slides started in onClick. Labels are restyled only when a
        // slide ends, from isSwitchNew as it is at that moment.
        switchButtonBg.animate().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                switchButtonNew.setTextColor(Color.parseColor(isSwitchNew ? "#F23051" : "#999faa"));
                switchButtonNew.setTypeface(Typeface.defaultFromStyle(isSwitchNew ? Typeface.BOLD : Typeface.NORMAL));
                switchButtonClassic.setTextColor(Color.parseColor(isSwitchNew ? "#999faa" : "#F23051"));
                switchButtonClassic.setTypeface(Typeface.defaultFromStyle(!isSwitchNew ? Typeface.BOLD : Typeface.NORMAL));
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // The tapped position indexes dealerBean.noticeAdv, the same list handed to the ticker in
        // showData.
        tvNotice.setClickLisener(new DealerBenchTextView.ItemClickLisener() {
            @Override
            public void onClick(int position) {
                CommonUtil.goAnyWhere(mContext,dealerBean.noticeAdv.get(position).redirectUrl,
                        dealerBean.noticeAdv.get(position).redirectId,"","","");
            }
        });

        // A pull reloads through the presenter; only showData ends the refresh spinner.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mPresenter.getDealerData();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so counters and highlight timestamps are rechecked after
        // returning from an order screen, and the guide check in showData runs again.
        mPresenter.getDealerData();
    }

    @OnClick({R.id.rl_back,R.id.switch_button_layout,R.id.iv_share,R.id.view_stay_send,R.id.view_stay_pay,R.id.view_stay_take,
            R.id.view_stay_sale,R.id.tv_setting,R.id.layout_auto_order,R.id.iv_share_shop,R.id.iv_share_dealer})
    void onClick(View view){
        switch (view.getId()){
            case R.id.rl_back:
                // Throws if the fragment is no longer attached to an activity.
                Objects.requireNonNull(getActivity()).finish();
                break;
            // Toggles the layout, slides the highlight and persists the choice. Example with
            // startup as new (margin 0): switching to classic translates to +46dp, and switching
            // back goes to 0. With startup as classic (margin 46dp): switching to new translates
            // to -46dp, and switching back goes to 0.
            case R.id.switch_button_layout:
                if (isSwitchNew){
                    isSwitchNew = false;
                    switchButtonBg.animate()
                            .translationX(ScreenUtils.dp2px(firstSwitchNew ? 46 : 0))
                            .setInterpolator(new DecelerateInterpolator(2.f));
                    toolsAdapter.setType(1);
                }else {
                    isSwitchNew = true;
                    switchButtonBg.animate()
                            .translationX(ScreenUtils.dp2px(!firstSwitchNew ? -46 : 0))
                            .setInterpolator(new DecelerateInterpolator(2.f));
                    toolsAdapter.setType(0);
                }
                SPUtils.getInstance().put("show_dealer_bench_grid_new",isSwitchNew);
                break;
            // Both share icons open the same share dialog.
            case R.id.iv_share:
            case R.id.iv_share_shop:

                share();

                break;
            case R.id.view_stay_send:
                // Records when the to-ship list was opened; showData passes this time to
                // isOrderStatusDay to decide whether that counter's highlight shows.
                SPUtils.getInstance().put("time_dealer_bench_order_send", String.valueOf(TimeUtil.get_current_time()));
                ARouter.getInstance().build("/order/DealerSaleOrdersActivity").withInt("position", 2).navigation();

                break;
            case R.id.view_stay_pay:
                ARouter.getInstance().build("/order/DealerSaleOrdersActivity").withInt("position", 1).navigation();    //待付款
                break;
            case R.id.view_stay_take:
                ARouter.getInstance().build("/order/DealerSaleOrdersActivity").withInt("position", 3).navigation();    //待收货
                break;
            case R.id.view_stay_sale:
                // Same timestamp bookkeeping as the to-ship counter, but for the after-sale
                // highlight, followed by opening the after-sale screen in a fragment host.
                SPUtils.getInstance().put("time_dealer_bench_order_sale", String.valueOf(TimeUtil.get_current_time()));
                Fragment fragment_refund = (Fragment) ARouter.getInstance().build("/aftersale/AfterSaleServeFragment").navigation();
                FragmentHostActivity.openFragment(mContext, fragment_refund);
                break;
            case R.id.tv_setting:
                ARouter.getInstance().build("/shop/DealerStoreInfoActivity").navigation();
                break;
            case R.id.layout_auto_order:
                ARouter.getInstance().build("/order/DealerSaleOrdersActivity").withInt("auto_type",1).navigation();
                break;
            case R.id.iv_share_dealer:
                // Does nothing until a bean with an invite-agent entry has been loaded.
                if (dealerBean != null && dealerBean.inviteInfo != null && dealerBean.inviteInfo.inviteAgent != null) {
                    CommonUtil.goAnyWhere(mContext,dealerBean.inviteInfo.inviteAgent.redirectUrl,"","","","");
                }
                break;
            default:
                break;
        }

    }

    /**
     * Shows a share dialog only when the whole chain down to shareInfo is present; otherwise a tap
     * has no effect.
     */
    private void share() {
        if (dealerBean != null && dealerBean.inviteInfo != null && dealerBean.inviteInfo.shareShop != null && dealerBean.inviteInfo.shareShop.shareInfo != null) {

            DealerBean.InviteInfoBean.ShareShopBean.ShareInfoBean shareInfo = dealerBean.inviteInfo.shareShop.shareInfo;

            ShareCommonDialog dialog = new ShareCommonDialog(Objects.requireNonNull(getActivity()));
            dialog.show();
            dialog.setShareData(shareInfo.shareTitle, shareInfo.shareUrl, shareInfo.shareDesc, shareInfo.shareImg, shareInfo.jumpType, shareInfo.path, "");
            dialog.shareDealerData(shareInfo);
            dialog.setHide_url_friend_circle("1");

            // A stored step of 0 means the first guide step led here by its share image.
            // Dismissing the share dialog then moves on to step 1 and shows the second guide
            // image.
            if (SPUtils.getInstance().getInt("show_guide_dealer_bench_index", -1) == 0) {
                dialog.setOnDismissListener(dialog1 -> {
                    guideIndex = 1;
                    SPUtils.getInstance().put("show_guide_dealer_bench_index", 1);
                    showGuide();
                });
            }

        }
    }

    @Override
    public void showData(DealerBean bean) {
        // Ends the refresh spinner before the null check, so a null bean still stops it.
        refreshLayout.finishRefresh();
        if (bean != null) {
            dealerBean = bean;

            if (bean.shopInfo != null) {
                tvShopTitle.setText(bean.shopInfo.name);
                ViewTransformUtil.glideImageView(getActivity(), bean.shopInfo.logo, ivShopLogo,
                        new Transformation[]{new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dp2px(6), 0)}, R.mipmap.defaults);
            }

            if (bean.autoOrderInfo != null){
                tvAutoOrder.setText(bean.autoOrderInfo.leftTitle);
                tvAutoOrderNum.setText(bean.autoOrderInfo.autoOrderNum);
                tvAutoOrderUnit.setText(bean.autoOrderInfo.leftSubTitle);
                tvAutoOrderDesc.setText(bean.autoOrderInfo.rightTitle);
            }

            // With more than one notice, scrolling starts only when it is not already running, so
            // repeated reloads do not restart it. A single notice is shown statically and any
            // running scroll is stopped.
            if (bean.noticeAdv !=null && bean.noticeAdv.size() > 0){
                tvNotice.setList(bean.noticeAdv);
                if (bean.noticeAdv.size() > 1){
                    if (!tvNotice.isScroll()) {
                        tvNotice.setText(bean.noticeAdv.get(0).title);
                        tvNotice.startScroll();
                    }
                }else {
                    tvNotice.setText(bean.noticeAdv.get(0).title);
                    if (tvNotice.isScroll()){
                        tvNotice.stopScroll();
                    }
                }
                layoutNotice.setVisibility(View.VISIBLE);
            }else {
                layoutNotice.setVisibility(View.GONE);
            }

            if (bean.toolsAdv != null && bean.toolsAdv.size() > 0) {
                recyclerTools.setVisibility(View.VISIBLE);
                toolsAdapter.setNewData(bean.toolsAdv);
                // Reapplies the current layout choice after new data is set, so a refresh keeps
                // the user's choice.
                toolsAdapter.setType(!isSwitchNew ? 1 : 0);
            }else {
                recyclerTools.setVisibility(View.GONE);
            }

            if (bean.orderSumInfo != null){
                tvStayPay.setText(bean.orderSumInfo.payingOrderSum);
                tvStaySend.setText(bean.orderSumInfo.paidOrderSum);
                // The count must be a non-empty numeric string; a non-numeric value makes
                // Long.parseLong throw NumberFormatException. The highlight plays only when the
                // count is above zero and isOrderStatusDay allows it; otherwise it is hidden and
                // paused.
                if (!TextUtils.isEmpty(bean.orderSumInfo.paidOrderSum) && Long.parseLong(bean.orderSumInfo.paidOrderSum) > 0
                        && isOrderStatusDay(SPUtils.getInstance().getString("time_dealer_bench_order_send"))) {
                    lottieToStaySend.playAnimation();
                    viewToStaySend.setVisibility(View.VISIBLE);
                }else {
                    viewToStaySend.setVisibility(View.INVISIBLE);
                    lottieToStaySend.pauseAnimation();
                }
                tvStayTake.setText(bean.orderSumInfo.shippingOrderSum);
                tvStaySale.setText(bean.orderSumInfo.afterSaleOrderSum);
                // Also requires the to-ship highlight to be hidden, so at most one of the two
                // highlights is visible at a time.
                if (!TextUtils.isEmpty(bean.orderSumInfo.afterSaleOrderSum) && Long.parseLong(bean.orderSumInfo.afterSaleOrderSum) > 0 && viewToStaySend.getVisibility() != View.VISIBLE
                        && isOrderStatusDay(SPUtils.getInstance().getString("time_dealer_bench_order_sale"))) {
                    lottieToStaySale.playAnimation();
                    viewToStaySale.setVisibility(View.VISIBLE);
                }else {
                    viewToStaySale.setVisibility(View.INVISIBLE);
                    lottieToStaySale.pauseAnimation();
                }
            }

            // Both invite images are loaded only when shopInfo is present as well as inviteInfo.
            if (bean.shopInfo != null && bean.inviteInfo != null) {
                    if (bean.inviteInfo.inviteAgent != null){
                        ViewTransformUtil.glideImageView(mContext,bean.inviteInfo.inviteAgent.imgUrl, ivShareDealer, new RoundedCornersTransformation(ScreenUtils.dp2px(7), 0), R.mipmap.defaults);
                    }

                    if (bean.inviteInfo.shareShop != null){
                        ViewTransformUtil.glideImageView(mContext, bean.inviteInfo.shareShop.imgUrl, ivShareShop, new RoundedCornersTransformation(ScreenUtils.dp2px(7), 0), R.mipmap.defaults);
                    }
            }

            // The content view is shown once a non-null bean has been applied.
            viewScroll.setVisibility(View.VISIBLE);

            // Guide state machine on each load: -1 stores 0 and shows step 0, and 0 stores 1 and
            // shows step 1. At 1 nothing happens, so each step is shown at most once through this
            // path.
            if (SPUtils.getInstance().getInt("show_guide_dealer_bench_index", -1) == -1) {
                guideIndex = 0;
                SPUtils.getInstance().put("show_guide_dealer_bench_index", 0);
                showGuide();
            } else if (SPUtils.getInstance().getInt("show_guide_dealer_bench_index", -1) == 0) {
                guideIndex = 1;
                SPUtils.getInstance().put("show_guide_dealer_bench_index", 1);
                showGuide();
            }

        }
    }

    /**
     * An empty value (the counter was never opened) always allows the highlight. Otherwise it
     * returns false only when TimeUtil.time_remain_day reports exactly 0 between the stored time
     * and now.
     */
    private boolean isOrderStatusDay(String startTime) {
        if (TextUtils.isEmpty(startTime))
            return true;

        float d = TimeUtil.time_remain_day(startTime, String.valueOf(TimeUtil.get_current_time()));
        return 0 != d;
    }

    /**
     * Lets the guide's dismiss listener skip its step advance once, when the dismiss comes from
     * tapping the share image.
     */
    private boolean isListenerDismiss = true;

    /**
     * Image 0 clears the flag before dismissing, so the dismiss listener skips its advance and
     * share() takes over; that dialog's own dismiss listener advances the step when the stored
     * value is 0. Any other image dismisses and opens the purchase page, and the dismiss listener
     * then advances from step 0 to 1.
     */
    private void showGuide() {
        if (guideDialog == null) {
            guideDialog = new GuideDealerBenchDialog(getActivity(), guideIndex, new GuideDealerBenchDialog.ClickImage() {
                @Override
                public void onClickImg(int index_img) {
                    if (index_img == 0) {
                        isListenerDismiss = false;
                        guideDialog.dismiss();
                        share();
                    } else {
                        guideDialog.dismiss();
                        ARouter.getInstance().build("/aftersale/NewPurchaseProductActivity").navigation();
                    }
                }
            });
        }

        // The reused dialog is switched to the second step's images, since its constructor only
        // saw the first index.
        if (guideIndex == 1) {
            guideDialog.setNextImages();
        }
        // Replaced on every call. A skipped dismiss resets the flag so the next dismiss is handled
        // normally; only a dismiss at step 0 stores 1 and reopens the dialog as step 1.
        guideDialog.setOnDismissListener(dialog -> {
            if (!isListenerDismiss) {
                isListenerDismiss = true;
                return;
            }
            if (guideIndex == 0) {
                guideIndex = 1;
                SPUtils.getInstance().put("show_guide_dealer_bench_index", 1);
                showGuide();
            }
        });
        guideDialog.show();
    }

    @Override
    public void showDataFailed(String msg) {
        // Shows only a toast; the rest of the screen keeps whatever the last load set.
        ToastUtil.showToast(msg);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the ticker while the screen is hidden. isScroll() then reports false, so the
        // reload from onResume restarts the ticker through showData when there is more than one
        // notice.
        if (tvNotice !=null && tvNotice.isScroll()){
            tvNotice.stopScroll();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
