/*
 * Shows one promotion's label and name in the cart list. Its gather button opens the goods page
 * for that activity through ARouter, hosted by FragmentHostActivity.
 */
package com.meldevio.app.modules.cart.holder;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meldevio.app.R;
import com.meldevio.app.base.FragmentHostActivity;
import com.meldevio.app.modules.cart.adapter.ShopCartAdapterListener;
import com.meldevio.app.modules.cart.beans.PromotionsItemBean;

/**
 * Promotion row above the goods of one activity; "去凑单" opens the add-on goods of the activity.
 */
public class ActivityHeadHolder extends RecyclerView.ViewHolder {
    private TextView tvLabel;
    private TextView tvName;
    /**
     * Set on each bind. The click listener reads it at click time, so a recycled row opens the
     * activity it currently shows.
     */
    private PromotionsItemBean bean;

    public ActivityHeadHolder(ViewGroup parent, ShopCartAdapterListener mListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_cart_activity_head, parent, false));
        tvLabel = itemView.findViewById(R.id.tv_activity_label);
        tvName = itemView.findViewById(R.id.tv_activity_name);
        itemView.findViewById(R.id.tv_gather).setOnClickListener(v -> {
            // The route's result is cast to Fragment, and the bound activityId is passed as the
            // "activityId" string argument.
            Fragment fragment = (Fragment) ARouter.getInstance().build("/cart/GatherGoodsFragment")
                    .withString("activityId", bean.activityId).navigation();
            FragmentHostActivity.openFragment(itemView.getContext(), fragment);
        });
    }

    public void onBindViewHolder(PromotionsItemBean bean) {
        this.bean = bean;
        tvLabel.setText(bean.labelName);
        tvName.setText(bean.activityName);
    }
}
