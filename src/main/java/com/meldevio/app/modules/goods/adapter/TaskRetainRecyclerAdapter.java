/*
 * Binds one reward row of a task-retain list: a mission title plus optional coupon, coin and
 * integral indicators. Each indicator is shown or hidden from the item's string fields.
 */
package com.meldevio.app.modules.goods.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldevio.app.R;
import com.meldevio.app.modules.bridge.TaskRetainBean;

public class TaskRetainRecyclerAdapter extends BaseQuickAdapter<TaskRetainBean.DataBean.RewardItems, BaseViewHolder> {

    public TaskRetainRecyclerAdapter() {
        super(R.layout.item_task_retain);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskRetainBean.DataBean.RewardItems item) {
        TextView sign_title = helper.getView(R.id.sign_title);
        View view_coupon = helper.getView(R.id.view_coupon);
        View view_gzg_coin = helper.getView(R.id.view_gzg_coin);
        TextView tv_gzg_coin = helper.getView(R.id.tv_gzg_coin);
        View view_gold_coin = helper.getView(R.id.view_gold_coin);
        TextView tv_gold_coin = helper.getView(R.id.tv_gold_coin);
        TextView tv_tip_text = helper.getView(R.id.tv_tip_text);
        sign_title.setText(item.missionText);
        // For type "5" the coupon text is shown as the tip line. For other types a non-empty
        // coupon only toggles the coupon view, and the tip is hidden.
        if ("5".equals(item.type)) {
            if (!TextUtils.isEmpty(item.coupon)) {
                tv_tip_text.setVisibility(View.VISIBLE);
                tv_tip_text.setText(item.coupon);
            }else {
                tv_tip_text.setVisibility(View.GONE);
            }
            view_coupon.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(item.coupon)) {
                view_coupon.setVisibility(View.VISIBLE);
            } else {
                view_coupon.setVisibility(View.GONE);
            }
            tv_tip_text.setVisibility(View.GONE);
        }

        // The view is shown only if the value is non-empty and parses to more than zero, so "0"
        // and "0.00" hide it; a non-numeric string makes parseDouble throw.
        if (!TextUtils.isEmpty(item.bupiao) && Double.parseDouble(item.bupiao) > 0) {
            view_gzg_coin.setVisibility(View.VISIBLE);
            tv_gzg_coin.setText(item.bupiao);
        } else {
            view_gzg_coin.setVisibility(View.GONE);
        }

        // Same rule as bupiao, applied to the integral amount and its view.
        if (!TextUtils.isEmpty(item.integral) && Double.parseDouble(item.integral)>0) {
            view_gold_coin.setVisibility(View.VISIBLE);
            tv_gold_coin.setText(item.integral);
        } else {
            view_gold_coin.setVisibility(View.GONE);
        }
    }
}
