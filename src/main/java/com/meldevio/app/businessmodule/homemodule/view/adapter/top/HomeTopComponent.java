/*
 * A search bar at the top of the home page, built by inflating component_new_home_top into this
 * LinearLayout. Both constructors inflate the layout and then run initUI, which finds the bar and
 * its text and creates a slide-down animation. refreshTopSearchView sets the hint text and can
 * play that animation. A tap on the bar logs an analytics event and then tells the
 * HomeTopComponentListener.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.top;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevio.app.R;
import com.umeng.analytics.MobclickAgent;

/**
 * @Description: 首页顶部搜索组件
 */
public class HomeTopComponent extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    private TranslateAnimation mShowAction;
    private LinearLayout mSearchView;
    private TextView mSearchTextView;
    private HomeTopComponentListener iHomeTopComponentListener;

    /**
     * The listener is optional; without one, a tap is only logged.
     */
    public void setHomeTopComponentListener(HomeTopComponentListener iHomeTopComponentListener) {
        this.iHomeTopComponentListener = iHomeTopComponentListener;
    }

    public HomeTopComponent(Context context) {
        super(context);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.component_new_home_top, this);
        initUI();
    }

    public HomeTopComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.component_new_home_top, this);
        initUI();
    }

    private void initUI() {
        mSearchView = findViewById(R.id.rl_search);
        mSearchView.setOnClickListener(this);
        mSearchTextView = findViewById(R.id.tv_search);

        // Moves the view from one full height of its own above its place down to its resting
        // position, so the text slides in from the top.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation
                .RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation
                .RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);
    }

    public TextView getSearchTextView() {
        return mSearchTextView;
    }

    /**
     * 刷新顶部布局
     */
    public void refreshTopSearchView(String tip, boolean isOpenAnimation) {
        // A null or empty tip shows the search_tip string resource instead.
        if (!TextUtils.isEmpty(tip)) {
            mSearchTextView.setText(tip);
        } else {
            mSearchTextView.setText(mContext.getString(R.string.search_tip));
        }

        // The animation plays only on request, so a plain text refresh leaves the view where it
        // is.
        if (isOpenAnimation)
            mSearchTextView.startAnimation(mShowAction);
    }

    @Override
    public void onClick(View v) {
        // Only the rl_search id is handled. The analytics event is sent before the listener call,
        // and each step has its own null check.
        switch (v.getId()) {
            case R.id.rl_search:
                if (mContext != null) {
                    MobclickAgent.onEvent(mContext, "click_search");
                }
                if (iHomeTopComponentListener != null) {
                    iHomeTopComponentListener.homeTopToSearchClick();
                }
                break;

            default:
                break;
        }
    }

}
