/*
 * Binds one coupon per row for a list whose look depends on a tag fixed at construction. convert
 * fills the amount, name, description and validity dates from a NewCouponBean.CouponBean. It picks
 * the currency or discount sign from simpleAction, shows the receive button and status icon from
 * the receive fields, then applies the tag's color scheme. Whether the description is expanded
 * lives in the bean's isExpanded flag, not in the view, so a recycled row is redrawn from the
 * bean. The expand block at the end must run after the tag switch, because the switch resets both
 * backgrounds to the collapsed images.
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
import com.dralabex.baselibrary.utils.TimeUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;
import com.meldevio.app.modules.coupon.beans.NewCouponBean;

import java.text.ParseException;

/**
 * Rows inflate item_get_coupon_goods; clicks on tv_btn reach the host through BaseQuickAdapter's
 * child-click callback, which convert registers on every bind.
 */
public class GetCoupanRecycleAdapter extends BaseQuickAdapter<NewCouponBean.CouponBean, BaseViewHolder> {

    /**
     * Chooses the color scheme in convert: "unuse", "used" or "useless". Any other value matches
     * no case, so that row gets no colors or date text size from the switch. It must not be null,
     * because the string switch dereferences it.
     */
    String tag;

    public GetCoupanRecycleAdapter(String tag) {
        super(R.layout.item_get_coupon_goods);
        this.tag = tag;
    }

