/*
 * Renders coupon rows for a vlayout DelegateAdapter. onBindViewHolder fills each row from the
 * CouponMessage at the same index and lays it out by the coupon's action and its expansion state.
 * Expansion is stored on the bean, so a rebound row shows the state last set, and onBindClick
 * flips that flag and redraws the same views in place. The checkbox is shown only when type is
 * "unuse", and its clicks are reported through OnCheckChangeListerner rather than changing the
 * bean here. The row count comes from mCount, which setData keeps in line with the list.
 */
package com.meldevio.app.modules.order.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.bean.goods.CouponMessage;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;

import java.util.List;

/**
 * 可用優惠券的adapter
 */
public class CouponChooseAdapter extends DelegateAdapter.Adapter<MainViewHolder> {

    /**
     * getItemCount returns this value rather than list.size(). It starts at the count given to the
     * constructor, and setData sets it to the new list's size.
     */
    private int mCount = 0;

    /**
     * When set, each bound row gets its own copy of these layout params.
     */
    private VirtualLayoutManager.LayoutParams mLayoutParams;

    Activity mContext;

    private LayoutHelper mLayoutHelper;

    /**
     * Rows are read by position from this list, so it must hold at least mCount entries.
     */
    List<CouponMessage> list;

    private OnCheckChangeListerner onCheckChangeListerner;

    /**
     * Compared with "unuse" in onBindViewHolder to choose whether the checkbox shows and which
     * date text size to use.
     */
    private String type;

    /**
     * position is the row's adapter position. isChecked is the requested new state, which is the
     * inverse of the bean's select_status.
     */
    public interface OnCheckChangeListerner {
        void onCheckChange(int position, boolean isChecked);
    }

    public CouponChooseAdapter(Activity context, LayoutHelper layoutHelper, int count) {
        // Passes null for layout params, list and type. setData can supply the list and its
        // matching count later.
        this(context, layoutHelper, count, null, null,null);
    }

