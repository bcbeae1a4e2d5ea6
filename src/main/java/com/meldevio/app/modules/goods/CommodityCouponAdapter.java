/*
 * Binds one coupon row per CouponMessage: amount and name, a currency or discount sign chosen by
 * the coupon's action, a claim or use button, and a collapsible description. The expanded flag
 * lives on the CouponMessage itself. The click handler flips it and redraws the row's views
 * directly, and the block at the end of convert reapplies it whenever a reused holder is bound
 * again. Taps on the claim button are not handled here; they are exposed as a child click on
 * tv_btn for the hosting dialog to act on.
 */
package com.meldevio.app.modules.goods;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.goods.CouponMessage;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;

public class CommodityCouponAdapter extends BaseQuickAdapter<CouponMessage, BaseViewHolder> {
    private Context mContext;

    public CommodityCouponAdapter(Context context) {
        super(R.layout.item_coupon_goods2);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponMessage item) {
        helper.setText(R.id.tv_money_sign,"¥");
        Utils.setDin(helper.getView(R.id.tv_money_sign),mContext);
        helper.setText(R.id.tv_money,item.getAmount());
        Utils.setDin(helper.getView(R.id.tv_money),mContext);
        helper.setText(R.id.tv_limit,item.getName());
        // Only layout position 1 passes true and shows the top divider. Layout positions count
        // header views, and CommodityCouponDialog puts its header at position 0, so there this is
        // the first coupon row.
        if(helper.getLayoutPosition()==1){
            helper.setGone(R.id.view_top_line,true);
        }else {
            helper.setGone(R.id.view_top_line,false);
        }
        View llByMoney=helper.getView(R.id.ll_by_money);
        View rightLayout=helper.getView(R.id.right_layout);
        TextView tvMoneySign=helper.getView(R.id.tv_money_sign);
        TextView tvMoneyDiscountSign=helper.getView(R.id.tv_money_discount_sign);
        TextView tvCouponDate=helper.getView(R.id.tv_coupon_date);
        TextView tvBtn=helper.getView(R.id.tv_btn);
        View receivedIcon=helper.getView(R.id.received_icon);
        View viewCouponDown=helper.getView(R.id.view_coupon_down);
        ImageView ivCouponDown= helper.getView(R.id.iv_coupon_down);
        TextView tvCouponMs=helper.getView(R.id.tv_coupon_ms);
        View viewDes=helper.getView(R.id.view_des);
        TextView tvMoneyDes=helper.getView(R.id.tv_money_des);
        CheckBox checkBox=helper.getView(R.id.checkBox);
        checkBox.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(item.getDetailDesc())){
            tvMoneyDes.setVisibility(View.VISIBLE);
            tvMoneyDes.setText(item.getDetailDesc());
        }else{
            tvMoneyDes.setVisibility(View.GONE);
        }
        // A "by_fixed" action shows the currency sign before the amount. Every other action,
        // including null, shows the discount sign instead.
        if("by_fixed".equals(item.getSimple_action())){
            tvMoneySign.setVisibility(View.VISIBLE);
            tvMoneyDiscountSign.setVisibility(View.GONE);
        }else{
            tvMoneySign.setVisibility(View.GONE);
            tvMoneyDiscountSign.setVisibility(View.VISIBLE);
        }
        // Font type "0" gives a 12 sp date line; any other value, including null, gives 9 sp.
        if("0".equals(item.getFont_type())){
            tvCouponDate.setTextSize(12);
        }else{
            tvCouponDate.setTextSize(9);
        }
        tvCouponDate.setText(item.getFont_coupon_desc());
        tvCouponMs.setText(item.getConponDesc());
        ivCouponDown.setImageResource(R.mipmap.icon_coupon_down);
        // Toggling updates the model first and then the views, without notifying the adapter. The
        // row changes in place, and the next bind reads the same flag.
        viewCouponDown.setOnClickListener(v -> {
            if(item.isExpanded()){
                item.setIsExpanded(false);
                ivCouponDown.setImageResource(R.mipmap.icon_coupon_down);
                tvCouponMs.setVisibility(View.GONE);
                viewDes.setVisibility(View.GONE);
                llByMoney.setBackgroundResource(R.mipmap.bg_uesless_coupon_left);
                rightLayout.setBackgroundResource(R.drawable.bg_useless_coupon_right);
            }else{
                item.setIsExpanded(true);
                ivCouponDown.setImageResource(R.mipmap.icon_coupon_up);
                tvCouponMs.setVisibility(View.VISIBLE);
                viewDes.setVisibility(View.VISIBLE);
                llByMoney.setBackgroundResource(R.mipmap.bg_uesless_coupon_left_expanded);
                rightLayout.setBackgroundResource(R.drawable.bg_useless_coupon_right_expanded);
            }
        });
        // Claimed coupons get the use label and the received badge. Their button listener is
        // cleared because holders are reused, and an earlier unclaimed binding may have attached
        // one.
        if(item.isIs_receive()){
            llByMoney.setBackgroundResource(R.mipmap.bg_uesless_coupon_left);
            rightLayout.setBackgroundResource(R.drawable.bg_useless_coupon_right);
            tvBtn.setText(mContext.getString(R.string.use_immediately));
            tvBtn.setBackgroundResource(R.drawable.shape_radius_20_212121);
            tvBtn.setTextColor(Color.parseColor("#FF4646"));
            tvBtn.setOnClickListener(null);
            receivedIcon.setVisibility(View.VISIBLE);
        }else{
            // Registers tv_btn as a child click, which the adapter routes to its
            // OnItemChildClickListener.
            helper.addOnClickListener(R.id.tv_btn);
            llByMoney.setBackgroundResource(R.mipmap.bg_uesless_coupon_left);
            rightLayout.setBackgroundResource(R.drawable.bg_useless_coupon_right);
            tvBtn.setText(mContext.getString(R.string.get_it_right_now));
            tvBtn.setBackgroundResource(R.drawable.shape_radius_20_212121);
            tvBtn.setTextColor(Color.parseColor("#FFFFFF"));
            receivedIcon.setVisibility(View.GONE);
        }
        FrameLayout.LayoutParams layoutParamsBtn= (FrameLayout.LayoutParams) tvBtn.getLayoutParams();
        // The button width is fixed at 48 dp, converted to pixels for the current screen density.
        layoutParamsBtn.width = ScreenUtils.dp2px(48);
        tvBtn.setLayoutParams(layoutParamsBtn);
        if(!item.isIs_receive()){
            // This replaces the label set in the unclaimed branch above, so unclaimed coupons end
            // up showing get_coupons.
            tvBtn.setText(mContext.getString(R.string.get_coupons));
            tvBtn.setBackgroundResource(R.drawable.shape_radius_20_212121);
            tvBtn.setTextColor(Color.parseColor("#ffffff"));
        }
        // This block decides the final arrow icon, description visibility and backgrounds. It
        // overrides the backgrounds set in both claim branches above.
        if(item.isExpanded()){
            ivCouponDown.setImageResource(R.mipmap.icon_coupon_up);
            tvCouponMs.setVisibility(View.VISIBLE);
            viewDes.setVisibility(View.VISIBLE);
            llByMoney.setBackgroundResource(R.mipmap.bg_uesless_coupon_left_expanded);
            rightLayout.setBackgroundResource(R.drawable.bg_useless_coupon_right_expanded);
        }else{
            ivCouponDown.setImageResource(R.mipmap.icon_coupon_down);
            tvCouponMs.setVisibility(View.GONE);
            viewDes.setVisibility(View.GONE);
            llByMoney.setBackgroundResource(R.mipmap.bg_uesless_coupon_left);
            rightLayout.setBackgroundResource(R.drawable.bg_useless_coupon_right);
        }
    }
}
