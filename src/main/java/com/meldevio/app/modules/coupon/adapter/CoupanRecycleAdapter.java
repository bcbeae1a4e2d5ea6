/*
 * Binds each NewCouponBean.CouponBean to an item_coupon_goods2 row. The row is styled by the tag
 * given at construction: "unuse", "used" or "useless". convert first resets the parts every row
 * shares: amount, name, description, sign type, date and the button's navigation. Next it applies
 * the tag's colors and button state. Last it reapplies the bean's expand state, which overrides
 * the backgrounds the tag branch set. The expand toggle writes isExpanded onto the bean itself, so
 * a row that scrolls away and is rebound keeps its expanded or collapsed look.
 */
package com.meldevio.app.modules.coupon.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;
import com.meldevio.app.modules.coupon.beans.NewCouponBean;
import com.meldevio.app.utils.CommonUtil;

public class CoupanRecycleAdapter extends BaseQuickAdapter<NewCouponBean.CouponBean, BaseViewHolder> {

    /**
     * tag is matched against three string cases in convert. Any other value matches none of them,
     * so only the shared settings are applied.
     */
    String tag;

    public CoupanRecycleAdapter(String tag) {
        super(R.layout.item_coupon_goods2);
        this.tag = tag;
    }

    @Override
    protected void convert(BaseViewHolder holder, final NewCouponBean.CouponBean bean) {
        holder.setText(R.id.tv_money_sign, "¥");
        Utils.setDin((TextView) holder.getView(R.id.tv_money_sign),  mContext);
        holder.setText(R.id.tv_money, bean.discountAmount);
        Utils.setDin((TextView) holder.getView(R.id.tv_money), mContext);
        holder.setText(R.id.tv_limit, bean.name);

        // Only the row at layout position 0 hides its top divider, so the list starts without a
        // line above the first coupon.
        if (holder.getLayoutPosition() == 0) {
            holder.setGone(R.id.view_top_line, true);
        } else {
            holder.setGone(R.id.view_top_line, false);
        }

        View llByMoney = holder.getView(R.id.ll_by_money);
        View rightLayout = holder.getView(R.id.right_layout);
        TextView moneySign = holder.getView(R.id.tv_money_sign);
        TextView money = holder.getView(R.id.tv_money);
        TextView limit = holder.getView(R.id.tv_limit);
        TextView moneyDes = holder.getView(R.id.tv_money_des);
        TextView moneyDiscountSign = holder.getView(R.id.tv_money_discount_sign);
        TextView couponDate = holder.getView(R.id.tv_coupon_date);
        TextView btn = holder.getView(R.id.tv_btn);
        ImageView receivedIcon = holder.getView(R.id.received_icon);
        View couponDown = holder.getView(R.id.view_coupon_down);
        ImageView couponDownIcon = holder.getView(R.id.iv_coupon_down);
        TextView couponMs = holder.getView(R.id.tv_coupon_ms);
        View desView = holder.getView(R.id.view_des);
        TextView couponState = holder.getView(R.id.tv_coupon_state);
        CheckBox checkBox = holder.getView(R.id.checkBox);
        // The checkbox in this layout is hidden for every row.
        checkBox.setVisibility(View.GONE);

        // TextUtils.isEmpty treats null and an empty string alike, so either value hides the
        // description line.
        if (!TextUtils.isEmpty(bean.detailDesc)){
            moneyDes.setVisibility(View.VISIBLE);
            moneyDes.setText(bean.detailDesc);
        }else{
            moneyDes.setVisibility(View.GONE);
        }

        // 设置 固定金额还是折扣 by_fixed：固定金额
        if ("by_fixed".equals(bean.simpleAction)) {
            moneySign.setVisibility(View.VISIBLE);
            moneyDiscountSign.setVisibility(View.GONE);
        } else {
            // Any simpleAction other than by_fixed, including null, is treated as a discount: the
            // currency sign hides and the discount sign shows.
            moneySign.setVisibility(View.GONE);
            moneyDiscountSign.setVisibility(View.VISIBLE);
        }
        couponDate.setText(bean.fontCouponDesc);
        couponMs.setText(bean.conponDesc);
        // Every row starts collapsed here, and the isExpanded block at the end of convert decides
        // the final visibility.
        couponMs.setVisibility(View.GONE);
        desView.setVisibility(View.GONE);

        couponDownIcon.setImageResource(R.mipmap.icon_coupon_down);


        // The toggle flips bean.isExpanded and updates the views directly without notifying the
        // adapter. Its two branches set the same icons, visibility and backgrounds as the closing
        // block of convert, so a tapped row and a rebound row look the same.
        couponDown.setOnClickListener(v -> {
            if (bean.isExpanded) {
                bean.isExpanded = false;
                couponDownIcon.setImageResource(R.mipmap.icon_coupon_down);
                couponMs.setVisibility(View.GONE);
                desView.setVisibility(View.GONE);
                llByMoney.setBackgroundResource(R.mipmap.bg_uesless_coupon_left);
                rightLayout.setBackgroundResource(R.drawable.bg_useless_coupon_right);

            } else {
                bean.isExpanded = true;
                couponDownIcon.setImageResource(R.mipmap.icon_coupon_up);
                couponMs.setVisibility(View.VISIBLE);
                desView.setVisibility(View.VISIBLE);
                llByMoney.setBackgroundResource(R.mipmap.bg_uesless_coupon_left_expanded);
                rightLayout.setBackgroundResource(R.drawable.bg_useless_coupon_right_expanded);
                couponMs.setBackgroundResource(R.drawable.bg_useless_coupon_down);
            }
        });

        //立即使用
        btn.setOnClickListener(v -> {
            // Rows with a null redirectAttribute do nothing on tap. The last argument is the row's
            // index within the data, as a string. For example, with one header, adapter position 3
            // gives "2".
            if (bean.redirectAttribute != null) {
                CommonUtil.goAnyWhere(mContext, bean.redirectAttribute, bean.redirectId,
                        "", "", "", "优惠券去使用", "",
                        "", holder.getAdapterPosition() - getHeaderLayoutCount() + "");
            }
        });


        // Because this is a switch on a String, a null tag throws NullPointerException here.
        switch (tag) {
            case "unuse":
                //未使用状态

                llByMoney.setBackgroundResource(R.mipmap.bg_uesless_coupon_left);
                rightLayout.setBackgroundResource(R.drawable.bg_useless_coupon_right);

                moneySign.setTextColor(Color.parseColor("#333333"));
                moneyDiscountSign.setTextColor(Color.parseColor("#333333"));
                money.setTextColor(Color.parseColor("#333333"));
                moneyDes.setTextColor(Color.parseColor("#333333"));
                limit.setTextColor(Color.parseColor("#FF141922"));
                // setTextSize(float) is in sp, so unused coupons show the date at 12sp while the
                // other two tags use 9sp.
                couponDate.setTextSize(12);
                couponDate.setTextColor(Color.parseColor("#FF525866"));
                couponState.setTextColor(Color.parseColor("#ff525866"));
                couponMs.setTextColor(Color.parseColor("#FF525866"));

                btn.setVisibility(View.VISIBLE);
                // fontStatus "1" gets one button label, while "2" and "3" share another label. All
                // three get the same dark background and white text. Any other value leaves the
                // button's text and background unchanged.
                if("1".equals(bean.fontStatus)){
                    receivedIcon.setVisibility(View.GONE);
                    btn.setText("去看看");
                    btn.setBackgroundResource(R.drawable.shape_radius_20_212121);
                    btn.setTextColor(Color.parseColor("#ffffff"));
                }else if("2".equals(bean.fontStatus)){
                    receivedIcon.setVisibility(View.GONE);
                    btn.setText("立即使用");
                    btn.setBackgroundResource(R.drawable.shape_radius_20_212121);
                    btn.setTextColor(Color.parseColor("#ffffff"));
                }else if("3".equals(bean.fontStatus)){
                    receivedIcon.setVisibility(View.GONE);
                    btn.setText("立即使用");
                    btn.setBackgroundResource(R.drawable.shape_radius_20_212121);
                    btn.setTextColor(Color.parseColor("#ffffff"));
                }
                break;

            case "used":
                //已使用状态

                llByMoney.setBackgroundResource(R.mipmap.bg_uesless_coupon_left);
                rightLayout.setBackgroundResource(R.drawable.bg_useless_coupon_right);

                // Used coupons reuse the unused colors with a 0x66 alpha prefix, so they appear
                // faded. Their button and the status icon are hidden.
                moneySign.setTextColor(Color.parseColor("#66333333"));
                moneyDiscountSign.setTextColor(Color.parseColor("#66333333"));
                money.setTextColor(Color.parseColor("#66333333"));
                moneyDes.setTextColor(Color.parseColor("#66333333"));
                limit.setTextColor(Color.parseColor("#FFC2C5CC"));
                couponDate.setTextSize(9);
                couponDate.setTextColor(Color.parseColor("#FFC2C5CC"));
                couponState.setTextColor(Color.parseColor("#FFC2C5CC"));
                couponMs.setTextColor(Color.parseColor("#FF525866"));

                btn.setVisibility(View.GONE);
                receivedIcon.setVisibility(View.GONE);
                break;

            case "useless":
                //已失效状态

                llByMoney.setBackgroundResource(R.mipmap.bg_uesless_coupon_left);
                rightLayout.setBackgroundResource(R.drawable.bg_useless_coupon_right);

                // Expired coupons draw every text in the same light gray, hide the button and show
                // the icon_coupon_useless image in place of it.
                moneySign.setTextColor(Color.parseColor("#FFC2C5CC"));
                moneyDiscountSign.setTextColor(Color.parseColor("#FFC2C5CC"));
                money.setTextColor(Color.parseColor("#FFC2C5CC"));
                moneyDes.setTextColor(Color.parseColor("#FFC2C5CC"));
                limit.setTextColor(Color.parseColor("#FFC2C5CC"));
                couponDate.setTextSize(9);
                couponDate.setTextColor(Color.parseColor("#FFC2C5CC"));
                couponState.setTextColor(Color.parseColor("#FFC2C5CC"));
                couponMs.setTextColor(Color.parseColor("#FFC2C5CC"));

                btn.setVisibility(View.GONE);
                receivedIcon.setVisibility(View.VISIBLE);
                receivedIcon.setImageResource(R.mipmap.icon_coupon_useless);
                break;

        }

        // This runs after the tag branch because each branch sets the collapsed backgrounds.
        // Expanded rows need them replaced here, matching what the click toggle does.
        if (bean.isExpanded) {
            couponDownIcon.setImageResource(R.mipmap.icon_coupon_up);
            couponMs.setVisibility(View.VISIBLE);
            desView.setVisibility(View.VISIBLE);
            llByMoney.setBackgroundResource(R.mipmap.bg_uesless_coupon_left_expanded);
            rightLayout.setBackgroundResource(R.drawable.bg_useless_coupon_right_expanded);
            couponMs.setBackgroundResource(R.drawable.bg_useless_coupon_down);
        } else {
            couponDownIcon.setImageResource(R.mipmap.icon_coupon_down);
            couponMs.setVisibility(View.GONE);
            desView.setVisibility(View.GONE);
            llByMoney.setBackgroundResource(R.mipmap.bg_uesless_coupon_left);
            rightLayout.setBackgroundResource(R.drawable.bg_useless_coupon_right);
        }
    }

}