    public CouponChooseAdapter(Activity context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams, List<CouponMessage> list,String type) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutParams = layoutParams;
        this.list = list;
        this.type = type;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }


    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, final int position) {
        if (mLayoutParams != null) {
            // A new LayoutParams is built from the template on each bind, so rows never share one
            // params object.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }

        CouponMessage bean = list.get(position);

        View llByMoney = holder.itemView.findViewById(R.id.ll_by_money);
        View rightLayout = holder.itemView.findViewById(R.id.right_layout);
        TextView tvMoneySign = holder.itemView.findViewById(R.id.tv_money_sign);
        TextView tvMoney = holder.itemView.findViewById(R.id.tv_money);
        TextView tvMoneyDiscountSign = holder.itemView.findViewById(R.id.tv_money_discount_sign);
        TextView tvLimit = holder.itemView.findViewById(R.id.tv_limit);
        TextView tvMoneyDes = holder.itemView.findViewById(R.id.tv_money_des);
        TextView tvCouponDate = holder.itemView.findViewById(R.id.tv_coupon_date);
        TextView tvBtn = holder.itemView.findViewById(R.id.tv_btn);
        View viewCouponDown = holder.itemView.findViewById(R.id.view_coupon_down);
        ImageView ivCouponDown = holder.itemView.findViewById(R.id.iv_coupon_down);
        TextView tvCouponMs = holder.itemView.findViewById(R.id.tv_coupon_ms);
        View viewDes = holder.itemView.findViewById(R.id.view_des);
        CheckBox checkBox = holder.itemView.findViewById(R.id.checkBox);
        tvMoney.setText(bean.getDiscount_amount());
        Utils.setDin(tvMoney, mContext);
        tvLimit.setText(bean.getName());
        if (!TextUtils.isEmpty(bean.getDetailDesc())) {
            tvMoneyDes.setVisibility(View.VISIBLE);
            tvMoneyDes.setText(bean.getDetailDesc());
        } else {
            tvMoneyDes.setVisibility(View.GONE);
        }

        // Only "by_fixed" coupons show the currency sign before the amount. Every other action
        // shows the discount sign instead.
        if ("by_fixed".equals(bean.getSimple_action())) {
            tvMoneySign.setVisibility(View.VISIBLE);
            Utils.setDin(tvMoneySign, mContext);
            tvMoneySign.setText("¥");
            tvMoneyDiscountSign.setVisibility(View.GONE);
        } else {
            tvMoneySign.setVisibility(View.GONE);
            tvMoneyDiscountSign.setVisibility(View.VISIBLE);
        }
        tvCouponDate.setText(bean.getFont_coupon_desc());
        tvCouponMs.setText(bean.getConponDesc());
        ivCouponDown.setImageResource(R.mipmap.icon_coupon_down);

        // A new listener is created on each bind with this row's bean and views, so a recycled row
        // never acts on the coupon it showed before.
        viewCouponDown.setOnClickListener(new CouponClickListener(bean, ivCouponDown, tvCouponMs, viewDes, llByMoney, rightLayout));


        tvBtn.setVisibility(View.GONE);
        // "unuse" lists get a visible checkbox and 12sp date text. Any other type hides the
        // checkbox and uses 9sp.
        if(type.equals("unuse")){
            checkBox.setVisibility(View.VISIBLE);
            tvCouponDate.setTextSize(12);
        }else{
            checkBox.setVisibility(View.GONE);
            tvCouponDate.setTextSize(9);
        }
        // The checked state comes from the bean. A tap flips the CheckBox visually, but a rebind
        // resets it to select_status unless the listener has updated that flag.
        checkBox.setChecked(bean.getSelect_status());
        checkBox.setOnClickListener(v -> {
            if (onCheckChangeListerner != null) {
                // Sends the opposite of the stored flag: a coupon whose select_status is true
                // reports false.
                onCheckChangeListerner.onCheckChange(position, !bean.getSelect_status());
            }
        });

        // Must set the same views as onBindClick's two branches, or a rebound row would look
        // different from one toggled in place.
        if (bean.isExpanded()) {
            ivCouponDown.setImageResource(R.mipmap.icon_coupon_up);
            tvCouponMs.setVisibility(View.VISIBLE);
            viewDes.setVisibility(View.VISIBLE);
            llByMoney.setBackgroundResource(R.mipmap.bg_uesless_coupon_left_expanded);
            rightLayout.setBackgroundResource(R.drawable.bg_useless_coupon_right_expanded);
            tvCouponMs.setBackgroundResource(R.drawable.bg_useless_coupon_down);
        } else {
            ivCouponDown.setImageResource(R.mipmap.icon_coupon_down);
            tvCouponMs.setVisibility(View.GONE);
            viewDes.setVisibility(View.GONE);
            llByMoney.setBackgroundResource(R.mipmap.bg_uesless_coupon_left);
            rightLayout.setBackgroundResource(R.drawable.bg_useless_coupon_right);
        }
    }

    /**
     * Toggles expansion on the bean and updates the row's arrow icon, description, divider and
     * backgrounds to match. The description background is set only when expanding.
     */
    static void onBindClick(CouponMessage bean, ImageView ivCouponDown, TextView tvCouponMs, View viewDes, View llByMoney, View rightLayout, View v) {
        if (bean.isExpanded()) {
            bean.setIsExpanded(false);
            ivCouponDown.setImageResource(R.mipmap.icon_coupon_down);
            tvCouponMs.setVisibility(View.GONE);
            viewDes.setVisibility(View.GONE);
            llByMoney.setBackgroundResource(R.mipmap.bg_uesless_coupon_left);
            rightLayout.setBackgroundResource(R.drawable.bg_useless_coupon_right);
        } else {
            bean.setIsExpanded(true);
            ivCouponDown.setImageResource(R.mipmap.icon_coupon_up);
            tvCouponMs.setVisibility(View.VISIBLE);
            viewDes.setVisibility(View.VISIBLE);
            llByMoney.setBackgroundResource(R.mipmap.bg_uesless_coupon_left_expanded);
            rightLayout.setBackgroundResource(R.drawable.bg_useless_coupon_right_expanded);
            tvCouponMs.setBackgroundResource(R.drawable.bg_useless_coupon_down);
        }
    }

    /**
     * Replaces the list, and the item count with its size.
     */
    public void setData(List<CouponMessage> list) {
        this.list = list;
        this.mCount = list == null ? 0 : list.size();
        // Rebinds every row, including checkbox and expansion state, from the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    public void setOnCheckChangeListerner(OnCheckChangeListerner onCheckChangeListerner) {
        this.onCheckChangeListerner = onCheckChangeListerner;
    }
}
