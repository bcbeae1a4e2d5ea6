/*
 * An overlay view that shows an empty-data or error state with an icon and text, and removes
 * itself from its parent when hidden. setViewState drives it from an int state (0 hide, 1 empty, 2
 * error) and fills in the default icon and text when -1 or null is passed. The last state is kept,
 * so a tap on the root reaches FCPageStateClickListener only in the error state. A tap on the
 * guide text opens FCPageWebFailedActivity.
 */
package com.dralabex.baselib.widget.empty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralabex.baselib.R;

public class FCPageStateView extends FrameLayout {
    public FCPageStateView(@NonNull Context context) {
        super(context);
        // The layout is attached to this FrameLayout, so initUI can find its children by id.
        LayoutInflater.from(context).inflate(R.layout.view_base_state,this);
        initUI();
    }

    public FCPageStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_base_state,this);
        initUI();
    }

    private LinearLayout mRootView;
    private ImageView mStateImageView;
    private TextView mStateTextView;
    private TextView mStateRefreshView;
    private TextView mStateGuidView;

    private void initUI() {

        mRootView = (LinearLayout) findViewById(R.id.ll_base_state);
        mStateImageView = (ImageView) findViewById(R.id.img_base_state);
        mStateTextView = (TextView) findViewById(R.id.tv_base_state);
        mStateRefreshView = (TextView) findViewById(R.id.tv_base_state_refresh);
        mStateGuidView = (TextView) findViewById(R.id.tv_base_guide);

        SpannableString ss = new SpannableString("无法连接网络，查看解决方案");
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // Index 7 is where the clause after the full-width comma begins, so only that clause is
        // underlined and colored.
        ss.setSpan(underlineSpan,7 ,ss.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF397BE6")), 7, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mStateGuidView.setText(ss);
        // The view starts in state 0. getParent() is always null inside a constructor, so here
        // this call only hides the view.
        setViewState(0, "");

        mRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps in the empty or hidden state are ignored, and so is any tap while no
                // listener is set.
                if(viewState == 2 && mFCPageStateClickListener!= null){
                    mFCPageStateClickListener.onClickPageStateErrorView();
                }
            }
        });

        mStateGuidView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), FCPageWebFailedActivity.class));
            }
        });
    }

    /**
     * 设置页面状态视图
     *
     * @param viewState 0 隐藏, 1 空数据, 2 错误
     */
    public void setViewState(final int viewState) {
        // -1 and null select the default icon and text for the state.
        setViewState(viewState,-1,null);
    }

    /**
     * 设置页面状态视图
     *
     * @param viewState 0 隐藏, 1 空数据, 2 错误
     * @param showText  显示文本
     */
    public void setViewState(final int viewState, String showText) {
        setViewState(viewState,-1,showText);
    }

    /**
     * 设置页面状态视图
     *
     * @param viewState    0 隐藏, 1 空数据, 2 错误
     * @param stateResId   图标资源id
     * @param showText     显示文本
     */
    public void setViewState(final int viewState,final int stateResId,String showText) {
        // The state is stored before the switch, so an unknown value such as 3 is kept and turns
        // off root taps but leaves the appearance unchanged.
        this.viewState = viewState;
        switch (viewState){
            case 1 :
                setVisibility(VISIBLE);
                mStateGuidView.setVisibility(GONE);
                mStateRefreshView.setVisibility(GONE);
                if (stateResId != -1) {
                    mStateImageView.setImageResource(stateResId);
                }else{
                    mStateImageView.setImageResource(R.mipmap.base_state_empty);
                }

                // Only null selects the default string; an empty string is shown as blank text.
                if (showText != null) {
                    mStateTextView.setText(showText);
                }else {
                    mStateTextView.setText(getContext().getString(R.string.base_state_empty_text));
                }

                break;
            case 2 :
                setVisibility(VISIBLE);
                mStateGuidView.setVisibility(GONE);
                // The refresh text is shown only in the error state, which is also the only state
                // where a root tap fires.
                mStateRefreshView.setVisibility(VISIBLE);
                if (stateResId != -1) {
                    mStateImageView.setImageResource(stateResId);
                }else{
                    mStateImageView.setImageResource(R.mipmap.base_state_error);
                }

                if (showText != null) {
                    mStateTextView.setText(showText);
                }else {
                    mStateTextView.setText(getContext().getString(R.string.base_state_error_text));
                }
                break;
            case 0 :
                mStateGuidView.setVisibility(GONE);
                setVisibility(GONE);

                // Hiding detaches the view from its parent, so the caller must add it back before
                // showing state 1 or 2 again. A view without a parent is only set to GONE.
                if (getParent() != null) {
                    ViewGroup mViewGroup = (ViewGroup)getParent();
                    mViewGroup.removeView(this);
                }
                break;
        }
    }

    /**
     * setTopOffset
     *
     * @param topPx
     */
    private void setTopOffsetByPx(int topPx) {
        // Left, right and bottom padding become 0, replacing any padding from the layout.
        mRootView.setPadding(0, topPx, 0, 0);
    }

    /**
     * The last state passed to setViewState, read by the root click listener.
     */
    private int viewState;
    private FCPageStateClickListener mFCPageStateClickListener;
    public void setFCPageStateClickListener(FCPageStateClickListener fcPageStateClickListener) {
        mFCPageStateClickListener = fcPageStateClickListener;
    }
}
