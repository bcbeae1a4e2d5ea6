/*
 * Holds a coupon and five views captured at construction and, on each click, passes them together
 * with the clicked view to the static CouponChooseAdapter.onBindClick. The shared handler can then
 * act on the row this listener was attached to without keeping per-row state of its own.
 */
package com.meldevio.app.modules.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralabex.baselibrary.bean.goods.CouponMessage;

public final class CouponClickListener implements View.OnClickListener {
    private final CouponMessage couponMessage;
    private final ImageView imageView;
    private final TextView textView;
    private final View firstView;
    private final View secondView;
    private final View thirdView;

    public CouponClickListener(CouponMessage couponMessage, ImageView imageView, TextView textView, View view, View view2, View view3) {
        this.couponMessage = couponMessage;
        this.imageView = imageView;
        this.textView = textView;
        this.firstView = view;
        this.secondView = view2;
        this.thirdView = view3;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view goes last, after the five captured fields.
        CouponChooseAdapter.onBindClick(this.couponMessage, this.imageView, this.textView, this.firstView, this.secondView, this.thirdView, view);
    }
}
