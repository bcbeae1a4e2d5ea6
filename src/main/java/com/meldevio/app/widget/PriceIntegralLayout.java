package com.meldevio.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal row that shows an integral amount with its unit, a "+" sign, and a price with its
 * currency sign. Visible children that do not fit the measured width wrap into further lines, and
 * each child is bottom-aligned within its line.
 */
public class PriceIntegralLayout extends LinearLayout {

    private List<WarpLine> mWarpLineGroup;

    private int heightSize;

    private int priceTextColor = 0xff141922;
    private float priceTextSize = ScreenUtils.dp2px(17);
    private float unitTextSize = ScreenUtils.dp2px(12);
    private float integralUnitSize = ScreenUtils.dp2px(12);
    private float unitPaddingBottom = ScreenUtils.dp2px(1.5f);
    private float integralUnitPaddingBottom = ScreenUtils.dp2px(1.5f);

    private TextView integralTv;
    private TextView integralUnitTv;
    private TextView addTv;
    private TextView priceUnitTv;
    private TextView priceTv;
    private Context context;

    public PriceIntegralLayout(Context context) {
        this(context, null);
    }

    /**
     * Null or empty input counts as "0". integral must parse as a long and price as a float,
     * otherwise NumberFormatException is thrown. Examples: ("0","9.9") shows only ¥9.9;
     * ("100","0") shows only 100 金币; ("100","9.9") shows 100 金币 + ¥9.9; ("0","0") shows ¥0.
     */
    public void setData(String integral, String price) {
        if (TextUtils.isEmpty(integral)) {
            integral = "0";
        }
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        integralTv.setText(integral);
        priceTv.setText(price);


        integralTv.setVisibility(Long.parseLong(integral) > 0 ? VISIBLE : GONE);
        integralUnitTv.setVisibility(Long.parseLong(integral) > 0 ? VISIBLE : GONE);
        addTv.setVisibility((Long.parseLong(integral) > 0 && Float.parseFloat(price) > 0) ? VISIBLE : GONE);
        priceTv.setVisibility((Float.parseFloat(price) <= 0 && Long.parseLong(integral) > 0) ? GONE : VISIBLE);
        priceUnitTv.setVisibility((Float.parseFloat(price) <= 0 && Long.parseLong(integral) > 0) ? GONE : VISIBLE);
    }

    /**
     * Same as setData(integral, price), except the price and its sign always stay visible and "+"
     * depends only on integral. Example: ("100","0") shows 100 金币 + ¥0.
     */
    public void setData(String integral, String price, boolean isPriceVisible) {
        if (TextUtils.isEmpty(integral)) {
            integral = "0";
        }
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        // This call must come first; the three lines after it override the visibility it sets.
        setData(integral, price);
        addTv.setVisibility(Long.parseLong(integral) > 0 ? VISIBLE : GONE);
        priceTv.setVisibility(VISIBLE);
        priceUnitTv.setVisibility(VISIBLE);
    }

    /**
     * Works on priceTv's current text, so call it after setData.
     */
    public void floadSize(float size) {
        Utils.setFloatSize(priceTv, priceTv.getText().toString(), size);
    }

