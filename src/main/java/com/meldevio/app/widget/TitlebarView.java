/*
 * A RelativeLayout that inflates its own content and wires the left and right clicks. The left
 * image calls leftClick when an onViewClick is set and otherwise finishes the hosting Activity.
 * Both right views share one listener that prefers onChildClick over rightClick. The XML
 * attributes are read once in the constructor; the setters change the title and right text later.
 */
package com.meldevio.app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevio.app.R;

/**
 * Title bar of the legacy screens: back image, centred title and a right part made of a text
 * (tv_right) and an image (iv_right). Layouts may set tb_title, tb_right_text and tb_right_src.
 * The right text and image show only once they carry a word or a picture.
 */
public class TitlebarView extends RelativeLayout {

    /**
     * leftClick replaces the default finish; rightClick runs for either right view unless an
     * onChildClick is set.
     */
    public interface onViewClick {
        void leftClick();

        void rightClick();
    }

    /**
     * Replaces rightClick for the right part; gets the id of the tapped child.
     */
    public interface onChildClick {
        void onClick(int id);
    }

    private ImageView mLeft;
    private TextView mTitle;
    private TextView mRightText;
    /**
     * Changed only through setRightVisible; the right text and image keep their own visibility,
     * which depends on their content.
     */
    private View mRight;
    private onViewClick mViewClick;
    private onChildClick mChildClick;

    public TitlebarView(Context context) {
        this(context, null);
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.base_titlebar_view, this);
        mLeft = findViewById(R.id.tb_left);
        mTitle = findViewById(R.id.tb_title);
        mRight = findViewById(R.id.tb_right);
        mRightText = findViewById(R.id.tv_right);
        ImageView rightImage = findViewById(R.id.iv_right);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitlebarView);
        mTitle.setText(a.getString(R.styleable.TitlebarView_tb_title));
        // Going through setRightText hides the text view when the attribute is missing, since
        // getString then returns null.
        setRightText(a.getString(R.styleable.TitlebarView_tb_right_text));
        // 0 means no tb_right_src was given: the image is cleared and its view hidden.
        int rightSrc = a.getResourceId(R.styleable.TitlebarView_tb_right_src, 0);
        rightImage.setImageResource(rightSrc);
        rightImage.setVisibility(rightSrc == 0 ? GONE : VISIBLE);
        a.recycle();
        mLeft.setOnClickListener(v -> {
            if (mViewClick != null) {
                mViewClick.leftClick();
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        OnClickListener right = v -> {
            if (mChildClick != null) {
                // v.getId() is tv_right or iv_right, which tells the handler which right view was
                // tapped.
                mChildClick.onClick(v.getId());
            } else if (mViewClick != null) {
                mViewClick.rightClick();
            }
        };
        mRightText.setOnClickListener(right);
        rightImage.setOnClickListener(right);
    }

    public void setOnViewClick(onViewClick click) {
        mViewClick = click;
    }

    public void setChildClick(onChildClick click) {
        mChildClick = click;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitleColor(int color) {
        mTitle.setTextColor(color);
    }

    public void setLeftDrawable(int resId) {
        mLeft.setImageResource(resId);
    }

    public void setRightText(String text) {
        mRightText.setText(text);
        mRightText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public String getRightText() {
        return mRightText.getText().toString();
    }

    public void setRightTextColor(int color) {
        mRightText.setTextColor(color);
    }

    public void setRightVisible(int visibility) {
        mRight.setVisibility(visibility);
    }
}
