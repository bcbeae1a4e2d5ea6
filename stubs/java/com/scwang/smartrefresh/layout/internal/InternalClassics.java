/*
 * Stand-in for SmartRefreshLayout 1.1 com.scwang.smartrefresh.layout.internal.InternalClassics: the
 * "spinner + title" row shared by ClassicsHeader and ClassicsFooter.
 */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Extends LinearLayout here, while the library class is a RelativeLayout reached through
 * InternalAbstract.
 */
public abstract class InternalClassics extends LinearLayout {
    protected TextView mTitleText;
    protected ImageView mProgressView;

    public InternalClassics(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = context.getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * dp));
        mProgressView = new ImageView(context);
        mProgressView.setImageResource(android.R.drawable.ic_popup_sync);
        mProgressView.setColorFilter(Color.parseColor("#666666"));
        mProgressView.setVisibility(GONE);
        LayoutParams lp = new LayoutParams((int) (20 * dp), (int) (20 * dp));
        lp.rightMargin = (int) (10 * dp);
        addView(mProgressView, lp);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(16);
        mTitleText.setTextColor(Color.parseColor("#666666"));
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    protected void startSpin() {
        mProgressView.setVisibility(VISIBLE);
        mProgressView.animate().rotation(mProgressView.getRotation() + 36000).setDuration(100000)
                .setInterpolator(new LinearInterpolator());
    }

    protected void stopSpin() {
        mProgressView.animate().rotation(0).setDuration(0);
        mProgressView.setVisibility(GONE);
    }
}
