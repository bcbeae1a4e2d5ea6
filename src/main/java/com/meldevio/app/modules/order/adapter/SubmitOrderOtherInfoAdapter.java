/*
 * Shows an order's price breakdown and VIP upgrade panel as one section of a vlayout
 * DelegateAdapter list. The constructor stores the price bean, the upgrade bean, the buy and sale
 * types and the list of group-buy deduction rows. onBindViewHolder reads all of them on every
 * bind: it rebuilds the deduction rows, shows each amount row only when its value is positive, and
 * picks the upgrade panel's mode from the buy type and the user's role level. refreshUI and
 * refreshVipUpgradeUI replace one stored bean and call notifyDataSetChanged, so the next bind
 * shows the new values.
 */
package com.meldevio.app.modules.order.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.bean.goods.VipUpgradeBean;
import com.dralabex.baselibrary.bean.order.ConfirmOrderPrice;
import com.dralabex.baselibrary.bean.order.JoiningTipBean;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;
import com.meldevio.app.widget.UpgradeVipLayout;

import java.util.List;

/**
 * 订单价格明细及会员升级信息
 */
public class SubmitOrderOtherInfoAdapter extends DelegateAdapter.Adapter<MainViewHolder> {

    /**
     * Kept as an Activity because it is used both to inflate the deduction rows and to resolve
     * string resources.
     */
    private Activity mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Number of items this adapter reports; only the constructor sets it.
     */
    private int mCount = 0;
    /**
     * Template layout params; each bind copies them into a new instance instead of sharing this
     * object between item views.
     */
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    private VipUpgradeBean vipUpgradeBean;
    /**
     * Holds the last non-null pay_integral value, because a bind only overwrites it when the
     * current data has a non-null value.
     */
    private String point;
    /**
     * Must be non-null when a bind happens, since its getters are called without a null check.
     */
    private ConfirmOrderPrice data;
    private String buy_type;
    private String saleType;
    private List<JoiningTipBean> spellGroupDecreaseFeeList;

