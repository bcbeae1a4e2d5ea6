/*
 * Builds the bar by inflating its layout straight into this vertical LinearLayout and keeping the
 * child views in fields. Taps become an index for a single IFCNavigationListener: 0 from the left
 * button, 1 from either right view. Every setter changes one child, or the bar's background, and
 * returns this, so calls can be chained in any order after construction.
 */
package com.dralabex.baselib.widget.navgation;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralabex.baselib.R;

/**
 * Title bar of the FC screens: back button, centred title, right text or image button and a
 * bottom line. The setters return the bar so they can be chained.
 */
public class FCNavigationBar extends LinearLayout {

    private View mStatusBar;
    private ImageView mLeftBtn;
    private TextView mTitle;
    private TextView mRightText;
    private ImageView mRightImage;
    private View mLine;
    private IFCNavigationListener mListener;

    public FCNavigationBar(Context context) {
        this(context, null);
    }

    public FCNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Inflating with this bar as root attaches the children here, so the findViewById calls
        // below find them and each child gets layout params from the bar.
        LayoutInflater.from(context).inflate(R.layout.fc_navigation_bar, this);
        mStatusBar = findViewById(R.id.fc_nav_status_bar);
        mLeftBtn = findViewById(R.id.fc_nav_left);
        mTitle = findViewById(R.id.fc_nav_title);
        mRightText = findViewById(R.id.fc_nav_right_text);
        mRightImage = findViewById(R.id.fc_nav_right_image);
        mLine = findViewById(R.id.fc_nav_line);
        mLeftBtn.setOnClickListener(v -> click(0));
        mRightText.setOnClickListener(v -> click(1));
        // The right text and the right image report the same index 1, so a listener cannot tell
        // which of them was tapped.
        mRightImage.setOnClickListener(v -> click(1));
    }

    /**
     * Taps that come before a listener is set, or after it is set to null, are silently dropped.
     */
    private void click(int index) {
        if (mListener != null) {
            mListener.onNavigationClickListen(index);
        }
    }

    public FCNavigationBar setGzgNavigationListener(IFCNavigationListener listener) {
        mListener = listener;
        return this;
    }

    public FCNavigationBar setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    /**
     * @param colorRes a colour resource, e.g. R.color.white
     */
    public FCNavigationBar setTitleColor(int colorRes) {
        // Takes a colour resource ID and resolves it against the context, unlike
        // setRightBtnTextColor, which takes a ready colour value.
        mTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public FCNavigationBar setLineHidden(boolean hidden) {
        mLine.setVisibility(hidden ? GONE : VISIBLE);
        return this;
    }

    public FCNavigationBar setLeftImageBtnHidden(boolean hidden) {
        mLeftBtn.setVisibility(hidden ? GONE : VISIBLE);
        return this;
    }

    public FCNavigationBar setRightBtnText(String text) {
        mRightText.setText(text);
        // Setting text also makes the right text visible; none of the setters here hides it again.
        mRightText.setVisibility(VISIBLE);
        return this;
    }

    public FCNavigationBar setRightBtnTextColor(int color) {
        mRightText.setTextColor(color);
        return this;
    }

    public FCNavigationBar setRightBtnTextSize(int sp) {
        // The size is in scaled pixels, so it follows the user's font scale; passing 14 gives
        // 14sp.
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public FCNavigationBar setRightBtnTextWidth(int px) {
        // The width is in raw pixels and the existing params are changed in place, so
        // requestLayout is needed for the new width to take effect.
        mRightText.getLayoutParams().width = px;
        mRightText.requestLayout();
        return this;
    }

    public FCNavigationBar setRightImageBtn(int resId) {
        mRightImage.setImageResource(resId);
        mRightImage.setVisibility(VISIBLE);
        return this;
    }

    public FCNavigationBar setBgColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    /**
     * Puts a space of the status bar's height above the bar, for screens drawn under it.
     */
    public FCNavigationBar showStatusBar() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The system dimen is looked up by name; an ID of 0 means it was not found, and the spacer
        // then gets height 0.
        mStatusBar.getLayoutParams().height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        mStatusBar.setVisibility(VISIBLE);
        return this;
    }
}
