/*
 * Customizes the load-more footer of the refresh layout. It gives the footer a white background
 * and replaces the finish display with small light-gray text. When loading ends normally, it shows
 * the success or failure text and stops and hides the progress indicator. When the no-more-data
 * flag is set, it shows a fixed end-of-list message instead.
 */
package com.meldevio.app.businessmodule.homemodule.view.footer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class HomeClassicFooter extends ClassicsFooter {

    public HomeClassicFooter(Context context) {
        super(context);
        this.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    public HomeClassicFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // mNoMoreData is the inherited flag. When it is set, only the text changes and the
        // progress view is left as it is.
        if (!mNoMoreData) {
            mTitleText.setText(success ? mTextFinish : mTextFailed);
            mTitleText.setTextSize(9);
            mTitleText.setTextColor(Color.parseColor("#ffcccccc"));
            View view = mProgressView;
            Drawable drawable = mProgressView.getDrawable();
            // An animated drawable is stopped. Otherwise any rotation on the view is snapped back
            // to 0 at once, because the duration is 0. In both cases the view is then hidden.
            if (drawable instanceof Animatable) {
                Animatable animatable = (Animatable) drawable;
                if (animatable.isRunning()) {
                    animatable.stop();
                }
            } else {
                view.animate().rotation(0).setDuration(0);
            }
            view.setVisibility(GONE);
        } else {
            mTitleText.setText("别拉了，已经到底了~");
            mTitleText.setTextSize(9);
            mTitleText.setTextColor(Color.parseColor("#ffcccccc"));
        }
        // super.onFinish is never called, so the inherited finish handling does not run. 0 is
        // returned whether loading succeeded or not.
        return 0;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        super.onStartAnimator(refreshLayout, height, extendHeight);
    }
}