    public PriceIntegralLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PriceIntegral);
        // These attribute reads always replace the field initializers, so these defaults are the
        // ones in effect. For integralUnitPaddingBottom the default is 3dp, not 1.5dp.
        priceTextColor = array.getColor(R.styleable.PriceIntegral_priceTextColor, 0xff141922);
        priceTextSize = array.getDimension(R.styleable.PriceIntegral_priceTextSize, ScreenUtils.dp2px(17));
        unitTextSize = array.getDimension(R.styleable.PriceIntegral_unitTextSize, ScreenUtils.dp2px(12));
        integralUnitSize = array.getDimension(R.styleable.PriceIntegral_integralUnitSize, ScreenUtils.dp2px(12));
        unitPaddingBottom = array.getDimension(R.styleable.PriceIntegral_unitPaddingBottom, ScreenUtils.dp2px(1.5f));
        integralUnitPaddingBottom = array.getDimension(R.styleable.PriceIntegral_integralUnitPaddingBottom, ScreenUtils.dp2px(3));
        // All attribute values are read before this point; the array must not be used after
        // recycle.
        array.recycle();

        integralTv = new TextView(context);
        integralTv.setTextColor(priceTextColor);
        integralTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize);

        integralUnitTv = new TextView(context);
        integralUnitTv.setTextColor(priceTextColor);
        integralUnitTv.setGravity(Gravity.BOTTOM);
        integralUnitTv.setText("金币");
        integralUnitTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, integralUnitSize);
        integralUnitTv.setPadding(ScreenUtils.dp2px(2), 0, 0, (int) integralUnitPaddingBottom);

        addTv = new TextView(context);
        addTv.setText("+");
        addTv.setTextColor(priceTextColor);
        addTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, integralUnitSize);
        addTv.setPadding(0, 0, ScreenUtils.dp2px(2), (int) integralUnitPaddingBottom - ScreenUtils.dp2px(0.7f));

        priceUnitTv = new TextView(context);
        priceUnitTv.setText("¥");
        priceUnitTv.setTextColor(priceTextColor);
        priceUnitTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitTextSize);
        priceUnitTv.setPadding(0, 0, ScreenUtils.dp2px(2), (int) unitPaddingBottom - ScreenUtils.dp2px(0.7f));
        priceUnitTv.setIncludeFontPadding(false);

        priceTv = new TextView(context);
        priceTv.setTextColor(priceTextColor);
        priceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize);
        priceTv.setIncludeFontPadding(false);

        Utils.setDin(integralTv, context);
        Utils.setDin(addTv, context);
        Utils.setDin(priceUnitTv, context);
        Utils.setDin(priceTv, context);

        // Add order fixes the left-to-right order: integral, unit, "+", "¥", price. Measure and
        // layout walk children by this index.
        addView(integralTv);
        addView(integralUnitTv);
        addView(addTv);
        addView(priceUnitTv);
        addView(priceTv);

    }

    public void setPriceTextColor(int color) {
        this.priceTextColor = color;
        integralTv.setTextColor(priceTextColor);
        integralUnitTv.setTextColor(priceTextColor);
        addTv.setTextColor(priceTextColor);
        priceUnitTv.setTextColor(priceTextColor);
        priceTv.setTextColor(priceTextColor);
    }

    public void goneInView() {
        integralTv.setVisibility(GONE);
        integralUnitTv.setVisibility(GONE);
        addTv.setVisibility(GONE);
        priceUnitTv.setVisibility(GONE);
        priceTv.setVisibility(GONE);
    }

    /**
     * Width: AT_MOST sums the visible children plus horizontal padding, capped at the given size.
     * EXACTLY takes the given size. UNSPECIFIED takes the uncapped sum. Example: visible widths
     * 40, 20, 10, 8 and 30 with no padding under AT_MOST 90 give w = 90.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int childCount = getChildCount();

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int w = 0, h = 0;

        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                int exActW = 0;
                for (int i = 0; i < childCount; i++) {
                    if (getChildAt(i).getVisibility() == View.VISIBLE) {
                        exActW += getChildAt(i).getMeasuredWidth();
                    }
                }

                exActW = exActW + getPaddingLeft() + getPaddingRight();
                w = exActW > widthSize ? widthSize : exActW;

                break;
            case MeasureSpec.EXACTLY:
                w = widthSize;
                break;
            case MeasureSpec.UNSPECIFIED:

                int wrapW = 0;
                for (int i = 0; i < childCount; i++) {
                    if (getChildAt(i).getVisibility() == View.VISIBLE) {
                        wrapW += getChildAt(i).getMeasuredWidth();
                    }
                }

                wrapW = wrapW + getPaddingLeft() + getPaddingRight();

                w = wrapW;
                break;
        }

        // A visible child that would push lineWidth past w starts a new line. A child wider than w
        // by itself gets a line of its own. Example: w = 90 and widths 40, 20, 10, 8, 30 give line
        // one at 78 and line two holding the 30.
        WarpLine mWarpLine = new WarpLine();
        mWarpLineGroup = new ArrayList<>();

        for (int i = 0; i < childCount; i++) {
            if (getChildAt(i).getVisibility() == View.VISIBLE) {
                if (mWarpLine.lineWidth + getChildAt(i).getMeasuredWidth() > w) {
                    if (mWarpLine.lineView.size() == 0) {
                        mWarpLine.addView(getChildAt(i));
                        mWarpLineGroup.add(mWarpLine);
                        mWarpLine = new WarpLine();
                    } else {
                        mWarpLineGroup.add(mWarpLine);
                        mWarpLine = new WarpLine();
                        mWarpLine.addView(getChildAt(i));
                    }

                } else {
                    mWarpLine.addView(getChildAt(i));
                }
            }

        }

        // Adds the last open line only if it holds at least one child.
        if (mWarpLine.lineView.size() > 0) {
            if (!mWarpLineGroup.contains(mWarpLine)) {
                mWarpLineGroup.add(mWarpLine);
            }
        }

        // Height is the sum of each line's tallest child plus vertical padding. It is then capped
        // under AT_MOST, or replaced under EXACTLY.
        for (int i = 0; i < mWarpLineGroup.size(); i++) {
            WarpLine temp = mWarpLineGroup.get(i);
            h += temp.height;
        }

        h = h + getPaddingTop() + getPaddingBottom();

        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                if (h > heightSize) {
                    h = heightSize;
                }

                break;
            case MeasureSpec.EXACTLY:
                h = heightSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
        }

        setMeasuredDimension(w, h);
    }

    /**
     * Uses the lines built by the latest onMeasure. Each line starts at the left padding, and the
     * next line starts below it by the line's height.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int currentT = getPaddingTop();
        for (int i = 0; i < mWarpLineGroup.size(); i++) {
            int currentL = getPaddingLeft();
            WarpLine mWarpLine = mWarpLineGroup.get(i);

            for (int k = 0; k < mWarpLine.lineView.size(); k++) {
                View child = mWarpLine.lineView.get(k);
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                // 子 View 底部与行底对齐
                child.layout(currentL, currentT + mWarpLine.height - child.getMeasuredHeight(),
                        currentL + child.getMeasuredWidth(), currentT + mWarpLine.height);
                currentL += child.getMeasuredWidth();
            }


            currentT = (currentT + mWarpLine.height);
        }
    }

    /**
     * One wrapped row. Its width starts at the parent's horizontal padding, so padding counts
     * against w. Its height is its tallest child.
     */
    private final class WarpLine {
        private List<View> lineView = new ArrayList<View>();
        private int lineWidth = getPaddingLeft() + getPaddingRight();
        private int height = 0;

        /**
         * The child must already be measured, since its measured width and height are read here.
         */
        private void addView(View child) {
            height = height > child.getMeasuredHeight() ? height : child.getMeasuredHeight();
            lineWidth = lineWidth + child.getMeasuredWidth();
            lineView.add(child);
        }

    }

}