    protected SubmitOrderOtherInfoAdapter(Activity context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams,
                                          VipUpgradeBean vipUpgradeBean, ConfirmOrderPrice data, String buy_type, String saleType, List<JoiningTipBean> spellGroupDecreaseFeeList) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        mCount = count;
        mLayoutParams = layoutParams;
        this.vipUpgradeBean = vipUpgradeBean;
        this.data = data;
        this.buy_type = buy_type;
        this.saleType = saleType;
        this.spellGroupDecreaseFeeList = spellGroupDecreaseFeeList;
    }

    /**
     * Returns the helper given to the constructor, so the caller decides how this section is laid
     * out.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        if (mLayoutParams != null) {
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        LinearLayout llAllPrice = (LinearLayout) holder.itemView.findViewById(R.id.ll_all_price);
        TextView tvAllPrice = (TextView) holder.itemView.findViewById(R.id.tv_all_price);
        LinearLayout llFreight = (LinearLayout) holder.itemView.findViewById(R.id.ll_freight);
        TextView tvFreight = (TextView) holder.itemView.findViewById(R.id.tv_freight);
        LinearLayout llPromotionDiscount = (LinearLayout) holder.itemView.findViewById(R.id.ll_promotion_discount);
        TextView tvPromotionDiscount = (TextView) holder.itemView.findViewById(R.id.tv_promotion_discount);
        LinearLayout llDiscount = (LinearLayout) holder.itemView.findViewById(R.id.ll_discount);
        TextView tvDiscount = (TextView) holder.itemView.findViewById(R.id.tv_discount);
        LinearLayout llRedPack = (LinearLayout) holder.itemView.findViewById(R.id.ll_red_pack);
        TextView tvRedPack = (TextView) holder.itemView.findViewById(R.id.tv_red_pack);
        LinearLayout llCashCount = (LinearLayout) holder.itemView.findViewById(R.id.ll_cash_count);
        TextView tvCashCount = (TextView) holder.itemView.findViewById(R.id.tv_cash_count);

        LinearLayout llGoldCount = (LinearLayout) holder.itemView.findViewById(R.id.ll_gold_count);
        TextView tvGoldCount = (TextView) holder.itemView.findViewById(R.id.tv_gold_count);

        //积分支付布局
        LinearLayout llGoldPay = (LinearLayout) holder.itemView.findViewById(R.id.ll_gold_pay);
        TextView tvGoldPay = (TextView) holder.itemView.findViewById(R.id.tv_gold_pay);

        TextView tvPayPrice = (TextView) holder.itemView.findViewById(R.id.tv_pay_price);
        UpgradeVipLayout upgradeVipLayout = (UpgradeVipLayout) holder.itemView.findViewById(R.id.upgrade_vip_layout);

        LinearLayout ll_joining_data = (LinearLayout) holder.itemView.findViewById(R.id.ll_joining_data);
        // Cleared first so that rebinding, for example after refreshUI, does not add the deduction
        // rows a second time.
        ll_joining_data.removeAllViews();
        // A null or empty list leaves the container empty.
        if (spellGroupDecreaseFeeList != null && spellGroupDecreaseFeeList.size() > 0) {
            for (int i = 0; i < spellGroupDecreaseFeeList.size(); i++) {
                JoiningTipBean joiningTipBean = spellGroupDecreaseFeeList.get(i);
                View view = View.inflate(mContext, R.layout.layout_joining_data, null);
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
                tv_title.setText(joiningTipBean.getTip());
                // The price is formatted through the burden_dollar_sign string resource, with the
                // row's price total as its argument.
                tv_price.setText(mContext.getString(R.string.burden_dollar_sign, joiningTipBean.getPrice_total()));
                ll_joining_data.addView(view);
            }
        }
        // The pay-price color is changed only when saleType equals "4"; for other values this bind
        // leaves the color as it is.
        if (!TextUtils.isEmpty(saleType) && "4".equals(saleType)) {
            tvPayPrice.setTextColor(Color.parseColor("#FF5000"));
        }

        // The upgrade panel is shown only when an upgrade bean exists and its message is not
        // empty.
        if (vipUpgradeBean != null && !TextUtils.isEmpty(vipUpgradeBean.getMessage())) {
            if ("3".equals(buy_type)) {  //充值 特殊处理

                // The role level string is parsed as an integer, so a non-numeric value throws
                // NumberFormatException. With buy_type "3" the panel is always visible, and only
                // the third setData flag differs: false when the level is above zero, true
                // otherwise.
                if (Integer.valueOf(UserDataManager.getInstance().getRoleLevel()) > 0) {
                    upgradeVipLayout.setVisibility(View.VISIBLE);
                    upgradeVipLayout.setData(vipUpgradeBean, true, false, "充话费确认订单页");
                } else {
                    upgradeVipLayout.setVisibility(View.VISIBLE);
                    upgradeVipLayout.setData(vipUpgradeBean, true, true, "充话费确认订单页");
                }
            } else {
                // For any other buy_type, users whose role level is above zero get no panel; at
                // level zero or below it is shown through the three-argument setData.
                if (Integer.valueOf(UserDataManager.getInstance().getRoleLevel()) > 0) {
                    upgradeVipLayout.setVisibility(View.GONE);
                } else {
                    upgradeVipLayout.setVisibility(View.VISIBLE);
                    upgradeVipLayout.setData(vipUpgradeBean, true, "确认订单页");
                }
            }

        } else {
            upgradeVipLayout.setVisibility(View.GONE);
        }

        // Every amount row follows one rule: it is shown only if the string is non-empty and
        // parses to more than zero. For example "0.00" hides the row and "12.5" shows "¥12.5"; a
        // value that does not parse throws NumberFormatException.
        if (!TextUtils.isEmpty(data.getProducts_price_total()) && Float.valueOf(data.getProducts_price_total()) > 0) {
            tvAllPrice.setText("¥" + data.getProducts_price_total());
            llAllPrice.setVisibility(View.VISIBLE);
        } else {
            llAllPrice.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getFreight_price()) && Float.valueOf(data.getFreight_price()) > 0) {
            tvFreight.setText("¥" + data.getFreight_price());
            llFreight.setVisibility(View.VISIBLE);
        } else {
            llFreight.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getPromotion_deduction()) && Float.valueOf(data.getPromotion_deduction()) > 0) {
            // Deduction rows get a "-¥" prefix, while the product total and freight rows above get
            // a plain "¥".
            tvPromotionDiscount.setText("-¥" + data.getPromotion_deduction());
            llPromotionDiscount.setVisibility(View.VISIBLE);
        } else {
            llPromotionDiscount.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getCoupon_discount_amount()) && Float.valueOf(data.getCoupon_discount_amount()) > 0) {
            tvDiscount.setText("-¥" + data.getCoupon_discount_amount());
            llDiscount.setVisibility(View.VISIBLE);
        } else {
            llDiscount.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getUse_bupiao()) && Float.valueOf(data.getUse_bupiao()) > 0) {
            tvRedPack.setText("-¥" + data.getUse_bupiao());
            llRedPack.setVisibility(View.VISIBLE);
        } else {
            llRedPack.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getUse_balance()) && Float.valueOf(data.getUse_balance()) > 0) {
            tvCashCount.setText("-¥" + data.getUse_balance());
            llCashCount.setVisibility(View.VISIBLE);
        } else {
            llCashCount.setVisibility(View.GONE);
        }
        // The check uses Integer.parseInt, so a decimal such as "1.5" throws, and the row then
        // shows deduction_amount rather than the integral value it tested.
        if (!TextUtils.isEmpty(data.getPay_integral_deduction()) && Integer.parseInt(data.getPay_integral_deduction()) > 0) {
            llGoldCount.setVisibility(View.VISIBLE);
            tvGoldCount.setText("-¥" + data.getDeduction_amount());
        } else {
            llGoldCount.setVisibility(View.GONE);
        }
        if (data.getPay_integral() != null) {
            point = data.getPay_integral();

        }
        // The integral amount is shown as raw text, with no currency sign.
        if (point != null && Float.valueOf(point) > 0) {
            tvGoldPay.setText(point);
            llGoldPay.setVisibility(View.VISIBLE);
        } else {
            llGoldPay.setVisibility(View.GONE);
        }
        Utils.setDin(tvPayPrice, mContext);
        // The pay price is always shown, with "¥ " and a space, and it has no positive-value
        // check, unlike the rows above.
        tvPayPrice.setText("¥ " + data.getPay_price());

    }

    /**
     * Replaces the price bean; the rebind recomputes the visibility of every row from the new
     * values.
     */
    public void refreshUI(ConfirmOrderPrice data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Replaces the upgrade bean; the panel mode is chosen again on the next bind.
     */
    public void refreshVipUpgradeUI(VipUpgradeBean VipUpgrade) {
        vipUpgradeBean = VipUpgrade;
        notifyDataSetChanged();
    }

    /**
     * Empty override, so binding with an offset changes nothing in this section.
     */
    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public int getItemCount() {
        // The count fixed at construction; the refresh methods do not change it.
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, 8.
        return 8;
    }
}