    /**
     * Runs on every bind, including for recycled views, so every view state that differs between
     * coupons is set here on each call, not only when the row is first inflated.
     */
    @Override
    protected void convert(BaseViewHolder helper, NewCouponBean.CouponBean dataBean) {


        helper.setText(R.id.tv_money_sign, "¥");
        Utils.setDin((TextView) helper.getView(R.id.tv_money_sign), mContext);
        helper.setText(R.id.tv_money, dataBean.discountAmount);
        Utils.setDin((TextView) helper.getView(R.id.tv_money), mContext);
        helper.setText(R.id.tv_limit, dataBean.name);

    // setGone shows the view when its flag is true, so only the row at layout position 0 shows the
    // top line and every later row hides it.
    if(helper.getLayoutPosition()==0){
        helper.setGone(R.id.view_top_line, true);
    }else{
        helper.setGone(R.id.view_top_line,false);
    }



        View layout=helper.getView(R.id.ll_by_money);
        View rightLayout=helper.getView(R.id.right_layout);
        TextView tv_sign=helper.getView(R.id.tv_money_sign);
        TextView tv_money=helper.getView(R.id.tv_money);
        TextView tv_limit=helper.getView(R.id.tv_limit);
        TextView tv_money_des=helper.getView(R.id.tv_money_des);
        TextView tv_money_discount_sign=helper.getView(R.id.tv_money_discount_sign);
        TextView tv_date=helper.getView(R.id.tv_coupon_date);
        TextView tv_btn=helper.getView(R.id.tv_btn);
        ImageView received_icon=helper.getView(R.id.received_icon);
        CheckBox checkBox=helper.getView(R.id.checkBox);

        View view_coupon_down=helper.getView(R.id.view_coupon_down);
        ImageView iv_coupon_down=helper.getView(R.id.iv_coupon_down);
        TextView tv_coupon_ms=helper.getView(R.id.tv_coupon_ms);
        View view_des=helper.getView(R.id.view_des);

        TextView tv_coupon_state=helper.getView(R.id.tv_coupon_state);

        // The checkbox in the shared layout is hidden for every row of this list.
        checkBox.setVisibility(View.GONE);

        // TextUtils.isEmpty treats null and "" alike, so a missing detailDesc hides the line
        // instead of showing it blank.
        if(!TextUtils.isEmpty(dataBean.detailDesc)){
            tv_money_des.setVisibility(View.VISIBLE);
            tv_money_des.setText(dataBean.detailDesc);
        }else{
            tv_money_des.setVisibility(View.GONE);
        }


        // Only the exact value "by_fixed" shows the currency sign before the amount; null or any
        // other action shows the discount sign instead.
        if("by_fixed".equals(dataBean.simpleAction)){

            tv_sign.setVisibility(View.VISIBLE);
            tv_money_discount_sign.setVisibility(View.GONE);

        }else{

            tv_sign.setVisibility(View.GONE);
            tv_money_discount_sign.setVisibility(View.VISIBLE);
        }

        try {

            // Both ends go through TimeUtil.formatTime. If either one fails to parse, the
            // ParseException skips the whole setText, so the date line keeps its earlier text and
            // only the stack trace is printed.
            tv_date.setText("有效期 "+ TimeUtil.formatTime(dataBean.startAt)+"-"+TimeUtil.formatTime(dataBean.endAt));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The description text is set on every bind and starts collapsed here; the isExpanded
        // block at the end decides its final visibility.
        tv_coupon_ms.setText(dataBean.conponDesc);
        tv_coupon_ms.setVisibility(View.GONE);
        view_des.setVisibility(View.GONE);
            iv_coupon_down.setImageResource(R.mipmap.icon_coupon_down);

        // Flips the bean's flag and updates the views in place without notifying the adapter.
        // Because the flag lives on the bean, the state survives scrolling and the last block of
        // convert restores it. Expanding swaps in the expanded backgrounds for both halves and
        // gives the description its own background; collapsing restores the collapsed backgrounds.
        view_coupon_down.setOnClickListener(view -> {
            if (dataBean.isExpanded) {//缩起
                dataBean.isExpanded = false;
                iv_coupon_down.setImageResource(R.mipmap.icon_coupon_down);
                tv_coupon_ms.setVisibility(View.GONE);
                view_des.setVisibility(View.GONE);
                layout.setBackgroundResource(R.mipmap.bg_uesless_coupon_left);
                rightLayout.setBackgroundResource(R.drawable.bg_useless_coupon_right);

            } else {//展开
                dataBean.isExpanded = true;
                iv_coupon_down.setImageResource(R.mipmap.icon_coupon_up);
                tv_coupon_ms.setVisibility(View.VISIBLE);
                view_des.setVisibility(View.VISIBLE);

                layout.setBackgroundResource(R.mipmap.bg_uesless_coupon_left_expanded);
                rightLayout.setBackgroundResource(R.drawable.bg_useless_coupon_right_expanded);
                tv_coupon_ms.setBackgroundResource(R.drawable.bg_useless_coupon_down);

            }


        });




        // Registers tv_btn for BaseQuickAdapter's item-child click callback; what the button does
        // is up to whoever sets that listener.
        helper.addOnClickListener(R.id.tv_btn);
        // A receivable coupon shows the button, and shows the received icon with icon_coupon_get
        // only when the desc equals the fixed label; otherwise the icon is hidden. A coupon that
        // is not receivable hides the button and shows icon_coupon_finish.
        if (dataBean.coupon_receive_status){
            tv_btn.setVisibility(View.VISIBLE);
            if ("继续领取".equals(dataBean.coupon_receive_desc)){
                received_icon.setVisibility(View.VISIBLE);
                received_icon.setImageResource(R.mipmap.icon_coupon_get);
            }else {
                received_icon.setVisibility(View.GONE);
            }
        }else {
            tv_btn.setVisibility(View.GONE);
            received_icon.setImageResource(R.mipmap.icon_coupon_finish);
            received_icon.setVisibility(View.VISIBLE);

        }


        // Each case sets the collapsed backgrounds, a date size of 9 (sp, as setTextSize takes it)
        // and the text colors. "used" gives the amount texts the same #333333 as "unuse" but at
        // alpha 0x66, which is 102 of 255, about 40% opacity. "useless" turns almost every text
        // grey #FFC2C5CC.
        switch (tag){
            case "unuse":
                layout.setBackgroundResource(R.mipmap.bg_uesless_coupon_left);
                rightLayout.setBackgroundResource(R.drawable.bg_useless_coupon_right);
                tv_sign.setTextColor(Color.parseColor("#333333"));
                tv_money_discount_sign.setTextColor(Color.parseColor("#333333"));
                tv_money.setTextColor(Color.parseColor("#333333"));
                tv_money_des.setTextColor(Color.parseColor("#333333"));
                tv_limit.setTextColor(Color.parseColor("#FF141922"));
                tv_date.setTextSize(9);
                tv_date.setTextColor(Color.parseColor("#FF525866"));
                tv_coupon_state.setTextColor(Color.parseColor("#ff525866"));
                tv_coupon_ms.setTextColor(Color.parseColor("#FF525866"));
                break;
            case "used":
                layout.setBackgroundResource(R.mipmap.bg_uesless_coupon_left);
                rightLayout.setBackgroundResource(R.drawable.bg_useless_coupon_right);
                tv_sign.setTextColor(Color.parseColor("#66333333"));
                tv_money_discount_sign.setTextColor(Color.parseColor("#66333333"));
                tv_money.setTextColor(Color.parseColor("#66333333"));
                tv_money_des.setTextColor(Color.parseColor("#66333333"));
                tv_limit.setTextColor(Color.parseColor("#FFC2C5CC"));
                tv_date.setTextSize(9);
                tv_date.setTextColor(Color.parseColor("#FFC2C5CC"));
                tv_coupon_state.setTextColor(Color.parseColor("#FFC2C5CC"));
                tv_coupon_ms.setTextColor(Color.parseColor("#FF525866"));
                break;
            case "useless":
                layout.setBackgroundResource(R.mipmap.bg_uesless_coupon_left);
                rightLayout.setBackgroundResource(R.drawable.bg_useless_coupon_right);
                tv_sign.setTextColor(Color.parseColor("#FFC2C5CC"));
                tv_money_discount_sign.setTextColor(Color.parseColor("#FFC2C5CC"));
                tv_money.setTextColor(Color.parseColor("#FFC2C5CC"));
                tv_money_des.setTextColor(Color.parseColor("#FFC2C5CC"));
                tv_limit.setTextColor(Color.parseColor("#FFC2C5CC"));
                tv_date.setTextSize(9);
                tv_date.setTextColor(Color.parseColor("#FFC2C5CC"));
                tv_coupon_state.setTextColor(Color.parseColor("#FFC2C5CC"));
                tv_coupon_ms.setTextColor(Color.parseColor("#FFC2C5CC"));
                break;
        }



        // Must come after the switch: the switch has just set the collapsed backgrounds, so here
        // an expanded coupon gets back its expanded backgrounds, up arrow and visible description.
        if (dataBean.isExpanded) {

            iv_coupon_down.setImageResource(R.mipmap.icon_coupon_up);
            tv_coupon_ms.setVisibility(View.VISIBLE);
            view_des.setVisibility(View.VISIBLE);
            layout.setBackgroundResource(R.mipmap.bg_uesless_coupon_left_expanded);
            rightLayout.setBackgroundResource(R.drawable.bg_useless_coupon_right_expanded);
            tv_coupon_ms.setBackgroundResource(R.drawable.bg_useless_coupon_down);

        } else {
            iv_coupon_down.setImageResource(R.mipmap.icon_coupon_down);
            tv_coupon_ms.setVisibility(View.GONE);
            view_des.setVisibility(View.GONE);
            layout.setBackgroundResource(R.mipmap.bg_uesless_coupon_left);
            rightLayout.setBackgroundResource(R.drawable.bg_useless_coupon_right);

        }


    }

}
