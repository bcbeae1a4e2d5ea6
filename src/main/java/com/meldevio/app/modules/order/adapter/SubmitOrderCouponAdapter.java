/*
 * Renders the coupon row of the confirm-order list from a ConfirmOrderCoupons result. For gift
 * orders it shows only the gift flag. Otherwise it shows the selected coupon's discount, the
 * number of usable coupons, or a grey no-coupon message. Taps go to OnCouponClick with 0 when
 * coupons exist and 1 when none do. The selection found during bind is kept in fields, and
 * refreshUI clears the id, name and discount before swapping in new data and rebinding.
 */
package com.meldevio.app.modules.order.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.bean.goods.CouponMessage;
import com.dralabex.baselibrary.bean.order.ConfirmOrderCoupons;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;

public class SubmitOrderCouponAdapter extends DelegateAdapter.Adapter<MainViewHolder> {

    Activity mContext;

    public interface OnCouponClick {
        void OnItemClick(int pos);
    }

    OnCouponClick onCouponClick;

    ConfirmOrderCoupons data;

    public void setOnCouponClick(OnCouponClick onCouponClick) {
        this.onCouponClick = onCouponClick;
    }

    private LayoutHelper mLayoutHelper;
    private int mCount = 0;

    private VirtualLayoutManager.LayoutParams mLayoutParams;
    /**
     * Discount total text of the selected coupon, shown after the "-¥" prefix; refreshUI resets it
     * to "0".
     */
    private String showYhJm;
    /**
     * Id of the coupon whose select_status is true. An empty value means none is selected. It
     * survives across binds until refreshUI clears it, because the scan below only ever overwrites
     * it.
     */
    private String salesRuleId;
    private String salesRuleName;
    private boolean isGiving; // 是否是赠送单
    private String isDeductCommission = "1";
    /**
     * Commission text of the selected coupon; when non-empty it is shown in use_coupon_flag.
     */
    private String couponCommissionTxt;

    public SubmitOrderCouponAdapter(Activity context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams, ConfirmOrderCoupons data, boolean isGiving) {
        this.mContext = context;
        mLayoutHelper = layoutHelper;
        mCount = count;
        this.isGiving = isGiving;
        mLayoutParams = layoutParams;
        this.data = data;
    }

    public SubmitOrderCouponAdapter(Activity context, LayoutHelper layoutHelper, int count, boolean isGiving) {
        this(context, layoutHelper, count, null, null, isGiving);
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

    //优惠券布局控件
    private RelativeLayout rlYhq;
    /**
     * These view fields are overwritten on every bind, so they always point at the views of the
     * most recently bound holder.
     */
    private TextView use_coupon_flag;
    private TextView tvYhq;
    private TextView tvYhqNum;

    private ImageView ivYhqArrow;

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {

        if (mLayoutParams != null) {
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }

        rlYhq = holder.itemView.findViewById(R.id.rl_yhq);
        use_coupon_flag = holder.itemView.findViewById(R.id.use_coupon_flag);
        tvYhq = holder.itemView.findViewById(R.id.tv_yhq);
        // On the first bind, the text view's original colours are stored as a tag under its own
        // id. The no-coupon branch turns the text light grey, and the coupon branch restores the
        // stored colours, so a reused view does not stay grey.
        if (tvYhq.getTag(R.id.tv_yhq) == null) {
            tvYhq.setTag(R.id.tv_yhq, tvYhq.getTextColors());
        }
        tvYhqNum = holder.itemView.findViewById(R.id.tv_yhq_num);
        ivYhqArrow = holder.itemView.findViewById(R.id.iv_yhq_arrow);
        TextView zsq_coupon_flag = holder.itemView.findViewById(R.id.zsq_coupon_flag);

        // Gift orders hide the coupon row and commission flag and show only the gift flag; no
        // click listener is set in this branch.
        if (isGiving) {
            zsq_coupon_flag.setVisibility(View.VISIBLE);
            rlYhq.setVisibility(View.GONE);
            use_coupon_flag.setVisibility(View.GONE);
        } else {
            rlYhq.setVisibility(View.VISIBLE);
            zsq_coupon_flag.setVisibility(View.GONE);

            if (data != null && data.getValids() != null && data.getValids().size() > 0) {
                //有优惠券
                ivYhqArrow.setVisibility(View.VISIBLE);
                tvYhq.setTextColor((ColorStateList) tvYhq.getTag(R.id.tv_yhq));
                //设置优惠券点击事件
                rlYhq.setClickable(true);
                // When coupons exist, a tap reports position 0.
                rlYhq.setOnClickListener((l) -> onCouponClick.OnItemClick(0));

                // All valid coupons are scanned. If several report selected, the last one wins,
                // overwriting the id, name and commission fields.
                for (CouponMessage couponMessage : data.getValids()) {
                    if (couponMessage.getSelect_status()) {
                        salesRuleId = couponMessage.getCouponId();
                        salesRuleName = couponMessage.getName();
                        isDeductCommission=couponMessage.getIsDeductCommission();
                        couponCommissionTxt=couponMessage.getCouponCommissionText();
                    }
                }
                if (!TextUtils.isEmpty(salesRuleId)) {
                    //当前有选择的优惠券
                    tvYhqNum.setText("已选1张优惠券");
                    tvYhqNum.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(couponCommissionTxt)){
                        use_coupon_flag.setVisibility(View.VISIBLE);
                        use_coupon_flag.setText(couponCommissionTxt);
                    }else{
                        use_coupon_flag.setVisibility(View.GONE);
                    }
                    // The discount is looked up again by matching coupon id. For example, a
                    // selected coupon with discount total "12.5" shows "-¥12.5".
                    for (CouponMessage couponMessage : data.getValids()) {
                        if (salesRuleId.equals( couponMessage.getCouponId())) {
                            //总优惠金额
                            showYhJm = couponMessage.getCoupon_discount_total();
                        }
                    }
                    tvYhq.setText("-¥" + showYhJm);
                } else {
                    //当前没有选择的优惠券
                    tvYhqNum.setVisibility(View.GONE);
                    use_coupon_flag.setVisibility(View.GONE);
                    // With no selection, the row shows the count of usable coupons; for example,
                    // three valid coupons give "3张可用".
                    tvYhq.setText(data.getValids().size() + "张可用");
                }
            } else {
                //没有优惠券
                tvYhqNum.setVisibility(View.GONE);
                use_coupon_flag.setVisibility(View.GONE);
                tvYhq.setText("您当前没有可用优惠券");
                // Grey is applied here and undone in the coupon branch through the colours saved
                // on the tag.
                tvYhq.setTextColor(Color.LTGRAY);
                ivYhqArrow.setVisibility(View.INVISIBLE);
                // With no usable coupons, a tap on the row reports position 1.
                rlYhq.setOnClickListener((l) ->
                {
                    if (isGiving) {
                        return;
                    }
                    onCouponClick.OnItemClick(1);
                });
            }
        }

    }

    /**
     * Clears the selection fields before rebinding, so a coupon chosen under the old data is not
     * carried into the new result. notifyDataSetChanged then triggers onBindViewHolder again.
     */
    public void refreshUI(ConfirmOrderCoupons data) {
        showYhJm = "0";
        salesRuleId = "";
        salesRuleName = "";
        this.data = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Fixed at construction; refreshUI changes the data but not the count.
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        return 8;
    }


}
